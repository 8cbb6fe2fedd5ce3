/*
 * Butter Knife view binding for MainFilterFragment: the constructor looks up each view by id in
 * the given root, stores it in the fragment's fields and attaches click listeners that call
 * fragment methods, and unbind() reverses that. Views with click handlers are also kept in this
 * class's own fields so unbind() can detach their listeners after the fragment's fields are
 * cleared. Most text fields and their surrounding layouts route to the same fragment method, so
 * tapping either opens the same selection. The layouts are looked up as optional views; all other
 * views are required.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

public class MainFilterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind(), which is how a second unbind() call is
   * detected.
   */
  private MainFilterFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; the same holds for each View
   * field below.
   */
  private View nationalityTvView;

  private View countryResidencyTvView;

  private View cityResidenceTvView;

  private View occupationTvView;

  private View languageTvView;

  private View hobbiesTvView;

  private View skillsTvView;

  private View financeStatusToggleBtnView;

  private View businessStatusToggleBtnView;

  private View productSellingStatusToggleBtnView;

  private View workAvailabilityToggleBtnView;

  private View relationshipToggleBtnView;

  private View maletvView;

  private View femaletvView;

  private View bothgenderView;

  /**
   * The layout fields may stay null when the inflated layout has no view with that id.
   */
  private View nationalityLayoutView;

  private View countryResidenceLayoutView;

  private View hobbiesLayoutView;

  private View cityResidenceLayoutView;

  private View occupationLayoutView;

  private View languagesKnownLayoutView;

  private View skillsLayoutView;

  private View applyBtnView;

  private View backMenuBtnView;

  public MainFilterFragment_ViewBinding(MainFilterFragment target, View source) {
    this.target = target;

    // Bound without a listener; a missing view or one of another type makes Butter Knife throw,
    // with the quoted text naming the field in the message.
    target.mainfiltercontainer = Utils.findRequiredViewAsType(source, R.id.mainfiltercontainer, "field 'mainfiltercontainer'", ConstraintLayout.class);
    // One local is reused for every lookup; each block stores it in its own field before the next
    // lookup replaces it.
    View view;
    // Found as a plain View first so the same reference can be cast into the fragment's field and
    // also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.nationality_tv, "field 'nationalityTv'");
    target.nationalityTv = Utils.castView(view, R.id.nationality_tv, "field 'nationalityTv'", TextView.class);
    nationalityTvView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same method is wired to the nationality_layout view further down, so the text and
        // its container act as one target.
        target.nationalityLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_residency_tv, "field 'countryResidencyTv'");
    target.countryResidencyTv = Utils.castView(view, R.id.country_residency_tv, "field 'countryResidencyTv'", TextView.class);
    countryResidencyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared with the country_residence_layout listener below.
        target.countryofresidenceLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_residence_tv, "field 'cityResidenceTv'");
    target.cityResidenceTv = Utils.castView(view, R.id.city_residence_tv, "field 'cityResidenceTv'", TextView.class);
    cityResidenceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared with the city_residence_layout listener below.
        target.cityResidenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_tv, "field 'occupationTv'");
    target.occupationTv = Utils.castView(view, R.id.occupation_tv, "field 'occupationTv'", TextView.class);
    occupationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared with the occupation_layout listener below.
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.languages_tv, "field 'languageTv'");
    target.languageTv = Utils.castView(view, R.id.languages_tv, "field 'languageTv'", TextView.class);
    languageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The field is languageTv but the id is languages_tv; the languages_known_layout listener
        // below calls the same method.
        target.languageLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobbies_tv, "field 'hobbiesTv'");
    target.hobbiesTv = Utils.castView(view, R.id.hobbies_tv, "field 'hobbiesTv'", TextView.class);
    hobbiesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared with the hobbies_layout listener below.
        target.hobbiesLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.skills_tv, "field 'skillsTv'");
    target.skillsTv = Utils.castView(view, R.id.skills_tv, "field 'skillsTv'", TextView.class);
    skillsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared with the skills_layout listener below.
        target.skillsLayoutClicked();
      }
    });
    // These four views get fields only and no listeners; the fragment reads their state itself.
    target.workingStatusGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'workingStatusGroup'", RadioGroup.class);
    target.experienceET = Utils.findRequiredViewAsType(source, R.id.experience_et, "field 'experienceET'", EditText.class);
    target.yesRadioButton = Utils.findRequiredViewAsType(source, R.id.yes_radio_btn, "field 'yesRadioButton'", RadioButton.class);
    target.noRadioButton = Utils.findRequiredViewAsType(source, R.id.no_radio_btn, "field 'noRadioButton'", RadioButton.class);
    // From here on the description names both the field and the method, so a missing view's error
    // message points at both.
    view = Utils.findRequiredView(source, R.id.tb_financeStatus, "field 'financeStatusToggleBtn' and method 'financeStatus'");
    // ToggleButton here comes from the com.zcw.togglebutton library, not android.widget; a view of
    // any other class fails this cast.
    target.financeStatusToggleBtn = Utils.castView(view, R.id.tb_financeStatus, "field 'financeStatusToggleBtn'", ToggleButton.class);
    financeStatusToggleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click listener is set on the toggle's view; the toggle's own state is read by the
        // fragment method.
        target.financeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_businessStatus, "field 'businessStatusToggleBtn' and method 'setbusinessStatus'");
    target.businessStatusToggleBtn = Utils.castView(view, R.id.tb_businessStatus, "field 'businessStatusToggleBtn'", ToggleButton.class);
    businessStatusToggleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbusinessStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_product_selling, "field 'productSellingStatusToggleBtn' and method 'setproductsellingStaus'");
    target.productSellingStatusToggleBtn = Utils.castView(view, R.id.tb_product_selling, "field 'productSellingStatusToggleBtn'", ToggleButton.class);
    productSellingStatusToggleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setproductsellingStaus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn' and method 'availabilitytoWork'");
    target.workAvailabilityToggleBtn = Utils.castView(view, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn'", ToggleButton.class);
    workAvailabilityToggleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.availabilitytoWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn' and method 'relationstatus'");
    target.relationshipToggleBtn = Utils.castView(view, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn'", ToggleButton.class);
    relationshipToggleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relationstatus();
      }
    });
    // These five text views are bound without listeners; the ids end in _et although they are cast
    // to TextView, which an EditText satisfies.
    target.relationshipstatus_tv = Utils.findRequiredViewAsType(source, R.id.relationship_status_et, "field 'relationshipstatus_tv'", TextView.class);
    target.availabletoworkstatus = Utils.findRequiredViewAsType(source, R.id.available_to_work_et, "field 'availabletoworkstatus'", TextView.class);
    target.financesupportstatus = Utils.findRequiredViewAsType(source, R.id.finance_support_et, "field 'financesupportstatus'", TextView.class);
    target.businesspartnerstatus = Utils.findRequiredViewAsType(source, R.id.business_partner_et, "field 'businesspartnerstatus'", TextView.class);
    target.productSellingStatus = Utils.findRequiredViewAsType(source, R.id.product_selling_et, "field 'productSellingStatus'", TextView.class);
    // The three gender views each call their own method, so any choice between them is kept by the
    // fragment.
    view = Utils.findRequiredView(source, R.id.male_tv, "field 'maletv' and method 'maletvclicked'");
    target.maletv = Utils.castView(view, R.id.male_tv, "field 'maletv'", TextView.class);
    maletvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maletvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.female_tv, "field 'femaletv' and method 'femaletvclicked'");
    target.femaletv = Utils.castView(view, R.id.female_tv, "field 'femaletv'", TextView.class);
    femaletvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femaletvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.both_gender, "field 'bothgender' and method 'bothgendertvclicked'");
    target.bothgender = Utils.castView(view, R.id.both_gender, "field 'bothgender'", TextView.class);
    bothgenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bothgendertvclicked();
      }
    });
    // findViewById instead of findRequiredView makes these layouts optional: a null result is
    // skipped, leaving both the listener and the field unset.
    view = source.findViewById(R.id.nationality_layout);
    if (view != null) {
      nationalityLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nationalityLayoutSelected();
        }
      });
    }
    view = source.findViewById(R.id.country_residence_layout);
    if (view != null) {
      countryResidenceLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.countryofresidenceLayoutSelected();
        }
      });
    }
    view = source.findViewById(R.id.hobbies_layout);
    if (view != null) {
      hobbiesLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.hobbiesLayoutSelected();
        }
      });
    }
    view = source.findViewById(R.id.city_residence_layout);
    if (view != null) {
      cityResidenceLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cityResidenceClicked();
        }
      });
    }
    view = source.findViewById(R.id.occupation_layout);
    if (view != null) {
      occupationLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.occupationLayoutClicked();
        }
      });
    }
    view = source.findViewById(R.id.languages_known_layout);
    if (view != null) {
      languagesKnownLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.languageLayoutClicked();
        }
      });
    }
    view = source.findViewById(R.id.skills_layout);
    if (view != null) {
      skillsLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.skillsLayoutClicked();
        }
      });
    }
    // The apply and back buttons have no field in the fragment; the view is looked up only to
    // attach its click handler.
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'applybtnclicked'");
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applybtnclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_menu_btn, "method 'backButtonClicked'");
    backMenuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  /**
   * Clears everything the constructor set so the fragment holds no view references after its view
   * is destroyed; calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MainFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a second call throws at the check above even if
    // this call fails partway.
    this.target = null;

    // Nulling the fragment's fields releases the view hierarchy; a later access through these
    // fields fails with a NullPointerException.
    target.mainfiltercontainer = null;
    target.nationalityTv = null;
    target.countryResidencyTv = null;
    target.cityResidenceTv = null;
    target.occupationTv = null;
    target.languageTv = null;
    target.hobbiesTv = null;
    target.skillsTv = null;
    target.workingStatusGroup = null;
    target.experienceET = null;
    target.yesRadioButton = null;
    target.noRadioButton = null;
    target.financeStatusToggleBtn = null;
    target.businessStatusToggleBtn = null;
    target.productSellingStatusToggleBtn = null;
    target.workAvailabilityToggleBtn = null;
    target.relationshipToggleBtn = null;
    target.relationshipstatus_tv = null;
    target.availabletoworkstatus = null;
    target.financesupportstatus = null;
    target.businesspartnerstatus = null;
    target.productSellingStatus = null;
    target.maletv = null;
    target.femaletv = null;
    target.bothgender = null;

    // These required views can be dereferenced without a check because the constructor throws
    // before returning if any of them is missing.
    nationalityTvView.setOnClickListener(null);
    nationalityTvView = null;
    countryResidencyTvView.setOnClickListener(null);
    countryResidencyTvView = null;
    cityResidenceTvView.setOnClickListener(null);
    cityResidenceTvView = null;
    occupationTvView.setOnClickListener(null);
    occupationTvView = null;
    languageTvView.setOnClickListener(null);
    languageTvView = null;
    hobbiesTvView.setOnClickListener(null);
    hobbiesTvView = null;
    skillsTvView.setOnClickListener(null);
    skillsTvView = null;
    financeStatusToggleBtnView.setOnClickListener(null);
    financeStatusToggleBtnView = null;
    businessStatusToggleBtnView.setOnClickListener(null);
    businessStatusToggleBtnView = null;
    productSellingStatusToggleBtnView.setOnClickListener(null);
    productSellingStatusToggleBtnView = null;
    workAvailabilityToggleBtnView.setOnClickListener(null);
    workAvailabilityToggleBtnView = null;
    relationshipToggleBtnView.setOnClickListener(null);
    relationshipToggleBtnView = null;
    maletvView.setOnClickListener(null);
    maletvView = null;
    femaletvView.setOnClickListener(null);
    femaletvView = null;
    bothgenderView.setOnClickListener(null);
    bothgenderView = null;
    // Only the optional layouts need a null check, since they are unset when the layout lacks
    // them.
    if (nationalityLayoutView != null) {
      nationalityLayoutView.setOnClickListener(null);
      nationalityLayoutView = null;
    }
    if (countryResidenceLayoutView != null) {
      countryResidenceLayoutView.setOnClickListener(null);
      countryResidenceLayoutView = null;
    }
    if (hobbiesLayoutView != null) {
      hobbiesLayoutView.setOnClickListener(null);
      hobbiesLayoutView = null;
    }
    if (cityResidenceLayoutView != null) {
      cityResidenceLayoutView.setOnClickListener(null);
      cityResidenceLayoutView = null;
    }
    if (occupationLayoutView != null) {
      occupationLayoutView.setOnClickListener(null);
      occupationLayoutView = null;
    }
    if (languagesKnownLayoutView != null) {
      languagesKnownLayoutView.setOnClickListener(null);
      languagesKnownLayoutView = null;
    }
    if (skillsLayoutView != null) {
      skillsLayoutView.setOnClickListener(null);
      skillsLayoutView = null;
    }
    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    backMenuBtnView.setOnClickListener(null);
    backMenuBtnView = null;
  }
}
