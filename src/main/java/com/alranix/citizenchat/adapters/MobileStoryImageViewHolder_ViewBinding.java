/*
 * Assigns the image holder's views from its row layout and sets them back to null on unbind. Only
 * media_layout is required. The carousel and the card background are optional lookups that leave
 * the field null when the layout lacks them.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.synnapps.carouselview.CarouselView;

public class MobileStoryImageViewHolder_ViewBinding implements Unbinder {
  private MobileStoryImageViewHolder target;

  @UiThread
  public MobileStoryImageViewHolder_ViewBinding(MobileStoryImageViewHolder target, View source) {
    this.target = target;

    // A missing media_layout id, or a view that is not a ConstraintLayout, fails here with an
    // error naming the field.
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
    target.carouselView = Utils.findOptionalViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and the nulling of target together make a repeated unbind hit the guard and
    // throw "Bindings already cleared." rather than clearing the fields again.
    MobileStoryImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaLayout = null;
    target.carouselView = null;
    target.cardBgImage = null;
  }
}
