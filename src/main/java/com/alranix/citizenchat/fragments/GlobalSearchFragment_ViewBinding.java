/*
 * Connects a GlobalSearchFragment to its layout views and click handlers, following the same
 * wiring as the filter-default binding with swipeRefreshLayout added as a fourteenth field. Every
 * lookup is required, so a layout missing an id, or a view of another class, makes the constructor
 * throw. The constructor stores views in the target's fields, then attaches seven debounced
 * listeners that call handler methods on the target. Those seven views are also kept in this
 * class's view fields. unbind may be called only once; it nulls the target's fields and removes
 * the kept listeners.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class GlobalSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings were
   * already released.
   */
  private GlobalSearchFragment target;

  /**
   * These seven view fields keep the views that carry listeners capturing target, so unbind can
   * reach them again.
   */
  private View view2131361942;

  private View view2131361940;

  private View view2131361950;

  private View view2131361949;

  private View view2131362511;

  private View view2131362087;

  private View view2131361983;

  public GlobalSearchFragment_ViewBinding(final GlobalSearchFragment target, View source) {
    this.target = target;

    View view;
    // All fourteen field lookups are required; findRequiredViewAsType throws if the id is absent
    // or the view cannot be cast to the given class.
    target.globalFilterContainer = Utils.findRequiredViewAsType(source, R.id.globalFilterContainer, "field 'globalFilterContainer'", ConstraintLayout.class);
    target.ed_occupation = Utils.findRequiredViewAsType(source, R.id.ed_occupation, "field 'ed_occupation'", TextView.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", TextView.class);
    target.ed_country = Utils.findRequiredViewAsType(source, R.id.ed_country, "field 'ed_country'", TextView.class);
    target.ed_hobby = Utils.findRequiredViewAsType(source, R.id.ed_hobby, "field 'ed_hobby'", TextView.class);
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
    target.constraint_search = Utils.findRequiredViewAsType(source, R.id.constraint_search, "field 'constraint_search'", ConstraintLayout.class);
    target.constraint_filter = Utils.findRequiredViewAsType(source, R.id.constraint_filter, "field 'constraint_filter'", ConstraintLayout.class);
    target.constraint_results_layout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'constraint_results_layout'", ConstraintLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.nearByRecyclerview = Utils.findRequiredViewAsType(source, R.id.nearme_recyclerview, "field 'nearByRecyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    // Compared with GlobalFilterDefaultFragment, the only extra field is swipeRefreshLayout, so
    // the layout must also contain a SwipeRefreshLayout with id refresh.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The countryConstraint, cityConstraint, occupationConstraint and hobbyConstraint rows are
    // bound for clicks only, and each calls the target method of matching name.
    view = Utils.findRequiredView(source, R.id.countryConstraint, "method 'countryConstraint'");
    view2131361942 = view;
    // The listener keeps target alive through its captured reference until unbind detaches it;
    // ButterKnife's debouncing filters repeated taps before the target method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryConstraint();
      }
    });
    view = Utils.findRequiredView(source, R.id.cityConstraint, "method 'cityResidenceClicked'");
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupationConstraint, "method 'occupationLayoutClicked'");
    view2131361950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobbyConstraint, "method 'hobbyLayoutClicked'");
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hobbyLayoutClicked();
      }
    });
    // search_btn, filter_btn and clear_all call searchClicked, filterClicked and clearall; like
    // the rows, they get no field on the target.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchClicked'");
    view2131362511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'filterClicked'");
    view2131362087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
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
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a repeat
    // call throws IllegalStateException instead of clearing twice.
    GlobalSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor, swipeRefreshLayout included, is reset so the
    // fragment stops referring to views of a released layout.
    target.globalFilterContainer = null;
    target.ed_occupation = null;
    target.ed_city = null;
    target.ed_country = null;
    target.ed_hobby = null;
    target.searchFriends = null;
    target.constraint_search = null;
    target.constraint_filter = null;
    target.constraint_results_layout = null;
    target.spinKitView = null;
    target.nearByRecyclerview = null;
    target.progressBar = null;
    target.noResultTv = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops the view's reference to the fragment; the kept view field is
    // then nulled so this binding holds no views either.
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
    view2131361950.setOnClickListener(null);
    view2131361950 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131362511.setOnClickListener(null);
    view2131362511 = null;
    view2131362087.setOnClickListener(null);
    view2131362087 = null;
    view2131361983.setOnClickListener(null);
    view2131361983 = null;
  }
}
