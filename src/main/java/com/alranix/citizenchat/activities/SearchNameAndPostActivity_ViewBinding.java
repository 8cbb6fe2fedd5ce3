/*
 * Connects the search screen's views and click handlers to a SearchNameAndPostActivity instance,
 * and undoes the connection in unbind. The constructor finds five required views by id, casts them
 * to their declared types and stores them in the activity's fields. It then attaches debounced
 * click listeners to the clear icon and the back arrow, which call the activity's cleared and
 * onBackPressed. The two clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class SearchNameAndPostActivity_ViewBinding implements Unbinder {
  private SearchNameAndPostActivity target;

  /**
   * Clear-icon view, kept only so that unbind can remove its listener.
   */
  private View view81d;

  private View view7f7;

  public SearchNameAndPostActivity_ViewBinding(SearchNameAndPostActivity target) {
    // The window's decor view is the root for every lookup, so the ids are searched across the
    // whole window, which must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchNameAndPostActivity_ViewBinding(final SearchNameAndPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
    target.resultsViewPager = Utils.findRequiredViewAsType(source, R.id.results_viewpager, "field 'resultsViewPager'", ViewPager.class);
    target.resultsTabLayout = Utils.findRequiredViewAsType(source, R.id.results_tab_layout, "field 'resultsTabLayout'", TabLayout.class);
    target.constraintlayout1 = Utils.findRequiredViewAsType(source, R.id.constraintlayout1, "field 'constraintlayout1'", ConstraintLayout.class);
    // A single lookup serves both the clearedittext field and the cleared handler, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view81d = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs cleared
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'onBackPressed'");
    view7f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SearchNameAndPostActivity target = this.target;
    // This guard makes unbind single-use, because a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFriends = null;
    target.resultsViewPager = null;
    target.resultsTabLayout = null;
    target.constraintlayout1 = null;
    target.clearedittext = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    view81d.setOnClickListener(null);
    view81d = null;
    view7f7.setOnClickListener(null);
    view7f7 = null;
  }
}
