/*
 * Wires ForwardMessageActivity to its layout: the constructor looks up each bound view by id,
 * stores it in the activity's field, and attaches the text watcher and click listeners that call
 * the activity's handlers. unbind undoes this in reverse, clearing the fields and detaching every
 * listener, and may be called only once.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ForwardMessageActivity_ViewBinding implements Unbinder {
  private ForwardMessageActivity target;

  private View searchFriendsView;

  private TextWatcher searchFriendsTextWatcher;

  private View clearIconView;

  private View sendBtnView;

  private View backArrowView;

  public ForwardMessageActivity_ViewBinding(ForwardMessageActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardMessageActivity_ViewBinding(final ForwardMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing or of the wrong type, and the description
    // string names the field or method in that error.
    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.chats_recyclerView, "field 'chatsRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_people, "field 'searchFriends' and method 'onTextChanged'");
    target.searchFriends = Utils.castView(view, R.id.search_people, "field 'searchFriends'", EditText.class);
    searchFriendsView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
    searchFriendsTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchFriendsTextWatcher);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // The click listeners are debouncing, so rapid repeat taps do not call the handler each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'sendBtnClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtnClicked();
      }
    });
    // The back arrow has no field in the activity; only its listener is kept, so unbind can remove
    // it.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForwardMessageActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to the views after unbind.
    target.chatsRecyclerview = null;
    target.searchFriends = null;
    target.constraintlayout = null;
    target.clearedittext = null;
    target.sendBtn = null;

    ((TextView) searchFriendsView).removeTextChangedListener(searchFriendsTextWatcher);
    searchFriendsTextWatcher = null;
    searchFriendsView = null;

    // Detaches each listener before dropping the view reference, so later clicks no longer reach
    // the activity.
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
