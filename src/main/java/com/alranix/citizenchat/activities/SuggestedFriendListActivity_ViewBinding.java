/*
 * Binds SuggestedFriendListActivity's view fields and two click handlers to views in its layout,
 * and later undoes that. The constructor finds each required id under the source view, by default
 * the window's decor view, assigns the typed fields, and sets debouncing click listeners that call
 * backBtnClicked and gotoHomepage. The two clickable views are kept so unbind can clear their
 * listeners; unbind may run only once per binding and nulls every bound field.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class SuggestedFriendListActivity_ViewBinding implements Unbinder {
  private SuggestedFriendListActivity target;

  private View view2131364550;

  private View view2131363762;

  public SuggestedFriendListActivity_ViewBinding(SuggestedFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestedFriendListActivity_ViewBinding(final SuggestedFriendListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.blocked_users_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View because it supplies both the backarrow field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "field 'backarrow' and method 'backBtnClicked'");
    target.backarrow = Utils.castView(view, R.id.pd_btnLeftArrow, "field 'backarrow'", ImageButton.class);
    view2131364550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.emptyblocklist = Utils.findRequiredViewAsType(source, R.id.emptyblocklist, "field 'emptyblocklist'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshblockedlist, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    // imgv_backarrow has no field, only the gotoHomepage handler; a layout without this id makes
    // construction throw.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
    view2131363762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestedFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of clearing
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.backarrow = null;
    target.constraintlayout = null;
    target.emptyblocklist = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view2131364550.setOnClickListener(null);
    view2131364550 = null;
    view2131363762.setOnClickListener(null);
    view2131363762 = null;
  }
}
