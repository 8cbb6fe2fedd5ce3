/*
 * Connects clicks on the swap_to_grid view to MobileOthersPostsGridActivity.onGridBtnClick, and
 * detaches that listener again in unbind, which may run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MobileOthersPostsGridActivity_ViewBinding implements Unbinder {
  private MobileOthersPostsGridActivity target;

  private View swapToGridView;

  public MobileOthersPostsGridActivity_ViewBinding(MobileOthersPostsGridActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MobileOthersPostsGridActivity_ViewBinding(
      final MobileOthersPostsGridActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks swap_to_grid. No field is assigned; only the click handler is
    // bound.
    view = Utils.findRequiredView(source, R.id.swap_to_grid, "method 'onGridBtnClick'");
    swapToGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MobileOthersPostsGridActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    swapToGridView.setOnClickListener(null);
    swapToGridView = null;
  }
}
