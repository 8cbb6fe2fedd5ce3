/*
 * Wires GiftsCornerActivity's view fields and its back button to the layout. The constructors look
 * up each view by id, store it in the activity and install the click listener, and unbind()
 * reverses all of that. A constructor must run after the activity's content view is set, since
 * every lookup throws if its view is absent, and unbind() may run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class GiftsCornerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so it also serves as the flag showing whether the bindings were
   * already cleared.
   */
  private GiftsCornerActivity target;

  /**
   * Kept only so unbind() can detach the back-button listener later.
   */
  private View view7f0a014f;

  public GiftsCornerActivity_ViewBinding(GiftsCornerActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public GiftsCornerActivity_ViewBinding(final GiftsCornerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // edit that drops or retypes one of these views fails here at once.
    target.giftCouponsRecyclerview = Utils.findRequiredViewAsType(source, R.id.gift_coupon_recyclerview, "field 'giftCouponsRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
    view7f0a014f = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap calls backpressed() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backpressed();
      }
    });
  }

  @Override
  public void unbind() {
    GiftsCornerActivity target = this.target;
    // A second unbind() fails here because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftCouponsRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.empty_msg = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.constraintlayout = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
