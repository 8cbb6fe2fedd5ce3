/*
 * Wires the back button of ActiveContestOnlyAcitivity to its backbuttonclicked method and removes
 * that wiring on unbind. The button view is kept in a field so unbind can clear its listener
 * later.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ActiveContestOnlyAcitivity_ViewBinding implements Unbinder {
  private ActiveContestOnlyAcitivity target;

  private View view7f0a014f;

  public ActiveContestOnlyAcitivity_ViewBinding(ActiveContestOnlyAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveContestOnlyAcitivity_ViewBinding(final ActiveContestOnlyAcitivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backbuttonclicked'");
    view7f0a014f = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbuttonclicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveContestOnlyAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listener releases the anonymous class's reference to the activity.
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
