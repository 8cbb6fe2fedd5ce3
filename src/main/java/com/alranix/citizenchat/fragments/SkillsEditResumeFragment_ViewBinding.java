/*
 * Binds SkillsEditResumeFragment's RecyclerviewWorkGallery field to the gallery view in its layout
 * and clears it again on unbind.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SkillsEditResumeFragment_ViewBinding implements Unbinder {
  private SkillsEditResumeFragment target;

  public SkillsEditResumeFragment_ViewBinding(SkillsEditResumeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks recycler_view_gallery or it is not a RecyclerView.
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillsEditResumeFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerviewWorkGallery = null;
  }
}
