/*
 * Connects a ChatBGSelectionActivity's view fields to views found under a source view, and sends
 * clicks on four views to the activity's handler methods. Each view is looked up by id, checked
 * against the expected type, and stored on the target. The four View fields keep the views that
 * received listeners so that unbind can detach them later. Bindings can be cleared only once;
 * unbind sets the target to null and then drops every field and listener.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ChatBGSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind tells that the bindings were already cleared.
   */
  private ChatBGSelectionActivity target;

  /**
   * Each of these four fields keeps one view that received a click listener, only so unbind can
   * remove that listener again.
   */
  private View view7f0a0c5e;

  private View view7f0a0bbb;

  private View view7f0a067e;

  private View view7f0a0153;

  public ChatBGSelectionActivity_ViewBinding(ChatBGSelectionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChatBGSelectionActivity_ViewBinding(final ChatBGSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id and casts it to the given class; the quoted text names
    // the field in the exception thrown when the view is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_themes, "field 'recyclerView'", RecyclerView.class);
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    // The view is looked up once and used both for the resetBtn field and for the click listener,
    // so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'resetBtnClicked'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", ImageView.class);
    view7f0a0c5e = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
    // resetBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.randomize_btn, "field 'randomeBtn' and method 'RandomizeButtonClick'");
    target.randomeBtn = Utils.castView(view, R.id.randomize_btn, "field 'randomeBtn'", Button.class);
    view7f0a0bbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RandomizeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_btn, "field 'galleryBtn' and method 'onGalleryBtnClick'");
    target.galleryBtn = Utils.castView(view, R.id.gallery_btn, "field 'galleryBtn'", ImageView.class);
    view7f0a067e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryBtnClick();
      }
    });
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // This view only gets a click handler; no field on the activity is assigned for it.
    view = Utils.findRequiredView(source, R.id.back_btnshow, "method 'closeBtnClicked'");
    view7f0a0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatBGSelectionActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.spinKitView = null;
    target.emptyMsg = null;
    target.resetBtn = null;
    target.randomeBtn = null;
    target.galleryBtn = null;
    target.constraintlayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    view7f0a0c5e.setOnClickListener(null);
    view7f0a0c5e = null;
    view7f0a0bbb.setOnClickListener(null);
    view7f0a0bbb = null;
    view7f0a067e.setOnClickListener(null);
    view7f0a067e = null;
    view7f0a0153.setOnClickListener(null);
    view7f0a0153 = null;
  }
}
