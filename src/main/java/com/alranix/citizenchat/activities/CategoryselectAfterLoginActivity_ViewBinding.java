/*
 * Binds CategoryselectAfterLoginActivity's eight annotated fields from a layout root and routes
 * clicks on three of those views to the activity's handlers; unbind releases all of it. Both
 * next_btn and save_btn call nextBtnClicked, matching the activity's @OnClick with two ids, and
 * the activity shows only one of them depending on isFromSettings. Each required lookup throws
 * when its view is missing or of the wrong type, so binding must come after setContentView.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CategoryselectAfterLoginActivity_ViewBinding implements Unbinder {
  private CategoryselectAfterLoginActivity target;

  /**
   * These three fields keep the clicked views so unbind can remove their listeners.
   */
  private View view7f0a0847;

  private View view7f0a0a0c;

  private View view7f0a0cbd;

  public CategoryselectAfterLoginActivity_ViewBinding(CategoryselectAfterLoginActivity target) {
    // Searches from the window's decor view, which covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryselectAfterLoginActivity_ViewBinding(final CategoryselectAfterLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // The close icon is bound both as a field and as the trigger for onClosedClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClosedClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f0a0847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosedClicked();
      }
    });
    target.category_recycler = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'category_recycler'", RecyclerView.class);
    // Both buttons are wired to the same handler, so whichever one is visible saves the selection.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'nextBtnClicked'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", ImageButton.class);
    view7f0a0a0c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'nextBtnClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view7f0a0cbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    // The loading views are bound for visibility changes only and get no listeners.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.settings_layout = Utils.findRequiredViewAsType(source, R.id.settings_layout, "field 'settings_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CategoryselectAfterLoginActivity target = this.target;
    // Because the target is nulled right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete = null;
    target.category_recycler = null;
    target.next_btn = null;
    target.saveBtn = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;
    target.settings_layout = null;

    // Each anonymous listener captures the activity, so removing them stops these views from
    // keeping it reachable.
    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
    view7f0a0a0c.setOnClickListener(null);
    view7f0a0a0c = null;
    view7f0a0cbd.setOnClickListener(null);
    view7f0a0cbd = null;
  }
}
