/*
 * Attaches ShareProfilePublicTogglePopup to its layout. It fills the message text view field and
 * makes the confirm button call confirmClicked through a debounced listener. unbind clears the
 * field and the listener and refuses a second call.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ShareProfilePublicTogglePopup_ViewBinding implements Unbinder {
  private ShareProfilePublicTogglePopup target;

  /**
   * The only reference to the confirm button, needed so unbind can remove its listener.
   */
  private View view2131362202;

  public ShareProfilePublicTogglePopup_ViewBinding(ShareProfilePublicTogglePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareProfilePublicTogglePopup_ViewBinding(final ShareProfilePublicTogglePopup target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView.
    target.dialoguetxt = Utils.findRequiredViewAsType(source, R.id.ed_signoutText, "field 'dialoguetxt'", TextView.class);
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
    ShareProfilePublicTogglePopup target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialoguetxt = null;

    view2131362202.setOnClickListener(null);
    view2131362202 = null;
  }
}
