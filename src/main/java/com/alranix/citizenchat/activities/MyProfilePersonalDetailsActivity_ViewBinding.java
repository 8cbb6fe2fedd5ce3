/*
 * Connects the views of the personal-details editing screen to fields on
 * MyProfilePersonalDetailsActivity and sends clicks on the photo, video, gender, nationality, save
 * and back controls to its handler methods. The two-argument constructor fills the fields with
 * required lookups that throw if a view is missing or of the wrong class. It also attaches
 * debouncing click listeners whose views it keeps privately. unbind() clears those fields and
 * listeners in a single allowed call.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class MyProfilePersonalDetailsActivity_ViewBinding implements Unbinder {
  private MyProfilePersonalDetailsActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind() can remove it; several, such
   * as femaleView and updateProfileView, have no matching field on the activity.
   */
  private View playVideoView;

  private View deleteVideoView;

  private View profileImageCircleView;

  private View countryView;

  private View muteView;

  private View fullScreenView;

  private View femaleView;

  private View maleView;

  private View updateProfileView;

  private View backView;

  private View videoIntroView;

  /**
   * Binds against the activity's decor view, so the content view has to be set before this runs.
   */
  public MyProfilePersonalDetailsActivity_ViewBinding(MyProfilePersonalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProfilePersonalDetailsActivity_ViewBinding(final MyProfilePersonalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The upload container, percentage label and progress ring bound here are plain fields with no
    // listeners; the activity drives them itself.
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    // The play icon is both an ImageView field and the click target for playvideo; the shared
    // lookup checks existence once and the cast checks the type.
    view = Utils.findRequiredView(source, R.id.im_videoplay, "field 'im_videoplay' and method 'playvideo'");
    target.im_videoplay = Utils.castView(view, R.id.im_videoplay, "field 'im_videoplay'", ImageView.class);
    playVideoView = view;
    // A click delivered before the main thread runs the re-enable step posted by an earlier
    // debounced click is ignored, so a double tap calls playvideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playvideo();
      }
    });
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.updateProfilePic = Utils.findRequiredViewAsType(source, R.id.updateProfilePic, "field 'updateProfilePic'", TextView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'uploadProgress'", RingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_video_delete, "field 'tv_video_delete' and method 'deleteVideo'");
    target.tv_video_delete = Utils.castView(view, R.id.tv_video_delete, "field 'tv_video_delete'", TextView.class);
    deleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideo();
      }
    });
    // Name, age and bio are bound as EditText, so the layout must use editable views for these ids
    // or binding throws.
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'usernameTxt'", EditText.class);
    // A tap on the circular profile image calls sendMedia, and the same view is kept as
    // profileImageCircle.
    view = Utils.findRequiredView(source, R.id.Im_image_profile, "field 'profileImageCircle' and method 'sendMedia'");
    target.profileImageCircle = Utils.castView(view, R.id.Im_image_profile, "field 'profileImageCircle'", CircleImageView.class);
    profileImageCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMedia();
      }
    });
    target.profileProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'profileProgressBar'", RingProgressBar.class);
    target.mobilenotxt = Utils.findRequiredViewAsType(source, R.id.tv_ph_num, "field 'mobilenotxt'", TextView.class);
    // The country label doubles as the button that starts nationality selection.
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'contryTxt' and method 'selectNationality'");
    target.contryTxt = Utils.castView(view, R.id.tv_place, "field 'contryTxt'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNationality();
      }
    });
    target.ageTxt = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageTxt'", EditText.class);
    target.bioTxt = Utils.findRequiredViewAsType(source, R.id.et_bio_info, "field 'bioTxt'", EditText.class);
    target.profileditFrame = Utils.findRequiredViewAsType(source, R.id.myprofile_background, "field 'profileditFrame'", ConstraintLayout.class);
    // The gender labels and their container layouts are bound as plain fields here; the clickable
    // gender icons are bound further down as method-only targets.
    target.Male = Utils.findRequiredViewAsType(source, R.id.male, "field 'Male'", TextView.class);
    target.femalelayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_gender, "field 'femalelayout'", ConstraintLayout.class);
    target.malelayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout17, "field 'malelayout'", ConstraintLayout.class);
    target.Female = Utils.findRequiredViewAsType(source, R.id.female, "field 'Female'", TextView.class);
    // The cast requires the layout's media_video view to be an ExoPlayer PlayerView.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteBtn' and method 'muteBtnClicked'");
    target.muteBtn = Utils.castView(view, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullScreenBtn' and method 'fullScreenBtnClicked'");
    target.fullScreenBtn = Utils.castView(view, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenBtnClicked();
      }
    });
    target.videoMediaLayout = Utils.findRequiredViewAsType(source, R.id.video_media_layout, "field 'videoMediaLayout'", ConstraintLayout.class);
    target.video_media_layout_empty = Utils.findRequiredViewAsType(source, R.id.video_media_layout_empty, "field 'video_media_layout_empty'", ConstraintLayout.class);
    // Method-only bindings: these views are found only to attach listeners, and the private field
    // is their only reference.
    view = Utils.findRequiredView(source, R.id.im_female, "method 'femaleClicked'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_male, "method 'maleClicked'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleClicked();
      }
    });
    // The view with id button2 triggers updateProfilePage.
    view = Utils.findRequiredView(source, R.id.button2, "method 'updateProfilePage'");
    updateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfilePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backtoProfileedit'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtoProfileedit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_intro, "method 'videoButtonClicked'");
    videoIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfilePersonalDetailsActivity target = this.target;
    // unbind is one-shot: target is taken and nulled first, so a repeated call throws before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity keeps no references to the
    // unbound views.
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.im_videoplay = null;
    target.profile_image = null;
    target.updateProfilePic = null;
    target.uploadProgress = null;
    target.tv_video_delete = null;
    target.usernameTxt = null;
    target.profileImageCircle = null;
    target.profileProgressBar = null;
    target.mobilenotxt = null;
    target.contryTxt = null;
    target.ageTxt = null;
    target.bioTxt = null;
    target.profileditFrame = null;
    target.Male = null;
    target.femalelayout = null;
    target.malelayout = null;
    target.Female = null;
    target.playerView = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.videoMediaLayout = null;
    target.video_media_layout_empty = null;

    // All eleven listener views came from required lookups, so none can be null on the first
    // unbind; removing the listeners drops the activity references the anonymous listeners
    // captured.
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    deleteVideoView.setOnClickListener(null);
    deleteVideoView = null;
    profileImageCircleView.setOnClickListener(null);
    profileImageCircleView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    updateProfileView.setOnClickListener(null);
    updateProfileView = null;
    backView.setOnClickListener(null);
    backView = null;
    videoIntroView.setOnClickListener(null);
    videoIntroView = null;
  }
}
