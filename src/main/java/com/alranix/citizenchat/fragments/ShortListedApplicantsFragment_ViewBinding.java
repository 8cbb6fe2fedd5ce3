/*
 * Connects ShortListedApplicantsFragment's annotated fields to views in its layout and hooks two
 * callbacks: a click on the clear icon calls cleared, and every text change in the search field
 * calls searchtextTyped. The click view and the text watcher are kept in fields so unbind can
 * detach exactly the listeners it added. unbind nulls the fragment fields, removes the listeners
 * and may run only once.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ShortListedApplicantsFragment_ViewBinding implements Unbinder {
  private ShortListedApplicantsFragment target;

  /**
   * Clear icon view, retained only to remove its click listener in unbind.
   */
  private View view7f0a02b0;

  private View view7f0a0cfe;

  /**
   * Kept so removeTextChangedListener receives the same instance that was added; a new watcher
   * object would not be removed.
   */
  private TextWatcher view7f0a0cfeTextWatcher;

  public ShortListedApplicantsFragment_ViewBinding(final ShortListedApplicantsFragment target,
      View source) {
    this.target = target;

    View view;
    target.challengeListRecyclerview = Utils.findRequiredViewAsType(source, R.id.posts_recycler_view, "field 'challengeListRecyclerview'", RecyclerView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    // The view is looked up once as a plain View, then cast for the field, and the same reference
    // is used to attach the listener.
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchtxt, "field 'searchtxt' and method 'searchtextTyped'");
    target.searchtxt = Utils.castView(view, R.id.searchtxt, "field 'searchtxt'", EditText.class);
    view7f0a0cfe = view;
    view7f0a0cfeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires during each edit, before the text is final, so searchtextTyped runs once per
        // change, including every typed character and the clearing of the field.
        target.searchtextTyped();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0cfeTextWatcher);
  }

  @Override
  public void unbind() {
    ShortListedApplicantsFragment target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeListRecyclerview = null;
    target.constraintlayout = null;
    target.swipeRefreshLayout = null;
    target.empty_msg = null;
    target.clearedittext = null;
    target.searchtxt = null;

    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    ((TextView) view7f0a0cfe).removeTextChangedListener(view7f0a0cfeTextWatcher);
    view7f0a0cfeTextWatcher = null;
    view7f0a0cfe = null;
  }
}
