/*
 * Connects OffersActivity's annotated fields to the views in its layout, and wires the back and
 * new-offer buttons to the activity's methods through ButterKnife's debouncing click listener. The
 * single-argument constructor searches the window's decor view, so it has to run after
 * setContentView. Any required view that is missing from the layout makes the lookup throw.
 * unbind() reverses the work once: it clears the fields, detaches both click listeners and forgets
 * the target, and a second call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class OffersActivity_ViewBinding implements Unbinder {
  private OffersActivity target;

  /**
   * Kept only so unbind() can remove the back button's click listener.
   */
  private View view7f0a014f;

  private View view7f0a0a02;

  @UiThread
  public OffersActivity_ViewBinding(OffersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffersActivity_ViewBinding(final OffersActivity target, View source) {
    this.target = target;

    View view;
    target.offeremptyTxt = Utils.findRequiredViewAsType(source, R.id.offeremptyTxt, "field 'offeremptyTxt'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.offer_recyclerview = Utils.findRequiredViewAsType(source, R.id.offer_recyclerview, "field 'offer_recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
    view7f0a014f = view;
    // DebouncingOnClickListener drops a tap that arrives right after another handled click, so a
    // quick double tap on back runs backpressed() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.newOfferBtn, "method 'newOfferBtnClicked'");
    view7f0a0a02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newOfferBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OffersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offeremptyTxt = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.offer_recyclerview = null;
    target.progressBar = null;

    // The listeners are cleared so the views no longer keep the activity reachable through them.
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a0a02.setOnClickListener(null);
    view7f0a0a02 = null;
  }
}
