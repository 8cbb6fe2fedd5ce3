/*
 * Binds the category label of a category row holder to the tv_categoryname view, and clears it on
 * unbind. The target is cleared first, so unbind can run only once before it throws.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MusiccategoruListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MusiccategoruListAdapter.MyViewHolder target;

  public MusiccategoruListAdapter$MyViewHolder_ViewBinding(
      MusiccategoruListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id.
    target.categoryname = Utils.findRequiredViewAsType(source, R.id.tv_categoryname, "field 'categoryname'", TextView.class);
  }

  @Override
  public void unbind() {
    MusiccategoruListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryname = null;
  }
}
