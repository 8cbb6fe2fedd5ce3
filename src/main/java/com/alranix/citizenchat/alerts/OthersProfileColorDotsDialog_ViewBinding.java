/*
 * Routes taps on the colour-dots dialog's close icon to its onCloseClicked method. The view is
 * kept so unbind can remove the listener, and unbind throws if it runs a second time.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OthersProfileColorDotsDialog_ViewBinding implements Unbinder {
  private OthersProfileColorDotsDialog target;

  private View view7f0a0847;

  public OthersProfileColorDotsDialog_ViewBinding(OthersProfileColorDotsDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OthersProfileColorDotsDialog_ViewBinding(final OthersProfileColorDotsDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the close icon's ID is not in the layout. There is no field here, only the
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onCloseClicked'");
    view7f0a0847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OthersProfileColorDotsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;


    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
  }
}
