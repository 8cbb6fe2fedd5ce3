/*
 * Binds ChangeThemeTime's save button, filter layout and close button from a root view, and routes
 * debounced clicks to SaveButtonClicked and closeBtnClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ChangeThemeTime_ViewBinding implements Unbinder {
  private ChangeThemeTime target;

  private View view7f0a0cbd;

  private View view7f0a02b5;

  public ChangeThemeTime_ViewBinding(ChangeThemeTime target) {
    // Searches the decor view, so this constructor needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeThemeTime_ViewBinding(final ChangeThemeTime target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field and method description if save_btn is not in the layout.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveButton' and method 'SaveButtonClicked'");
    target.saveButton = Utils.castView(view, R.id.save_btn, "field 'saveButton'", Button.class);
    view7f0a0cbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SaveButtonClicked();
      }
    });
    target.fragment_filters = Utils.findRequiredViewAsType(source, R.id.fragment_filters, "field 'fragment_filters'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    // The view is stored so unbind can remove its listener.
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeThemeTime target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.fragment_filters = null;

    view7f0a0cbd.setOnClickListener(null);
    view7f0a0cbd = null;
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
