/*
 * Binds the call-log fragment's list, its empty message and its clear button, and routes clicks on
 * the clear button to deleteCallLogs through a debouncing listener. The clicked view is kept so
 * unbind can detach its listener; unbind throws if it is called twice and sets the three fragment
 * fields to null.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NotificationCallFragment_ViewBinding implements Unbinder {
  private NotificationCallFragment target;

  private View view2134209177;

  public NotificationCallFragment_ViewBinding(final NotificationCallFragment target,
      View source) {
    this.target = target;

    View view;
    target.notificationcenter_callsrecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview_notif_center_calls, "field 'notificationcenter_callsrecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'clearBtn' and method 'deleteCallLogs'");
    target.clearBtn = Utils.castView(view, R.id.tv_clear, "field 'clearBtn'", TextView.class);
    view2134209177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCallLogs();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationcenter_callsrecyclerview = null;
    target.empty_msg = null;
    target.clearBtn = null;

    // Removing the listener drops its captured reference to the fragment, so the view no longer
    // keeps the fragment reachable.
    view2134209177.setOnClickListener(null);
    view2134209177 = null;
  }
}
