/*
 * Wires an AddProductInfoFragment to its inflated layout. The constructor looks up ten required
 * views and stores them directly in the fragment's fields. It then attaches debounced click
 * listeners that forward taps on four views to fragment methods. Each lookup throws when its ID is
 * missing or has another type, so the layout must already exist when the constructor runs. unbind
 * reverses both steps: it nulls the fragment's fields, detaches the listeners it kept references
 * to, and may be called only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of AddProductInfoFragment to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class AddProductInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is null afterwards, which is how a second unbind is detected.
   */
  private AddProductInfoFragment target;

  /**
   * Views that received click listeners are kept so unbind can detach them; the fragment fields
   * are not enough, because three of the four click targets have no field.
   */
  private View view_add_work_gallery_image_label;

  /**
   * Same view as currencySearchInput, since both use currencyET; it is looked up again so its
   * click binding is tracked separately.
   */
  private View view_currencyET;

  private View view_add_work_gallery_image_button;

  private View view_add_button;

  public AddProductInfoFragment_ViewBinding(final AddProductInfoFragment target, View source) {
    this.target = target;

    View view;
    // The string argument names the member in the error raised when the view is absent or of the
    // wrong type, so a bad layout fails at bind time rather than at first use.
    target.productNameInput = Utils.findRequiredViewAsType(source, R.id.product_name_input, "field 'productNameInput'", android.widget.EditText.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.enteredPrice = Utils.findRequiredViewAsType(source, R.id.currency_input, "field 'enteredPrice'", android.widget.EditText.class);
    target.productShortDescInput = Utils.findRequiredViewAsType(source, R.id.short_description_input, "field 'productShortDescInput'", android.widget.EditText.class);
    target.productSpecificationsInput = Utils.findRequiredViewAsType(source, R.id.specifications_input, "field 'productSpecificationsInput'", android.widget.EditText.class);
    target.productImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.images_recyclerview, "field 'productImagesRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    // currencyET is bound here as a TextView field and below as a click target; both refer to one
    // view.
    target.currencySearchInput = Utils.findRequiredViewAsType(source, R.id.currencyET, "field 'currencySearchInput'", android.widget.TextView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", io.netopen.hotbitmapgg.library.view.RingProgressBar.class);
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", android.widget.TextView.class);
    // Each click binding reuses the local view variable and saves it in its own field before
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.add_work_gallery_image_label, "method 'addWorkGalleryImageLabel'");
    view_add_work_gallery_image_label = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on a later main-thread
    // pass, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkGalleryImageLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.currencyET, "method 'CurrencyDialogClicked'");
    view_currencyET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CurrencyDialogClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_work_gallery_image_button, "method 'addWorkGalleryImage'");
    view_add_work_gallery_image_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkGalleryImage();
      }
    });
    // Every listener calls the final target captured by the constructor, not this.target, so it
    // keeps reaching the fragment until unbind removes it.
    view = Utils.findRequiredView(source, R.id.add_button, "method 'submitProduct'");
    view_add_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitProduct();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field resets below still have a
    // reference.
    AddProductInfoFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they don't outlive the view hierarchy they
    // came from.
    target.productNameInput = null;
    target.mainLayout = null;
    target.enteredPrice = null;
    target.productShortDescInput = null;
    target.productSpecificationsInput = null;
    target.productImagesRecyclerView = null;
    target.currencySearchInput = null;
    target.uploadProgress = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;

    // Detaching removes the anonymous listeners that capture the fragment, so the views stop
    // holding it.
    if (view_add_work_gallery_image_label != null) {
      view_add_work_gallery_image_label.setOnClickListener(null);
    }

    if (view_currencyET != null) {
      view_currencyET.setOnClickListener(null);
    }

    if (view_add_work_gallery_image_button != null) {
      view_add_work_gallery_image_button.setOnClickListener(null);
    }

    if (view_add_button != null) {
      view_add_button.setOnClickListener(null);
    }
    // Cleared last, after their listeners have been removed.
    view_add_work_gallery_image_label = null;
    view_currencyET = null;
    view_add_work_gallery_image_button = null;
    view_add_button = null;
  }
}
