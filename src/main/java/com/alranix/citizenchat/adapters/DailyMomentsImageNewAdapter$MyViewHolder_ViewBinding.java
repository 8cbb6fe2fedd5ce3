/*
 * Wires the six views of an upload tile into the holder (image, card frame, delete and edit
 * buttons, ring progress bar, and overlay), then nulls them on unbind. The lookups run in the
 * constructor, so a missing id or a view of the wrong type stops construction. The overlay is
 * fetched as a plain View, with no type check.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class DailyMomentsImageNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyMomentsImageNewAdapter.MyViewHolder target;

  public DailyMomentsImageNewAdapter$MyViewHolder_ViewBinding(
      DailyMomentsImageNewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'imageFrame'", CardView.class);
    target.deleteImgbtn = Utils.findRequiredViewAsType(source, R.id.deleteImgbtn, "field 'deleteImgbtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.percentage_layout, "field 'progressBar'", RingProgressBar.class);
    target.transperentView = Utils.findRequiredView(source, R.id.transperent_view, "field 'transperentView'");
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyMomentsImageNewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.image = null;
    target.imageFrame = null;
    target.deleteImgbtn = null;
    target.progressBar = null;
    target.transperentView = null;
    target.editBtn = null;
  }
}
