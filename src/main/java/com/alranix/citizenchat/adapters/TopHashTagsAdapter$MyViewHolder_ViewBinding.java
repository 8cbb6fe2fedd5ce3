/*
 * Wires the views of one ranked-hashtag row into its holder and later releases them. The
 * constructor looks up each view by id in the row and stores it in the matching holder field, and
 * unbind nulls those fields; unbind may run only once per binding.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TopHashTagsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopHashTagsAdapter.MyViewHolder target;

  @UiThread
  public TopHashTagsAdapter$MyViewHolder_ViewBinding(TopHashTagsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view has another type, and the
    // quoted field name goes into that message.
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.postCount = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
    target.contestIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.contest_indicator, "field 'contestIndicatorLayout'", ConstraintLayout.class);
    target.imagesRecyclerview = Utils.findRequiredViewAsType(source, R.id.posts_recycler_view, "field 'imagesRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopHashTagsAdapter.MyViewHolder target = this.target;
    // Because target is read and cleared before the fields, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
    target.postCount = null;
    target.contestIndicatorLayout = null;
    target.imagesRecyclerview = null;
  }
}
