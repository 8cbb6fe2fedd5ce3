/*
 * Finds Remove_offer_service_productDialog's yes button, cancel button and message text under a
 * source view and assigns them to its fields. It then finds the two buttons again as plain views,
 * attaches debounced listeners that call yesClicked and cancelClicked, and keeps those views.
 * unbind releases the fields and listeners exactly once, and a second call throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of Remove_offer_service_productDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class Remove_offer_service_productDialog_ViewBinding implements Unbinder {
  private Remove_offer_service_productDialog target;

  private View view_yes_btn;

  private View view_cancel_btn;

  /**
   * Uses the decor view as the source, so setContentView must already have run.
   */
  public Remove_offer_service_productDialog_ViewBinding(Remove_offer_service_productDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Remove_offer_service_productDialog_ViewBinding(final Remove_offer_service_productDialog target, View source) {
    this.target = target;

    View view;
    target.yesButton = Utils.findRequiredViewAsType(source, R.id.yes_btn, "field 'yesButton'", android.widget.Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelButton'", android.widget.Button.class);
    target.dialogue_text = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'dialogue_text'", android.widget.TextView.class);
    // A fresh lookup of the yes id for the click handler; the field keeps its own typed reference.
    view = Utils.findRequiredView(source, R.id.yes_btn, "method 'yesClicked'");
    view_yes_btn = view;
    // The debouncing drops a second tap that lands before the listener re-enables, so a fast
    // double tap calls yesClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    view_cancel_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Remove_offer_service_productDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesButton = null;
    target.cancelButton = null;
    target.dialogue_text = null;

    // Null-guarded, although both views are set whenever the constructor returns normally.
    if (view_yes_btn != null) {
      view_yes_btn.setOnClickListener(null);
    }

    if (view_cancel_btn != null) {
      view_cancel_btn.setOnClickListener(null);
    }
    view_yes_btn = null;
    view_cancel_btn = null;
  }
}
