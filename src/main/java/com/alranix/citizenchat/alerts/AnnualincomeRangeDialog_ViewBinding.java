/*
 * Connects AnnualincomeRangeDialog's annotated fields and handlers to its layout. The constructor
 * looks up each required view, casts it into the dialog's fields and attaches listeners that
 * forward to onTextChanged, nextBtnClicked and cleared. The view and watcher references are kept
 * so that unbind can detach exactly those listeners.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class AnnualincomeRangeDialog_ViewBinding implements Unbinder {
  private AnnualincomeRangeDialog target;

  private View view7f0a0116;

  private View view7f0a02b0;

  private View view7f0a0118;

  private TextWatcher view7f0a0118TextWatcher;

  /**
   * Uses the window's decor view as the lookup root, so it works only after the dialog's content
   * view has been set.
   */
  public AnnualincomeRangeDialog_ViewBinding(AnnualincomeRangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its ID is absent from the layout, and the message names the
   * field or method that needed it.
   */
  public AnnualincomeRangeDialog_ViewBinding(final AnnualincomeRangeDialog target, View source) {
    this.target = target;

    View view;
    target.anualincomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.anualincome_recyclerview, "field 'anualincomeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.anualincome_search_input, "field 'anualincomeSearchInput' and method 'onTextChanged'");
    target.anualincomeSearchInput = Utils.castView(view, R.id.anualincome_search_input, "field 'anualincomeSearchInput'", EditText.class);
    view7f0a0118 = view;
    // Only the during-change callback forwards to the dialog; the before and after callbacks stay
    // empty.
    view7f0a0118TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0118TextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anualincome_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.anualincome_next_btn, "field 'nextbtn'", Button.class);
    view7f0a0116 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // Next is handled once.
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

  /**
   * A second call throws, because target was nulled by the first. The dialog's fields are cleared
   * and the watcher and click listeners are removed, so the views no longer call into the dialog.
   */
  @Override
  public void unbind() {
    AnnualincomeRangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anualincomeRecyclerView = null;
    target.anualincomeSearchInput = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;
    target.clearedittext = null;

    ((TextView) view7f0a0118).removeTextChangedListener(view7f0a0118TextWatcher);
    view7f0a0118TextWatcher = null;
    view7f0a0118 = null;
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
