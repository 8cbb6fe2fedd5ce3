/*
 * Connects the views of NewOfferPage's layout to that activity. The constructor finds each
 * required view by id, stores typed views in the activity's fields and attaches click listeners
 * that call the matching activity methods. These cover the peroff and amtoff views, six preset
 * offer views, the custom-number label, back, next and the image area. Each clickable view is also
 * held in a field here so unbind can remove its listener. Binding needs the layout already
 * inflated, and unbind clears the activity's fields and listeners and may run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alranix.citizenchat.R;

public class NewOfferPage_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private NewOfferPage target;

  /**
   * Clickable views are kept here only so unbind can call setOnClickListener(null) on them. Four
   * of them (labeladdcustom, back, next, image) have no field in the activity, so these fields are
   * the only references to them.
   */
  private View peroffView;

  private View amtoffView;

  private View labeladdcustomView;

  private View offtenView;

  private View offtwentyView;

  private View offthirtyView;

  private View offhundredView;

  private View offtwohunderedView;

  private View offfivehunderedView;

  private View back_btnView;

  private View next_btnView;

  private View img_constraintView;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   * The activity must already have called setContentView, otherwise the required lookups fail.
   */
  public NewOfferPage_ViewBinding(NewOfferPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id or a view of the wrong class throws an
   * IllegalStateException at bind time instead of leaving a null field, and the quoted text names
   * the field or method in that error.
   */
  public NewOfferPage_ViewBinding(final NewOfferPage target, View source) {
    this.target = target;

    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    View view;
    // The view is fetched once as a plain View so it can both be cast into the field and given a
    // listener; the view variable is reused for every clickable view.
    view = Utils.findRequiredView(source, R.id.peroff, "field 'peroff' and method 'peroffClicked'");
    target.peroff = Utils.castView(view, R.id.peroff, "field 'peroff'", TextView.class);
    peroffView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. A second tap on any of these views before that post runs is
    // ignored, so a fast double tap on next calls nextclicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.peroffClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.amtoff, "field 'amtoff' and method 'amtoffClicked'");
    target.amtoff = Utils.castView(view, R.id.amtoff, "field 'amtoff'", TextView.class);
    amtoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amtoffClicked();
      }
    });
    // These views get only a field and no listener, so unbind has nothing to detach for them.
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offerImage, "field 'offerImage'", ImageView.class);
    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txtOfferName, "field 'txtOfferName'", EditText.class);
    target.txtOfferDesc = Utils.findRequiredViewAsType(source, R.id.txtOfferDesc, "field 'txtOfferDesc'", EditText.class);
    target.txtProfress = Utils.findRequiredViewAsType(source, R.id.txtProfress, "field 'txtProfress'", EditText.class);
    target.customNumber = Utils.findRequiredViewAsType(source, R.id.customNumber, "field 'customNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.offten, "field 'offten' and method 'offTenClicked'");
    target.offten = Utils.castView(view, R.id.offten, "field 'offten'", TextView.class);
    offtenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offTenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.offtwenty, "field 'offtwenty' and method 'offtwentyClicked'");
    target.offtwenty = Utils.castView(view, R.id.offtwenty, "field 'offtwenty'", TextView.class);
    offtwentyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offtwentyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.offthirty, "field 'offthirty' and method 'offthirtyClicked'");
    target.offthirty = Utils.castView(view, R.id.offthirty, "field 'offthirty'", TextView.class);
    offthirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offthirtyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.offhundred, "field 'offhundred' and method 'offhundredClicked'");
    target.offhundred = Utils.castView(view, R.id.offhundred, "field 'offhundred'", TextView.class);
    offhundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offhundredClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.offtwohundered, "field 'offtwohundered' and method 'offtwohunderedClicked'");
    target.offtwohundered = Utils.castView(view, R.id.offtwohundered, "field 'offtwohundered'", TextView.class);
    offtwohunderedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offtwohunderedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.offfivehundred, "field 'offfivehundred' and method 'offfivehundredClicked'");
    target.offfivehundred = Utils.castView(view, R.id.offfivehundred, "field 'offfivehundred'", TextView.class);
    offfivehunderedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offfivehundredClicked();
      }
    });
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.newofferfirstConstraint = Utils.findRequiredViewAsType(source, R.id.newofferfirstConstraint, "field 'newofferfirstConstraint'", ConstraintLayout.class);
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", RoundCornerProgressBar.class);
    // From here on the views are bound only for their click method, so the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.labeladdcustom, "method 'addCustomNumber'");
    labeladdcustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
    back_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'nextclicked'");
    next_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_constraint, "method 'OfferImageupload'");
    img_constraintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OfferImageupload();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // call hits the null check and throws instead of clearing twice.
    NewOfferPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.uploadPercentageTv = null;
    target.peroff = null;
    target.amtoff = null;
    target.offerImage = null;
    target.txtOfferName = null;
    target.txtOfferDesc = null;
    target.txtProfress = null;
    target.customNumber = null;
    target.offten = null;
    target.offtwenty = null;
    target.offthirty = null;
    target.offhundred = null;
    target.offtwohundered = null;
    target.offfivehundred = null;
    target.fileUploadLayout = null;
    target.newofferfirstConstraint = null;
    target.RecyclerviewWorkGallery = null;
    target.uploadProgress = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from the
    // view. The view fields are then nulled so this binding holds no views.
    peroffView.setOnClickListener(null);
    peroffView = null;
    amtoffView.setOnClickListener(null);
    amtoffView = null;
    offtenView.setOnClickListener(null);
    offtenView = null;
    offtwentyView.setOnClickListener(null);
    offtwentyView = null;
    offthirtyView.setOnClickListener(null);
    offthirtyView = null;
    offhundredView.setOnClickListener(null);
    offhundredView = null;
    offtwohunderedView.setOnClickListener(null);
    offtwohunderedView = null;
    offfivehunderedView.setOnClickListener(null);
    offfivehunderedView = null;
    labeladdcustomView.setOnClickListener(null);
    labeladdcustomView = null;
    back_btnView.setOnClickListener(null);
    back_btnView = null;
    next_btnView.setOnClickListener(null);
    next_btnView = null;
    img_constraintView.setOnClickListener(null);
    img_constraintView = null;
  }
}
