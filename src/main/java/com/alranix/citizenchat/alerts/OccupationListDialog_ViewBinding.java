/*
 * Wires an OccupationListDialog to its layout for ButterKnife. The constructor looks up each view
 * by id, assigns it into the dialog's fields, and attaches listeners: one forwards edits in the
 * search box and five forward button clicks to dialog methods. unbind reverses this by nulling the
 * dialog's fields and detaching every listener, and it may run only once. Views that carry a
 * listener are also kept in fields here, so unbind can still reach them after the dialog's own
 * fields are cleared.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class OccupationListDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OccupationListDialog target;

  /**
   * The search input is stored here next to its watcher, so unbind can later remove that exact
   * watcher instance.
   */
  private View view2131362273;

  private TextWatcher view2131362273TextWatcher;

  private View view2131362262;

  private View view2131362245;

  private View view2131362248;

  private View view2131362531;

  private View view2131362249;

  /**
   * Binds against the dialog window's decor view, so the dialog's content view must already be set
   * or the required lookups will throw.
   */
  public OccupationListDialog_ViewBinding(OccupationListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OccupationListDialog_ViewBinding(final OccupationListDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source. The AsType and castView forms
    // also throw if the view has another class. The quoted text only labels that exception
    // message.
    target.occupationRecyclerView = Utils.findRequiredViewAsType(source, R.id.occupation_recyclerview, "field 'occupationRecyclerView'", RecyclerView.class);
    target.tag_card = Utils.findRequiredViewAsType(source, R.id.tag_card, "field 'tag_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.occupation_search_input, "field 'occupationSearchInput' and method 'onTextChanged'");
    target.occupationSearchInput = Utils.castView(view, R.id.occupation_search_input, "field 'occupationSearchInput'", EditText.class);
    view2131362273 = view;
    // Only onTextChanged forwards, and it passes no arguments, so the dialog must read the current
    // text itself. It fires on every edit, including text set by code through setText.
    view2131362273TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131362273TextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.occupation_add_new_btn, "field 'addnewbtn' and method 'addNewOccupationButtonClicked'");
    target.addnewbtn = Utils.castView(view, R.id.occupation_add_new_btn, "field 'addnewbtn'", Button.class);
    view2131362262 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewOccupationButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.occupation_next_btn, "field 'nextbtn'", Button.class);
    view2131362245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    target.occupationLayout = Utils.findRequiredViewAsType(source, R.id.occupation_list_layout, "field 'occupationLayout'", ConstraintLayout.class);
    target.addNewOccupationLayout = Utils.findRequiredViewAsType(source, R.id.add_new_occupation_layout, "field 'addNewOccupationLayout'", ConstraintLayout.class);
    target.title_layout_constraint = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout_constraint'", ConstraintLayout.class);
    target.empty_search = Utils.findRequiredViewAsType(source, R.id.empty_search, "field 'empty_search'", TextView.class);
    target.newOccupationInput = Utils.findRequiredViewAsType(source, R.id.occupation_new_input, "field 'newOccupationInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view2131362531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back and next buttons on the add-new layout get click handlers only. No dialog field
    // receives these views, so this binding holds the only reference used to clear them.
    view = Utils.findRequiredView(source, R.id.occupation_new_back, "method 'occupationNewBackButtonClicked'");
    view2131362248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationNewBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_new_next, "method 'addNewOccupationNextClicked'");
    view2131362249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewOccupationNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and then cleared first, so a repeated unbind hits the exception instead of
    // touching the fields a second time.
    OccupationListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog no longer holds its views, and any later use of these fields would
    // fail with a null reference.
    target.occupationRecyclerView = null;
    target.tag_card = null;
    target.occupationSearchInput = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.addnewbtn = null;
    target.nextbtn = null;
    target.occupationLayout = null;
    target.addNewOccupationLayout = null;
    target.title_layout_constraint = null;
    target.empty_search = null;
    target.newOccupationInput = null;
    target.clearedittext = null;
    target.swipeRefreshLayout = null;

    ((TextView) view2131362273).removeTextChangedListener(view2131362273TextWatcher);
    view2131362273TextWatcher = null;
    view2131362273 = null;
    // Clearing click listeners stops the anonymous listeners, which capture target, from keeping
    // the dialog reachable through its views.
    view2131362262.setOnClickListener(null);
    view2131362262 = null;
    view2131362245.setOnClickListener(null);
    view2131362245 = null;
    view2131362531.setOnClickListener(null);
    view2131362531 = null;
    view2131362248.setOnClickListener(null);
    view2131362248 = null;
    view2131362249.setOnClickListener(null);
    view2131362249 = null;
  }
}
