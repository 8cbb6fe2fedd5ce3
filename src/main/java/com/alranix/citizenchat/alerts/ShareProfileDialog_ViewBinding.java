/*
 * Binds ShareProfileDialog's two share options, loading spinner and close icon to views in the
 * window. Their clicks go to aspostBtnClicked, asbusineeBtnClicked and onCloseClicked through
 * debounced listeners. unbind nulls the four fields, detaches the three listeners, and throws if
 * called twice.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ShareProfileDialog_ViewBinding implements Unbinder {
  private ShareProfileDialog target;

  /**
   * Kept so unbind can remove the post option's click listener after the dialog's field is
   * cleared.
   */
  private View view2131365701;

  private View view2131365723;

  private View view2131363765;

  public ShareProfileDialog_ViewBinding(ShareProfileDialog target) {
    // Searches the window's decor view, which only holds the dialog's views once its content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareProfileDialog_ViewBinding(final ShareProfileDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_aspost, "field 'tv_aspost' and method 'aspostBtnClicked'");
    target.tv_aspost = Utils.castView(view, R.id.tv_aspost, "field 'tv_aspost'", TextView.class);
    view2131365701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aspostBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_businesscard, "field 'tv_businesscard' and method 'asbusineeBtnClicked'");
    target.tv_businesscard = Utils.castView(view, R.id.tv_businesscard, "field 'tv_businesscard'", TextView.class);
    view2131365723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.asbusineeBtnClicked();
      }
    });
    // The spinner is bound as a field only; no click handler is attached to it.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.imgv_close, "field 'closeBtn' and method 'onCloseClicked'");
    target.closeBtn = Utils.castView(view, R.id.imgv_close, "field 'closeBtn'", ImageView.class);
    view2131363765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareProfileDialog target = this.target;
    // target is nulled before the fields, so a second call fails here instead of reaching the
    // already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aspost = null;
    target.tv_businesscard = null;
    target.spinKitView = null;
    target.closeBtn = null;

    // Removing the listeners drops their references to the dialog, which each anonymous class
    // captures.
    view2131365701.setOnClickListener(null);
    view2131365701 = null;
    view2131365723.setOnClickListener(null);
    view2131365723 = null;
    view2131363765.setOnClickListener(null);
    view2131363765 = null;
  }
}
