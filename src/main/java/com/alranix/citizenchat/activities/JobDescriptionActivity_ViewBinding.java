/*
 * Connects JobDescriptionActivity's annotated fields and click handlers to the views inside a
 * given source view, and later disconnects them. The constructor looks each id up, checks its type
 * and stores it in the activity field; for the six clickable views it also keeps the view in its
 * own field and attaches a listener that calls the matching activity method. unbind reverses this:
 * it nulls every activity field, removes each stored listener and drops the target, so it can run
 * only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class JobDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private JobDescriptionActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can detach their listeners.
   */
  private View view7f0a0ac6;

  private View view7f0a101b;

  private View view7f0a0f88;

  private View view7f0a0196;

  private View view7f0a0465;

  private View view7f0a0528;

  public JobDescriptionActivity_ViewBinding(JobDescriptionActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public JobDescriptionActivity_ViewBinding(final JobDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this
    // description text in the message.
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "field 'backBtn' and method 'onBackBtnClick'");
    // castView checks that the found view is an ImageButton before assigning it.
    target.backBtn = Utils.castView(view, R.id.pd_btnLeftArrow, "field 'backBtn'", ImageButton.class);
    view7f0a0ac6 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the previous one, so a fast double tap calls onBackBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.Views = Utils.findRequiredViewAsType(source, R.id.tv_viwsIn_numbers, "field 'Views'", TextView.class);
    target.jobDesignation = Utils.findRequiredViewAsType(source, R.id.tv_uiDev, "field 'jobDesignation'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyName'", TextView.class);
    target.workLocation = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'workLocation'", TextView.class);
    target.remainderDays = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'remainderDays'", TextView.class);
    target.workExperience = Utils.findRequiredViewAsType(source, R.id.tv_pdExp, "field 'workExperience'", TextView.class);
    target.EmploymentType = Utils.findRequiredViewAsType(source, R.id.tv_pd_JobType, "field 'EmploymentType'", TextView.class);
    target.daysleftTxt = Utils.findRequiredViewAsType(source, R.id.iv_nofifyText, "field 'daysleftTxt'", TextView.class);
    target.jobOpenings = Utils.findRequiredViewAsType(source, R.id.tv_pdOpenings, "field 'jobOpenings'", TextView.class);
    target.premiumSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'premiumSubscription'", TextView.class);
    target.keySkills = Utils.findRequiredViewAsType(source, R.id.ed_skills, "field 'keySkills'", TextView.class);
    target.salarytypeTxt = Utils.findRequiredViewAsType(source, R.id.salarytype, "field 'salarytypeTxt'", TextView.class);
    target.jobdescription = Utils.findRequiredViewAsType(source, R.id.ed_ProfileDescription, "field 'jobdescription'", TextView.class);
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ratingStar'", ImageView.class);
    // This view is both the companyMailId field and the trigger for openPersonalMail.
    view = Utils.findRequiredView(source, R.id.tv_mailCompany, "field 'companyMailId' and method 'openPersonalMail'");
    target.companyMailId = Utils.castView(view, R.id.tv_mailCompany, "field 'companyMailId'", TextView.class);
    view7f0a101b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPersonalMail();
      }
    });
    // companyWebsite likewise doubles as the control for openCompanyWebsite.
    view = Utils.findRequiredView(source, R.id.tv_companyMail, "field 'companyWebsite' and method 'openCompanyWebsite'");
    target.companyWebsite = Utils.castView(view, R.id.tv_companyMail, "field 'companyWebsite'", TextView.class);
    view7f0a0f88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCompanyWebsite();
      }
    });
    // Clicks on applyButton go to getApplicants.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'applyButton' and method 'getApplicants'");
    target.applyButton = Utils.castView(view, R.id.btn_apply, "field 'applyButton'", Button.class);
    view7f0a0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getApplicants();
      }
    });
    target.commaaftercity = Utils.findRequiredViewAsType(source, R.id.tv_comma, "field 'commaaftercity'", TextView.class);
    target.countryname = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryname'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // The delete text view opens the removal dialog through removejobClicked.
    view = Utils.findRequiredView(source, R.id.delete_job, "field 'deleteJobTv' and method 'removejobClicked'");
    target.deleteJobTv = Utils.castView(view, R.id.delete_job, "field 'deleteJobTv'", TextView.class);
    view7f0a0465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removejobClicked();
      }
    });
    // The edit image runs editpostjobClicked.
    view = Utils.findRequiredView(source, R.id.edtpostlist, "field 'EdtPostJobList' and method 'editpostjobClicked'");
    target.EdtPostJobList = Utils.castView(view, R.id.edtpostlist, "field 'EdtPostJobList'", ImageView.class);
    view7f0a0528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editpostjobClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobDescriptionActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance keeps no reference to the activity afterwards.
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbind.
    target.backBtn = null;
    target.Views = null;
    target.jobDesignation = null;
    target.companyName = null;
    target.workLocation = null;
    target.remainderDays = null;
    target.workExperience = null;
    target.EmploymentType = null;
    target.daysleftTxt = null;
    target.jobOpenings = null;
    target.premiumSubscription = null;
    target.keySkills = null;
    target.salarytypeTxt = null;
    target.jobdescription = null;
    target.ratingStar = null;
    target.companyMailId = null;
    target.companyWebsite = null;
    target.applyButton = null;
    target.commaaftercity = null;
    target.countryname = null;
    target.constraintlayout = null;
    target.deleteJobTv = null;
    target.EdtPostJobList = null;

    // Each stored view loses its click listener and its reference here, so clicks no longer reach
    // the activity.
    view7f0a0ac6.setOnClickListener(null);
    view7f0a0ac6 = null;
    view7f0a101b.setOnClickListener(null);
    view7f0a101b = null;
    view7f0a0f88.setOnClickListener(null);
    view7f0a0f88 = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
    view7f0a0465.setOnClickListener(null);
    view7f0a0465 = null;
    view7f0a0528.setOnClickListener(null);
    view7f0a0528 = null;
  }
}
