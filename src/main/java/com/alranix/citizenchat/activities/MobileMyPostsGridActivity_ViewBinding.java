/*
 * Attaches the post list screen's views to fields of MobileMyPostsGridActivity, and sends clicks
 * on the scroll-to-top and grid-switch buttons to the activity. unbind undoes both steps and, like
 * the constructor, must run only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.PlayerViewContainer;

public class MobileMyPostsGridActivity_ViewBinding implements Unbinder {
  private MobileMyPostsGridActivity target;

  /**
   * Kept so unbind can remove the scroll-to-top button's listener.
   */
  private View scrollTopBtnView;

  /**
   * The grid-switch view is kept only so its listener can be removed; the activity gets no field
   * for it.
   */
  private View swapToGridView;

  public MobileMyPostsGridActivity_ViewBinding(MobileMyPostsGridActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MobileMyPostsGridActivity_ViewBinding(final MobileMyPostsGridActivity target,
      View source) {
    this.target = target;

    View view;
    // The view under users_recyclerview must be a PlayerViewContainer; any other type makes this
    // lookup throw IllegalStateException.
    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    scrollTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTopBtnClicked();
      }
    });
    // Only the click is bound here, so onGridBtnClick runs on tap while the button itself stays
    // unknown to the activity.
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
    MobileMyPostsGridActivity target = this.target;
    // A second unbind throws here instead of hitting the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailymomentsPostsUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.scrollTopBtn = null;

    // Detaching the listeners releases their reference to the activity before the view fields are
    // nulled.
    scrollTopBtnView.setOnClickListener(null);
    scrollTopBtnView = null;
    swapToGridView.setOnClickListener(null);
    swapToGridView = null;
  }
}
