/*
 * Binds the JobDescription screen's brief-description EditText (tv_briefdesc) to its commenttext
 * field, and unbind clears that reference so the view is not kept after the screen is done.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class JobDescription_ViewBinding implements Unbinder {
  private JobDescription target;

  public JobDescription_ViewBinding(JobDescription target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDescription_ViewBinding(JobDescription target, View source) {
    this.target = target;

    target.commenttext = Utils.findRequiredViewAsType(source, R.id.tv_briefdesc, "field 'commenttext'", EditText.class);
  }

  @Override
  public void unbind() {
    JobDescription target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commenttext = null;
  }
}
