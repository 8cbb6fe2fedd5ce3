/*
 * Connects a fragment's layout to the fragment object using the Butter Knife library. The
 * constructor looks up each view by resource id inside the root view `source`. It stores some
 * views in fields of the fragment and attaches click listeners that call handler methods on that
 * fragment. Every view that gets a listener is also kept in a field here, so that `unbind` can
 * detach the listener later. `unbind` must be called at most once. It clears the fragment's view
 * fields and every listener, and after that this object holds no views.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * Several layout ids route to the same fragment method, for example an icon and its caption. Each
 * such view still gets its own listener and its own field.
 */
public class MobileOtherOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`. A null value marks the binding as already
   * released, and `unbind` refuses to run twice because of it.
   */
  private MobileOtherOptionsFragment target;

  /**
   * This view is also stored in `target.productsLayout`, but that field is nulled at the start of
   * `unbind`. Keeping a separate copy here lets `unbind` still reach the view to remove its
   * listener.
   */
  private View productsLayoutView;

  /**
   * This field and the five after it hold the `ToggleButton`s whose clicks go to the fragment's
   * status handlers. Like `productsLayoutView`, each one is also stored in a fragment field.
   */
  private View relationshipToggleView;

  private View onlineStatusToggleView;

  private View workAvailabilityToggleView;

  private View jobLookingToggleView;

  private View financeStatusToggleView;

  private View businessStatusToggleView;

  /**
   * This view has no field on the fragment. This reference is the only one `unbind` can use to
   * detach its listener, so it must not be dropped before then.
   */
  private View offersTxtView;

  private View offersImgView;

  private View giftsTxtView;

  private View giftsImgView;

  /**
   * This is the third view routed to `onGiftCornerClicked`, after the caption and the icon.
   */
  private View giftsNewImgView;

  private View tutorsImgView;

  private View tutorsTxtView;

  private View referTheAppTxtView;

  private View referImgView;

  private View privacyPolicyTxtView;

  private View privacyImgView;

  private View faqsTxtView;

  private View rateTheAppTxtView;

  private View ratingImgView;

  private View settingsTxtView;

  private View settingsImgView;

  /**
   * This view's clicks go to `MySettings`, the same handler as the settings caption and icon, not
   * to a separate preferences method.
   */
  private View preferencesNewImgView;

  private View redeemLayoutView;

  /**
   * The sign-out row, its button and its icon each call a different fragment method:
   * `signoutlayoutClicked`, `signoutClicked` and `signouticonClicked`.
   */
  private View cnBtnSignoutLayoutView;

  private View btnSignoutView;

  private View signoutIconView;

  /**
   * Binding happens in a fixed order. If any required id is missing or has the wrong type, an
   * exception stops the constructor partway through. In that case the fields assigned before the
   * failure stay set, and no `Unbinder` is returned that could clear them.
   */
  public MobileOtherOptionsFragment_ViewBinding(MobileOtherOptionsFragment target, View source) {
    this.target = target;

    // This local is reused for every view that gets a listener. It is copied into its dedicated
    // field before the next lookup overwrites it.
    View view;
    // These three `Group`s are bound for the fragment's own use and get no listener.
    // `findRequiredViewAsType` fails when the id is absent or the view is not a `Group`. The
    // quoted text only names the field in that failure message.
    target.offersGroup = Utils.findRequiredViewAsType(source, R.id.offers_group, "field 'offersGroup'", Group.class);
    target.relationGroup = Utils.findRequiredViewAsType(source, R.id.relation_group, "field 'relationGroup'", Group.class);
    target.giftCornerGroup = Utils.findRequiredViewAsType(source, R.id.gift_corner_group, "field 'giftCornerGroup'", Group.class);
    // The description names both the field and the handler method, so a missing `products_layout`
    // produces an error that mentions both places that depend on it.
    view = Utils.findRequiredView(source, R.id.products_layout, "field 'productsLayout' and method 'onProductsClicked'");
    // The view is fetched once and then cast, so the same instance becomes the fragment field, the
    // saved field and the listener's owner.
    target.productsLayout = Utils.castView(view, R.id.products_layout, "field 'productsLayout'", ConstraintLayout.class);
    productsLayoutView = view;
    // The anonymous listener captures the constructor parameter `target`, not `this.target`. It
    // therefore keeps the fragment reachable until `unbind` removes the listener from the view.
    // `DebouncingOnClickListener` filters rapid repeat clicks before `doClick` runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductsClicked();
      }
    });
    // A click on the toggle calls `relationstatus` with no arguments. Whatever the handler does
    // with the toggle's state, it reads through `target.relationshipToggleBtn`.
    view = Utils.findRequiredView(source, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn' and method 'relationstatus'");
    target.relationshipToggleBtn = Utils.castView(view, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn'", ToggleButton.class);
    relationshipToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relationstatus();
      }
    });
    // The online-status toggle is wired to `preferences`, not to a method named after online
    // status.
    view = Utils.findRequiredView(source, R.id.tb_onlinestatus, "field 'onlineStatusToggleBtn' and method 'preferences'");
    target.onlineStatusToggleBtn = Utils.castView(view, R.id.tb_onlinestatus, "field 'onlineStatusToggleBtn'", ToggleButton.class);
    onlineStatusToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn' and method 'availabilitytoWork'");
    target.workAvailabilityToggleBtn = Utils.castView(view, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn'", ToggleButton.class);
    workAvailabilityToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.availabilitytoWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_jobLookingStatus, "field 'jobLookingToggleBtn' and method 'lokkingJob'");
    target.jobLookingToggleBtn = Utils.castView(view, R.id.tb_jobLookingStatus, "field 'jobLookingToggleBtn'", ToggleButton.class);
    jobLookingToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lokkingJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_financeStatus, "field 'financeStatusToggleBtn' and method 'financeStatus'");
    target.financeStatusToggleBtn = Utils.castView(view, R.id.tb_financeStatus, "field 'financeStatusToggleBtn'", ToggleButton.class);
    financeStatusToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.financeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_businessStatus, "field 'businessStatusToggleBtn' and method 'setbusinessStatus'");
    target.businessStatusToggleBtn = Utils.castView(view, R.id.tb_businessStatus, "field 'businessStatusToggleBtn'", ToggleButton.class);
    businessStatusToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setbusinessStatus();
      }
    });
    // These containers and plain views are bound without listeners, so `unbind` only needs to null
    // the fragment fields for them.
    target.settingsOtheroptionsfragment = Utils.findRequiredViewAsType(source, R.id.settingsOtheroptionsfragment, "field 'settingsOtheroptionsfragment'", ConstraintLayout.class);
    target.lookingJob_status_constraint = Utils.findRequiredViewAsType(source, R.id.lookingJob_status_constraint, "field 'lookingJob_status_constraint'", ConstraintLayout.class);
    target.work_status_constraint = Utils.findRequiredViewAsType(source, R.id.work_status_constraint, "field 'work_status_constraint'", ConstraintLayout.class);
    // `findRequiredView` is used without a type check here, so the field receives the view as a
    // plain `View`.
    target.work_status_view = Utils.findRequiredView(source, R.id.work_status_view, "field 'work_status_view'");
    target.lookingjob_status_view = Utils.findRequiredView(source, R.id.lookingjob_status_view, "field 'lookingjob_status_view'");
    // The points text comes from `redeem_txt`. Its enclosing `redeem_layout` is bound further down
    // to `redeemClicked`, so tapping the points area goes through that handler.
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.redeem_txt, "field 'pointsTv'", TextView.class);
    // From here on, each view is bound only for its click. The fragment gets no field for it, and
    // the error text names only the method.
    view = Utils.findRequiredView(source, R.id.offers_txt, "method 'OnOffersClicked'");
    offersTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOffersClicked();
      }
    });
    // The offers caption and icon share `OnOffersClicked`, so both lead to the same result.
    view = Utils.findRequiredView(source, R.id.offers_img, "method 'OnOffersClicked'");
    offersImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOffersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gifts_txt, "method 'onGiftCornerClicked'");
    giftsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftCornerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gifts_img, "method 'onGiftCornerClicked'");
    giftsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftCornerClicked();
      }
    });
    // Three views, including this one, route to `onGiftCornerClicked`.
    view = Utils.findRequiredView(source, R.id.gifts_new_img, "method 'onGiftCornerClicked'");
    giftsNewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftCornerClicked();
      }
    });
    // The tutors icon is bound before the caption, and both call `onTutorCornerClicked`.
    view = Utils.findRequiredView(source, R.id.tutors_img, "method 'onTutorCornerClicked'");
    tutorsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTutorCornerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutors_txt, "method 'onTutorCornerClicked'");
    tutorsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTutorCornerClicked();
      }
    });
    // The refer caption and icon share `refertheAppTxtClicked`. The privacy and rating pairs below
    // follow the same pattern.
    view = Utils.findRequiredView(source, R.id.refertheAppTxt, "method 'refertheAppTxtClicked'");
    referTheAppTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refertheAppTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_img, "method 'refertheAppTxtClicked'");
    referImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refertheAppTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacypolicyTxt, "method 'privacypolicyTxtClicked'");
    privacyPolicyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacypolicyTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_img, "method 'privacypolicyTxtClicked'");
    privacyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacypolicyTxtClicked();
      }
    });
    // The FAQ entry is the only one in this list with a caption listener and no matching icon.
    view = Utils.findRequiredView(source, R.id.FAQsTxt, "method 'FAQsTxtClicked'");
    faqsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FAQsTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_the_appTxt, "method 'rate_the_appTxtClicked'");
    rateTheAppTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rate_the_appTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_img, "method 'rate_the_appTxtClicked'");
    ratingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rate_the_appTxtClicked();
      }
    });
    // The settings caption, the settings icon and `preferences_new_img` all call `MySettings`.
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'MySettings'");
    settingsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MySettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_img, "method 'MySettings'");
    settingsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MySettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences_new_img, "method 'MySettings'");
    preferencesNewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MySettings();
      }
    });
    // The whole redeem layout is the click target, which covers the points text bound earlier.
    view = Utils.findRequiredView(source, R.id.redeem_layout, "method 'redeemClicked'");
    redeemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemClicked();
      }
    });
    // The sign-out layout, button and icon each get their own method. A tap on the inner button
    // may reach only the button's handler, depending on how touch events are dispatched within the
    // layout.
    view = Utils.findRequiredView(source, R.id.cn_btn_signoutLayout, "method 'signoutlayoutClicked'");
    cnBtnSignoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signoutlayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signout, "method 'signoutClicked'");
    btnSignoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signout_icon, "method 'signouticonClicked'");
    signoutIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signouticonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading `this.target` into a local lets the fields be cleared through it after `this.target`
    // itself has been nulled.
    MobileOtherOptionsFragment target = this.target;
    // A second call finds `target` already null and throws, so a double release shows up as an
    // error instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `this.target` is nulled first so that the guard above trips on any later call.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views after their layout
    // is gone. Any fragment code that reads these fields afterwards sees null.
    target.offersGroup = null;
    target.relationGroup = null;
    target.giftCornerGroup = null;
    target.productsLayout = null;
    target.relationshipToggleBtn = null;
    target.onlineStatusToggleBtn = null;
    target.workAvailabilityToggleBtn = null;
    target.jobLookingToggleBtn = null;
    target.financeStatusToggleBtn = null;
    target.businessStatusToggleBtn = null;
    target.settingsOtheroptionsfragment = null;
    target.lookingJob_status_constraint = null;
    target.work_status_constraint = null;
    target.work_status_view = null;
    target.lookingjob_status_view = null;
    target.pointsTv = null;

    // Each listener is detached before its field is cleared, because the listener captures the
    // fragment. This order relies on every saved field being non-null, which holds only after a
    // complete constructor and before any earlier `unbind`.
    productsLayoutView.setOnClickListener(null);
    productsLayoutView = null;
    relationshipToggleView.setOnClickListener(null);
    relationshipToggleView = null;
    onlineStatusToggleView.setOnClickListener(null);
    onlineStatusToggleView = null;
    workAvailabilityToggleView.setOnClickListener(null);
    workAvailabilityToggleView = null;
    jobLookingToggleView.setOnClickListener(null);
    jobLookingToggleView = null;
    financeStatusToggleView.setOnClickListener(null);
    financeStatusToggleView = null;
    businessStatusToggleView.setOnClickListener(null);
    businessStatusToggleView = null;
    offersTxtView.setOnClickListener(null);
    offersTxtView = null;
    offersImgView.setOnClickListener(null);
    offersImgView = null;
    giftsTxtView.setOnClickListener(null);
    giftsTxtView = null;
    giftsImgView.setOnClickListener(null);
    giftsImgView = null;
    giftsNewImgView.setOnClickListener(null);
    giftsNewImgView = null;
    tutorsImgView.setOnClickListener(null);
    tutorsImgView = null;
    tutorsTxtView.setOnClickListener(null);
    tutorsTxtView = null;
    referTheAppTxtView.setOnClickListener(null);
    referTheAppTxtView = null;
    referImgView.setOnClickListener(null);
    referImgView = null;
    privacyPolicyTxtView.setOnClickListener(null);
    privacyPolicyTxtView = null;
    privacyImgView.setOnClickListener(null);
    privacyImgView = null;
    faqsTxtView.setOnClickListener(null);
    faqsTxtView = null;
    rateTheAppTxtView.setOnClickListener(null);
    rateTheAppTxtView = null;
    ratingImgView.setOnClickListener(null);
    ratingImgView = null;
    settingsTxtView.setOnClickListener(null);
    settingsTxtView = null;
    settingsImgView.setOnClickListener(null);
    settingsImgView = null;
    preferencesNewImgView.setOnClickListener(null);
    preferencesNewImgView = null;
    redeemLayoutView.setOnClickListener(null);
    redeemLayoutView = null;
    cnBtnSignoutLayoutView.setOnClickListener(null);
    cnBtnSignoutLayoutView = null;
    btnSignoutView.setOnClickListener(null);
    btnSignoutView = null;
    // Clearing the last saved view leaves this binding with no reference to either the fragment or
    // its views.
    signoutIconView.setOnClickListener(null);
    signoutIconView = null;
  }
}
