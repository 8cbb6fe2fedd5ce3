/*
 * Attaches the chat list, its container, a SpinKit loading indicator and a loading label from
 * PersonalChatFragment's layout to the fragment's fields, and detaches them in unbind.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class PersonalChatFragment_ViewBinding implements Unbinder {
  private PersonalChatFragment target;

  public PersonalChatFragment_ViewBinding(PersonalChatFragment target, View source) {
    this.target = target;

    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.chats_recyclerview, "field 'chatsRecyclerview'", RecyclerView.class);
    // The field is filled from the id constraintLayout27, so renaming that id in the layout makes
    // this lookup throw when the binding is built.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout27, "field 'constraintLayout'", ConstraintLayout.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.loading_chats = Utils.findRequiredViewAsType(source, R.id.loading_chats, "field 'loading_chats'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalChatFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsRecyclerview = null;
    target.constraintLayout = null;
    target.spin_kit = null;
    target.loading_chats = null;
  }
}
