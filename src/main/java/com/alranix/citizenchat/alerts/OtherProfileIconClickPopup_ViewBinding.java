/*
 * Binds the profile popup's message text and confirm button inside the dialog's window, and routes
 * a confirm tap to unblockfriend. unbind clears the field and the listener, and throws if it is
 * called twice.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OtherProfileIconClickPopup_ViewBinding implements Unbinder {
  private OtherProfileIconClickPopup target;

  private View view7f0a019a;

  public OtherProfileIconClickPopup_ViewBinding(OtherProfileIconClickPopup target) {
    // Uses the window's decor view as the search root. The content must already be set for the IDs
    // to resolve.
    this(target, target.getWindow().getDecorView());
  }

  public OtherProfileIconClickPopup_ViewBinding(final OtherProfileIconClickPopup target,
      View source) {
    this.target = target;

    View view;
    target.dialoguetxt = Utils.findRequiredViewAsType(source, R.id.ed_signoutText, "field 'dialoguetxt'", TextView.class);
    // The confirm button has no field, only a handler, so the view is kept to detach its listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'unblockfriend'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unblockfriend();
      }
    });
  }

  @Override
  public void unbind() {
    OtherProfileIconClickPopup target = this.target;
    // Nulling the target makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialoguetxt = null;

    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
