/*
 * Connects a ChatGroupAdapter.ViewHolder to its item view. It finds the image with id
 * relationstatus_img and stores it in relationstatusicon; unbind nulls that one field.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ChatGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.ViewHolder target;

  @UiThread
  public ChatGroupAdapter$ViewHolder_ViewBinding(ChatGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relationstatusicon = null;
  }
}
