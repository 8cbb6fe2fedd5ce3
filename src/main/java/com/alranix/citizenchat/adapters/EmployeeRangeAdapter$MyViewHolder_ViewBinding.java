/*
 * Binds the name text and selection button of an EmployeeRangeAdapter.MyViewHolder to the views in
 * its row, and releases both on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EmployeeRangeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeRangeAdapter.MyViewHolder target;

  public EmployeeRangeAdapter$MyViewHolder_ViewBinding(EmployeeRangeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type; the quoted label names the
    // field in the error.
    target.emprangeName = Utils.findRequiredViewAsType(source, R.id.emprange_name, "field 'emprangeName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EmployeeRangeAdapter.MyViewHolder target = this.target;
    // unbind is single-use; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emprangeName = null;
    target.selectedButton = null;
  }
}
