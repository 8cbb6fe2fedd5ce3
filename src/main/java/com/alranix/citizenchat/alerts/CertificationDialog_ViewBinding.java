/*
 * Fills the dialog's two EditText fields from the layout and attaches debounced click listeners
 * that call addClicked and closeBtnClicked. unbind clears the fields and detaches the listeners,
 * and it throws if called twice.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Binds the certificate name and year inputs, and sends the add and close clicks to the dialog.
 */
public class CertificationDialog_ViewBinding implements Unbinder {
  private CertificationDialog target;

  private View addBtnView;

  private View imgCloseView;

  public CertificationDialog_ViewBinding(CertificationDialog target) {
    // Binds against the dialog window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
    this.target = target;

    View view;
    target.certificateNameEt = Utils.findRequiredViewAsType(source, R.id.certificate_name_et, "field 'certificateNameEt'", EditText.class);
    target.certificateYearEt = Utils.findRequiredViewAsType(source, R.id.certificate_year_et, "field 'certificateYearEt'", EditText.class);
    // add_btn and img_close have no field on the dialog; their views are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'addClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeBtnClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationDialog target = this.target;
    // The guard makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificateNameEt = null;
    target.certificateYearEt = null;

    // No null checks are needed here: the constructor always sets both views, because
    // findRequiredView throws rather than returning null.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
