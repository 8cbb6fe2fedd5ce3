/*
 * Connects CompanyJobsEditFragment's view fields and click handlers to an inflated layout, and
 * undoes that in unbind. The five fields are required lookups. The three add-job views are looked
 * up with findViewById, may be absent, and each routes its click to addJobClicked. Every click
 * goes through a DebouncingOnClickListener, which drops repeat clicks that arrive too quickly
 * after one another. The clicked views are kept in fields only so that unbind can remove their
 * listeners.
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

public class CompanyJobsEditFragment_ViewBinding implements Unbinder {
  private CompanyJobsEditFragment target;

  /**
   * Held only so unbind can detach the listener; the three add-job references stay null when their
   * view is not in the layout.
   */
  private View salariesButtonView;
  private View addJobImageView;
  private View addJobImageCenterView;
  private View tvAddJobView;

  public CompanyJobsEditFragment_ViewBinding(final CompanyJobsEditFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jobs_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The salaries button is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.salariesButton, "field 'salariesButton' and method 'onSalariesClick'");
    target.salariesButton = Utils.castView(view, R.id.salariesButton, "field 'salariesButton'", Button.class);
    salariesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalariesClick();
      }
    });
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // Optional lookup: a layout without this view simply gets no click handler, matching @Optional
    // on addJobClicked.
    view = source.findViewById(R.id.add_job_image);
    if (view != null) {
      addJobImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addJobClicked();
        }
      });
    }
    view = source.findViewById(R.id.add_job_image_center);
    if (view != null) {
      addJobImageCenterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addJobClicked();
        }
      });
    }
    view = source.findViewById(R.id.tv_add_job);
    if (view != null) {
      tvAddJobView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addJobClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CompanyJobsEditFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.salariesButton = null;
    target.empty_msg = null;
    target.spinKitView = null;
    target.progressBar = null;

    // No null check here, because the salaries button was looked up as a required view.
    salariesButtonView.setOnClickListener(null);
    salariesButtonView = null;
    if (addJobImageView != null) {
      addJobImageView.setOnClickListener(null);
      addJobImageView = null;
    }
    if (addJobImageCenterView != null) {
      addJobImageCenterView.setOnClickListener(null);
      addJobImageCenterView = null;
    }
    if (tvAddJobView != null) {
      tvAddJobView.setOnClickListener(null);
      tvAddJobView = null;
    }
  }
}
