/*
 * Connects RewardsFragment's bound views and click handlers to the inflated layout and undoes both
 * on unbind. The back button is required and throws if absent; the two see-all buttons are
 * optional, found with findViewById and wired only when present. Each click listener is a
 * DebouncingOnClickListener, which ignores rapid repeat clicks, and forwards to the fragment's
 * handler.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class RewardsFragment_ViewBinding implements Unbinder {
  private RewardsFragment target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view7f0a00b8;

  /**
   * Holds the see_all_arrow_btn view, or null when the layout lacks it.
   */
  private View view7f0a0515;

  /**
   * Holds the see_all_btn view, or null when the layout lacks it.
   */
  private View view7f0a0516;

  @UiThread
  public RewardsFragment_ViewBinding(final RewardsFragment target, View source) {
    this.target = target;

    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recyclerview, "field 'productsRecyclerView'", RecyclerView.class);
    target.rewardPointsTv = Utils.findRequiredViewAsType(source, R.id.points_number_tv, "field 'rewardPointsTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    View view;
    // A required lookup: a missing back_btn throws, with a message naming onBackBtnPress.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnPress'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnPress();
      }
    });
    // findViewById returns null for an absent view, which is how the @Optional handler is skipped.
    view = source.findViewById(R.id.see_all_arrow_btn);
    if (view != null) {
      view7f0a0515 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.see_all_btn);
    if (view != null) {
      view7f0a0516 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productsRecyclerView = null;
    target.rewardPointsTv = null;
    target.spinKitView = null;

    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    if (view7f0a0515 != null) {
      view7f0a0515.setOnClickListener(null);
      view7f0a0515 = null;
    }
    if (view7f0a0516 != null) {
      view7f0a0516.setOnClickListener(null);
      view7f0a0516 = null;
    }
  }
}
