/*
 * Connects the views of the features dialog to its click handlers and later detaches them. The
 * two-argument constructor looks up eight views inside source, keeps each in its own field and
 * gives it a listener that forwards to the matching handler on the dialog. The one-argument form
 * uses the dialog window's decor view as source, so it only finds the views after the dialog's
 * content view is set. unbind removes the listeners, drops the references and may succeed only
 * once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MoreFeaturesDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as its "already cleared" flag.
   */
  private MoreFeaturesDialog target;

  /**
   * Each view field is kept only so that unbind can remove the listener it was given.
   */
  private View view2131362354;

  private View view2131362344;

  private View view2131362363;

  private View view2131362350;

  private View view2131362347;

  private View view2131362368;

  private View view2131362357;

  private View view2131362361;

  @UiThread
  public MoreFeaturesDialog_ViewBinding(MoreFeaturesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFeaturesDialog_ViewBinding(final MoreFeaturesDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The text names the handler for that
    // error message.
    view = Utils.findRequiredView(source, R.id.cc_projects_layout, "method 'onProjectsClicked'");
    view2131362354 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_companies_layout, "method 'onCompaniesClicked'");
    view2131362344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompaniesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_statistics_layout, "method 'onStatisticsClicked'");
    view2131362363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatisticsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_languages_layout, "method 'onLanguageClicked'");
    view2131362350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_following_layout, "method 'onFollowingClicked'");
    view2131362347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_top_post_layout, "method 'onTopPostClicked'");
    view2131362368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopPostClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_search_layout, "method 'onSearchClicked'");
    view2131362357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_select_category_tv, "method 'onSelectCategoryClicked'");
    view2131362361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCategoryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners, so the binding counts as cleared even if a later line fails.
    target = null;

    // The anonymous listeners hold the dialog through the captured target, so removing them breaks
    // the link from each view back to the dialog.
    view2131362354.setOnClickListener(null);
    view2131362354 = null;
    view2131362344.setOnClickListener(null);
    view2131362344 = null;
    view2131362363.setOnClickListener(null);
    view2131362363 = null;
    view2131362350.setOnClickListener(null);
    view2131362350 = null;
    view2131362347.setOnClickListener(null);
    view2131362347 = null;
    view2131362368.setOnClickListener(null);
    view2131362368 = null;
    view2131362357.setOnClickListener(null);
    view2131362357 = null;
    view2131362361.setOnClickListener(null);
    view2131362361 = null;
  }
}
