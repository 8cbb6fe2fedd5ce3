/*
 * Binds one community story card from a DailyMoment and acts as a Toro player for the card's
 * optional video. bindView first hides every optional view, then shows only those that the moment,
 * the adapter's USER_TYPE and the signed-in user's preferences call for. It wires taps to the
 * adapter's itemClickListener and picks the stream that ends up in streamURL and mediaUri. A Toro
 * Container later calls initialize, play, pause and release; initialize builds an
 * ExoPlayerViewHelper from mediaUri, so bindView has to run first for the right video to load. The
 * helper, the mute flag and the last non-zero volume are kept per holder and shared by the player
 * callbacks and the tap handlers.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Implements ToroPlayer so the Container can pick which visible card plays: wantsToPlay asks for
 * at least 80% of the item on screen, and getPlayerOrder reports the adapter position.
 */
class StoryCommunityViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {
    /**
     * Null until initialize or initializeHelper creates it, and null again after release, which is
     * why playback methods and most tap handlers check it before use.
     */
    ExoPlayerViewHelper helper;
    /**
     * Derived in bindView from streamURL; stays null when the moment has no video URL list, and
     * play() then skips starting playback.
     */
    private Uri mediaUri;

    @BindView(R.id.media_video)
    PlayerView playerView;
    /**
     * Owning adapter; supplies the context, prefManager, itemClickListener, USER_TYPE and
     * colorSpannable, and receives selectedMoment and selectedHolder from this holder.
     */
    DailyMomentsUsersAdapter mAdapter;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.nameTxt)
    TextView nameTxt ;
    @BindView(R.id.userId_tv)
    TextView userIdTv ;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon ;
    @BindView(R.id.tv_join_community)
    TextView tv_join_community ;
    @BindView(R.id.right_menu)
    ConstraintLayout rightMenu ;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    @BindView(R.id.new_likes_dot)
    CircleImageView newLikesDot;
    @BindView(R.id.send_request_btn)
    ImageView sendRequestBtn;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.likes_img)
    LikeButton likeBtn;
    @BindView(R.id.wow_img)
    LikeButton wowBtn;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    @BindView(R.id.continue_watching)
    TextView continueWatchingTv;
    @BindView(R.id.view_more)
    TextView viewMore;
    @BindView(R.id.more_options)
    ImageView moreOptions;
    @BindView(R.id.more_options_dummy)
    ImageView moreOptionsDummy;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.textView28)
    TextView dividerTv;
    @BindView(R.id.comments_layout)
    ConstraintLayout commentsLayout;
    @BindView(R.id.likes_layout)
    ConstraintLayout likesLayout;
    @BindView(R.id.wow_layout)
    ConstraintLayout wowLayout;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon ;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon ;
    @BindView(R.id.img_combadge)
    ImageView combadge ;
    @BindView(R.id.financial_support_status)
    ImageView financialsupportstatus ;
    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout;
    @BindView(R.id.thumbnail_img)
    ImageView thumbnailImage;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.business_partner_status)
    ImageView businesspartnerstatus ;
    @BindView(R.id.product_selling_status)
    ImageView productSaleStatus ;
    @BindView(R.id.translate_btn)
    ImageView translatebtn;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    /**
     * Flipped by the mute button and read by play() and setVolume(); kept per holder, so it
     * survives rebinding to another moment.
     */
    private boolean isMute = false;
    /**
     * Last positive volume seen in play(), restored on unmute; it stays 0 until play() has read a
     * positive volume from the helper.
     */
    float currentVolume = 0;
    @BindView(R.id.duet_btn)
    ImageView duetBtn;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.see_all_posts)
    ImageView seeAllPostsBtn;

    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.comment_img_dummy)
    ImageView commentsImg;

    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;
    @BindView(R.id.options_img)
    ImageView options;
    @BindView(R.id.comment_img)
    ImageView comments;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.wow_count_tv)
    TextView wowCount;
    @BindView(R.id.comment_count_tv)
    TextView commentsCountTv;
    @BindView(R.id.tv_community_member_count)
    TextView tv_community_member_count;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.moments_count_tv)
    TextView momentsCountTv;
    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.swap_to_grid)
    ImageView ivSwapGrid;
    /**
     * The moment most recently bound; initialize reads its thumbnail, and the listeners forward it
     * to the adapter.
     */
    DailyMoment moment;

    @BindView(R.id.tagged_users_recyclerview)
    RecyclerView taggedUsersRecyclerview;

    private boolean isAlreadyTapped=false;

    private boolean more = true;
    /**
     * First hashtag id of the bound moment, or null; set inside the description runnable just
     * before it is passed to colorSpannable.
     */
    String currentHashId;

    public StoryCommunityViewHolder(View itemView, DailyMomentsUsersAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }


    /**
     * Reset to an empty string on each bind; the fullscreen button sends it as "video_path", so a
     * moment without video sends an empty path.
     */
    String streamURL = "";

    /**
     * Holders are recycled, so every optional view is first forced to GONE and then re-shown only
     * when this moment needs it; without that reset, badges, dots and buttons from a previous item
     * would stay on screen. Each call replaces all listeners, and they capture this call's
     * dailyMoment.
     */
    public void bindView(DailyMoment dailyMoment) {
        moment = dailyMoment;

        // Only the exact preference value "on" selects the dark card background; any other value
        // gets the normal one.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")) {

            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));

        } else {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));
        }

        // Baseline for a recycled holder: location, tagged users, duet, right menu, status badges,
        // request, premium, view-more, options and connect all start hidden.
        countryNameTv.setVisibility(View.GONE);
        cityNameTv.setVisibility(View.GONE);
        dividerTv.setVisibility(View.GONE);
        taggedUsersRecyclerview.setVisibility(View.GONE);
        duetBtn.setVisibility(View.GONE);
        rightMenu.setVisibility(View.GONE);

        // The thumbnail is shown on every bind and hidden later, when the first frame renders or
        // playback starts; it is only reloaded when the moment has a thumbnail, so a null value
        // leaves whatever image the view already held.
        thumbnailImage.setVisibility(View.VISIBLE);
        if (dailyMoment.getVideoThumbnail() != null)
            RemoteImage.loadVideoThumbnail(mAdapter.getContext(), thumbnailImage, dailyMoment.getVideoThumbnail());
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
        // Shows the handle with an "@" prefix, e.g. "alex" becomes "@alex"; a null id hides the
        // field.
        if(dailyMoment.getCcUserID()!=null){
            userIdTv.setVisibility(View.VISIBLE);
            userIdTv.setText("@"+dailyMoment.getCcUserID());
        }
        else{
            userIdTv.setVisibility(View.GONE);
        }


        // Once liked, the button is disabled so it cannot be toggled back; the unLiked callback
        // below is empty for the same reason. The wow button follows the same rule.
        if (dailyMoment.isStoryLikeStatus()) {
            likeBtn.setLiked(true);
            likeBtn.setEnabled(false);
        } else {
            likeBtn.setLiked(false);
            likeBtn.setEnabled(true);
        }


        if (dailyMoment.isStoryWowStatus()) {
            wowBtn.setLiked(true);
            wowBtn.setEnabled(false);

        } else {
            wowBtn.setLiked(false);
            wowBtn.setEnabled(true);
        }


        // Only the exact account type "Premium" shows the premium badge; null or any other value
        // leaves the reset GONE in place.
        if(moment.getAccountType()!=null&&moment.getAccountType().equals("Premium")){
            premiumProfileImageView.setVisibility(View.VISIBLE);
        }

        // Location is shown only when the adapter's USER_TYPE is "USER" and the country name is
        // non-empty; the city text is set from whatever getCityname returns.
        if (mAdapter.USER_TYPE != null && mAdapter.USER_TYPE.equals("USER") && dailyMoment.getUser_Countryofresidencename() != null && dailyMoment.getUser_Countryofresidencename().length() > 0) {
            countryNameTv.setVisibility(View.VISIBLE);
            cityNameTv.setVisibility(View.VISIBLE);
            dividerTv.setVisibility(View.VISIBLE);
            countryNameTv.setText(dailyMoment.getUser_Countryofresidencename());
            cityNameTv.setText(dailyMoment.getCityname());
        }


        // New-likes and new-comments dots are shown only to the post's author, and only while
        // signed in; other signed-in users get the more-options icons instead.
        newLikesDot.setVisibility(View.GONE);
        newCommentsDot.setVisibility(View.GONE);
        if (mAdapter.prefManager.getUserLoggedIn()) {
            rightMenu.setVisibility(View.VISIBLE);
            if (mAdapter.prefManager.getUserid().equals(moment.getUserID())) {

                if (dailyMoment.isNewComments()) newCommentsDot.setVisibility(View.VISIBLE);
                if (dailyMoment.isNewLikes()) newLikesDot.setVisibility(View.VISIBLE);
            } else {
                moreOptionsDummy.setVisibility(View.VISIBLE);
                moreOptions.setVisibility(View.VISIBLE);
            }
        }

        // Records whether any of the seven status badges below is shown; the badge row itself
        // becomes visible only if at least one of them is.
        boolean isStatusDotVisible = false;

        // Only the exact value "YES" shows the relationship icon; null skips both branches and
        // relies on the reset above.
        if (moment.getRelationshipStatus() != null) {
            if(moment.getRelationshipStatus().equals("YES")){
                relationstatusicon.setVisibility(View.VISIBLE);
                isStatusDotVisible = true;
            }
            else{
                relationstatusicon.setVisibility(View.GONE);
            }
        }

        if (moment.isAvailable_towork()) {
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
            isStatusDotVisible = true;

        } else {
            availableToWorkStatusIcon.setVisibility(View.GONE);
        }

        if (moment.isLookForJobStatus()) {
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
            isStatusDotVisible = true;

        } else {
            lookingForJobStatusIcon.setVisibility(View.GONE);
        }

        if (moment.isBestStoryStatus()) {
            combadge.setVisibility(View.VISIBLE);
            isStatusDotVisible = true;

        } else {
            combadge.setVisibility(View.GONE);
        }

        if (moment.isFinancialSupportStatus()) {
            financialsupportstatus.setVisibility(View.VISIBLE);
            isStatusDotVisible = true;

        } else {
            financialsupportstatus.setVisibility(View.GONE);
        }

        if (moment.isBusinessPartnerStatus()) {
            businesspartnerstatus.setVisibility(View.VISIBLE);
            isStatusDotVisible = true;

        } else {
            businesspartnerstatus.setVisibility(View.GONE);
        }
        if (moment.isProductSaleStatus()) {
            productSaleStatus.setVisibility(View.VISIBLE);
            isStatusDotVisible = true;

        } else {
            productSaleStatus.setVisibility(View.GONE);
        }



        if (isStatusDotVisible) statusDotsLayout.setVisibility(View.VISIBLE);


        //duet button handling
        if (moment.isEnableDuetReaction()) {
            duetBtn.setVisibility(View.GONE);
        } else {
            duetBtn.setVisibility(View.GONE);
        }

        // A course id shows the continue-watching link and keeps the duet button hidden.
        if (moment.getCourseId() != null) {
            continueWatchingTv.setVisibility(View.VISIBLE);
            duetBtn.setVisibility(View.GONE);

        } else {
            continueWatchingTv.setVisibility(View.GONE);
        }

        // Listeners read getAdapterPosition() at click time rather than capturing the bind-time
        // position, so later inserts and removals are reflected; a detached holder reports
        // RecyclerView.NO_POSITION (-1).
        ivSwapGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onSwapGridClicked(getAdapterPosition(),dailyMoment);
            }
        });

        continueWatchingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onContinueWatchingClicked(getAdapterPosition(), dailyMoment);

            }
        });

        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(), dailyMoment);

            }
        });

        tv_join_community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onCommunityClick(getAdapterPosition(), dailyMoment);
            }
        });

        // Stores the moment on the adapter before opening the popup, which is given the adapter,
        // the position and the friend status; the window background is made transparent after
        // show().
        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mAdapter.selectedMoment = moment;

                IconClickPopup popup = new IconClickPopup(mAdapter.context, mAdapter, getAdapterPosition(), moment.getFriend_status());
                popup.show();
                popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        // A fresh horizontal TaggedUsersAdapter and layout manager are attached on each bind; a
        // null or empty tag list leaves the recycler hidden from the reset.
        if (moment.getTaguserList() != null && moment.getTaguserList().size() > 0) {
            taggedUsersRecyclerview.setVisibility(View.VISIBLE);
            TaggedUsersAdapter taggedUsersAdapter = new TaggedUsersAdapter(moment.getTaguserList(), mAdapter.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mAdapter.getContext(), RecyclerView.HORIZONTAL, false);
            taggedUsersRecyclerview.setLayoutManager(layoutManager);
            taggedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
            taggedUsersRecyclerview.setAdapter(taggedUsersAdapter);
        }

        // The video surface stays hidden until the player reports buffering. The translate button
        // stays hidden until the description runnable shows it, so it appears only for moments
        // with text.
        playerView.getVideoSurfaceView().setVisibility(View.GONE);
        translatebtn.setVisibility(View.GONE);

        // The posted time is turned into a long through its string form and rendered as a relative
        // "time ago" label.
        final long currentTimeInMilli = Long.parseLong(moment.getPostedTime().toString());
        nameTxt.setText(moment.getAuthor());
        timeStamp.setText(TimeAgoUtil.toDuration(currentTimeInMilli));

        final String desc = moment.getStoryDescrp();

        if (desc != null && desc.length() > 0) {
            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(desc);
            // Deferred with post() so the text has been laid out before getLineCount is read; the
            // hashtag colouring, link handling and view-more check all happen inside this
            // runnable.
            occTxt.post(new Runnable() {
                @Override
                public void run() {

                    // Only the first hashtag id is passed on for colouring. An empty list is
                    // treated like a null one.
                    if (dailyMoment.getHashTagID() != null && dailyMoment.getHashTagID().size() > 0) {
                        currentHashId = dailyMoment.getHashTagID().get(0).toString();
                    }else {
                        currentHashId = null;
                    }

                    translatebtn.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString(desc);

                    // colour each hashtag up to the next space or line break
                    int indexOfHash = desc.indexOf("#", 0);
                    // Walks each '#' and colours it up to the nearest space or newline. For "hi
                    // #fun day #x" (length 14), the first '#' at 3 ends at the space at 7, so
                    // [3,7) is coloured. The search resumes at 8 and finds '#' at 12; no delimiter
                    // follows, so the end becomes 14, [12,14) is coloured and the loop breaks.
                    while (indexOfHash != -1) {

                        try {
                            int indexOfSpace = desc.indexOf(" ", indexOfHash + 1);
                            int indexOfNextLine = desc.indexOf("\n", indexOfHash + 1);
                            // If either delimiter is missing (-1), max picks the one that exists,
                            // or -1 if neither does; otherwise min picks the nearer one, e.g. a
                            // space at 10 and a newline at 6 give 6.
                            indexOfSpace = (indexOfSpace == -1 || indexOfNextLine == -1) ? Math.max(indexOfSpace, indexOfNextLine) : Math.min(indexOfSpace, indexOfNextLine);
                            if (indexOfSpace == -1)
                                indexOfSpace = desc.length();
                            mAdapter.colorSpannable(spannableString, indexOfHash, indexOfSpace, currentHashId);

                            // Stops once the tag ran to the end of the text, since searching again
                            // from length+1 has nothing left to find.
                            if (indexOfSpace == desc.length())
                                break;

                            indexOfHash = desc.indexOf("#", indexOfSpace + 1);
                        } catch (Exception e) {
                        }
                    }

                    // The spanned text replaces the plain text set earlier; LinkMovementMethod
                    // lets clickable spans receive taps, and Linkify then adds web, email and
                    // phone links on top.
                    occTxt.setText(spannableString);
                    occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(occTxt, Linkify.ALL);

                    // Text longer than three laid-out lines is clamped to four lines and the
                    // view-more link is shown; e.g. six lines show four plus the link.
                    if (occTxt.getLineCount() > 3) {

                        occTxt.setMaxLines(4);
                        viewMore.setVisibility(View.VISIBLE);
                    }
                }
            });
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.viewMoreClicked(getAdapterPosition(), dailyMoment);

                }
            });
        } else {
            occTxt.setVisibility(View.GONE);
        }


        txtPlace.setVisibility(View.GONE);

        // Counts go through NumberFormatUtil for display; the comment total adds the
        // suggested-friend count to the parsed comment count, e.g. "12" plus 3 shows 15, and a
        // null count counts as 0.
        viewsCount.setText(NumberFormatUtil.formatNumber(moment.getViewCount()));
        wowCount.setText(NumberFormatUtil.formatNumber(moment.getWowCount()));
        likesCount.setText(NumberFormatUtil.formatNumber(moment.getLikeCount()));
        long commentCount = moment.getCommentCount()!=null ?Long.parseLong(moment.getCommentCount()) :0;

        long totalCommentCount = moment.getSuggestedFriendCount()+ commentCount;
        commentsCountTv.setText(NumberFormatUtil.formatNumber(totalCommentCount));
        // Member count is shown with a " members" suffix.
        tv_community_member_count.setText(NumberFormatUtil.formatNumber(moment.getCommunityMemberCount())+" members");

        // The options icons are shown only on the signed-in user's own posts.
        if (moment.getUserID().equals(mAdapter.prefManager.getUserid())){
            optionsImg.setVisibility(View.VISIBLE);
            options.setVisibility(View.VISIBLE);
        }else {
            optionsImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
        }
        // Only type "HR" gets the "Company" label; otherwise the text is cleared and hidden so a
        // recycled label does not linger.
        if(moment.getTypeof_user() != null && moment.getTypeof_user().equals("HR"))
        {
            tagHRUSER.setVisibility(View.VISIBLE);
            tagHRUSER.setText("Company");
        }
        else{
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }

        // Picks the stream: the first entry of the video list, which must then hold at least one
        // URL. A non-empty alternate URL is preferred once more than 300000 ms (five minutes) have
        // passed since posting, e.g. posted 200000 ms ago keeps the list URL and 400000 ms ago
        // switches.
        streamURL = "";
        mediaUri = null;
        if (moment.getStoryVideoUrl() != null) {
            streamURL = moment.getStoryVideoUrl().get(0);
            if (moment.getCfVideoUrl()!= null && moment.getCfVideoUrl().length()> 0 && (System.currentTimeMillis() - moment.getPostedTime() >300000)){
                streamURL = moment.getCfVideoUrl();

            }

            mediaUri = Uri.parse(streamURL);

        }
        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, moment.getAuthor(), moment.getProfileThumbnail());
        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(), dailyMoment);
            }
        });

        moreOptionsDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(), dailyMoment);
            }
        });


        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });


        // Toggles mute, applies it to the helper through setVolume(), then swaps the icon to match
        // the new state.
        muteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMute = !isMute;
                setVolume();
                if (isMute)
                    muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_volume_off_black_24dp));
                else
                    muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_volume_up_black_24dp));
            }
        });


        // Opens the full-page player with this card's streamURL, marked as not downloaded and
        // titled "CC Moment".
        fullScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mAdapter.getContext(), FullpageVideoPlayer.class);
                intent.putExtra("video_path", streamURL);
                intent.putExtra("isDownloaded", false);
                intent.putExtra("title", "CC Moment");
                mAdapter.getContext().startActivity(intent);


            }
        });

        // Clears the new-likes dot and the moment's flag before forwarding the like, so the
        // author's dot does not reappear on rebind.
        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                if (newLikesDot.getVisibility() == View.VISIBLE) {
                    newLikesDot.setVisibility(View.GONE);
                    dailyMoment.setNewLikes(false);
                }
                mAdapter.itemClickListener.likeClick(getAdapterPosition(), moment);

            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        wowBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                mAdapter.itemClickListener.wowClicked(getAdapterPosition(), moment);

            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        viewsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.viewClick(getAdapterPosition(), moment);
            }
        });


        // Pauses the inline video before forwarding the duet tap.
        duetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.pause();
                mAdapter.itemClickListener.onDuetClicked(getAdapterPosition(), moment);
            }
        });

        // Tapping the badge row opens the dots dialog with a transparent window background.
        statusDotsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DotsDialog popupDialog = new DotsDialog(mAdapter.getContext());
                popupDialog.show();
                popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        // Owner-only menu: it is inflated from the options menu resource and gets an extra delete
        // item whose id is R.string.delete, which the switch below matches alongside the download
        // item.
        if (moment.getUserID().equals(mAdapter.prefManager.getUserid())){
            optionsImg.setVisibility(View.VISIBLE);
            optionsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu menu = new PopupMenu(mAdapter.getContext(),optionsImg);
                    menu.inflate(R.menu.dailymoment_options_menu);

                    if (moment.getUserID().equals(mAdapter.prefManager.getUserid()))
                        menu.getMenu().add(0, R.string.delete,1,mAdapter.getContext().getResources().getString(R.string.delete));

                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()){
                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(),moment);
                                    break;
                                case R.string.download_video:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(),moment);
                                    break;
                            }
                            return false;
                        }
                    });
                    menu.show();
                }
            });
        }else {
            optionsImg.setVisibility(View.GONE);
        }

        // Pauses playback, then reports the video length in whole seconds, e.g. 45500 ms becomes
        // 45; the value stays 30 when the player view has no player.
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (helper != null)
                    helper.pause();

                int videoDurationSec = 30;
                if (playerView.getPlayer() != null) {
                    videoDurationSec = (int) (playerView.getPlayer().getDuration() / 1000);
                }
                mAdapter.itemClickListener.shareClick(getAdapterPosition(), moment, videoDurationSec);

            }
        });

        // The comments icon, comments button and comment count all clear the new-comments dot and
        // flag; only the comments button also pauses the video.
        commentsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), moment);
            }
        });

        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);
                }
                if (helper != null) {
                    try {
                        helper.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), moment);
            }
        });

        commentsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), moment);
            }
        });

        seeAllPostsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.seeAllPostsBtnClicked(getAdapterPosition(), moment);
            }
        });

        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.sendRequest(getAdapterPosition(), moment);

            }
        });

        // Tapping the thumbnail toggles play and pause when a helper exists.
        thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper != null ) {
                    if(helper.isPlaying()){
                        helper.pause();
                    }
                    else
                        helper.play();

                    Log.e("INDEX", getAdapterPosition() + "");
                }
            }
        });


        // On ACTION_UP this toggles playback and returns true, consuming the event; the surface's
        // own onTouchEvent then never sees the up, so the click listener below is not triggered by
        // a touch.
        playerView.getVideoSurfaceView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction()==MotionEvent.ACTION_UP){
                    if (helper != null ) {
                        if(helper.isPlaying()){

                            helper.pause();

                        }
                        else
                            helper.play();

                    }

                    Log.e("INDEX", getAdapterPosition() + "");
                            return true;
                }
                return false;
            }
        });
        playerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper != null ) {
                    if(helper.isPlaying()){
                        helper.pause();
                    }
                    else
                        helper.play();

                    Log.e("INDEX", getAdapterPosition() + "");
                }
            }
        });

        // A tap anywhere else on the card toggles playback the same way.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggerHelper.d("VIDEO_CLICKED", "CLICKED");
                if (helper != null ) {
                    if(helper.isPlaying()){
                        helper.pause();
                    }
                    else
                        helper.play();

                    Log.e("INDEX", getAdapterPosition() + "");
                }
            }
        });

        translatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.momentsTranslateClicked(getAdapterPosition(), moment);
            }
        });
    }


    /**
     * Toro uses this view to measure visibility and attach the player.
     */
    @Override
    public View getPlayerView() {

        return playerView;
    }

    /**
     * A new default PlaybackInfo is returned when no helper exists, so the container has no saved
     * position to resume from.
     */
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    /**
     * Creates a helper for the current mediaUri without initializing it; initialize() reuses it
     * instead of creating another.
     */
    public void initializeHelper() {
        helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
    }

    /**
     * Called by the Toro container: it creates the helper if needed, marks this holder as the
     * adapter's selectedHolder, and hands the container and saved playback info to the helper
     * before configuring the controls.
     */
    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (helper == null) {
            helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
        }
        mAdapter.selectedHolder = this;


        helper.initialize(container, playbackInfo);
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(true);
        playerView.setShowShuffleButton(false);
        playerView.setShowBuffering(true);
        playerView.setClickable(true);
        playerView.setLongClickable(true);

        if (moment.getVideoThumbnail() != null && moment.getVideoThumbnail().length() > 0) {
            playerView.setShowBuffering(0);
            thumbnailImage.setVisibility(View.VISIBLE);
        } else {
            playerView.setShowBuffering(1);
            thumbnailImage.setVisibility(View.VISIBLE);
        }



        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
            }
        });


        // The first rendered frame hides the thumbnail, and buffering reveals the surface hidden
        // at bind. Playing pauses immediately unless the adapter is in full-page mode, so the
        // inline video only keeps playing in that mode. Completion forwards the position.
        helper.addPlayerEventListener(new EventListener() {
            @Override
            public void onFirstFrameRendered() {

                thumbnailImage.setVisibility(View.GONE);
            }

            @Override
            public void onBuffering() {
                playerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
                LoggerHelper.e("VIDEO_PLAYER", "onBuffering()");

            }

            @Override
            public void onPlaying() {
                LoggerHelper.e("VIDEO_PLAYER", "onPlaying()");
                thumbnailImage.setVisibility(View.GONE);
                if(!mAdapter.isFullPage()) {
                    helper.pause();
                }
                else{
                    helper.play();
                }

            }

            @Override
            public void onPaused() {
                LoggerHelper.e("VIDEO_PLAYER", "onPaused()");

            }

            @Override
            public void onCompleted() {
                LoggerHelper.e("VIDEO_PLAYER", "onCompleted()");
                mAdapter.itemClickListener.onVideoCompleted(getAdapterPosition());

            }
        });
    }

    /**
     * Releases the player and clears the field, so later play, pause and volume calls do nothing
     * until initialize runs again.
     */
    @Override
    public void release() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    /**
     * Starts playback only when a media URI was bound, then applies mute. A positive helper volume
     * is remembered first, e.g. 1.0 is stored and muting sets 0 while unmuting restores 1.0.
     */
    @Override
    public void play() {
        if (helper != null) {
            LoggerHelper.d("VIDEO_PLAYER", "PLAYING");
            if (mediaUri != null)
                helper.play();

            if (helper.getVolume() > 0) currentVolume = helper.getVolume();
            helper.setVolume(isMute ? 0 : currentVolume);
        }
    }

    /**
     * Applies the current mute state using the remembered volume; without a helper there is
     * nothing to change.
     */
    public void setVolume() {
        if (helper != null) {
            if (isMute) {

                helper.setVolume(0);
            } else {
                helper.setVolume(currentVolume);
            }

        }
    }

    @Override
    public void pause() {
        if(helper != null) {

            helper.pause();

        }
    }

    @Override
    public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }


    /**
     * Asks to play only when at least 80% of the item is visible inside its parent.
     */
    @Override
    public boolean wantsToPlay() {
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.8;
    }

    /**
     * The adapter position serves as the order the container uses among candidate players.
     */
    @Override
    public int getPlayerOrder() {
        return getAdapterPosition();
    }
}
