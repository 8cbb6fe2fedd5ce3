/*
 * Binds MobileMainProfileTabFragment's profile fields to views in its inflated layout, and routes
 * clicks and user-ID edits on those views to the fragment's handler methods. The constructor looks
 * up each required view by id and casts it to the field's type. For interactive views it attaches
 * a DebouncingOnClickListener, or for the user-ID field a TextWatcher, that calls a fragment
 * method. Every view that gets a listener is also kept in a field of this class, so unbind can
 * remove the listener later. unbind nulls every bound field on the fragment and detaches every
 * listener, and works only once.
 */
package com.alranix.citizenchat.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class MobileMainProfileTabFragment_ViewBinding implements Unbinder {
  private MobileMainProfileTabFragment target;

  /**
   * Each view field in this class holds a view that received a listener in the constructor. unbind
   * uses these references to detach the listeners.
   */
  private View view7f0a02cf;

  private View view7f0a02db;

  private View view7f0a0786;

  private View view7f0a001e;

  private View view7f0a0e3e;

  private View view7f0a0e3a;

  private View view7f0a0e43;

  private View view7f0a0e36;

  private View view7f0a0e33;

  private View view7f0a0e2f;

  private View view7f0a0e3c;

  private View view7f0a0598;

  /**
   * Kept so unbind can pass this same watcher instance to removeTextChangedListener, which removes
   * a watcher only by identity.
   */
  private TextWatcher view7f0a0598TextWatcher;

  private View view7f0a0795;

  private View view7f0a109d;

  private View view7f0a02dc;

  private View view7f0a02c8;

  private View view7f0a02c2;

  private View view7f0a02de;

  private View view7f0a0cc1;

  public MobileMainProfileTabFragment_ViewBinding(final MobileMainProfileTabFragment target,
      View source) {
    // Stored before any lookup; unbind later treats a null target as already unbound.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // stated class. The quoted text names the field in that error, so a layout change fails here
    // at bind time rather than later in the fragment.
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.et_profilenameedit, "field 'usernameTxt'", EditText.class);
    target.mobilenotxt = Utils.findRequiredViewAsType(source, R.id.et_mobileedit, "field 'mobilenotxt'", TextView.class);
    target.contryTxt = Utils.findRequiredViewAsType(source, R.id.et_country_residence, "field 'contryTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.et_city_residence, "field 'cityTxt'", TextView.class);
    target.nationalityTxt = Utils.findRequiredViewAsType(source, R.id.et_nationality_residence, "field 'nationalityTxt'", TextView.class);
    target.occupationTxt = Utils.findRequiredViewAsType(source, R.id.et_occupation_residence, "field 'occupationTxt'", TextView.class);
    target.ageTxt = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'ageTxt'", EditText.class);
    target.et_emailedit = Utils.findRequiredViewAsType(source, R.id.et_emailedit, "field 'et_emailedit'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView, then
    // cast with castView. The same reference serves the field, the listener and the unbind
    // bookkeeping.
    view = Utils.findRequiredView(source, R.id.cn_female, "field 'femalecn_layout' and method 'femaleClicked'");
    target.femalecn_layout = Utils.castView(view, R.id.cn_female, "field 'femalecn_layout'", ConstraintLayout.class);
    view7f0a02cf = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its reset has been
    // posted to the main thread, so a fast double tap calls femaleClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_male, "field 'malecn_layout' and method 'maleClicked'");
    target.malecn_layout = Utils.castView(view, R.id.cn_male, "field 'malecn_layout'", ConstraintLayout.class);
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleClicked();
      }
    });
    target.maletxt = Utils.findRequiredViewAsType(source, R.id.male, "field 'maletxt'", TextView.class);
    target.femaletxt = Utils.findRequiredViewAsType(source, R.id.female, "field 'femaletxt'", TextView.class);
    target.mainprofile_scrollView = Utils.findRequiredViewAsType(source, R.id.mainprofile_scrollView, "field 'mainprofile_scrollView'", ScrollView.class);
    // The camera icon and the profile image below both call addWorkGalleryImageLabel, but each has
    // its own listener and its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'img_camera' and method 'addWorkGalleryImageLabel'");
    target.img_camera = Utils.castView(view, R.id.img_camera, "field 'img_camera'", ImageView.class);
    view7f0a0786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkGalleryImageLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.Im_image_profile, "field 'profileImg' and method 'addWorkGalleryImageLabel'");
    target.profileImg = Utils.castView(view, R.id.Im_image_profile, "field 'profileImg'", CircleImageView.class);
    view7f0a001e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkGalleryImageLabel();
      }
    });
    target.profileProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'profileProgressBar'", RingProgressBar.class);
    // For the toggle buttons the binding listens for plain clicks on the view, not for a
    // toggle-specific callback. The handler methods such as relationstatus receive no argument
    // describing the new state.
    view = Utils.findRequiredView(source, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn' and method 'relationstatus'");
    target.relationshipToggleBtn = Utils.castView(view, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn'", ToggleButton.class);
    view7f0a0e3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relationstatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_onlinestatus, "field 'onlineStatusToggleBtn' and method 'preferences'");
    target.onlineStatusToggleBtn = Utils.castView(view, R.id.tb_onlinestatus, "field 'onlineStatusToggleBtn'", ToggleButton.class);
    view7f0a0e3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn' and method 'availabilitytoWork'");
    target.workAvailabilityToggleBtn = Utils.castView(view, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn'", ToggleButton.class);
    view7f0a0e43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.availabilitytoWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_jobLookingStatus, "field 'jobLookingToggleBtn' and method 'lokkingJob'");
    target.jobLookingToggleBtn = Utils.castView(view, R.id.tb_jobLookingStatus, "field 'jobLookingToggleBtn'", ToggleButton.class);
    view7f0a0e36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lokkingJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_financeStatus, "field 'financeStatusToggleBtn' and method 'financeStatus'");
    target.financeStatusToggleBtn = Utils.castView(view, R.id.tb_financeStatus, "field 'financeStatusToggleBtn'", ToggleButton.class);
    view7f0a0e33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.financeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_businessStatus, "field 'businessStatusToggleBtn' and method 'setbusinessStatus'");
    target.businessStatusToggleBtn = Utils.castView(view, R.id.tb_businessStatus, "field 'businessStatusToggleBtn'", ToggleButton.class);
    view7f0a0e2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbusinessStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_product_selling, "field 'productSellingToggleBtn' and method 'setSetProductSellingStaus'");
    target.productSellingToggleBtn = Utils.castView(view, R.id.tb_product_selling, "field 'productSellingToggleBtn'", ToggleButton.class);
    view7f0a0e3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSetProductSellingStaus();
      }
    });
    // The user-ID field is the only view watched for text changes instead of clicks.
    view = Utils.findRequiredView(source, R.id.et_userIDedit, "field 'userIDtxt' and method 'onuserIDChecking'");
    target.userIDtxt = Utils.castView(view, R.id.et_userIDedit, "field 'userIDtxt'", EditText.class);
    view7f0a0598 = view;
    view7f0a0598TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onuserIDChecking();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0598TextWatcher);
    target.IDavailable = Utils.findRequiredViewAsType(source, R.id.tv_IDavailable, "field 'IDavailable'", TextView.class);
    target.IDNotavailaible = Utils.findRequiredViewAsType(source, R.id.tv_IDNotavailaible, "field 'IDNotavailaible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_info, "field 'img_info' and method 'onInfoClicked'");
    target.img_info = Utils.castView(view, R.id.img_info, "field 'img_info'", ImageView.class);
    view7f0a0795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    target.suggestedUserid = Utils.findRequiredViewAsType(source, R.id.tv_suggestedUserid, "field 'suggestedUserid'", TextView.class);
    // Views bound only for a method get no fragment field, and are stored here solely so their
    // listeners can be detached.
    view = Utils.findRequiredView(source, R.id.tv_selecttheme, "method 'onThemesClicked'");
    view7f0a109d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThemesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_nationality, "method 'selectNationality'");
    view7f0a02dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNationality();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_countryofresidence, "method 'selectCountry'");
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_cityofresidence, "method 'selectCity'");
    view7f0a02c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_occupation, "method 'selectOccupation'");
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOccupation();
      }
    });
    // The save button calls onSavemainProfiledata through the same debouncing listener type as the
    // other click targets.
    view = Utils.findRequiredView(source, R.id.savechanges_mainprofile, "method 'onSavemainProfiledata'");
    view7f0a0cc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavemainProfiledata();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled, so a second call
    // throws at the check below.
    MobileMainProfileTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding references to this layout's views after
    // unbinding.
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.usernameTxt = null;
    target.mobilenotxt = null;
    target.contryTxt = null;
    target.cityTxt = null;
    target.nationalityTxt = null;
    target.occupationTxt = null;
    target.ageTxt = null;
    target.et_emailedit = null;
    target.femalecn_layout = null;
    target.malecn_layout = null;
    target.maletxt = null;
    target.femaletxt = null;
    target.mainprofile_scrollView = null;
    target.img_camera = null;
    target.profileImg = null;
    target.profileProgressBar = null;
    target.relationshipToggleBtn = null;
    target.onlineStatusToggleBtn = null;
    target.workAvailabilityToggleBtn = null;
    target.jobLookingToggleBtn = null;
    target.financeStatusToggleBtn = null;
    target.businessStatusToggleBtn = null;
    target.productSellingToggleBtn = null;
    target.userIDtxt = null;
    target.IDavailable = null;
    target.IDNotavailaible = null;
    target.img_info = null;
    target.suggestedUserid = null;

    // Each listener is cleared before its reference is dropped, because once the field is null the
    // view can no longer be reached to detach it.
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
    view7f0a0786.setOnClickListener(null);
    view7f0a0786 = null;
    view7f0a001e.setOnClickListener(null);
    view7f0a001e = null;
    view7f0a0e3e.setOnClickListener(null);
    view7f0a0e3e = null;
    view7f0a0e3a.setOnClickListener(null);
    view7f0a0e3a = null;
    view7f0a0e43.setOnClickListener(null);
    view7f0a0e43 = null;
    view7f0a0e36.setOnClickListener(null);
    view7f0a0e36 = null;
    view7f0a0e33.setOnClickListener(null);
    view7f0a0e33 = null;
    view7f0a0e2f.setOnClickListener(null);
    view7f0a0e2f = null;
    view7f0a0e3c.setOnClickListener(null);
    view7f0a0e3c = null;
    ((TextView) view7f0a0598).removeTextChangedListener(view7f0a0598TextWatcher);
    view7f0a0598TextWatcher = null;
    view7f0a0598 = null;
    view7f0a0795.setOnClickListener(null);
    view7f0a0795 = null;
    view7f0a109d.setOnClickListener(null);
    view7f0a109d = null;
    view7f0a02dc.setOnClickListener(null);
    view7f0a02dc = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a02c2.setOnClickListener(null);
    view7f0a02c2 = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
    view7f0a0cc1.setOnClickListener(null);
    view7f0a0cc1 = null;
  }
}
