/*
 * Shows one community-chat video message in a RecyclerView row and lets the Toro container
 * autoplay it inline, muted. bindChat fills the row from a ChatMessage. Sent videos get upload
 * progress or a retry button plus delivery ticks. Received ones get a name-based avatar, a profile
 * link, and either a local file or a streaming URL that also asks the adapter to download. The
 * chosen media URI is stored in mediaUri and captured when the ExoPlayerViewHelper is created, so
 * binding must happen before initialize or initializeHelper; the ToroPlayer methods then drive
 * play, pause and release through that helper.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.io.File;
import java.util.Random;

class CommunityChatMessageAutoPlayVideoViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {

    private static final String LOGTAG = "ChatMessageAutoPlayVideoViewHolder";

    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.video_layout)
    ConstraintLayout videoLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.name_tv)
    TextView name;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.thumb_img)
    ImageView thumbnailImage;
    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;
    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;
    @BindView(R.id.retry_btn)
    Button retryBtn;
    @BindView(R.id.constraintLayout33)
    ConstraintLayout videoBorderLayout;
    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;


    /**
     * Null until initialize or initializeHelper builds it and null again after release; every
     * player method checks it, so a row without a helper simply does nothing.
     */
    ExoPlayerViewHelper helper;
    private ChatMessage mChatMessage;
    private CommunityChatAdapter mAdapter;
    /**
     * Written only by bindChat and read only when a helper is constructed, so a new value has no
     * effect on a helper that already exists.
     */
    private Uri mediaUri;

    public CommunityChatMessageAutoPlayVideoViewHolder(View itemView, CommunityChatAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    public void bindChat(final ChatMessage chatMessage) {
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        GradientDrawable aqiShape = new GradientDrawable();
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top-left corner is rounded, by 20 px; the shape becomes the
        // background of the sender-name strip.
        aqiShape.setCornerRadii(new float[]{20f, 20f, 0f, 0f, 0f, 0f, 0f, 0f});

        mChatMessage = chatMessage;

        // The surface is hidden on every bind and made visible again only by the onBuffering
        // callback registered in initialize.
        playerView.getVideoSurfaceView().setVisibility(View.GONE);
        receiverNameLayout.setVisibility(View.VISIBLE);

        // Only the exact string "on" selects the dark background; any other value gets the light
        // one.
        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
            videoBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
        } else {
            videoBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
        }

        if (chatMessage.getType() == ChatMessage.Type.VIDEO_SENT) {

            GlideApp.with(mAdapter.getContext())
                    .load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(ivCommunityDp);

            // For sent videos the local attachment is played in every upload state; STARTED also
            // shows the bar and label, e.g. progress 42 displays "42 % " and fills the bar to 42.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setText(chatMessage.getProgress() + " % ");
                percentageLayout.setProgress(chatMessage.getProgress());
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {

                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));

            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));
                retryBtn.setBackgroundResource(R.drawable.retry_bg);
                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null, null, null);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                // The button hides itself and shows "Uploading.." before handing off to the
                // adapter listener; the position is read at click time, so it follows the row if
                // the list has shifted since binding.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.REC_VIDEO);
                    }
                });

            }

        } else {

            // Received messages have no profile picture here, so the avatar shown is a placeholder
            // drawable generated from the sender's display name.
            GlideApp.with(mAdapter.getContext())
                    .load(" ").fitCenter()
                    .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), String.valueOf(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()))))
                    .into(ivCommunityDp);

            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen gets an id derived from the nickname and the name
                    // currently shown in receiverName, which the group-message block below sets.
                    Intent i = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                    i.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                    i.putExtra("othersUserName", receiverName.getText().toString());
                    i.putExtra("otherProfileImage", "");
                    mAdapter.getContext().startActivity(i);

                }
            });

            // Play the local copy once it is on disk, otherwise stream from the URL and start the download
            if (ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus()) == 3) {
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));
            } else {

                // While the file is not local the video streams from its URL, and the download
                // request is sent again on every bind of this row.
                mediaUri = Uri.parse(chatMessage.getFileurl());
                mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
            }
        }
        // name comes from an optional binding and can be null for layouts without name_tv.
        if (name != null && chatMessage.getIsGroupMessage() == 1) {
            receiverNameLayout.setVisibility(View.VISIBLE);
            name.setVisibility(View.GONE);
            name.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
            receiverName.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
            Log.wtf("receiverName", "" + chatMessage.getNickName());
            // The name colour is derived from the displayed text via Utils.getColorForName, and
            // the strip gets the top-left-rounded shape built at the start.
            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
            receiverNameLayout.setBackground(aqiShape);
        }
        receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
        receiverNameLayout.setBackground(aqiShape);

        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

        // Delivery ticks start as a single tick; SENT or DELIVERIED switches to the double tick
        // and READ to the read indicator, while any other report keeps the single tick.
        if (chatMessage.getType() == ChatMessage.Type.VIDEO_SENT) {

            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));
            }
        }
        itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoggerHelper.d("VIDEO_CLICKED", "CLICKED");
                        // Taps do nothing until a helper exists; inline playback is paused first,
                        // then a completed file is opened by its local path with true, any other
                        // state by its remote URL with false.
                        if (helper != null) {
                            if (helper.isPlaying()) {
                                helper.pause();
                            }
                            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                                mAdapter.itemClickListeners.videoClicked(mChatMessage.getAttachmentPath(), true);
                            } else {
                                mAdapter.itemClickListeners.videoClicked(mChatMessage.getFileurl(), false);
                            }
                        }

                    }
                }
        );

        // Both long-press listeners pass playerView as the anchor and return true, consuming the
        // event so no click follows.
        playerView.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAdapter.itemClickListeners.onLongPress(playerView, chatMessage, getAdapterPosition());
                        return true;
                    }
                }
        );

        thumbnailImage.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAdapter.itemClickListeners.onLongPress(playerView, chatMessage, getAdapterPosition());
                        return true;
                    }
                }
        );
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Without a helper the container receives a fresh PlaybackInfo, i.e. default start values.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    /**
     * Builds the helper from the current mediaUri without initializing it; a later initialize
     * reuses this instance.
     */
    public void initializeHelper() {
        helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);

    }

    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        // An existing helper is reused with the URI it captured, so only after release nulls it
        // does a newly bound mediaUri take effect.
        if (helper == null) {
            helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
        }
        helper.initialize(container, playbackInfo);
        // The player shows no controls, only the buffering indicator, and RESIZE_MODE_ZOOM fills
        // the frame by cropping the video instead of letterboxing it.
        playerView.setControllerAutoShow(false);

        playerView.setShowShuffleButton(false);
        playerView.hideController();
        playerView.setUseController(false);
        playerView.setShowBuffering(true);
        playerView.setClickable(true);
        playerView.setLongClickable(true);
        // Re-registers the long press using the mChatMessage field, replacing the listener set in
        // bindChat.
        playerView.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAdapter.itemClickListeners.onLongPress(playerView, mChatMessage, getAdapterPosition());
                        return true;
                    }
                }
        );
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        helper.addPlayerEventListener(new EventListener() {
            @Override
            public void onFirstFrameRendered() {

            }

            @Override
            public void onBuffering() {
                // Undoes the GONE applied in bindChat, so the surface appears once the player
                // starts loading.
                playerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
                LoggerHelper.e("VIDEO_PLAYER", "onBuffering()");
            }

            @Override
            public void onPlaying() {

                LoggerHelper.e("VIDEO_PLAYER", "onPlaying()");
            }

            @Override
            public void onPaused() {

                LoggerHelper.e("VIDEO_PLAYER", "onPaused()");

            }

            @Override
            public void onCompleted() {

                LoggerHelper.e("VIDEO_PLAYER", "onCompleted()");
            }
        });
    }

    @Override
    public void release() {
        // After release the helper is null, so isPlaying returns false and the next initialize
        // builds a new helper from the current mediaUri.
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }

    @Override
    public void play() {
        if (helper != null) {
            LoggerHelper.d("VIDEO_PLAYER", "PLAYING");
            // Playback starts only when a URI was bound, but the volume is set to zero in either
            // case.
            if (mediaUri != null)
                helper.play();
            // Autoplay is always muted
            helper.setVolume(0f);
        }
    }

    @Override
    public void pause() {
        if (helper != null) helper.pause();
    }

    @Override
    public boolean wantsToPlay() {
        // The player qualifies only when at least 90% of it is visible, e.g. 360 of 400 px gives
        // 0.9 and qualifies, 350 of 400 gives 0.875 and does not.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.9;
    }

    @Override
    public int getPlayerOrder() {
        // Ordering follows the adapter position, which is RecyclerView.NO_POSITION (-1) while the
        // position is not known.
        return getAdapterPosition();
    }
}
