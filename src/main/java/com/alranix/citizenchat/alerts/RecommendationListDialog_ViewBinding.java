/*
 * Connects RecommendationListDialog's ButterKnife fields to views found under a source view and
 * forwards focus, text and click events to the dialog's handler methods. Each view that gets a
 * listener is also kept in a field, so unbind can detach every listener and clear the dialog's
 * view fields. unbind may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RecommendationListDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private RecommendationListDialog target;

  /**
   * The search field is kept together with its TextWatcher, because removing a watcher needs that
   * same instance.
   */
  private View view7f0a0664;

  private TextWatcher view7f0a0664TextWatcher;

  private View view7f0a0bd6;

  private View view7f0a02b0;

  public RecommendationListDialog_ViewBinding(RecommendationListDialog target) {
    // Uses the dialog window's decor view, so it only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendationListDialog_ViewBinding(final RecommendationListDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or the view has the wrong type, and
    // the quoted text names the field in that error.
    target.profilerecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_recommendationlist, "field 'profilerecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.friends_search_input, "field 'searchfriendsname', method 'profileFocused', and method 'onTextChanged'");
    target.searchfriendsname = Utils.castView(view, R.id.friends_search_input, "field 'searchfriendsname'", EditText.class);
    view7f0a0664 = view;
    // The hasFocus flag p1 is dropped, and profileFocused takes no arguments.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.profileFocused();
      }
    });
    view7f0a0664TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also fires for programmatic edits, such as the clear icon emptying the field.
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0664TextWatcher);
    view = Utils.findRequiredView(source, R.id.recommendation_next_btn, "field 'recommendationsnextClicked' and method 'recommendnextClicked'");
    target.recommendationsnextClicked = Utils.castView(view, R.id.recommendation_next_btn, "field 'recommendationsnextClicked'", Button.class);
    view7f0a0bd6 = view;
    // The debouncing listener ignores a second click that arrives before the first click's posted
    // reset has run, so a double tap posts only one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommendnextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationListDialog target = this.target;
    // A second unbind call fails here instead of passing through to null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilerecyclerview = null;
    target.searchfriendsname = null;
    target.recommendationsnextClicked = null;
    target.clearedittext = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // dialog.
    view7f0a0664.setOnFocusChangeListener(null);
    ((TextView) view7f0a0664).removeTextChangedListener(view7f0a0664TextWatcher);
    view7f0a0664TextWatcher = null;
    view7f0a0664 = null;
    view7f0a0bd6.setOnClickListener(null);
    view7f0a0bd6 = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
