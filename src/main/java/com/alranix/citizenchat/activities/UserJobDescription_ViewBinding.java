/*
 * Binds the job-details screen of UserJobDescription. It looks up 22 views under a source view,
 * stores each one in the activity's matching field, and attaches click handlers to five of them.
 * The lookups run in order and each is required, so the first missing or mistyped view throws and
 * leaves only the earlier fields set. The five clickable views are also kept here so that unbind
 * can remove their listeners after clearing the activity's fields. unbind may run only once.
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

public class UserJobDescription_ViewBinding implements Unbinder {
  private UserJobDescription target;

  private View view2131364550;

  private View view2131363956;

  private View view2131365915;

  private View view2131365768;

  private View view2131362198;

  public UserJobDescription_ViewBinding(UserJobDescription target) {
    // Passing the decor view searches the whole window, so the activity's layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserJobDescription_ViewBinding(final UserJobDescription target, View source) {
    this.target = target;

    View view;
    // The back arrow is cast to ImageButton; if the layout has a view of another class under this
    // id, castView throws.
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "field 'imgbackarrow' and method 'onBackBtnClick'");
    target.imgbackarrow = Utils.castView(view, R.id.pd_btnLeftArrow, "field 'imgbackarrow'", ImageButton.class);
    view2131364550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    // These are plain display fields, looked up and cast by type with no listener, so unbind only
    // nulls them.
    target.salarytypeTxt = Utils.findRequiredViewAsType(source, R.id.salarytype, "field 'salarytypeTxt'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.tv_viwsIn_numbers, "field 'views'", TextView.class);
    target.applicants = Utils.findRequiredViewAsType(source, R.id.tv_applicantIn_numbers, "field 'applicants'", TextView.class);
    target.designation = Utils.findRequiredViewAsType(source, R.id.tv_uiDev, "field 'designation'", TextView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'CompanyName'", TextView.class);
    target.worklocation = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'worklocation'", TextView.class);
    // The generic id textView23 fills remainderday_number; the id and field names differ, so any
    // change must keep this pairing.
    target.remainderday_number = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'remainderday_number'", TextView.class);
    target.workingexperience = Utils.findRequiredViewAsType(source, R.id.tv_pdExp, "field 'workingexperience'", TextView.class);
    target.employmenttype = Utils.findRequiredViewAsType(source, R.id.tv_pd_JobType, "field 'employmenttype'", TextView.class);
    target.jobopenings = Utils.findRequiredViewAsType(source, R.id.tv_pdOpenings, "field 'jobopenings'", TextView.class);
    target.premiumSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'premiumSubscription'", TextView.class);
    target.skills = Utils.findRequiredViewAsType(source, R.id.ed_skills, "field 'skills'", TextView.class);
    target.job_description = Utils.findRequiredViewAsType(source, R.id.ed_ProfileDescription, "field 'job_description'", TextView.class);
    // The star image serves both as a field and as the trigger for onShareClicked.
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ratingstar' and method 'onShareClicked'");
    target.ratingstar = Utils.castView(view, R.id.iv_star, "field 'ratingstar'", ImageView.class);
    view2131363956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    // tv_mailCompany feeds companymailid and openPersonalMail, while tv_companyMail below feeds
    // companyWebsite and openCompanyWebsite; swapping the ids would swap both the fields and the
    // handlers.
    view = Utils.findRequiredView(source, R.id.tv_mailCompany, "field 'companymailid' and method 'openPersonalMail'");
    target.companymailid = Utils.castView(view, R.id.tv_mailCompany, "field 'companymailid'", TextView.class);
    view2131365915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPersonalMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_companyMail, "field 'companyWebsite' and method 'openCompanyWebsite'");
    target.companyWebsite = Utils.castView(view, R.id.tv_companyMail, "field 'companyWebsite'", TextView.class);
    view2131365768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCompanyWebsite();
      }
    });
    // The apply button's handler is jobconfirmopopup, and the debouncing listener lets a fast
    // double tap reach it only once.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'apply' and method 'jobconfirmopopup'");
    target.apply = Utils.castView(view, R.id.btn_apply, "field 'apply'", Button.class);
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jobconfirmopopup();
      }
    });
    // The last four lookups bind fields only and come after the listeners, so a failure here
    // throws after five listeners are already attached to their views.
    target.cn_constraintlayout = Utils.findRequiredViewAsType(source, R.id.cn_constraintlayout, "field 'cn_constraintlayout'", ConstraintLayout.class);
    target.daysleftTxt = Utils.findRequiredViewAsType(source, R.id.iv_nofifyText, "field 'daysleftTxt'", TextView.class);
    target.commaaftercity = Utils.findRequiredViewAsType(source, R.id.tv_comma, "field 'commaaftercity'", TextView.class);
    target.user_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'user_country'", TextView.class);
  }

  @Override
  public void unbind() {
    UserJobDescription target = this.target;
    // A second call finds target null and throws instead of reaching the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields set in the constructor are cleared here, so a new field needs a matching line
    // in both places.
    target.imgbackarrow = null;
    target.salarytypeTxt = null;
    target.views = null;
    target.applicants = null;
    target.designation = null;
    target.CompanyName = null;
    target.worklocation = null;
    target.remainderday_number = null;
    target.workingexperience = null;
    target.employmenttype = null;
    target.jobopenings = null;
    target.premiumSubscription = null;
    target.skills = null;
    target.job_description = null;
    target.ratingstar = null;
    target.companymailid = null;
    target.companyWebsite = null;
    target.apply = null;
    target.cn_constraintlayout = null;
    target.daysleftTxt = null;
    target.commaaftercity = null;
    target.user_country = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131364550.setOnClickListener(null);
    view2131364550 = null;
    view2131363956.setOnClickListener(null);
    view2131363956 = null;
    view2131365915.setOnClickListener(null);
    view2131365915 = null;
    view2131365768.setOnClickListener(null);
    view2131365768 = null;
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
  }
}
