/*
 * Connects ChatsNewFragment's views to its fields and click handlers, and undoes that wiring on
 * unbind. The constructor looks up each required id in the given root and fails if a view is
 * missing or of the wrong type. It stores the five field views on the target and attaches
 * debounced click listeners that call the matching fragment method. Each clickable view is kept in
 * its own field so unbind can later remove its listener; unbind may run only once, and it clears
 * the target's view fields, detaches every listener and drops the stored views.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class ChatsNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChatsNewFragment target;

  private View view7f0a0a26;

  private View view7f0a0a93;

  private View view7f0a025b;

  private View view7f0a0412;

  private View view7f0a040d;

  private View view7f0a0415;

  private View view7f0a0d3e;

  @UiThread
  public ChatsNewFragment_ViewBinding(final ChatsNewFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.notifications_btn, "field 'notificationsBtn' and method 'notificationBtnClicked'");
    target.notificationsBtn = Utils.castView(view, R.id.notifications_btn, "field 'notificationsBtn'", ImageView.class);
    view7f0a0a26 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // forwarding a click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationBtnClicked();
      }
    });
    // Views that have no click handler are only looked up and cast onto the fragment; this class
    // keeps no reference to them.
    target.chatsViewPager = Utils.findRequiredViewAsType(source, R.id.chats_viewpager, "field 'chatsViewPager'", ViewPager.class);
    target.chatsTabLayout = Utils.findRequiredViewAsType(source, R.id.chats_tab_layout, "field 'chatsTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.options_btn, "field 'optionsBtn' and method 'toggleMoreOptionsLayout'");
    target.optionsBtn = Utils.castView(view, R.id.options_btn, "field 'optionsBtn'", ImageView.class);
    view7f0a0a93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMoreOptionsLayout();
      }
    });
    target.moreOptionsLayout = Utils.findRequiredViewAsType(source, R.id.more_options_layout, "field 'moreOptionsLayout'", ConstraintLayout.class);
    // The search, group, conference and settings buttons have no field on the fragment; only their
    // listener-bearing views are kept here.
    view = Utils.findRequiredView(source, R.id.chat_search_btn, "method 'searchBtnClicked'");
    view7f0a025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_group, "method 'createGroupClicked'");
    view7f0a0412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_audio_conf, "method 'audiocallConferenceClicked'");
    view7f0a040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audiocallConferenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_video_conf, "method 'videocallConferenceClicked'");
    view7f0a0415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videocallConferenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'editProfile'");
    view7f0a0d3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
  }

  @Override
  public void unbind() {
    ChatsNewFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first, so it holds no views once unbind returns.
    target.notificationsBtn = null;
    target.chatsViewPager = null;
    target.chatsTabLayout = null;
    target.optionsBtn = null;
    target.moreOptionsLayout = null;

    // Each listener is removed before the reference to its view is dropped.
    view7f0a0a26.setOnClickListener(null);
    view7f0a0a26 = null;
    view7f0a0a93.setOnClickListener(null);
    view7f0a0a93 = null;
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
    view7f0a040d.setOnClickListener(null);
    view7f0a040d = null;
    view7f0a0415.setOnClickListener(null);
    view7f0a0415 = null;
    view7f0a0d3e.setOnClickListener(null);
    view7f0a0d3e = null;
  }
}
