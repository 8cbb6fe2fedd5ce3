/*
 * Ties the jobs fragment's fields to views in its inflated layout and wires the salaries button to
 * onSalariesClick, then undoes both on unbind. The button is found once, cast for its field and
 * also kept in salariesButtonView so that unbind can remove its click listener. Every other field
 * is a required lookup by id, cast to the field's type.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class premiumUserJobsFragment_ViewBinding implements Unbinder {
  private premiumUserJobsFragment target;

  private View salariesButtonView;

  public premiumUserJobsFragment_ViewBinding(final premiumUserJobsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jobs_recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.salariesButton, "field 'salariesButton' and method 'onSalariesClick'");
    target.salariesButton = Utils.castView(view, R.id.salariesButton, "field 'salariesButton'", Button.class);
    salariesButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // in the same frame, and otherwise passes it to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSalariesClick();
      }
    });
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    premiumUserJobsFragment target = this.target;
    // target is cleared before the fields, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.salariesButton = null;
    target.empty_msg = null;
    target.spinKitView = null;
    target.progressBar = null;

    // Removing the listener drops the button's reference back to the fragment once the binding is
    // cleared.
    salariesButtonView.setOnClickListener(null);
    salariesButtonView = null;
  }
}
