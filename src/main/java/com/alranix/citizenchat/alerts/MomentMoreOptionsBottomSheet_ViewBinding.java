/*
 * Connects a MomentMoreOptionsBottomSheet to the views under a given root. The constructor fills
 * the sheet's bound fields, and Utils fails the lookup if a required id is absent or of the wrong
 * type. It attaches debouncing click listeners that call followToggleClicked, hideToggleClicked,
 * reportBlockClicked and onRequestClick. Each clickable view is kept in its own field so that
 * unbind can remove its listener; unbind also nulls the sheet's fields and can run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

public class MomentMoreOptionsBottomSheet_ViewBinding implements Unbinder {
  private MomentMoreOptionsBottomSheet target;

  /**
   * view87, view86, view64 and view85 hold the follow toggle, hide toggle, report row and
   * send-request row, in that order, matching the removal order in unbind.
   */
  private View view87;

  private View view86;

  private View view64;

  private View view85;

  /**
   * This is the only constructor, so the caller supplies the root view, such as the one passed to
   * ButterKnife.bind in onCreateView.
   */
  public MomentMoreOptionsBottomSheet_ViewBinding(MomentMoreOptionsBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.followHintTextView = Utils.findRequiredViewAsType(source, R.id.follow_hint_text, "field 'followHintTextView'", TextView.class);
    target.hideHintTextView = Utils.findRequiredViewAsType(source, R.id.hide_hint_text, "field 'hideHintTextView'", TextView.class);
    target.followProgressBar = Utils.findRequiredViewAsType(source, R.id.follow_progressBar, "field 'followProgressBar'", ProgressBar.class);
    target.hideProgressBar = Utils.findRequiredViewAsType(source, R.id.hide_progressBar, "field 'hideProgressBar'", ProgressBar.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; the description string names both, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tb_followToggle, "field 'followToggle' and method 'followToggleClicked'");
    target.followToggle = Utils.castView(view, R.id.tb_followToggle, "field 'followToggle'", ToggleButton.class);
    view87 = view;
    // Debouncing keeps a rapid double tap from starting two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_hideToggle, "field 'hideToggle' and method 'hideToggleClicked'");
    target.hideToggle = Utils.castView(view, R.id.tb_hideToggle, "field 'hideToggle'", ToggleButton.class);
    view86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_layout, "field 'reportLayout' and method 'reportBlockClicked'");
    target.reportLayout = Utils.castView(view, R.id.report_layout, "field 'reportLayout'", ConstraintLayout.class);
    view64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportBlockClicked();
      }
    });
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", ConstraintLayout.class);
    target.reportProgressBar = Utils.findRequiredViewAsType(source, R.id.report_progressBar, "field 'reportProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.send_request_layout, "field 'sendRequestLayout' and method 'onRequestClick'");
    target.sendRequestLayout = Utils.castView(view, R.id.send_request_layout, "field 'sendRequestLayout'", ConstraintLayout.class);
    view85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClick();
      }
    });
  }

  @Override
  public void unbind() {
    MomentMoreOptionsBottomSheet target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the sheet's references to the old view tree.
    target.followHintTextView = null;
    target.hideHintTextView = null;
    target.followProgressBar = null;
    target.hideProgressBar = null;
    target.followToggle = null;
    target.hideToggle = null;
    target.reportLayout = null;
    target.followLayout = null;
    target.reportProgressBar = null;
    target.sendRequestLayout = null;

    // Removing the listeners stops the views from holding the anonymous callbacks, which reference
    // the sheet.
    view87.setOnClickListener(null);
    view87 = null;
    view86.setOnClickListener(null);
    view86 = null;
    view64.setOnClickListener(null);
    view64 = null;
    view85.setOnClickListener(null);
    view85 = null;
  }
}
