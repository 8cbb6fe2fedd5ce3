/*
 * Assigns the video holder's thumbnail and card background from its row layout and sets them back
 * to null on unbind. Both lookups are required, so a layout missing either id, or holding another
 * view type there, fails at bind time with an error naming the field.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MobileStoryVideoViewHolder_ViewBinding implements Unbinder {
  private MobileStoryVideoViewHolder target;

  @UiThread
  public MobileStoryVideoViewHolder_ViewBinding(MobileStoryVideoViewHolder target, View source) {
    this.target = target;

    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_img, "field 'thumbnailImage'", ImageView.class);
    target.cardBgImage = Utils.findRequiredViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and the nulling of target together make a second unbind throw "Bindings
    // already cleared." rather than clearing the fields again.
    MobileStoryVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.cardBgImage = null;
  }
}
