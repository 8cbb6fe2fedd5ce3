package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.BottomNavigationViewPager;

/**
 * Binds the bottom bar, pager, container, divider and add-moment button of NavigationActivity.
 */
public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  private View viewFab;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.bottomNavigationViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'bottomNavigationViewPager'", BottomNavigationViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'addMomentBtn' and method 'onFabClicked'");
    target.addMomentBtn = Utils.castView(view, R.id.fab, "field 'addMomentBtn'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.bottombar_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.container = null;
    target.bottomNavigationViewPager = null;
    target.addMomentBtn = null;
    target.divider = null;

    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
