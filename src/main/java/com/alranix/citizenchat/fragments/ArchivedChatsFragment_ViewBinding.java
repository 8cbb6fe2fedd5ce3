/*
 * Wires ArchivedChatsFragment's annotated fields and handlers to the views under a given root.
 * Each field is looked up by id, the search field gets a TextWatcher that forwards every edit to
 * onTextChanged, and the clear icon gets a click listener that calls cleared. unbind reverses all
 * of this: it nulls the fields and detaches the watcher and the listener, and it can run only
 * once.
 */
package com.alranix.citizenchat.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ArchivedChatsFragment_ViewBinding implements Unbinder {
  private ArchivedChatsFragment target;

  /**
   * Kept so unbind can detach the watcher from the same search field.
   */
  private View view7f0a0cf4;

  private TextWatcher view7f0a0cf4TextWatcher;

  /**
   * Kept so unbind can remove the clear icon's click listener.
   */
  private View view7f0a02b0;

  @UiThread
  public ArchivedChatsFragment_ViewBinding(final ArchivedChatsFragment target, View source) {
    this.target = target;

    View view;
    target.challengeListRecyclerview = Utils.findRequiredViewAsType(source, R.id.posts_recycler_view, "field 'challengeListRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_people, "field 'searchFriends' and method 'onTextChanged'");
    target.searchFriends = Utils.castView(view, R.id.search_people, "field 'searchFriends'", EditText.class);
    // Holding both the view and the watcher lets unbind remove exactly this watcher and no other.
    view7f0a0cf4 = view;
    view7f0a0cf4TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the during-change callback forwards to the fragment; the before and after callbacks
        // do nothing.
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0cf4TextWatcher);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap clears the field
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivedChatsFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeListRecyclerview = null;
    target.searchFriends = null;
    target.empty_msg = null;
    target.constraintlayout = null;
    target.swipeRefreshLayout = null;
    target.clearedittext = null;

    ((TextView) view7f0a0cf4).removeTextChangedListener(view7f0a0cf4TextWatcher);
    view7f0a0cf4TextWatcher = null;
    view7f0a0cf4 = null;

    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
