/*
 * Wires UpdateAppActivity's update button, message text and remind-later text to views found under
 * a source view, and forwards clicks on the button and the remind-later text to updateBtnClicked
 * and remindMeLaterClicked. The two clickable views are also kept in this object so that unbind
 * can detach their listeners. unbind then clears the activity's three fields and may run only
 * once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  private View view2131366238;

  private View view2131364910;

  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    // Searching the window's decor view means setContentView must already have run; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'updateBtnClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", Button.class);
    view2131366238 = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a quick double tap calls updateBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateBtnClicked();
      }
    });
    target.updateInfoTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'updateInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind_later_tv, "field 'remindMeLaterTv' and method 'remindMeLaterClicked'");
    target.remindMeLaterTv = Utils.castView(view, R.id.remind_later_tv, "field 'remindMeLaterTv'", TextView.class);
    view2131364910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindMeLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAppActivity target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // working on views it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateBtn = null;
    target.updateInfoTv = null;
    target.remindMeLaterTv = null;

    // The anonymous listener captures target, so detaching it stops the button from keeping the
    // activity reachable.
    view2131366238.setOnClickListener(null);
    view2131366238 = null;
    view2131364910.setOnClickListener(null);
    view2131364910 = null;
  }
}
