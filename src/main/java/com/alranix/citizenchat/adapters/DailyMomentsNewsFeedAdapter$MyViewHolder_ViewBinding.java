/*
 * Looks up the name, description and profile image views of a news feed row inside an inflated
 * item view and stores them into the holder's fields; unbind later sets those fields to null. The
 * constructor has to run before the holder touches its views, and unbind works only once per
 * binding.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DailyMomentsNewsFeedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyMomentsNewsFeedAdapter.MyViewHolder target;

  @UiThread
  public DailyMomentsNewsFeedAdapter$MyViewHolder_ViewBinding(
      DailyMomentsNewsFeedAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the quoted field name is used in
    // that error message; the holder's description field is filled from the view whose id is
    // timeStamp.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyMomentsNewsFeedAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.description = null;
  }
}
