/*
 * Binds one audio moment into a recycled feed row and acts as a Toro player for it. bindView first
 * hides every optional badge and button. It then shows them again from the DailyMoment's flags,
 * the signed-in user's preferences and the adapter's USER_TYPE, and wires each tap to a callback
 * on the adapter's itemClickListener. It also stores the first media URI, which initialize or
 * initializeHelper later hand to an ExoPlayerViewHelper. play, pause, release and setVolume act
 * through that helper and do nothing while it is null. The video surface is hidden, so playback
 * shows as a bar visualizer over a background image.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chibde.visualizer.SquareBarVisualizer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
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
 * Under the Toro player contract, the Container uses wantsToPlay and getPlayerOrder to pick a
 * holder, then calls initialize, play, pause and release on it.
 */
class StoryAudioViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {
    /**
     * The owning adapter supplies the context, the preference manager, USER_TYPE and the click
     * listener that every handler reports to; initialize() writes this holder back into its
     * selectedHolder.
     */
    DailyMomentsUsersAdapter mAdapter;
    /**
     * The moment last bound; listeners and playback callbacks read it, and each bindView call
     * replaces it.
     */
    DailyMoment moment;
    /**
     * Toggled by the mute button and turned into a volume by setVolume; bindView does not reset
     * it, so a recycled row keeps the previous mute choice.
     */
    private boolean isMute=false;
    @BindView(R.id.audioBgImage)
    ImageView audioBgImageView;
    @BindView(R.id.swap_to_grid)
    ImageView ivSwapGrid;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.send_request_btn)
    ImageView sendRequestBtn;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    /**
     * Null until initialize or initializeHelper runs, and null again after release; every playback
     * method checks it before use.
     */
    ExoPlayerViewHelper helper;
    @BindView(R.id.textView28)
    TextView dividerTv;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;
    @BindView(R.id.likes_img)
    LikeButton likeBtn;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.wow_img)
    LikeButton wowBtn;
    @BindView(R.id.more_options_dummy)
    ImageView moreOptionsDummy;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.options_img)
    ImageView options;
    @BindView(R.id.comment_img)
    ImageView comments;
    @BindView(R.id.comment_img_dummy)
    ImageView commentsImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.userId_tv)
    TextView userIdTv;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.visualizer)
    SquareBarVisualizer circleBarVisualizer;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.translate_btn)
    ImageView translatebtn;
    @BindView(R.id.view_more)
    TextView viewMore;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.wow_count_tv)
    TextView wowCount;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.comment_count_tv)
    TextView commentsCountTv;
    @BindView(R.id.moments_count_tv)
    TextView momentsCountTv;
    @BindView(R.id.tagged_users_recyclerview)
    RecyclerView taggedUsersRecyclerview;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.see_all_posts)
    ImageView seeAllPostsBtn;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.new_likes_dot)
    CircleImageView newLikesDot;
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;

    @BindView(R.id.more_options)
    ImageView moreOptions;
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;
    @BindView(R.id.img_combadge)
    ImageView combadge;
    @BindView(R.id.financial_support_status)
    ImageView financialsupportstatus;
    @BindView(R.id.business_partner_status)
    ImageView businesspartnerstatus;
    @BindView(R.id.product_selling_status)
    ImageView productSaleStatus;
    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout;
    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.duet_btn)
    ImageView duetBtn;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.right_menu)
    ConstraintLayout rightMenu;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    /**
     * Holds the first entry of the story's video URL list, or null. bindView resets it each time,
     * so a recycled row does not start the previous item's media.
     */
    private Uri mediaUri;
    /**
     * Set inside the posted description runnable to the first hashtag ID, or null, and passed to
     * colorSpannable for every hashtag span.
     */
    String currentHashId;

    public StoryAudioViewHolder(View itemView, DailyMomentsUsersAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);

    }
    /**
     * Records the last positive helper volume seen in play(), and setVolume restores it on unmute.
     * It starts at 0, so unmuting before play() has recorded a volume sets volume 0.
     */
    float currentVolume=0;
    private boolean more= true;
    private boolean isAlreadyTapped = false;
    /**
     * Each call fully re-derives the row from dailyMoment, because the holder is recycled. Every
     * listener is re-registered so that it captures the new moment.
     */
    public void bindView(final DailyMoment dailyMoment) {
        moment = dailyMoment;
        DailyMoment moment = dailyMoment;
        // The preference is stored as the string "on"; any other value, including "off", selects
        // the normal card background.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")) {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        } else {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));
        }
        // Every optional view is hidden first, so that badges, buttons and location text left over
        // from the previously bound moment do not survive a rebind; the checks below only switch
        // views back on.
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
        countryNameTv.setVisibility(View.GONE);
        cityNameTv.setVisibility(View.GONE);
        dividerTv.setVisibility(View.GONE);
        taggedUsersRecyclerview.setVisibility(View.GONE);
        duetBtn.setVisibility(View.GONE);
        rightMenu.setVisibility(View.GONE);
        if (dailyMoment.getCcUserID()!=null){
            userIdTv.setVisibility(View.VISIBLE);
            userIdTv.setText("@"+dailyMoment.getCcUserID());
        }else {
            userIdTv.setVisibility(View.GONE);
        }
        // A liked state also disables the button, so the liked() callback below can only fire for
        // a moment not yet liked. The wow button follows the same rule.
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
        // Only the exact string "Premium" shows the badge; a null or different account type leaves
        // it hidden from the reset above.
        if (moment.getAccountType()!=null){
            if (moment.getAccountType().equals("Premium")){
                premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }
        // Location is shown only when the adapter's USER_TYPE is "USER" and the country name is
        // non-empty. The city line and divider follow the country check, even when the city is
        // null.
        if (mAdapter.USER_TYPE!=null && mAdapter.USER_TYPE.equals("USER")){
            if (moment.getUser_Countryofresidencename()!=null && moment.getUser_Countryofresidencename().length()>0) {
                countryNameTv.setVisibility(View.VISIBLE);
                cityNameTv.setVisibility(View.VISIBLE);
                dividerTv.setVisibility(View.VISIBLE);
                countryNameTv.setText(moment.getUser_Countryofresidencename());
                cityNameTv.setText(moment.getCityname());
            }
        }
        newLikesDot.setVisibility(View.GONE);
        newCommentsDot.setVisibility(View.GONE);
        boolean to_show=false;
        // Signed-out viewers get no right-hand menu. The author sees the new-like and new-comment
        // dots, while any other signed-in viewer sees the more-options buttons instead.
        if (mAdapter.prefManager.getUserLoggedIn()){
            rightMenu.setVisibility(View.VISIBLE);
            if (mAdapter.prefManager.getUserid().equals(moment.getUserID())) {
                if (dailyMoment.isNewComments()) {
                    newCommentsDot.setVisibility(View.VISIBLE);
                }
                if (dailyMoment.isNewLikes()) {
                    newLikesDot.setVisibility(View.VISIBLE);
                }
            }else {
                moreOptionsDummy.setVisibility(View.VISIBLE);
                moreOptions.setVisibility(View.VISIBLE);
            }
        }

        // Each status flag that is set turns on its icon and marks to_show. The surrounding layout
        // appears if at least one flag is set. A null relationship status leaves its icon hidden
        // from the reset.
        if (moment.getRelationshipStatus() != null) {
            if (moment.getRelationshipStatus().equals("YES")) {
                to_show = true;
                relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                relationstatusicon.setVisibility(View.GONE);
            }
        }

        if (moment.isAvailable_towork()) {
            to_show = true;
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
        } else {
            availableToWorkStatusIcon.setVisibility(View.GONE);
        }
        if (moment.isLookForJobStatus()) {
            to_show = true;
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
        } else {
            lookingForJobStatusIcon.setVisibility(View.GONE);
        }
        if (moment.isBestStoryStatus()) {
            to_show = true;
            combadge.setVisibility(View.VISIBLE);
        } else {
            combadge.setVisibility(View.GONE);
        }
        if (moment.isFinancialSupportStatus()) {
            to_show = true;
            financialsupportstatus.setVisibility(View.VISIBLE);
        } else {
            financialsupportstatus.setVisibility(View.GONE);
        }
        if (moment.isBusinessPartnerStatus()) {
            to_show = true;
            businesspartnerstatus.setVisibility(View.VISIBLE);
        } else {
            businesspartnerstatus.setVisibility(View.GONE);
        }

        if (moment.isProductSaleStatus()) {
            to_show = true;
            productSaleStatus.setVisibility(View.VISIBLE);
        } else {
            productSaleStatus.setVisibility(View.GONE);
        }

        if (to_show){
            statusDotsLayout.setVisibility(View.VISIBLE);
        }


        // Click handlers call getAdapterPosition() when tapped rather than at bind time, so the
        // reported position follows later inserts and removals in the list.
        ivSwapGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onSwapGridClicked(getAdapterPosition(),dailyMoment);
            }
        });

        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(),dailyMoment);
            }
        });

        // The moment is stored on the adapter before the popup opens, so the popup's actions can
        // find it. The window background is cleared after show(), once the dialog's window exists.
        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.selectedMoment=moment;
                IconClickPopup iconClickPopup=new IconClickPopup(mAdapter.context,mAdapter,getAdapterPosition(),moment.getFriend_status());
                iconClickPopup.show();
                iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            }
        });

        // A fresh horizontal adapter and layout manager are created on each bind with a non-empty
        // tag list; an empty or null list leaves the list hidden.
        if (moment.getTaguserList()!=null && moment.getTaguserList().size()>0){
            taggedUsersRecyclerview.setVisibility(View.VISIBLE);
            TaggedUsersAdapter taggedUsersAdapter = new TaggedUsersAdapter(moment.getTaguserList(), mAdapter.getContext());
            LinearLayoutManager layoutManager= new LinearLayoutManager(mAdapter.getContext(), LinearLayoutManager.HORIZONTAL, false);
            taggedUsersRecyclerview.setLayoutManager(layoutManager);
            taggedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
            taggedUsersRecyclerview.setAdapter(taggedUsersAdapter);
        }


        // The video surface stays hidden for audio moments, so the background image and visualizer
        // show through; onBuffering hides it again.
        playerView.getVideoSurfaceView().setVisibility(View.GONE);
        translatebtn.setVisibility(View.GONE);

        // The posted time must be a decimal millisecond count; its string form is parsed, and
        // non-numeric text throws NumberFormatException here.
        long millis = Long.parseLong(moment.getPostedTime().toString());
        nameTxt.setText(moment.getAuthor());
        timeStamp.setText(TimeAgoUtil.toDuration(millis));

        final String desc=moment.getStoryDescrp();

        // A null or empty description hides the text view entirely and skips hashtag colouring and
        // the view-more link.
        if(desc!=null && desc.length()>0)
        {
            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(desc);
            // This work is posted to the view so it runs after layout; getLineCount() reports 0
            // before the text has been laid out, so the three-line check needs the post.
            occTxt.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first hashtag ID is passed on for colouring. An empty list is
                    // treated like a null one.
                    if (dailyMoment.getHashTagID()!=null && !dailyMoment.getHashTagID().isEmpty()){
                        currentHashId=dailyMoment.getHashTagID().get(0).toString();
                    }else {
                        currentHashId=null;
                    }
                    translatebtn.setVisibility(View.VISIBLE);
                    SpannableString spannableString=  new SpannableString(desc);
                    // each hashtag runs up to the next space or line break
                    int startIndex = desc.indexOf("#");
                    // Example: for "hi #a b\n#c" (length 10), the first '#' is at 3, and the span
                    // 3..5 ends at the space. The search resumes at 6 and finds '#' at 8. No space
                    // or newline follows, so that span runs to 10, and the loop stops because
                    // endIndex equals the length.
                    while(startIndex != -1)
                    {
                        try{
                            int endIndex;
                            // When both a space and a newline follow, the nearer one ends the tag.
                            // When only one is found, max picks it over the other's -1. When
                            // neither is found, max gives -1 and the check below extends the tag
                            // to the end of the text.
                            if (desc.indexOf(" ",startIndex+1)!=-1 && desc.indexOf("\n",startIndex+1)!=-1){
                                endIndex= Math.min(desc.indexOf(" ",startIndex+1),desc.indexOf("\n",startIndex+1));
                            }else {
                                endIndex= Math.max(desc.indexOf(" ",startIndex+1),desc.indexOf("\n",startIndex+1));
                            }

                            if (endIndex==-1){
                                endIndex=desc.length();
                            }
                            // The span covers the '#' through the last character before the
                            // terminator, since endIndex is exclusive.
                            mAdapter.colorSpannable(spannableString,startIndex,endIndex,currentHashId);
                            if (endIndex==desc.length()){
                                startIndex=-1;
                            }else {
                                // The search restarts one past the terminator, which is a space or
                                // newline and cannot itself be a '#'.
                                startIndex = desc.indexOf("#",endIndex+1);
                            }


                        }catch (Exception e){

                        }

                    }
                    occTxt.setText(spannableString);
                    occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    // Linkify runs after the hashtag spans are set and adds URL, email, phone and
                    // map links on top of them. LinkMovementMethod makes all of these clickable.
                    Linkify.addLinks(occTxt, Linkify.ALL);

                    // Text longer than three lines is cut to four and shows the view-more link,
                    // whose click hands the moment to viewMoreClicked.
                    if (occTxt.getLineCount()>3){
                        occTxt.setMaxLines(4);
                        viewMore.setVisibility(View.VISIBLE);

                    }
                }
            });
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.viewMoreClicked(getAdapterPosition(),dailyMoment);
                }
            });
        } else {
            occTxt.setVisibility(View.GONE);
        }

        txtPlace.setVisibility(View.GONE);

        // Each count is passed through NumberFormatUtil before display.
        viewsCount.setText(NumberFormatUtil.formatNumber(moment.getViewCount()));
        wowCount.setText(NumberFormatUtil.formatNumber(moment.getWowCount()));
        likesCount.setText(NumberFormatUtil.formatNumber(moment.getLikeCount()));
        // The comment badge adds the suggested-friend count to the parsed comment count, treating
        // a null comment count as 0. For example, 2 suggested friends and "5" comments show as 7.
        commentsCountTv.setText(NumberFormatUtil.formatNumber(moment.getSuggestedFriendCount()+(moment.getCommentCount()!=null ? Long.parseLong(moment.getCommentCount()):0)));

        // Only the author sees the options icons; the popup attached further down applies the same
        // check again.
        if (moment.getUserID().equals(mAdapter.prefManager.getUserid())){
            optionsImg.setVisibility(View.VISIBLE);
            options.setVisibility(View.VISIBLE);
        }else {
            optionsImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
        }
        // Only the exact type "HR" shows the tag, with fixed text "Company"; any other type clears
        // the text and hides it.
        if (moment.getTypeof_user()!=null && moment.getTypeof_user().equals("HR")) {
            tagHRUSER.setVisibility(View.VISIBLE);
            tagHRUSER.setText("Company");
        } else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }
        // Only the first video URL is kept. initialize() reads this value later, so bindView must
        // run before the Container initializes this holder.
        mediaUri = null;
        if (moment.getStoryVideoUrl() != null){
            mediaUri= Uri.parse(moment.getStoryVideoUrl().get(0));
        }
        // The first image URL picks the background. A ".gif" ending, in any letter case, goes to
        // the GIF loader. With no images, the bundled audio background is used.
        if(moment.getStoryImageUrl() !=null && moment.getStoryImageUrl().size()>0){
            String url = "";
            url = moment.getStoryImageUrl().get(0);

            if (url.toLowerCase().endsWith(".gif")) {
                RemoteImage.loadMomentsGif(mAdapter.getContext(), audioBgImageView, url);
            } else {
                RemoteImage.loadMomentsImage(mAdapter.getContext(), audioBgImageView, url);
            }
        }else {
            RemoteImage.loadDrawableCenterCrop(mAdapter.getContext(), audioBgImageView, mAdapter.getContext().getResources().getDrawable(R.drawable.audio_moment_bg));
        }
        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, moment.getAuthor(), moment.getProfileThumbnail());

            moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(),dailyMoment);
                }
            });
            moreOptionsDummy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(),dailyMoment);
                }
            });

            nameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
                }
            });
            profileimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
                }
            });
            // Flips isMute and applies it at once through setVolume, then swaps the icon to match
            // the new state.
            muteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isMute=!isMute;
                setVolume();
                    if (isMute){
                        muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_volume_off_black_24dp));
                    }else {
                        muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_volume_up_black_24dp));
                    }
                }
            });

            fullScreenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // A tap on the row toggles playback when a helper exists. Without one the tap only
            // logs.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoggerHelper.d("VIDEO_CLICKED","CLICKED");
                    if (helper!=null){
                    if (helper.isPlaying()){
                        helper.pause();
                    }else {
                        helper.play();
                    }

                    }
                }
            });
            // Liking clears the author's new-likes dot and its flag on the moment before reporting
            // the like. unLiked does nothing, since a liked button is disabled.
            likeBtn.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                        if (newLikesDot.getVisibility()==View.VISIBLE){
                            newLikesDot.setVisibility(View.GONE);
                            moment.setNewLikes(false);
                        }
                        mAdapter.itemClickListener.likeClick(getAdapterPosition(), moment);

                }

                @Override
                public void unLiked(LikeButton likeButton) {
                }
            });
            // Wow taps are only reported; like the like button, a wowed state is disabled at bind,
            // so unLiked does nothing.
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
                public void onClick(View v) {
                    mAdapter.itemClickListener.viewClick(getAdapterPosition(), dailyMoment);
                }
            });

            duetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.onDuetClicked(getAdapterPosition(), dailyMoment);
                }
            });
        statusDotsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotsDialog dotsDialog = new DotsDialog(mAdapter.getContext());
                dotsDialog.show();
                dotsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        });
            // The options popup is attached only for the author, and it is rebuilt on every tap.
            if (moment.getUserID().equals(mAdapter.prefManager.getUserid())) {
                optionsImg.setVisibility(View.VISIBLE);
                optionsImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(mAdapter.getContext(), optionsImg);
                        popup.inflate(R.menu.dailymoment_options_menu);
                        if (moment.getUserID().equals(mAdapter.prefManager.getUserid())) {
                            // The delete entry is added at runtime, using the string resource id
                            // as its item id. The switch below matches that same id.
                            popup.getMenu().add(0, R.string.delete, 1,mAdapter.getContext().getResources().getString(R.string.delete));
                        }
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()){
                                    case R.string.delete:
                                        mAdapter.itemClickListener.deleteClick(getAdapterPosition(), dailyMoment);
                                        break;
                                    // Any menu item whose id equals R.string.download_audio is
                                    // routed to downloadClick.
                                    case R.string.download_audio:
                                        mAdapter.itemClickListener.downloadClick(getAdapterPosition(), dailyMoment);
                                        break;
                                }
                                // Returning false reports the click as not consumed; the switch
                                // has already dispatched it.
                                return false;
                            }
                        });
                        popup.show();
                    }
                });
            } else {
                optionsImg.setVisibility(View.GONE);
            }

            // Reports the media length in whole seconds, for example 95,000 ms becomes 95. It
            // falls back to 30 when the player view has no player attached yet.
            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mediaDuration = 30;
                    if (playerView.getPlayer() != null) {
                        mediaDuration = (int) (playerView.getPlayer().getDuration() / 1000);
                    }
                    mAdapter.itemClickListener.shareClick(getAdapterPosition(), dailyMoment, mediaDuration);
                }
            });

            // The comment icon, its twin and the count text share one behaviour: they clear the
            // new-comments dot and flag, then open comments.
            commentsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newCommentsDot.getVisibility()==View.VISIBLE){
                        newCommentsDot.setVisibility(View.GONE);
                        moment.setNewComments(false);
                    }
                    mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);
                }
            });
            comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newCommentsDot.getVisibility()==View.VISIBLE){
                        newCommentsDot.setVisibility(View.GONE);
                        moment.setNewComments(false);
                    }
                    mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);
                }
            });
            commentsCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newCommentsDot.getVisibility()==View.VISIBLE){
                        newCommentsDot.setVisibility(View.GONE);
                        moment.setNewComments(false);
                    }
                    mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);
                }
            });

        seeAllPostsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.seeAllPostsBtnClicked(getAdapterPosition(), moment);
            }
        });

            occTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.sendRequest(getAdapterPosition(), moment);
            }
        });

        // This empty listener is registered after the play/pause toggle above.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        translatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.momentsTranslateClicked(getAdapterPosition(), dailyMoment);
            }
        });
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper, a default PlaybackInfo is returned, so the Container sees a fresh start
        // position.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    /**
     * Builds a helper for the current mediaUri ahead of the Container; initialize() then reuses it
     * instead of creating its own.
     */
    public void initializeHelper(){
        helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
    }

    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        // The helper is created lazily from mediaUri, then initialized with the Container's saved
        // position. This holder then becomes the adapter's selected holder.
        if (helper == null) {
            helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
        }
        helper.initialize(container, playbackInfo);
        mAdapter.selectedHolder=this;
        // Lifting a finger on the player view pauses playback if it is playing and consumes the
        // event. All other touch actions pass through.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (helper!=null && helper.isPlaying())
                    helper.pause();
                    return true;
                }
                return false;
            }
        });

        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {

            }
        });


        helper.addPlayerEventListener(new EventListener() {
            @Override
            public void onFirstFrameRendered() {

            }

            @Override
            public void onBuffering() {
                // Buffering hides the video surface again, since the player may make it visible.
                playerView.getVideoSurfaceView().setVisibility(View.GONE);
                LoggerHelper.e("VIDEO_PLAYER","onBuffering()");
            }

            @Override
            public void onPlaying() {
                LoggerHelper.e("VIDEO_PLAYER","onPlaying()");

                try {
                    // The visualizer attaches to the player's audio session. Any exception here is
                    // handled by asking the host to request audio permission for this row.
                    circleBarVisualizer.setPlayer(playerView.getPlayer().getAudioComponent().getAudioSessionId());
                }catch (Exception e){
                    e.printStackTrace();
                    mAdapter.itemClickListener.requestAudioPermission(getAdapterPosition(), moment);
                }
            }

            @Override
            public void onPaused() {
                LoggerHelper.e("VIDEO_PLAYER","onPaused()");
            }

            @Override
            public void onCompleted() {
                LoggerHelper.e("VIDEO_PLAYER","onCompleted()");
                // Completion is reported with the row position so the host can react, for example
                // by moving to the next item.
                mAdapter.itemClickListener.onVideoCompleted(getAdapterPosition());
            }
        });

    }

    @Override
    public void release() {
        // The helper is nulled after release so the next initialize() builds a new one for
        // whatever mediaUri is then bound.
        if (helper != null) {
            helper.release();
            helper = null;
        }

    }

    @Override
    public void play() {
        if (helper != null) {
            LoggerHelper.d("VIDEO_PLAYER","PLAYING");
            // Playback only starts when a media URI was bound, but the visualizer setup and volume
            // capture below run either way.
            if (mediaUri!=null){
                helper.play();
            }
                playerView.getPlayer().addListener(new Player.EventListener() {
                  @Override
                  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                  }
                });

                // Visualizer density and white bar colour are reapplied on each play() call.
                circleBarVisualizer.setDensity(120);
                circleBarVisualizer.setColor(ContextCompat.getColor(mAdapter.getContext(), R.color.white));
                // Only a positive volume is remembered, so a muted player (volume 0) does not
                // overwrite the level that unmuting restores.
                if (helper.getVolume() > 0) currentVolume = helper.getVolume();
        }
    }

    /**
     * When muted, the player volume is 0; otherwise it is the remembered currentVolume. With no
     * helper, nothing changes and the mute state waits for the next call.
     */
    public void setVolume(){
        if (helper != null) {
            if (isMute){
                helper.setVolume(0f);
            }else {
                helper.setVolume(currentVolume);
            }
        }
    }

    @Override
    public void pause() {
        if (helper != null) {
            helper.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }

    @Override
    public boolean wantsToPlay() {
        // A row asks to play only when at least 99% of it is visible inside its parent.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.99;
    }

    @Override
    public int getPlayerOrder() {
        // Rows are ranked by adapter position, so the Container prefers the earliest eligible row.
        return getAdapterPosition();
    }
}
