/*
 * Binds the languagelayout container and languageName text of a
 * LanguageMultipleNameinMomentsAdapter.MyViewHolder from an inflated row; unbind nulls both and
 * throws if it is called a second time.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class LanguageMultipleNameinMomentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageMultipleNameinMomentsAdapter.MyViewHolder target;

  public LanguageMultipleNameinMomentsAdapter$MyViewHolder_ViewBinding(LanguageMultipleNameinMomentsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing from source or the view
    // is of another class.
    target.languagelayout = Utils.findRequiredViewAsType(source, R.id.languagelayout, "field 'languagelayout'", ConstraintLayout.class);
    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageMultipleNameinMomentsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languagelayout = null;
    target.languageName = null;
  }
}
