/*
 * Looks up the name text and the selection button of one occupation row and stores them in the
 * holder's fields. Unbinding nulls both fields, and a second unbind throws because the stored
 * target is already null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OccupationNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OccupationNameAdapter.MyViewHolder target;

  public OccupationNameAdapter$MyViewHolder_ViewBinding(OccupationNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.occupationName = Utils.findRequiredViewAsType(source, R.id.occupation_name, "field 'occupationName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OccupationNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occupationName = null;
    target.selectedButton = null;
  }
}
