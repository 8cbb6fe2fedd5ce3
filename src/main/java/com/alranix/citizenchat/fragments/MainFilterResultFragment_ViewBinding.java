/*
 * Butter Knife view binding for MainFilterResultFragment: the constructor finds the required
 * views, assigns them to the fragment's fields and wires a clear icon, a search button, a back
 * arrow and a text watcher on the search field to fragment methods. unbind() nulls those fields,
 * detaches each listener and removes the watcher.
 */
package com.alranix.citizenchat.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class MainFilterResultFragment_ViewBinding implements Unbinder {
  private MainFilterResultFragment target;

  private View clearIconView;

  private View searchFriendsView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher searchFriendsTextWatcher;

  private View searchBtnView;

  private View backArrowView;

  public MainFilterResultFragment_ViewBinding(MainFilterResultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.nearByRecyclerview = Utils.findRequiredViewAsType(source, R.id.nearme_recyclerview, "field 'nearByRecyclerview'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.search_people, "field 'searchFriends' and method 'onTextChanged'");
    target.searchFriends = Utils.castView(view, R.id.search_people, "field 'searchFriends'", EditText.class);
    searchFriendsView = view;
    // Only onTextChanged forwards to the fragment, and it passes none of the arguments; the
    // fragment reads the field's text itself, and the other two callbacks do nothing.
    searchFriendsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchFriendsTextWatcher);
    // The field is a TextView used as a button; its clicks call searchByEmailClicked.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'searchByEmailClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByEmailClicked();
      }
    });
    // The back arrow has no field in the fragment and is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainFilterResultFragment target = this.target;
    // A second unbind() call throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearedittext = null;
    target.spinKitView = null;
    target.nearByRecyclerview = null;
    target.noResultTv = null;
    target.constraintlayout = null;
    target.searchFriends = null;
    target.searchBtn = null;

    // Listeners and the watcher are detached before the view references are dropped, so the views
    // stop calling into the fragment.
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    ((TextView) searchFriendsView).removeTextChangedListener(searchFriendsTextWatcher);
    searchFriendsTextWatcher = null;
    searchFriendsView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
