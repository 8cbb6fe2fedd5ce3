/*
 * Sets FollowersChatFragment's chatsRecyclerview from the source view by the chats_recyclerview
 * id, requiring a RecyclerView there, and nulls it on unbind. unbind drops the target reference
 * first, so a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class FollowersChatFragment_ViewBinding implements Unbinder {
  private FollowersChatFragment target;

  public FollowersChatFragment_ViewBinding(FollowersChatFragment target, View source) {
    this.target = target;

    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.chats_recyclerview, "field 'chatsRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowersChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsRecyclerview = null;
  }
}
