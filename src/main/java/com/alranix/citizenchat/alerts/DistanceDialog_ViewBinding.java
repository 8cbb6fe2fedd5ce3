/*
 * Connects a DistanceDialog's list field and Next button click, and undoes both on unbind. It
 * looks the views up under the window's decor view unless given another root. The button is kept
 * in a field so its listener can be removed later.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DistanceDialog_ViewBinding implements Unbinder {
  private DistanceDialog target;

  private View view7f0a0497;

  public DistanceDialog_ViewBinding(DistanceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistanceDialog_ViewBinding(final DistanceDialog target, View source) {
    this.target = target;

    View view;
    target.distanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.distance_Recyclerview, "field 'distanceRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.distance_next_btn, "method 'nextBtnClicked'");
    view7f0a0497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DistanceDialog target = this.target;
    // The target is nulled first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distanceRecyclerView = null;

    view7f0a0497.setOnClickListener(null);
    view7f0a0497 = null;
  }
}
