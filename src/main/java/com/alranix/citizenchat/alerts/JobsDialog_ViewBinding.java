/*
 * Finds the JobsDialog views in a source view, fills the dialog's four image fields, the done
 * button and the four row layouts, and attaches debounced click listeners that forward to the
 * dialog's handlers. The five clickable views are also held here so unbind can remove their
 * listeners after clearing the dialog's fields. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set; unbind may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class JobsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes any further unbind throw IllegalStateException.
   */
  private JobsDialog target;

  /**
   * Each held view is one that received a listener, kept so unbind can call
   * setOnClickListener(null) on it.
   */
  private View view2131362262;

  private View view2131364813;

  private View view2131364615;

  private View view2131363985;

  private View view2131365210;

  public JobsDialog_ViewBinding(JobsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobsDialog_ViewBinding(final JobsDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; a missing view, or one of another type,
    // fails with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.button_done, "field 'done_btn' and method 'donebuttonclicked'");
    target.done_btn = Utils.castView(view, R.id.button_done, "field 'done_btn'", Button.class);
    view2131362262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The done handler takes no argument, while the row handlers below receive the clicked
        // view p0.
        target.donebuttonclicked();
      }
    });
    // The image views are bound as fields only and get no listener.
    target.recent_imgview = Utils.findRequiredViewAsType(source, R.id.imgv_recent, "field 'recent_imgview'", ImageView.class);
    target.popular_imgview = Utils.findRequiredViewAsType(source, R.id.iv_popular, "field 'popular_imgview'", ImageView.class);
    target.salary_imgview = Utils.findRequiredViewAsType(source, R.id.iv_salary, "field 'salary_imgview'", ImageView.class);
    target.shortlist_imgview = Utils.findRequiredViewAsType(source, R.id.iv_shortlist, "field 'shortlist_imgview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recentLayout, "field 'recentlayout' and method 'recent_starclicked'");
    target.recentlayout = Utils.castView(view, R.id.recentLayout, "field 'recentlayout'", ConstraintLayout.class);
    view2131364813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recent_starclicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popularLayout, "field 'popularlayout' and method 'popularclicked'");
    target.popularlayout = Utils.castView(view, R.id.popularLayout, "field 'popularlayout'", ConstraintLayout.class);
    view2131364615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popularclicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobsappliedLayout, "field 'jobsappliedlayout' and method 'jobsappliedclicked'");
    target.jobsappliedlayout = Utils.castView(view, R.id.jobsappliedLayout, "field 'jobsappliedlayout'", ConstraintLayout.class);
    view2131363985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jobsappliedclicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortlistedLayout, "field 'shortlistedlayout' and method 'shortlisted'");
    target.shortlistedlayout = Utils.castView(view, R.id.shortlistedLayout, "field 'shortlistedlayout'", ConstraintLayout.class);
    view2131365210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortlisted(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches a repeat call.
    this.target = null;

    target.done_btn = null;
    target.recent_imgview = null;
    target.popular_imgview = null;
    target.salary_imgview = null;
    target.shortlist_imgview = null;
    target.recentlayout = null;
    target.popularlayout = null;
    target.jobsappliedlayout = null;
    target.shortlistedlayout = null;

    // Removing the listeners stops later clicks from calling into a dialog whose view fields are
    // now null.
    view2131362262.setOnClickListener(null);
    view2131362262 = null;
    view2131364813.setOnClickListener(null);
    view2131364813 = null;
    view2131364615.setOnClickListener(null);
    view2131364615 = null;
    view2131363985.setOnClickListener(null);
    view2131363985 = null;
    view2131365210.setOnClickListener(null);
    view2131365210 = null;
  }
}
