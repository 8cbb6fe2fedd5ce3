/*
 * Fills the layout and name fields of a LanguageNameinMomentsAdapter row holder from its inflated
 * row view, and clears them on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class LanguageNameinMomentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageNameinMomentsAdapter.MyViewHolder target;

  public LanguageNameinMomentsAdapter$MyViewHolder_ViewBinding(
      LanguageNameinMomentsAdapter.MyViewHolder target, View source) {
    // Each required lookup finds the view by id under source and casts it; a missing or wrongly
    // typed view makes the lookup fail.
    this.target = target;

    target.languagelayout = Utils.findRequiredViewAsType(source, R.id.languagelayout, "field 'languagelayout'", ConstraintLayout.class);
    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageNameinMomentsAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languagelayout = null;
    target.languageName = null;
  }
}
