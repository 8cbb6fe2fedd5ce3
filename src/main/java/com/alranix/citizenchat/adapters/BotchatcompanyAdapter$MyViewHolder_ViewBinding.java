/*
 * Fills the view fields of a BotchatcompanyAdapter.MyViewHolder from an inflated row, and later
 * empties them again. The constructor looks up each of the twenty-four views by resource id inside
 * the source view and assigns it to the matching holder field. unbind sets every one of those
 * fields back to null. ButterKnife.bind in the holder's constructor is what creates this object,
 * so the holder's fields must stay non-private for these assignments to compile.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BotchatcompanyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private BotchatcompanyAdapter.MyViewHolder target;

  /**
   * Each lookup fails at once with an exception naming the field if the layout lacks that id or
   * the view there is of another type. A row layout missing any of these views therefore cannot be
   * bound at all.
   */
  @UiThread
  public BotchatcompanyAdapter$MyViewHolder_ViewBinding(BotchatcompanyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.companyProfileImg = Utils.findRequiredViewAsType(source, R.id.company_profile_img, "field 'companyProfileImg'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyBio = Utils.findRequiredViewAsType(source, R.id.company_bio, "field 'companyBio'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.industryType = Utils.findRequiredViewAsType(source, R.id.industry_type, "field 'industryType'", ImageView.class);
    // Ids and field names do not always agree (businessCategory, Estb_year, wesite,
    // circleImageView), so renaming either side means changing the pairing here.
    target.businesscotegory = Utils.findRequiredViewAsType(source, R.id.businessCategory, "field 'businesscotegory'", TextView.class);
    target.establishedYear = Utils.findRequiredViewAsType(source, R.id.Estb_year, "field 'establishedYear'", TextView.class);
    target.turnOver = Utils.findRequiredViewAsType(source, R.id.turnover, "field 'turnOver'", TextView.class);
    target.companyEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'companyEmail'", TextView.class);
    target.companyWesite = Utils.findRequiredViewAsType(source, R.id.wesite, "field 'companyWesite'", TextView.class);
    target.companyContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'companyContact'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.location2 = Utils.findRequiredViewAsType(source, R.id.location2, "field 'location2'", TextView.class);
    target.bioHeading = Utils.findRequiredViewAsType(source, R.id.bioheading, "field 'bioHeading'", TextView.class);
    target.businesscategoryHeading = Utils.findRequiredViewAsType(source, R.id.businesscategory_heading, "field 'businesscategoryHeading'", TextView.class);
    target.establishedHeading = Utils.findRequiredViewAsType(source, R.id.established_heading, "field 'establishedHeading'", TextView.class);
    target.turnoverHeading = Utils.findRequiredViewAsType(source, R.id.turnover_heading, "field 'turnoverHeading'", TextView.class);
    target.emailHeading = Utils.findRequiredViewAsType(source, R.id.email_heading, "field 'emailHeading'", TextView.class);
    target.websiteHeading = Utils.findRequiredViewAsType(source, R.id.website_heading, "field 'websiteHeading'", TextView.class);
    target.cantactHeading = Utils.findRequiredViewAsType(source, R.id.cantact_heading, "field 'cantactHeading'", TextView.class);
    target.locationHeading = Utils.findRequiredViewAsType(source, R.id.location_heading, "field 'locationHeading'", TextView.class);
    target.emprangeHeading = Utils.findRequiredViewAsType(source, R.id.emprangeHeading, "field 'emprangeHeading'", TextView.class);
    target.empRange = Utils.findRequiredViewAsType(source, R.id.emprange, "field 'empRange'", TextView.class);
    target.locationicon = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'locationicon'", CircleImageView.class);
  }

  /**
   * Single use. The target reference is cleared first, then every view field is nulled so the
   * holder no longer keeps the row's views reachable. Overriding versions must call this one, as
   * CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    BotchatcompanyAdapter.MyViewHolder target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyProfileImg = null;
    target.companyNameTv = null;
    target.companyBio = null;
    target.distanceTv = null;
    target.industryType = null;
    target.businesscotegory = null;
    target.establishedYear = null;
    target.turnOver = null;
    target.companyEmail = null;
    target.companyWesite = null;
    target.companyContact = null;
    target.location = null;
    target.location2 = null;
    target.bioHeading = null;
    target.businesscategoryHeading = null;
    target.establishedHeading = null;
    target.turnoverHeading = null;
    target.emailHeading = null;
    target.websiteHeading = null;
    target.cantactHeading = null;
    target.locationHeading = null;
    target.emprangeHeading = null;
    target.empRange = null;
    target.locationicon = null;
  }
}
