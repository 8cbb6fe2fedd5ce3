/*
 * Binds an AllApplicantsFragment to its layout. Six required views go straight into fragment
 * fields. A debounced click on clearicon calls cleared, and a TextWatcher on searchtxt calls
 * searchtextTyped on every text change. unbind nulls the fields, detaches both listeners and may
 * run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of AllApplicantsFragment to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class AllApplicantsFragment_ViewBinding implements Unbinder {
  private AllApplicantsFragment target;

  /**
   * clearicon is also bound as the clearedittext field; this reference exists only to track the
   * click listener.
   */
  private View view_clearicon;

  private View view_searchtxt;

  /**
   * Kept because removeTextChangedListener matches by instance, so a newly built watcher could not
   * be removed.
   */
  private TextWatcher view_searchtxtTextWatcher;

  public AllApplicantsFragment_ViewBinding(final AllApplicantsFragment target, View source) {
    this.target = target;

    View view;
    target.challengeListRecyclerview = Utils.findRequiredViewAsType(source, R.id.posts_recycler_view, "field 'challengeListRecyclerview'", androidx.recyclerview.widget.RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", android.widget.TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.searchtxt = Utils.findRequiredViewAsType(source, R.id.searchtxt, "field 'searchtxt'", android.widget.EditText.class);
    target.clearedittext = Utils.findRequiredViewAsType(source, R.id.clearicon, "field 'clearedittext'", android.widget.ImageView.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "method 'cleared'");
    view_clearicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchtxt, "method 'searchtextTyped'");
    view_searchtxt = view;
    // Only onTextChanged forwards. It fires for every edit, including programmatic setText calls,
    // so searchtextTyped runs on each change to the search text.
    view_searchtxtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchtextTyped();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_searchtxtTextWatcher);
  }

  @Override
  public void unbind() {
    AllApplicantsFragment target = this.target;
    // Throws on a second call, because target stays null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeListRecyclerview = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.constraintlayout = null;
    target.searchtxt = null;
    target.clearedittext = null;

    if (view_clearicon != null) {
      view_clearicon.setOnClickListener(null);
    }

    // The watcher is removed before both references are cleared; afterwards nothing would be left
    // to remove it with.
    if (view_searchtxt != null) {
      ((TextView) view_searchtxt).removeTextChangedListener(view_searchtxtTextWatcher);
      view_searchtxtTextWatcher = null;
    }
    view_clearicon = null;
    view_searchtxt = null;
  }
}
