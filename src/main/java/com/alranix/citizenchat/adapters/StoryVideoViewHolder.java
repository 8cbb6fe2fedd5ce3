/*
 * A RecyclerView row that shows one video moment and plays it inside a Toro container. bindView
 * resets and fills every view from a DailyMoment, picks the stream URI and forwards taps to the
 * adapter's itemClickListener with the tapped position. The container then drives playback through
 * the ToroPlayer methods: wantsToPlay and getPlayerOrder decide eligibility, initialize builds or
 * reuses an ExoPlayerViewHelper for mediaUri, play and pause delegate to it, and release drops it.
 * bindView must run before initialize, because initialize reads mediaUri and dailyMoment, and the
 * helper, mute flag and saved volume are shared by the tap handlers and the playback methods.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.alerts.DotsDialog;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.like.LikeButton;
import com.like.OnLikeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

class StoryVideoViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;

    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout;
    @BindView(R.id.thumbnail_img)
    ImageView thumbnailImage;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.continue_watching)
    TextView continueWatchingTv;
    @BindView(R.id.send_request_btn)
    ImageView sendRequestBtn;
    @BindView(R.id.userId_tv)
    TextView userIdTv;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.wow_layout)
    ConstraintLayout wowLayout;
    @BindView(R.id.wow_count_tv)
    TextView wowCount;
    @BindView(R.id.likes_layout)
    ConstraintLayout likesLayout;
    @BindView(R.id.comments_layout)
    ConstraintLayout commentsLayout;
    @BindView(R.id.comment_count_tv)
    TextView commentsCountTv;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.moments_count_tv)
    TextView momentsCountTv;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.options_img)
    ImageView options;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.comment_img)
    ImageView comments;
    @BindView(R.id.comment_img_dummy)
    ImageView commentsImg;
    @BindView(R.id.likes_img)
    LikeButton likeBtn;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.wow_img)
    LikeButton wowBtn;
    @BindView(R.id.img_combadge)
    ImageView combadge;
    @BindView(R.id.tagged_users_recyclerview)
    RecyclerView taggedUsersRecyclerview;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.textView28)
    TextView dividerTv;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;
    @BindView(R.id.financial_support_status)
    ImageView financialsupportstatus;
    @BindView(R.id.business_partner_status)
    ImageView businesspartnerstatus;
    @BindView(R.id.product_selling_status)
    ImageView productSaleStatus;
    @BindView(R.id.see_all_posts)
    ImageView seeAllPostsBtn;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.new_likes_dot)
    CircleImageView newLikesDot;
    @BindView(R.id.view_more)
    TextView viewMore;
    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;
    @BindView(R.id.more_options_dummy)
    ImageView moreOptionsDummy;
    @BindView(R.id.more_options)
    ImageView moreOptions;
    @BindView(R.id.translate_btn)
    ImageView translatebtn;

    @BindView(R.id.swap_to_grid)
    ImageView  ivSwapGrid;

    @BindView(R.id.duet_btn)
    ImageView duetBtn;
    @BindView(R.id.right_menu)
    ConstraintLayout rightMenu;

    /**
     * The moment from the latest bindView call. Listeners read it at click time, and initialize
     * reads its thumbnail, so it must be set before the container initializes this holder.
     */
    DailyMoment dailyMoment;
    /**
     * Toggled by the mute button and applied in both play() and setVolume(), so a muted row stays
     * muted when the container restarts playback.
     */
    private boolean isMute = false;
    /**
     * Last nonzero helper volume seen in play(), used to restore sound on unmute. It starts at 0f,
     * so unmuting before play() has recorded a volume sets the volume to 0.
     */
    float currentVolume = 0f;
    private boolean more = true;
    DailyMomentsUsersAdapter mAdapter;
    /**
     * Reset on every bind and handed to the full-screen player, so it always holds the URL that
     * was chosen for the current moment.
     */
    String streamURL = "";
    private boolean isAlreadyTapped = false;
    /**
     * Created lazily in initialize (or initializeHelper) and nulled in release. Because of this,
     * every playback call in this class checks it for null first.
     */
    ExoPlayerViewHelper helper;
    /**
     * Null when the moment has no video URL list, in which case play() leaves the helper stopped.
     */
    private Uri mediaUri;

    /**
     * Hashtag ID handed to colorSpannable. It is written inside the posted runnable, not during
     * bindView itself.
     */
    String currentHashId;

    /**
     * Binds the annotated views with ButterKnife and keeps the adapter, which supplies the
     * context, the preferences and the click listener for every row.
     */
    public StoryVideoViewHolder(View v, DailyMomentsUsersAdapter elementAdapter) {
        super(v);
        mAdapter = elementAdapter;

        ButterKnife.bind(this, v);

    }


    /**
     * Rows are recycled, so each view is first reset to a default and then shown or filled for
     * this moment. Each listener is registered again here so that it captures the current moment.
     * Without the resets, badges, counts and buttons from the previous moment would stay on
     * screen.
     */
    public void bindView(DailyMoment moment) {
        dailyMoment = moment;

        // Dark mode is stored as a string and only the exact value "on" selects the dark card
        // background.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")) {

            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage,
                    mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        } else {

            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage,
                    mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));
        }


        // Default state for the recycled row. Each of these views is made visible again below only
        // when the moment calls for it.
        countryNameTv.setVisibility(View.GONE);
        cityNameTv.setVisibility(View.GONE);
        dividerTv.setVisibility(View.GONE);
        taggedUsersRecyclerview.setVisibility(View.GONE);
        duetBtn.setVisibility(View.GONE);
        rightMenu.setVisibility(View.GONE);

        // The thumbnail covers the player until onFirstFrameRendered or onPlaying hides it.
        thumbnailImage.setVisibility(View.VISIBLE);
        if (moment.getVideoThumbnail() != null) {
            RemoteImage.loadVideoThumbnail(mAdapter.getContext(),
                    thumbnailImage, moment.getVideoThumbnail());
        }

        onlineImg.setVisibility(View.GONE);
        relationstatusicon.setVisibility(View.GONE);
        lookingForJobStatusIcon.setVisibility(View.GONE);
        availableToWorkStatusIcon.setVisibility(View.GONE);
        combadge.setVisibility(View.GONE);
        financialsupportstatus.setVisibility(View.GONE);
        businesspartnerstatus.setVisibility(View.GONE);
        productSaleStatus.setVisibility(View.GONE);
        sendRequestBtn.setVisibility(View.GONE);
        premiumProfileImageView.setVisibility(View.GONE);
        viewMore.setVisibility(View.GONE);

        moreOptions.setVisibility(View.GONE);
        moreOptionsDummy.setVisibility(View.GONE);
        connectBtn.setVisibility(View.GONE);
        statusDotsLayout.setVisibility(View.GONE);

        // The user ID is shown as a handle with an "@" prefix. A null ID hides the view.
        if (moment.getCcUserID() != null){
            userIdTv.setVisibility(View.VISIBLE);
            userIdTv.setText("@"+moment.getCcUserID());
        }else {
            userIdTv.setVisibility(View.GONE);
        }
        // After a moment has been liked the button is disabled, so the user cannot unlike it here.
        // The wow button below follows the same rule.
        if (moment.isStoryLikeStatus()){
            likeBtn.setLiked(true);
            likeBtn.setEnabled(false);
        }else {
            likeBtn.setLiked(false);
            likeBtn.setEnabled(true);
        }

        if (moment.isStoryWowStatus()){
            wowBtn.setLiked(true);
            wowBtn.setEnabled(false);
        }else{
            wowBtn.setLiked(false);
            wowBtn.setEnabled(true);
        }

        // Only the exact account type "Premium" shows the badge. Any other value leaves it hidden
        // from the reset above.
        if (dailyMoment.getAccountType()!=null){

            if (dailyMoment.getAccountType().equals("Premium")){
                premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }

        // Location is shown only to viewers whose USER_TYPE is "USER" and only when the country is
        // non-empty. The city text is set even if it is null.
        if (mAdapter.USER_TYPE != null && mAdapter.USER_TYPE.equals("USER")) {
            if (moment.getUser_Countryofresidencename() != null &&
                    moment.getUser_Countryofresidencename().length() > 0) {
                countryNameTv.setVisibility(View.VISIBLE);
                cityNameTv.setVisibility(View.VISIBLE);
                dividerTv.setVisibility(View.VISIBLE);

                countryNameTv.setText(moment.getUser_Countryofresidencename());
                cityNameTv.setText(moment.getCityname());
            }
        }

        newLikesDot.setVisibility(View.GONE);
        newCommentsDot.setVisibility(View.GONE);
        /* If user is logged in, show the more options*/
        if (mAdapter.prefManager.getUserLoggedIn()){
            rightMenu.setVisibility(View.VISIBLE);
            // On the viewer's own moment the new-comment and new-like dots may appear. On other
            // users' moments the more-options buttons are shown instead.
            if (mAdapter.prefManager.getUserid().equals(dailyMoment.getUserID())) {
                if (moment.isNewComments())
                    newCommentsDot.setVisibility(View.VISIBLE);
                if (moment.isNewLikes())
                    newLikesDot.setVisibility(View.VISIBLE);
            } else {
                moreOptionsDummy.setVisibility(View.VISIBLE);
                moreOptions.setVisibility(View.VISIBLE);

            }
        }


        // Collects whether any of the seven status flags is set. The dots layout was hidden at the
        // reset, so it becomes visible only if at least one flag is true. The relationship flag
        // counts only when it is the exact string "YES".
        boolean showStatusDots = false;
        if (dailyMoment.getRelationshipStatus() != null) {
            if (dailyMoment.getRelationshipStatus().equals("YES")) {
                relationstatusicon.setVisibility(View.VISIBLE);
                showStatusDots = true;
            } else
                relationstatusicon.setVisibility(View.GONE);
        }
        if (dailyMoment.isAvailable_towork()) {
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
            showStatusDots = true;
        } else availableToWorkStatusIcon.setVisibility(View.GONE);
        if (dailyMoment.isLookForJobStatus()) {
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
            showStatusDots = true;
        } else lookingForJobStatusIcon.setVisibility(View.GONE);

        if (dailyMoment.isBestStoryStatus()) {
            combadge.setVisibility(View.VISIBLE);
            showStatusDots = true;
        } else {
            combadge.setVisibility(View.GONE);
        }

        if (dailyMoment.isFinancialSupportStatus()) {
            financialsupportstatus.setVisibility(View.VISIBLE);
            showStatusDots = true;
        } else financialsupportstatus.setVisibility(View.GONE);

        if (dailyMoment.isBusinessPartnerStatus()) {
            businesspartnerstatus.setVisibility(View.VISIBLE);
            showStatusDots = true;
        } else businesspartnerstatus.setVisibility(View.GONE);

        if (dailyMoment.isProductSaleStatus()) {
            productSaleStatus.setVisibility(View.VISIBLE);
            showStatusDots = true;
        } else productSaleStatus.setVisibility(View.GONE);
        if (showStatusDots)
            statusDotsLayout.setVisibility(View.VISIBLE);


        if(moment.isEnableDuetReaction()){

            duetBtn.setVisibility(View.VISIBLE);

        }else {
            duetBtn.setVisibility(View.GONE);
        }


        // A course ID overrides the duet setting. Continue-watching is shown and the duet button
        // is hidden even when isEnableDuetReaction returned true.
        if (moment.getCourseId()!=null){
            continueWatchingTv.setVisibility(View.VISIBLE);
            duetBtn.setVisibility(View.GONE);
        }else {
            continueWatchingTv.setVisibility(View.GONE);
        }
        // Handlers call getAdapterPosition at tap time, so they get the row's current position and
        // not the one it had when it was bound.
        ivSwapGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onSwapGridClicked(getAdapterPosition(),moment);
            }
        });


        continueWatchingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mAdapter.itemClickListener.onContinueWatchingClicked(getAdapterPosition(),moment);

            }
        });
        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(), moment);
            }
        });



        /*
         * To show the request sent and cancel request button
         * */
        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The moment is stored on the adapter, and the popup gets the adapter, the
                // position and the friend status. The popup window is given a transparent
                // background after show().
                mAdapter.selectedMoment = dailyMoment;
                IconClickPopup iconClickPopup = new IconClickPopup(mAdapter.context,
                        mAdapter, getAdapterPosition(), dailyMoment.getFriend_status());
                iconClickPopup.show();
                Window window = iconClickPopup.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });



        // The tagged-users strip is shown only for a non-empty list, and a new horizontal adapter
        // is built on each bind.
        if (dailyMoment.getTaguserList() != null &&
                dailyMoment.getTaguserList().size() > 0) {
            taggedUsersRecyclerview.setVisibility(View.VISIBLE);
            TaggedUsersAdapter tagsAdapter = new TaggedUsersAdapter(dailyMoment.getTaguserList(), mAdapter.getContext());
            LinearLayoutManager myLayoutManager = new LinearLayoutManager(mAdapter.getContext(), LinearLayoutManager.HORIZONTAL, false);
            taggedUsersRecyclerview.setLayoutManager(myLayoutManager);
            taggedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
            taggedUsersRecyclerview.setAdapter(tagsAdapter);
        }
        // The video surface stays hidden until onBuffering makes it visible. The translate button
        // stays hidden until the description runnable shows it.
        playerView.getVideoSurfaceView().setVisibility(View.GONE);
        translatebtn.setVisibility(View.GONE);

        // postedTime is an epoch time in milliseconds, as the age check against
        // System.currentTimeMillis further down also assumes.
        long timestamp = Long.parseLong(dailyMoment.getPostedTime().toString());
        nameTxt.setText(dailyMoment.getAuthor());
        timeStamp.setText(TimeAgoUtil.toDuration(timestamp));

        final String desc = dailyMoment.getStoryDescrp();
        if (desc != null && desc.length() > 0) {

            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(desc);
            // Runs after the next layout pass. This lets getLineCount below return the real
            // wrapped line count instead of 0 for a view that has not been measured yet.
            occTxt.post(new Runnable() {
                @Override
                public void run() {
                    if (moment.getHashTagID()!=null && moment.getHashTagID().size() > 0){
                        // Only the first hashtag ID is passed on to colorSpannable. A null or
                        // empty list gives a null ID.
                        currentHashId = moment.getHashTagID().get(0).toString();
                    }else {
                        currentHashId = null;
                    }
                    translatebtn.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString(desc);
                    int start = desc.indexOf("#", 0);

                    // Color every hashtag, which ends at the next space or line break
                    while (start != -1) {
                        try {
                            int end1 = desc.indexOf(" ", start + 1);
                            int end2 = desc.indexOf("\n", start + 1);
                            int endIndex = -1;
                            // If only one separator is found, max picks the one that exists. If
                            // both are found, min picks the nearer one. For example, with "hi #fun
                            // day\n#go" and start=3, the space is at 7 and the line break at 11,
                            // so [3,7) "#fun" is colored. The next search starts at 8 and finds
                            // 12, no separator follows, so endIndex becomes 15 and the loop ends.
                            if (end1 == -1 || end2 == -1) {
                                endIndex = Math.max(end1, end2);
                            } else {
                                endIndex = Math.min(end1, end2);
                            }

                            if (endIndex == -1) {
                                endIndex = desc.length();
                            }

                            mAdapter.colorSpannable(spannableString, start, endIndex, currentHashId);

                            if (endIndex == desc.length()) {
                                start = -1;
                            } else {
                                // The search resumes one past the separator, which is never a '#'
                                // itself.
                                start = desc.indexOf("#", endIndex + 1);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The spanned text replaces the plain text set earlier. The link movement
                    // method makes the clickable spans respond, and Linkify then adds links for
                    // URLs, emails and phone numbers.
                    occTxt.setText(spannableString);
                    occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(occTxt, Linkify.ALL);
                    // More than three lines caps the view at four lines and shows "view more". For
                    // example, a six-line description shows four lines plus the button.
                    if (occTxt.getLineCount() > 3) {
                        occTxt.setMaxLines(4);
                        viewMore.setVisibility(View.VISIBLE);
                    }
                }
            });

            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.viewMoreClicked(getAdapterPosition(), moment);
                }
            });

        } else
            occTxt.setVisibility(View.GONE);


        txtPlace.setVisibility(View.GONE);

        // Counts are shown through NumberFormatUtil instead of as raw numbers.
        viewsCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getViewCount()));
        wowCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getWowCount()));
        likesCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getLikeCount()));
        commentsCountTv.setText(NumberFormatUtil.formatNumber(dailyMoment.getSuggestedFriendCount() +
                (dailyMoment.getCommentCount() != null ? Long.parseLong(dailyMoment.getCommentCount()) : 0)));//Similar count number of suggested friends is passed for comment count

        // The options menu is shown only on the viewer's own moment. The same check runs again
        // below, where the menu listener is attached.
        if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {
            optionsImg.setVisibility(View.VISIBLE);
            options.setVisibility(View.VISIBLE);
        } else {
            optionsImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
        }
        if (dailyMoment.getTypeof_user() != null && dailyMoment.getTypeof_user().equals("HR")) {
            tagHRUSER.setVisibility(View.VISIBLE);
            tagHRUSER.setText("Company");
        } else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }
        // The first entry of the video URL list is the default source. It is replaced by the CF
        // URL when that URL is non-empty and the post is older than 5 * 60 * 1000 = 300000 ms. For
        // example, a moment posted six minutes ago (360000 ms) plays the CF URL. The list must
        // hold at least one entry, because get(0) is called whenever the list is non-null.
        streamURL = "";
        mediaUri = null;
        if (dailyMoment.getStoryVideoUrl() != null) {
            streamURL = dailyMoment.getStoryVideoUrl().get(0);
            if (dailyMoment.getCfVideoUrl() != null &&
                    dailyMoment.getCfVideoUrl().length() > 0 &&
                    System.currentTimeMillis() - dailyMoment.getPostedTime() > 5 * 60 * 1000) {
                streamURL = dailyMoment.getCfVideoUrl();
            }
            mediaUri = Uri.parse(streamURL);

        }
        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg,
                dailyMoment.getAuthor(), dailyMoment.getProfileThumbnail());

        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(), moment);
            }
        });
        moreOptionsDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(), moment);
            }
        });

        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), moment);
            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), moment);
            }
        });
        muteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mute flag, applies it to the helper if one exists, and then swaps the
                // icon to match.
                isMute = !isMute;
                setVolume();

                if(isMute) {
                    muteBtn.setImageDrawable(
                            AppCompatResources
                                    .getDrawable(mAdapter.getContext(), R.drawable.ic_volume_off_black_24dp));
                } else{
                    muteBtn.setImageDrawable(
                            AppCompatResources
                                    .getDrawable(mAdapter.getContext(), R.drawable.ic_volume_up_black_24dp));
                }

            }
        });

        fullScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen player with the URL chosen during bind, marked as not
                // downloaded.
                Intent i = new Intent(mAdapter.getContext(), FullpageVideoPlayer.class);
                i.putExtra("video_path", streamURL);
                i.putExtra("isDownloaded", false);
                i.putExtra("title", "CC Moment");
                mAdapter.getContext().startActivity(i);
            }
        });

        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Liking clears the new-likes dot and resets the flag on the moment, so a later
                // bind does not show the dot again.
                if (newLikesDot.getVisibility() == View.VISIBLE) {
                    newLikesDot.setVisibility(View.GONE);
                    moment.setNewLikes(false);
                }
                mAdapter.itemClickListener.likeClick(getAdapterPosition(), dailyMoment);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        wowBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                mAdapter.itemClickListener.wowClicked(getAdapterPosition(),dailyMoment);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });
        viewsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.viewClick(getAdapterPosition(), dailyMoment);
            }
        });
        duetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before the duet flow opens, so the row does not keep playing
                // behind it.
                if (helper != null) {
                    helper.pause();
                }
                mAdapter.itemClickListener.onDuetClicked(getAdapterPosition(), dailyMoment);
            }
        });
        statusDotsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status dots opens a DotsDialog with a transparent window background.
                DotsDialog dotsDialog = new DotsDialog(mAdapter.getContext());
                dotsDialog.show();
                Window window = dotsDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {
            optionsImg.setVisibility(View.VISIBLE);
            optionsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Menu items use string resource IDs as their item IDs. That is why the added
                    // Delete item (R.string.delete) and the inflated download item can be matched
                    // in the switch. Any other item does nothing, and the handler always returns
                    // false.
                    PopupMenu popupMenu = new PopupMenu(mAdapter.getContext(), optionsImg);
                    popupMenu.inflate(R.menu.dailymoment_options_menu);
                    if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        popupMenu.getMenu().add(0, R.string.delete, 1,
                                mAdapter.getContext().getResources().getString(R.string.delete));// groupId, itemId, order, title
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {


                                case R.string.download_video:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), dailyMoment);
                                    break;

                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(), dailyMoment);
                                    break;
                            }
                            return false;
                        }
                    });
                    // showing popup menu
                    popupMenu.show();


                }
            });


        } else
            optionsImg.setVisibility(View.GONE);


        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (helper != null) {
                    helper.pause();
                }
                // The duration is sent in whole seconds and defaults to 30 when no player is
                // attached. For example, 45500 ms becomes 45.
                long dur = 30;
                if (playerView.getPlayer() != null) {
                    dur = playerView.getPlayer().getDuration() / 1000;
                }

                mAdapter.itemClickListener.shareClick(getAdapterPosition(), dailyMoment, (int) dur);


            }
        });
        // Comments can be opened from three views. Each one clears the new-comments dot and its
        // flag, but only the comment icon also pauses playback, and it catches any exception that
        // pause throws.
        commentsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    moment.setNewComments(false);
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);

            }
        });

        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    moment.setNewComments(false);
                }
                if (helper != null) {
                    try {
                        helper.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);
            }
        });
        commentsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    moment.setNewComments(false);
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);

            }
        });

        seeAllPostsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.seeAllPostsBtnClicked(getAdapterPosition(), dailyMoment);

            }
        });

        // The description has its own click listener, so tapping it does not reach the row's
        // play/pause toggle.
        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.sendRequest(getAdapterPosition(), dailyMoment);

            }
        });

        // Tapping the thumbnail toggles playback, but only after the container has created a
        // helper.
        thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper != null) {
                    if (helper.isPlaying()) {
                        helper.pause();
                    } else {
                        helper.play();
                    }
                    Log.e("INDEX", "" + getAdapterPosition());
                }
            }
        });

        // Returning true on ACTION_UP consumes the tap, so the surface's own click handling,
        // including the listener below, does not run for that tap. The toggle therefore happens
        // once. Other actions return false and are handled as usual.
        playerView.getVideoSurfaceView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Action Up
                    if (helper!=null){
                        if (helper.isPlaying()) {
                            helper.pause();
                        } else {
                            helper.play();
                        }
                    }

                    Log.e("INDEX",""+getAdapterPosition());

                    return true;
                } else {
                    return false;
                }
            }
        });

        playerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper!=null){
                    if (helper.isPlaying()) {
                        helper.pause();
                    } else {
                        helper.play();
                    }
                    Log.e("INDEX",""+getAdapterPosition());
                }
            }
        });

        // Tapping anywhere else on the row also toggles playback when a helper exists.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoggerHelper.d("VIDEO_CLICKED","CLICKED");

                if (helper!=null){
                    if (helper.isPlaying()) {
                        helper.pause();
                    } else {
                        helper.play();
                    }
                    Log.e("INDEX",""+getAdapterPosition());
                }
            }
        });
        translatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.momentsTranslateClicked(getAdapterPosition(),dailyMoment);
            }
        });

    }

    /**
     * Toro measures this view to decide visibility and attaches the ExoPlayer to it.
     */
    @NonNull
    @Override
    public View getPlayerView() {
        return playerView;

    }

    @NonNull
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Without a helper, a fresh PlaybackInfo is returned, so the container never receives
        // null.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    /**
     * Builds a helper for the current mediaUri without attaching it to a container, so it must
     * follow bindView. initialize later reuses this helper instead of creating another one.
     */
    public void initializeHelper() {
        helper = new ExoPlayerViewHelper(this, mediaUri,
                null, MyApplication.toroConfig);
    }

    /**
     * Reuses an existing helper or builds one from mediaUri, records this holder as the adapter's
     * selectedHolder, and then restores the container's playback info before setting up the
     * controller.
     */
    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        if(helper==null) {
            helper = new ExoPlayerViewHelper(this, mediaUri,
                    null, MyApplication.toroConfig);
        }
        mAdapter.selectedHolder = StoryVideoViewHolder.this;
        helper.initialize(container, playbackInfo);
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(true);
        playerView.setShowShuffleButton(false);
        playerView.setShowBuffering(true);
        playerView.setClickable(true);
        playerView.setLongClickable(true);



        // The thumbnail is made visible in both branches. Only the integer buffering mode differs,
        // and it replaces the boolean setting made just above.
        if (dailyMoment.getVideoThumbnail()!=null &&
                dailyMoment.getVideoThumbnail().length()>0){
            playerView.setShowBuffering(0);
            thumbnailImage.setVisibility(View.VISIBLE);
        }else {
            playerView.setShowBuffering(1);
            thumbnailImage.setVisibility(View.VISIBLE);
        }


        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int i) {
            }
        });

        // onBuffering reveals the surface hidden during bind, and the first rendered frame or the
        // playing state hides the thumbnail. Outside full-page mode, each time playback reaches
        // the playing state it is paused again. onCompleted reports the row's position to the
        // listener.
        helper.addPlayerEventListener(new EventListener()  {
            @Override
            public void onFirstFrameRendered() {
                thumbnailImage.setVisibility(View.GONE);
            }

            @Override
            public void onBuffering() {
                playerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
                LoggerHelper.e("VIDEO_PLAYER","onBuffering()");

            }

            @Override
            public void onPlaying() {
                LoggerHelper.e("VIDEO_PLAYER","onPlaying()");
                thumbnailImage.setVisibility(View.GONE);

                if (!mAdapter.isFullPage()){
                    helper.pause();
                }else {
                    helper.play();

                }
            }

            @Override
            public void onPaused() {
                LoggerHelper.e("VIDEO_PLAYER","onPaused()");
            }

            @Override
            public void onCompleted() {
                LoggerHelper.e("VIDEO_PLAYER","onCompleted()");
                mAdapter.itemClickListener.onVideoCompleted(getAdapterPosition());
            }
        });
    }

    /**
     * Nulling the helper makes the next initialize build a new one from whatever mediaUri the
     * latest bind chose.
     */
    @Override
    public void release() {
        if(helper!=null){
            helper.release();
            helper=null;
        }


    }

    @Override
    public boolean wantsToPlay() {
        // The row asks to play only when at least 80% of it is visible inside its parent.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.80;
    }

    @Override
    public int getPlayerOrder() {

        // Playback priority follows the adapter position, so a lower position comes first.
        return getAdapterPosition();
    }

    /**
     * Starts playback only if a URI was set. A positive helper volume is saved as currentVolume,
     * and then the mute flag decides between 0 and that saved value. For example, at volume 1.0
     * and muted, 1.0 is saved and the volume is set to 0, so unmuting later restores 1.0.
     */
    @Override
    public void play() {
        if(helper!=null){
            LoggerHelper.d("VIDEO_PLAYER","PLAYING");
            if(mediaUri!=null)
                helper.play();
            if(helper.getVolume()>0) currentVolume = helper.getVolume();
            helper.setVolume(isMute?0:currentVolume);
        }


    }
    /**
     * Used by the mute toggle. It applies mute or the saved volume to the helper, and does nothing
     * when there is no helper.
     */
    public void setVolume(){
        if (helper!=null){
            if(isMute) {
                helper.setVolume(0);
            } else {
                helper.setVolume(currentVolume);
            }
        }
    }


    @Override
    public void pause() {
        if(helper!=null){
            helper.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        // Without a helper this row never reports that it is playing.
        return helper!=null && helper.isPlaying();
    }
}
