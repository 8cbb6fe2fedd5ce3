/*
 * Binds the widgets of a user-profile settings screen to fields of the fragment passed in, and
 * sends their clicks to that fragment's handler methods. The constructor looks up each view by
 * resource id inside the given root view, casts it where the fragment keeps a typed field, and
 * wraps each click in a debouncing listener that calls one fragment method. Several views share a
 * handler: for example, the offers text and the offers image both call OnOffersClicked. Every
 * clickable view is also kept in a field of this object, so that unbind, which may run only once,
 * can null the fragment's view fields and remove each listener attached here.
 */
package com.alranix.citizenchat.fragments;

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
import com.zcw.togglebutton.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butterknife's Unbinder contract. Between construction and unbind it holds the
 * fragment plus every view that received a click listener.
 */
public class UserProfileSettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and whose handlers are called. unbind sets it to null,
   * and a second unbind detects that and throws.
   */
  private UserProfileSettingsFragment target;

  /**
   * Each View field from here down holds one view that got a click listener in the constructor,
   * kept only so unbind can detach it. Views that only fill a fragment field, such as the username
   * text or the groups, are not stored here because unbind just nulls the fragment field.
   */
  private View profileImageView;

  private View productsLayoutView;

  private View relationshipToggleView;

  private View onlineStatusToggleView;

  private View workAvailabilityToggleView;

  private View jobLookingToggleView;

  private View financeStatusToggleView;

  private View businessStatusToggleView;

  private View productSellingToggleView;

  /**
   * Holds R.id.editImage, which fills the editProfile field and calls editProfile(). Keep it apart
   * from editImgView below, which holds R.id.edit_img and calls ProfileEditPage().
   */
  private View editImageView;

  private View offersTxtView;

  private View offersImgView;

  private View giftsTxtView;

  private View giftsImgView;

  private View giftsNewImgView;

  private View tutorsImgView;

  private View tutorsTxtView;

  private View referAppTxtView;

  private View referImgView;

  private View privacyPolicyTxtView;

  private View privacyImgView;

  private View faqsTxtView;

  private View rateAppTxtView;

  private View ratingImgView;

  private View viewProfileBtnView;

  private View myProfileSidenavView;

  private View editImgView;

  private View settingsTxtView;

  private View settingsImgView;

  private View preferencesImgView;

  private View relationTxtView;

  private View relationImgView;

  private View redeemLayoutView;

  /**
   * source is the root view searched for every id. Each required lookup throws if its id is
   * missing, and the description string names the field or method in that error. A failure stops
   * the constructor midway, leaving the fragment fields assigned before it set and the rest
   * untouched.
   */
  public UserProfileSettingsFragment_ViewBinding(final UserProfileSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps here because the same view both fills a typed
    // field and gets a listener. castView fails if the view found under iv_profile_image is not a
    // CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_profile_image, "field 'profileimage' and method 'onprofileclicked'");
    target.profileimage = Utils.castView(view, R.id.iv_profile_image, "field 'profileimage'", CircleImageView.class);
    profileImageView = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending. Its flag is shared by all such listeners, so two fast taps on
    // different views here run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onprofileclicked();
      }
    });
    // For views with no click handler, lookup and cast are combined in one call, and nothing is
    // kept in this object.
    target.username = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    // pointsTv is filled from R.id.redeem_txt. The clickable container around it,
    // R.id.redeem_layout, is bound last and calls redeemClicked().
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.redeem_txt, "field 'pointsTv'", TextView.class);
    // These three fields are ConstraintLayout Group objects, not single visible views.
    target.offersGroup = Utils.findRequiredViewAsType(source, R.id.offers_group, "field 'offersGroup'", Group.class);
    target.relationGroup = Utils.findRequiredViewAsType(source, R.id.relation_group, "field 'relationGroup'", Group.class);
    target.giftCornerGroup = Utils.findRequiredViewAsType(source, R.id.gift_corner_group, "field 'giftCornerGroup'", Group.class);
    // The products container is a ConstraintLayout. It both fills productsLayout and calls
    // onProductsClicked().
    view = Utils.findRequiredView(source, R.id.products_layout, "field 'productsLayout' and method 'onProductsClicked'");
    target.productsLayout = Utils.castView(view, R.id.products_layout, "field 'productsLayout'", ConstraintLayout.class);
    productsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductsClicked();
      }
    });
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profile_background, "field 'profileBackground'", ImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
    // The handler gets no arguments, so whatever it needs about the toggle must be read through
    // target.relationshipToggleBtn. The same pattern holds for each toggle below.
    view = Utils.findRequiredView(source, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn' and method 'relationstatus'");
    target.relationshipToggleBtn = Utils.castView(view, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn'", ToggleButton.class);
    relationshipToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relationstatus();
      }
    });
    // Clicks on the online-status toggle call preferences(). No method named for online status is
    // involved.
    view = Utils.findRequiredView(source, R.id.tb_onlinestatus, "field 'onlineStatusToggleBtn' and method 'preferences'");
    target.onlineStatusToggleBtn = Utils.castView(view, R.id.tb_onlinestatus, "field 'onlineStatusToggleBtn'", ToggleButton.class);
    onlineStatusToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preferences();
      }
    });
    // The work-availability toggle calls availabilitytoWork(). Its layout container and marker
    // view are bound separately below as work_status_constraint and work_status_view.
    view = Utils.findRequiredView(source, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn' and method 'availabilitytoWork'");
    target.workAvailabilityToggleBtn = Utils.castView(view, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn'", ToggleButton.class);
    workAvailabilityToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.availabilitytoWork();
      }
    });
    // The job-looking toggle calls lokkingJob(). Its container and marker view are
    // lookingJob_status_constraint and lookingjob_status_view below.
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
    // The product-selling toggle calls setProductStatus(). This is a different method from
    // onProductsClicked(), which the products container calls.
    view = Utils.findRequiredView(source, R.id.tb_product_selling, "field 'productSellingToggleBtn' and method 'setProductStatus'");
    target.productSellingToggleBtn = Utils.castView(view, R.id.tb_product_selling, "field 'productSellingToggleBtn'", ToggleButton.class);
    productSellingToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setProductStatus();
      }
    });
    target.navlayout = Utils.findRequiredViewAsType(source, R.id.navlayout, "field 'navlayout'", ConstraintLayout.class);
    target.lookingJob_status_constraint = Utils.findRequiredViewAsType(source, R.id.lookingJob_status_constraint, "field 'lookingJob_status_constraint'", ConstraintLayout.class);
    target.work_status_constraint = Utils.findRequiredViewAsType(source, R.id.work_status_constraint, "field 'work_status_constraint'", ConstraintLayout.class);
    // These two are found without a type check, so they come back as plain View rather than a
    // widget subclass.
    target.work_status_view = Utils.findRequiredView(source, R.id.work_status_view, "field 'work_status_view'");
    target.lookingjob_status_view = Utils.findRequiredView(source, R.id.lookingjob_status_view, "field 'lookingjob_status_view'");
    // The image button both fills editProfile and calls a fragment method that has the same name.
    view = Utils.findRequiredView(source, R.id.editImage, "field 'editProfile' and method 'editProfile'");
    target.editProfile = Utils.castView(view, R.id.editImage, "field 'editProfile'", ImageButton.class);
    editImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    // From here to the end of the constructor, views only get a click handler and fill no fragment
    // field. That is why each description string names just a method.
    view = Utils.findRequiredView(source, R.id.offers_txt, "method 'OnOffersClicked'");
    offersTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOffersClicked();
      }
    });
    // This is a second entry point to OnOffersClicked(). Tapping the text or the image gives the
    // same result.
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
    // gifts_txt, gifts_img and gifts_new_img all call onGiftCornerClicked(). Changing that handler
    // affects all three.
    view = Utils.findRequiredView(source, R.id.gifts_new_img, "method 'onGiftCornerClicked'");
    giftsNewImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftCornerClicked();
      }
    });
    // The tutor image and text share onTutorCornerClicked(). Note that here the image is bound
    // before the text.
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
    // The referral text and image share refertheAppTxtClicked(), despite the method's "Txt" name.
    view = Utils.findRequiredView(source, R.id.refertheAppTxt, "method 'refertheAppTxtClicked'");
    referAppTxtView = view;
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
    // The privacy text and image share privacypolicyTxtClicked().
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
    // The FAQ entry is the only one in this group bound through its text alone, with no matching
    // image.
    view = Utils.findRequiredView(source, R.id.FAQsTxt, "method 'FAQsTxtClicked'");
    faqsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FAQsTxtClicked();
      }
    });
    // The rate text and rating image share rate_the_appTxtClicked().
    view = Utils.findRequiredView(source, R.id.rate_the_appTxt, "method 'rate_the_appTxtClicked'");
    rateAppTxtView = view;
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
    // viewprofileBtn calls viewProfileEditPage(). The side-nav entry and edit_img below call a
    // different method, ProfileEditPage().
    view = Utils.findRequiredView(source, R.id.viewprofileBtn, "method 'viewProfileEditPage'");
    viewProfileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewProfileEditPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_sidenav, "method 'ProfileEditPage'");
    myProfileSidenavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ProfileEditPage();
      }
    });
    // R.id.edit_img goes to ProfileEditPage(), while R.id.editImage above goes to editProfile().
    // These are two ids with two handlers.
    view = Utils.findRequiredView(source, R.id.edit_img, "method 'ProfileEditPage'");
    editImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ProfileEditPage();
      }
    });
    // tv_settings, settings_img and preferences_new_img all call MySettings(). The online-status
    // toggle's preferences() handler is a separate method.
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
    preferencesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MySettings();
      }
    });
    // The relation text and image call relationshipclicked(). The relationship toggle uses
    // relationstatus() instead.
    view = Utils.findRequiredView(source, R.id.tv_relation, "method 'relationshipclicked'");
    relationTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relationshipclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_img, "method 'relationshipclicked'");
    relationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relationshipclicked();
      }
    });
    // This is the last binding. Any view bound after this point also needs a matching pair of
    // lines in unbind, or its listener stays attached.
    view = Utils.findRequiredView(source, R.id.redeem_layout, "method 'redeemClicked'");
    redeemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redeemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileSettingsFragment target = this.target;
    // The constructor always stores a target it has already dereferenced, so a null target here
    // only means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned, 24 in all, so the fragment stops
    // holding views once they are unbound. A field added in the constructor needs a matching line
    // here.
    target.profileimage = null;
    target.username = null;
    target.occTxt = null;
    target.pointsTv = null;
    target.offersGroup = null;
    target.relationGroup = null;
    target.giftCornerGroup = null;
    target.productsLayout = null;
    target.premiumProfileImageView = null;
    target.profileBackground = null;
    target.relationstatusicon = null;
    target.relationshipToggleBtn = null;
    target.onlineStatusToggleBtn = null;
    target.workAvailabilityToggleBtn = null;
    target.jobLookingToggleBtn = null;
    target.financeStatusToggleBtn = null;
    target.businessStatusToggleBtn = null;
    target.productSellingToggleBtn = null;
    target.navlayout = null;
    target.lookingJob_status_constraint = null;
    target.work_status_constraint = null;
    target.work_status_view = null;
    target.lookingjob_status_view = null;
    target.editProfile = null;

    // Each of the 33 stored views has its listener removed and its reference dropped. A stored
    // field that was never assigned in the constructor would throw a NullPointerException here, so
    // every view field needs both a constructor assignment and an entry in this list.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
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
    productSellingToggleView.setOnClickListener(null);
    productSellingToggleView = null;
    editImageView.setOnClickListener(null);
    editImageView = null;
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
    referAppTxtView.setOnClickListener(null);
    referAppTxtView = null;
    referImgView.setOnClickListener(null);
    referImgView = null;
    privacyPolicyTxtView.setOnClickListener(null);
    privacyPolicyTxtView = null;
    privacyImgView.setOnClickListener(null);
    privacyImgView = null;
    faqsTxtView.setOnClickListener(null);
    faqsTxtView = null;
    rateAppTxtView.setOnClickListener(null);
    rateAppTxtView = null;
    ratingImgView.setOnClickListener(null);
    ratingImgView = null;
    viewProfileBtnView.setOnClickListener(null);
    viewProfileBtnView = null;
    myProfileSidenavView.setOnClickListener(null);
    myProfileSidenavView = null;
    editImgView.setOnClickListener(null);
    editImgView = null;
    settingsTxtView.setOnClickListener(null);
    settingsTxtView = null;
    settingsImgView.setOnClickListener(null);
    settingsImgView = null;
    preferencesImgView.setOnClickListener(null);
    preferencesImgView = null;
    relationTxtView.setOnClickListener(null);
    relationTxtView = null;
    relationImgView.setOnClickListener(null);
    relationImgView = null;
    // The redeem container is cleared last, matching its position as the final binding in the
    // constructor.
    redeemLayoutView.setOnClickListener(null);
    redeemLayoutView = null;
  }
}
