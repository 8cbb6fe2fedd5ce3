/*
 * Binds a MobilePreferenceFragment to the views of an inflated settings layout through
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id,
 * assigns the ones the fragment keeps as fields, and attaches debouncing click listeners that call
 * the fragment's handler methods. Every view that got a listener is also kept in a private field
 * of this binder, so unbind() can detach the listeners later. The constructor must run once per
 * inflated layout, and unbind() must then run exactly once, when the fragment's view is torn down.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds two kinds of references: the fragment it fills, and the 20 views that carry click
 * listeners. Of the 24 fragment fields it assigns, 13 also get a listener and 11 are display-only.
 * Seven more views get a listener without a fragment field.
 */
public class MobilePreferenceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses this as its already-cleared flag, so
   * it is set to null there and never restored.
   */
  private MobilePreferenceFragment target;

  /**
   * These view fields exist only so unbind() can remove listeners. The fragment fields could be
   * nulled without them, but the listeners hold a reference to the fragment and would keep firing
   * on a detached view.
   */
  private View recomendationsToggleView;

  private View categoryContentView;

  private View shareProfileToggleView;

  private View shareMobileToggleView;

  private View notificationToggleView;

  private View preferencesToggleView;

  private View darkModeToggleView;

  private View autoDownloadModeToggleView;

  private View blockedUsersView;

  private View languageSelectionView;

  private View dailyMMToggleView;

  private View projectsNotificationToggleView;

  private View appUpdateLayoutView;

  private View translationLayoutView;

  private View blockedUsersLayoutView;

  private View chatWallpaperLayoutView;

  private View chatWallpaperView;

  private View signoutLayoutView;

  private View signoutButtonView;

  private View signoutIconView;

  /**
   * source is the root of the inflated layout, and every id below must be present in it. A missing
   * id or a view of the wrong class throws IllegalStateException part-way through, leaving the
   * fragment fields assigned before that point set and the rest unset.
   */
  public MobilePreferenceFragment_ViewBinding(MobilePreferenceFragment target, View source) {
    this.target = target;

    View view;
    // The description string only ends up in the exception message. For example, if the layout
    // lacks recomendationstoggle, the error names both the field 'recomendationsToggle' and the
    // method 'tabNotifications'. That message tells a maintainer which annotation in the fragment
    // depends on the missing view.
    view = Utils.findRequiredView(source, R.id.recomendationstoggle, "field 'recomendationsToggle' and method 'tabNotifications'");
    // castView checks the found view against ToggleButton, so changing the widget type in the
    // layout without changing the field type fails here at bind time rather than later on first
    // use.
    target.recomendationsToggle = Utils.castView(view, R.id.recomendationstoggle, "field 'recomendationsToggle'", ToggleButton.class);
    recomendationsToggleView = view;
    // The anonymous listener captures the constructor parameter target, not this.target. Nulling
    // this.target in unbind() therefore does not disable it, and removing the listener in unbind()
    // is what actually stops clicks. The debouncing base class suppresses rapid repeat clicks, so
    // the handler is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabNotifications();
      }
    });
    // Display-only bindings use findRequiredViewAsType, which combines the lookup and the type
    // check, and keep no copy in this binder because there is no listener to remove.
    target.settingsfragment = Utils.findRequiredViewAsType(source, R.id.settingsfragment, "field 'settingsfragment'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cn_categorycontent, "field 'cn_categorycontent' and method 'onContentcategoryClicked'");
    target.cn_categorycontent = Utils.castView(view, R.id.cn_categorycontent, "field 'cn_categorycontent'", ConstraintLayout.class);
    categoryContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentcategoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_share_profile, "field 'shareProfilePublicToggle' and method 'shareProfileToggleClicked'");
    target.shareProfilePublicToggle = Utils.castView(view, R.id.tb_share_profile, "field 'shareProfilePublicToggle'", ToggleButton.class);
    shareProfileToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProfileToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_share_mobile, "field 'makeMobilePublic' and method 'shareMobileToggleClicked'");
    target.makeMobilePublic = Utils.castView(view, R.id.tb_share_mobile, "field 'makeMobilePublic'", ToggleButton.class);
    shareMobileToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMobileToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_notification, "field 'notificationsToggle' and method 'notification'");
    target.notificationsToggle = Utils.castView(view, R.id.tb_notification, "field 'notificationsToggle'", ToggleButton.class);
    notificationToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_preferences, "field 'preferencesToggle' and method 'preferences'");
    target.preferencesToggle = Utils.castView(view, R.id.tb_preferences, "field 'preferencesToggle'", ToggleButton.class);
    preferencesToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_darkmode, "field 'darkModeToggle' and method 'darkMode'");
    target.darkModeToggle = Utils.castView(view, R.id.tb_darkmode, "field 'darkModeToggle'", ToggleButton.class);
    darkModeToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.darkMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_autoDownloadmode, "field 'autoDownloadModeToggle' and method 'autoDownloadMode'");
    target.autoDownloadModeToggle = Utils.castView(view, R.id.tb_autoDownloadmode, "field 'autoDownloadModeToggle'", ToggleButton.class);
    autoDownloadModeToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoDownloadMode();
      }
    });
    // The blocked-users icon and the blocked-users layout (bound further down) are separate views
    // wired to different fragment methods. A click on the icon may also reach the layout only if
    // the fragment's methods arrange it, not through anything here.
    view = Utils.findRequiredView(source, R.id.iv_blockedUsers, "field 'blockedusers' and method 'blockeduserspage'");
    target.blockedusers = Utils.castView(view, R.id.iv_blockedUsers, "field 'blockedusers'", ImageView.class);
    blockedUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blockeduserspage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_languageSelection, "field 'languageselection' and method 'Preferedlanguage'");
    target.languageselection = Utils.castView(view, R.id.iv_languageSelection, "field 'languageselection'", ImageView.class);
    languageSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Preferedlanguage();
      }
    });
    // Shows the chosen language next to the languageselection icon. It only receives text from the
    // fragment; it has no click handling of its own.
    target.selectedlanguagefield = Utils.findRequiredViewAsType(source, R.id.tv_selectedlanguage, "field 'selectedlanguagefield'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dailyMM_toggle, "field 'cc_dailyMM_toggle' and method 'onCCnotificatiosClicked'");
    target.cc_dailyMM_toggle = Utils.castView(view, R.id.dailyMM_toggle, "field 'cc_dailyMM_toggle'", ToggleButton.class);
    dailyMMToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCnotificatiosClicked();
      }
    });
    // These eight status labels sit beside the toggles and are assigned only as fields. Any text
    // they show comes from fragment code that runs after binding.
    target.tv_notifstatus = Utils.findRequiredViewAsType(source, R.id.tv_notifstatus, "field 'tv_notifstatus'", TextView.class);
    target.tv_publicstatus = Utils.findRequiredViewAsType(source, R.id.tv_publicstatus, "field 'tv_publicstatus'", TextView.class);
    target.tv_recomendstaus = Utils.findRequiredViewAsType(source, R.id.tv_recomendstaus, "field 'tv_recomendstaus'", TextView.class);
    target.tv_darkstatus = Utils.findRequiredViewAsType(source, R.id.tv_darkstatus, "field 'tv_darkstatus'", TextView.class);
    target.tv_wifistatus = Utils.findRequiredViewAsType(source, R.id.tv_wifistatus, "field 'tv_wifistatus'", TextView.class);
    target.tv_mmstatus = Utils.findRequiredViewAsType(source, R.id.tv_mmstatus, "field 'tv_mmstatus'", TextView.class);
    target.tv_projectstatus = Utils.findRequiredViewAsType(source, R.id.tv_projectsstatus, "field 'tv_projectstatus'", TextView.class);
    target.tv_mobilestatus = Utils.findRequiredViewAsType(source, R.id.tv_mobilestatus, "field 'tv_mobilestatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projects_notification_toggle, "field 'cc_projects_toggle' and method 'onProjectNotificationsClicked'");
    target.cc_projects_toggle = Utils.castView(view, R.id.projects_notification_toggle, "field 'cc_projects_toggle'", ToggleButton.class);
    projectsNotificationToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectNotificationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_appUpdateLayout, "field 'ConstAppUpdate' and method 'updateApp'");
    target.ConstAppUpdate = Utils.castView(view, R.id.cn_appUpdateLayout, "field 'ConstAppUpdate'", ConstraintLayout.class);
    appUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp();
      }
    });
    // ivDot is a CircleImageView bound to the settings__available id and has no listener. Whether
    // it is shown is left to the fragment.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.settings__available, "field 'ivDot'", CircleImageView.class);
    // From here on, views are bound only to methods, so the fragment has no field for them. The
    // description string therefore mentions only the method.
    view = Utils.findRequiredView(source, R.id.cn_languageTranslateLayout, "method 'clickedOnTranslationLayout'");
    translationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnTranslationLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_blockedUsersLayout, "method 'clikcedOnBlockedUsers'");
    blockedUsersLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikcedOnBlockedUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.cn_chatwallpaperLayout, "method 'clikcedOnChangeChatWall'");
    chatWallpaperLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikcedOnChangeChatWall();
      }
    });
    // The wallpaper icon and its enclosing layout call different handlers, clikcedOnChangeChatWall
    // and changeChatWall. A maintainer changing one should check the other.
    view = Utils.findRequiredView(source, R.id.iv_chatwallpaper, "method 'changeChatWall'");
    chatWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeChatWall();
      }
    });
    // Sign-out has three separate targets (layout, button and icon), each with its own handler.
    // All three must exist in the layout for binding to succeed.
    view = Utils.findRequiredView(source, R.id.cn_btn_signoutLayout, "method 'signoutlayoutClicked'");
    signoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signoutlayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signout, "method 'signoutClicked'");
    signoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signout_icon, "method 'signouticonClicked'");
    signoutIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signouticonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared before the fragment's fields are nulled.
    MobilePreferenceFragment target = this.target;
    // A second call to unbind(), or a call on a binder whose constructor threw before target was
    // set, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any fragment code that reads these fields gets null. Handlers or callbacks
    // that may run after unbind() must check for null.
    target.recomendationsToggle = null;
    target.settingsfragment = null;
    target.cn_categorycontent = null;
    target.shareProfilePublicToggle = null;
    target.makeMobilePublic = null;
    target.notificationsToggle = null;
    target.preferencesToggle = null;
    target.darkModeToggle = null;
    target.autoDownloadModeToggle = null;
    target.blockedusers = null;
    target.languageselection = null;
    target.selectedlanguagefield = null;
    target.cc_dailyMM_toggle = null;
    target.tv_notifstatus = null;
    target.tv_publicstatus = null;
    target.tv_recomendstaus = null;
    target.tv_darkstatus = null;
    target.tv_wifistatus = null;
    target.tv_mmstatus = null;
    target.tv_projectstatus = null;
    target.tv_mobilestatus = null;
    target.cc_projects_toggle = null;
    target.ConstAppUpdate = null;
    target.ivDot = null;

    // Each listener is removed before its field is cleared, because once the field is null there
    // is no reference left to remove it with. The 20 pairs match the 20 views given listeners in
    // the constructor, one for one.
    recomendationsToggleView.setOnClickListener(null);
    recomendationsToggleView = null;
    categoryContentView.setOnClickListener(null);
    categoryContentView = null;
    shareProfileToggleView.setOnClickListener(null);
    shareProfileToggleView = null;
    shareMobileToggleView.setOnClickListener(null);
    shareMobileToggleView = null;
    notificationToggleView.setOnClickListener(null);
    notificationToggleView = null;
    preferencesToggleView.setOnClickListener(null);
    preferencesToggleView = null;
    darkModeToggleView.setOnClickListener(null);
    darkModeToggleView = null;
    autoDownloadModeToggleView.setOnClickListener(null);
    autoDownloadModeToggleView = null;
    blockedUsersView.setOnClickListener(null);
    blockedUsersView = null;
    languageSelectionView.setOnClickListener(null);
    languageSelectionView = null;
    dailyMMToggleView.setOnClickListener(null);
    dailyMMToggleView = null;
    projectsNotificationToggleView.setOnClickListener(null);
    projectsNotificationToggleView = null;
    appUpdateLayoutView.setOnClickListener(null);
    appUpdateLayoutView = null;
    translationLayoutView.setOnClickListener(null);
    translationLayoutView = null;
    blockedUsersLayoutView.setOnClickListener(null);
    blockedUsersLayoutView = null;
    chatWallpaperLayoutView.setOnClickListener(null);
    chatWallpaperLayoutView = null;
    chatWallpaperView.setOnClickListener(null);
    chatWallpaperView = null;
    signoutLayoutView.setOnClickListener(null);
    signoutLayoutView = null;
    signoutButtonView.setOnClickListener(null);
    signoutButtonView = null;
    // The last pair. A new view that gets a listener in the constructor needs a matching field and
    // a matching pair here, or its listener stays attached after unbinding.
    signoutIconView.setOnClickListener(null);
    signoutIconView = null;
  }
}
