/*
 * Connects an AddCurrentjobDialog to its views and click handlers through ButterKnife, then later
 * disconnects them. The two-argument constructor looks up four required views from a root view and
 * stores them in the dialog's fields. It attaches debounced click listeners to the date field, the
 * delete icon and the save button, and keeps those three views here so that unbind can remove the
 * listeners. The one-argument constructor searches from the dialog window's decor view, so the
 * dialog's content must already be set. unbind may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class AddCurrentjobDialog_ViewBinding implements Unbinder {
  private AddCurrentjobDialog target;

  /**
   * Holds the date field view so that unbind can detach its click listener; the other two View
   * fields do the same for the delete icon and the save button.
   */
  private View view7f0a0593;

  private View view7f0a0848;

  private View view7f0a0cc0;

  public AddCurrentjobDialog_ViewBinding(AddCurrentjobDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCurrentjobDialog_ViewBinding(final AddCurrentjobDialog target, View source) {
    this.target = target;

    View view;
    target.companyName = Utils.findRequiredViewAsType(source, R.id.et_currentcompanyname, "field 'companyName'", EditText.class);
    // This id is both a bound field and a click target, so the view is looked up once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.et_selectdate, "field 'currentjobdate' and method 'getCalenderFromDate'");
    target.currentjobdate = Utils.castView(view, R.id.et_selectdate, "field 'currentjobdate'", EditText.class);
    view7f0a0593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCalenderFromDate();
      }
    });
    target.iv_workdate_arrow = Utils.findRequiredViewAsType(source, R.id.iv_workdate_arrow, "field 'iv_workdate_arrow'", ImageView.class);
    target.jobrole = Utils.findRequiredViewAsType(source, R.id.et_currentrole, "field 'jobrole'", EditText.class);
    // The delete icon and the save button get handlers only, with no field on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_delete_currentjob, "method 'onCloseClicked'");
    view7f0a0848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.savechanges_currentjob, "method 'onClick'");
    view7f0a0cc0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCurrentjobDialog target = this.target;
    // A second unbind reaches this line with a null target and throws, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.currentjobdate = null;
    target.iv_workdate_arrow = null;
    target.jobrole = null;

    // Removing the listeners drops the references the anonymous handlers hold to the dialog.
    view7f0a0593.setOnClickListener(null);
    view7f0a0593 = null;
    view7f0a0848.setOnClickListener(null);
    view7f0a0848 = null;
    view7f0a0cc0.setOnClickListener(null);
    view7f0a0cc0 = null;
  }
}
