/*
 * Binds an OthersProfilePersonalInfo instance to the views under a source view. The constructor
 * looks up every required view by ID, casts it to the field's declared type and assigns it to the
 * target; for clickable views it also installs a debouncing click listener that forwards to a
 * handler on the target. Each clicked view is also held in a private field here so that unbind can
 * detach its listener. unbind nulls the target fields, then clears the listeners, and may run only
 * once. A missing or mistyped view throws partway through the constructor, leaving the fields
 * assigned before it set on the target.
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

public class OthersProfilePersonalInfo_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
     * used up.
     */
    private OthersProfilePersonalInfo target;
    /**
     * This field and the eleven after it each hold one view that received a click listener, so
     * unbind can reach it again; views bound without a listener need no entry here.
     */
    private View useremailView;
    private View translateBtnView;
    private View seeallbtnView;
    private View changeTranslationLanguageView;
    private View hobbiestranslatebtnView;
    private View muteBtnView;
    private View fullScreenBtnView;
    private View uservideolikeView;
    private View videoImagView;
    private View videoplayimgView;
    private View blogSeeAllTvView;
    private View blogSeeAllArrowView;

    /**
     * Lookups run in a fixed sequence and any one can throw, so a failure at R.id.mute_btn, for
     * example, leaves earlier fields such as playerView already set on target while later ones
     * stay unassigned.
     */
    public OthersProfilePersonalInfo_ViewBinding(
            OthersProfilePersonalInfo target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and cast in one call and is used for views that
        // need no listener; a different widget type in the layout raises IllegalStateException
        // quoting the field description.
        target.listofhobbies = Utils.findRequiredViewAsType(source, R.id.recyclerViewhoby, "field 'listofhobbies'", RecyclerView.class);
        target.listofLanguagesKnown = Utils.findRequiredViewAsType(source, R.id.recycler_langknow, "field 'listofLanguagesKnown'", RecyclerView.class);
        target.personalinformation = Utils.findRequiredViewAsType(source, R.id.tv_otherspersonaldetails, "field 'personalinformation'", TextView.class);
        target.workavailability = Utils.findRequiredViewAsType(source, R.id.tv_workavailability, "field 'workavailability'", TextView.class);
        target.presentworkstatus = Utils.findRequiredViewAsType(source, R.id.tv_presentworkstatus, "field 'presentworkstatus'", TextView.class);
        target.languagesknown = Utils.findRequiredViewAsType(source, R.id.tv_langknown, "field 'languagesknown'", TextView.class);
        // Clickable views take two steps instead: findRequiredView returns the plain View, which
        // is cast for the field and also kept as the listener holder, so the same instance ends up
        // in both useremail and useremailView.
        View view = Utils.findRequiredView(source, R.id.tv_personaldetailsemail, "field 'useremail' and method 'openEmails'");
        target.useremail = Utils.castView(view, R.id.tv_personaldetailsemail, "field 'useremail'", TextView.class);
        useremailView = view;
        // The anonymous listener captures the constructor's target parameter, not this.target, so
        // it would keep calling openEmails even after unbind nulls the field; removing the
        // listener in unbind is what breaks that link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.openEmails(); }
        });

        target.hobbies = Utils.findRequiredViewAsType(source, R.id.tv_hoby, "field 'hobbies'", TextView.class);
        target.langTxt = Utils.findRequiredViewAsType(source, R.id.langTxt, "field 'langTxt'", TextView.class);
        target.hobbiesTxt = Utils.findRequiredViewAsType(source, R.id.hobbytxt, "field 'hobbiesTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.translate_btn, "field 'translateBtn' and method 'onTranslateBtnClicked'");
        target.translateBtn = Utils.castView(view, R.id.translate_btn, "field 'translateBtn'", TextView.class);
        translateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onTranslateBtnClicked(); }
        });

        view = Utils.findRequiredView(source, R.id.SeeAll, "field 'seeallbtn' and method 'seeAllClicked'");
        // seeallbtn is cast to Button while the neighbouring text controls are TextView, so the
        // layout element must match this type or castView throws.
        target.seeallbtn = Utils.castView(view, R.id.SeeAll, "field 'seeallbtn'", Button.class);
        seeallbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.seeAllClicked(); }
        });

        view = Utils.findRequiredView(source, R.id.change_lang_btn, "field 'changeTranslationLanguage' and method 'changeTranslationLanguage'");
        target.changeTranslationLanguage = Utils.castView(view, R.id.change_lang_btn, "field 'changeTranslationLanguage'", TextView.class);
        changeTranslationLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.changeTranslationLanguage(); }
        });

        view = Utils.findRequiredView(source, R.id.tv_hobbies_tran_btn, "field 'hobbiestranslatebtn' and method 'ontranslatehobbiesclicked'");
        target.hobbiestranslatebtn = Utils.castView(view, R.id.tv_hobbies_tran_btn, "field 'hobbiestranslatebtn'", TextView.class);
        hobbiestranslatebtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.ontranslatehobbiesclicked(); }
        });

        // playerView is only stored here; its mute and fullscreen controls receive their own
        // listeners below.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
        // Each handler named in a listener must exist on the target; the description string only
        // feeds error messages.
        view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteBtn' and method 'muteBtnClicked'");
        target.muteBtn = Utils.castView(view, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
        muteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.muteBtnClicked(); }
        });

        view = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullScreenBtn' and method 'fullScreenBtnClicked'");
        target.fullScreenBtn = Utils.castView(view, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
        fullScreenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.fullScreenBtnClicked(); }
        });

        view = Utils.findRequiredView(source, R.id.uservideolike, "field 'uservideolike' and method 'onIntrolikeclicked'");
        target.uservideolike = Utils.castView(view, R.id.uservideolike, "field 'uservideolike'", ImageView.class);
        uservideolikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onIntrolikeclicked(); }
        });

        target.videoMediaLayout = Utils.findRequiredViewAsType(source, R.id.video_media_layout, "field 'videoMediaLayout'", ConstraintLayout.class);
        target.workgalleryconstraint = Utils.findRequiredViewAsType(source, R.id.workgalleryconstraint, "field 'workgalleryconstraint'", ConstraintLayout.class);
        target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
        target.videoLikeCount = Utils.findRequiredViewAsType(source, R.id.likecount, "field 'videoLikeCount'", TextView.class);
        target.videoViewCount = Utils.findRequiredViewAsType(source, R.id.viewcount, "field 'videoViewCount'", TextView.class);
        // The profile image and the videoplayimg icon both forward to videoPlayButtonClicked, so
        // tapping either one runs the same handler.
        view = Utils.findRequiredView(source, R.id.profile_image, "field 'videoImag'");
        target.videoImag = Utils.castView(view, R.id.profile_image, "field 'videoImag'", CircleImageView.class);
        videoImagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.videoPlayButtonClicked(); }
        });

        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.videoplayimg, "field 'videoplayimg'");
        target.videoplayimg = Utils.castView(view, R.id.videoplayimg, "field 'videoplayimg'", ImageView.class);
        videoplayimgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.videoPlayButtonClicked(); }
        });

        target.videotimeintro = Utils.findRequiredViewAsType(source, R.id.videotimeintro, "field 'videotimeintro'", TextView.class);
        target.videoIntroLayout = Utils.findRequiredViewAsType(source, R.id.video_intro_layout, "field 'videoIntroLayout'", ConstraintLayout.class);
        target.video_media_layout_empty = Utils.findRequiredViewAsType(source, R.id.video_media_layout_empty, "field 'video_media_layout_empty'", ConstraintLayout.class);
        target.videoIntroTitle = Utils.findRequiredViewAsType(source, R.id.videoIntroductionLabel, "field 'videoIntroTitle'", TextView.class);
        // videoIntroDivider is declared as a plain View, so findRequiredView alone is enough and
        // no cast is needed.
        target.videoIntroDivider = Utils.findRequiredView(source, R.id.video_intro_divider, "field 'videoIntroDivider'");
        target.newlikesviewconstraint = Utils.findRequiredViewAsType(source, R.id.newlikesviewconstraint, "field 'newlikesviewconstraint'", ConstraintLayout.class);
        // blogSeeAllTv and blogSeeAllArrow both call seeAllBlogs, yet each needs its own holder
        // field because unbind must clear both listeners separately.
        view = Utils.findRequiredView(source, R.id.tv_blogs_see_all, "field 'blogSeeAllTv' and method 'seeAllBlogs'");
        target.blogSeeAllTv = Utils.castView(view, R.id.tv_blogs_see_all, "field 'blogSeeAllTv'", TextView.class);
        blogSeeAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.seeAllBlogs(); }
        });

        view = Utils.findRequiredView(source, R.id.see_all_arrow, "field 'blogSeeAllArrow' and method 'seeAllBlogs'");
        target.blogSeeAllArrow = Utils.castView(view, R.id.see_all_arrow, "field 'blogSeeAllArrow'", ImageView.class);
        blogSeeAllArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.seeAllBlogs(); }
        });

        // The last two blog views only display content and get neither a listener nor a holder
        // field.
        target.blogsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_blogs, "field 'blogsRecyclerView'", RecyclerView.class);
        target.noBlogsTv = Utils.findRequiredViewAsType(source, R.id.tv_no_blogs, "field 'noBlogsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying into a local before nulling this.target lets the method clear the fragment's
        // fields while any repeat call still sees null and fails.
        OthersProfilePersonalInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-six target fields are nulled, including those without listeners, so the
        // fragment no longer refers to any bound view.
        target.listofhobbies = null;
        target.listofLanguagesKnown = null;
        target.personalinformation = null;
        target.workavailability = null;
        target.presentworkstatus = null;
        target.languagesknown = null;
        target.useremail = null;
        target.hobbies = null;
        target.langTxt = null;
        target.hobbiesTxt = null;
        target.translateBtn = null;
        target.seeallbtn = null;
        target.changeTranslationLanguage = null;
        target.hobbiestranslatebtn = null;
        target.playerView = null;
        target.muteBtn = null;
        target.fullScreenBtn = null;
        target.uservideolike = null;
        target.videoMediaLayout = null;
        target.workgalleryconstraint = null;
        target.RecyclerviewWorkGallery = null;
        target.videoLikeCount = null;
        target.videoViewCount = null;
        target.videoImag = null;
        target.constraintlayout = null;
        target.videoplayimg = null;
        target.videotimeintro = null;
        target.videoIntroLayout = null;
        target.video_media_layout_empty = null;
        target.videoIntroTitle = null;
        target.videoIntroDivider = null;
        target.newlikesviewconstraint = null;
        target.blogSeeAllTv = null;
        target.blogSeeAllArrow = null;
        target.blogsRecyclerView = null;
        target.noBlogsTv = null;

        // Each listener is detached before its holder is nulled; nulling first would drop this
        // binding's only remaining reference to that view and leave the listener, along with the
        // target it captured, attached.
        useremailView.setOnClickListener(null);
        useremailView = null;
        translateBtnView.setOnClickListener(null);
        translateBtnView = null;
        seeallbtnView.setOnClickListener(null);
        seeallbtnView = null;
        changeTranslationLanguageView.setOnClickListener(null);
        changeTranslationLanguageView = null;
        hobbiestranslatebtnView.setOnClickListener(null);
        hobbiestranslatebtnView = null;
        muteBtnView.setOnClickListener(null);
        muteBtnView = null;
        fullScreenBtnView.setOnClickListener(null);
        fullScreenBtnView = null;
        uservideolikeView.setOnClickListener(null);
        uservideolikeView = null;
        videoImagView.setOnClickListener(null);
        videoImagView = null;
        videoplayimgView.setOnClickListener(null);
        videoplayimgView = null;
        blogSeeAllTvView.setOnClickListener(null);
        blogSeeAllTvView = null;
        blogSeeAllArrowView.setOnClickListener(null);
        blogSeeAllArrowView = null;
    }
}
