/*
 * Binds AllBtnMenuDialog's five menu TextViews through ButterKnife and routes each one's debounced
 * click to its handler. The dialog's constructor requires all five ids to be present in the root
 * view. Each view goes into both a dialog field and a field here. The one-argument form searches
 * from the window's decor view, so setContentView must have run first. unbind clears the dialog's
 * fields, detaches all five listeners and allows only one call.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class AllBtnMenuDialog_ViewBinding implements Unbinder {
  private AllBtnMenuDialog target;

  /**
   * These five fields mirror the bound views so that unbind can detach each listener without going
   * through the dialog.
   */
  private View view7f0a0107;

  private View view7f0a0642;

  private View view7f0a0ee7;

  private View view7f0a0ce0;

  private View view7f0a0b22;

  public AllBtnMenuDialog_ViewBinding(AllBtnMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Processes the views in layout-independent order: all, following, top_posts, search,
   * preferences. A missing id stops binding with an error that names the field and method.
   */
  public AllBtnMenuDialog_ViewBinding(final AllBtnMenuDialog target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the field and the click target, and the same pattern repeats for
    // each option.
    view = Utils.findRequiredView(source, R.id.all, "field 'allTv' and method 'onAllTvClicked'");
    target.allTv = Utils.castView(view, R.id.all, "field 'allTv'", TextView.class);
    view7f0a0107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.following, "field 'followingTv' and method 'onFollowingTvClicked'");
    target.followingTv = Utils.castView(view, R.id.following, "field 'followingTv'", TextView.class);
    view7f0a0642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowingTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_posts, "field 'topPostsTv' and method 'onTopPostsTvClicked'");
    target.topPostsTv = Utils.castView(view, R.id.top_posts, "field 'topPostsTv'", TextView.class);
    view7f0a0ee7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopPostsTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'searchTv' and method 'onSearchTvClicked'");
    target.searchTv = Utils.castView(view, R.id.search, "field 'searchTv'", TextView.class);
    view7f0a0ce0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchTvClicked();
      }
    });
    // The preferences id binds to the categoryTv field and the onPreferenceTvClicked handler.
    view = Utils.findRequiredView(source, R.id.preferences, "field 'categoryTv' and method 'onPreferenceTvClicked'");
    target.categoryTv = Utils.castView(view, R.id.preferences, "field 'categoryTv'", TextView.class);
    view7f0a0b22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreferenceTvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllBtnMenuDialog target = this.target;
    // After the first unbind the target is null, so a repeat call throws here instead of failing
    // on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTv = null;
    target.followingTv = null;
    target.topPostsTv = null;
    target.searchTv = null;
    target.categoryTv = null;

    // Nulling each listener drops the handler's captured reference to the dialog, and nulling the
    // field releases the view.
    view7f0a0107.setOnClickListener(null);
    view7f0a0107 = null;
    view7f0a0642.setOnClickListener(null);
    view7f0a0642 = null;
    view7f0a0ee7.setOnClickListener(null);
    view7f0a0ee7 = null;
    view7f0a0ce0.setOnClickListener(null);
    view7f0a0ce0 = null;
    view7f0a0b22.setOnClickListener(null);
    view7f0a0b22 = null;
  }
}
