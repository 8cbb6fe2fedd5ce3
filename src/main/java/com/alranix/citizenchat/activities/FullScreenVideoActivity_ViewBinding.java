/*
 * Connects FullScreenVideoActivity's layout to its player field and click handler. The constructor
 * looks up views in the source view (the window's decor view by default), assigns playerView and
 * routes clicks on the fullscreen view to backClicked through a debouncing listener. unbind clears
 * the target, the field and the listener, and a second call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
  private FullScreenVideoActivity target;

  private View view;

  @UiThread
  public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.videoViewId, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.fullscreen, "method 'backClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
