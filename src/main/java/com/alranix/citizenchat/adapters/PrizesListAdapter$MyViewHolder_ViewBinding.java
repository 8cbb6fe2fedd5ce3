/*
 * Connects a prize row holder to its two text views: the constructor finds them by id in the row
 * view and assigns the holder's fields, and unbind sets them to null. The target is cleared on the
 * first unbind, so calling it twice throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PrizesListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrizesListAdapter.MyViewHolder target;

  public PrizesListAdapter$MyViewHolder_ViewBinding(PrizesListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.indexTv = Utils.findRequiredViewAsType(source, R.id.prize_num_tv, "field 'indexTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.prize_money_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrizesListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTv = null;
    target.amountTv = null;
  }
}
