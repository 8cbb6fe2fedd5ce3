/*
 * Connects an industry row holder to its name text and its selection button through required-view
 * lookups, which fail if either id is missing from the row layout. Unbind then nulls both fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class IndustryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IndustryNameAdapter.MyViewHolder target;

  public IndustryNameAdapter$MyViewHolder_ViewBinding(IndustryNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.industryName = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'industryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    IndustryNameAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryName = null;
    target.selectedButton = null;
  }
}
