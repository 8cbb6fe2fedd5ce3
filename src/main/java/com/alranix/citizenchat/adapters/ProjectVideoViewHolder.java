/*
 * Shows one video post in a RecyclerView feed and acts as the Toro player for that row. bindView
 * first puts every optional view back to a default, then turns views on from the bound CCProject
 * and from the adapter's login preferences. It stores the first video URL in streamURL and
 * mediaUri, and attaches listeners that pass taps to the adapter's itemClickListener along with
 * the row's current position. When Toro's Container picks this row, initialize builds an
 * ExoPlayerViewHelper from mediaUri, and play, pause and release then go through that helper.
 * bindView must therefore run before initialize, and release clears the helper so the next
 * initialize builds a fresh one.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.utils.FriendStatus;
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
 * A RecyclerView holder that is also a ToroPlayer: the Toro Container asks wantsToPlay and
 * getPlayerOrder to choose which holder plays, then drives initialize, play, pause and release.
 */
class ProjectVideoViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;
    @BindView(R.id.business_partner_status)
    ImageView businesspartnerstatus;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.img_combadge)
    ImageView combadge;
    @BindView(R.id.comment_img)
    ImageView comments;
    @BindView(R.id.comment_count_tv)
    TextView commentsCountTv;
    @BindView(R.id.comment_img_dummy)
    ImageView commentsImg;
    @BindView(R.id.comments_layout)
    ConstraintLayout commentsLayout;
    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    /**
     * Set inside the posted description runnable to the first entry of the project's hashtag id
     * list, or null when that list is null or empty, and passed to colorSpannable for every
     * hashtag span.
     */
    String currentHashId;
    @BindView(R.id.textView28)
    TextView dividerTv;
    @BindView(R.id.duet_btn)
    ImageView duetBtn;
    @BindView(R.id.financial_support_status)
    ImageView financialsupportstatus;
    /**
     * The project from the latest bindView call. Most listeners read this field at click time,
     * while some capture the bindView parameter; after each bind both refer to the same object.
     */
    CCProject boundProject;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    /**
     * Null until initialize or initializeHelper runs, and set back to null by release; every
     * playback method checks for null before using it.
     */
    ExoPlayerViewHelper helper;
    @BindView(R.id.likes_img)
    LikeButton likeBtn;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.likes_layout)
    ConstraintLayout likesLayout;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    /**
     * Parsed from the first video URL on each bind, or null when the project has no video list;
     * the helper is built from whatever value this holds at that moment.
     */
    private Uri mediaUri;
    @BindView(R.id.moments_count_tv)
    TextView momentsCountTv;
    @BindView(R.id.more_options)
    ImageView moreOptions;
    @BindView(R.id.more_options_dummy)
    ImageView moreOptionsDummy;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    @BindView(R.id.new_likes_dot)
    CircleImageView newLikesDot;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.options_img)
    ImageView options;
    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;
    @BindView(R.id.right_menu)
    ConstraintLayout rightMenu;
    @BindView(R.id.see_all_posts)
    ImageView seeAllPostsBtn;
    @BindView(R.id.send_request_btn)
    ImageView sendRequestBtn;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.thumbnail_img)
    ImageView thumbnailImage;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.translate_btn)
    ImageView translatebtn;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.userId_tv)
    TextView userIdTv;
    @BindView(R.id.view_more)
    TextView viewMore;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.wow_img)
    LikeButton wowBtn;
    @BindView(R.id.wow_count_tv)
    TextView wowCount;
    @BindView(R.id.wow_layout)
    ConstraintLayout wowLayout;
    /**
     * Supplies the context, prefManager, USER_TYPE and itemClickListener, and is told which holder
     * is selected when playback initializes.
     */
    CCProjectsAdapter mAdapter;
    /**
     * Kept per holder and not reset by bindView, so a recycled row keeps the mute state chosen on
     * an earlier item.
     */
    private boolean isMute = false;
    /**
     * The last positive volume that play() read from the helper, restored when unmuting. It stays
     * 0 until play() has seen a positive volume.
     */
    float currentVolume = 0;
    private boolean more = true;
    private boolean isAlreadyTapped = false;

    /**
     * Cleared on every bind, then set to the first video URL; the fullscreen button reads it at
     * click time.
     */
    String streamURL = "";

    public ProjectVideoViewHolder(@NonNull View itemView, CCProjectsAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so every optional view is reset to its default first and then
     * re-enabled from this item's data. Listeners are reattached on each bind, so they capture the
     * current project and boundProject.
     */
    @SuppressLint("SetTextI18n")
    public void bindView(CCProject project) {
        boundProject = project;
        {

            // getDarkModeStatus() must not return null here, because equals is called on its
            // result; any value other than "on" loads the normal background.
            if (mAdapter.prefManager.getDarkModeStatus().equals("on"))
                RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
            else
                RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));

            // These defaults matter because the holder may have shown another item before.
            // Location, right menu, status icons, request and premium views start hidden, and the
            // thumbnail starts visible.
            countryNameTv.setVisibility(View.GONE);
            cityNameTv.setVisibility(View.GONE);
            dividerTv.setVisibility(View.GONE);
            duetBtn.setVisibility(View.GONE);

            rightMenu.setVisibility(View.GONE);

            thumbnailImage.setVisibility(View.VISIBLE);
            onlineImg.setVisibility(View.GONE);
            relationstatusicon.setVisibility(View.GONE);
            lookingForJobStatusIcon.setVisibility(View.GONE);
            availableToWorkStatusIcon.setVisibility(View.GONE);
            combadge.setVisibility(View.GONE);
            financialsupportstatus.setVisibility(View.GONE);
            businesspartnerstatus.setVisibility(View.GONE);


            sendRequestBtn.setVisibility(View.GONE);
            premiumProfileImageView.setVisibility(View.GONE);
            viewMore.setVisibility(View.GONE);

            moreOptions.setVisibility(View.GONE);
            moreOptionsDummy.setVisibility(View.GONE);
            connectBtn.setVisibility(View.GONE);
            // A post already liked shows as liked and the button is disabled, so the user cannot
            // toggle it off; the unLiked callback below does nothing.
            if(project.isStoryLikeStatus())
            {
                likeBtn.setLiked(true);
                likeBtn.setEnabled(false);
            }
            else {
                likeBtn.setLiked(false);
                likeBtn.setEnabled(true);
            }

            if (boundProject.getAccountType() != null) {
                boundProject.getAccountType().equals("Premium");
            }

            // Country and city appear only when the adapter's USER_TYPE is "USER" and the country
            // name is non-empty; the city text is set even when the city is null.
            if (mAdapter.USER_TYPE != null && mAdapter.USER_TYPE.equals("USER")) {
                if (project.getUser_Countryofresidencename() != null && project.getUser_Countryofresidencename().length() > 0) {
                    countryNameTv.setVisibility(View.VISIBLE);
                    cityNameTv.setVisibility(View.VISIBLE);
                    dividerTv.setVisibility(View.VISIBLE);
                    countryNameTv.setText(project.getUser_Countryofresidencename());
                    cityNameTv.setText(project.getCityname());

                }

            }
            // The new-likes and new-comments dots always start hidden on bind; the like and
            // comment listeners also hide them when tapped.
            newLikesDot.setVisibility(View.GONE);
            newCommentsDot.setVisibility(View.GONE);
            if (mAdapter.prefManager.getUserLoggedIn()) {
                rightMenu.setVisibility(View.VISIBLE);
                // For the viewer's own post this hides moreOptions, but the ownership check
                // further down shows it again in the same case, so that later step decides.
                if (mAdapter.prefManager.getUserid().equals(boundProject.getUserID())) {

                    moreOptions.setVisibility(View.GONE);
                    moreOptionsDummy.setVisibility(View.GONE);
                }
            }

            // The relationship icon shows only for the exact value "YES"; when the status is null
            // it stays hidden from the reset above.
            if (boundProject.getRelationshipStatus() != null) {
                if (boundProject.getRelationshipStatus().equals("YES"))
                    relationstatusicon.setVisibility(View.VISIBLE);
                else
                    relationstatusicon.setVisibility(View.GONE);
            }
            if (boundProject.isAvailable_towork())
                availableToWorkStatusIcon.setVisibility(View.VISIBLE);
            else
                availableToWorkStatusIcon.setVisibility(View.GONE);
            if (boundProject.isLookForJobStatus())
                lookingForJobStatusIcon.setVisibility(View.VISIBLE);
            else
                lookingForJobStatusIcon.setVisibility(View.GONE);

            if (boundProject.isBestStoryStatus())
                combadge.setVisibility(View.VISIBLE);
            else
                combadge.setVisibility(View.GONE);
            if (boundProject.isFinancialSupportStatus()) {
                financialsupportstatus.setVisibility(View.VISIBLE);
            } else {
                financialsupportstatus.setVisibility(View.GONE);
            }
            if (boundProject.isBusinessPartnerStatus())
                businesspartnerstatus.setVisibility(View.VISIBLE);
            else businesspartnerstatus.setVisibility(View.GONE);

            // The container of status dots shows if any of these six icons is visible. For
            // example, a post with only the business-partner flag set makes the container visible.
            // combadge is not counted, and onlineImg is never made visible in this bind.
            if (onlineImg.getVisibility() == View.VISIBLE || relationstatusicon.getVisibility() == View.VISIBLE || lookingForJobStatusIcon.getVisibility() == View.VISIBLE
                    || financialsupportstatus.getVisibility() == View.VISIBLE || businesspartnerstatus.getVisibility() == View.VISIBLE || availableToWorkStatusIcon.getVisibility() == View.VISIBLE)
                statusDotsLayout.setVisibility(View.VISIBLE);

            else statusDotsLayout.setVisibility(View.GONE);


            // The request button shows only to a logged-in viewer on another user's post, when
            // typeof_user is "USER" and the friend status string equals NOT_FRIEND's status. The
            // constant-first equals tolerates a null type.
            if (mAdapter.prefManager.getUserLoggedIn() && !mAdapter.prefManager.getUserid().equals(boundProject.getUserID())) {
                if ("USER".equals(boundProject.getTypeof_user())) {
                    if (boundProject.getFriend_status() != null && boundProject.getFriend_status().equals(FriendStatus.NOT_FRIEND.getstatus())) {
                        sendRequestBtn.setVisibility(View.VISIBLE);
                    }


                }
            }

            // Listeners call getAdapterPosition() when tapped rather than capturing it at bind, so
            // they report the row's current position; this is RecyclerView.NO_POSITION (-1) while
            // the item is being removed.
            combadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(),
                            project);
                }
            });

            sendRequestBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter is told which project the popup acts on before the dialog opens.
                    mAdapter.selectedProject = boundProject;
                    final IconClickPopup cdd = new IconClickPopup(mAdapter.context, mAdapter, getAdapterPosition(), boundProject.getFriend_status());
                    cdd.show();
                    // The window background is made transparent after show(), so only the dialog's
                    // own layout is drawn.
                    cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            });


            // The video surface stays hidden until the player's onBuffering callback shows it, so
            // the thumbnail is what the user sees first.
            playerView.getVideoSurfaceView().setVisibility(View.GONE);

            translatebtn.setVisibility(View.GONE);


            // The posted time goes through toString() and Long.parseLong, so it must be non-null
            // and hold a plain integer string, or a NumberFormatException is thrown.
            long longTime = Long.parseLong(boundProject.getPostedTime().toString());
            nameTxt.setText(boundProject.getAuthor());
            timeStamp.setText(TimeAgoUtil.toDuration(longTime));
            final String desc = boundProject.getStoryDescrp();
            if (desc != null && desc.length() > 0) {
                occTxt.setVisibility(View.VISIBLE);
                occTxt.setText(desc);
                // Runs after the text view has been laid out. getLineCount() returns 0 before
                // layout, so the line check at the end would never pass if it ran inline.
                occTxt.post(new Runnable() {
                    @Override
                    public void run() {
                        if (project.getHashTagID() != null && project.getHashTagID().size() > 0) {
                            currentHashId = project.getHashTagID().get(0).toString();
                        } else {
                            currentHashId = null;
                        }
                        // The translate button is shown only on this path, which runs only for a
                        // non-empty description.
                        translatebtn.setVisibility(View.VISIBLE);

                        SpannableString spnnableString = new SpannableString(desc);

                        // Colour each hashtag up to the next space or line break
                        int index = desc.indexOf("#", 0);

                        // Example with desc "hi #a #b\nx": the first # is at 3, the next space is
                        // at 5 and the next newline at 8, so [3,5) "#a" is coloured. The search
                        // then resumes at 6: there is no later space and the newline is at 8, so
                        // [6,8) "#b" is coloured. No # follows, and the loop ends.
                        while (index != -1) {
                            try {
                                int firstIndex = desc.indexOf(" ", index + 1);
                                int secondIndex = desc.indexOf("\n", index + 1);
                                int resultIndex = -1;

                                // With both delimiters found, the nearer one ends the tag. When
                                // one is -1, max picks the other; when both are -1, the result
                                // stays -1 and is replaced by the text length below.
                                if (firstIndex != -1 && secondIndex != -1) {
                                    resultIndex = Math.min(firstIndex, secondIndex);
                                } else {
                                    resultIndex = Math.max(firstIndex, secondIndex);
                                }

                                if (resultIndex == -1) {
                                    resultIndex = desc.length();
                                }

                                mAdapter.colorSpannable(spnnableString, index, resultIndex, currentHashId);

                                // A tag that runs to the end of the text ends the loop; searching
                                // past the end is not needed.
                                if (resultIndex == desc.length()) {
                                    index = -1;
                                    continue;
                                }

                                // The search starts after resultIndex because that position holds
                                // the space or newline that ended the tag.
                                index = desc.indexOf("#", resultIndex + 1);
                            } catch (Exception e) {
                            }


                        }


                        // The coloured copy replaces the plain text, and LinkMovementMethod is
                        // what lets clickable spans in it respond to taps. Linkify then marks
                        // URLs, emails and phone numbers as links.
                        occTxt.setText(spnnableString);

                        occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        Linkify.addLinks(occTxt, Linkify.ALL);
                        // More than three laid-out lines clamps the text to four and shows the
                        // view-more link. For example, six lines show four with the link; exactly
                        // three show all three without it.
                        if (occTxt.getLineCount() > 3) {
                            occTxt.setMaxLines(4);
                            viewMore.setVisibility(View.VISIBLE);

                        }
                    }
                });
                viewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.itemClickListener.viewMoreClicked(getAdapterPosition(),
                                project);
                    }
                });
            } else {
                occTxt.setVisibility(View.GONE);
            }

            txtPlace.setVisibility(View.GONE);
            // The comment count arrives as a string: null is shown as 0, and any other value must
            // parse as a long.
            viewsCount.setText(NumberFormatUtil.formatNumber(boundProject.getViewCount()));


            likesCount.setText(NumberFormatUtil.formatNumber(boundProject.getLikeCount()));
            commentsCountTv.setText(NumberFormatUtil.formatNumber(boundProject.getCommentCount() != null ? Long.parseLong(boundProject.getCommentCount()) : 0));

            // The edit-options icons are shown only on the viewer's own post; getUserID() must be
            // non-null for this comparison.
            if (boundProject.getUserID().equals(mAdapter.prefManager.getUserid())) {
                optionsImg.setVisibility(View.VISIBLE);
                options.setVisibility(View.VISIBLE);

            } else {
                optionsImg.setVisibility(View.GONE);
                options.setVisibility(View.GONE);
            }

            // Posts from users whose type is "HR" get a "Company" tag; for any other type,
            // including null, the tag is cleared and hidden.
            if (boundProject.getTypeof_user() != null && boundProject.getTypeof_user().equals("HR")) {
                tagHRUSER.setVisibility(View.VISIBLE);
                tagHRUSER.setText("Company");
            } else {
                tagHRUSER.setText("");
                tagHRUSER.setVisibility(View.GONE);
            }

            // Reset on every bind so a recycled row cannot keep the previous item's video. When
            // the list is non-null, only its first URL is used, and the list must not be empty.
            streamURL = "";
            mediaUri = null;
            if (boundProject.getStoryVideoUrl() != null) {
                streamURL = boundProject.getStoryVideoUrl().get(0);
                mediaUri = Uri.parse(streamURL);
            }


            RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, boundProject.getAuthor(), boundProject.getProfileThumbnail());
            nameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.profileClicked(getAdapterPosition(),
                            project);
                }
            });
            profileimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.profileClicked(getAdapterPosition(),
                            project);
                }
            });

            // Flips the per-holder mute flag, applies it to the helper if one exists, and swaps
            // the icon. With no helper the flag is only stored, and play() applies it later.
            muteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isMute = !isMute;

                    setVolume();
                    if (isMute) {
                        muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),
                                R.drawable.ic_volume_off_black_24dp));
                    } else {
                        muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),
                                R.drawable.ic_volume_up_black_24dp));

                    }
                }
            });


            // Opens the full-page player with the URL bound at click time, marked as not
            // downloaded.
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

            // The like library changes the button state before this callback. The new-likes dot is
            // hidden and the adapter is told to record the like.
            likeBtn.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (newLikesDot.getVisibility() == View.VISIBLE) {
                        newLikesDot.setVisibility(View.GONE);

                    }

                    mAdapter.itemClickListener.likeClick(getAdapterPosition(), boundProject);

                }

                @Override
                public void unLiked(LikeButton likeButton) {

                }
            });


            viewsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.viewClick(getAdapterPosition(), boundProject);
                }
            });
            // Only the post's owner gets the more-options menu; for anyone else the options icon
            // is hidden again.
            if (boundProject.getUserID().equals(mAdapter.prefManager.getUserid())) {
                moreOptions.setVisibility(View.VISIBLE);

                moreOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A new popup is built on each tap, anchored to optionsImg. Delete and
                        // edit are added with their string resource ids as item ids, which is why
                        // the switch matches R.string constants. The download cases fire only if
                        // the inflated menu holds an item with that id.
                        PopupMenu popup = new PopupMenu(mAdapter.getContext(), optionsImg);
                        popup.inflate(R.menu.dailymoment_options_menu);

                        if (boundProject.getStoryType() != null && boundProject.getStoryType().equals("IMAGE")) {
                            boundProject.getStoryImageUrl().size();
                        }
                        if (boundProject.getStoryType() != null && (boundProject.getStoryType().equals("TEXT")))
                        {
                            boundProject.getUserID().equals(mAdapter.prefManager.getUserid());
                        }
                        if (boundProject.getUserID().equals(mAdapter.prefManager.getUserid())) {
                            popup.getMenu().add(0, R.string.delete, 1, mAdapter.getContext().getResources().getString(R.string.delete));
                            popup.getMenu().add(0, R.string.edit, 1, mAdapter.getContext().getResources().getString(R.string.edit));

                        }
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.delete:
                                        mAdapter.itemClickListener.deleteClick(
                                                getAdapterPosition(), boundProject);
                                        break;

                                    case R.string.edit:
                                        mAdapter.itemClickListener.momentEditClicked(getAdapterPosition(), boundProject);
                                        break;
                                    case R.string.download_imgs:
                                        mAdapter.itemClickListener.downloadClick(getAdapterPosition(), boundProject);
                                        break;

                                    case R.string.download_img:
                                        mAdapter.itemClickListener.downloadClick(getAdapterPosition(), boundProject);
                                        break;

                                    case R.string.downloadmsg:
                                        mAdapter.itemClickListener.downloadMessageClick(getAdapterPosition(), boundProject);
                                        break;

                                    default:
                                        break;
                                }
                                // Returning false reports the menu click as not consumed.
                                return false;
                            }
                        });
                        popup.show();

                    }
                });
            } else {
                optionsImg.setVisibility(View.GONE);
            }


            // Playback is paused before the share action is passed to the adapter.
            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (helper != null)
                        helper.pause();
                    long pos = 0;
                    if (playerView.getPlayer() != null)
                        pos = playerView.getPlayer().getDuration() / 1000;

                    mAdapter.itemClickListener.shareClick(getAdapterPosition(), boundProject);
                }
            });

            // The comments image, the comments icon and the count text all hide the new-comments
            // dot and forward commentsClicked; only the comments icon also pauses playback.
            commentsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (newCommentsDot.getVisibility() == View.VISIBLE) {
                        newCommentsDot.setVisibility(View.GONE);

                    }

                    mAdapter.itemClickListener.commentsClicked(getAdapterPosition(),
                            boundProject);
                }
            });

            comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newCommentsDot.getVisibility() == View.VISIBLE) {
                        newCommentsDot.setVisibility(View.GONE);

                    }

                    if (helper != null)
                        helper.pause();
                    mAdapter.itemClickListener.commentsClicked(getAdapterPosition(),
                            boundProject);
                }
            });

            commentsCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (newCommentsDot.getVisibility() == View.VISIBLE) {
                        newCommentsDot.setVisibility(View.GONE);

                    }

                    mAdapter.itemClickListener.commentsClicked(getAdapterPosition(),
                            boundProject);
                }
            });

            seeAllPostsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.seeAllPostsBtnClicked(getAdapterPosition(),
                            boundProject);
                }
            });


            // Setting any click listener makes the description clickable, so taps on the text are
            // consumed here and do not reach itemView's listener.
            occTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            connectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.sendRequest(getAdapterPosition()
                            , boundProject);
                }
            });


            // Each branch pauses, so tapping the thumbnail, the surface or the card never resumes
            // playback; playback starts again only through play().
            thumbnailImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (helper != null) {
                        if (!helper.isPlaying()) {
                            helper.pause();
                        } else {
                            helper.pause();
                        }
                        Log.e("INDEX", getAdapterPosition() + "");

                    }
                }
            });

            // Returning true on ACTION_UP consumes the event before the view's own click handling,
            // so a plain tap on the surface pauses here and does not reach the surface's click
            // listener below.
            playerView.getVideoSurfaceView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                        if (helper != null) {
                            if (helper.isPlaying()) {
                                helper.pause();
                            } else {
                                helper.pause();
                            }
                        }
                        Log.e("INDEX", getAdapterPosition() + "");

                        return true;
                    }
                    return false;
                }
            });
            playerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (helper != null) {
                        if (!helper.isPlaying()) {
                            helper.pause();
                        } else {
                            helper.pause();
                        }
                        Log.e("INDEX", getAdapterPosition() + "");

                    }
                }
            });
            // A tap elsewhere on the card logs the click and pauses the helper if one exists.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LoggerHelper.d("VIDEO_CLICKED", "CLICKED");
                    if (helper != null) {
                        if (!helper.isPlaying()) {
                            helper.pause();
                        } else {
                            helper.pause();
                        }
                        Log.e("INDEX", getAdapterPosition() + "");

                    }
                }
            });

            // Translation is handled by the adapter; the button shows only once a description has
            // been laid out.
            translatebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListener.momentsTranslateClicked(getAdapterPosition(),
                            boundProject);
                }
            });

        }
    }


    /**
     * Toro measures this view to decide how much of the player is on screen.
     */
    @Override
    public View getPlayerView() {
        return playerView;
    }

    /**
     * Without a helper, a new default PlaybackInfo is returned, so the container records a
     * start-from-default state for this row.
     */
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {

        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    /**
     * Builds the helper from the current mediaUri, so it must run after bindView for the right
     * video to load.
     */
    public void initializeHelper() {
        helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
    }

    /**
     * Reuses an existing helper or builds one from mediaUri, marks this holder as the adapter's
     * selected one, then passes the saved playbackInfo so the helper can resume from the recorded
     * state.
     */
    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {

        if (helper == null)
            helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
        mAdapter.selectedHolder = this;
        helper.initialize(container, playbackInfo);

        // The controller stays hidden until tapped, then hides again on the next touch; video is
        // zoomed to fill the frame and may be cropped.
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(true);

        playerView.setShowShuffleButton(false);
        playerView.setShowBuffering(true);
        playerView.setClickable(true);
        playerView.setLongClickable(true);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
            }
        });


        // Ties the thumbnail to player state: it hides on the first rendered frame and while
        // playing, shows again on pause, and the surface becomes visible once buffering starts.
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
                helper.play();


            }

            @Override
            public void onPaused() {
                LoggerHelper.e("VIDEO_PLAYER", "onPaused()");
                thumbnailImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                LoggerHelper.e("VIDEO_PLAYER", "onCompleted()");
            }
        });
    }

    /**
     * Frees the player and clears the field, so a later initialize builds a new helper from the
     * mediaUri bound at that time.
     */
    @Override
    public void release() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    /**
     * Playback starts only when a video URI was bound. The volume is then set from the mute flag.
     * For example, with the helper at 1.0, currentVolume becomes 1.0 and muting sets 0. On the
     * next play the helper reads 0, so currentVolume keeps 1.0 and unmuting restores it.
     */
    @Override
    public void play() {
        if (helper != null) {
            LoggerHelper.d("VIDEO_PLAYER", "PLAYING");
            if (mediaUri != null) {
                helper.play();
            }
            if (helper.getVolume() > 0) currentVolume = helper.getVolume();
            helper.setVolume(isMute ? 0 : currentVolume);

        }

    }

    /**
     * Applies the mute flag to an existing helper; with no helper, nothing changes until play()
     * runs.
     */
    public void setVolume() {
        if (helper != null) {
            if (isMute)
                helper.setVolume(0);
            else
                helper.setVolume(currentVolume);
        }
    }

    @Override
    public void pause() {
        if (helper != null)
            helper.pause();
    }

    @Override
    public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }

    /**
     * The row asks to play only when at least 80% of it is visible in its parent; for example, a
     * row 75% on screen returns false.
     */
    @Override
    public boolean wantsToPlay() {
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.8;
    }

    /**
     * Toro orders candidate players by this value, here the row's adapter position, which is -1
     * while the row is being removed.
     */
    @Override
    public int getPlayerOrder() {
        return getAdapterPosition();
    }

}
