/*
 * Binds the hashtag row's name text and its image view to the holder's fields by id, and clears
 * both on unbind. A second unbind throws IllegalStateException because the first one nulls the
 * target.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class AutoSuggestedHashTagAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoSuggestedHashTagAdapter.MyViewHolder target;

  public AutoSuggestedHashTagAdapter$MyViewHolder_ViewBinding(
      AutoSuggestedHashTagAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tagName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'tagName'", TextView.class);
    // The image field takes the view with id selected_btn; if either id is missing from the layout
    // or has another view type, construction throws.
    target.dummy = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'dummy'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoSuggestedHashTagAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
    target.dummy = null;
  }
}
