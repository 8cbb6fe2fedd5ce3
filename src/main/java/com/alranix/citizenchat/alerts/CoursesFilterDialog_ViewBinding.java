/*
 * Assigns the course filter sheet's four view fields from the inflated layout and nulls them again
 * on unbind; it attaches no listeners.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CoursesFilterDialog_ViewBinding implements Unbinder {
  private CoursesFilterDialog target;

  @UiThread
  public CoursesFilterDialog_ViewBinding(CoursesFilterDialog target, View source) {
    this.target = target;

    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.categorymainlayout = Utils.findRequiredViewAsType(source, R.id.categorymain_layout, "field 'categorymainlayout'", ConstraintLayout.class);
    target.categorylistrecyclerview = Utils.findRequiredViewAsType(source, R.id.categories_recyclerview, "field 'categorylistrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesFilterDialog target = this.target;
    // unbind works only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.noResultTv = null;
    target.categorymainlayout = null;
    target.categorylistrecyclerview = null;
  }
}
