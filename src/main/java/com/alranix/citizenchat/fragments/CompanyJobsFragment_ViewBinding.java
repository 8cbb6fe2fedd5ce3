/*
 * Connects a CompanyJobsFragment to the views in its inflated layout. The constructor looks up
 * each view and stores it in a field of the fragment. It also routes clicks on the salaries
 * button, through ButterKnife's debouncing listener, to the fragment's onSalariesClick. unbind
 * reverses this by clearing every field and the click listener, and it may run only once per
 * binding.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CompanyJobsFragment_ViewBinding implements Unbinder {
  private CompanyJobsFragment target;

  /**
   * Keeps the salaries button so unbind can remove the click listener that was set on it.
   */
  private View view2131365039;

  public CompanyJobsFragment_ViewBinding(final CompanyJobsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception ButterKnife throws when the view is missing
    // or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jobs_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.salariesButton, "field 'salariesButton' and method 'onSalariesClick'");
    target.salariesButton = Utils.castView(view, R.id.salariesButton, "field 'salariesButton'", Button.class);
    view2131365039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalariesClick();
      }
    });
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CompanyJobsFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.salariesButton = null;
    target.empty_msg = null;
    target.spinKitView = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // fragment.
    view2131365039.setOnClickListener(null);
    view2131365039 = null;
  }
}
