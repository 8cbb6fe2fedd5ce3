/*
 * Binds one chat video message to a list row and plays it inline as a muted autoplay video.
 * bindChat picks the media source and stores it in mediaUri: the local attachment path, or the
 * remote file URL for received videos that are not stored locally. It also sets upload progress,
 * retry, the sender name, the time and delivery ticks. The row implements ToroPlayer, so the
 * scrolling container calls initialize, play, pause and release. The player helper is built lazily
 * from mediaUri, so bindChat must run before initialize or initializeHelper for the helper to get
 * this message's source.
 */
package com.alranix.citizenchat.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.io.File;

class ChatMessageAutoPlayVideoViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {

    /**
     * Owning adapter, which supplies the context, the preference manager and the click listeners
     * that every action here reports to.
     */
    private ChatMessagesAdapter mAdapter;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.name_tv)
    TextView name;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.video_layout)
    ConstraintLayout videoLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.thumb_img)
    ImageView thumbnailImage;
    /**
     * Player helper; null until initialize or initializeHelper runs and again after release, and
     * each player method checks for null first.
     */
    ExoPlayerViewHelper helper;
    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;
    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;
    @BindView(R.id.retry_btn)
    Button retryBtn;
    private ChatMessage mChatMessage;
    /**
     * Source handed to the helper when it is created; later changes only take effect once release
     * clears the helper and it is rebuilt.
     */
    private Uri mediaUri;
    @BindView(R.id.constraintLayout33)
    ConstraintLayout videoBorderLayout;

    private static final String LOGTAG = "ChatMessageAutoPlayVideoViewHolder";

    public ChatMessageAutoPlayVideoViewHolder(View itemView, ChatMessagesAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }


    /**
     * Stores the message for listeners that read mChatMessage later, then sets each view from its
     * type, file status and delivery report.
     */
    public void bindChat(ChatMessage chatMessage) {
        this.mChatMessage = chatMessage;

        // The video surface stays hidden until the player reports buffering in the listener added
        // by initialize.
        playerView.getVideoSurfaceView().setVisibility(View.GONE);
        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
            videoBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
        } else {
            videoBorderLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));

        }
        // Sent videos always play from the local attachment path, whatever upload state they are
        // in.
        if(chatMessage.getType()==ChatMessage.Type.VIDEO_SENT)
        {

            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {

                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                // A progress of 42 shows "42 % " and fills the bar to 42.
                percentageUploaded.setText(chatMessage.getProgress() + " % ");
                percentageLayout.setProgress(chatMessage.getProgress());
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));
            }
            else if(chatMessage.getFileStatus()==ChatMessage.FileStatus.FAILED)
            {
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));
                retryBtn.setBackgroundResource(R.drawable.retry_bg);

                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null, null, null);
                percentageUploaded.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                // A tap swaps the button for the "Uploading.." label, then passes the message, its
                // current adapter position and the REC_VIDEO type to the retry listener.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        percentageUploaded.setVisibility(View.VISIBLE);
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.REC_VIDEO);
                    }
                });
            }
        }
        else
        {
            // A status int value of 3 plays the stored local file; any other value streams the
            // remote URL and asks the adapter for a download on every bind.
            if(ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus())==3)
            {
                mediaUri = Uri.fromFile(new File(chatMessage.getAttachmentPath()));
            }
            else
            {
                mediaUri=Uri.parse(chatMessage.getFileurl());
                mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
            }
        }

        // The name view is bound as optional, so it may be null, and the sender's nickname is
        // shown only for group messages.
        if (name != null && chatMessage.getIsGroupMessage() == 1) {
            name.setVisibility(View.VISIBLE);
            name.setText(chatMessage.getNickName());
        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
        // The icon starts as a sand clock and each matching delivery report replaces it, so a READ
        // report ends on the read double tick.
        if (chatMessage.getType() == ChatMessage.Type.VIDEO_SENT) {

            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_sand_clock ));

            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick ));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator ));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator ));
            }
        }
        // A tap does nothing until a helper exists; otherwise it pauses inline playback and opens
        // the video, passing the local path with true when the file is COMEPLETED, else the remote
        // URL with false.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggerHelper.d("VIDEO_CLICKED","CLICKED");
                if(helper!=null) {
                    if (helper.isPlaying()) {
                        helper.pause();
                    }
                    if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                        mAdapter.itemClickListeners.videoClicked(mChatMessage.getAttachmentPath(),true);
                    }
                    else
                    {
                        mAdapter.itemClickListeners.videoClicked(mChatMessage.getFileurl(),false);
                    }
                }


            }
        });

        // Long presses on the player and on the thumbnail both report playerView as the pressed
        // view.
        playerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAdapter.itemClickListeners.onLongPress(playerView,chatMessage,getAdapterPosition());
                return true;
            }
        });
        thumbnailImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAdapter.itemClickListeners.onLongPress(playerView,chatMessage,getAdapterPosition());
                return true;
            }
        });

    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    @NonNull

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Before a helper exists, an empty PlaybackInfo is returned.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    /**
     * Builds the helper from the current mediaUri, replacing any existing one without releasing
     * it.
     */
    public void initializeHelper() {
        helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
    }

    /**
     * Called by the container; reuses an existing helper or creates one, then starts it from the
     * given playback info.
     */
    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {

        if (helper == null) {
            helper = new ExoPlayerViewHelper(this, mediaUri, null, MyApplication.toroConfig);
        }
        helper.initialize(container, playbackInfo);
        playerView.setControllerAutoShow(false);
        playerView.setShowShuffleButton(false);
        playerView.hideController();
        // Turning off the built-in controller keeps taps on the row's own click listener instead
        // of the player controls.
        playerView.setUseController(false);
        playerView.setShowBuffering(true);
        playerView.setClickable(true);
        playerView.setLongClickable(true);

            // Set again here, reading mChatMessage rather than the value captured in bindChat, so
            // the listener uses the message bound last.
            playerView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mAdapter.itemClickListeners.onLongPress(playerView,mChatMessage,getAdapterPosition());
                    return true;
                }
            });

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);


        helper.addPlayerEventListener(new EventListener() {
            @Override
            public void onFirstFrameRendered() {
            }


            @Override
            public void onBuffering() {
                // The first buffering event reveals the surface that bindChat hid.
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
        // Clearing the helper lets the next initialize build a fresh one from whatever mediaUri is
        // current then.
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    @Override
    public void play() {

        if (helper != null) {
            LoggerHelper.d("VIDEO_PLAYER","PLAYING");
            // Playback starts only when a source was set, but the volume is set to zero on every
            // call, so inline videos stay muted.
            if (mediaUri != null) {
                helper.play();
            }

            helper.setVolume(0);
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
        // Asks to play only when at least 90% of the row is visible in its parent.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.9;
    }

    @Override
    public int getPlayerOrder() {
        // The adapter position is the player order, so the container ranks rows by list position.
        return getAdapterPosition();
    }

}
