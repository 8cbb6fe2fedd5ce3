/*
 * Connects ShareViaActivity's bound fields and handlers to real views and removes them again on
 * unbind. The constructor looks up each required view under the given root, assigns the activity's
 * fields, adds a TextWatcher that forwards every text change to onTextChanged, and adds a
 * debounced click listener that calls backBtnClicked. It keeps its own references to the views
 * with listeners so unbind can detach them.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ShareViaActivity_ViewBinding implements Unbinder {
  private ShareViaActivity target;

  private View view2131365108;
  private TextWatcher view2131365108TextWatcher;

  private View view2131363762;

  public ShareViaActivity_ViewBinding(ShareViaActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShareViaActivity_ViewBinding(final ShareViaActivity target, View source) {
    this.target = target;

    View view;
    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.chats_recyclerView, "field 'chatsRecyclerview'", RecyclerView.class);
    // One lookup serves both the field and the text handler; findRequiredView throws with this
    // description if the view is missing.
    view = Utils.findRequiredView(source, R.id.search_people, "field 'searchFriends' and method 'onTextChanged'");
    target.searchFriends = Utils.castView(view, R.id.search_people, "field 'searchFriends'", EditText.class);
    view2131365108 = view;
    view2131365108TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131365108TextWatcher);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view2131363762 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers only one back
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareViaActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsRecyclerview = null;
    target.searchFriends = null;
    target.constraintlayout = null;

    ((TextView) view2131365108).removeTextChangedListener(view2131365108TextWatcher);
    view2131365108TextWatcher = null;
    view2131365108 = null;

    // Listeners are removed so the views no longer refer to the activity after unbinding.
    view2131363762.setOnClickListener(null);
    view2131363762 = null;
  }
}
