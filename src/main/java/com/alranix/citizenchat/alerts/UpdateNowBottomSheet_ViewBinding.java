/*
 * Wires UpdateNowBottomSheet to the inflated sheet view: three views are bound to fields as
 * required lookups, and the update button and the remind-later text get debounced click listeners
 * that call updateBtnClicked and remindMeLaterClicked. It has only the (target, source)
 * constructor because a fragment has no window to search, so the sheet passes in its inflated
 * view. unbind nulls the fields, detaches both listeners and may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of UpdateNowBottomSheet to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class UpdateNowBottomSheet_ViewBinding implements Unbinder {
  private UpdateNowBottomSheet target;

  private View view_update_btn;

  private View view_remind_later_tv;

  /**
   * ButterKnife.bind(this, view) locates this class by name and calls this constructor with the
   * inflated layout as source.
   */
  public UpdateNowBottomSheet_ViewBinding(final UpdateNowBottomSheet target, View source) {
    this.target = target;

    View view;
    target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", android.widget.Button.class);
    target.updateInfoTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'updateInfoTv'", android.widget.TextView.class);
    target.remindMeLaterTv = Utils.findRequiredViewAsType(source, R.id.remind_later_tv, "field 'remindMeLaterTv'", android.widget.TextView.class);
    // update_btn is looked up again for the listener; the field assignment above does not attach
    // anything.
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'updateBtnClicked'");
    view_update_btn = view;
    // Debouncing keeps a double tap from starting the store intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_later_tv, "method 'remindMeLaterClicked'");
    view_remind_later_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindMeLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNowBottomSheet target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateBtn = null;
    target.updateInfoTv = null;
    target.remindMeLaterTv = null;

    if (view_update_btn != null) {
      view_update_btn.setOnClickListener(null);
    }

    if (view_remind_later_tv != null) {
      view_remind_later_tv.setOnClickListener(null);
    }
    view_update_btn = null;
    view_remind_later_tv = null;
  }
}
