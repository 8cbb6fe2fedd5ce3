/*
 * Connects TagUsersListActivity's annotated fields and handlers to views found under a source
 * view, which by default is the window's decor view. The clear icon, the next button and the back
 * arrow get debouncing click listeners, and the search field gets a text watcher. The watcher
 * calls onTextChanged on each change and leaves its other two callbacks empty. unbind nulls the
 * fields, detaches every listener and removes the watcher. It works once, then throws.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class TagUsersListActivity_ViewBinding implements Unbinder {
  private TagUsersListActivity target;

  /**
   * Views that carry listeners are kept in fields so unbind can detach them.
   */
  private View view7f0a02b0;

  private View view7f0a0cf4;

  private TextWatcher view7f0a0cf4TextWatcher;

  private View view7f0a07b2;

  private View view7f0a0a0d;

  public TagUsersListActivity_ViewBinding(TagUsersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TagUsersListActivity_ViewBinding(final TagUsersListActivity target, View source) {
    this.target = target;

    View view;
    // The clear icon is both a field and a click target, so it is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.connectionsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_peopleslist, "field 'connectionsListRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_people, "field 'searchFriends' and method 'onTextChanged'");
    target.searchFriends = Utils.castView(view, R.id.search_people, "field 'searchFriends'", EditText.class);
    view7f0a0cf4 = view;
    // Only onTextChanged forwards to the activity, without the watcher's arguments; the activity
    // reads the text from the field itself.
    view7f0a0cf4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0cf4TextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", ConstraintLayout.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loaderGroup, "field 'loaderGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'nextButtonClicked'");
    view7f0a0a0d = view;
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
    // The target is copied to a local and the field nulled first, so a repeated unbind sees null
    // and throws.
    TagUsersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearedittext = null;
    target.connectionsListRecyclerview = null;
    target.searchFriends = null;
    target.spinKitView = null;
    target.searchLayout = null;
    target.loaderGroup = null;

    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    ((TextView) view7f0a0cf4).removeTextChangedListener(view7f0a0cf4TextWatcher);
    view7f0a0cf4TextWatcher = null;
    view7f0a0cf4 = null;
    view7f0a0a0d.setOnClickListener(null);
    view7f0a0a0d = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
