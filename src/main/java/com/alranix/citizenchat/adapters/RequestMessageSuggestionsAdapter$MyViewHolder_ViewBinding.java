/*
 * Looks up the suggestion chip's layout and label by id and stores them in the holder's fields;
 * unbind later sets both back to null.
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

public class RequestMessageSuggestionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RequestMessageSuggestionsAdapter.MyViewHolder target;

  @UiThread
  public RequestMessageSuggestionsAdapter$MyViewHolder_ViewBinding(RequestMessageSuggestionsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the chip layout lacks the id or holds
    // another view type.
    target.categorylayout = Utils.findRequiredViewAsType(source, R.id.categorylayout, "field 'categorylayout'", ConstraintLayout.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestMessageSuggestionsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind the target is null, so any further call throws above.
    this.target = null;

    target.categorylayout = null;
    target.category_name = null;
  }
}
