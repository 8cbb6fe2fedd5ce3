/*
 * Binds the pending-chat dialog's nine views by ID into its fields and routes six clickable views
 * to four handlers. The personal radio and its background layout both call onPersonalSaveClicked,
 * and the followers pair both call onFollowersSaveClicked. btn_save calls saveBtnClicked and
 * iv_delete calls onCloseClicked. Each clickable view is remembered so unbind can strip its
 * listener; unbind then clears the fields and the stored views and may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of MoveChatPendingListDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class MoveChatPendingListDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null afterwards signals that the bindings are
   * cleared.
   */
  private MoveChatPendingListDialog target;

  /**
   * Six views are stored, one for each listener that unbind must later remove.
   */
  private View view_personal_chat_radio;

  private View view_p_select_button_bg;

  private View view_followers_chat_radio;

  private View view_f_select_button_bg;

  private View view_btn_save;

  private View view_iv_delete;

  public MoveChatPendingListDialog_ViewBinding(MoveChatPendingListDialog target) {
    // Searches from the dialog window's decor view, so the content layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MoveChatPendingListDialog_ViewBinding(final MoveChatPendingListDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the ID is missing or the view's class does not match,
    // naming the field from the quoted string. p_select_button_bg and f_select_button_bg are
    // fetched again below as click sources.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.personalBtnLayout = Utils.findRequiredViewAsType(source, R.id.p_select_button_bg, "field 'personalBtnLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.followersBtnLayout = Utils.findRequiredViewAsType(source, R.id.f_select_button_bg, "field 'followersBtnLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.savePersonalChatBtn = Utils.findRequiredViewAsType(source, R.id.personal_chat_radio, "field 'savePersonalChatBtn'", android.widget.RadioButton.class);
    target.saveFollowersChatBtn = Utils.findRequiredViewAsType(source, R.id.followers_chat_radio, "field 'saveFollowersChatBtn'", android.widget.RadioButton.class);
    target.personlChatImageBg = Utils.findRequiredViewAsType(source, R.id.personal_chat_img_bg, "field 'personlChatImageBg'", android.widget.ImageView.class);
    target.invitationMessageTv = Utils.findRequiredViewAsType(source, R.id.invitation_msg_tv, "field 'invitationMessageTv'", android.widget.TextView.class);
    target.invitationMessageLayout = Utils.findRequiredViewAsType(source, R.id.last_message_layout, "field 'invitationMessageLayout'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.followersChatImageBg = Utils.findRequiredViewAsType(source, R.id.followers_chat_img_bg, "field 'followersChatImageBg'", android.widget.ImageView.class);
    // The radio and the layout behind it share one handler, so a tap on either calls
    // onPersonalSaveClicked. Each listener debounces, ignoring extra taps until the main thread
    // has handled the first.
    view = Utils.findRequiredView(source, R.id.personal_chat_radio, "method 'onPersonalSaveClicked'");
    view_personal_chat_radio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.p_select_button_bg, "method 'onPersonalSaveClicked'");
    view_p_select_button_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalSaveClicked();
      }
    });
    // Same pairing for the followers option: its radio and its background layout both lead to
    // onFollowersSaveClicked.
    view = Utils.findRequiredView(source, R.id.followers_chat_radio, "method 'onFollowersSaveClicked'");
    view_followers_chat_radio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_select_button_bg, "method 'onFollowersSaveClicked'");
    view_f_select_button_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersSaveClicked();
      }
    });
    // btn_save and iv_delete are bound only for clicks. The target has no field for either view.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveBtnClicked'");
    view_btn_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onCloseClicked'");
    view_iv_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoveChatPendingListDialog target = this.target;
    // Taking the target into a local and nulling the field first makes a repeated unbind fail fast
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.personalBtnLayout = null;
    target.followersBtnLayout = null;
    target.savePersonalChatBtn = null;
    target.saveFollowersChatBtn = null;
    target.personlChatImageBg = null;
    target.invitationMessageTv = null;
    target.invitationMessageLayout = null;
    target.followersChatImageBg = null;

    // Each listener is an inner object holding target, so removing it releases the dialog from the
    // views.
    if (view_personal_chat_radio != null) {
      view_personal_chat_radio.setOnClickListener(null);
    }

    if (view_p_select_button_bg != null) {
      view_p_select_button_bg.setOnClickListener(null);
    }

    if (view_followers_chat_radio != null) {
      view_followers_chat_radio.setOnClickListener(null);
    }

    if (view_f_select_button_bg != null) {
      view_f_select_button_bg.setOnClickListener(null);
    }

    if (view_btn_save != null) {
      view_btn_save.setOnClickListener(null);
    }

    if (view_iv_delete != null) {
      view_iv_delete.setOnClickListener(null);
    }
    // The stored views are forgotten last, so the binding object itself drops its references to
    // the layout.
    view_personal_chat_radio = null;
    view_p_select_button_bg = null;
    view_followers_chat_radio = null;
    view_f_select_button_bg = null;
    view_btn_save = null;
    view_iv_delete = null;
  }
}
