/*
 * Looks up the views of an IndustryListDialog in a source view, stores them in the dialog's
 * fields, and wires input events to the dialog's handler methods: typing in the search input calls
 * onTextChanged, and five views call a handler on click. The view references and the text watcher
 * are also kept here so that unbind can detach exactly the listeners it attached and then clear
 * every dialog field it set. Binding happens once in the constructor; unbind may run once
 * afterwards, and a second call throws.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class IndustryListDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private IndustryListDialog target;

  private View view2131363825;

  /**
   * Held so unbind can pass the same watcher instance to removeTextChangedListener; a new instance
   * would not match, and the old one would stay attached.
   */
  private TextWatcher view2131363825TextWatcher;

  private View view2131363814;

  private View view2131363823;

  private View view2131362480;

  private View view2131363820;

  private View view2131363822;

  public IndustryListDialog_ViewBinding(IndustryListDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryListDialog_ViewBinding(final IndustryListDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is absent or of
    // another type, rather than leaving a null field.
    target.industryRecyclerView = Utils.findRequiredViewAsType(source, R.id.industry_recyclerview, "field 'industryRecyclerView'", RecyclerView.class);
    // Looked up once and then cast, because the same view serves both the field and the text
    // listener; the description string names both uses, so a failure message points at either one.
    view = Utils.findRequiredView(source, R.id.industry_search_input, "field 'industrySearchInput' and method 'onTextChanged'");
    target.industrySearchInput = Utils.castView(view, R.id.industry_search_input, "field 'industrySearchInput'", EditText.class);
    view2131363825 = view;
    view2131363825TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback forwards, and it passes no text or positions, so the dialog gets a
        // signal on each change but not the new text.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131363825TextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.industry_add_new_btn, "field 'addnewbtn' and method 'addNewIndustryButtonClicked'");
    target.addnewbtn = Utils.castView(view, R.id.industry_add_new_btn, "field 'addnewbtn'", Button.class);
    view2131363814 = view;
    // Click handlers go through ButterKnife's debouncing listener, which drops rapid repeat clicks
    // instead of calling the handler for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewIndustryButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.industry_next_btn, "field 'nextbtn'", Button.class);
    view2131363823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    target.industryLayout = Utils.findRequiredViewAsType(source, R.id.industry_list_layout, "field 'industryLayout'", ConstraintLayout.class);
    target.addNewIndustryLayout = Utils.findRequiredViewAsType(source, R.id.add_new_industry_layout, "field 'addNewIndustryLayout'", ConstraintLayout.class);
    target.title_layout_constraint = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout_constraint'", ConstraintLayout.class);
    target.empty_search = Utils.findRequiredViewAsType(source, R.id.empty_search, "field 'empty_search'", TextView.class);
    target.newIndustryInput = Utils.findRequiredViewAsType(source, R.id.industry_new_input, "field 'newIndustryInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view2131362480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This back view and the next view below are bound only for clicks; the dialog gets no field
    // for them, so their references are held only here.
    view = Utils.findRequiredView(source, R.id.industry_new_back, "method 'industryNewBackButtonClicked'");
    view2131363820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.industryNewBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_new_next, "method 'addNewIndustryNextClicked'");
    view2131363822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewIndustryNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IndustryListDialog target = this.target;
    // A second unbind throws here instead of failing partway through the cleanup on views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the dialog's view fields means the dialog no longer holds the views once it is
    // unbound.
    target.industryRecyclerView = null;
    target.industrySearchInput = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.addnewbtn = null;
    target.nextbtn = null;
    target.industryLayout = null;
    target.addNewIndustryLayout = null;
    target.title_layout_constraint = null;
    target.empty_search = null;
    target.newIndustryInput = null;
    target.clearedittext = null;
    target.swipeRefreshLayout = null;

    ((TextView) view2131363825).removeTextChangedListener(view2131363825TextWatcher);
    view2131363825TextWatcher = null;
    view2131363825 = null;
    view2131363814.setOnClickListener(null);
    view2131363814 = null;
    view2131363823.setOnClickListener(null);
    view2131363823 = null;
    view2131362480.setOnClickListener(null);
    view2131362480 = null;
    view2131363820.setOnClickListener(null);
    view2131363820 = null;
    view2131363822.setOnClickListener(null);
    view2131363822 = null;
  }
}
