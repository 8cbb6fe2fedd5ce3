/*
 * Connects the dialog's annotated fields and click handlers to views found in its window, and
 * disconnects them again in unbind. ButterKnife.bind(this) in the dialog reaches this class. The
 * one-argument constructor searches the dialog's decor view, so the content must be set first. The
 * four click targets are kept in fields so that unbind can remove their listeners.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class WorkExperienceDialog_ViewBinding implements Unbinder {
  private WorkExperienceDialog target;
  private View view2131363175;
  private View view2131363222;
  private View view2131363912;
  private View view2131362197;
  @UiThread
  public WorkExperienceDialog_ViewBinding(WorkExperienceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExperienceDialog_ViewBinding(final WorkExperienceDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time rather than on first use.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'companyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_add_endyear, "field 'endyear' and method 'getCalenderToDate'");
    target.endyear = Utils.castView(view, R.id.et_add_endyear, "field 'endyear'", EditText.class);
    view2131363175 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCalenderToDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_startyear, "field 'startyear' and method 'getCalenderFromDate'");
    target.startyear = Utils.castView(view, R.id.et_startyear, "field 'startyear'", EditText.class);
    view2131363222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCalenderFromDate();
      }
    });
    target.jobrole = Utils.findRequiredViewAsType(source, R.id.et_add_jobrole, "field 'jobrole'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_currentjob, "method 'onCloseClicked'");
    view2131363912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addExperience, "method 'onClick'");
    view2131362197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExperienceDialog target = this.target;
    // A second unbind throws instead of clearing twice, and setting target to null first marks
    // this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.endyear = null;
    target.startyear = null;
    target.jobrole = null;

    // Removing each listener releases the anonymous listener objects, every one of which holds a
    // reference to target.
    view2131363175.setOnClickListener(null);
    view2131363175 = null;
    view2131363222.setOnClickListener(null);
    view2131363222 = null;
    view2131363912.setOnClickListener(null);
    view2131363912 = null;
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
  }
}
