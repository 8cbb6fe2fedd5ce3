/*
 * Binds the single menu-name text view of a course-category holder from its item view and nulls it
 * on unbind. A second unbind throws IllegalStateException because the first one clears the target
 * reference.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CoursesListAdapter$ProductsCategoryHolder_ViewBinding implements Unbinder {
  private CoursesListAdapter.ProductsCategoryHolder target;

  @UiThread
  public CoursesListAdapter$ProductsCategoryHolder_ViewBinding(
      CoursesListAdapter.ProductsCategoryHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if tv_menuname is absent or is not a TextView.
    target.tv_menuname = Utils.findRequiredViewAsType(source, R.id.tv_menuname, "field 'tv_menuname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesListAdapter.ProductsCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menuname = null;
  }
}
