/*
 * Connects an EmployeeRangeListDialog to its layout. The constructor looks up each required view
 * under a root, stores it in the dialog's fields, and attaches listeners that forward search text
 * changes to onTextChanged, Next clicks to nextBtnClicked and clear icon clicks to cleared. It
 * keeps the views that got listeners, so unbind can detach them and null the dialog's fields; a
 * second unbind throws.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class EmployeeRangeListDialog_ViewBinding implements Unbinder {
  private EmployeeRangeListDialog target;

  private View view7f0a054a;

  private TextWatcher view7f0a054aTextWatcher;

  private View view7f0a0548;

  private View view7f0a02b0;

  @UiThread
  public EmployeeRangeListDialog_ViewBinding(EmployeeRangeListDialog target) {
    // The decor view is a usable root only after setContentView has run, which is why the dialog
    // binds after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeRangeListDialog_ViewBinding(final EmployeeRangeListDialog target, View source) {
    this.target = target;

    View view;
    target.emprangeRecyclerView = Utils.findRequiredViewAsType(source, R.id.emprange_recyclerview, "field 'emprangeRecyclerView'", RecyclerView.class);
    // Utils.findRequiredView throws if the id is absent, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.emprange_search_input, "field 'emprangeSearchInput' and method 'onTextChanged'");
    target.emprangeSearchInput = Utils.castView(view, R.id.emprange_search_input, "field 'emprangeSearchInput'", EditText.class);
    view7f0a054a = view;
    // Only onTextChanged forwards, so the dialog reacts once per edit and reads the new text back
    // from the field rather than from these arguments.
    view7f0a054aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a054aTextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emprange_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.emprange_next_btn, "field 'nextbtn'", Button.class);
    view7f0a0548 = view;
    // DebouncingOnClickListener ignores a further click until the main thread has processed the
    // previous one, so a fast double tap on Next does not call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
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
  @CallSuper
  public void unbind() {
    EmployeeRangeListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emprangeRecyclerView = null;
    target.emprangeSearchInput = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;
    target.clearedittext = null;

    ((TextView) view7f0a054a).removeTextChangedListener(view7f0a054aTextWatcher);
    view7f0a054aTextWatcher = null;
    view7f0a054a = null;
    view7f0a0548.setOnClickListener(null);
    view7f0a0548 = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
