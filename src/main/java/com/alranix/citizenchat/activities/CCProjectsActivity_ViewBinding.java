/*
 * Looks up the views CCProjectsActivity needs from a layout root, stores them in the activity's
 * fields and routes clicks on six of them to the activity's handler methods; unbind undoes all of
 * this. Binding must happen after the activity's content view is set, because each required lookup
 * throws when its id is missing or the view has the wrong type. The six plain View fields keep the
 * clicked views so unbind can still detach their listeners after the activity's fields are
 * cleared. An instance allows exactly one unbind call.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CCProjectsActivity_ViewBinding implements Unbinder {
  private CCProjectsActivity target;

  /**
   * Each of these six fields holds one clicked view from binding until unbind, so its listener can
   * be removed later.
   */
  private View view7f0a0108;

  private View view7f0a09d0;

  private View view7f0a0f05;

  private View view7f0a0670;

  private View view7f0a00df;

  private View view7f0a07bf;

  public CCProjectsActivity_ViewBinding(CCProjectsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CCProjectsActivity_ViewBinding(final CCProjectsActivity target, View source) {
    this.target = target;

    View view;
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    // The view is fetched untyped and cast separately because the same object is also stored in a
    // field and given a listener; the message string names both the field and the method for the
    // exception text.
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'allbtnClicked'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", TextView.class);
    view7f0a0108 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap calls allbtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allbtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.myprojects_btn, "field 'myprojects_btn' and method 'myProjectClicked'");
    target.myprojects_btn = Utils.castView(view, R.id.myprojects_btn, "field 'myprojects_btn'", TextView.class);
    view7f0a09d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProjectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trendingprojects_btn, "field 'trendingprojects_btn' and method 'trendingprojectsclicked'");
    target.trendingprojects_btn = Utils.castView(view, R.id.trendingprojects_btn, "field 'trendingprojects_btn'", TextView.class);
    view7f0a0f05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trendingprojectsclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.full_search_btn, "field 'full_search_btn' and method 'searchClicked'");
    target.full_search_btn = Utils.castView(view, R.id.full_search_btn, "field 'full_search_btn'", ImageView.class);
    view7f0a0670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_project_btn, "field 'add_project_btn' and method 'AddMoment'");
    target.add_project_btn = Utils.castView(view, R.id.add_project_btn, "field 'add_project_btn'", ImageView.class);
    view7f0a00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddMoment();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_homebtn, "field 'imgv_homebtn' and method 'gotoHomepage'");
    target.imgv_homebtn = Utils.castView(view, R.id.imgv_homebtn, "field 'imgv_homebtn'", ImageView.class);
    view7f0a07bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
    // The root layout is bound for field access only and gets no listener.
    target.layout = Utils.findRequiredViewAsType(source, R.id.project_main_layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CCProjectsActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_layout = null;
    target.allBtn = null;
    target.myprojects_btn = null;
    target.trendingprojects_btn = null;
    target.full_search_btn = null;
    target.add_project_btn = null;
    target.imgv_homebtn = null;
    target.layout = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity,
    // so these views no longer keep it reachable.
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a09d0.setOnClickListener(null);
    view7f0a09d0 = null;
    view7f0a0f05.setOnClickListener(null);
    view7f0a0f05 = null;
    view7f0a0670.setOnClickListener(null);
    view7f0a0670 = null;
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a07bf.setOnClickListener(null);
    view7f0a07bf = null;
  }
}
