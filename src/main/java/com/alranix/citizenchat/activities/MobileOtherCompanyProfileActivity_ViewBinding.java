/*
 * Binds the views of MobileOtherCompanyProfileActivity's layout to the activity's fields, wires
 * click listeners that call back into the activity, and undoes both in unbind. The constructor
 * finds each required view by id under the source view, type-checks it and assigns it to the
 * target field. It also keeps a private reference to every view that got a listener, so unbind can
 * detach it. Three views route clicks to followBtnClicked: the friend status icon, the follow text
 * and the optional circle icon. unbind may run only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MobileOtherCompanyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MobileOtherCompanyProfileActivity target;

  /**
   * Each of these View fields is kept only so unbind can remove the click listener set on that
   * view.
   */
  private View companyLogoView;

  private View friendStatusIconView;

  private View shareBtnView;

  private View followView;

  private View backBtnView;

  /**
   * Stays null when the layout has no friend_status_circle_icon, which is why unbind checks it
   * before detaching.
   */
  private View friendStatusCircleIconView;

  public MobileOtherCompanyProfileActivity_ViewBinding(
      MobileOtherCompanyProfileActivity activity) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found by id.
    this(activity, activity.getWindow().getDecorView());
  }

  public MobileOtherCompanyProfileActivity_ViewBinding(
      final MobileOtherCompanyProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name goes into the message. A layout change therefore fails here at
    // bind time, not later as a null field.
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.companyNameTextView, "field 'companyNameTV'", TextView.class);
    target.countryname = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryname'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityName'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_profileLikes, "field 'likesCount'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.imgv_countryCode, "field 'countryCode'", ImageView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profileVisits, "field 'profileVisitCount'", TextView.class);
    // The view is looked up once as a plain View and then cast, because the same instance is
    // needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.imgv_profilepic, "field 'companyLogo' and method 'profileImageclicked'");
    target.companyLogo = Utils.castView(view, R.id.imgv_profilepic, "field 'companyLogo'", CircleImageView.class);
    companyLogoView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, so a quick double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_status_icon, "field 'friendStatusIcon'");
    target.friendStatusIcon = Utils.castView(view, R.id.friend_status_icon, "field 'friendStatusIcon'", ImageView.class);
    friendStatusIconView = view;
    // Tapping the friend status icon runs the same handler as the follow text, so both act as one
    // follow control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonshare, "field 'shareBtn' and method 'onShareClicked'");
    target.shareBtn = Utils.castView(view, R.id.imageButtonshare, "field 'shareBtn'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", ConstraintLayout.class);
    target.companymorebtn = Utils.findRequiredViewAsType(source, R.id.morebtn, "field 'companymorebtn'", ImageView.class);
    target.connections = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'connections'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.connectbtn_msg_constaint = Utils.findRequiredViewAsType(source, R.id.connectbtn_msg, "field 'connectbtn_msg_constaint'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'follow'");
    target.follow = Utils.castView(view, R.id.tv_follow, "field 'follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
      }
    });
    // The back button is stored in no activity field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.back_btn_click, "method 'backBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    // Uses plain findViewById instead of a required lookup because this view is optional. When the
    // layout lacks it, no listener is set and the field stays null.
    view = source.findViewById(R.id.friend_status_circle_icon);
    if (view != null) {
      friendStatusCircleIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.followBtnClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    MobileOtherCompanyProfileActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so the next call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.companyNameTV = null;
    target.countryname = null;
    target.cityName = null;
    target.likesCount = null;
    target.countryCode = null;
    target.profileVisitCount = null;
    target.companyLogo = null;
    target.friendStatusIcon = null;
    target.shareBtn = null;
    target.fab = null;
    target.coordinatorlayout = null;
    target.companymorebtn = null;
    target.connections = null;
    target.tabLayout = null;
    target.connectbtn_msg_constaint = null;
    target.viewPager = null;
    target.follow = null;

    // Detaching the listeners makes the views let go of the anonymous listeners, each of which
    // captures the target activity.
    companyLogoView.setOnClickListener(null);
    companyLogoView = null;
    friendStatusIconView.setOnClickListener(null);
    friendStatusIconView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    followView.setOnClickListener(null);
    followView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    // This null check matches the optional lookup in the constructor.
    if (friendStatusCircleIconView != null) {
      friendStatusCircleIconView.setOnClickListener(null);
      friendStatusCircleIconView = null;
    }
  }
}
