/*
 * Finds the back button in a CovidActivity layout and attaches a debouncing listener that calls
 * backBtnClicked; no activity fields are set. The one-argument constructor uses the window's decor
 * view as the root. unbind detaches the listener and throws if the binding was already cleared.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CovidActivity_ViewBinding implements Unbinder {
  private CovidActivity target;

  private View view7f0a014f;

  public CovidActivity_ViewBinding(CovidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CovidActivity_ViewBinding(final CovidActivity target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks back_btn, naming the handler method in the message.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CovidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the activity once the screen is done.
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
