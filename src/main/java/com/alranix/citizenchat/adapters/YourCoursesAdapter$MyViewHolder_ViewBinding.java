/*
 * Wires a course row holder to its layout. The constructor looks up four views by id inside the
 * row's root view and stores them in the holder's fields, and unbind clears them again. Each
 * lookup fails at once if the id is absent or the view has another type, so the layout and the
 * holder's fields must change together.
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

public class YourCoursesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YourCoursesAdapter.MyViewHolder target;

  @UiThread
  public YourCoursesAdapter$MyViewHolder_ViewBinding(YourCoursesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.coursepercentage = Utils.findRequiredViewAsType(source, R.id.tv_coursepercentage, "field 'coursepercentage'", TextView.class);
    target.coursecategory = Utils.findRequiredViewAsType(source, R.id.tv_coursecategory, "field 'coursecategory'", TextView.class);
    target.coursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'coursename'", TextView.class);
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'courseImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YourCoursesAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursepercentage = null;
    target.coursecategory = null;
    target.coursename = null;
    target.courseImage = null;
  }
}
