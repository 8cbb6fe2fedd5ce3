/*
 * Fills subject_Name and selectedButton of SubjectsNameAdapter.MyViewHolder from an item view and
 * clears them on unbind. Both lookups are required, so a layout lacking subjectname or
 * selected_btn, or with another view class at either ID, makes binding throw. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SubjectsNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectsNameAdapter.MyViewHolder target;

  public SubjectsNameAdapter$MyViewHolder_ViewBinding(SubjectsNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.subject_Name = Utils.findRequiredViewAsType(source, R.id.subjectname, "field 'subject_Name'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SubjectsNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_Name = null;
    target.selectedButton = null;
  }
}
