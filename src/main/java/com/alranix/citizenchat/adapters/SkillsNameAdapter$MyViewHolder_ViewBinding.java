/*
 * Attaches the name label and selection button of SkillsNameAdapter.MyViewHolder. The constructor
 * finds each by id and type in the row view and stores it. unbind clears the holder reference and
 * both fields, and throws if called a second time.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SkillsNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SkillsNameAdapter.MyViewHolder target;

  public SkillsNameAdapter$MyViewHolder_ViewBinding(SkillsNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SkillsNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageName = null;
    target.selectedButton = null;
  }
}
