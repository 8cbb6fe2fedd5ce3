/*
 * Binds click handling for NewSettingsActivity. The constructor finds six required views by id in
 * the given root and sets a debounced listener on each, which calls one activity method:
 * backBtnClicked, MySettings, relationshipclicked, referClicked, privacyClicked or ratingClicked.
 * No view is stored in the activity; the views are held here only so unbind can remove the
 * listeners, and unbind may run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NewSettingsActivity_ViewBinding implements Unbinder {
  private NewSettingsActivity target;

  private View back_btnView;

  private View preference_layoutView;

  private View relationship_layoutView;

  private View refer_layoutView;

  private View privacypolicy_layoutView;

  private View ratingapp_layoutView;

  /**
   * Searches the whole window through the decor view, so setContentView must already have run or
   * the first required lookup throws.
   */
  public NewSettingsActivity_ViewBinding(NewSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSettingsActivity_ViewBinding(final NewSettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException whose message includes the method named in the
    // quoted text.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    back_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_layout, "method 'MySettings'");
    preference_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.relationship_layout, "method 'relationshipclicked'");
    relationship_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relationshipclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_layout, "method 'referClicked'");
    refer_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacypolicy_layout, "method 'privacyClicked'");
    privacypolicy_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ratingapp_layout, "method 'ratingClicked'");
    ratingapp_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ratingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw at this check. Since the activity has no
    // bound fields, only the listeners are left to remove.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    back_btnView.setOnClickListener(null);
    back_btnView = null;
    preference_layoutView.setOnClickListener(null);
    preference_layoutView = null;
    relationship_layoutView.setOnClickListener(null);
    relationship_layoutView = null;
    refer_layoutView.setOnClickListener(null);
    refer_layoutView = null;
    privacypolicy_layoutView.setOnClickListener(null);
    privacypolicy_layoutView = null;
    ratingapp_layoutView.setOnClickListener(null);
    ratingapp_layoutView = null;
  }
}
