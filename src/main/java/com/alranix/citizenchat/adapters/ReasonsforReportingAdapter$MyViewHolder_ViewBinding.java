/*
 * Looks up the reason row's label and check button by id in the row view and stores them in the
 * holder's fields; unbind later clears those fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ReasonsforReportingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReasonsforReportingAdapter.MyViewHolder target;

  @UiThread
  public ReasonsforReportingAdapter$MyViewHolder_ViewBinding(ReasonsforReportingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the row layout has no view with this id, or it has a different type, the lookup fails
    // with an exception that names the field.
    target.reasonName = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'reasonName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.imgvbtn_check, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonsforReportingAdapter.MyViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonName = null;
    target.selectedButton = null;
  }
}
