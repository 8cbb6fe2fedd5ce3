/*
 * Wires SelectLanguageFragment's annotated fields to views in its inflated layout and sends clicks
 * on nextButton to nextButtonClicked; unbind undoes both.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SelectLanguageFragment_ViewBinding implements Unbinder {
  private SelectLanguageFragment target;

  /**
   * Holds the Next button so unbind can detach its click listener after the fragment's field is
   * cleared.
   */
  private View view7f0a0a09;

  public SelectLanguageFragment_ViewBinding(final SelectLanguageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the requested type, so a
    // layout change surfaces here instead of as a later null.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile2, "field 'ivProfile'", TextView.class);
    target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", ConstraintLayout.class);
    target.ivProfilex = Utils.findRequiredViewAsType(source, R.id.ivProfilex, "field 'ivProfilex'", ImageView.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'btn_next' and method 'nextButtonClicked'");
    target.btn_next = Utils.castView(view, R.id.nextButton, "field 'btn_next'", Button.class);
    view7f0a0a09 = view;
    // The debouncing listener drops further clicks that arrive before the current one is finished,
    // so a double tap does not start the next activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectLanguageFragment target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.containerlanguage = null;
    target.ivProfilex = null;
    target.cardView4 = null;
    target.btn_next = null;

    view7f0a0a09.setOnClickListener(null);
    view7f0a0a09 = null;
  }
}
