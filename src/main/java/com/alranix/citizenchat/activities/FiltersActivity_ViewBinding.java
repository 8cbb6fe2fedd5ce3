/*
 * Connects the filter screen's views to a FiltersActivity and sends their clicks to the activity's
 * handler methods, then undoes both on request. The constructor looks up each view under a root
 * view, stores a typed reference in the activity's field, keeps its own reference to each
 * clickable view, and attaches a debouncing click listener that calls one activity handler.
 * Several views share one handler, so tapping any part of a category row (layout, title, icon,
 * text field or arrow) runs the same method. Required views must exist, but twelve optional views
 * are wired only when present. unbind() is meant to be called once after construction: it clears
 * the activity's fields, detaches every listener, and throws if called again.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Holds the bound activity plus one reference per clicked view, so unbind() can later remove
 * exactly the listeners the constructor added.
 */
public class FiltersActivity_ViewBinding implements Unbinder {
    /**
     * The activity being wired. It is set to null by unbind(), and that null is how a second
     * unbind() call is detected.
     */
    private FiltersActivity target;

    /**
     * These view fields exist only so unbind() can reach each clickable view again. Some of these
     * views have no activity field at all (the apply and close buttons and the optional views), so
     * the activity's own fields cannot be used for this.
     */
    private View view7f0a0b40;

    private View view7f0a0320;

    private View view7f0a0a30;

    private View view7f0a03ef;

    private View view7f0a0b44;

    private View view7f0a0b59;

    private View view7f0a0b45;

    private View view7f0a0d39;

    private View view7f0a0d38;

    private View view7f0a0d37;

    private View view7f0a03ea;

    private View view7f0a0d35;

    private View view7f0a088a;

    private View view7f0a028c;

    private View view7f0a088d;

    private View view7f0a0890;

    private View view7f0a088c;

    private View view7f0a0288;

    private View view7f0a0f77;

    private View view7f0a0bb8;

    private View view7f0a0603;

    private View view7f0a03f1;

    private View view7f0a03ee;

    private View view7f0a03f2;

    private View view7f0a028d;

    private View view7f0a028b;

    private View view7f0a028e;

    private View view7f0a0b43;

    private View view7f0a0d36;

    private View view7f0a088b;

    private View view7f0a0a43;

    private View view7f0a0217;

    private View view7f0a0a37;

    private View view7f0a02b5;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * before this runs. If it is not, the required lookups find nothing and throw.
     */
    public FiltersActivity_ViewBinding(FiltersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. If a required lookup or cast throws partway through, the fields
     * and listeners set before that point stay on the activity, and no binding object is returned
     * that could unbind them.
     */
    public FiltersActivity_ViewBinding(final FiltersActivity target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one step because this layout gets no listener. The quoted text only
        // labels the error thrown when the id is missing or the view has the wrong type.
        target.cardmainlayout = Utils.findRequiredViewAsType(source, R.id.cardmainconstraint, "field 'cardmainlayout'", ConstraintLayout.class);
        // Finds the view and casts it in two separate steps because the uncast View is also
        // needed: it is stored for unbind() and receives the click listener.
        view = Utils.findRequiredView(source, R.id.product_category_layout, "field 'productcategorylayout'");
        target.productcategorylayout = Utils.castView(view, R.id.product_category_layout, "field 'productcategorylayout'", ConstraintLayout.class);
        view7f0a0b40 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending. A quick double tap therefore calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productcategorylayoutclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.company_category_layout, "field 'categorylayout'");
        target.categorylayout = Utils.castView(view, R.id.company_category_layout, "field 'categorylayout'", ConstraintLayout.class);
        view7f0a0320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.categoryLayoutClicked();
            }
        });
        // The occupation text field calls categoryLayoutClicked, the same handler as the company
        // category layout, occupation_title, categ_downarrow and occupation_icon. It does not call
        // occupationLayoutClicked, which only the jobs views use.
        view = Utils.findRequiredView(source, R.id.occupationET, "field 'occupationet'");
        target.occupationet = Utils.castView(view, R.id.occupationET, "field 'occupationet'", EditText.class);
        view7f0a0a30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.categoryLayoutClicked();
            }
        });
        // The country text field shares countryofresidenceLayoutSelected with the country layout
        // and with the optional country heading, arrow and icon. Tapping any of these five runs
        // the same method.
        view = Utils.findRequiredView(source, R.id.country_et, "field 'countryet'");
        target.countryet = Utils.castView(view, R.id.country_et, "field 'countryet'", EditText.class);
        view7f0a03ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.countryofresidenceLayoutSelected();
            }
        });
        // The product group is the layout, text field, title, icon and optional down arrow. All
        // five call productcategorylayoutclicked.
        view = Utils.findRequiredView(source, R.id.product_et, "field 'productet'");
        target.productet = Utils.castView(view, R.id.product_et, "field 'productet'", EditText.class);
        view7f0a0b44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productcategorylayoutclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_title, "field 'producttitle'");
        target.producttitle = Utils.castView(view, R.id.product_title, "field 'producttitle'", TextView.class);
        view7f0a0b59 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productcategorylayoutclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_icon, "field 'producticon'");
        target.producticon = Utils.castView(view, R.id.product_icon, "field 'producticon'", ImageView.class);
        view7f0a0b45 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productcategorylayoutclicked();
            }
        });
        // The service group is the icon, heading, text field, layout and optional down arrow. All
        // of them call serviceCategorylayoutclicked.
        view = Utils.findRequiredView(source, R.id.service_icon, "field 'serviceicon'");
        target.serviceicon = Utils.castView(view, R.id.service_icon, "field 'serviceicon'", ImageView.class);
        view7f0a0d39 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceCategorylayoutclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.service_heading, "field 'serviceheading'");
        target.serviceheading = Utils.castView(view, R.id.service_heading, "field 'serviceheading'", TextView.class);
        view7f0a0d38 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceCategorylayoutclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.service_et, "field 'serviceet'");
        target.serviceet = Utils.castView(view, R.id.service_et, "field 'serviceet'", EditText.class);
        view7f0a0d37 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceCategorylayoutclicked();
            }
        });
        // The offer icon, heading and text field are bound without click listeners. No view
        // reference is kept for them, so unbind() only clears their activity fields.
        target.offericon = Utils.findRequiredViewAsType(source, R.id.offer_icon, "field 'offericon'", ImageView.class);
        target.offerheading = Utils.findRequiredViewAsType(source, R.id.offer_heading, "field 'offerheading'", TextView.class);
        target.offeret = Utils.findRequiredViewAsType(source, R.id.offer_et, "field 'offeret'", EditText.class);
        view = Utils.findRequiredView(source, R.id.country_category_layout, "field 'countrylayout'");
        target.countrylayout = Utils.castView(view, R.id.country_category_layout, "field 'countrylayout'", ConstraintLayout.class);
        view7f0a03ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.countryofresidenceLayoutSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.service_category_layout, "field 'servicelayout'");
        target.servicelayout = Utils.castView(view, R.id.service_category_layout, "field 'servicelayout'", ConstraintLayout.class);
        view7f0a0d35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceCategorylayoutclicked();
            }
        });
        // The jobs group is the layout, icon, title, text field and optional down arrow. All of
        // them call occupationLayoutClicked.
        view = Utils.findRequiredView(source, R.id.jobs_category_layout, "field 'jobslayout'");
        target.jobslayout = Utils.castView(view, R.id.jobs_category_layout, "field 'jobslayout'", ConstraintLayout.class);
        view7f0a088a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.occupationLayoutClicked();
            }
        });
        // The city group is the text field, layout and the optional heading, arrow and icon. All
        // of them call cityResidenceClicked.
        view = Utils.findRequiredView(source, R.id.city_et, "field 'cityet'");
        target.cityet = Utils.castView(view, R.id.city_et, "field 'cityet'", EditText.class);
        view7f0a028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityResidenceClicked();
            }
        });
        // The offers layout and fragment_filters are held only as fields for the activity to use.
        // They get no listener.
        target.offerslayout = Utils.findRequiredViewAsType(source, R.id.offers_category_layout, "field 'offerslayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.jobs_icon, "field 'jobsicon'");
        target.jobsicon = Utils.castView(view, R.id.jobs_icon, "field 'jobsicon'", ImageView.class);
        view7f0a088d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.occupationLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.jobs_title, "field 'jobstitle'");
        target.jobstitle = Utils.castView(view, R.id.jobs_title, "field 'jobstitle'", TextView.class);
        view7f0a0890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.occupationLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.jobs_et, "field 'jobset'");
        target.jobset = Utils.castView(view, R.id.jobs_et, "field 'jobset'", EditText.class);
        view7f0a088c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.occupationLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.city_category_layout, "field 'citylayout'");
        target.citylayout = Utils.castView(view, R.id.city_category_layout, "field 'citylayout'", ConstraintLayout.class);
        view7f0a0288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityResidenceClicked();
            }
        });
        // This is the only handler that receives the clicked view, p0, as an argument. Every other
        // handler here takes no arguments.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'clearall' and method 'clearallClicked'");
        target.clearall = Utils.castView(view, R.id.tv_clear, "field 'clearall'", TextView.class);
        view7f0a0f77 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.clearallClicked(p0);
            }
        });
        target.fragment_filters = Utils.findRequiredViewAsType(source, R.id.fragment_filters, "field 'fragment_filters'", ConstraintLayout.class);
        // The view at radioButtons must really be a CheckBox, or the cast throws. A CheckBox
        // toggles its checked state before it calls its click listener, so offerCB already shows
        // the new state when CheckBoxClick runs.
        view = Utils.findRequiredView(source, R.id.radioButtons, "field 'offerCB' and method 'CheckBoxClick'");
        target.offerCB = Utils.castView(view, R.id.radioButtons, "field 'offerCB'", CheckBox.class);
        view7f0a0bb8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CheckBoxClick();
            }
        });
        // The apply button is required but has no field on the activity. This binding holds the
        // only stored reference to it, in view7f0a0603.
        view = Utils.findRequiredView(source, R.id.filterapply_btn, "method 'filterresultClicked'");
        view7f0a0603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterresultClicked();
            }
        });
        // Optional lookup: findViewById returns null when the id is not under the root, and then
        // nothing is wired and the stored field stays null. unbind() checks these twelve fields
        // for null for that reason.
        view = source.findViewById(R.id.country_heading);
        if (view != null) {
            view7f0a03f1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.countryofresidenceLayoutSelected();
                }
            });
        }
        view = source.findViewById(R.id.country_downarrow);
        if (view != null) {
            view7f0a03ee = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.countryofresidenceLayoutSelected();
                }
            });
        }
        view = source.findViewById(R.id.country_icon);
        if (view != null) {
            view7f0a03f2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.countryofresidenceLayoutSelected();
                }
            });
        }
        view = source.findViewById(R.id.city_heading);
        if (view != null) {
            view7f0a028d = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.cityResidenceClicked();
                }
            });
        }
        view = source.findViewById(R.id.city_downarrow);
        if (view != null) {
            view7f0a028b = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.cityResidenceClicked();
                }
            });
        }
        view = source.findViewById(R.id.city_icon);
        if (view != null) {
            view7f0a028e = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.cityResidenceClicked();
                }
            });
        }
        view = source.findViewById(R.id.product_downarrow);
        if (view != null) {
            view7f0a0b43 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.productcategorylayoutclicked();
                }
            });
        }
        view = source.findViewById(R.id.service_downarrow);
        if (view != null) {
            view7f0a0d36 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.serviceCategorylayoutclicked();
                }
            });
        }
        view = source.findViewById(R.id.jobs_downarrow);
        if (view != null) {
            view7f0a088b = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.occupationLayoutClicked();
                }
            });
        }
        // The occupation title, category arrow and occupation icon are optional and, when present,
        // call categoryLayoutClicked. They join the company category layout and the occupation
        // text field in that group.
        view = source.findViewById(R.id.occupation_title);
        if (view != null) {
            view7f0a0a43 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.categoryLayoutClicked();
                }
            });
        }
        view = source.findViewById(R.id.categ_downarrow);
        if (view != null) {
            view7f0a0217 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.categoryLayoutClicked();
                }
            });
        }
        view = source.findViewById(R.id.occupation_icon);
        if (view != null) {
            view7f0a0a37 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.categoryLayoutClicked();
                }
            });
        }
        // The close button is the last required lookup. If it is missing, the constructor throws
        // after every earlier field and listener has already been set.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
        view7f0a02b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FiltersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each view field the constructor set on the activity, so the activity no longer
        // points at the views after unbinding.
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
        target.fragment_filters = null;
        target.offerCB = null;

        // These required views are used without null checks. A constructor that finished normally
        // has set every one of them, because required lookups throw rather than return null.
        view7f0a0b40.setOnClickListener(null);
        view7f0a0b40 = null;
        view7f0a0320.setOnClickListener(null);
        view7f0a0320 = null;
        view7f0a0a30.setOnClickListener(null);
        view7f0a0a30 = null;
        view7f0a03ef.setOnClickListener(null);
        view7f0a03ef = null;
        view7f0a0b44.setOnClickListener(null);
        view7f0a0b44 = null;
        view7f0a0b59.setOnClickListener(null);
        view7f0a0b59 = null;
        view7f0a0b45.setOnClickListener(null);
        view7f0a0b45 = null;
        view7f0a0d39.setOnClickListener(null);
        view7f0a0d39 = null;
        view7f0a0d38.setOnClickListener(null);
        view7f0a0d38 = null;
        view7f0a0d37.setOnClickListener(null);
        view7f0a0d37 = null;
        view7f0a03ea.setOnClickListener(null);
        view7f0a03ea = null;
        view7f0a0d35.setOnClickListener(null);
        view7f0a0d35 = null;
        view7f0a088a.setOnClickListener(null);
        view7f0a088a = null;
        view7f0a028c.setOnClickListener(null);
        view7f0a028c = null;
        view7f0a088d.setOnClickListener(null);
        view7f0a088d = null;
        view7f0a0890.setOnClickListener(null);
        view7f0a0890 = null;
        view7f0a088c.setOnClickListener(null);
        view7f0a088c = null;
        view7f0a0288.setOnClickListener(null);
        view7f0a0288 = null;
        view7f0a0f77.setOnClickListener(null);
        view7f0a0f77 = null;
        view7f0a0bb8.setOnClickListener(null);
        view7f0a0bb8 = null;
        view7f0a0603.setOnClickListener(null);
        view7f0a0603 = null;
        // These twelve optional views may never have been found, so each one is checked for null
        // before its listener is removed.
        if (view7f0a03f1 != null) {
            view7f0a03f1.setOnClickListener(null);
            view7f0a03f1 = null;
        }
        if (view7f0a03ee != null) {
            view7f0a03ee.setOnClickListener(null);
            view7f0a03ee = null;
        }
        if (view7f0a03f2 != null) {
            view7f0a03f2.setOnClickListener(null);
            view7f0a03f2 = null;
        }
        if (view7f0a028d != null) {
            view7f0a028d.setOnClickListener(null);
            view7f0a028d = null;
        }
        if (view7f0a028b != null) {
            view7f0a028b.setOnClickListener(null);
            view7f0a028b = null;
        }
        if (view7f0a028e != null) {
            view7f0a028e.setOnClickListener(null);
            view7f0a028e = null;
        }
        if (view7f0a0b43 != null) {
            view7f0a0b43.setOnClickListener(null);
            view7f0a0b43 = null;
        }
        if (view7f0a0d36 != null) {
            view7f0a0d36.setOnClickListener(null);
            view7f0a0d36 = null;
        }
        if (view7f0a088b != null) {
            view7f0a088b.setOnClickListener(null);
            view7f0a088b = null;
        }
        if (view7f0a0a43 != null) {
            view7f0a0a43.setOnClickListener(null);
            view7f0a0a43 = null;
        }
        if (view7f0a0217 != null) {
            view7f0a0217.setOnClickListener(null);
            view7f0a0217 = null;
        }
        if (view7f0a0a37 != null) {
            view7f0a0a37.setOnClickListener(null);
            view7f0a0a37 = null;
        }
        // The close button is required like the others above, so its stored reference is always
        // set once the constructor finishes.
        view7f0a02b5.setOnClickListener(null);
        view7f0a02b5 = null;
    }
}
