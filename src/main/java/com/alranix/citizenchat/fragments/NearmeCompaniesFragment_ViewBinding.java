/*
 * Fills the fragment's view fields with views looked up by id in a root view, and sends clicks on
 * the location-enable button to the fragment's enableLocationPermission method. The constructor
 * must run with the inflated layout before the fragment uses those fields. unbind nulls every
 * field the constructor set and detaches the click listener. It works only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class NearmeCompaniesFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; setting it to null is how a repeated unbind is
   * detected.
   */
  private NearmeCompaniesFragment target;

  /**
   * Kept apart from the fragment's button field so unbind can still remove the listener after that
   * field is cleared.
   */
  private View enableLocationBtnView;

  public NearmeCompaniesFragment_ViewBinding(final NearmeCompaniesFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.companiesRecyclerview = Utils.findRequiredViewAsType(source, R.id.companies_recyclerview, "field 'companiesRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.noPermissionGroup = Utils.findRequiredViewAsType(source, R.id.no_permission_group, "field 'noPermissionGroup'", Group.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.enablePermissionGroup = Utils.findRequiredViewAsType(source, R.id.enable_permission_group, "field 'enablePermissionGroup'", Group.class);
    target.enableNearbyGroup = Utils.findRequiredViewAsType(source, R.id.enable_nearme_group, "field 'enableNearbyGroup'", Group.class);
    target.recyclerviewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerview_group, "field 'recyclerviewGroup'", Group.class);
    // The view is looked up once, then cast for the field, so the same button gets both the field
    // and the listener.
    View view = Utils.findRequiredView(source, R.id.location_enable_btn, "field 'enableLocationBtn' and method 'enableLocationPermission'");
    target.enableLocationBtn = Utils.castView(view, R.id.location_enable_btn, "field 'enableLocationBtn'", Button.class);
    enableLocationBtnView = view;
    // The debouncing listener ignores a second click that follows too closely, so a double tap
    // does not run the permission request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enableLocationPermission();
      }
    });
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
  }

  @Override
  public void unbind() {
    NearmeCompaniesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companiesRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.empty_msg = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.progressBar = null;
    target.noPermissionGroup = null;
    target.constraintlayout = null;
    target.enablePermissionGroup = null;
    target.enableNearbyGroup = null;
    target.recyclerviewGroup = null;
    target.enableLocationBtn = null;
    target.searchFriends = null;

    // Removing the listener drops the reference to the fragment that the anonymous class captured
    // as target.
    enableLocationBtnView.setOnClickListener(null);
    enableLocationBtnView = null;
  }
}
