/*
 * Connects a GlobalFilterDefaultFragment to the views of its layout. Every lookup here is
 * required, so the constructor throws as soon as an id is missing or a view has the wrong class.
 * It then wires seven click handlers: four row areas, plus the search, filter and clear-all
 * buttons. Each clicked view is kept in a view field of this class so that unbind can remove its
 * listener. After a single unbind call, both the target's view fields and this object's references
 * are null.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class GlobalFilterDefaultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is what makes a repeated
   * unbind throw.
   */
  private GlobalFilterDefaultFragment target;

  /**
   * Each of these seven fields keeps a view that holds a listener capturing target; unbind uses
   * them to detach those listeners.
   */
  private View view2131361942;

  private View view2131361940;

  private View view2131361950;

  private View view2131361949;

  private View view2131362511;

  private View view2131362087;

  private View view2131361983;

  public GlobalFilterDefaultFragment_ViewBinding(final GlobalFilterDefaultFragment target,
      View source) {
    this.target = target;

    View view;
    // All thirteen field lookups are required and typed, so the layout must contain every id with
    // a view of the stated class.
    target.globalFilterContainer = Utils.findRequiredViewAsType(source, R.id.globalFilterContainer, "field 'globalFilterContainer'", ConstraintLayout.class);
    // ed_occupation, ed_city, ed_country and ed_hobby are typed as TextView, so an EditText, being
    // a TextView subclass, would also pass the cast.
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
    // The four constraint rows are click targets only; the target keeps no field for them, just
    // the ed_ text views bound above.
    view = Utils.findRequiredView(source, R.id.countryConstraint, "method 'countryConstraint'");
    view2131361942 = view;
    // The listener captures target, so this view keeps the fragment reachable until unbind removes
    // the listener; taps pass through ButterKnife's debouncing before countryConstraint runs.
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
    // search_btn, filter_btn and clear_all are likewise bound only for clicks, calling
    // searchClicked, filterClicked and clearall respectively.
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
    // Reading target into a local and nulling the field first means any later unbind call sees
    // null and throws.
    GlobalFilterDefaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields set in the constructor are nulled here, so the fragment holds no views
    // from a destroyed layout.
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

    // Each kept view loses its listener and is then forgotten; skipping a pair would leave that
    // view holding a reference to the fragment.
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
