/*
 * Binds the income row's name text and selection button to the holder's fields by looking them up
 * in the row view, and clears both fields on unbind. The constructor runs first, and unbind works
 * only once: the first call nulls the target, so a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class AnnualincomeRangeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnnualincomeRangeAdapter.MyViewHolder target;

  public AnnualincomeRangeAdapter$MyViewHolder_ViewBinding(AnnualincomeRangeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row layout or the view found is of another type,
    // so the layout must supply both views.
    target.anualincomeName = Utils.findRequiredViewAsType(source, R.id.anualincome_name, "field 'anualincomeName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AnnualincomeRangeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anualincomeName = null;
    target.selectedButton = null;
  }
}
