/*
 * Wires the tag name, post count and contest badge of one trending-hashtag row into its holder,
 * and nulls them on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TrendingHashTagAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrendingHashTagAdapter.MyViewHolder target;

  @UiThread
  public TrendingHashTagAdapter$MyViewHolder_ViewBinding(TrendingHashTagAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the id is not in the row or the view has another type, and the quoted
    // field name goes into the message.
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.postCount = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
    target.contestIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.contest_indicator, "field 'contestIndicatorLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingHashTagAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
    target.postCount = null;
    target.contestIndicatorLayout = null;
  }
}
