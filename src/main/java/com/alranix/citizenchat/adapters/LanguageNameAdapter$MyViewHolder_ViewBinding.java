/*
 * Fills the two view fields of a LanguageNameAdapter row holder from its inflated row view, and
 * clears them again on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class LanguageNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageNameAdapter.MyViewHolder target;

  /**
   * Each lookup finds the view by its id under source and casts it to the field's type; a missing
   * or wrongly typed view makes the lookup fail.
   */
  public LanguageNameAdapter$MyViewHolder_ViewBinding(LanguageNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LanguageNameAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageName = null;
    target.selectedButton = null;
  }
}
