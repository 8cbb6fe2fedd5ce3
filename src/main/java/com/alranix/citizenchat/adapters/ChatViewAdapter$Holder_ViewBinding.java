/*
 * Fills the sent and received text views of a ChatViewAdapter row, and clears them on unbind. Both
 * lookups are required, so the row layout must contain both ids.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ChatViewAdapter$Holder_ViewBinding implements Unbinder {
  private ChatViewAdapter.Holder target;

  public ChatViewAdapter$Holder_ViewBinding(ChatViewAdapter.Holder target, View source) {
    this.target = target;
    // A required lookup throws at once if the id is missing or has a different type. Because of
    // this, the fields are never null after construction.
    target.sentMessage = Utils.findRequiredViewAsType(source, R.id.sent_message_tv, "field 'sentMessage'", TextView.class);
    target.receivedMessage = Utils.findRequiredViewAsType(source, R.id.received_message_tv, "field 'receivedMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatViewAdapter.Holder target = this.target;
    // The second and later calls to unbind fail here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentMessage = null;
    target.receivedMessage = null;
  }
}
