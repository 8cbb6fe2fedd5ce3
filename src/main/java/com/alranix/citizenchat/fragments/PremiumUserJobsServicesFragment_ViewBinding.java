/*
 * Connects the two tab labels of PremiumUserJobsServicesFragment to its fields and click methods.
 * Both views are required, and clicks reach the fragment through a DebouncingOnClickListener.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PremiumUserJobsServicesFragment_ViewBinding implements Unbinder {
  private PremiumUserJobsServicesFragment target;

  /**
   * These keep the two clickable views so unbind can remove their listeners.
   */
  private View view7f0a0d3b;

  private View view7f0a0888;

  @UiThread
  public PremiumUserJobsServicesFragment_ViewBinding(
      final PremiumUserJobsServicesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.servicesButton, "field 'servicesButton' and method 'ServicesButtonClick'");
    target.servicesButton = Utils.castView(view, R.id.servicesButton, "field 'servicesButton'", TextView.class);
    view7f0a0d3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ServicesButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobsButton, "field 'jobsButton' and method 'JobsButtonClick'");
    target.jobsButton = Utils.castView(view, R.id.jobsButton, "field 'jobsButton'", TextView.class);
    view7f0a0888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JobsButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumUserJobsServicesFragment target = this.target;
    // Clearing target first makes a second unbind call fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesButton = null;
    target.jobsButton = null;

    view7f0a0d3b.setOnClickListener(null);
    view7f0a0d3b = null;
    view7f0a0888.setOnClickListener(null);
    view7f0a0888 = null;
  }
}
