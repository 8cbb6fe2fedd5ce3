/*
 * Binds ShareMobilePublicTogglePopup by assigning its message text view and attaching a debounced
 * listener on the confirm button that calls confirmClicked. unbind clears both and may run only
 * once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ShareMobilePublicTogglePopup_ViewBinding implements Unbinder {
  private ShareMobilePublicTogglePopup target;

  /**
   * Holds the confirm button, which has no field in the dialog, so this is the only reference
   * unbind can use to remove its listener.
   */
  private View view2131362202;

  public ShareMobilePublicTogglePopup_ViewBinding(ShareMobilePublicTogglePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareMobilePublicTogglePopup_ViewBinding(final ShareMobilePublicTogglePopup target,
      View source) {
    this.target = target;

    View view;
    target.dialoguetxt = Utils.findRequiredViewAsType(source, R.id.ed_signoutText, "field 'dialoguetxt'", TextView.class);
    // The button is required even though no field receives it; a layout without it makes binding
    // throw.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClicked'");
    view2131362202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareMobilePublicTogglePopup target = this.target;
    // Rejects a second unbind, because the stored button would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialoguetxt = null;

    view2131362202.setOnClickListener(null);
    view2131362202 = null;
  }
}
