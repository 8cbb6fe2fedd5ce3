/*
 * Binds the title field of a LanguageAdapter.MyViewHolder to the badge_name view, throwing if that
 * view is missing or not a TextView; unbind nulls it and throws if called twice.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class LanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.MyViewHolder target;

  public LanguageAdapter$MyViewHolder_ViewBinding(LanguageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.badge_name, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
