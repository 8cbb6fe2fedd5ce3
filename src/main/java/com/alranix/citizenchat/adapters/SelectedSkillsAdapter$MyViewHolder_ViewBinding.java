/*
 * Binds the two views of one selected-skill row into its holder and later releases them. The field
 * names and view IDs match those of the selected-language row.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SelectedSkillsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectedSkillsAdapter.MyViewHolder target;

  public SelectedSkillsAdapter$MyViewHolder_ViewBinding(SelectedSkillsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SelectedSkillsAdapter.MyViewHolder target = this.target;
    // Calling unbind() a second time throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageName = null;
    target.selectedButton = null;
  }
}
