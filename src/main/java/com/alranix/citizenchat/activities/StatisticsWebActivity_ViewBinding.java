/*
 * Connects a StatisticsWebActivity to its WebView, progress bar and back button. The constructor
 * looks up each required id in the given root, or in the window's decor view, and fails at once if
 * one is missing or of the wrong type. back_btn clicks go through a debouncing listener to
 * backButtonClicked. unbind clears the activity fields and the listener and may be called only
 * once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class StatisticsWebActivity_ViewBinding implements Unbinder {
  private StatisticsWebActivity target;

  /**
   * back_btn has no activity field, so this is the only reference unbind has for removing its
   * listener.
   */
  private View backButtonView;

  public StatisticsWebActivity_ViewBinding(StatisticsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsWebActivity_ViewBinding(final StatisticsWebActivity target, View source) {
    this.target = target;

    View view;
    target.help_webview = Utils.findRequiredViewAsType(source, R.id.help_webview, "field 'help_webview'", WebView.class);
    target.resumeprogressbar = Utils.findRequiredViewAsType(source, R.id.resume_reprogressBar, "field 'resumeprogressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsWebActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help_webview = null;
    target.resumeprogressbar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
