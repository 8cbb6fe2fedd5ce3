/*
 * Binds the views of CompanyShareActivity's layout into its fields and sends share button clicks
 * to shareButtonClicked, and unbind later undoes both. The two-argument constructor looks up each
 * view under the given source root, while the one-argument form uses the activity window's decor
 * view as that root. The share button view is also kept in its own field so that unbind can detach
 * its click listener after the target's fields are cleared.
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

public class CompanyShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which then acts as the marker that bindings are gone.
   */
  private CompanyShareActivity target;

  private View view7f0a0d47;

  public CompanyShareActivity_ViewBinding(CompanyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyShareActivity_ViewBinding(final CompanyShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails straight away if the id is missing from the layout or the view has another
    // type, so the activity never starts with a null field.
    target.profileCardLayout = Utils.findRequiredViewAsType(source, R.id.profile_share_layout, "field 'profileCardLayout'", ConstraintLayout.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityName'", TextView.class);
    target.occupationName = Utils.findRequiredViewAsType(source, R.id.card_occupation, "field 'occupationName'", TextView.class);
    target.connectionsCountTv = Utils.findRequiredViewAsType(source, R.id.connections_tv, "field 'connectionsCountTv'", TextView.class);
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mobileNumberTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.card_profilepic, "field 'profilePic'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'nameTv'", TextView.class);
    target.phoneGroup = Utils.findRequiredViewAsType(source, R.id.phone_group, "field 'phoneGroup'", Group.class);
    target.emailGroup = Utils.findRequiredViewAsType(source, R.id.email_group, "field 'emailGroup'", Group.class);
    // One lookup serves both the shareButton field and the click binding, so both always refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareButton' and method 'shareButtonClicked'");
    target.shareButton = Utils.castView(view, R.id.share_btn, "field 'shareButton'", ImageButton.class);
    view7f0a0d47 = view;
    // The debouncing listener filters out rapid repeat taps, so a burst of taps leads to one
    // shareButtonClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyShareActivity target = this.target;
    // A second unbind call throws here instead of clearing fields twice.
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

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous class.
    view7f0a0d47.setOnClickListener(null);
    view7f0a0d47 = null;
  }
}
