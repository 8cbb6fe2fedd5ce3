/*
 * Connects ProjectLocationDialog to its layout. The country and city text views are stored in the
 * dialog's fields, and they and the confirm button get debounced click listeners calling
 * countryselected, cityClicked and confirm. unbind clears the two fields and all three listeners,
 * and a second call throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProjectLocationDialog_ViewBinding implements Unbinder {
  private ProjectLocationDialog target;

  /**
   * Kept so unbind can detach the country field's listener.
   */
  private View view2131362768;

  private View view2131362465;

  private View view2131362202;

  public ProjectLocationDialog_ViewBinding(ProjectLocationDialog target) {
    // Binds against the decor view, so the dialog's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectLocationDialog_ViewBinding(final ProjectLocationDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing; the string names the field and method for the
    // error.
    view = Utils.findRequiredView(source, R.id.contryselect, "field 'countryselect' and method 'countryselected'");
    target.countryselect = Utils.castView(view, R.id.contryselect, "field 'countryselect'", TextView.class);
    view2131362768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryselected();
      }
    });
    // The city field is both a validated field and a click target, so one view serves both roles.
    view = Utils.findRequiredView(source, R.id.cityselect, "field 'cityselect' and method 'cityClicked'");
    target.cityselect = Utils.castView(view, R.id.cityselect, "field 'cityselect'", TextView.class);
    view2131362465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClicked();
      }
    });
    // The confirm button is only given a listener; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    view2131362202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectLocationDialog target = this.target;
    // Throws on a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryselect = null;
    target.cityselect = null;

    // Removing the listeners stops taps from reaching a dialog whose fields were cleared.
    view2131362768.setOnClickListener(null);
    view2131362768 = null;
    view2131362465.setOnClickListener(null);
    view2131362465 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
  }
}
