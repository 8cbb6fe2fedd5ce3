/*
 * Connects PremiumUserJobEditFragment's annotated fields and click methods to views in its
 * inflated layout, and undoes that in unbind. The list, salaries button, empty message, spinner
 * and progress bar are required, and a required lookup fails if its view is absent. The three
 * add-job views are looked up optionally and are wired only when present. Each click listener is a
 * DebouncingOnClickListener that forwards to the fragment's method, and unbind can run once; a
 * second call throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class PremiumUserJobEditFragment_ViewBinding implements Unbinder {
  private PremiumUserJobEditFragment target;

  /**
   * These hold the views that carry click listeners so unbind can detach them; the three add-job
   * ones stay null when their view is missing from the layout.
   */
  private View view7f0a0caf;

  private View view7f0a00d0;

  private View view7f0a00d1;

  private View view7f0a0f37;

  @UiThread
  public PremiumUserJobEditFragment_ViewBinding(final PremiumUserJobEditFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jobs_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The salaries button is both a bound field and a click target, so it is found once, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.salariesButton, "field 'salariesButton' and method 'onSalariesClick'");
    target.salariesButton = Utils.castView(view, R.id.salariesButton, "field 'salariesButton'", Button.class);
    view7f0a0caf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalariesClick();
      }
    });
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // A plain findViewById is used here, not a required lookup, which matches @Optional on
    // addJobClicked.
    view = source.findViewById(R.id.add_job_image);
    if (view != null) {
      view7f0a00d0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addJobClicked();
        }
      });
    }
    view = source.findViewById(R.id.add_job_image_center);
    if (view != null) {
      view7f0a00d1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addJobClicked();
        }
      });
    }
    view = source.findViewById(R.id.tv_add_job);
    if (view != null) {
      view7f0a0f37 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addJobClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumUserJobEditFragment target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.salariesButton = null;
    target.empty_msg = null;
    target.spinKitView = null;
    target.progressBar = null;

    // No null check is needed here because the salaries button is a required view and is always
    // stored by the constructor; the optional views below are checked.
    view7f0a0caf.setOnClickListener(null);
    view7f0a0caf = null;
    if (view7f0a00d0 != null) {
      view7f0a00d0.setOnClickListener(null);
      view7f0a00d0 = null;
    }
    if (view7f0a00d1 != null) {
      view7f0a00d1.setOnClickListener(null);
      view7f0a00d1 = null;
    }
    if (view7f0a0f37 != null) {
      view7f0a0f37.setOnClickListener(null);
      view7f0a0f37 = null;
    }
  }
}
