/*
 * Connects AddNewGroup's six view fields and four listeners to views found by id under one root
 * view. unbind reverses all of it: it clears the fields, detaches the listeners and drops the held
 * views. It can run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of AddNewGroup to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class AddNewGroup_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a second unbind uses that to detect the repeat call.
   */
  private AddNewGroup target;

  /**
   * Each view with a listener is kept so unbind can detach that listener again.
   */
  private View view_clearicon;

  private View view_search_people;

  private View view_next_button;

  private View view_imgv_backarrow;

  /**
   * The watcher is kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view_search_peopleTextWatcher;

  public AddNewGroup_ViewBinding(AddNewGroup target) {
    // The window's decor view is the root, so ids are searched for across the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewGroup_ViewBinding(final AddNewGroup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the quoted field in the message.
    target.connectionsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_peopleslist, "field 'connectionsListRecyclerview'", androidx.recyclerview.widget.RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", com.github.ybq.android.spinkit.SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loaderGroup, "field 'loaderGroup'", androidx.constraintlayout.widget.Group.class);
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", android.widget.EditText.class);
    target.clearedittext = Utils.findRequiredViewAsType(source, R.id.clearicon, "field 'clearedittext'", android.widget.ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    // The same clearicon view found for the field above also gets the click handler.
    view = Utils.findRequiredView(source, R.id.clearicon, "method 'cleared'");
    view_clearicon = view;
    // DebouncingOnClickListener ignores repeat taps that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_people, "method 'onTextChanged'");
    view_search_people = view;
    view_search_peopleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Every text change calls onTextChanged with no arguments, so the new text isn't passed
        // along.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_search_peopleTextWatcher);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'nextButtonClicked'");
    view_next_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view_imgv_backarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddNewGroup target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds references to the views.
    target.connectionsListRecyclerview = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.searchFriends = null;
    target.clearedittext = null;
    target.searchLayout = null;

    if (view_clearicon != null) {
      view_clearicon.setOnClickListener(null);
    }

    if (view_search_people != null) {
      ((TextView) view_search_people).removeTextChangedListener(view_search_peopleTextWatcher);
      view_search_peopleTextWatcher = null;
    }

    if (view_next_button != null) {
      view_next_button.setOnClickListener(null);
    }

    if (view_imgv_backarrow != null) {
      view_imgv_backarrow.setOnClickListener(null);
    }
    // Dropping the held views lets the hierarchy be collected once the activity is done with it.
    view_clearicon = null;
    view_search_people = null;
    view_next_button = null;
    view_imgv_backarrow = null;
  }
}
