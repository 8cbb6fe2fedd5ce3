/*
 * Fills MusicCategoryAdapter.MyViewHolder.musicCategory with the row's tv_musicCategory TextView
 * and sets it back to null on unbind. Unbind works once; a second call throws because target is
 * already null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MusicCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MusicCategoryAdapter.MyViewHolder target;

  @UiThread
  public MusicCategoryAdapter$MyViewHolder_ViewBinding(MusicCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_musicCategory view or the view is not a TextView.
    target.musicCategory = Utils.findRequiredViewAsType(source, R.id.tv_musicCategory, "field 'musicCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCategoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicCategory = null;
  }
}
