/*
 * Finds the seven views of a visitor row inside a root view and assigns them to a
 * VisitorsAdapter.MyViewHolder, then nulls them again in unbind. Each lookup requires the id to
 * exist with a view of the named class. unbind can run only once, since it drops the holder
 * reference first and throws when it is called again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class VisitorsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeat call is detected.
   */
  private VisitorsAdapter.MyViewHolder target;

  @UiThread
  public VisitorsAdapter$MyViewHolder_ViewBinding(VisitorsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The profileimg field reads from iv_profile_image. A missing id or a wrong view class throws,
    // with the quoted field name in the message.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    // connectBtn is bound as a TextView, so the adapter sets the button's label through setText.
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
    // The premium badge field maps to the premium_profile_img view.
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.txtPlace = null;
    target.clearBtn = null;
    target.connectBtn = null;
    target.premiumProfileImageView = null;
  }
}
