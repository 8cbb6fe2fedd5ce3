/*
 * Looks up the emoji cell's name label and image by id and stores them in the holder's fields;
 * unbind later clears those fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RelationEmojisAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RelationEmojisAdapter.MyViewHolder target;

  @UiThread
  public RelationEmojisAdapter$MyViewHolder_ViewBinding(RelationEmojisAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing from the cell layout or its view
    // has the wrong type.
    target.emojiName = Utils.findRequiredViewAsType(source, R.id.tv_emojiname, "field 'emojiName'", TextView.class);
    target.emojiUrl = Utils.findRequiredViewAsType(source, R.id.emoji_img, "field 'emojiUrl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationEmojisAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiName = null;
    target.emojiUrl = null;
  }
}
