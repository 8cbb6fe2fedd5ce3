/*
 * Shows a themed popup for a single chat message, with copy, translate and delete rows. Each row
 * tap passes the ChatMessage given to the constructor to the matching MenuItemListener method.
 * None of the handlers dismisses the dialog, so closing it depends on the listener or on the user.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.ChatMessage;

public class MessageSelectedAlert extends Dialog {

  public Activity c;
  MenuItemListener menuItemListener;
  ChatMessage messageData;

  public MessageSelectedAlert(Activity a, ChatMessage messageData, MenuItemListener menuItemListener) {
    // Uses the Theme_Dialog style instead of the default dialog theme.
    super(a, R.style.Theme_Dialog);
    this.c = a;
    this.messageData = messageData;
    this.menuItemListener = menuItemListener;

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.message_selected_alert);
    ButterKnife.bind(this);


  }

  /**
   * Each callback receives the same ChatMessage held by the dialog, whichever row was tapped.
   */
  public interface MenuItemListener {
    public void copyMenuClicked(ChatMessage item);

    public void translateMenuClicked(ChatMessage item);

    public void deleteMenuClicked(ChatMessage item);
  }

  @OnClick(R.id.copy_layout)
  public void copyIconClicked() {
    menuItemListener.copyMenuClicked(messageData);
  }

  @OnClick(R.id.translate_layout)
  public void translateLayoutClicked() {
    menuItemListener.translateMenuClicked(messageData);
  }

  @OnClick(R.id.delete_layout)
  public void deleteIconClicked() {
    menuItemListener.deleteMenuClicked(messageData);
  }


}
