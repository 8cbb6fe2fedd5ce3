/*
 * Binds the profile edit options screen: seven display views go into activity fields, and
 * clickable rows are routed to handler methods. Four views all call onThemesClicked. Only the
 * themes layout is required; the title, badge image and arrow are looked up with plain
 * findViewById. They are wired only if the layout contains them, so a layout without them still
 * binds. unbind() clears the fields and detaches every listener it attached. It null-checks only
 * those three optional views and throws if called twice.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditOptionsActivity_ViewBinding implements Unbinder {
  private ProfileEditOptionsActivity target;

  /**
   * The themes layout is the one click view that is also stored in an activity field.
   */
  private View themesLayoutView;

  /**
   * These three stay null when the layout lacks the matching id, and unbind() checks them for
   * null.
   */
  private View themesTvView;

  private View themesNewImgView;

  private View themesArrowView;

  private View leftArrowView;

  private View submitView;

  private View profileConstraintView;

  private View resumeFieldView;

  private View locationView;

  private View occupationView;

  private View cityView;

  private View languageView;

  private View hobbiesView;

  public ProfileEditOptionsActivity_ViewBinding(ProfileEditOptionsActivity target) {
    // Searches from the decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditOptionsActivity_ViewBinding(final ProfileEditOptionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing or the
    // view has the wrong class.
    target.workDesignationTxt = Utils.findRequiredViewAsType(source, R.id.ed_select_occupation, "field 'workDesignationTxt'", TextView.class);
    target.countrynametxt = Utils.findRequiredViewAsType(source, R.id.ed_select_country, "field 'countrynametxt'", TextView.class);
    target.cityNameTxt = Utils.findRequiredViewAsType(source, R.id.ed_country_residence, "field 'cityNameTxt'", TextView.class);
    target.hobbiesTxt = Utils.findRequiredViewAsType(source, R.id.ed_skills, "field 'hobbiesTxt'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_icon, "field 'profileImage'", CircleImageView.class);
    target.editprofile = Utils.findRequiredViewAsType(source, R.id.editprofile, "field 'editprofile'", ConstraintLayout.class);
    target.languageTxt = Utils.findRequiredViewAsType(source, R.id.ed_languages, "field 'languageTxt'", TextView.class);
    // The description says only "field", yet a click listener is attached below as well; the text
    // only affects the error message.
    view = Utils.findRequiredView(source, R.id.themes_layout, "field 'themesLayout'");
    target.themesLayout = Utils.castView(view, R.id.themes_layout, "field 'themesLayout'", ConstraintLayout.class);
    themesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemesClicked();
      }
    });
    // findViewById returns null when the id is not in this layout, so the tap target is skipped
    // without any error.
    view = source.findViewById(R.id.tv_themes);
    if (view != null) {
      themesTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onThemesClicked();
        }
      });
    }
    view = source.findViewById(R.id.themes_new_img);
    if (view != null) {
      themesNewImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onThemesClicked();
        }
      });
    }
    view = source.findViewById(R.id.iv_arrow_theme);
    if (view != null) {
      themesArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onThemesClicked();
        }
      });
    }
    // Method-only bindings from here on: each row must exist, but the activity gets no field for
    // it, and its view is kept here for unbind().
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "method 'backbuutonClicked'");
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backbuutonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitclicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitclicked();
      }
    });
    // Each of the following rows opens one editor or picker in the activity; the debouncing
    // listener stops a double tap from calling it twice.
    view = Utils.findRequiredView(source, R.id.profile_constraint, "method 'profileEdit'");
    profileConstraintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_resume_field, "method 'editresume'");
    resumeFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editresume();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayoutLocation, "method 'selectCountry'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountry();
      }
    });
    // Each row's id belongs to the method it calls: cn_fdField calls selectOccupation and
    // cn_loacationField calls selectCity.
    view = Utils.findRequiredView(source, R.id.cn_fdField, "method 'selectOccupation'");
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOccupation();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_loacationField, "method 'selectCity'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_languageLayout, "method 'selectlanguage'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectlanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_skillsLayout, "method 'selectHobbies'");
    hobbiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHobbies();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileEditOptionsActivity target = this.target;
    // The target field is cleared first, so a repeated unbind() fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the eight activity fields set in the constructor; views bound for clicks only had no
    // field and need no clearing here.
    target.workDesignationTxt = null;
    target.countrynametxt = null;
    target.cityNameTxt = null;
    target.hobbiesTxt = null;
    target.profileImage = null;
    target.editprofile = null;
    target.languageTxt = null;
    target.themesLayout = null;

    // Required click views were always found, so their listeners are removed with no null check.
    themesLayoutView.setOnClickListener(null);
    themesLayoutView = null;
    // Optional views are detached only if they were found during binding; without these guards a
    // layout missing them would crash on unbind.
    if (themesTvView != null) {
      themesTvView.setOnClickListener(null);
      themesTvView = null;
    }
    if (themesNewImgView != null) {
      themesNewImgView.setOnClickListener(null);
      themesNewImgView = null;
    }
    if (themesArrowView != null) {
      themesArrowView.setOnClickListener(null);
      themesArrowView = null;
    }
    // Detaching each remaining listener keeps later taps from calling methods on an activity whose
    // bindings are gone.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    profileConstraintView.setOnClickListener(null);
    profileConstraintView = null;
    resumeFieldView.setOnClickListener(null);
    resumeFieldView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    hobbiesView.setOnClickListener(null);
    hobbiesView = null;
  }
}
