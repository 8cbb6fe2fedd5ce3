/*
 * Connects MessageSearchActivty's annotated fields and click handlers to the views in a layout,
 * and undoes that on unbind. The constructor looks up each view by ID, assigns it to the activity
 * field and sets debounced click listeners that call cleared and backBtnClicked. unbind nulls
 * those fields and removes the listeners; it can run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.MyRecyclerview;

public class MessageSearchActivty_ViewBinding implements Unbinder {
  private MessageSearchActivty target;

  private View clearIconView;

  private View backArrowView;

  /**
   * Uses the window's decor view as the root for the view lookups, so setContentView must already
   * have run.
   */
  public MessageSearchActivty_ViewBinding(MessageSearchActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSearchActivty_ViewBinding(final MessageSearchActivty target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time, naming the field, if the ID is missing from the layout
    // or has the wrong view type.
    target.chatsTv = Utils.findRequiredViewAsType(source, R.id.chats_tv, "field 'chatsTv'", TextView.class);
    target.messagesTv = Utils.findRequiredViewAsType(source, R.id.messages_tv, "field 'messagesTv'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.chats_recyclerView, "field 'chatsRecyclerview'", MyRecyclerview.class);
    target.messagesRecyclerview = Utils.findRequiredViewAsType(source, R.id.messages_recyclerview, "field 'messagesRecyclerview'", MyRecyclerview.class);
    target.searchMessageET = Utils.findRequiredViewAsType(source, R.id.message_search_input, "field 'searchMessageET'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    // The clickable views are kept here only so that unbind can remove their listeners.
    clearIconView = view;
    // The debouncing listener drops a second click that comes in before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageSearchActivty target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsTv = null;
    target.messagesTv = null;
    target.constraintlayout = null;
    target.chatsRecyclerview = null;
    target.messagesRecyclerview = null;
    target.searchMessageET = null;
    target.nestedScrollView = null;
    target.clearedittext = null;

    clearIconView.setOnClickListener(null);
    clearIconView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
