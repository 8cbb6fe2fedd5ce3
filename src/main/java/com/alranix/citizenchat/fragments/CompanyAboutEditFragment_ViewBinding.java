/*
 * Wires a CompanyAboutEditFragment to the views of its layout. The constructor looks up each view
 * by resource id and stores typed references in the fragment's fields. It also attaches click
 * listeners that forward taps to fragment methods. Views that carry a listener are kept in this
 * binder's own fields so that unbind can later detach them. unbind may run only once after
 * construction: it clears the fragment's fields and every listener, and it refuses a second call.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the fragment's view
 * references and click listeners in one call.
 */
public class CompanyAboutEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CompanyAboutEditFragment target;

  /**
   * Each View field like this one holds a view that received a click listener. It is kept only so
   * unbind can remove that listener; views bound without a listener are not stored here.
   */
  private View view2131361912;

  private View view2131363677;

  private View view2131363678;

  private View view2131363656;

  private View view2131363661;

  private View view2131363692;

  private View view2131363694;

  private View view2131363693;

  private View view2131361859;

  private View view2131362236;

  private View view2131363251;

  private View view2131363679;

  private View view2131362237;

  private View view2131363501;

  /**
   * source is the root under which every id is searched. Each lookup is required, so a missing id
   * or a view of another type throws, leaving the fragment with only the fields assigned before
   * the failure.
   */
  public CompanyAboutEditFragment_ViewBinding(final CompanyAboutEditFragment target, View source) {
    this.target = target;

    View view;
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
    // The description names both the field and the method, so a lookup failure says what needed
    // the view. The same view is then cast, stored on the fragment, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'deleteImages'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
    view2131361912 = view;
    // DebouncingOnClickListener ignores a tap that follows another debounced tap before the main
    // thread re-enables clicks. A fast double tap therefore calls deleteImages once, and taps on
    // other views bound here are blocked for that short window as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImages();
      }
    });
    target.empty_work_gallery = Utils.findRequiredViewAsType(source, R.id.empty_work_gallery, "field 'empty_work_gallery'", TextView.class);
    target.companyvideolike = Utils.findRequiredViewAsType(source, R.id.tv_companylikes, "field 'companyvideolike'", TextView.class);
    target.companyvideoview = Utils.findRequiredViewAsType(source, R.id.tv_companyviews, "field 'companyvideoview'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_editvideo, "field 'tv_editvideo' and method 'videoButtonClicked'");
    target.tv_editvideo = Utils.castView(view, R.id.tv_editvideo, "field 'tv_editvideo'", TextView.class);
    view2131363677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoButtonClicked();
      }
    });
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'uploadProgress'", RingProgressBar.class);
    target.videoUploadPercentage = Utils.findRequiredViewAsType(source, R.id.videoCredibilityText, "field 'videoUploadPercentage'", TextView.class);
    target.seeAllImage = Utils.findRequiredViewAsType(source, R.id.img_see_all, "field 'seeAllImage'", ImageView.class);
    // This text view and the dummy one below both route to seeAllClicked, so tapping either view
    // starts the same action.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'seeAllText'");
    target.seeAllText = Utils.castView(view, R.id.tv_see_all, "field 'seeAllText'", TextView.class);
    view2131363678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all_dummy, "field 'seeAllTextDummy'");
    target.seeAllTextDummy = Utils.castView(view, R.id.tv_see_all_dummy, "field 'seeAllTextDummy'", TextView.class);
    view2131363656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
    // A tap on the circular profile image calls sendMedia. This is separate from profile_image
    // bound above, which gets no listener.
    view = Utils.findRequiredView(source, R.id.Im_image_profile, "field 'profileImageCircle' and method 'sendMedia'");
    target.profileImageCircle = Utils.castView(view, R.id.Im_image_profile, "field 'profileImageCircle'", CircleImageView.class);
    view2131363661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMedia();
      }
    });
    // videoImag here and im_videoplay further down both call playvideo. Either the intro image or
    // the play icon starts playback.
    view = Utils.findRequiredView(source, R.id.Im_profileimage_intro, "field 'videoImag'");
    target.videoImag = Utils.castView(view, R.id.Im_profileimage_intro, "field 'videoImag'", CircleImageView.class);
    view2131363692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playvideo();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteBtn' and method 'muteBtnClicked'");
    target.muteBtn = Utils.castView(view, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    view2131363694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullScreenBtn' and method 'fullScreenBtnClicked'");
    target.fullScreenBtn = Utils.castView(view, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    view2131363693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenBtnClicked();
      }
    });
    // Fields bound through findRequiredViewAsType, such as these layouts, get no listener. For
    // that reason they have no matching View field in the binder.
    target.video_media_layout_empty = Utils.findRequiredViewAsType(source, R.id.video_media_layout_empty, "field 'video_media_layout_empty'", ConstraintLayout.class);
    target.newlikesviewconstraint = Utils.findRequiredViewAsType(source, R.id.newlikesviewconstraint, "field 'newlikesviewconstraint'", ConstraintLayout.class);
    target.videoMediaLayout = Utils.findRequiredViewAsType(source, R.id.video_media_layout, "field 'videoMediaLayout'", ConstraintLayout.class);
    target.playvideoBtn = Utils.findRequiredViewAsType(source, R.id.tv_EDIT, "field 'playvideoBtn'", ImageView.class);
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    // The button is cast to Button rather than TextView; a layout view of any other type would
    // make castView throw.
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addBio' and method 'addBioBtnClicked'");
    target.addBio = Utils.castView(view, R.id.addButton, "field 'addBio'", Button.class);
    view2131361859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBioBtnClicked();
      }
    });
    target.businessCategoryTextView = Utils.findRequiredViewAsType(source, R.id.tv_businessCategory, "field 'businessCategoryTextView'", TextView.class);
    target.bioTextView = Utils.findRequiredViewAsType(source, R.id.bioText, "field 'bioTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_videoplay, "field 'im_videoplay'");
    target.im_videoplay = Utils.castView(view, R.id.im_videoplay, "field 'im_videoplay'", ImageView.class);
    view2131363251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playvideo();
      }
    });
    target.establishedyear = Utils.findRequiredViewAsType(source, R.id.tv_estb, "field 'establishedyear'", TextView.class);
    target.employeescount = Utils.findRequiredViewAsType(source, R.id.tv_emp, "field 'employeescount'", TextView.class);
    target.turnoverrange = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'turnoverrange'", TextView.class);
    // The whole chatbotconstraint layout is clickable, so a tap anywhere inside it that a child
    // does not consume reaches onchatclicked.
    view = Utils.findRequiredView(source, R.id.chatbotconstraint, "field 'chatbotconstraint' and method 'onchatclicked'");
    target.chatbotconstraint = Utils.castView(view, R.id.chatbotconstraint, "field 'chatbotconstraint'", ConstraintLayout.class);
    view2131363679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onchatclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_delete, "field 'tv_video_delete' and method 'deleteVideo'");
    target.tv_video_delete = Utils.castView(view, R.id.tv_video_delete, "field 'tv_video_delete'", TextView.class);
    view2131363501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideo();
      }
    });
    target.companyaboutedit = Utils.findRequiredViewAsType(source, R.id.companyaboutedit, "field 'companyaboutedit'", ConstraintLayout.class);
    // The two gallery image views are bound only for their clicks, and no fragment field receives
    // them. The stored view exists only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.galleryImageView2, "method 'addWorkGalleryImage'");
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkGalleryImage();
      }
    });
    // galleryImageView1 calls its own handler, addWorkGalleryImage1, distinct from the one wired
    // to galleryImageView2 above.
    view = Utils.findRequiredView(source, R.id.galleryImageView1, "method 'addWorkGalleryImage1'");
    view2131362236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkGalleryImage1();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is cleared before any other step. A repeated call
    // then hits the null check and throws IllegalStateException instead of nulling views twice.
    CompanyAboutEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // stays alive. Fragment code that reads these fields after unbind sees null.
    target.RecyclerviewWorkGallery = null;
    target.delete_btn = null;
    target.empty_work_gallery = null;
    target.companyvideolike = null;
    target.companyvideoview = null;
    target.profile_image = null;
    target.tv_editvideo = null;
    target.uploadProgress = null;
    target.videoUploadPercentage = null;
    target.seeAllImage = null;
    target.seeAllText = null;
    target.seeAllTextDummy = null;
    target.profileImageCircle = null;
    target.videoImag = null;
    target.playerView = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.video_media_layout_empty = null;
    target.newlikesviewconstraint = null;
    target.videoMediaLayout = null;
    target.playvideoBtn = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.addBio = null;
    target.businessCategoryTextView = null;
    target.bioTextView = null;
    target.im_videoplay = null;
    target.establishedyear = null;
    target.employeescount = null;
    target.turnoverrange = null;
    target.chatbotconstraint = null;
    target.tv_video_delete = null;
    target.companyaboutedit = null;

    // Each anonymous listener captured target, so clearing it removes the link from the view back
    // to the fragment. The binder's own reference is dropped right after.
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131363677.setOnClickListener(null);
    view2131363677 = null;
    view2131363678.setOnClickListener(null);
    view2131363678 = null;
    view2131363656.setOnClickListener(null);
    view2131363656 = null;
    view2131363661.setOnClickListener(null);
    view2131363661 = null;
    view2131363692.setOnClickListener(null);
    view2131363692 = null;
    view2131363694.setOnClickListener(null);
    view2131363694 = null;
    view2131363693.setOnClickListener(null);
    view2131363693 = null;
    view2131361859.setOnClickListener(null);
    view2131361859 = null;
    view2131363251.setOnClickListener(null);
    view2131363251 = null;
    view2131363679.setOnClickListener(null);
    view2131363679 = null;
    view2131363501.setOnClickListener(null);
    view2131363501 = null;
    // These two gallery views were never stored on the fragment, so removing their listeners here
    // is the only cleanup they get.
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
    view2131362236.setOnClickListener(null);
    view2131362236 = null;
  }
}
