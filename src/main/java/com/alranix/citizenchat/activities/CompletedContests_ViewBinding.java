package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of CompletedContests to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class CompletedContests_ViewBinding implements Unbinder {
  private CompletedContests target;

  private View view_back_btn;

  public CompletedContests_ViewBinding(CompletedContests target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompletedContests_ViewBinding(final CompletedContests target, View source) {
    this.target = target;

    View view;
    target.contest_recyclerview = Utils.findRequiredViewAsType(source, R.id.contests_recyclerview, "field 'contest_recyclerview'", androidx.recyclerview.widget.RecyclerView.class);
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", com.github.ybq.android.spinkit.SpinKitView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'noResultTv'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpressed();
      }
    });
  }

  @Override
  public void unbind() {
    CompletedContests target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contest_recyclerview = null;
    target.pageLayout = null;
    target.spinKitView = null;
    target.noResultTv = null;

    if (view_back_btn != null) {
      view_back_btn.setOnClickListener(null);
    }
    view_back_btn = null;
  }
}
