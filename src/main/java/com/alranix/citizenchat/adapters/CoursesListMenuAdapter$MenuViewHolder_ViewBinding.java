/*
 * Looks up the four views of a course list row inside the given root view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor does every lookup at once, so
 * each id must exist in the row layout with the listed type or construction fails. unbind may run
 * only once, since a second call finds the target already cleared and throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CoursesListMenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; kept so unbind knows what to clear, and null after unbind.
   */
  private CoursesListMenuAdapter.MenuViewHolder target;

  public CoursesListMenuAdapter$MenuViewHolder_ViewBinding(
      CoursesListMenuAdapter.MenuViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.coursesName = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'coursesName'", TextView.class);
    target.courseprice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'courseprice'", TextView.class);
    target.courseduration = Utils.findRequiredViewAsType(source, R.id.tv_timeduration, "field 'courseduration'", TextView.class);
    target.courseimg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoursesListMenuAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.coursesName = null;
    target.courseprice = null;
    target.courseduration = null;
    target.courseimg = null;
  }
}
