/*
 * Connects the fragment to its layout. The constructor finds each view by ID in the inflated
 * source, assigns it to the fragment's field, and attaches listeners that forward clicks and check
 * changes to the fragment's methods. It keeps the views that carry listeners so unbind can detach
 * them and null the fragment's fields. unbind is allowed only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProductCategorySelectionFragment_ViewBinding implements Unbinder {
  private ProductCategorySelectionFragment target;

  private View categoryInputView;

  private View subCategoryInputView;

  private View radioButtonServiceView;

  private View radioButtonProductView;

  private View nextBtnView;

  public ProductCategorySelectionFragment_ViewBinding(ProductCategorySelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the message names the
    // field and method. A layout change that drops one of these views therefore fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.category_input, "field 'categoryInput' and method 'categoryClicked'");
    target.categoryInput = Utils.castView(view, R.id.category_input, "field 'categoryInput'", EditText.class);
    categoryInputView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_sub_category_input, "field 'subCategoryInput' and method 'subCategoryClicked'");
    target.subCategoryInput = Utils.castView(view, R.id.product_sub_category_input, "field 'subCategoryInput'", EditText.class);
    subCategoryInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subCategoryClicked();
      }
    });
    target.add_product_service_title = Utils.findRequiredViewAsType(source, R.id.add_product_service_title, "field 'add_product_service_title'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.radioButtonService, "field 'radioButtonService' and method 'onRadioButtonCheckChanged'");
    target.radioButtonService = Utils.castView(view, R.id.radioButtonService, "field 'radioButtonService'", RadioButton.class);
    radioButtonServiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonProduct, "field 'radioButtonProduct' and method 'onRadioButtonCheckChanged'");
    target.radioButtonProduct = Utils.castView(view, R.id.radioButtonProduct, "field 'radioButtonProduct'", RadioButton.class);
    radioButtonProductView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    // The next button has no field on the fragment; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'nextBtnClicked'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductCategorySelectionFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryInput = null;
    target.subCategoryInput = null;
    target.add_product_service_title = null;
    target.constraintlayout = null;
    target.radioButtonService = null;
    target.radioButtonProduct = null;

    // The anonymous listeners capture the constructor's target parameter, so they must be removed
    // to stop the views from referencing the fragment after unbind.
    categoryInputView.setOnClickListener(null);
    categoryInputView = null;
    subCategoryInputView.setOnClickListener(null);
    subCategoryInputView = null;
    ((CompoundButton) radioButtonServiceView).setOnCheckedChangeListener(null);
    radioButtonServiceView = null;
    ((CompoundButton) radioButtonProductView).setOnCheckedChangeListener(null);
    radioButtonProductView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
