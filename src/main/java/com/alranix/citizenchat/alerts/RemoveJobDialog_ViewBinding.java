/*
 * Looks up RemoveJobDialog's yes button, cancel button and message text under a source view and
 * assigns each one to its field. It also attaches debounced click listeners that call
 * removejobClicked and cancelClicked. Each button is found once and serves as both the field and
 * the click target. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Binds the yes and cancel buttons and the message text, and routes the two button clicks.
 */
public class RemoveJobDialog_ViewBinding implements Unbinder {
  private RemoveJobDialog target;

  private View yesBtnView;

  private View cancelBtnView;

  /**
   * Takes the dialog's decor view as the source, so the content must be set before this runs.
   */
  public RemoveJobDialog_ViewBinding(RemoveJobDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoveJobDialog_ViewBinding(final RemoveJobDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yes_btn, "field 'YesDeleteJob' and method 'removejobClicked'");
    // castView checks that the found view is a Button before it is assigned to the field.
    target.YesDeleteJob = Utils.castView(view, R.id.yes_btn, "field 'YesDeleteJob'", Button.class);
    yesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removejobClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'CancelButton' and method 'cancelClicked'");
    target.CancelButton = Utils.castView(view, R.id.cancel_btn, "field 'CancelButton'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
    target.dialogue_text = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'dialogue_text'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoveJobDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.YesDeleteJob = null;
    target.CancelButton = null;
    target.dialogue_text = null;

    // No null checks are needed here, because the constructor either sets both views or throws
    // before returning.
    yesBtnView.setOnClickListener(null);
    yesBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
