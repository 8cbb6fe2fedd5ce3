/*
 * Binds the six views of a blog list row to the fields of BlogListAdapter.MyViewHolder by id, and
 * releases them on unbind. Creation looks up every view once against the inflated row. Unbind
 * nulls the fields so the holder no longer refers to the views, and a second unbind throws
 * IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class BlogListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BlogListAdapter.MyViewHolder target;

  public BlogListAdapter$MyViewHolder_ViewBinding(BlogListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'image'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.blog_title_tv, "field 'titleTv'", TextView.class);
    target.viewsTv = Utils.findRequiredViewAsType(source, R.id.views_tv, "field 'viewsTv'", TextView.class);
    target.commentsTv = Utils.findRequiredViewAsType(source, R.id.comments_tv, "field 'commentsTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // deleteBtn is looked up even when the adapter later hides it, so the id must exist in the
    // layout or this lookup throws.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlogListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.titleTv = null;
    target.viewsTv = null;
    target.commentsTv = null;
    target.timeTv = null;
    target.deleteBtn = null;
  }
}
