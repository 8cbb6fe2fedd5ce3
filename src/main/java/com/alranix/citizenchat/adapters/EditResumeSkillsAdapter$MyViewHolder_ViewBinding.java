/*
 * Connects a skill holder's name text, edit button and delete icon to the views in its item
 * layout, and clears them on unbind. The fields must be bound before the adapter sets text or
 * click listeners on them.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EditResumeSkillsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EditResumeSkillsAdapter.MyViewHolder target;

  public EditResumeSkillsAdapter$MyViewHolder_ViewBinding(EditResumeSkillsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // labels the error if the view is missing.
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.tv_fashiondesigner, "field 'textView_name'", TextView.class);
    target.editskill = Utils.findRequiredViewAsType(source, R.id.add_details_btn, "field 'editskill'", TextView.class);
    target.deleteSkill = Utils.findRequiredViewAsType(source, R.id.deleteskillImage, "field 'deleteSkill'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditResumeSkillsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.editskill = null;
    target.deleteSkill = null;
  }
}
