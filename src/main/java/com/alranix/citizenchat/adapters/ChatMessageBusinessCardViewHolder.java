/*
 * Renders one business-card chat message as a RecyclerView row, with separate paths for cards this
 * user sent and cards received from others. bindChat reads a ChatMessage and sets the card
 * background from the adapter's dark-mode preference. It loads the card image through
 * ImageViewUtil and shows or hides the progress bar, percentage text, retry button and download
 * button according to the message's file status. Taps are passed on with the message and the
 * current adapter position to the adapter's itemClickListeners, which start uploads, downloads and
 * navigation outside this holder. The constructor must bind the views before bindChat touches any
 * field.
 */
package com.alranix.citizenchat.adapters;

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
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.ImageViewUtil;
import com.alranix.citizenchat.utils.Utilities;

class ChatMessageBusinessCardViewHolder extends RecyclerView.ViewHolder {
    private static final String LOGTAG = "ChatMessageViewHolder";
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.name_tv)
    TextView name;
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
    /**
     * Owning adapter: supplies the context, the preference manager, the shared requestOptions and
     * the click listeners used in every bind.
     */
    private ChatMessagesAdapter mAdapter;

    @BindView(R.id.businesscard_layout)
    ConstraintLayout businessCardLayout;

    /**
     * ButterKnife.bind fills the annotated view fields from the row view; bindChat dereferences
     * them, so this must run first.
     */
    public ChatMessageBusinessCardViewHolder(View view, ChatMessagesAdapter mAdapter) {
        super(view);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);

    }

    private ChatMessage mChatMessage;

    /**
     * Called for each message the row shows, so the views are reused across messages; each branch
     * sets the visibility and listeners that its file status needs.
     */
    public void bindChat(final ChatMessage chatMessage) {
        // Only group messages show the sender's nickname; the null check covers a row layout
        // without name_tv, because views are looked up optionally.
        if (name != null && chatMessage.getIsGroupMessage() == 1) {
            name.setVisibility(View.VISIBLE);
            name.setText(chatMessage.getNickName());
        }
        if (chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT) {
            // Dark mode is stored as a string; only exactly "on" picks the dark drawable, and any
            // other value, including "off", gets the light one.
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_sent_bg_dark));
            } else {
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_sent_bg));

            }
            // A sent card's image is already local, so it loads from the attachment path with no
            // thumbnail URL and false as the last flag, unlike a received card that is still
            // waiting to download.
            ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, null, chatMessage.getAttachmentPath(), ChatMessagesAdapter.requestOptions, false);
            // Upload in progress: a progress of 42 shows "42 % " and fills the bar to 42.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setText(chatMessage.getProgress() + " % ");
                percentageLayout.setProgress(chatMessage.getProgress());
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                // Upload finished: the retry button and the progress views are hidden.
                retryBtn.setVisibility(View.GONE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                // Upload failed: the progress is hidden and the retry button is shown with its
                // background and leading icon.
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setBackgroundResource(R.drawable.retry_bg);
                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null, null, null);
                percentageUploaded.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                // Retry switches the row to an "Uploading.." text at once; the listener restarts
                // the upload, tagged as a business card, and later status changes arrive through a
                // fresh bind.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.BUSINESS_CARD);
                    }
                });
            }
            // Sent cards can be opened and long-pressed whatever their upload status.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListeners.imageClicked(chatMessage);
                }
            });
            // Returning false reports the long click as not consumed.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                    return false;
                }
            });
        } else {
            // Received card: the background follows the same "on" rule, with the received
            // drawables.
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_received_bg_dark));
            } else {
                businessCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.business_card_received_bg));

            }
            // The download icon is set on every bind so a reused row always shows it at the start
            // of the button.
            downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_arrow), null, null, null);

            // Download finished: the download controls are hidden, the local file is shown, and
            // tap and long-press are enabled.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                if (downloadBtn != null) {
                    downloadBtn.setVisibility(View.GONE);
                }
                if (downloadLoader != null) {
                    downloadLoader.setVisibility(View.GONE);
                }
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, null, chatMessage.getAttachmentPath(), ChatMessagesAdapter.requestOptions, false);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.itemClickListeners.imageClicked(chatMessage);
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                        return false;
                    }
                });
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED || chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                // Not downloaded yet, or the last try failed: the remote thumbnail is loaded with
                // the last flag true, and the download button is offered again.
                ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, chatMessage.getThumbnailUrl(), chatMessage.getAttachmentPath(), ChatMessagesAdapter.requestOptions, true);

                downloadBtn.setVisibility(View.VISIBLE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                // The file size is kept as a decimal string; "2048" is parsed to 2048 and
                // formatted by ChatMessagesAdapter.getFileSize for the button label.
                if (chatMessage.getFilesize() != null) {
                    downloadBtn.setText(ChatMessagesAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));
                }

                // The image tap is cleared so a card that has not been downloaded cannot be
                // opened, even if this reused row had a listener before.
                imageView.setOnClickListener(null);
                // The download tap swaps the button for a progress bar reset to 0, then hands the
                // message and position to the listener, which does the transfer.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadBtn.setVisibility(View.GONE);
                        downloadLoader.setVisibility(View.GONE);
                        if (percentageLayout != null) {
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageUploaded.setVisibility(View.VISIBLE);
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageLayout.setProgress(0);
                        }
                        mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
                    }
                });
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                // Download in progress: the image is not tappable and the bar mirrors the stored
                // progress, as in the upload case.
                imageView.setOnClickListener(null);
                downloadBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageUploaded.setVisibility(View.VISIBLE);
                    percentageUploaded.setText(chatMessage.getProgress() + " % ");
                    percentageLayout.setProgress(chatMessage.getProgress());
                }
            }
        }
        // The time and the business link are set for both directions.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
        businessUrl.setText(chatMessage.getBusinessUrl());
        businessUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListeners.onBusinessCardLinkClicked(chatMessage.getBusinessUrl());
            }
        });
        // Only sent cards show a delivery status: the sand clock is the default and each matching
        // report replaces it, so READ ends on the read double tick.
        if (chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT) {
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_sand_clock));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));

            }
        }
    }

}
