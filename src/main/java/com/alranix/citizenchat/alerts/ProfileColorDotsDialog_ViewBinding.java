/*
 * Binds ProfileColorDotsDialog's seven status toggle fields, then gives debounced click handlers
 * to the close and save buttons and to seven status rows. The toggles themselves get no listener
 * here: each tb_* toggle sits beside a cl_* row, and only the row's click reaches the dialog, each
 * row through its own method. Every view that gets a listener is stored, so unbind can null the
 * toggle fields and detach all nine listeners. The one-argument constructor searches the dialog's
 * decor view, so the content view must be set first, and a second unbind throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of ProfileColorDotsDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class ProfileColorDotsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns a repeated unbind into an exception.
   */
  private ProfileColorDotsDialog target;

  /**
   * The nine fields from here on exist only so unbind can reach the views whose listeners it
   * clears.
   */
  private View view_btn_close;

  private View view_btn_save;

  private View view_cl_onlinestatus;

  private View view_cl_jobLookingStatus;

  private View view_cl_relationshipStatus;

  private View view_cl_workAvailability;

  private View view_cl_financeStatus;

  private View view_cl_businessStatus;

  private View view_cl_product_selling;

  public ProfileColorDotsDialog_ViewBinding(ProfileColorDotsDialog target) {
    // Every ID below must be in the dialog's layout, or the required lookup fails during
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileColorDotsDialog_ViewBinding(final ProfileColorDotsDialog target, View source) {
    this.target = target;

    View view;
    // Toggle fields are bound for reading or setting state in the dialog, and no click is attached
    // to them here.
    target.jobLookingToggleBtn = Utils.findRequiredViewAsType(source, R.id.tb_jobLookingStatus, "field 'jobLookingToggleBtn'", com.zcw.togglebutton.ToggleButton.class);
    target.relationshipToggleBtn = Utils.findRequiredViewAsType(source, R.id.tb_relationshipStatus, "field 'relationshipToggleBtn'", com.zcw.togglebutton.ToggleButton.class);
    target.workAvailabilityToggleBtn = Utils.findRequiredViewAsType(source, R.id.tb_workAvailability, "field 'workAvailabilityToggleBtn'", com.zcw.togglebutton.ToggleButton.class);
    target.onlineStatusToggleBtn = Utils.findRequiredViewAsType(source, R.id.tb_onlinestatus, "field 'onlineStatusToggleBtn'", com.zcw.togglebutton.ToggleButton.class);
    target.financeStatusToggleBtn = Utils.findRequiredViewAsType(source, R.id.tb_financeStatus, "field 'financeStatusToggleBtn'", com.zcw.togglebutton.ToggleButton.class);
    target.businessStatusToggleBtn = Utils.findRequiredViewAsType(source, R.id.tb_businessStatus, "field 'businessStatusToggleBtn'", com.zcw.togglebutton.ToggleButton.class);
    target.productSellingToggleBtn = Utils.findRequiredViewAsType(source, R.id.tb_product_selling, "field 'productSellingToggleBtn'", com.zcw.togglebutton.ToggleButton.class);
    // The close button forwards to onCloseClicked. The debouncing listener ignores a rapid repeat
    // tap.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    view_btn_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // The save button forwards to onsaveclicked, so a double tap does not trigger two saves in
    // quick succession.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onsaveclicked'");
    view_btn_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsaveclicked();
      }
    });
    // The online status row calls preferences(), while its toggle is the separate tb_onlinestatus
    // field bound above.
    view = Utils.findRequiredView(source, R.id.cl_onlinestatus, "method 'preferences'");
    view_cl_onlinestatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preferences();
      }
    });
    // The job-looking row, paired with tb_jobLookingStatus, forwards to lokkingJob.
    view = Utils.findRequiredView(source, R.id.cl_jobLookingStatus, "method 'lokkingJob'");
    view_cl_jobLookingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lokkingJob();
      }
    });
    // The relationship row, paired with tb_relationshipStatus, forwards to relationstatus.
    view = Utils.findRequiredView(source, R.id.cl_relationshipStatus, "method 'relationstatus'");
    view_cl_relationshipStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relationstatus();
      }
    });
    // The work availability row, paired with tb_workAvailability, forwards to availabilitytoWork.
    view = Utils.findRequiredView(source, R.id.cl_workAvailability, "method 'availabilitytoWork'");
    view_cl_workAvailability = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.availabilitytoWork();
      }
    });
    // The finance row, paired with tb_financeStatus, forwards to the dialog method of the same
    // name.
    view = Utils.findRequiredView(source, R.id.cl_financeStatus, "method 'financeStatus'");
    view_cl_financeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.financeStatus();
      }
    });
    // The business row, paired with tb_businessStatus, forwards to setbusinessStatus.
    view = Utils.findRequiredView(source, R.id.cl_businessStatus, "method 'setbusinessStatus'");
    view_cl_businessStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbusinessStatus();
      }
    });
    // The product selling row, paired with tb_product_selling, forwards to
    // setproductsellingStatus. This is the last listener, so a failed lookup here leaves the
    // earlier listeners attached.
    view = Utils.findRequiredView(source, R.id.cl_product_selling, "method 'setproductsellingStatus'");
    view_cl_product_selling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setproductsellingStatus();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileColorDotsDialog target = this.target;
    // unbind is single-use: the target was already set to null by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the toggle fields live on the dialog, so these seven are all the dialog fields there
    // are to clear.
    target.jobLookingToggleBtn = null;
    target.relationshipToggleBtn = null;
    target.workAvailabilityToggleBtn = null;
    target.onlineStatusToggleBtn = null;
    target.financeStatusToggleBtn = null;
    target.businessStatusToggleBtn = null;
    target.productSellingToggleBtn = null;

    // Each stored view has its listener removed, so taps after unbind no longer reach the dialog.
    if (view_btn_close != null) {
      view_btn_close.setOnClickListener(null);
    }

    if (view_btn_save != null) {
      view_btn_save.setOnClickListener(null);
    }

    if (view_cl_onlinestatus != null) {
      view_cl_onlinestatus.setOnClickListener(null);
    }

    if (view_cl_jobLookingStatus != null) {
      view_cl_jobLookingStatus.setOnClickListener(null);
    }

    if (view_cl_relationshipStatus != null) {
      view_cl_relationshipStatus.setOnClickListener(null);
    }

    if (view_cl_workAvailability != null) {
      view_cl_workAvailability.setOnClickListener(null);
    }

    if (view_cl_financeStatus != null) {
      view_cl_financeStatus.setOnClickListener(null);
    }

    if (view_cl_businessStatus != null) {
      view_cl_businessStatus.setOnClickListener(null);
    }

    if (view_cl_product_selling != null) {
      view_cl_product_selling.setOnClickListener(null);
    }
    // Drops the held views, so this binding no longer references the layout.
    view_btn_close = null;
    view_btn_save = null;
    view_cl_onlinestatus = null;
    view_cl_jobLookingStatus = null;
    view_cl_relationshipStatus = null;
    view_cl_workAvailability = null;
    view_cl_financeStatus = null;
    view_cl_businessStatus = null;
    view_cl_product_selling = null;
  }
}
