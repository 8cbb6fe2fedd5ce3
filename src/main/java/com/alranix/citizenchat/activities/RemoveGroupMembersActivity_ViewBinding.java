/*
 * Connects RemoveGroupMembersActivity's fields and handlers to views in its layout. It looks up
 * the list, search field, spinner and group by ID, forwards each text change in the search field
 * to onTextChanged, and routes next and back clicks to nextButtonClicked and backBtnClicked.
 * unbind reverses all of it and may run only once.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class RemoveGroupMembersActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private RemoveGroupMembersActivity target;

  private View view7f0a0cf4;

  /**
   * Kept so unbind can remove exactly the watcher that was added.
   */
  private TextWatcher view7f0a0cf4TextWatcher;

  private View view7f0a0a0d;

  private View view7f0a07b2;

  public RemoveGroupMembersActivity_ViewBinding(RemoveGroupMembersActivity target) {
    // Uses the window's decor view as root, so lookups search the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveGroupMembersActivity_ViewBinding(final RemoveGroupMembersActivity target,
      View source) {
    this.target = target;

    View view;
    target.connectionsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_peopleslist, "field 'connectionsListRecyclerview'", RecyclerView.class);
    // Throws if the ID is absent, and the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.search_people, "field 'searchFriends' and method 'onTextChanged'");
    target.searchFriends = Utils.castView(view, R.id.search_people, "field 'searchFriends'", EditText.class);
    view7f0a0cf4 = view;
    view7f0a0cf4TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback forwards, so the activity filters once per edit.
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0cf4TextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loaderGroup, "field 'loaderGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'nextButtonClicked'");
    view7f0a0a0d = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start two
    // removal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoveGroupMembersActivity target = this.target;
    // Calling unbind twice fails here instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionsListRecyclerview = null;
    target.searchFriends = null;
    target.spinKitView = null;
    target.loaderGroup = null;

    ((TextView) view7f0a0cf4).removeTextChangedListener(view7f0a0cf4TextWatcher);
    view7f0a0cf4TextWatcher = null;
    view7f0a0cf4 = null;
    // Clearing the listeners drops their references to the activity once the bindings are
    // released.
    view7f0a0a0d.setOnClickListener(null);
    view7f0a0a0d = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
