/*
 * Connects SelectPersontypeActivity's two choice buttons, forward arrow and container to the
 * activity's fields and handlers. Each choice button is stored in a field and calls its click
 * method through a debounced listener, and the forward arrow is bound only to gotoLoginPage. Each
 * clicked view is kept in view7f2, view7f8 or view7f7 so that unbind can remove its listener.
 * unbind nulls the three fields and throws on a repeat call.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SelectPersontypeActivity_ViewBinding implements Unbinder {
  private SelectPersontypeActivity target;

  private View view7f2;

  private View view7f8;

  private View view7f7;

  public SelectPersontypeActivity_ViewBinding(SelectPersontypeActivity target) {
    // The decor view is the lookup root, so the window's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPersontypeActivity_ViewBinding(final SelectPersontypeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup provides both the btn_individual field and the EspanolBtnClicked handler, and the
    // text names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_individual, "field 'btn_individual' and method 'EspanolBtnClicked'");
    target.btn_individual = Utils.castView(view, R.id.btn_individual, "field 'btn_individual'", Button.class);
    view7f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EspanolBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_company, "field 'btn_company' and method 'EnglishBtnClicked'");
    target.btn_company = Utils.castView(view, R.id.btn_company, "field 'btn_company'", Button.class);
    view7f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EnglishBtnClicked();
      }
    });
    // containerlanguage is bound as a field only, with no click handler.
    target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", ConstraintLayout.class);
    // No field takes this view, so it is not cast; a plain View is enough to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_frontArrow2, "method 'gotoLoginPage'");
    view7f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLoginPage();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPersontypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second call hits the guard and throws.
    this.target = null;

    target.btn_individual = null;
    target.btn_company = null;
    target.containerlanguage = null;

    view7f2.setOnClickListener(null);
    view7f2 = null;
    view7f8.setOnClickListener(null);
    view7f8 = null;
    view7f7.setOnClickListener(null);
    view7f7 = null;
  }
}
