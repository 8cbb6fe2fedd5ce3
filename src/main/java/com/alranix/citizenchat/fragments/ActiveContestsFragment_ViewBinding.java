/*
 * Fills ActiveContestsFragment's annotated view fields from a root view and attaches debounced
 * click listeners that call its menu and projects handlers. The fragment may use those fields only
 * after the constructor has run. unbind undoes every step and is allowed once per binding.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ActiveContestsFragment_ViewBinding implements Unbinder {
  private ActiveContestsFragment target;

  /**
   * Kept so unbind can remove the listener later.
   */
  private View menuBtnView;

  private View goToProjectsBtnView;

  @UiThread
  public ActiveContestsFragment_ViewBinding(final ActiveContestsFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view has another type. The quoted text names the field
    // in that error.
    target.contestRecyclerview = Utils.findRequiredViewAsType(source, R.id.contests_recyclerview, "field 'contestRecyclerview'", RecyclerView.class);
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", ConstraintLayout.class);
    // A single lookup serves both the menuBtn field and the openMenuPopup handler.
    view = Utils.findRequiredView(source, R.id.imageButton2, "field 'menuBtn' and method 'openMenuPopup'");
    target.menuBtn = Utils.castView(view, R.id.imageButton2, "field 'menuBtn'", ImageView.class);
    menuBtnView = view;
    // Debounced, so a click arriving too soon after another is dropped and a double tap opens one
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenuPopup();
      }
    });
    target.infoMessageTv = Utils.findRequiredViewAsType(source, R.id.info_msg_tv, "field 'infoMessageTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.go_to_projects_btn, "method 'onCCProjectsClicked'");
    goToProjectsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCProjectsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveContestsFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contestRecyclerview = null;
    target.pageLayout = null;
    target.menuBtn = null;
    target.infoMessageTv = null;
    target.spinKitView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    goToProjectsBtnView.setOnClickListener(null);
    goToProjectsBtnView = null;
  }
}
