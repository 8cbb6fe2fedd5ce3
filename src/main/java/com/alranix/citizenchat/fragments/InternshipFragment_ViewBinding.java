/*
 * Connects InternshipFragment to its layout. The constructor looks up each view by resource ID and
 * stores it in the matching fragment field, and unbind() clears those fields again. Each
 * findRequiredViewAsType lookup fails with an exception naming the field if the view is absent or
 * has another type.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class InternshipFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); setting it to null there marks the binding as cleared.
   */
  private InternshipFragment target;

  public InternshipFragment_ViewBinding(InternshipFragment target, View source) {
    this.target = target;

    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.chats_recyclerview, "field 'chatsRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    InternshipFragment target = this.target;
    // A second unbind() call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the fragment object lives on.
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.constraintlayout = null;
    target.swipeRefreshLayout = null;
    target.chatsRecyclerview = null;
    target.empty_msg = null;
  }
}
