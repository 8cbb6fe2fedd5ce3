/*
 * Fills the view fields of SearchPeopleNearMeAdapter.MyViewHolder from its item layout and
 * releases them again. All eleven fields are required lookups. If no view has the id, or the view
 * is of another type, an exception is thrown while the holder is being built. The layout carries
 * two sets of user views, a bc_ set and a dc_ set, plus two connect buttons, and all of them are
 * bound here. unbind clears every field and throws if it is called a second time.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchPeopleNearMeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchPeopleNearMeAdapter.MyViewHolder target;

  public SearchPeopleNearMeAdapter$MyViewHolder_ViewBinding(SearchPeopleNearMeAdapter.MyViewHolder target,
      View source) {
    // Kept so unbind can reach the holder. It is null after unbind.
    this.target = target;

    target.bc_profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'bc_profilePic'", CircleImageView.class);
    target.bc_userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'bc_userName'", TextView.class);
    target.bc_locationName = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'bc_locationName'", TextView.class);
    target.dc_profilePic = Utils.findRequiredViewAsType(source, R.id.detailed_circleImageView, "field 'dc_profilePic'", CircleImageView.class);
    target.dc_userName = Utils.findRequiredViewAsType(source, R.id.detailed_name_tv, "field 'dc_userName'", TextView.class);
    target.dc_locationName = Utils.findRequiredViewAsType(source, R.id.detailed_location_tv, "field 'dc_locationName'", TextView.class);
    target.professionName = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'professionName'", TextView.class);
    target.languages = Utils.findRequiredViewAsType(source, R.id.languages, "field 'languages'", TextView.class);
    target.hobbies = Utils.findRequiredViewAsType(source, R.id.hobbies_tv, "field 'hobbies'", TextView.class);
    // Both connect buttons are looked up as TextView. The adapter changes their backgrounds and
    // sets their click listeners.
    target.detailled_connectrequest = Utils.findRequiredViewAsType(source, R.id.detailed_add_btn, "field 'detailled_connectrequest'", TextView.class);
    target.connectrequest = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'connectrequest'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // guard.
    SearchPeopleNearMeAdapter.MyViewHolder target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bc_profilePic = null;
    target.bc_userName = null;
    target.bc_locationName = null;
    target.dc_profilePic = null;
    target.dc_userName = null;
    target.dc_locationName = null;
    target.professionName = null;
    target.languages = null;
    target.hobbies = null;
    target.detailled_connectrequest = null;
    target.connectrequest = null;
  }
}
