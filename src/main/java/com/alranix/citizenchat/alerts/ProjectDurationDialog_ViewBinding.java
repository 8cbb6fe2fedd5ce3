/*
 * Connects ProjectDurationDialog's three choice views to its click handlers. Each view is looked
 * up by id and given a debounced listener that calls oneweekselected, twoweekselected or
 * onemonthselected. No fields of the dialog are assigned. unbind removes the three listeners and
 * throws if called a second time.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProjectDurationDialog_ViewBinding implements Unbinder {
  private ProjectDurationDialog target;

  /**
   * Kept so unbind can detach the short-term listener.
   */
  private View view2131365211;

  private View view2131364205;

  private View view2131364146;

  public ProjectDurationDialog_ViewBinding(ProjectDurationDialog target) {
    // Looks up views in the dialog window's decor view, which needs the content set first.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDurationDialog_ViewBinding(final ProjectDurationDialog target, View source) {
    this.target = target;

    View view;
    // Throws if shortterm is absent from the layout; the string names the method it was wanted
    // for.
    view = Utils.findRequiredView(source, R.id.shortterm, "method 'oneweekselected'");
    view2131365211 = view;
    // The debounced listener drops rapid repeat taps, so the duration callback fires once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneweekselected();
      }
    });
    view = Utils.findRequiredView(source, R.id.mediumterm, "method 'twoweekselected'");
    view2131364205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoweekselected();
      }
    });
    view = Utils.findRequiredView(source, R.id.longterm, "method 'onemonthselected'");
    view2131364146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onemonthselected();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDurationDialog target = this.target;
    // Guard against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops further calls into the unbound dialog.
    view2131365211.setOnClickListener(null);
    view2131365211 = null;
    view2131364205.setOnClickListener(null);
    view2131364205 = null;
    view2131364146.setOnClickListener(null);
    view2131364146 = null;
  }
}
