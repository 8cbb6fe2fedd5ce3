/*
 * Connects a HobbiesDialog to its views and click or typing handlers, and can disconnect them
 * again. The constructor looks up each view by id under a root view and stores it in the dialog's
 * fields. For some views it also attaches a debounced click listener or a text watcher that calls
 * a dialog method. Each view that gets a listener is also kept in a field of this object, so
 * unbind can detach that listener later. unbind clears the dialog's view fields and those
 * listeners, and a second call throws because target is already null.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

/**
 * Created with the dialog it serves; an instance is meant to be unbound once.
 */
public class HobbiesDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that it has already run.
   */
  private HobbiesDialog target;

  /**
   * These view fields exist only so unbind can remove the listeners attached in the constructor.
   */
  private View clearIconView;

  /**
   * The same watcher instance is kept because removeTextChangedListener needs the object that was
   * added.
   */
  private TextWatcher hobbySearchInputTextWatcher;
  private View hobbySearchInputView;

  private View nextBtnView;

  private View addNewBtnView;

  private View newBackBtnView;

  private View newNextBtnView;

  /**
   * Uses the dialog window's decor view as the search root, so ids anywhere in the dialog's layout
   * resolve.
   */
  public HobbiesDialog_ViewBinding(HobbiesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HobbiesDialog_ViewBinding(final HobbiesDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has the wrong type; the
    // quoted text only labels that error.
    target.hobbyRecyclerView = Utils.findRequiredViewAsType(source, R.id.hobby_recyclerview, "field 'hobbyRecyclerView'", RecyclerView.class);
    // Views that also get a listener are fetched first as plain Views, then cast for the field, so
    // the same reference can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current click
    // has finished, so double taps do not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobby_search_input, "field 'hobbySearchInput' and method 'onTextChanged'");
    target.hobbySearchInput = Utils.castView(view, R.id.hobby_search_input, "field 'hobbySearchInput'", EditText.class);
    hobbySearchInputView = view;
    // Only onTextChanged forwards, and it passes no arguments, so the dialog must read
    // hobbySearchInput itself.
    hobbySearchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(hobbySearchInputTextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hobby_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.hobby_next_btn, "field 'nextbtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextBtnClicked();
      }
    });
    target.selectedhobbiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_hobbies_recyclerView, "field 'selectedhobbiesRecyclerView'", RecyclerView.class);
    target.hobbiestitle_constraint = Utils.findRequiredViewAsType(source, R.id.hobbiestitle_layout, "field 'hobbiestitle_constraint'", ConstraintLayout.class);
    target.tag_card = Utils.findRequiredViewAsType(source, R.id.tag_card, "field 'tag_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.hobby_add_new_btn, "field 'addnewbtn' and method 'addNewOccupationButtonClicked'");
    target.addnewbtn = Utils.castView(view, R.id.hobby_add_new_btn, "field 'addnewbtn'", Button.class);
    addNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addNewOccupationButtonClicked();
      }
    });
    target.hobbyLayout = Utils.findRequiredViewAsType(source, R.id.hobby_list_layout, "field 'hobbyLayout'", ConstraintLayout.class);
    target.addNewhobbyLayout = Utils.findRequiredViewAsType(source, R.id.add_new_hobby_layout, "field 'addNewhobbyLayout'", ConstraintLayout.class);
    target.newHobbyInput = Utils.findRequiredViewAsType(source, R.id.hobby_new_input, "field 'newHobbyInput'", EditText.class);
    // The back and next controls of the add-new layout are bound only for clicks; the dialog has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.occupation_new_back, "method 'occupationNewBackButtonClicked'");
    newBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.occupationNewBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_new_next, "method 'addNewOccupationNextClicked'");
    newNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addNewOccupationNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HobbiesDialog target = this.target;
    // Guards against double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the guard above.
    this.target = null;

    target.hobbyRecyclerView = null;
    target.clearedittext = null;
    target.hobbySearchInput = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;
    target.selectedhobbiesRecyclerView = null;
    target.hobbiestitle_constraint = null;
    target.tag_card = null;
    target.addnewbtn = null;
    target.hobbyLayout = null;
    target.addNewhobbyLayout = null;
    target.newHobbyInput = null;

    // Detaching the listeners breaks the link from each view back to the dialog through the
    // anonymous classes above.
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    ((TextView) hobbySearchInputView).removeTextChangedListener(hobbySearchInputTextWatcher);
    hobbySearchInputTextWatcher = null;
    hobbySearchInputView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    addNewBtnView.setOnClickListener(null);
    addNewBtnView = null;
    newBackBtnView.setOnClickListener(null);
    newBackBtnView = null;
    newNextBtnView.setOnClickListener(null);
    newNextBtnView = null;
  }
}
