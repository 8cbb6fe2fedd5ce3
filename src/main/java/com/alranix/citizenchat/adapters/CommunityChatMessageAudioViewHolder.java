/*
 * Binds one community chat audio message into its list row and wires its playback and transfer
 * controls. The message type picks sent or received styling: background by dark-mode preference,
 * avatar, and sender-name header. The file status decides whether the progress ring, retry button
 * or download button shows, and sent messages also get a delivery tick. Playback state lives on
 * CommunityChatAdapter (currentPlayingPosition, mediaPlayer, playingHolder), and this holder makes
 * itself playingHolder through setPlayingHolder. Starting a new row resets the previous holder's
 * view and releases the old player before startMediaPlayer is called. Retry, download and
 * long-press actions go to the adapter's itemClickListeners with the current adapter position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.Random;

/**
 * Rows are recycled, so every bind must reset the icons, visibilities and listeners that an
 * earlier message may have left on the same views.
 */
class CommunityChatMessageAudioViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.contact_card_layout)
    ConstraintLayout audioBgLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.media_control)
    ImageView controlBtn;
    @BindView(R.id.download_btn)
    ImageButton downloadBtn;
    @BindView(R.id.audio_layout)
    ConstraintLayout audioLayout;
    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;
    @BindView(R.id.microphone_btn)
    ImageView microphoneBtn;
    @BindView(R.id.current_duration_tv)
    TextView currentDuration;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.total_duration)
    TextView totalDuration;
    @BindView(R.id.duration_divider)
    TextView durationDividerTv;
    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;
    @BindView(R.id.retry_btn)
    ImageView retryBtn;

    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;

    boolean isNotFirst = false;
    /**
     * Adapter that supplies the context, preferences and shared media player, and receives click
     * callbacks.
     */
    private CommunityChatAdapter mAdapter;
    /**
     * Set on each bind; the play click reads the attachment path and URL from this field, not from
     * the captured parameter.
     */
    private ChatMessage mChatMessage;

    public CommunityChatMessageAudioViewHolder(View v, CommunityChatAdapter adapter) {
        super(v);
        mAdapter = adapter;
        ButterKnife.bind(this, v);
    }

    /**
     * Must run on every bind. The order matters: the name text is set before the received branch
     * reads nameTv for the avatar placeholder and profile extras.
     */
    public void bindChat(ChatMessage chatMessage) {

        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        // Corner radii come in x,y pairs starting top-left, so {20,20,0,...} rounds only the
        // top-left corner of the sender-name header background.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 0, 0});

        receiverNameLayout.setVisibility(View.VISIBLE);

        mChatMessage = chatMessage;

        // Group messages hide nameTv but still fill its text, because the received branch later
        // reads nameTv for the initials placeholder and the profile intent.
        if (nameTv != null && chatMessage.getIsGroupMessage() == 1) {
            receiverNameLayout.setVisibility(View.VISIBLE);
            nameTv.setVisibility(View.GONE);
            nameTv.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
            receiverName.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
        }

        if (chatMessage.getType() == ChatMessage.Type.AUDIO_SENT || chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT) {
            controlBtn.setVisibility(View.VISIBLE);

            // Sent rows show the current user's own stored profile picture, with the avatar
            // drawable as placeholder.
            GlideApp.with(mAdapter.getContext()).load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter().placeholder(R.drawable.avatar).into(ivCommunityDp);

            // Dark mode is on only when the preference string equals "on" exactly; any other value
            // uses the light backgrounds.
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_message_bg_dark));
                timeTv.setTextColor(mAdapter.getContext().getResources().getColor(R.color.white));
            } else {
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_message_bg));
            }
            // Upload in progress shows the ring with the message's stored progress; the statuses
            // not listed here leave these three views as the previous bind left them.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                microphoneBtn.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageLayout.setProgress(chatMessage.getProgress());
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                retryBtn.setVisibility(View.GONE);
                microphoneBtn.setVisibility(View.VISIBLE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageLayout.setVisibility(View.GONE);
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                retryBtn.setVisibility(View.VISIBLE);
                percentageLayout.setVisibility(View.GONE);
                microphoneBtn.setVisibility(View.GONE);
                // The retry click hides retry and microphone straight away, then forwards the
                // message with REC_AUDIO as the file type and the position at click time.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryBtn.setVisibility(View.GONE);
                        microphoneBtn.setVisibility(View.GONE);
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.REC_AUDIO);
                    }
                });
            }
        } else {
            // Loading a blank string leaves Glide showing the placeholder, which is an initials
            // drawable built from nameTv's current text.
            GlideApp.with(mAdapter.getContext()).load(" ").fitCenter()
                    .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), this.nameTv.getText().toString())).into(ivCommunityDp);
            // Opens the sender's profile, with the id derived from the nickname by the adapter,
            // the name taken from nameTv, and an empty image extra.
            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent chatIntent = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                    chatIntent.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                    chatIntent.putExtra("othersUserName", nameTv.getText().toString());
                    chatIntent.putExtra("otherProfileImage", "");
                    mAdapter.getContext().startActivity(chatIntent);
                }
            });
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_msg_received_bg_dark));
                timeTv.setTextColor(mAdapter.getContext().getResources().getColor(R.color.white));
                // The header text colour is derived from the name text, so the same sender gets
                // the same colour across rows.
                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(gd);
            } else {
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_msg_received_bg));
                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(gd);
            }
            // These views are optional bindings, so each group is null-checked before use.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                if (downloadBtn != null) {
                    downloadBtn.setVisibility(View.GONE);
                    controlBtn.setVisibility(View.VISIBLE);
                    microphoneBtn.setVisibility(View.VISIBLE);
                    controlBtn.setEnabled(true);
                }

                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                }
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED || chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                downloadBtn.setVisibility(View.VISIBLE);
                controlBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                }
                // The click hides the button and shows the ring before forwarding, so the row
                // shows progress while the adapter's listener starts the download.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadBtn.setVisibility(View.GONE);

                        if (percentageLayout != null) {
                            percentageLayout.setVisibility(View.VISIBLE);
                        }
                        mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
                    }
                });
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                controlBtn.setVisibility(View.GONE);
                downloadBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageLayout.setProgress(chatMessage.getProgress());
                }
            }
        }

        if (retryBtn != null) {
            // Reset on every bind because a recycled row may hold another icon.
            retryBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_uploading_file));
        }

        // Both icons go back to their defaults on every bind; if this row's audio is playing,
        // updatePlayingView below can update the control again.
        microphoneBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_microphone_outline));
        controlBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_music_player_play));
        // Starts at a single tick, and each matching report overwrites it; READ is checked last,
        // so a READ message ends with the read double tick.
        if (chatMessage.getType() == ChatMessage.Type.AUDIO_SENT || chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT) {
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


        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

        // Recycling can hand the playing position to a new holder object, so it takes
        // playingHolder again. When there is no player, it returns before the click listeners
        // below are attached.
        if (getAdapterPosition() == mAdapter.currentPlayingPosition) {
            setPlayingHolder();

            if (mAdapter.mediaPlayer == null) {

                return;
            }
            if (mAdapter.mediaPlayer.isPlaying()) {

                mAdapter.updatePlayingView();
            }
        }

        controlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already current toggles pause and start on the shared
                // player and switches the icon to match.
                if (getAdapterPosition() == mAdapter.currentPlayingPosition) {

                    if (mAdapter.mediaPlayer == null) {

                        return;
                    }
                    if (mAdapter.mediaPlayer.isPlaying()) {
                        mAdapter.mediaPlayer.pause();
                        controlBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_music_player_play));
                    } else {
                        mAdapter.mediaPlayer.start();
                        controlBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_pause_button));
                    }

                } else {

                    // The position is claimed first. The old holder's view is reset before the old
                    // player is released, and this holder becomes playingHolder before
                    // startMediaPlayer runs.
                    mAdapter.currentPlayingPosition = getAdapterPosition();
                    if (mAdapter.mediaPlayer != null) {
                        if (mAdapter.playingHolder != null) {

                            mAdapter.updateNonPlayingView(mAdapter.playingHolder);
                        }
                        mAdapter.mediaPlayer.release();
                    }
                    setPlayingHolder();
                    // A status that maps to 3 plays the local attachment path; every other status
                    // plays the remote file URL.
                    if (ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus()) == 3) {
                        LoggerHelper.e("AUDIO_PATH", mChatMessage.getAttachmentPath());
                        LoggerHelper.e("AUDIO_URL", mChatMessage.getFileurl());
                        mAdapter.startMediaPlayer(mChatMessage.getAttachmentPath());
                    } else {
                        LoggerHelper.e("AUDIO_URL", mChatMessage.getFileurl());
                        mAdapter.startMediaPlayer(mChatMessage.getFileurl());
                    }
                }
            }
        });
        audioLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                // Returning false leaves the long-press unconsumed, so other handlers on the view
                // still receive it.
                return false;
            }
        });

    }


    /**
     * The adapter keeps this reference so it can reset this row's view with updateNonPlayingView
     * when another row starts playing.
     */
    public void setPlayingHolder() {
        mAdapter.playingHolder = this;
    }

}
