/*
 * Connects a RelationshipStatusActivity to its layout, storing the toggle and the page background
 * in the activity's fields. Debouncing listeners send toggle clicks to notification and left-arrow
 * clicks to gotoHomepage. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RelationshipStatusActivity_ViewBinding implements Unbinder {
  private RelationshipStatusActivity target;

  private View view7f09041d;

  private View view7f090412;

  public RelationshipStatusActivity_ViewBinding(RelationshipStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelationshipStatusActivity_ViewBinding(final RelationshipStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // The toggle is looked up once and used both as the notificationsToggle field and as the click
    // source, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tb_relation_notification, "field 'notificationsToggle' and method 'notification'");
    target.notificationsToggle = Utils.castView(view, R.id.tb_relation_notification, "field 'notificationsToggle'", ToggleButton.class);
    view7f09041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification();
      }
    });
    target.pageBackground = Utils.findRequiredViewAsType(source, R.id.relationshippage, "field 'pageBackground'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "method 'gotoHomepage'");
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  @Override
  public void unbind() {
    RelationshipStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsToggle = null;
    target.pageBackground = null;

    // Removing the listeners stops the stored views from keeping the activity reachable through
    // them.
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
  }
}
