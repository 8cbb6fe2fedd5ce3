/*
 * Connects a ProfileShareActivity to its layout. The constructor looks up twelve required views
 * under a root, stores them in the activity's fields and routes taps on the share button to
 * shareButtonClicked. The share button is also kept here so unbind can detach its listener. unbind
 * may run only once and clears each field it set.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileShareActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeat call is caught.
   */
  private ProfileShareActivity target;

  private View view7f0a0d47;

  @UiThread
  public ProfileShareActivity_ViewBinding(ProfileShareActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileShareActivity_ViewBinding(final ProfileShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, and the quoted text names
    // the field.
    target.profileCardLayout = Utils.findRequiredViewAsType(source, R.id.profile_share_layout, "field 'profileCardLayout'", ConstraintLayout.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityName'", TextView.class);
    target.occupationName = Utils.findRequiredViewAsType(source, R.id.card_occupation, "field 'occupationName'", TextView.class);
    target.connectionsCountTv = Utils.findRequiredViewAsType(source, R.id.connections_tv, "field 'connectionsCountTv'", TextView.class);
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mobileNumberTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.card_profilepic, "field 'profilePic'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'nameTv'", TextView.class);
    target.phoneGroup = Utils.findRequiredViewAsType(source, R.id.phone_group, "field 'phoneGroup'", Group.class);
    target.emailGroup = Utils.findRequiredViewAsType(source, R.id.email_group, "field 'emailGroup'", Group.class);
    // The share button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareButton' and method 'shareButtonClicked'");
    target.shareButton = Utils.castView(view, R.id.share_btn, "field 'shareButton'", ImageButton.class);
    view7f0a0d47 = view;
    // Taps that arrive before the previous tap's re-enable step runs on the main thread are
    // dropped, so a quick double tap starts sharing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButtonClicked();
      }
    });
    target.premiumProfileImg = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileShareActivity target = this.target;
    // Fails on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileCardLayout = null;
    target.cityName = null;
    target.occupationName = null;
    target.connectionsCountTv = null;
    target.mobileNumberTv = null;
    target.emailTv = null;
    target.profilePic = null;
    target.nameTv = null;
    target.phoneGroup = null;
    target.emailGroup = null;
    target.shareButton = null;
    target.premiumProfileImg = null;

    // The listener captures the activity, so removing it stops the button from keeping the
    // activity reachable.
    view7f0a0d47.setOnClickListener(null);
    view7f0a0d47 = null;
  }
}
