/*
 * Binds FragmentNearMe's views for ButterKnife. The constructor looks up each required view in
 * source, casts it to the field's type and stores it on the target, then wires four clickable
 * views to the target's methods through debounced listeners. unbind reverses this by nulling the
 * target's fields and removing those listeners, and it may run only once, because it throws when
 * the target is already cleared.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class FragmentNearMe_ViewBinding implements Unbinder {
  private FragmentNearMe target;

  /**
   * The click views are kept here only so that unbind can detach their listeners; views that only
   * fill a field are not kept.
   */
  private View locationToggleView;

  private View enableLocationBtnView;

  private View enableNearMeView;

  private View filterBtnView;

  @UiThread
  public FragmentNearMe_ViewBinding(final FragmentNearMe target, View source) {
    this.target = target;

    View view;
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A view that both fills a field and takes a click method is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.location_toggle, "field 'locationToggle' and method 'locationToggleClicked'");
    target.locationToggle = Utils.castView(view, R.id.location_toggle, "field 'locationToggle'", ImageButton.class);
    locationToggleView = view;
    // DebouncingOnClickListener ignores further taps that come in before the current click has
    // been handled, so a double tap does not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationToggleClicked();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.nearme_count = Utils.findRequiredViewAsType(source, R.id.nearme_count_tv, "field 'nearme_count'", TextView.class);
    target.nearme_recyclerview = Utils.findRequiredViewAsType(source, R.id.nearme_recyclerview, "field 'nearme_recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.searchFilterView = Utils.findRequiredViewAsType(source, R.id.filter_search_card, "field 'searchFilterView'", CardView.class);
    target.enablePermissionGroup = Utils.findRequiredViewAsType(source, R.id.enable_permission_group, "field 'enablePermissionGroup'", Group.class);
    target.enableNearbyGroup = Utils.findRequiredViewAsType(source, R.id.enable_nearme_group, "field 'enableNearbyGroup'", Group.class);
    target.recyclerviewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerview_group, "field 'recyclerviewGroup'", Group.class);
    target.constraintlayout1 = Utils.findRequiredViewAsType(source, R.id.constraintlayout1, "field 'constraintlayout1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.location_enable_btn, "field 'enableLocationBtn' and method 'enableLocationPermission'");
    target.enableLocationBtn = Utils.castView(view, R.id.location_enable_btn, "field 'enableLocationBtn'", Button.class);
    enableLocationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableLocationPermission();
      }
    });
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
    // imageView2 has only a click method and no field on the target, so it is found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'enableNearMeClicked'");
    enableNearMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableNearMeClicked();
      }
    });
    // filter_btn is likewise bound only for its click, which calls filterPopup.
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'filterPopup'");
    filterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterPopup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind call
    // fails at the null check instead of clearing views twice.
    FragmentNearMe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the fragment is nulled so the fragment no longer refers to the released
    // view tree.
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.locationToggle = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.nearme_count = null;
    target.nearme_recyclerview = null;
    target.progressBar = null;
    target.searchFilterView = null;
    target.enablePermissionGroup = null;
    target.enableNearbyGroup = null;
    target.recyclerviewGroup = null;
    target.constraintlayout1 = null;
    target.enableLocationBtn = null;
    target.searchFriends = null;

    // Each click listener is removed before its view reference is dropped, so the views stop
    // calling back into the fragment.
    locationToggleView.setOnClickListener(null);
    locationToggleView = null;
    enableLocationBtnView.setOnClickListener(null);
    enableLocationBtnView = null;
    enableNearMeView.setOnClickListener(null);
    enableNearMeView = null;
    filterBtnView.setOnClickListener(null);
    filterBtnView = null;
  }
}
