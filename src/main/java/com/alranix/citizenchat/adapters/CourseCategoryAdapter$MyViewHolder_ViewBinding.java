/*
 * Finds the category-name text view and the selected-status image in a course-category row, stores
 * them in the holder, and nulls them on unbind. Because unbind clears the target first, calling it
 * twice throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CourseCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseCategoryAdapter.MyViewHolder target;

  @UiThread
  public CourseCategoryAdapter$MyViewHolder_ViewBinding(CourseCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks the id or the view has a
    // different class.
    target.categoryname = Utils.findRequiredViewAsType(source, R.id.tv_categoryname, "field 'categoryname'", TextView.class);
    target.selectedStatus = Utils.findRequiredViewAsType(source, R.id.selected_img, "field 'selectedStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryname = null;
    target.selectedStatus = null;
  }
}
