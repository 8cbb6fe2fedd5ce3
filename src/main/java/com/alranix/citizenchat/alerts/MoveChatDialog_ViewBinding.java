/*
 * Wires the move-chat dialog's views to its fields and click handlers, and later releases them.
 * The constructor with a source view looks up each view, casts it into the matching dialog field
 * where the dialog declares one, and attaches debouncing listeners. The personal layout and radio
 * button both forward to onPersonalSaveClicked, the followers pair forwards to
 * onFollowersSaveClicked, and two more views forward to save and close. The shorter constructor
 * uses the window's decor view as source. unbind nulls the dialog's fields and listeners and can
 * succeed only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoveChatDialog_ViewBinding implements Unbinder {
  private MoveChatDialog target;

  /**
   * These views are kept only so that unbind can detach their listeners. The five image and text
   * views get no listener, so they have no entry here.
   */
  private View view2131363911;

  private View view2131364527;

  private View view2131363290;

  private View view2131364568;

  private View view2131363390;

  private View view2131362215;

  @UiThread
  public MoveChatDialog_ViewBinding(MoveChatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveChatDialog_ViewBinding(final MoveChatDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the same view object is cast and
    // listened to.
    view = Utils.findRequiredView(source, R.id.p_select_button_bg, "field 'personalBtnLayout' and method 'onPersonalSaveClicked'");
    // castView throws, naming the field, if the view is not a ConstraintLayout. Changing the
    // widget type in the layout therefore requires changing the field type in the dialog as well.
    target.personalBtnLayout = Utils.castView(view, R.id.p_select_button_bg, "field 'personalBtnLayout'", ConstraintLayout.class);
    view2131364527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_select_button_bg, "field 'followersBtnLayout' and method 'onFollowersSaveClicked'");
    target.followersBtnLayout = Utils.castView(view, R.id.f_select_button_bg, "field 'followersBtnLayout'", ConstraintLayout.class);
    view2131363290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_chat_radio, "field 'savePersonalChatBtn' and method 'onPersonalSaveClicked'");
    target.savePersonalChatBtn = Utils.castView(view, R.id.personal_chat_radio, "field 'savePersonalChatBtn'", RadioButton.class);
    view2131364568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.followers_chat_radio, "field 'saveFollowersChatBtn' and method 'onFollowersSaveClicked'");
    target.saveFollowersChatBtn = Utils.castView(view, R.id.followers_chat_radio, "field 'saveFollowersChatBtn'", RadioButton.class);
    view2131363390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersSaveClicked();
      }
    });
    // The dialog only reads or restyles these views, so each is fetched and cast in one call and
    // gets no listener.
    target.personlChatImageBg = Utils.findRequiredViewAsType(source, R.id.personal_chat_img_bg, "field 'personlChatImageBg'", ImageView.class);
    target.followersChatImageBg = Utils.findRequiredViewAsType(source, R.id.followers_chat_img_bg, "field 'followersChatImageBg'", ImageView.class);
    target.invitationMessageLayout = Utils.findRequiredViewAsType(source, R.id.last_message_layout, "field 'invitationMessageLayout'", ConstraintLayout.class);
    target.invitationMessageTv = Utils.findRequiredViewAsType(source, R.id.invitation_msg_tv, "field 'invitationMessageTv'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", CircleImageView.class);
    // Save and close have no fields in the dialog, so their views are held only here.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveBtnClicked'");
    view2131362215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onCloseClicked'");
    view2131363911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target has been nulled.
    MoveChatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the dialog's handlers can no longer reach the views, and calling one
    // would throw.
    target.personalBtnLayout = null;
    target.followersBtnLayout = null;
    target.savePersonalChatBtn = null;
    target.saveFollowersChatBtn = null;
    target.personlChatImageBg = null;
    target.followersChatImageBg = null;
    target.invitationMessageLayout = null;
    target.invitationMessageTv = null;
    target.profilePic = null;

    // Each view is detached from its listener and then forgotten; the order among them does not
    // matter.
    view2131364527.setOnClickListener(null);
    view2131364527 = null;
    view2131363290.setOnClickListener(null);
    view2131363290 = null;
    view2131364568.setOnClickListener(null);
    view2131364568 = null;
    view2131363390.setOnClickListener(null);
    view2131363390 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131363911.setOnClickListener(null);
    view2131363911 = null;
  }
}
