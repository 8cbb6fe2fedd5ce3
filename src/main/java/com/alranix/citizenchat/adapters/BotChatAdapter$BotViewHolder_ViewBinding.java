/*
 * Looks up the five views of a bot chat row by resource id and stores them in the holder's fields,
 * then clears those fields again on unbind. Unbind can run only once per binding.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class BotChatAdapter$BotViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private BotChatAdapter.BotViewHolder target;

  @UiThread
  public BotChatAdapter$BotViewHolder_ViewBinding(BotChatAdapter.BotViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is of another
    // class, so both row layouts need all five ids.
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.image_recieve = Utils.findRequiredViewAsType(source, R.id.image_recieve, "field 'image_recieve'", RecyclerView.class);
    target.backgroun = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroun'", ConstraintLayout.class);
    target.seemore = Utils.findRequiredViewAsType(source, R.id.seemorebtn, "field 'seemore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BotChatAdapter.BotViewHolder target = this.target;
    // Clearing the target before nulling the fields makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.timeTv = null;
    target.image_recieve = null;
    target.backgroun = null;
    target.seemore = null;
  }
}
