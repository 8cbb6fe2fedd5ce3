/*
 * Connects a GlobalCompanies instance to the views of its inflated layout. The constructor looks
 * up each view by id under source, stores it in a field of the target, and gives six of them click
 * listeners that call the target's handler methods. Those six views are also kept in this class's
 * view fields, so that unbind can detach their listeners later. Build one binding per inflated
 * layout and call unbind exactly once when the views are discarded; after that the target's view
 * fields are null.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;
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

public class GlobalCompanies_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private GlobalCompanies target;

  /**
   * Each view field below keeps a view that was given a click listener, so unbind can remove it
   * again; views bound only as fields are not kept here.
   */
  private View view2131362211;

  private View view2131362204;

  private View view2131362253;

  private View view2131362511;

  private View view2131361983;

  private View view2131362203;

  public GlobalCompanies_ViewBinding(final GlobalCompanies target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if occupationET is absent under source, and castView throws if it is
    // not an EditText; the description string only feeds the exception message.
    view = Utils.findRequiredView(source, R.id.occupationET, "field 'occupationSearchInput' and method 'occupationClicked'");
    target.occupationSearchInput = Utils.castView(view, R.id.occupationET, "field 'occupationSearchInput'", EditText.class);
    view2131362211 = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind clears it; DebouncingOnClickListener ignores further taps on debounced views until
    // the main thread has finished with the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationClicked();
      }
    });
    // The view with id et_languagesknown fills languagesSearchInput, and its taps are routed to
    // countryConstraint.
    view = Utils.findRequiredView(source, R.id.et_languagesknown, "field 'languagesSearchInput' and method 'countryConstraint'");
    target.languagesSearchInput = Utils.castView(view, R.id.et_languagesknown, "field 'languagesSearchInput'", EditText.class);
    view2131362204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryConstraint();
      }
    });
    // Likewise et_hobbies fills citySearchInput, and its taps are routed to cityResidenceClicked.
    view = Utils.findRequiredView(source, R.id.et_hobbies, "field 'citySearchInput' and method 'cityResidenceClicked'");
    target.citySearchInput = Utils.castView(view, R.id.et_hobbies, "field 'citySearchInput'", EditText.class);
    view2131362253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    // Optional lookups leave the field null when the layout lacks the id, so the target must
    // null-check searchFriends, constraint_search, constraint_filter, constraint_results_layout,
    // spinKitView, nearByRecyclerview and noResultTv before using them.
    target.searchFriends = Utils.findOptionalViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
    target.constraint_search = Utils.findOptionalViewAsType(source, R.id.constraint_search, "field 'constraint_search'", ConstraintLayout.class);
    // globalCompaniesContainer, loaderGroup and swipeRefreshLayout are required lookups, so a
    // layout missing any of them fails while binding.
    target.globalCompaniesContainer = Utils.findRequiredViewAsType(source, R.id.globalCompaniesContainer, "field 'globalCompaniesContainer'", ConstraintLayout.class);
    target.constraint_filter = Utils.findOptionalViewAsType(source, R.id.constraint_filter, "field 'constraint_filter'", ConstraintLayout.class);
    target.constraint_results_layout = Utils.findOptionalViewAsType(source, R.id.results_layout, "field 'constraint_results_layout'", ConstraintLayout.class);
    target.spinKitView = Utils.findOptionalViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.nearByRecyclerview = Utils.findOptionalViewAsType(source, R.id.nearme_recyclerview, "field 'nearByRecyclerview'", RecyclerView.class);
    target.noResultTv = Utils.findOptionalViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // search_btn, clear_all and global_companies_filter_btn are bound for clicks only; the target
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchClicked'");
    view2131362511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all, "method 'clearall'");
    view2131361983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearall();
      }
    });
    view = Utils.findRequiredView(source, R.id.global_companies_filter_btn, "method 'filter'");
    view2131362203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field before any clearing means a second unbind
    // call finds null and throws instead of clearing twice.
    GlobalCompanies target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to views that no longer belong to a live
    // layout.
    target.occupationSearchInput = null;
    target.languagesSearchInput = null;
    target.citySearchInput = null;
    target.searchFriends = null;
    target.constraint_search = null;
    target.globalCompaniesContainer = null;
    target.constraint_filter = null;
    target.constraint_results_layout = null;
    target.spinKitView = null;
    target.nearByRecyclerview = null;
    target.noResultTv = null;
    target.loaderGroup = null;
    target.swipeRefreshLayout = null;

    // Removing each listener breaks the reference from the view back to the captured target; the
    // kept view field is then nulled as well.
    view2131362211.setOnClickListener(null);
    view2131362211 = null;
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view2131362253.setOnClickListener(null);
    view2131362253 = null;
    view2131362511.setOnClickListener(null);
    view2131362511 = null;
    view2131361983.setOnClickListener(null);
    view2131361983 = null;
    view2131362203.setOnClickListener(null);
    view2131362203 = null;
  }
}
