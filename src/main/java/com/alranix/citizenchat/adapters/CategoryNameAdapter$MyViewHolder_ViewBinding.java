/*
 * Connects a CategoryNameAdapter.MyViewHolder to its item view. The constructor finds the layout
 * and name views by id and stores them in the holder, and unbind nulls those fields so the holder
 * drops its view references.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CategoryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryNameAdapter.MyViewHolder target;

  @UiThread
  public CategoryNameAdapter$MyViewHolder_ViewBinding(CategoryNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.categorylayout = Utils.findRequiredViewAsType(source, R.id.categorylayout, "field 'categorylayout'", ConstraintLayout.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryNameAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorylayout = null;
    target.category_name = null;
  }
}
