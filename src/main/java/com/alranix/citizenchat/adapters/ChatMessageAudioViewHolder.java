/*
 * Renders one audio chat message in a RecyclerView row and drives its playback through state kept
 * on the owning ChatMessagesAdapter. bindChat picks the bubble background, the upload or download
 * controls and the delivery icon from the message's type, its file status and the dark-mode
 * preference, then wires the click handlers. Play and pause clicks share the adapter's
 * mediaPlayer, currentPlayingPosition and playingHolder, so one row at a time is treated as
 * playing. Starting another row resets the previous holder and releases the old player first.
 * Retry, download and long-press events go to the adapter's itemClickListeners.
 */
package com.alranix.citizenchat.adapters;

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
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Views are bound by ButterKnife in the constructor. A holder is reused for different messages, so
 * bindChat sets its icons and visibilities again on each bind.
 */
class ChatMessageAudioViewHolder extends RecyclerView.ViewHolder {


    /**
     * Owning adapter. It supplies the context, preferences, click listeners and the shared
     * playback state that this holder reads and writes.
     */
    private final ChatMessagesAdapter mAdapter;
    /**
     * Message from the latest bindChat. The play handler reads its attachment path and url through
     * this field.
     */
    private ChatMessage mChatMessage;

    @BindView(R.id.audio_layout)
    ConstraintLayout audioLayout;
    @BindView(R.id.contact_card_layout)
    ConstraintLayout audioBgLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.media_control)
    ImageView controlBtn;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.download_btn)
    ImageButton downloadBtn;
    @BindView(R.id.microphone_btn)
    ImageView microphoneBtn;
    @BindView(R.id.current_duration_tv)
    TextView currentDuration;
    @BindView(R.id.total_duration)
    TextView totalDuration;
    @BindView(R.id.duration_divider)
    TextView durationDividerTv;
    @BindView(R.id.retry_btn)
    ImageView retryBtn;

    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;



    boolean isNotFirst=false;

    public ChatMessageAudioViewHolder(View itemView, ChatMessagesAdapter adapter) {
        super(itemView);
        this.mAdapter=adapter;
        // Binding goes through ChatMessageAudioViewHolder_ViewBinding. Its optional lookups leave
        // a field null when the layout lacks that view, which is why nameTv, downloadBtn,
        // percentageLayout and retryBtn are null-checked below.
        ButterKnife.bind(this,itemView);
    }

    /**
     * Applies the message's state to the row's views and sets the click handlers. Every handler
     * captures this message and this holder.
     */
    public void bindChat(ChatMessage chatMessage) {
        this.mChatMessage=chatMessage;
        if (nameTv!=null) {
            if (chatMessage.getIsGroupMessage() == 1) {
                nameTv.setVisibility(View.VISIBLE);
                nameTv.setText(chatMessage.getNickName());
            }
        }
        if(chatMessage.getType() == ChatMessage.Type.AUDIO_SENT ||
                chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT) {
            controlBtn.setVisibility(View.VISIBLE);
            // Dark mode counts as on only when the preference string equals "on". In that case the
            // time text is also turned white.
            if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_message_bg_dark));
                timeTv.setTextColor(mAdapter.getContext().getResources().getColor(R.color.white));
            }
            else
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_message_bg));
            // For an outgoing file, STARTED shows the ring with the upload progress, COMEPLETED
            // shows the microphone and hides the ring, and FAILED offers the retry button.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                microphoneBtn.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.VISIBLE);
                this.retryBtn.setVisibility(View.GONE);
                percentageLayout.setProgress(chatMessage.getProgress());
            }
            else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                this.retryBtn.setVisibility(View.GONE);
                microphoneBtn.setVisibility(View.VISIBLE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageLayout.setVisibility(View.GONE);
            }
            else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                this.retryBtn.setVisibility(View.VISIBLE);
                percentageLayout.setVisibility(View.GONE);
                microphoneBtn.setVisibility(View.GONE);
                // Retry hides both buttons before it hands the message to the listener with the
                // REC_AUDIO file type. getAdapterPosition is read at click time, so it reflects
                // moves made since the bind.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryBtn.setVisibility(View.GONE);
                        microphoneBtn.setVisibility(View.GONE);
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.REC_AUDIO);
                    }
                });
            }
        }
        else {
            if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_msg_received_bg_dark));
                timeTv.setTextColor(mAdapter.getContext().getResources().getColor(R.color.white));
            }
            else
                audioBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.audio_msg_received_bg));
            // For an incoming file, completed audio becomes playable, a not-started or failed file
            // shows the download button, and a transfer in progress shows the ring with its
            // progress.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                if (downloadBtn != null) {
                    downloadBtn.setVisibility(View.GONE);
                    controlBtn.setVisibility(View.VISIBLE);
                    microphoneBtn.setVisibility(View.VISIBLE);
                    controlBtn.setEnabled(true);
                }
                if (percentageLayout != null)
                    percentageLayout.setVisibility(View.GONE);
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED || chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                downloadBtn.setVisibility(View.VISIBLE);
                controlBtn.setVisibility(View.GONE);
                if (percentageLayout != null)
                    percentageLayout.setVisibility(View.GONE);
                // Clicking download swaps the button for the progress ring at once, then passes
                // the message and its current position to the listener.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadBtn.setVisibility(View.GONE);
                        if (percentageLayout != null)
                            percentageLayout.setVisibility(View.VISIBLE);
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
        // Icons are reset on every bind so a recycled holder does not keep a pause icon left over
        // from another message.
        if (retryBtn != null)
            retryBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_uploading_file));
        microphoneBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_microphone_outline));
        controlBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_music_player_play));
        if(chatMessage.getType() == ChatMessage.Type.AUDIO_SENT ||
                chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT) {
            // Sent messages start with the pending clock icon. It is replaced when the delivery
            // report equals SENT, DELIVERIED or READ.
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_sand_clock));
            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT))
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));
            }
        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
        // When this row sits at the adapter's current playing position, a rebound holder registers
        // itself again as the playing holder. updatePlayingView runs only while the player is
        // actually playing.
        if(getAdapterPosition()==mAdapter.currentPlayingPosition){
            setPlayingHolder();
            if(mAdapter.mediaPlayer==null)
                return;
            if(mAdapter.mediaPlayer.isPlaying()){
                mAdapter.updatePlayingView();
            }
        }
        // Tapping the row that is already current toggles pause and start along with the matching
        // icon. Tapping any other row switches playback to this one.
        controlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getAdapterPosition()==mAdapter.currentPlayingPosition){
                    if(mAdapter.mediaPlayer==null)
                        return;
                    if(mAdapter.mediaPlayer.isPlaying()){
                        mAdapter.mediaPlayer.pause();
                        controlBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_music_player_play));
                    }else{
                        mAdapter.mediaPlayer.start();
                        controlBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_pause_button));
                    }
                }
                else{
                    // The previous holder is reset through updateNonPlayingView and the old player
                    // is released before setPlayingHolder runs. This order makes the reset reach
                    // the earlier row rather than this one.
                    mAdapter.currentPlayingPosition=getAdapterPosition();
                    if(mAdapter.mediaPlayer!=null) {
                        if(mAdapter.playingHolder!=null)
                            mAdapter.updateNonPlayingView(mAdapter.playingHolder);
                        mAdapter.mediaPlayer.release();
                    }
                    setPlayingHolder();
                    // a completed file is played from its local path, anything else is streamed from its url
                    if(ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus())==3) {
                        // Both the local path and the url are logged at error level before a
                        // completed file is played from its path.
                        LoggerHelper.e("AUDIO_PATH", mChatMessage.getAttachmentPath());
                        LoggerHelper.e("AUDIO_URL", mChatMessage.getFileurl());
                        mAdapter.startMediaPlayer(mChatMessage.getAttachmentPath());
                    }
                    else {
                        LoggerHelper.e("AUDIO_URL", mChatMessage.getFileurl());
                        mAdapter.startMediaPlayer(mChatMessage.getFileurl());
                    }
                }
            }
        });

        // A long press passes the row view, the message and its current position to the adapter's
        // listener. Returning false leaves the event unconsumed.
        audioLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mAdapter.itemClickListeners.onLongPress(itemView,chatMessage,getAdapterPosition());

                return false;
            }
        });

    }

    /**
     * Makes this holder the one the adapter updates, and later resets when another row starts
     * playing.
     */
    public void setPlayingHolder() {
        mAdapter.playingHolder=this;
    }
}
