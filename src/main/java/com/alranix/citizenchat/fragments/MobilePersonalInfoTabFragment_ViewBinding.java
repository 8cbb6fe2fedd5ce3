/*
 * Connects a personal-info editing fragment to its layout by looking up required views and storing
 * them in the fragment's fields. It also routes clicks on eight views to the fragment's handlers:
 * language and hobby pickers, video play, mute, full screen, upload, delete, and save. Each
 * clickable view is also saved in a private field here so that `unbind` can detach its listener
 * after the fragment's references are nulled. The constructor must run once the layout is
 * inflated, and `unbind` may run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class MobilePersonalInfoTabFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null only after `unbind`, which uses that null to reject a second call.
   */
  private MobilePersonalInfoTabFragment target;

  /**
   * This and the following view fields each hold a clicked view solely so `unbind` can call
   * `setOnClickListener(null)` on it; each is set in the constructor and cleared in `unbind`.
   */
  private View cnLanguagesKnownView;

  private View cnHobbiesView;

  private View imVideoPlayView;

  private View muteBtnView;

  private View fullScreenBtnView;

  private View tvUploadVideoNewView;

  private View tvVideoDeleteView;

  private View saveChangesView;

  /**
   * Every lookup is required, so a layout lacking any listed id fails during construction rather
   * than leaving a null field. Lookups assign the fragment's fields in order, so earlier fields
   * may already be set when a later lookup fails.
   */
  public MobilePersonalInfoTabFragment_ViewBinding(
      final MobilePersonalInfoTabFragment target, View source) {
    this.target = target;

    target.personalinfoprofile_scrollView = Utils.findRequiredViewAsType(source, R.id.personalinfoprofile_scrollView, "field 'personalinfoprofile_scrollView'", ScrollView.class);
    target.bioedit = Utils.findRequiredViewAsType(source, R.id.et_bioedit, "field 'bioedit'", EditText.class);
    // The local `view` is reused for each clickable view: fetched untyped, cast into the fragment
    // field, saved for `unbind`, then given a debouncing listener that calls the fragment method.
    View view = Utils.findRequiredView(source, R.id.cn_languagesknown, "field 'cn_languagesknown' and method 'selectlanguage'");
    target.cn_languagesknown = Utils.castView(view, R.id.cn_languagesknown, "field 'cn_languagesknown'", ConstraintLayout.class);
    cnLanguagesKnownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectlanguage();
      }
    });
    target.et_languages_known = Utils.findRequiredViewAsType(source, R.id.et_languages_known, "field 'et_languages_known'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cn_hobbies, "field 'cn_hobbies' and method 'selectHobbies'");
    target.cn_hobbies = Utils.castView(view, R.id.cn_hobbies, "field 'cn_hobbies'", ConstraintLayout.class);
    cnHobbiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHobbies();
      }
    });
    target.et_hobbies = Utils.findRequiredViewAsType(source, R.id.et_hobbies, "field 'et_hobbies'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_videoplay, "field 'im_videoplay' and method 'playvideo'");
    target.im_videoplay = Utils.castView(view, R.id.im_videoplay, "field 'im_videoplay'", ImageView.class);
    imVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playvideo();
      }
    });
    // The mute and full-screen buttons follow the same pattern as the play image; each listener
    // calls its own handler and nothing else.
    view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteBtn' and method 'muteBtnClicked'");
    target.muteBtn = Utils.castView(view, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    muteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullScreenBtn' and method 'fullScreenBtnClicked'");
    target.fullScreenBtn = Utils.castView(view, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    fullScreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenBtnClicked();
      }
    });
    // Plain views with no click handling are bound in a single typed lookup and need no saved
    // reference.
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'uploadProgress'", RingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_uploadvideonew, "field 'tv_uploadvideonew' and method 'videoButtonClicked'");
    target.tv_uploadvideonew = Utils.castView(view, R.id.tv_uploadvideonew, "field 'tv_uploadvideonew'", TextView.class);
    tvUploadVideoNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_delete, "field 'tv_video_delete' and method 'deleteVideo'");
    target.tv_video_delete = Utils.castView(view, R.id.tv_video_delete, "field 'tv_video_delete'", TextView.class);
    tvVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideo();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    target.video_media_layout_empty = Utils.findRequiredViewAsType(source, R.id.video_media_layout_empty, "field 'video_media_layout_empty'", ConstraintLayout.class);
    target.videoMediaLayout = Utils.findRequiredViewAsType(source, R.id.video_media_layout, "field 'videoMediaLayout'", ConstraintLayout.class);
    // The save button has no fragment field, only a click method, so its saved view in
    // `saveChangesView` is the only reference that lets `unbind` remove its listener.
    view = Utils.findRequiredView(source, R.id.savechanges_personalInfo, "method 'onsaveMainProfileChanges'");
    saveChangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsaveMainProfileChanges();
      }
    });
  }

  @Override
  public void unbind() {
    MobilePersonalInfoTabFragment target = this.target;
    // Guards against a double `unbind`; the field is nulled right after, so the check also holds
    // if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the layout so the views can be
    // released while the fragment object lives on.
    target.personalinfoprofile_scrollView = null;
    target.bioedit = null;
    target.cn_languagesknown = null;
    target.et_languages_known = null;
    target.cn_hobbies = null;
    target.et_hobbies = null;
    target.im_videoplay = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.uploadProgress = null;
    target.tv_uploadvideonew = null;
    target.tv_video_delete = null;
    target.playerView = null;
    target.video_media_layout_empty = null;
    target.videoMediaLayout = null;

    // Each listener references the fragment, so clearing them breaks the link from the views back
    // to the fragment; each saved view is then nulled as well.
    cnLanguagesKnownView.setOnClickListener(null);
    cnLanguagesKnownView = null;
    cnHobbiesView.setOnClickListener(null);
    cnHobbiesView = null;
    imVideoPlayView.setOnClickListener(null);
    imVideoPlayView = null;
    muteBtnView.setOnClickListener(null);
    muteBtnView = null;
    fullScreenBtnView.setOnClickListener(null);
    fullScreenBtnView = null;
    tvUploadVideoNewView.setOnClickListener(null);
    tvUploadVideoNewView = null;
    tvVideoDeleteView.setOnClickListener(null);
    tvVideoDeleteView = null;
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
  }
}
