/*
 * Looks up the bottom navigation bar, the container and the floating action button in the given
 * view tree and stores them on the activity's fields. It also sends clicks on the button to
 * onFabClicked. unbind reverses all of it and can run only once. The one-argument constructor
 * roots the lookup at the window's decor view, so it needs the content view to be set already.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of NavigationActivityWithoutLogin to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class NavigationActivityWithoutLogin_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private NavigationActivityWithoutLogin target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's fields
   * are cleared.
   */
  private View view_fab;

  public NavigationActivityWithoutLogin_ViewBinding(NavigationActivityWithoutLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivityWithoutLogin_ViewBinding(final NavigationActivityWithoutLogin target, View source) {
    this.target = target;

    View view;
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", com.google.android.material.bottomnavigation.BottomNavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.addMomentBtn = Utils.findRequiredViewAsType(source, R.id.fab, "field 'addMomentBtn'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    // The button is looked up again to attach the listener. The required lookup above has already
    // thrown if it were missing, so this null check never skips in practice.
    view = source.findViewById(R.id.fab);
    if (view != null) {
      view_fab = view;
      // The debouncing listener ignores further clicks until the main thread has handled the
      // current one, so a quick double tap calls onFabClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFabClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    NavigationActivityWithoutLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above rather than
    // nulling fields twice.
    this.target = null;

    target.bottomNavigationView = null;
    target.container = null;
    target.addMomentBtn = null;

    if (view_fab != null) {
      view_fab.setOnClickListener(null);
    }
    view_fab = null;
  }
}
