/*
 * Connects a NearbyFiltersActivity to the views in its layout and sends taps on those views to the
 * activity's filter handlers. The constructor looks up each view by id, stores most of them in the
 * activity's fields and attaches click listeners. Several views in one filter row (layout, text
 * field, title, icon, arrow) share one handler, so a tap anywhere in the row has the same effect.
 * Views that get a listener are also kept in this object's private fields so that unbind can
 * detach them later. unbind can run only once; it clears the activity's fields and this object's
 * fields and removes every listener it attached.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NearbyFiltersActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and then uses that null to refuse a second call.
   */
  private NearbyFiltersActivity target;

  /**
   * Each View field from here down holds a view that received a click listener, named after its
   * layout id rather than the activity field. unbind needs these references to remove the
   * listeners again.
   */
  private View product_category_layout;

  private View category_layout;

  private View occupation_et;

  private View country_et;

  private View product_et;

  private View product_title;

  private View product_icon;

  private View service_icon;

  private View service_heading;

  private View service_et;

  private View country_category_layout;

  private View service_category_layout;

  private View jobs_category_layout;

  private View city_et;

  private View jobs_icon;

  private View jobs_title;

  private View jobs_et;

  private View city_category_layout;

  private View tv_clear;

  /**
   * Despite its name, this holds the CheckBox that is also stored in the activity's offerCB field.
   */
  private View radioButtons;

  /**
   * The apply button has no field on the activity, so this is the only reference to it that unbind
   * can use.
   */
  private View filterapply_btn;

  /**
   * This field and the eleven that follow come from ids looked up with a plain findViewById, so
   * each may stay null when the layout lacks that id.
   */
  private View country_heading;

  private View country_downarrow;

  private View country_icon;

  private View city_heading;

  private View city_downarrow;

  private View city_icon;

  private View product_downarrow;

  private View service_downarrow;

  private View jobs_downarrow;

  private View occupation_title;

  private View categ_downarrow;

  private View occupation_icon;

  /**
   * The close button is required but, like the apply button, is not stored on the activity.
   */
  private View close_btn;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups below cannot find their ids and fail.
   */
  public NearbyFiltersActivity_ViewBinding(NearbyFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed sequence, and each required lookup throws as soon as an id is
   * missing or a view has the wrong type. In that case the binding stops partway, with earlier
   * fields set and later ones not.
   */
  public NearbyFiltersActivity_ViewBinding(final NearbyFiltersActivity target, View source) {
    this.target = target;

    View view;
    // The card container is only stored on the activity; it gets no click listener.
    target.cardmainlayout = Utils.findRequiredViewAsType(source, R.id.cardmainconstraint, "field 'cardmainlayout'", ConstraintLayout.class);
    // findRequiredView followed by castView splits lookup from type checking so the raw view can
    // also be kept for its listener. The quoted description is used only in the exception message
    // if either step fails.
    view = Utils.findRequiredView(source, R.id.product_category_layout, "field 'productcategorylayout'");
    target.productcategorylayout = Utils.castView(view, R.id.product_category_layout, "field 'productcategorylayout'", ConstraintLayout.class);
    product_category_layout = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productcategorylayoutclicked();
      }
    });
    // The company_category_layout id is bound to the categorylayout field and routed to
    // categoryLayoutClicked.
    view = Utils.findRequiredView(source, R.id.company_category_layout, "field 'categorylayout'");
    target.categorylayout = Utils.castView(view, R.id.company_category_layout, "field 'categorylayout'", ConstraintLayout.class);
    category_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryLayoutClicked();
      }
    });
    // The occupationET field goes to categoryLayoutClicked, the same handler as the company
    // layout, not to occupationLayoutClicked, which the jobs row uses.
    view = Utils.findRequiredView(source, R.id.occupationET, "field 'occupationet'");
    target.occupationet = Utils.castView(view, R.id.occupationET, "field 'occupationet'", EditText.class);
    occupation_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryLayoutClicked();
      }
    });
    // Country row: this field, the country layout and the optional heading, arrow and icon below
    // all call countryofresidenceLayoutSelected.
    view = Utils.findRequiredView(source, R.id.country_et, "field 'countryet'");
    target.countryet = Utils.castView(view, R.id.country_et, "field 'countryet'", EditText.class);
    country_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryofresidenceLayoutSelected();
      }
    });
    // Product row: the text field, title, icon, layout and optional down arrow all call
    // productcategorylayoutclicked.
    view = Utils.findRequiredView(source, R.id.product_et, "field 'productet'");
    target.productet = Utils.castView(view, R.id.product_et, "field 'productet'", EditText.class);
    product_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productcategorylayoutclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_title, "field 'producttitle'");
    target.producttitle = Utils.castView(view, R.id.product_title, "field 'producttitle'", TextView.class);
    product_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productcategorylayoutclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_icon, "field 'producticon'");
    target.producticon = Utils.castView(view, R.id.product_icon, "field 'producticon'", ImageView.class);
    product_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productcategorylayoutclicked();
      }
    });
    // Service row: icon, heading, text field, layout and optional down arrow all call
    // serviceCategorylayoutclicked.
    view = Utils.findRequiredView(source, R.id.service_icon, "field 'serviceicon'");
    target.serviceicon = Utils.castView(view, R.id.service_icon, "field 'serviceicon'", ImageView.class);
    service_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceCategorylayoutclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_heading, "field 'serviceheading'");
    target.serviceheading = Utils.castView(view, R.id.service_heading, "field 'serviceheading'", TextView.class);
    service_heading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceCategorylayoutclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_et, "field 'serviceet'");
    target.serviceet = Utils.castView(view, R.id.service_et, "field 'serviceet'", EditText.class);
    service_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceCategorylayoutclicked();
      }
    });
    // The offer icon, heading and text field, and the offers layout further down, are stored
    // without listeners, so tapping the offer row calls nothing from this binding.
    target.offericon = Utils.findRequiredViewAsType(source, R.id.offer_icon, "field 'offericon'", ImageView.class);
    target.offerheading = Utils.findRequiredViewAsType(source, R.id.offer_heading, "field 'offerheading'", TextView.class);
    target.offeret = Utils.findRequiredViewAsType(source, R.id.offer_et, "field 'offeret'", EditText.class);
    view = Utils.findRequiredView(source, R.id.country_category_layout, "field 'countrylayout'");
    target.countrylayout = Utils.castView(view, R.id.country_category_layout, "field 'countrylayout'", ConstraintLayout.class);
    country_category_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryofresidenceLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_category_layout, "field 'servicelayout'");
    target.servicelayout = Utils.castView(view, R.id.service_category_layout, "field 'servicelayout'", ConstraintLayout.class);
    service_category_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceCategorylayoutclicked();
      }
    });
    // Jobs row: layout, icon, title, text field and optional down arrow all call
    // occupationLayoutClicked.
    view = Utils.findRequiredView(source, R.id.jobs_category_layout, "field 'jobslayout'");
    target.jobslayout = Utils.castView(view, R.id.jobs_category_layout, "field 'jobslayout'", ConstraintLayout.class);
    jobs_category_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    // City row: the text field, layout and optional heading, arrow and icon all call
    // cityResidenceClicked.
    view = Utils.findRequiredView(source, R.id.city_et, "field 'cityet'");
    target.cityet = Utils.castView(view, R.id.city_et, "field 'cityet'", EditText.class);
    city_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    target.offerslayout = Utils.findRequiredViewAsType(source, R.id.offers_category_layout, "field 'offerslayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.jobs_icon, "field 'jobsicon'");
    target.jobsicon = Utils.castView(view, R.id.jobs_icon, "field 'jobsicon'", ImageView.class);
    jobs_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobs_title, "field 'jobstitle'");
    target.jobstitle = Utils.castView(view, R.id.jobs_title, "field 'jobstitle'", TextView.class);
    jobs_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobs_et, "field 'jobset'");
    target.jobset = Utils.castView(view, R.id.jobs_et, "field 'jobset'", EditText.class);
    jobs_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_category_layout, "field 'citylayout'");
    target.citylayout = Utils.castView(view, R.id.city_category_layout, "field 'citylayout'", ConstraintLayout.class);
    city_category_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    // The description names both a field and a method because this one view fills both roles.
    // clearallClicked is the only handler here that receives the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'clearall' and method 'clearallClicked'");
    target.clearall = Utils.castView(view, R.id.tv_clear, "field 'clearall'", TextView.class);
    tv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearallClicked(p0);
      }
    });
    // The seek bar and distance text are stored as fields only; no listener is attached to them
    // here.
    target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distance_seekbar, "field 'distanceSeekbar'", SeekBar.class);
    target.distanceET = Utils.findRequiredViewAsType(source, R.id.distanceET, "field 'distanceET'", TextView.class);
    // The view with id radioButtons is cast to CheckBox, and the cast throws if it is another
    // type. A CheckBox toggles its checked state before calling its click listener, so
    // CheckBoxClick already sees the new state.
    view = Utils.findRequiredView(source, R.id.radioButtons, "field 'offerCB' and method 'CheckBoxClick'");
    target.offerCB = Utils.castView(view, R.id.radioButtons, "field 'offerCB'", CheckBox.class);
    radioButtons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CheckBoxClick();
      }
    });
    // Only the click handler is wanted here, so the view is found with findRequiredView and never
    // cast.
    view = Utils.findRequiredView(source, R.id.filterapply_btn, "method 'filterresultClicked'");
    filterapply_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterresultClicked();
      }
    });
    // Optional lookups: a missing id yields null and that view is skipped instead of throwing. For
    // example, if a layout has no country_heading, only country_et and the country layout open the
    // country selection.
    view = source.findViewById(R.id.country_heading);
    if (view != null) {
      country_heading = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.countryofresidenceLayoutSelected();
        }
      });
    }
    view = source.findViewById(R.id.country_downarrow);
    if (view != null) {
      country_downarrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.countryofresidenceLayoutSelected();
        }
      });
    }
    view = source.findViewById(R.id.country_icon);
    if (view != null) {
      country_icon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.countryofresidenceLayoutSelected();
        }
      });
    }
    view = source.findViewById(R.id.city_heading);
    if (view != null) {
      city_heading = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cityResidenceClicked();
        }
      });
    }
    view = source.findViewById(R.id.city_downarrow);
    if (view != null) {
      city_downarrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cityResidenceClicked();
        }
      });
    }
    view = source.findViewById(R.id.city_icon);
    if (view != null) {
      city_icon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cityResidenceClicked();
        }
      });
    }
    view = source.findViewById(R.id.product_downarrow);
    if (view != null) {
      product_downarrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.productcategorylayoutclicked();
        }
      });
    }
    view = source.findViewById(R.id.service_downarrow);
    if (view != null) {
      service_downarrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.serviceCategorylayoutclicked();
        }
      });
    }
    view = source.findViewById(R.id.jobs_downarrow);
    if (view != null) {
      jobs_downarrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.occupationLayoutClicked();
        }
      });
    }
    // The occupation title, category arrow and occupation icon call categoryLayoutClicked,
    // matching occupationET and the company layout rather than the jobs row.
    view = source.findViewById(R.id.occupation_title);
    if (view != null) {
      occupation_title = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.categoryLayoutClicked();
        }
      });
    }
    view = source.findViewById(R.id.categ_downarrow);
    if (view != null) {
      categ_downarrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.categoryLayoutClicked();
        }
      });
    }
    view = source.findViewById(R.id.occupation_icon);
    if (view != null) {
      occupation_icon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.categoryLayoutClicked();
        }
      });
    }
    // The close button is looked up last but is still required, so a layout without it fails here
    // after every other view is already bound.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    close_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  /**
   * Undoes the constructor's bindings; after it returns, this object holds no views and no
   * activity.
   */
  @Override
  public void unbind() {
    NearbyFiltersActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is cleared from this object first; the local copy is kept so its fields can
    // still be reset below.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds references
    // to these views. The optional views and the apply and close buttons were never stored on the
    // activity, so only the 27 assigned fields appear.
    target.cardmainlayout = null;
    target.productcategorylayout = null;
    target.categorylayout = null;
    target.occupationet = null;
    target.countryet = null;
    target.productet = null;
    target.producttitle = null;
    target.producticon = null;
    target.serviceicon = null;
    target.serviceheading = null;
    target.serviceet = null;
    target.offericon = null;
    target.offerheading = null;
    target.offeret = null;
    target.countrylayout = null;
    target.servicelayout = null;
    target.jobslayout = null;
    target.cityet = null;
    target.offerslayout = null;
    target.jobsicon = null;
    target.jobstitle = null;
    target.jobset = null;
    target.citylayout = null;
    target.clearall = null;
    target.distanceSeekbar = null;
    target.distanceET = null;
    target.offerCB = null;

    // Each anonymous listener captures the activity, so removing it keeps the views from holding
    // the activity alive. The required views are used without null checks because the constructor
    // either set them all or threw.
    product_category_layout.setOnClickListener(null);
    product_category_layout = null;
    category_layout.setOnClickListener(null);
    category_layout = null;
    occupation_et.setOnClickListener(null);
    occupation_et = null;
    country_et.setOnClickListener(null);
    country_et = null;
    product_et.setOnClickListener(null);
    product_et = null;
    product_title.setOnClickListener(null);
    product_title = null;
    product_icon.setOnClickListener(null);
    product_icon = null;
    service_icon.setOnClickListener(null);
    service_icon = null;
    service_heading.setOnClickListener(null);
    service_heading = null;
    service_et.setOnClickListener(null);
    service_et = null;
    country_category_layout.setOnClickListener(null);
    country_category_layout = null;
    service_category_layout.setOnClickListener(null);
    service_category_layout = null;
    jobs_category_layout.setOnClickListener(null);
    jobs_category_layout = null;
    city_et.setOnClickListener(null);
    city_et = null;
    jobs_icon.setOnClickListener(null);
    jobs_icon = null;
    jobs_title.setOnClickListener(null);
    jobs_title = null;
    jobs_et.setOnClickListener(null);
    jobs_et = null;
    city_category_layout.setOnClickListener(null);
    city_category_layout = null;
    tv_clear.setOnClickListener(null);
    tv_clear = null;
    radioButtons.setOnClickListener(null);
    radioButtons = null;
    filterapply_btn.setOnClickListener(null);
    filterapply_btn = null;
    // The optional views are checked for null just as in the constructor, since any of them may
    // never have been found.
    if (country_heading != null) {
      country_heading.setOnClickListener(null);
      country_heading = null;
    }
    if (country_downarrow != null) {
      country_downarrow.setOnClickListener(null);
      country_downarrow = null;
    }
    if (country_icon != null) {
      country_icon.setOnClickListener(null);
      country_icon = null;
    }
    if (city_heading != null) {
      city_heading.setOnClickListener(null);
      city_heading = null;
    }
    if (city_downarrow != null) {
      city_downarrow.setOnClickListener(null);
      city_downarrow = null;
    }
    if (city_icon != null) {
      city_icon.setOnClickListener(null);
      city_icon = null;
    }
    if (product_downarrow != null) {
      product_downarrow.setOnClickListener(null);
      product_downarrow = null;
    }
    if (service_downarrow != null) {
      service_downarrow.setOnClickListener(null);
      service_downarrow = null;
    }
    if (jobs_downarrow != null) {
      jobs_downarrow.setOnClickListener(null);
      jobs_downarrow = null;
    }
    if (occupation_title != null) {
      occupation_title.setOnClickListener(null);
      occupation_title = null;
    }
    if (categ_downarrow != null) {
      categ_downarrow.setOnClickListener(null);
      categ_downarrow = null;
    }
    if (occupation_icon != null) {
      occupation_icon.setOnClickListener(null);
      occupation_icon = null;
    }
    // The close button is detached last, completing the removal of every listener the constructor
    // attached.
    close_btn.setOnClickListener(null);
    close_btn = null;
  }
}
