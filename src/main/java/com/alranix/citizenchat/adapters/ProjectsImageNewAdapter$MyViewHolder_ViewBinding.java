/*
 * Binds the six views of a ProjectsImageNewAdapter row onto its MyViewHolder, and nulls them again
 * in unbind. Every lookup is required, so a row layout missing any of these ids, or holding a view
 * of the wrong class, throws during construction. unbind may run only once, because it clears the
 * target it checks.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ProjectsImageNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProjectsImageNewAdapter.MyViewHolder target;

  public ProjectsImageNewAdapter$MyViewHolder_ViewBinding(ProjectsImageNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'imageFrame'", CardView.class);
    target.deleteImgbtn = Utils.findRequiredViewAsType(source, R.id.deleteImgbtn, "field 'deleteImgbtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.percentage_layout, "field 'progressBar'", RingProgressBar.class);
    // transperentView is declared as a plain View, so the untyped required lookup is used and no
    // cast is needed.
    target.transperentView = Utils.findRequiredView(source, R.id.transperent_view, "field 'transperentView'");
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectsImageNewAdapter.MyViewHolder target = this.target;
    // Throws if the bindings were already cleared, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageFrame = null;
    target.deleteImgbtn = null;
    target.progressBar = null;
    target.transperentView = null;
    target.editBtn = null;
  }
}
