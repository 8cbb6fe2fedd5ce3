/*
 * The constructor looks up the fragment's views by ID in the source view, stores ten of them in
 * the fragment's fields, and attaches click handlers and text watchers that call back into the
 * fragment. Each clickable row and its inner text view share one handler, so tapping either runs
 * the same fragment method. unbind reverses all of this: it clears the fragment's fields, detaches
 * every listener it attached and drops its own references. It may be called only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of AddJobFragment to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class AddJobFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, and a null value marks the binding as already unbound.
   */
  private AddJobFragment target;

  /**
   * Each view_* field remembers a view that received a listener so unbind can detach it. It stays
   * null when the optional view was not in the layout.
   */
  private View view_ll_jobtype;

  private View view_tv_enter_jobtype;

  private View view_tv_enterjobtitle;

  private View view_ll_jobtitle;

  private View view_ll_country;

  private View view_tv_selectcountry;

  private View view_ll_city;

  private View view_tv_selectcity;

  private View view_ll_currency;

  private View view_tv_usd;

  private View view_tv_yearly;

  private View view_ll_salarytype;

  private View view_tv_submitbtn;

  private View view_et_fromsalary;

  private View view_et_tosalary;

  /**
   * Kept so unbind can remove exactly the watcher instance that was added.
   */
  private TextWatcher view_et_fromsalaryTextWatcher;

  private TextWatcher view_et_tosalaryTextWatcher;

  /**
   * source must be the inflated layout of the fragment. The fields are filled before any listener
   * is attached.
   */
  public AddJobFragment_ViewBinding(final AddJobFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups. ButterKnife's Utils throws an IllegalStateException, with the quoted
    // description in its message, when the id is missing or the view has a different type.
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_selectcity, "field 'cityNameTv'", android.widget.TextView.class);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.tv_selectcountry, "field 'countryNameTv'", android.widget.TextView.class);
    target.salaryfrom = Utils.findRequiredViewAsType(source, R.id.et_fromsalary, "field 'salaryfrom'", android.widget.EditText.class);
    target.salaryto = Utils.findRequiredViewAsType(source, R.id.et_tosalary, "field 'salaryto'", android.widget.EditText.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.tv_usd, "field 'currencyTv'", android.widget.TextView.class);
    target.jobTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_enterjobtitle, "field 'jobTitleTv'", android.widget.TextView.class);
    target.jobTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_enter_jobtype, "field 'jobTypeTv'", android.widget.TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_headertext, "field 'titleTv'", android.widget.TextView.class);
    target.salaryTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_yearly, "field 'salaryTypeTv'", android.widget.TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    // Optional view: findViewById returns null when the layout lacks it, and then no handler is
    // attached and unbind skips it.
    view = source.findViewById(R.id.ll_jobtype);
    if (view != null) {
      view_ll_jobtype = view;
      // DebouncingOnClickListener ignores further clicks until the main thread's next turn. The
      // flag is shared by all such listeners, so a quick second tap on this view or any other
      // bound view does not reach the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobTypeClick();
        }
      });
    }
    // tv_enter_jobtype is also the jobTypeTv field found above, so the row and its text both call
    // onJobTypeClick. tv_enterjobtitle, tv_selectcountry, tv_selectcity, tv_usd and tv_yearly
    // follow the same pattern with their own fields.
    view = source.findViewById(R.id.tv_enter_jobtype);
    if (view != null) {
      view_tv_enter_jobtype = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobTypeClick();
        }
      });
    }
    // The title text and the ll_jobtitle row both call onJobTitleClick.
    view = source.findViewById(R.id.tv_enterjobtitle);
    if (view != null) {
      view_tv_enterjobtitle = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobTitleClick();
        }
      });
    }
    view = source.findViewById(R.id.ll_jobtitle);
    if (view != null) {
      view_ll_jobtitle = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobTitleClick();
        }
      });
    }
    // The country row and its text view, countryNameTv, both call onJobCountryClick.
    view = source.findViewById(R.id.ll_country);
    if (view != null) {
      view_ll_country = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobCountryClick();
        }
      });
    }
    view = source.findViewById(R.id.tv_selectcountry);
    if (view != null) {
      view_tv_selectcountry = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobCountryClick();
        }
      });
    }
    // The city row and cityNameTv both call onJobCityClick.
    view = source.findViewById(R.id.ll_city);
    if (view != null) {
      view_ll_city = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobCityClick();
        }
      });
    }
    view = source.findViewById(R.id.tv_selectcity);
    if (view != null) {
      view_tv_selectcity = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobCityClick();
        }
      });
    }
    // The currency row and tv_usd, which is currencyTv, both call onCurrencyClick.
    view = source.findViewById(R.id.ll_currency);
    if (view != null) {
      view_ll_currency = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCurrencyClick();
        }
      });
    }
    view = source.findViewById(R.id.tv_usd);
    if (view != null) {
      view_tv_usd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCurrencyClick();
        }
      });
    }
    // tv_yearly, the salaryTypeTv field, and the ll_salarytype row both call onSalaryTypeClick.
    view = source.findViewById(R.id.tv_yearly);
    if (view != null) {
      view_tv_yearly = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSalaryTypeClick();
        }
      });
    }
    view = source.findViewById(R.id.ll_salarytype);
    if (view != null) {
      view_ll_salarytype = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSalaryTypeClick();
        }
      });
    }
    // Unlike the rows, the submit button is required: a layout without tv_submitbtn fails here,
    // and the message names onNextBtnClick.
    view = Utils.findRequiredView(source, R.id.tv_submitbtn, "method 'onNextBtnClick'");
    view_tv_submitbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    // Both salary fields, already stored as salaryfrom and salaryto, call salarymaxCheck on every
    // change, so an edit to either side runs the same check.
    view = source.findViewById(R.id.et_fromsalary);
    if (view != null) {
      view_et_fromsalary = view;
      view_et_fromsalaryTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          // Runs on every change, before afterTextChanged. The other two callbacks do nothing.
          target.salarymaxCheck();
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(view_et_fromsalaryTextWatcher);
    }
    // Mirrors the from-salary watcher, with its own instance so each field's watcher can be
    // removed separately.
    view = source.findViewById(R.id.et_tosalary);
    if (view != null) {
      view_et_tosalary = view;
      view_et_tosalaryTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.salarymaxCheck();
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(view_et_tosalaryTextWatcher);
    }
  }

  /**
   * A second call throws IllegalStateException because target is already null by then.
   */
  @Override
  public void unbind() {
    AddJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding no longer refers to the fragment and a repeated
    // call fails at the check above.
    this.target = null;

    // Nulls the fragment's view fields, so fragment code that uses them after unbind gets null.
    target.cityNameTv = null;
    target.countryNameTv = null;
    target.salaryfrom = null;
    target.salaryto = null;
    target.currencyTv = null;
    target.jobTitleTv = null;
    target.jobTypeTv = null;
    target.titleTv = null;
    target.salaryTypeTv = null;
    target.constraintlayout = null;

    // Every anonymous listener captured the fragment, so each must be detached. Only views that
    // were found received one, which is why each detach is guarded by a null check.
    if (view_ll_jobtype != null) {
      view_ll_jobtype.setOnClickListener(null);
    }

    if (view_tv_enter_jobtype != null) {
      view_tv_enter_jobtype.setOnClickListener(null);
    }

    if (view_tv_enterjobtitle != null) {
      view_tv_enterjobtitle.setOnClickListener(null);
    }

    if (view_ll_jobtitle != null) {
      view_ll_jobtitle.setOnClickListener(null);
    }

    if (view_ll_country != null) {
      view_ll_country.setOnClickListener(null);
    }

    if (view_tv_selectcountry != null) {
      view_tv_selectcountry.setOnClickListener(null);
    }

    if (view_ll_city != null) {
      view_ll_city.setOnClickListener(null);
    }

    if (view_tv_selectcity != null) {
      view_tv_selectcity.setOnClickListener(null);
    }

    if (view_ll_currency != null) {
      view_ll_currency.setOnClickListener(null);
    }

    if (view_tv_usd != null) {
      view_tv_usd.setOnClickListener(null);
    }

    if (view_tv_yearly != null) {
      view_tv_yearly.setOnClickListener(null);
    }

    if (view_ll_salarytype != null) {
      view_ll_salarytype.setOnClickListener(null);
    }

    // Always set by the constructor, since tv_submitbtn is required.
    if (view_tv_submitbtn != null) {
      view_tv_submitbtn.setOnClickListener(null);
    }

    // Removes the exact watcher added in the constructor. That watcher captured the fragment, so
    // if it were left on the EditText it would keep calling salarymaxCheck after unbind.
    if (view_et_fromsalary != null) {
      ((TextView) view_et_fromsalary).removeTextChangedListener(view_et_fromsalaryTextWatcher);
      view_et_fromsalaryTextWatcher = null;
    }

    if (view_et_tosalary != null) {
      ((TextView) view_et_tosalary).removeTextChangedListener(view_et_tosalaryTextWatcher);
      view_et_tosalaryTextWatcher = null;
    }
    // View references are dropped last, after their listeners are detached, so the binding no
    // longer holds any view from the layout.
    view_ll_jobtype = null;
    view_tv_enter_jobtype = null;
    view_tv_enterjobtitle = null;
    view_ll_jobtitle = null;
    view_ll_country = null;
    view_tv_selectcountry = null;
    view_ll_city = null;
    view_tv_selectcity = null;
    view_ll_currency = null;
    view_tv_usd = null;
    view_tv_yearly = null;
    view_ll_salarytype = null;
    view_tv_submitbtn = null;
    view_et_fromsalary = null;
    view_et_tosalary = null;
  }
}
