/*
 * Connects RatingDialog's fields to the views in its layout and routes taps on the submit button
 * to submitclicked; unbind undoes both.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  private View view7f0a0de0;

  public RatingDialog_ViewBinding(RatingDialog target) {
    // A dialog's views live under its window's decor view, so all lookups start there.
    this(target, target.getWindow().getDecorView());
  }

  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    // Throws if a required view is missing or has another type, so a layout mismatch surfaces as
    // soon as the dialog binds.
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.reviews = Utils.findRequiredViewAsType(source, R.id.et_reviews, "field 'reviews'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitclicked'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", Button.class);
    view7f0a0de0 = view;
    // The debouncing listener drops a rapid second tap, so a double tap posts a single review.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitclicked();
      }
    });
  }

  @Override
  public void unbind() {
    RatingDialog target = this.target;
    // A second unbind fails loudly instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating_bar = null;
    target.reviews = null;
    target.submit_button = null;

    // Removing the listener drops its reference to the dialog.
    view7f0a0de0.setOnClickListener(null);
    view7f0a0de0 = null;
  }
}
