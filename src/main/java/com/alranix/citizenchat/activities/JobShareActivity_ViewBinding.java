/*
 * Connects JobShareActivity's view fields to views found by ID under a source view, throwing an
 * exception that names the field when a view is missing or has the wrong type. The share button
 * gets a debouncing click listener that calls shareButtonClicked on the activity. unbind reverses
 * this by nulling every bound field and detaching the click listener, and it may run only once per
 * binding, so the activity must not use these fields after it.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class JobShareActivity_ViewBinding implements Unbinder {
  private JobShareActivity target;

  /**
   * Holds the share button itself so unbind can still remove its click listener after the
   * activity's shareButton field has been nulled.
   */
  private View view7f0a0538;

  public JobShareActivity_ViewBinding(JobShareActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public JobShareActivity_ViewBinding(final JobShareActivity target, View source) {
    this.target = target;

    View view;
    target.profileCardLayout = Utils.findRequiredViewAsType(source, R.id.job_share_layout, "field 'profileCardLayout'", ConstraintLayout.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityName'", TextView.class);
    target.jobTitleTv = Utils.findRequiredViewAsType(source, R.id.job_title_tv, "field 'jobTitleTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.card_profilepic, "field 'profilePic'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'nameTv'", TextView.class);
    target.phoneGroup = Utils.findRequiredViewAsType(source, R.id.phone_group, "field 'phoneGroup'", Group.class);
    target.emailGroup = Utils.findRequiredViewAsType(source, R.id.email_group, "field 'emailGroup'", Group.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareButton' and method 'shareButtonClicked'");
    target.shareButton = Utils.castView(view, R.id.share_btn, "field 'shareButton'", ImageButton.class);
    view7f0a0538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobShareActivity target = this.target;
    // A null target means this binding was already released, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileCardLayout = null;
    target.cityName = null;
    target.jobTitleTv = null;
    target.salaryTv = null;
    target.emailTv = null;
    target.profilePic = null;
    target.nameTv = null;
    target.phoneGroup = null;
    target.emailGroup = null;
    target.shareButton = null;

    view7f0a0538.setOnClickListener(null);
    view7f0a0538 = null;
  }
}
