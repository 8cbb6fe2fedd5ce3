/*
 * Connects PostJobsActivity to its job-posting form. The constructor finds each required view by
 * id, casts it into the activity's fields and attaches listeners that forward clicks, or salary-to
 * text changes, to the activity's handler methods. Each view that gets a listener is also kept in
 * a private field so unbind can detach it. unbind must run at most once: it nulls the activity's
 * view fields, removes every listener and drops the stored views.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PostJobsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind call fails fast instead of clearing things twice.
   */
  private PostJobsActivity target;

  /**
   * Every view field below is kept only so unbind can detach the listener that the constructor set
   * on that view.
   */
  private View view7f0a0a48;

  private View view7f0a05d2;

  private View view7f0a0676;

  private View view7f0a0808;

  private View view7f0a065f;

  private View view7f0a03ff;

  private View view7f0a0431;

  private View view7f0a0cb7;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view7f0a0cb7TextWatcher;

  private View view7f0a0998;

  private View view7f0a0711;

  private View view7f0a123e;

  private View view7f0a029d;

  private View view7f0a012c;

  private View view7f0a02b1;

  private View view7f0a11fe;

  private View view7f0a0ac6;

  public PostJobsActivity_ViewBinding(PostJobsActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here throws if its id is missing from the layout, so the layout must contain all
   * these views. The target is final because the anonymous listeners capture it.
   */
  public PostJobsActivity_ViewBinding(final PostJobsActivity target, View source) {
    this.target = target;

    View view;
    target.occupationRecyclerView = Utils.findRequiredViewAsType(source, R.id.occupation_recyclerView, "field 'occupationRecyclerView'", RecyclerView.class);
    // The view is found once and serves both the field, after a checked cast, and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.occupationname, "field 'occupationSearchInput' and method 'occupationclicked'");
    target.occupationSearchInput = Utils.castView(view, R.id.occupationname, "field 'occupationSearchInput'", EditText.class);
    view7f0a0a48 = view;
    // A debouncing listener drops a click that comes too soon after an accepted one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.occupationclicked();
      }
    });
    // RecyclerView fields such as this one are only assigned, with no listener, so unbind just
    // nulls them.
    target.experinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.experince_recyclerView, "field 'experinceRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.experiencefield, "field 'experienceSearchInput' and method 'experiencelistclicked'");
    target.experienceSearchInput = Utils.castView(view, R.id.experiencefield, "field 'experienceSearchInput'", EditText.class);
    view7f0a05d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.experiencelistclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fulltimebtn, "field 'fulltimebtn' and method 'clickonfulltime'");
    target.fulltimebtn = Utils.castView(view, R.id.fulltimebtn, "field 'fulltimebtn'", Button.class);
    view7f0a0676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickonfulltime();
      }
    });
    view = Utils.findRequiredView(source, R.id.internshipbtn, "field 'internshipbtn' and method 'clickoninternship'");
    target.internshipbtn = Utils.castView(view, R.id.internshipbtn, "field 'internshipbtn'", Button.class);
    view7f0a0808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickoninternship();
      }
    });
    view = Utils.findRequiredView(source, R.id.freelancebtn, "field 'freelancebtn' and method 'clickonfreelance'");
    target.freelancebtn = Utils.castView(view, R.id.freelancebtn, "field 'freelancebtn'", Button.class);
    view7f0a065f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickonfreelance();
      }
    });
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", EditText.class);
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.countryRecyclerView, "field 'countryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.countryfield, "field 'countrySearchInput' and method 'countryLayoutSelected'");
    target.countrySearchInput = Utils.castView(view, R.id.countryfield, "field 'countrySearchInput'", EditText.class);
    view7f0a03ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.countryLayoutSelected();
      }
    });
    target.currencyRecyclerView = Utils.findRequiredViewAsType(source, R.id.currency_recyclerView, "field 'currencyRecyclerView'", RecyclerView.class);
    // Unlike the other pickers, the currency field is cast to a plain TextView.
    view = Utils.findRequiredView(source, R.id.currencytype, "field 'currencySearchInput' and method 'currencytype'");
    target.currencySearchInput = Utils.castView(view, R.id.currencytype, "field 'currencySearchInput'", TextView.class);
    view7f0a0431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currencytype();
      }
    });
    // salaryfrom gets no listener; only salaryto triggers the check.
    target.salaryfrom = Utils.findRequiredViewAsType(source, R.id.salaryfrom, "field 'salaryfrom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.salaryto, "field 'salaryto' and method 'salarymaxCheck'");
    target.salaryto = Utils.castView(view, R.id.salaryto, "field 'salaryto'", EditText.class);
    view7f0a0cb7 = view;
    // salarymaxCheck runs from onTextChanged on each change, so typing "5000" into salary-to calls
    // it four times. The view is cast to TextView to attach the watcher.
    view7f0a0cb7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.salarymaxCheck();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0cb7TextWatcher);
    view = Utils.findRequiredView(source, R.id.monthly, "field 'monthly' and method 'monthlytype'");
    target.monthly = Utils.castView(view, R.id.monthly, "field 'monthly'", Button.class);
    view7f0a0998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monthlytype();
      }
    });
    view = Utils.findRequiredView(source, R.id.hourly, "field 'hourly' and method 'hourlytype'");
    target.hourly = Utils.castView(view, R.id.hourly, "field 'hourly'", Button.class);
    view7f0a0711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hourlytype();
      }
    });
    view = Utils.findRequiredView(source, R.id.yearly, "field 'yearly' and method 'yearlytype'");
    target.yearly = Utils.castView(view, R.id.yearly, "field 'yearly'", Button.class);
    view7f0a123e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yearlytype();
      }
    });
    // The city list and the root constraint layout are field-only bindings with no listener.
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'cityRecyclerView'", RecyclerView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cityfield, "field 'cityserarchinput' and method 'cityResidenceClicked'");
    target.cityserarchinput = Utils.castView(view, R.id.cityfield, "field 'cityserarchinput'", EditText.class);
    view7f0a029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cityResidenceClicked();
      }
    });
    // This view and the three after it are bound only for their clicks. No activity field receives
    // them, so unbind just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.arrowBtn, "method 'goToNextPage'");
    view7f0a012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToNextPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.cleartext, "method 'clear'");
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpostedjobsBtn, "method 'viewPostedJobs'");
    view7f0a11fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewPostedJobs();
      }
    });
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "method 'backBtnClicked'");
    view7f0a0ac6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClicked();
      }
    });
  }

  /**
   * The listeners hold the activity through the captured target, so removing them here lets the
   * views stop referencing it after unbind.
   */
  @Override
  public void unbind() {
    PostJobsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled before the listeners are removed; the stored views
    // below are not affected by this.
    target.occupationRecyclerView = null;
    target.occupationSearchInput = null;
    target.experinceRecyclerView = null;
    target.experienceSearchInput = null;
    target.fulltimebtn = null;
    target.internshipbtn = null;
    target.freelancebtn = null;
    target.companyname = null;
    target.countryRecyclerView = null;
    target.countrySearchInput = null;
    target.currencyRecyclerView = null;
    target.currencySearchInput = null;
    target.salaryfrom = null;
    target.salaryto = null;
    target.monthly = null;
    target.hourly = null;
    target.yearly = null;
    target.cityRecyclerView = null;
    target.constraintlayout = null;
    target.cityserarchinput = null;

    view7f0a0a48.setOnClickListener(null);
    view7f0a0a48 = null;
    view7f0a05d2.setOnClickListener(null);
    view7f0a05d2 = null;
    view7f0a0676.setOnClickListener(null);
    view7f0a0676 = null;
    view7f0a0808.setOnClickListener(null);
    view7f0a0808 = null;
    view7f0a065f.setOnClickListener(null);
    view7f0a065f = null;
    view7f0a03ff.setOnClickListener(null);
    view7f0a03ff = null;
    view7f0a0431.setOnClickListener(null);
    view7f0a0431 = null;
    ((TextView) view7f0a0cb7).removeTextChangedListener(view7f0a0cb7TextWatcher);
    // The watcher is dropped only after it has been removed from the salary-to field, so that
    // field no longer calls salarymaxCheck.
    view7f0a0cb7TextWatcher = null;
    view7f0a0cb7 = null;
    view7f0a0998.setOnClickListener(null);
    view7f0a0998 = null;
    view7f0a0711.setOnClickListener(null);
    view7f0a0711 = null;
    view7f0a123e.setOnClickListener(null);
    view7f0a123e = null;
    view7f0a029d.setOnClickListener(null);
    view7f0a029d = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a11fe.setOnClickListener(null);
    view7f0a11fe = null;
    // The back-arrow listener is removed last, and after this no stored view references remain.
    view7f0a0ac6.setOnClickListener(null);
    view7f0a0ac6 = null;
  }
}
