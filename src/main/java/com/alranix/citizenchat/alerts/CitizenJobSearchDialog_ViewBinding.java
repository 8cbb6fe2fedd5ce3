/*
 * Connects the dialog's annotated fields and click methods to the views of its layout, and undoes
 * that in unbind. The one-argument constructor searches the dialog window's decor view. The
 * two-argument constructor looks up each id, casts the view to the field's type, and for clickable
 * views installs a debounced listener that calls the dialog's handler methods. Every view given a
 * listener is also kept in a field so unbind can detach it. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CitizenJobSearchDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CitizenJobSearchDialog target;

  /**
   * This and the fields below hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f0a0676;

  private View view7f0a0808;

  private View view7f0a065f;

  private View view7f0a0587;

  private View view7f0a0575;

  private View view7f0a057d;

  private View view7f0a056e;

  private View view7f0a02b1;

  private View view7f0a012c;

  @UiThread
  public CitizenJobSearchDialog_ViewBinding(CitizenJobSearchDialog target) {
    // The dialog's content must already be set, since the views are searched for under the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitizenJobSearchDialog_ViewBinding(final CitizenJobSearchDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods and appears in the exception message if
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.fulltimebtn, "field 'fulltimebtn', method 'clickonfulltime', and method 'fulltimeclicked'");
    target.fulltimebtn = Utils.castView(view, R.id.fulltimebtn, "field 'fulltimebtn'", Button.class);
    view7f0a0676 = view;
    // A single debounced listener runs both handlers, so clicks that arrive before the main thread
    // has handled the previous one are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickonfulltime();
        target.fulltimeclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.internshipbtn, "field 'internshipbtn', method 'clickoninternship', and method 'internshipbtnclicked'");
    target.internshipbtn = Utils.castView(view, R.id.internshipbtn, "field 'internshipbtn'", Button.class);
    view7f0a0808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickoninternship();
        target.internshipbtnclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.freelancebtn, "field 'freelancebtn', method 'clickonfreelance', and method 'freelancebtnclicked'");
    target.freelancebtn = Utils.castView(view, R.id.freelancebtn, "field 'freelancebtn'", Button.class);
    view7f0a065f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickonfreelance();
        target.freelancebtnclicked();
      }
    });
    // RecyclerViews get no click handlers, so they are found and cast in one step and not kept for
    // unbind.
    target.occupationrecyclerview = Utils.findRequiredViewAsType(source, R.id.occupation_recyclerview, "field 'occupationrecyclerview'", RecyclerView.class);
    target.countryrecyclerview = Utils.findRequiredViewAsType(source, R.id.country_recyclerView, "field 'countryrecyclerview'", RecyclerView.class);
    target.cityrecyclerview = Utils.findRequiredViewAsType(source, R.id.city_recyclerView, "field 'cityrecyclerview'", RecyclerView.class);
    target.experiencerecyclerview = Utils.findRequiredViewAsType(source, R.id.experience_recyclerView, "field 'experiencerecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_occupation, "field 'occupationSearchInput' and method 'occupationClicked'");
    target.occupationSearchInput = Utils.castView(view, R.id.et_occupation, "field 'occupationSearchInput'", EditText.class);
    view7f0a0587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_country, "field 'countrySearchInput' and method 'countryClicked'");
    target.countrySearchInput = Utils.castView(view, R.id.et_country, "field 'countrySearchInput'", EditText.class);
    view7f0a0575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_experience, "field 'experienceSearchInput' and method 'experienceClicked'");
    target.experienceSearchInput = Utils.castView(view, R.id.et_experience, "field 'experienceSearchInput'", EditText.class);
    view7f0a057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.experienceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_city, "field 'cityserarchinput' and method 'cityClicked'");
    target.cityserarchinput = Utils.castView(view, R.id.et_city, "field 'cityserarchinput'", EditText.class);
    view7f0a056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClicked();
      }
    });
    // cleartext and arrowBtn have no matching fields in the dialog; only their click listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.cleartext, "method 'clear'");
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrowBtn, "method 'arrowdoneclicked'");
    view7f0a012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowdoneclicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CitizenJobSearchDialog target = this.target;
    // Clearing target first makes a second call fail here instead of working on fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the dialog's view fields to null so it no longer holds the layout's views.
    target.fulltimebtn = null;
    target.internshipbtn = null;
    target.freelancebtn = null;
    target.occupationrecyclerview = null;
    target.countryrecyclerview = null;
    target.cityrecyclerview = null;
    target.experiencerecyclerview = null;
    target.occupationSearchInput = null;
    target.countrySearchInput = null;
    target.experienceSearchInput = null;
    target.cityserarchinput = null;

    // Removing the listeners drops the anonymous classes, each of which holds the dialog as
    // target.
    view7f0a0676.setOnClickListener(null);
    view7f0a0676 = null;
    view7f0a0808.setOnClickListener(null);
    view7f0a0808 = null;
    view7f0a065f.setOnClickListener(null);
    view7f0a065f = null;
    view7f0a0587.setOnClickListener(null);
    view7f0a0587 = null;
    view7f0a0575.setOnClickListener(null);
    view7f0a0575 = null;
    view7f0a057d.setOnClickListener(null);
    view7f0a057d = null;
    view7f0a056e.setOnClickListener(null);
    view7f0a056e = null;
    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
  }
}
