/*
 * Binds the JobTypeDialog list view from a source view, which defaults to the dialog window's
 * decor view, and clears that field on unbind; unbinding twice throws IllegalStateException.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class JobTypeDialog_ViewBinding implements Unbinder {
  private JobTypeDialog target;

  public JobTypeDialog_ViewBinding(JobTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobTypeDialog_ViewBinding(JobTypeDialog target, View source) {
    this.target = target;

    target.jobTypeListView = Utils.findRequiredViewAsType(source, R.id.job_type_listview, "field 'jobTypeListView'", ListView.class);
  }

  @Override
  public void unbind() {
    JobTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind throw.
    this.target = null;

    target.jobTypeListView = null;
  }
}
