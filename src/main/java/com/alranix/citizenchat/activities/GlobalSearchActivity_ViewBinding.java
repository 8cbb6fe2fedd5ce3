/*
 * Connects GlobalSearchActivity's fields and click handlers to its layout. Fourteen views are
 * looked up by id and stored into the activity, and eight clickable views get debounced listeners
 * that call the matching activity method. Each clickable view is also kept in a field of this
 * class so unbind() can detach its listener. unbind() nulls the activity's fields, removes every
 * listener and may be called only once, while a constructor called before the layout is inflated
 * throws at its first lookup.
 */
package com.alranix.citizenchat.activities;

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

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private GlobalSearchActivity target;

  /**
   * This and the seven fields below hold the clickable views only so unbind() can remove their
   * listeners; nothing else in this class reads them.
   */
  private View view7f0a03e8;

  private View view7f0a0283;

  private View view7f0a07b2;

  private View view7f0a0a2f;

  private View view7f0a06ff;

  private View view7f0a0ce6;

  private View view7f0a05ff;

  private View view7f0a02ab;

  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and the first missing or wrongly typed view throws with the quoted
    // field name in its message; fields assigned before it stay set on the activity.
    target.globalFilterContainer = Utils.findRequiredViewAsType(source, R.id.globalFilterContainer, "field 'globalFilterContainer'", ConstraintLayout.class);
    // The ed_ fields are bound as TextView, so the layout may use TextView or any subclass for
    // them, while searchFriends must be an EditText.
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
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The reused local is copied into a field before its listener is set, since the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.countryConstraint, "method 'countryConstraint'");
    view7f0a03e8 = view;
    // Each listener captures the final target parameter rather than the field, so it keeps calling
    // the activity after unbind() nulls the field unless the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.countryConstraint();
      }
    });
    // The quoted text names the handler, so a missing cityConstraint view is reported as a failure
    // to bind cityResidenceClicked.
    view = Utils.findRequiredView(source, R.id.cityConstraint, "method 'cityResidenceClicked'");
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cityResidenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupationConstraint, "method 'occupationLayoutClicked'");
    view7f0a0a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobbyConstraint, "method 'hobbyLayoutClicked'");
    view7f0a06ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hobbyLayoutClicked();
      }
    });
    // Search and filter are wired the same way as the others; debouncing means a quick double tap
    // on search triggers one searchClicked() call, not two.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchClicked'");
    view7f0a0ce6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'filterClicked'");
    view7f0a05ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all, "method 'clearall'");
    view7f0a02ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearall();
      }
    });
  }

  @Override
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // The check comes before anything is cleared, so a repeated call throws without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // stays alive.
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

    // Listeners come off in the same order they were set, and each field is nulled afterward, so
    // these fields are non-null only between construction and unbind().
    view7f0a03e8.setOnClickListener(null);
    view7f0a03e8 = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
    view7f0a0a2f.setOnClickListener(null);
    view7f0a0a2f = null;
    view7f0a06ff.setOnClickListener(null);
    view7f0a06ff = null;
    view7f0a0ce6.setOnClickListener(null);
    view7f0a0ce6 = null;
    view7f0a05ff.setOnClickListener(null);
    view7f0a05ff = null;
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
  }
}
