/*
 * Connects the work-status screen's views to fields of WorkStatusActivity and sends two clicks to
 * its methods; unbind later undoes all of it. Each required view is looked up in the source tree,
 * and the lookup fails if the view is missing or has the wrong type. The two clickable views are
 * kept in fields so unbind can detach their listeners. Clearing target makes a second unbind
 * throw.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

public class WorkStatusActivity_ViewBinding implements Unbinder {
  private WorkStatusActivity target;

  private View view7f080411;

  private View view7f080068;

  public WorkStatusActivity_ViewBinding(WorkStatusActivity target) {
    // With no source view given, the activity window's decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public WorkStatusActivity_ViewBinding(final WorkStatusActivity target, View source) {
    this.target = target;

    View view;
    target.workAvailabilityToggle = Utils.findRequiredViewAsType(source, R.id.tb_workAvailability, "field 'workAvailabilityToggle'", ToggleButton.class);
    target.workstatus1 = Utils.findRequiredViewAsType(source, R.id.workstatus, "field 'workstatus1'", ConstraintLayout.class);
    // tb_workStatus is both a bound field and a click source, so it is found once and then cast,
    // not looked up twice.
    view = Utils.findRequiredView(source, R.id.tb_workStatus, "field 'workStatusToggle' and method 'onworkstatusclicked'");
    target.workStatusToggle = Utils.castView(view, R.id.tb_workStatus, "field 'workStatusToggle'", ToggleButton.class);
    view7f080411 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so quick
    // double taps call the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onworkstatusclicked();
      }
    });
    target.tv_currentworkStatus = Utils.findRequiredViewAsType(source, R.id.tv_currentworkStatus, "field 'tv_currentworkStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "method 'backToProfileEditPage'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToProfileEditPage();
      }
    });
  }

  @Override
  public void unbind() {
    WorkStatusActivity target = this.target;
    // Unbinding works only once: target is nulled next, so a repeat call fails here instead of
    // nulling fields on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workAvailabilityToggle = null;
    target.workstatus1 = null;
    target.workStatusToggle = null;
    target.tv_currentworkStatus = null;

    // Dropping the listeners releases the anonymous classes that still reference the activity.
    view7f080411.setOnClickListener(null);
    view7f080411 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
