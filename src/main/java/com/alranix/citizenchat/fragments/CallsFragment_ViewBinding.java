/*
 * Connects CallsFragment's one RecyclerView field to the layout's notifications_recyclerview and
 * nulls it again on unbind. The lookup fails when the view is missing or has another type. A
 * second unbind throws IllegalStateException.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CallsFragment_ViewBinding implements Unbinder {
  private CallsFragment target;

  @UiThread
  public CallsFragment_ViewBinding(CallsFragment target, View source) {
    this.target = target;

    target.NotificationsRecyclerview = Utils.findRequiredViewAsType(source, R.id.notifications_recyclerview, "field 'NotificationsRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallsFragment target = this.target;
    // The target is cleared first, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NotificationsRecyclerview = null;
  }
}
