/*
 * Binds the popup's message TextView and sends confirm-button clicks to loginclicked through a
 * debouncing listener. unbind clears the text field and detaches the listener, and it may run only
 * once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RecommendationTogglePopup_ViewBinding implements Unbinder {
  private RecommendationTogglePopup target;

  /**
   * The confirm button is kept only so unbind can remove its click listener; it is never assigned
   * to a field on the target.
   */
  private View view7f0a019a;

  public RecommendationTogglePopup_ViewBinding(RecommendationTogglePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendationTogglePopup_ViewBinding(final RecommendationTogglePopup target,
      View source) {
    this.target = target;

    View view;
    target.dialoguetxt = Utils.findRequiredViewAsType(source, R.id.ed_signoutText, "field 'dialoguetxt'", TextView.class);
    // The button is required even though no field holds it, and a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'loginclicked'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginclicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationTogglePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialoguetxt = null;

    // Detaching the listener drops the listener's reference to the popup.
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
