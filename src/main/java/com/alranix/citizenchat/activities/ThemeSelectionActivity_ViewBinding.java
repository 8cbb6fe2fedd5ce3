/*
 * Connects a ThemeSelectionActivity to its views. The constructor looks up each required view in
 * the source hierarchy, assigns it to the activity's fields, and wires four taps to activity
 * methods through debouncing listeners. unbind reverses this by clearing the fields and detaching
 * the listeners, and it can run only once, because the target field also serves as the bound flag.
 * The one-argument constructor searches the window's decor view, so it must run after the activity
 * has set its content view.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ThemeSelectionActivity_ViewBinding implements Unbinder {
  private ThemeSelectionActivity target;

  /**
   * These four view fields hold the tapped views only so that unbind can detach their listeners.
   * No other code in this class reads them.
   */
  private View view7f0b061c;

  private View view7f0b0523;

  private View view7f0b00eb;

  private View view7f0b00f1;

  public ThemeSelectionActivity_ViewBinding(ThemeSelectionActivity target) {
    // The decor view is the root of the whole window, so every view inflated by setContentView can
    // be found below it.
    this(target, target.getWindow().getDecorView());
  }

  public ThemeSelectionActivity_ViewBinding(final ThemeSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_themes, "field 'recyclerView'", RecyclerView.class);
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", RoundCornerProgressBar.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    // The reset button is both a field and a tap target. It is looked up once as a plain View,
    // cast for the field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'resetBtnClicked'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", ImageView.class);
    view7f0b061c = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so resetBtnClicked does not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.randomize_btn, "field 'randomeBtn' and method 'RandomizeButtonClick'");
    target.randomeBtn = Utils.castView(view, R.id.randomize_btn, "field 'randomeBtn'", Button.class);
    view7f0b0523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RandomizeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_btn, "field 'galleryBtn' and method 'onGalleryBtnClick'");
    target.galleryBtn = Utils.castView(view, R.id.gallery_btn, "field 'galleryBtn'", ImageView.class);
    view7f0b00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryBtnClick();
      }
    });
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // The back button has a tap handler but no field, so it is never cast. It is still kept so
    // that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.back_btnshow, "method 'closeBtnClicked'");
    view7f0b00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThemeSelectionActivity target = this.target;
    // The first unbind sets target to null, so a second call fails at this point instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.uploadProgress = null;
    target.spinKitView = null;
    target.emptyMsg = null;
    target.resetBtn = null;
    target.randomeBtn = null;
    target.galleryBtn = null;
    target.constraintlayout = null;

    // Listeners are removed through the stored views rather than through target, because the back
    // button has no field on the activity.
    view7f0b061c.setOnClickListener(null);
    view7f0b061c = null;
    view7f0b0523.setOnClickListener(null);
    view7f0b0523 = null;
    view7f0b00eb.setOnClickListener(null);
    view7f0b00eb = null;
    view7f0b00f1.setOnClickListener(null);
    view7f0b00f1 = null;
  }
}
