/*
 * Connects a CCFeaturesListAdapter.MyViewHolder to its item view. The constructor looks up the
 * feature picture and title by id as optional views, so either field may stay null if the layout
 * lacks that id. unbind clears both fields and its own target.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CCFeaturesListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CCFeaturesListAdapter.MyViewHolder target;

  public CCFeaturesListAdapter$MyViewHolder_ViewBinding(CCFeaturesListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.featurePic = Utils.findOptionalViewAsType(source, R.id.feature_pic, "field 'featurePic'", ImageView.class);
    target.featureNameTv = Utils.findOptionalViewAsType(source, R.id.feature_title_tv, "field 'featureNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CCFeaturesListAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featurePic = null;
    target.featureNameTv = null;
  }
}
