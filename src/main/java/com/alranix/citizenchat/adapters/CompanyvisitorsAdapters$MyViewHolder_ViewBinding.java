/*
 * Attaches the six view fields of a CompanyvisitorsAdapters.MyViewHolder to the children of one
 * row view, and later detaches them. The constructor looks up each view by id and type through
 * ButterKnife's Utils. unbind drops the holder reference and then nulls every field, and it can
 * succeed only once per binding object.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyvisitorsAdapters$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyvisitorsAdapters.MyViewHolder target;

  public CompanyvisitorsAdapters$MyViewHolder_ViewBinding(CompanyvisitorsAdapters.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when source has no view with that id or the
    // view is not of the given class. Every one of these six ids therefore has to exist in the row
    // layout.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyvisitorsAdapters.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.txtPlace = null;
    target.clearBtn = null;
    target.premiumProfileImageView = null;
  }
}
