/*
 * Connects CommunityGroupMenuDialog's annotated fields to views found by id, and routes clicks on
 * four of those views to the dialog's annotated methods. The one-argument constructor searches the
 * dialog window's decor view, so it finds the views only after setContentView has run. The quoted
 * description in each lookup is used in the error raised when a required view is missing or has
 * another type. unbind reverses the work by nulling the fields and detaching the click listeners,
 * and it may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityGroupMenuDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that the bindings are already cleared.
   */
  private CommunityGroupMenuDialog target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners later.
   */
  private View clearChatClickView;

  private View groupMembersClickView;

  private View muteNotificationClickView;

  private View reportGroupClickView;

  @UiThread
  public CommunityGroupMenuDialog_ViewBinding(CommunityGroupMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityGroupMenuDialog_ViewBinding(final CommunityGroupMenuDialog target,
      View source) {
    this.target = target;

    // Bound without a click handler here; the dialog sets its click listener in onCreate.
    target.meadiaExchangeLayout = Utils.findRequiredViewAsType(source, R.id.meadiaExchangeLayout, "field 'meadiaExchangeLayout'", ConstraintLayout.class);
    View view;
    // One lookup serves both the field and the click wiring, which is why the description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.clear_chat_layout, "field 'clear_chat_layout' and method 'ClearChatClick'");
    target.clear_chat_layout = Utils.castView(view, R.id.clear_chat_layout, "field 'clear_chat_layout'", ConstraintLayout.class);
    clearChatClickView = view;
    // DebouncingOnClickListener ignores a further click that comes right after a handled one, so a
    // quick double tap does not call ClearChatClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClearChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_members_layout, "field 'group_members_layout' and method 'GroupMemberClick'");
    target.group_members_layout = Utils.castView(view, R.id.group_members_layout, "field 'group_members_layout'", ConstraintLayout.class);
    groupMembersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GroupMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mute_notification_tone, "field 'layout_mute_notification_tone' and method 'MutnotificationClick'");
    target.layout_mute_notification_tone = Utils.castView(view, R.id.layout_mute_notification_tone, "field 'layout_mute_notification_tone'", ConstraintLayout.class);
    muteNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MutnotificationClick();
      }
    });
    // The reportGroup view is wired to MediaExchangeClick, which passes the chat on to
    // mediaExchangeClick.
    view = Utils.findRequiredView(source, R.id.reportGroup, "field 'reportGroup' and method 'MediaExchangeClick'");
    target.reportGroup = Utils.castView(view, R.id.reportGroup, "field 'reportGroup'", ConstraintLayout.class);
    reportGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MediaExchangeClick();
      }
    });
    // The remaining fields only get views here; the name, move, delete and wallpaper views get
    // their click lambdas from the dialog's onCreate.
    target.layout_custom_notification_tone = Utils.findRequiredViewAsType(source, R.id.layout_custom_notification_tone, "field 'layout_custom_notification_tone'", ConstraintLayout.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_names = Utils.findRequiredViewAsType(source, R.id.txt_names, "field 'txt_names'", TextView.class);
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.circular_profile_img, "field 'profileImg'", CircleImageView.class);
    target.moveChat = Utils.findRequiredViewAsType(source, R.id.move_chat_tv, "field 'moveChat'", TextView.class);
    target.deleteChat = Utils.findRequiredViewAsType(source, R.id.delete_chat_tv, "field 'deleteChat'", TextView.class);
    target.moveChat_constraint = Utils.findRequiredViewAsType(source, R.id.move_chat_constraint, "field 'moveChat_constraint'", ConstraintLayout.class);
    target.deleteChat_constraint = Utils.findRequiredViewAsType(source, R.id.delete_chat_constraint, "field 'deleteChat_constraint'", ConstraintLayout.class);
    target.setWallpaper = Utils.findRequiredViewAsType(source, R.id.set_wallpaper, "field 'setWallpaper'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityGroupMenuDialog target = this.target;
    // A second unbind fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meadiaExchangeLayout = null;
    target.clear_chat_layout = null;
    target.group_members_layout = null;
    target.layout_mute_notification_tone = null;
    target.reportGroup = null;
    target.layout_custom_notification_tone = null;
    target.txt_name = null;
    target.txt_names = null;
    target.profileImg = null;
    target.moveChat = null;
    target.deleteChat = null;
    target.moveChat_constraint = null;
    target.deleteChat_constraint = null;
    target.setWallpaper = null;

    // Removing the listeners stops the views from calling back into the dialog after the fields
    // are cleared.
    clearChatClickView.setOnClickListener(null);
    clearChatClickView = null;
    groupMembersClickView.setOnClickListener(null);
    groupMembersClickView = null;
    muteNotificationClickView.setOnClickListener(null);
    muteNotificationClickView = null;
    reportGroupClickView.setOnClickListener(null);
    reportGroupClickView = null;
  }
}
