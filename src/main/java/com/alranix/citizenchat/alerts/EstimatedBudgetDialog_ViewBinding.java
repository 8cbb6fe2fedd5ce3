/*
 * Connects an EstimatedBudgetDialog to its layout. It finds the amount and currency EditTexts
 * under a root, stores them in the dialog's fields, and routes clicks on the currency field to
 * currencyselected and on the confirm button to confirm. unbind clears those fields and click
 * listeners and throws if called a second time.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EstimatedBudgetDialog_ViewBinding implements Unbinder {
  private EstimatedBudgetDialog target;

  private View view7f0a0430;

  private View view7f0a019a;

  @UiThread
  public EstimatedBudgetDialog_ViewBinding(EstimatedBudgetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstimatedBudgetDialog_ViewBinding(final EstimatedBudgetDialog target, View source) {
    this.target = target;

    View view;
    target.currencyamount = Utils.findRequiredViewAsType(source, R.id.currencyamount, "field 'currencyamount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.currencyselect, "field 'currencyselect' and method 'currencyselected'");
    target.currencyselect = Utils.castView(view, R.id.currencyselect, "field 'currencyselect'", EditText.class);
    view7f0a0430 = view;
    // Debounced, so a quick double tap does not open two currency lists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currencyselected();
      }
    });
    // The confirm button has no field in the dialog, so only its view is kept here, to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimatedBudgetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyamount = null;
    target.currencyselect = null;

    view7f0a0430.setOnClickListener(null);
    view7f0a0430 = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
