/*
 * Connects the views in AddMembersToGroupActivity's layout to its fields and handler methods,
 * following the ButterKnife binding pattern. The constructor finds each required view by ID and
 * casts it to the field's type. It then attaches a text watcher to the search box and debounced
 * click listeners to the next and back buttons. unbind undoes all of this, nulling the fields and
 * detaching the listeners, and works only once.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public class AddMembersToGroupActivity_ViewBinding implements Unbinder {
  private AddMembersToGroupActivity target;

  /**
   * Views that get listeners are kept so that unbind can detach the exact listener it attached.
   */
  private View searchFriendsView;
  private TextWatcher searchFriendsTextWatcher;

  private View nextButtonView;

  private View backButtonView;

  @UiThread
  public AddMembersToGroupActivity_ViewBinding(AddMembersToGroupActivity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMembersToGroupActivity_ViewBinding(final AddMembersToGroupActivity target, View source
      ) {
    this.target = target;

    View view;
    // The required-view lookups throw, with the given description, when an ID is missing from the
    // layout, so a layout without one of these IDs fails at bind time.
    target.connectionsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_peopleslist, "field 'connectionsListRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_people, "field 'searchFriends' and method 'onTextChanged'");
    target.searchFriends = Utils.castView(view, R.id.search_people, "field 'searchFriends'", EditText.class);
    searchFriendsView = view;
    searchFriendsTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchFriendsTextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loaderGroup, "field 'loaderGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'nextButtonClicked'");
    nextButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not start two member-add tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMembersToGroupActivity target = this.target;
    // Clearing target first means a second unbind throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionsListRecyclerview = null;
    target.searchFriends = null;
    target.spinKitView = null;
    target.loaderGroup = null;

    ((TextView) searchFriendsView).removeTextChangedListener(searchFriendsTextWatcher);
    searchFriendsTextWatcher = null;
    searchFriendsView = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
