package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Fills and clears the four MyViewHolder fields. Every lookup is required, so the row layout must
 * hold all four ids.
 */
public class ChatImageRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChatImageRecyclerAdapter.MyViewHolder target;

  public ChatImageRecyclerAdapter$MyViewHolder_ViewBinding(ChatImageRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.timeTextview = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTextview'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.itemname = Utils.findRequiredViewAsType(source, R.id.nametype, "field 'itemname'", TextView.class);
    target.itemdescription = Utils.findRequiredViewAsType(source, R.id.descriptiontype, "field 'itemdescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatImageRecyclerAdapter.MyViewHolder target = this.target;
    // A second unbind throws. The target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextview = null;
    target.productImage = null;
    target.itemname = null;
    target.itemdescription = null;
  }
}
