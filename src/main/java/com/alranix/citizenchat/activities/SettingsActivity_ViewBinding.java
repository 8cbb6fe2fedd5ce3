/*
 * Binds the view fields and click handlers of SettingsActivity to views found by ID under a source
 * view, and undoes this in unbind. The constructor first fills the target's fields. Then, for each
 * clickable view, it stores the view in its own view_ field and attaches a
 * DebouncingOnClickListener that calls one method on target. unbind must come after construction
 * and only once: it clears the target's fields, removes every stored listener and drops the stored
 * views, so neither the activity nor this object keeps views after the layout is gone.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of SettingsActivity to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings have
   * already been released.
   */
  private SettingsActivity target;

  /**
   * Each view_ field holds one clicked view only so that unbind can remove its listener; none of
   * them is read anywhere else.
   */
  private View view_tv_selectedlanguage;

  private View view_iv_languageSelection;

  private View view_tvPrivacy;

  private View view_iv_blockedUsers;

  private View view_chatscreen_layout;

  private View view_iv_changechatwall;

  private View view_ll_share_public;

  private View view_ll_profile_public;

  private View view_iv_leftarrow;

  private View view_ll_wifimode;

  private View view_ll_darkmode;

  private View view_ll_notification;

  private View view_btn_signout;

  private View view_iv_signout;

  private View view_logout_layout;

  private View view_ll_preferences;

  private View view_recmd_ms_layout;

  private View view_rl_ccpp;

  /**
   * Uses the window's decor view as the search root, so every ID below must exist in the
   * activity's inflated layout, and setContentView has to have run first.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source, which lets a caller bind against a root other than the decor
   * view.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each clicked view in turn; its value is copied into the matching view_ field
    // before the next lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the ID is missing or the view is not of the given class. A layout change that breaks a
    // binding therefore surfaces here, at bind time.
    target.blockedusers = Utils.findRequiredViewAsType(source, R.id.iv_blockedUsers, "field 'blockedusers'", android.widget.ImageView.class);
    target.pageBackground = Utils.findRequiredViewAsType(source, R.id.pageBackground, "field 'pageBackground'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.languageselection = Utils.findRequiredViewAsType(source, R.id.iv_languageSelection, "field 'languageselection'", android.widget.ImageView.class);
    // tv_selectedlanguage is both this field and the click target for clickedOnTranslationLayout
    // below; iv_blockedUsers and iv_languageSelection are likewise both a field and a click
    // target.
    target.selectedlanguagefield = Utils.findRequiredViewAsType(source, R.id.tv_selectedlanguage, "field 'selectedlanguagefield'", android.widget.TextView.class);
    // The toggles must be com.zcw.togglebutton.ToggleButton in the layout, not a platform switch,
    // or the typed lookup fails.
    target.darkModeToggle = Utils.findRequiredViewAsType(source, R.id.tb_darkmode, "field 'darkModeToggle'", com.zcw.togglebutton.ToggleButton.class);
    target.notificationsToggle = Utils.findRequiredViewAsType(source, R.id.tb_notification, "field 'notificationsToggle'", com.zcw.togglebutton.ToggleButton.class);
    target.preferencesToggle = Utils.findRequiredViewAsType(source, R.id.tb_preferences, "field 'preferencesToggle'", com.zcw.togglebutton.ToggleButton.class);
    target.autoDownloadModeToggle = Utils.findRequiredViewAsType(source, R.id.tb_autoDownloadmode, "field 'autoDownloadModeToggle'", com.zcw.togglebutton.ToggleButton.class);
    target.tv_notifstatus = Utils.findRequiredViewAsType(source, R.id.tv_notifstatus, "field 'tv_notifstatus'", android.widget.TextView.class);
    target.tv_darkstatus = Utils.findRequiredViewAsType(source, R.id.tv_darkstatus, "field 'tv_darkstatus'", android.widget.TextView.class);
    target.tv_wifistatus = Utils.findRequiredViewAsType(source, R.id.tv_wifistatus, "field 'tv_wifistatus'", android.widget.TextView.class);
    target.shareProfilePublicToggle = Utils.findRequiredViewAsType(source, R.id.tb_share_profile, "field 'shareProfilePublicToggle'", com.zcw.togglebutton.ToggleButton.class);
    target.cc_dailyMM_toggle = Utils.findRequiredViewAsType(source, R.id.dailyMM_toggle, "field 'cc_dailyMM_toggle'", com.zcw.togglebutton.ToggleButton.class);
    target.cc_projects_toggle = Utils.findRequiredViewAsType(source, R.id.projects_notification_toggle, "field 'cc_projects_toggle'", com.zcw.togglebutton.ToggleButton.class);
    target.tv_publicstatus = Utils.findRequiredViewAsType(source, R.id.tv_publicstatus, "field 'tv_publicstatus'", android.widget.TextView.class);
    target.tv_mmstatus = Utils.findRequiredViewAsType(source, R.id.tv_mmstatus, "field 'tv_mmstatus'", android.widget.TextView.class);
    target.tv_projectstatus = Utils.findRequiredViewAsType(source, R.id.tv_projectsstatus, "field 'tv_projectstatus'", android.widget.TextView.class);
    target.recomendationsToggle = Utils.findRequiredViewAsType(source, R.id.recomendationstoggle, "field 'recomendationsToggle'", com.zcw.togglebutton.ToggleButton.class);
    target.tv_recomendstaus = Utils.findRequiredViewAsType(source, R.id.tv_recomendstaus, "field 'tv_recomendstaus'", android.widget.TextView.class);
    // findRequiredView only checks that the ID exists; if it does not, the quoted method name
    // appears in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_selectedlanguage, "method 'clickedOnTranslationLayout'");
    view_tv_selectedlanguage = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its re-enable
    // post, so a fast double tap calls the method once. The guard is shared by all such listeners,
    // so taps on two different rows within that window also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnTranslationLayout();
      }
    });
    // The language icon and the language label call different methods: Preferedlanguage here, and
    // clickedOnTranslationLayout above.
    view = Utils.findRequiredView(source, R.id.iv_languageSelection, "method 'Preferedlanguage'");
    view_iv_languageSelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Preferedlanguage();
      }
    });
    // tvPrivacy calls clikcedOnBlockedUsers, while the icon iv_blockedUsers calls blockeduserspage
    // below, so the row and its icon each reach a separate method.
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'clikcedOnBlockedUsers'");
    view_tvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikcedOnBlockedUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blockedUsers, "method 'blockeduserspage'");
    view_iv_blockedUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blockeduserspage();
      }
    });
    // As with blocked users, the chat-wall row and its icon call separate methods,
    // clikcedOnChangeChatWall and changeChatWall.
    view = Utils.findRequiredView(source, R.id.chatscreen_layout, "method 'clikcedOnChangeChatWall'");
    view_chatscreen_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikcedOnChangeChatWall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changechatwall, "method 'changeChatWall'");
    view_iv_changechatwall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeChatWall();
      }
    });
    // ll_share_public calls tabNotifications, while ll_profile_public below calls
    // shareProfileToggleClicked; the row IDs and methods are paired exactly as written.
    view = Utils.findRequiredView(source, R.id.ll_share_public, "method 'tabNotifications'");
    view_ll_share_public = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile_public, "method 'shareProfileToggleClicked'");
    view_ll_profile_public = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProfileToggleClicked();
      }
    });
    // The back arrow calls gotoHomepage on the target rather than using the system back handling.
    view = Utils.findRequiredView(source, R.id.iv_leftarrow, "method 'gotoHomepage'");
    view_iv_leftarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
    // Tapping the whole row, not only its toggle, runs the handler; the same holds for the dark
    // mode, notification and preferences rows.
    view = Utils.findRequiredView(source, R.id.ll_wifimode, "method 'autoDownloadMode'");
    view_ll_wifimode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoDownloadMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_darkmode, "method 'darkMode'");
    view_ll_darkmode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.darkMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'notification'");
    view_ll_notification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification();
      }
    });
    // Sign-out is reachable from three views, the button, the icon and the surrounding layout, and
    // each one is wired to its own method on the target.
    view = Utils.findRequiredView(source, R.id.btn_signout, "method 'signoutClicked'");
    view_btn_signout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signout, "method 'signouticonClicked'");
    view_iv_signout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signouticonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'signoutlayoutClicked'");
    view_logout_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signoutlayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preferences, "method 'preferences'");
    view_ll_preferences = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preferences();
      }
    });
    // The last two bindings call onCCnotificatiosClicked and onProjectNotificationsClicked; their
    // toggles and status labels were bound as fields above.
    view = Utils.findRequiredView(source, R.id.recmd_ms_layout, "method 'onCCnotificatiosClicked'");
    view_recmd_ms_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCnotificatiosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ccpp, "method 'onProjectNotificationsClicked'");
    view_rl_ccpp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectNotificationsClicked();
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the nulling below still reaches the
   * activity, while a second call finds null and throws.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.blockedusers = null;
    target.pageBackground = null;
    target.languageselection = null;
    target.selectedlanguagefield = null;
    target.darkModeToggle = null;
    target.notificationsToggle = null;
    target.preferencesToggle = null;
    target.autoDownloadModeToggle = null;
    target.tv_notifstatus = null;
    target.tv_darkstatus = null;
    target.tv_wifistatus = null;
    target.shareProfilePublicToggle = null;
    target.cc_dailyMM_toggle = null;
    target.cc_projects_toggle = null;
    target.tv_publicstatus = null;
    target.tv_mmstatus = null;
    target.tv_projectstatus = null;
    target.recomendationsToggle = null;
    target.tv_recomendstaus = null;

    // Removing each listener breaks the link from the view to its listener, since every listener
    // holds the final target reference captured by the constructor.
    if (view_tv_selectedlanguage != null) {
      view_tv_selectedlanguage.setOnClickListener(null);
    }

    if (view_iv_languageSelection != null) {
      view_iv_languageSelection.setOnClickListener(null);
    }

    if (view_tvPrivacy != null) {
      view_tvPrivacy.setOnClickListener(null);
    }

    if (view_iv_blockedUsers != null) {
      view_iv_blockedUsers.setOnClickListener(null);
    }

    if (view_chatscreen_layout != null) {
      view_chatscreen_layout.setOnClickListener(null);
    }

    if (view_iv_changechatwall != null) {
      view_iv_changechatwall.setOnClickListener(null);
    }

    if (view_ll_share_public != null) {
      view_ll_share_public.setOnClickListener(null);
    }

    if (view_ll_profile_public != null) {
      view_ll_profile_public.setOnClickListener(null);
    }

    if (view_iv_leftarrow != null) {
      view_iv_leftarrow.setOnClickListener(null);
    }

    if (view_ll_wifimode != null) {
      view_ll_wifimode.setOnClickListener(null);
    }

    if (view_ll_darkmode != null) {
      view_ll_darkmode.setOnClickListener(null);
    }

    if (view_ll_notification != null) {
      view_ll_notification.setOnClickListener(null);
    }

    if (view_btn_signout != null) {
      view_btn_signout.setOnClickListener(null);
    }

    if (view_iv_signout != null) {
      view_iv_signout.setOnClickListener(null);
    }

    if (view_logout_layout != null) {
      view_logout_layout.setOnClickListener(null);
    }

    if (view_ll_preferences != null) {
      view_ll_preferences.setOnClickListener(null);
    }

    if (view_recmd_ms_layout != null) {
      view_recmd_ms_layout.setOnClickListener(null);
    }

    if (view_rl_ccpp != null) {
      view_rl_ccpp.setOnClickListener(null);
    }
    // The stored views are dropped last; after this the binding holds no view or target and cannot
    // be used again.
    view_tv_selectedlanguage = null;
    view_iv_languageSelection = null;
    view_tvPrivacy = null;
    view_iv_blockedUsers = null;
    view_chatscreen_layout = null;
    view_iv_changechatwall = null;
    view_ll_share_public = null;
    view_ll_profile_public = null;
    view_iv_leftarrow = null;
    view_ll_wifimode = null;
    view_ll_darkmode = null;
    view_ll_notification = null;
    view_btn_signout = null;
    view_iv_signout = null;
    view_logout_layout = null;
    view_ll_preferences = null;
    view_recmd_ms_layout = null;
    view_rl_ccpp = null;
  }
}
