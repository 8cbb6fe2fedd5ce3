/*
 * Looks up a profile blog card's image, title and view-count views by id and assigns them to the
 * fields of BlogListProfileAdapter.MyViewHolder. Unbind clears those fields again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class BlogListProfileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BlogListProfileAdapter.MyViewHolder target;

  public BlogListProfileAdapter$MyViewHolder_ViewBinding(BlogListProfileAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'image'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.blog_title_tv, "field 'titleTv'", TextView.class);
    target.viewsCountTv = Utils.findRequiredViewAsType(source, R.id.views_tv, "field 'viewsCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogListProfileAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first one set target to null, and the fields are then
    // nulled so the holder drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.titleTv = null;
    target.viewsCountTv = null;
  }
}
