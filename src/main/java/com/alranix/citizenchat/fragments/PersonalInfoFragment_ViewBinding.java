/*
 * Connects PersonalInfoFragment's profile layout to the fragment with ButterKnife. The constructor
 * assigns about thirty views to the fragment's fields and attaches click listeners to the
 * clickable ones. Each listener forwards a tap to a handler method on the fragment. Every
 * clickable view is also kept in a private field of this class. unbind later nulls the fragment's
 * fields, detaches each listener through those kept views, and must be called at most once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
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

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  /**
   * These eight View fields exist only so that unbind can remove the listeners. The fragment's own
   * field for the same view is nulled separately.
   */
  private View seeAllView;

  private View videoImageView;

  private View videoPlayImageView;

  private View muteBtnView;

  private View fullScreenBtnView;

  private View blogSeeAllTvView;

  private View blogSeeAllArrowView;

  private View addNewBlogView;

  /**
   * target is final because every anonymous listener below captures it and calls the fragment's
   * handler on it.
   */
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. The untyped find runs first, so the same reference
    // can be cast into the fragment field and also kept here for unbind.
    View view;
    target.listofhobbies = Utils.findRequiredViewAsType(source, R.id.recyclerViewhoby, "field 'listofhobbies'", RecyclerView.class);
    target.listofLanguagesKnown = Utils.findRequiredViewAsType(source, R.id.recycler_langknow, "field 'listofLanguagesKnown'", RecyclerView.class);
    target.personalinformation = Utils.findRequiredViewAsType(source, R.id.tv_personaldetails, "field 'personalinformation'", TextView.class);
    target.useremail = Utils.findRequiredViewAsType(source, R.id.tv_personaldetailsemail, "field 'useremail'", TextView.class);
    target.workavailability = Utils.findRequiredViewAsType(source, R.id.tv_workavailability, "field 'workavailability'", TextView.class);
    target.presentworkstatus = Utils.findRequiredViewAsType(source, R.id.tv_presentworkstatus, "field 'presentworkstatus'", TextView.class);
    target.languagesknown = Utils.findRequiredViewAsType(source, R.id.tv_langknown, "field 'languagesknown'", TextView.class);
    target.hobbies = Utils.findRequiredViewAsType(source, R.id.tv_hoby, "field 'hobbies'", TextView.class);
    target.langTxt = Utils.findRequiredViewAsType(source, R.id.langTxt, "field 'langTxt'", TextView.class);
    target.hobbiesTxt = Utils.findRequiredViewAsType(source, R.id.hobbytxt, "field 'hobbiesTxt'", TextView.class);
    // The description names both the field and the method, so a missing-view error also points at
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'seeall' and method 'seeAllClicked'");
    target.seeall = Utils.castView(view, R.id.tv_see, "field 'seeall'", TextView.class);
    seeAllView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has handled the first one. A quick double tap therefore calls seeAllClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
    // rightArrow gets no listener here; of this pair, only tv_see reacts to taps.
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.imageView17, "field 'rightArrow'", ImageView.class);
    target.workgalleryconstraint = Utils.findRequiredViewAsType(source, R.id.workgalleryconstraint, "field 'workgalleryconstraint'", ConstraintLayout.class);
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
    target.videoLikeCount = Utils.findRequiredViewAsType(source, R.id.likecount, "field 'videoLikeCount'", TextView.class);
    target.videoViewCount = Utils.findRequiredViewAsType(source, R.id.viewcount, "field 'videoViewCount'", TextView.class);
    // The circular image and the play icon below both call videoPlayButtonClicked, so a tap on
    // either reaches the same handler.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'videoImag'");
    target.videoImag = Utils.castView(view, R.id.profile_image, "field 'videoImag'", CircleImageView.class);
    videoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPlayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoplayimg, "field 'videoplayimg'");
    target.videoplayimg = Utils.castView(view, R.id.videoplayimg, "field 'videoplayimg'", ImageView.class);
    videoPlayImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPlayButtonClicked();
      }
    });
    target.videotimeintro = Utils.findRequiredViewAsType(source, R.id.videotimeintro, "field 'videotimeintro'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.videoIntroLayout = Utils.findRequiredViewAsType(source, R.id.video_intro_layout, "field 'videoIntroLayout'", ConstraintLayout.class);
    target.newlikesviewconstraint = Utils.findRequiredViewAsType(source, R.id.newlikesviewconstraint, "field 'newlikesviewconstraint'", ConstraintLayout.class);
    // playerView is only assigned here; nothing in this binding attaches a player to it.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    // The mute and full-screen buttons each get their own debounced listener and their own kept
    // view for unbind.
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
    target.mobilenumber = Utils.findRequiredViewAsType(source, R.id.tv_mobiletxt, "field 'mobilenumber'", TextView.class);
    target.videoMediaLayout = Utils.findRequiredViewAsType(source, R.id.video_media_layout, "field 'videoMediaLayout'", ConstraintLayout.class);
    target.video_media_layout_empty = Utils.findRequiredViewAsType(source, R.id.video_media_layout_empty, "field 'video_media_layout_empty'", ConstraintLayout.class);
    // The see-all text and the arrow both call seeAllBlogs. Each has its own kept view, so both
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_blogs_see_all, "field 'blogSeeAllTv' and method 'seeAllBlogs'");
    target.blogSeeAllTv = Utils.castView(view, R.id.tv_blogs_see_all, "field 'blogSeeAllTv'", TextView.class);
    blogSeeAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllBlogs();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_arrow, "field 'blogSeeAllArrow' and method 'seeAllBlogs'");
    target.blogSeeAllArrow = Utils.castView(view, R.id.see_all_arrow, "field 'blogSeeAllArrow'", ImageView.class);
    blogSeeAllArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllBlogs();
      }
    });
    target.blogsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_blogs, "field 'blogsRecyclerView'", RecyclerView.class);
    // The element with id tv_no_blogs is cast to ConstraintLayout, not TextView. If the layout
    // gives that id to any other view type, the cast throws when the binding is built.
    view = Utils.findRequiredView(source, R.id.tv_no_blogs, "field 'addNewPost' and method 'addNewBlogClicked'");
    target.addNewPost = Utils.castView(view, R.id.tv_no_blogs, "field 'addNewPost'", ConstraintLayout.class);
    addNewBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewBlogClicked();
      }
    });
  }

  /**
   * Nulls every fragment field bound in the constructor, then detaches the eight listeners. Code
   * that reads these fields after unbind sees null.
   */
  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // target is cleared first, so a repeated call throws here before it touches any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listofhobbies = null;
    target.listofLanguagesKnown = null;
    target.personalinformation = null;
    target.useremail = null;
    target.workavailability = null;
    target.presentworkstatus = null;
    target.languagesknown = null;
    target.hobbies = null;
    target.langTxt = null;
    target.hobbiesTxt = null;
    target.seeall = null;
    target.rightArrow = null;
    target.workgalleryconstraint = null;
    target.RecyclerviewWorkGallery = null;
    target.videoLikeCount = null;
    target.videoViewCount = null;
    target.videoImag = null;
    target.videoplayimg = null;
    target.videotimeintro = null;
    target.constraintlayout = null;
    target.videoIntroLayout = null;
    target.newlikesviewconstraint = null;
    target.playerView = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.mobilenumber = null;
    target.videoMediaLayout = null;
    target.video_media_layout_empty = null;
    target.blogSeeAllTv = null;
    target.blogSeeAllArrow = null;
    target.blogsRecyclerView = null;
    target.addNewPost = null;

    // Removing each listener drops the anonymous object that holds target, so these views no
    // longer reference the fragment once unbind returns.
    seeAllView.setOnClickListener(null);
    seeAllView = null;
    videoImageView.setOnClickListener(null);
    videoImageView = null;
    videoPlayImageView.setOnClickListener(null);
    videoPlayImageView = null;
    muteBtnView.setOnClickListener(null);
    muteBtnView = null;
    fullScreenBtnView.setOnClickListener(null);
    fullScreenBtnView = null;
    blogSeeAllTvView.setOnClickListener(null);
    blogSeeAllTvView = null;
    blogSeeAllArrowView.setOnClickListener(null);
    blogSeeAllArrowView = null;
    addNewBlogView.setOnClickListener(null);
    addNewBlogView = null;
  }
}
