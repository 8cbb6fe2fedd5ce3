/*
 * Binds CommentsHistoryActivity's view pager and tab layout fields and sends the back button's
 * clicks to backBtnClicked. unbind reverses this and may be called only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class CommentsHistoryActivity_ViewBinding implements Unbinder {
  private CommentsHistoryActivity target;

  private View backBtnView;

  public CommentsHistoryActivity_ViewBinding(CommentsHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentsHistoryActivity_ViewBinding(final CommentsHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups also check the view type. A layout whose results_viewpager is not a ViewPager
    // fails here with an IllegalStateException rather than failing later.
    target.resultsViewPager = Utils.findRequiredViewAsType(source, R.id.results_viewpager, "field 'resultsViewPager'", ViewPager.class);
    target.resultsTabLayout = Utils.findRequiredViewAsType(source, R.id.comments_tab_layout, "field 'resultsTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    backBtnView = view;
    // Debouncing ignores quick repeat taps, so one double tap does not run backBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the pager and the tabs.
    target.resultsViewPager = null;
    target.resultsTabLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
