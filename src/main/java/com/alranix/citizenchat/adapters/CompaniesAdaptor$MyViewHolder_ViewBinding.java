/*
 * Butter Knife view binding for the company row holder. The constructor fills seven holder fields
 * by id, two images and five text views, and throws if a view is missing or has another type.
 * unbind nulls all seven fields and throws if it is called a second time.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompaniesAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private CompaniesAdaptor.MyViewHolder target;

  public CompaniesAdaptor$MyViewHolder_ViewBinding(CompaniesAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the exception message when the view is absent.
    target.companyProfileImg = Utils.findRequiredViewAsType(source, R.id.company_profile_img, "field 'companyProfileImg'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyBio = Utils.findRequiredViewAsType(source, R.id.company_bio, "field 'companyBio'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.offersTv = Utils.findRequiredViewAsType(source, R.id.offers_tv, "field 'offersTv'", TextView.class);
    target.jobsCountTv = Utils.findRequiredViewAsType(source, R.id.job_count_tv, "field 'jobsCountTv'", TextView.class);
    target.industryType = Utils.findRequiredViewAsType(source, R.id.industry_type, "field 'industryType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesAdaptor.MyViewHolder target = this.target;
    // Target is cleared first, so a repeat call fails here before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyProfileImg = null;
    target.companyNameTv = null;
    target.companyBio = null;
    target.distanceTv = null;
    target.offersTv = null;
    target.jobsCountTv = null;
    target.industryType = null;
  }
}
