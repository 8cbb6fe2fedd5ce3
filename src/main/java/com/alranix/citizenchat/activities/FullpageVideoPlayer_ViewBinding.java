/*
 * Connects FullpageVideoPlayer's layout to its fields and back-arrow handler. The constructor
 * looks up the title, player view and toolbar in the source view, which defaults to the window's
 * decor view, and assigns them. Clicks on the back arrow go to backButtonClicked through a
 * debouncing listener. unbind nulls the target, the three fields and the listener, and throws if
 * bindings are already cleared.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

public class FullpageVideoPlayer_ViewBinding implements Unbinder {
  private FullpageVideoPlayer target;

  private View view;

  @UiThread
  public FullpageVideoPlayer_ViewBinding(FullpageVideoPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullpageVideoPlayer_ViewBinding(final FullpageVideoPlayer target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong view type; the quoted text names the
    // field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbarLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullpageVideoPlayer target = this.target;
    // Because target is nulled just below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.playerView = null;
    target.toolbarLayout = null;

    view.setOnClickListener(null);
    view = null;
  }
}
