/*
 * Binds a chat message that carries a business card into one RecyclerView row, with one layout
 * style for cards the user sent and another for cards received. bindChat reads the message's group
 * flag, type, file-transfer status, progress and delivery report. It switches the progress, retry
 * and download controls on or off and loads the card image through ImageViewUtil. Every user
 * action is passed to the adapter's itemClickListeners, usually with getAdapterPosition(), so the
 * adapter does the uploading, downloading and navigation while this holder only shows the state.
 * Some views are bound as optional and may be null, which is why parts of the code check them
 * first.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.ImageViewUtil;
import com.alranix.citizenchat.utils.Utilities;

import java.util.Random;

/**
 * A RecyclerView row holder for business-card messages. Its view fields are filled by ButterKnife
 * in the constructor, and bindChat must be called again each time the row is recycled for a
 * different message.
 */
class CommunityChatMessageBusinessCardViewHolder extends RecyclerView.ViewHolder {
    private static final String LOGTAG = "ChatMessageViewHolder";
    @BindView(R.id.name_tv)
    TextView name;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.media_image)
    ImageView imageView;
    @BindView(R.id.download_btn)
    Button downloadBtn;
    @BindView(R.id.download_loader)
    ProgressBar downloadLoader;
    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;
    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;
    @BindView(R.id.retry_btn)
    Button retryBtn;
    @BindView(R.id.business_url_tv)
    TextView businessUrl;
    @BindView(R.id.businesscard_layout)
    ConstraintLayout businessCardLayout;
    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    private ChatMessage mChatMessage;
    /**
     * Supplies the context, the preferences (dark mode), the sender-name formatting and the click
     * listeners that every bind uses.
     */
    private  CommunityChatAdapter mAdapter;

    public CommunityChatMessageBusinessCardViewHolder(View view,  CommunityChatAdapter adapter) {
        super(view);
        this.mAdapter=adapter;
        ButterKnife.bind(this, view);
    }

    /**
     * Picks the sent or received path from chatMessage.getType(), then fills the parts both paths
     * share: the time, the business link and, for sent cards only, the delivery icon. A status
     * that matches none of the branches leaves those controls exactly as the last bind left them.
     */
    public void bindChat(final ChatMessage chatMessage) {
        Random rnd = new Random();
        int randomColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        GradientDrawable gd;
        gd = new GradientDrawable();
        // Only the top-left corner is rounded
        gd.setCornerRadii(new float[] {20,20,0,0,0,0,0,0});
        // name is optional, so the group header is handled only when it is present. For a group
        // message (flag 1) the name strip is shown and name is hidden. Both views get the same
        // formatted sender name.
        if(name!=null) {
            if (chatMessage.getIsGroupMessage() == 1) {
                receiverNameLayout.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                name.setText(mAdapter.updateSenderName(chatMessage.getNickName()));
                receiverName.setText(mAdapter.updateSenderName(chatMessage.getNickName()));
            }
        }
        if(chatMessage.getType()==ChatMessage.Type.BUSINESS_CARD_SENT){
            // Only the exact string "on" selects the dark backgrounds. Any other value selects the
            // light ones.
            if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")){
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_sent_bg_dark));
            }
            else{
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_sent_bg));
            }
            // A sent card shows its local attachment, with no thumbnail URL and the final flag
            // false.
            ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView,
                    null, chatMessage.getAttachmentPath(),CommunityChatAdapter.requestOptions,false);
            // The upload is in progress, so the same number drives both the label and the bar. A
            // progress of 42 shows "42 % " and sets the bar to 42.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setText(chatMessage.getProgress() + " % ");
                percentageLayout.setProgress(chatMessage.getProgress());
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                retryBtn.setVisibility(View.GONE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setBackgroundResource(R.drawable.retry_bg);
                Drawable imgRetry = AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry);
                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(imgRetry, null, null, null);
                percentageUploaded.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.BUSINESS_CARD);
                    }
                });
            }

            // A sent card's image can be opened and long-pressed whatever its upload status.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.imageClicked(chatMessage);
                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                    // Returning true consumes the long press, so the image click
                    // listener does not fire when the finger lifts.
                    return true;
                }
            });

        }else{
            // Both theme branches colour the receiver name from the text already in receiverName,
            // which the group block above has just set for group messages.
            if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")){
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_received_bg_dark));
                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(gd);
            }
            else{
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_received_bg));
                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(gd);
            }
            Drawable imgDownloadArrow = AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_arrow);
            downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(imgDownloadArrow, null, null, null);
            // The file is downloaded, so the download controls are hidden and the local image is
            // shown, with open and long-press enabled.
            if(chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED){
                if(downloadBtn!=null) {
                    downloadBtn.setVisibility(View.GONE);
                }
                if(downloadLoader!=null) {
                    downloadLoader.setVisibility(View.GONE);
                }
                if (percentageLayout!= null){
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(),imageView,
                        null, chatMessage.getAttachmentPath(),CommunityChatAdapter.requestOptions,false);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.itemClickListeners.imageClicked(chatMessage);
                    }
                });

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                        return true;
                    }
                });
            }
            else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED ||
                    chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                // Not downloaded or download failed: show the remote thumbnail (final flag true)
                // and a download button. Progress views are hidden until the user taps download.
                ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(),imageView,
                        chatMessage.getThumbnailUrl(), chatMessage.getAttachmentPath(),CommunityChatAdapter.requestOptions,true);
                downloadBtn.setVisibility(View.VISIBLE);
                if (percentageLayout!= null){
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                // The size is stored as a string. A value that is not a number makes
                // Long.parseLong throw NumberFormatException.
                if(chatMessage.getFilesize()!=null){
                    downloadBtn.setText(CommunityChatAdapter.getFileSize(Long.parseLong((chatMessage.getFilesize()))));
                }
                // Removes the image click listener so that tapping a preview that has not been
                // downloaded opens nothing.
                imageView.setOnClickListener(null);
                // Switches the row to a zeroed progress bar right away, then asks the listener to
                // download at the current adapter position. Later progress arrives through
                // rebinds.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadBtn.setVisibility(View.GONE);
                        downloadLoader.setVisibility(View.GONE);
                        if (percentageLayout!= null){
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageUploaded.setVisibility(View.VISIBLE);
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageLayout.setProgress(0);
                        }


                        mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
                    }
                });
            }else if(chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED){
                // Download in progress: the image cannot be opened and progress is shown the same
                // way as a sent upload.
                imageView.setOnClickListener(null);
                downloadBtn.setVisibility(View.GONE);
                if(percentageLayout!=null) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageUploaded.setVisibility(View.VISIBLE);
                    percentageUploaded.setText(chatMessage.getProgress() + " % ");
                    percentageLayout.setProgress(chatMessage.getProgress());
                }

            }


        }

        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
        businessUrl.setText(chatMessage.getBusinessUrl());
        // The link tap passes the URL to the listener rather than opening it here.
        businessUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mAdapter.itemClickListeners.onBusinessCardLinkClicked(chatMessage.getBusinessUrl());

            }
        });

        // Only sent cards show a delivery icon. It starts as a single tick and is replaced if the
        // report is DELIVERIED or READ. Received rows leave statusTv untouched.
        if(chatMessage.getType()==ChatMessage.Type.BUSINESS_CARD_SENT){
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),R.drawable.ic_tick));
            if ((chatMessage.getDeliveryReport()).equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            }
            if ((chatMessage.getDeliveryReport()).equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if ((chatMessage.getDeliveryReport()).equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));
            }
        }

    }

}
