/*
 * Connects an AddDailyMomentActivity to the views of its inflated layout. The constructor looks up
 * each view by resource id, stores it in the activity's matching field and, for clickable views,
 * attaches a debounced listener that calls one of the activity's handler methods. The views that
 * received listeners are kept in this object's own fields so that unbind() can detach every
 * listener and clear every activity field once, after which this binding cannot be reused. Binding
 * must happen after the activity's content view is set, because most lookups are required and fail
 * with an exception when an id is absent.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.CustomEditText;
import com.zcw.togglebutton.ToggleButton;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Acts as the Unbinder the activity holds for its lifetime; each instance serves exactly one
 * activity and is single-use.
 */
public class AddDailyMomentActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind(); a null value is also how unbind() detects a
   * second call.
   */
  private AddDailyMomentActivity target;

  /**
   * Each *ClickView field keeps the exact view given a listener so that unbind() can call
   * setOnClickListener(null) on it. The listeners capture the activity, so clearing them drops
   * those references when the activity goes away.
   */
  private View camImgClickView;

  private View postTvClickView;

  private View momentStatusClickView;

  private View commentStatusClickView;

  private View suggestFriendsClickView;

  private View duetStatusClickView;

  private View recordImgClickView;

  private View tagLayoutClickView;

  private View tagNamesCloseClickView;

  private View videoCloseClickView;

  private View videoPlayClickView;

  private View langSelectClickView;

  private View categoryLayoutClickView;

  private View contentLanguageClickView;

  private View courseBtnClickView;

  private View communityBtnClickView;

  private View closeReplyClickView;

  private View takeSelfieClickView;

  private View selectAudioClickView;

  private View selectVideoClickView;

  private View selfieHintClickView;

  private View audioHintClickView;

  private View videoHintClickView;

  /**
   * Together with deleteClickView, this is the only reference held to its view; the activity has
   * no field for the gallery or delete icons.
   */
  private View galleryClickView;

  private View deleteClickView;

  /**
   * Stays null when the layout has no lang_img view, since that lookup is optional; unbind()
   * checks for this.
   */
  private View langImgClickView;

  /**
   * Searches from the window's decor view, which contains the whole content layout, so any id set
   * by setContentView can be found. If the content view is not set yet, the first required lookup
   * throws.
   */
  public AddDailyMomentActivity_ViewBinding(AddDailyMomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in one pass, in layout-independent order; a failure on any required id
   * aborts the constructor, leaving earlier activity fields assigned but no Unbinder returned.
   */
  public AddDailyMomentActivity_ViewBinding(final AddDailyMomentActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the looked-up view between the find, the cast and
    // the listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class; the quoted description names the field in that error message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.refreshTime = Utils.findRequiredViewAsType(source, R.id.refresh24hrs, "field 'refreshTime'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", CustomEditText.class);
    // For clickable views, the lookup and cast are split so the same untyped View can be both
    // assigned to the field and remembered for listener cleanup. The description mentions both the
    // field and the handler so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.cam_img, "field 'camImageView' and method 'CameraClicked'");
    target.camImageView = Utils.castView(view, R.id.cam_img, "field 'camImageView'", ImageView.class);
    camImgClickView = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread has finished
    // handling the current one, so a fast double tap on the camera icon calls CameraClicked once.
    // The anonymous class calls through the final target parameter, not this.target, so it keeps
    // working until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CameraClicked();
      }
    });
    // The two RecyclerViews are only assigned here; adapters and layout managers are left to the
    // activity.
    target.recyclerview_dailymomentimages = Utils.findRequiredViewAsType(source, R.id.recycler_view_dailymoment, "field 'recyclerview_dailymomentimages'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashes = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendingtags, "field 'recyclerViewAutoSuggestHashes'", RecyclerView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    // RingProgressBar comes from the third-party ring progress library; the layout's
    // percentage_layout view must be that exact class or the cast fails.
    target.percentageLayout = Utils.findRequiredViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", RingProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.post_progressbar, "field 'progressBar'", ProgressBar.class);
    // Posting is wired through the same debounced listener, which helps prevent a quick double tap
    // from calling PostClicked twice in a row.
    view = Utils.findRequiredView(source, R.id.post_tv, "field 'postTv' and method 'PostClicked'");
    target.postTv = Utils.castView(view, R.id.post_tv, "field 'postTv'", TextView.class);
    postTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PostClicked();
      }
    });
    target.placeholderImage = Utils.findRequiredViewAsType(source, R.id.moment_placeholder_img, "field 'placeholderImage'", ImageView.class);
    // Each of the four ToggleButtons (moment, comment, suggest friends, duet) is both stored and
    // given a click handler; the status TextViews bound below are only stored.
    view = Utils.findRequiredView(source, R.id.tb_momentStatus, "field 'momentStatustoggle' and method 'visibleToPublic'");
    target.momentStatustoggle = Utils.castView(view, R.id.tb_momentStatus, "field 'momentStatustoggle'", ToggleButton.class);
    momentStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visibleToPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_commentStatus, "field 'commentStatusToggle' and method 'commentsToPublic'");
    target.commentStatusToggle = Utils.castView(view, R.id.tb_commentStatus, "field 'commentStatusToggle'", ToggleButton.class);
    commentStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentsToPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_suggestFriendsStatus, "field 'suggestFriendStatus' and method 'suggestFriendsPublic'");
    target.suggestFriendStatus = Utils.castView(view, R.id.tb_suggestFriendsStatus, "field 'suggestFriendStatus'", ToggleButton.class);
    suggestFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggestFriendsPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_duetStatus, "field 'duetStatusToggle' and method 'enableDuetsClicked'");
    target.duetStatusToggle = Utils.castView(view, R.id.tb_duetStatus, "field 'duetStatusToggle'", ToggleButton.class);
    duetStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableDuetsClicked();
      }
    });
    target.publicMomentStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_moment_public_status, "field 'publicMomentStatusTv'", TextView.class);
    target.publicCommentStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_public_status, "field 'publicCommentStatusTv'", TextView.class);
    target.suggestFriendStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_suggest_friend_status, "field 'suggestFriendStatusTv'", TextView.class);
    target.enableDuteStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_duet_status, "field 'enableDuteStatusTv'", TextView.class);
    // The record icon is clickable, while audioLayout, bound next, is only stored.
    view = Utils.findRequiredView(source, R.id.record_img, "field 'recordImage' and method 'RecordClicked'");
    target.recordImage = Utils.castView(view, R.id.record_img, "field 'recordImage'", ImageView.class);
    recordImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RecordClicked();
      }
    });
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_layout, "field 'tagLayout' and method 'tagClicked'");
    target.tagLayout = Utils.castView(view, R.id.tag_layout, "field 'tagLayout'", ConstraintLayout.class);
    tagLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClicked();
      }
    });
    target.taggedUsersNames = Utils.findRequiredViewAsType(source, R.id.tagged_users_names_tv, "field 'taggedUsersNames'", TextView.class);
    // The clear button for tagged names is declared as ImageView in the activity, so the layout
    // view must be an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.tag_names_close_btn, "field 'taggedUsersClearBtn' and method 'clearTaggedUsers'");
    target.taggedUsersClearBtn = Utils.castView(view, R.id.tag_names_close_btn, "field 'taggedUsersClearBtn'", ImageView.class);
    tagNamesCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTaggedUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_close_btn, "field 'videoCloseBtn' and method 'deleteVideoClicked'");
    target.videoCloseBtn = Utils.castView(view, R.id.video_close_btn, "field 'videoCloseBtn'", ImageView.class);
    videoCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_btn, "field 'playBtn' and method 'playVideoClicked'");
    target.playBtn = Utils.castView(view, R.id.video_play_btn, "field 'playBtn'", ImageView.class);
    videoPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideoClicked();
      }
    });
    target.videoThumbLayout = Utils.findRequiredViewAsType(source, R.id.video_thumb_layout, "field 'videoThumbLayout'", CardView.class);
    target.enableDuetLayout = Utils.findRequiredViewAsType(source, R.id.post_duet_togggle, "field 'enableDuetLayout'", ConstraintLayout.class);
    // Although the description names only the field, a click handler is attached here: it calls
    // onselectLangBtnClicked, as do tv_contentlanguage and the optional lang_img, so all three
    // views open the same language selection.
    view = Utils.findRequiredView(source, R.id.img_languageselect, "field 'img_languageselect'");
    target.img_languageselect = Utils.castView(view, R.id.img_languageselect, "field 'img_languageselect'", ImageView.class);
    langSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onselectLangBtnClicked();
      }
    });
    // The whole category ConstraintLayout is the click target, so taps anywhere inside it reach
    // oncategoryselectClicked unless a child view consumes them.
    view = Utils.findRequiredView(source, R.id.category_layout, "field 'category_layout' and method 'oncategoryselectClicked'");
    target.category_layout = Utils.castView(view, R.id.category_layout, "field 'category_layout'", ConstraintLayout.class);
    categoryLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncategoryselectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contentlanguage, "field 'tv_contentlanguage'");
    target.tv_contentlanguage = Utils.castView(view, R.id.tv_contentlanguage, "field 'tv_contentlanguage'", TextView.class);
    contentLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onselectLangBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_btn, "field 'courseBtn' and method 'courseBtnClicked'");
    target.courseBtn = Utils.castView(view, R.id.course_btn, "field 'courseBtn'", ImageView.class);
    courseBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.courseBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_btn, "field 'community_btn' and method 'communityBtnClicked'");
    target.community_btn = Utils.castView(view, R.id.community_btn, "field 'community_btn'", ImageView.class);
    communityBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.communityBtnClicked();
      }
    });
    // The close_reply_btn view is stored as clearCourseBtn and calls courseBtnClicked, the same
    // handler as course_btn; any change to courseBtnClicked therefore affects both buttons.
    view = Utils.findRequiredView(source, R.id.close_reply_btn, "field 'clearCourseBtn' and method 'courseBtnClicked'");
    target.clearCourseBtn = Utils.castView(view, R.id.close_reply_btn, "field 'clearCourseBtn'", ImageView.class);
    closeReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.courseBtnClicked();
      }
    });
    // The selfie, audio and video pickers are cast to ImageButton, unlike the other icons which
    // are ImageView; the layout types must match these classes.
    view = Utils.findRequiredView(source, R.id.take_selfie_btn, "field 'takeSelfieBtn' and method 'showSelfieDialog'");
    target.takeSelfieBtn = Utils.castView(view, R.id.take_selfie_btn, "field 'takeSelfieBtn'", ImageButton.class);
    takeSelfieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelfieDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_audio_btn, "field 'selectAudioBtn' and method 'showAudioDialog'");
    target.selectAudioBtn = Utils.castView(view, R.id.select_audio_btn, "field 'selectAudioBtn'", ImageButton.class);
    selectAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAudioDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_video_btn, "field 'selectVideoBtn' and method 'selectVideoBtnClicked'");
    target.selectVideoBtn = Utils.castView(view, R.id.select_video_btn, "field 'selectVideoBtn'", ImageButton.class);
    selectVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideoBtnClicked();
      }
    });
    // Each hint container is clickable, and a tap anywhere on it calls the matching Close*Hint
    // method. The audio hint is a FrameLayout while the others are LinearLayouts, so the three
    // casts are not interchangeable.
    view = Utils.findRequiredView(source, R.id.linear_selfie_hint, "field 'linear_selfie_hint' and method 'CloseSelfieHint'");
    target.linear_selfie_hint = Utils.castView(view, R.id.linear_selfie_hint, "field 'linear_selfie_hint'", LinearLayout.class);
    selfieHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CloseSelfieHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_audio_hint, "field 'linear_audio_hint' and method 'CloseAudioHint'");
    target.linear_audio_hint = Utils.castView(view, R.id.linear_audio_hint, "field 'linear_audio_hint'", FrameLayout.class);
    audioHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CloseAudioHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_video_hint, "field 'linear_video_hint' and method 'CloseVideoHint'");
    target.linear_video_hint = Utils.castView(view, R.id.linear_video_hint, "field 'linear_video_hint'", LinearLayout.class);
    videoHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CloseVideoHint();
      }
    });
    // Only a handler is required here; no activity field is assigned, so the view stays reachable
    // only through galleryClickView.
    view = Utils.findRequiredView(source, R.id.gallery_img, "method 'GalleryClicked'");
    galleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GalleryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'CloseClicked'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CloseClicked();
      }
    });
    // Plain findViewById instead of a required lookup: lang_img may be absent in some layout
    // variants, and a missing view is skipped without error rather than throwing.
    view = source.findViewById(R.id.lang_img);
    if (view != null) {
      langImgClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onselectLangBtnClicked();
        }
      });
    }
  }

  /**
   * Must be called at most once, usually when the activity is destroyed; afterwards the activity's
   * view fields are null and none of the bound views call back into it.
   */
  @Override
  public void unbind() {
    // Copied into a local variable so the field can be cleared before the fields are reset, which
    // makes any later call fail fast.
    AddDailyMomentActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields that were assigned in the constructor are cleared; handler-only views such as
    // gallery_img and delete_img have no activity field to reset.
    target.mainLayout = null;
    target.refreshTime = null;
    target.textEdit = null;
    target.camImageView = null;
    target.recyclerview_dailymomentimages = null;
    target.recyclerViewAutoSuggestHashes = null;
    target.videoImg = null;
    target.percentageLayout = null;
    target.progressBar = null;
    target.postTv = null;
    target.placeholderImage = null;
    target.momentStatustoggle = null;
    target.commentStatusToggle = null;
    target.suggestFriendStatus = null;
    target.duetStatusToggle = null;
    target.publicMomentStatusTv = null;
    target.publicCommentStatusTv = null;
    target.suggestFriendStatusTv = null;
    target.enableDuteStatusTv = null;
    target.recordImage = null;
    target.audioLayout = null;
    target.tagLayout = null;
    target.taggedUsersNames = null;
    target.taggedUsersClearBtn = null;
    target.videoCloseBtn = null;
    target.playBtn = null;
    target.videoThumbLayout = null;
    target.enableDuetLayout = null;
    target.img_languageselect = null;
    target.category_layout = null;
    target.tv_contentlanguage = null;
    target.courseBtn = null;
    target.community_btn = null;
    target.clearCourseBtn = null;
    target.takeSelfieBtn = null;
    target.selectAudioBtn = null;
    target.selectVideoBtn = null;
    target.linear_selfie_hint = null;
    target.linear_audio_hint = null;
    target.linear_video_hint = null;

    // Listeners are removed from the remembered views, not looked up again, because the activity
    // fields were just set to null. Every required view is non-null here, since the constructor
    // would have thrown otherwise.
    camImgClickView.setOnClickListener(null);
    camImgClickView = null;
    postTvClickView.setOnClickListener(null);
    postTvClickView = null;
    momentStatusClickView.setOnClickListener(null);
    momentStatusClickView = null;
    commentStatusClickView.setOnClickListener(null);
    commentStatusClickView = null;
    suggestFriendsClickView.setOnClickListener(null);
    suggestFriendsClickView = null;
    duetStatusClickView.setOnClickListener(null);
    duetStatusClickView = null;
    recordImgClickView.setOnClickListener(null);
    recordImgClickView = null;
    tagLayoutClickView.setOnClickListener(null);
    tagLayoutClickView = null;
    tagNamesCloseClickView.setOnClickListener(null);
    tagNamesCloseClickView = null;
    videoCloseClickView.setOnClickListener(null);
    videoCloseClickView = null;
    videoPlayClickView.setOnClickListener(null);
    videoPlayClickView = null;
    langSelectClickView.setOnClickListener(null);
    langSelectClickView = null;
    categoryLayoutClickView.setOnClickListener(null);
    categoryLayoutClickView = null;
    contentLanguageClickView.setOnClickListener(null);
    contentLanguageClickView = null;
    courseBtnClickView.setOnClickListener(null);
    courseBtnClickView = null;
    communityBtnClickView.setOnClickListener(null);
    communityBtnClickView = null;
    closeReplyClickView.setOnClickListener(null);
    closeReplyClickView = null;
    takeSelfieClickView.setOnClickListener(null);
    takeSelfieClickView = null;
    selectAudioClickView.setOnClickListener(null);
    selectAudioClickView = null;
    selectVideoClickView.setOnClickListener(null);
    selectVideoClickView = null;
    selfieHintClickView.setOnClickListener(null);
    selfieHintClickView = null;
    audioHintClickView.setOnClickListener(null);
    audioHintClickView = null;
    videoHintClickView.setOnClickListener(null);
    videoHintClickView = null;
    galleryClickView.setOnClickListener(null);
    galleryClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    // The optional language icon needs a null check, because langImgClickView is only set when the
    // layout contained lang_img.
    if (langImgClickView != null) {
      langImgClickView.setOnClickListener(null);
      langImgClickView = null;
    }
  }
}
