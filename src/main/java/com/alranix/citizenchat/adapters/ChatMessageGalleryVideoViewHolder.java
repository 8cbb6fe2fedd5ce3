/*
 * Binds one video message row of a chat list, sent or received, into views that ButterKnife fills
 * in the constructor. bindChat reads the message's type and file status and shows the matching
 * state: a progress bar and percentage text while the file moves, a retry button after a failed
 * upload, a download button with the file size before a received video is fetched, or a play
 * button with a Glide thumbnail once the file is local. Taps and long presses go to the adapter's
 * itemClickListeners. The boolean passed to videoClicked is true for sent videos and false for
 * received ones.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.Utilities;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds its creating ChatMessagesAdapter for the context, the preference manager, the shared Glide
 * requestOptions and the click listeners.
 */
class ChatMessageGalleryVideoViewHolder extends RecyclerView.ViewHolder {

    private ChatMessagesAdapter mAdapter;


    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.status_tv)
    ImageView statusTv;

    @BindView(R.id.media_image)
    RoundedImageView imageView;

    @BindView(R.id.play_video_btn)
    ImageButton playBtn;

    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;

    @BindView(R.id.download_btn)
    Button downloadBtn;

    @BindView(R.id.name_tv)
    TextView name;

    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;

    @BindView(R.id.reply_message_tv)
    TextView replyMessageBody;

    @BindView(R.id.reply_sender_name_tv)
    TextView replyMessageSender;

    @BindView(R.id.reply_imageview)
    ImageView replyMessageImage;

    @BindView(R.id.progress_layout_guideline)
    Guideline progressGuideline;

    @BindView(R.id.page_count_tv)
    TextView pageCount;

    @BindView(R.id.file_name)
    TextView fileName;


    @BindView(R.id.retry_btn)
    Button retryBtn;

    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;

    private ChatMessage mChatMessage;
    private static final String LOGTAG = "ChatMessageViewHolder";




    public ChatMessageGalleryVideoViewHolder(View view, ChatMessagesAdapter mAdapter) {
        super(view);


        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);
    }

    public void bindChat(final ChatMessage chatMessage) {
        // The nickname is shown only when the group flag equals 1.
        if (name != null && chatMessage.getIsGroupMessage() == 1) {
            name.setVisibility(View.VISIBLE);
            name.setText(chatMessage.getNickName());
        }

        // The thumbnail's border color follows dark mode, which is on only when the preference
        // equals the string "on".
        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
            imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color_dark));

        }else{
            imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color));

        }


        if (chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT) {

            // During upload the percentage text and bar both show getProgress(), so a progress of
            // 42 reads "42 % ".
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {

                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                playBtn.setVisibility(View.GONE);
                percentageUploaded.setText(chatMessage.getProgress() + " % ");
                percentageLayout.setProgress(chatMessage.getProgress());
                // The local thumbnail is loaded only once progress exceeds 20: at 15 nothing
                // loads, at 25 Glide starts loading from the attachment path.
                if(chatMessage.getProgress()>10 && chatMessage.getProgress()>20){
                    GlideApp.with(this.mAdapter.getContext().getApplicationContext())
                            .load(chatMessage.getAttachmentPath())
                            .apply(mAdapter.requestOptions)
                            .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                            .into(imageView);
                }

            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                retryBtn.setVisibility(View.GONE);

                // On completion the thumbnail comes from the local attachment path, and the
                // progress views give way to the play button.
                GlideApp.with(this.mAdapter.getContext().getApplicationContext())
                        .load(chatMessage.getAttachmentPath())
                        .apply(mAdapter.requestOptions)
                        .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .into(imageView);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
                playBtn.setVisibility(View.VISIBLE);

                playBtn.setImageDrawable(
                        AppCompatResources.getDrawable(mAdapter.getContext(),
                                R.drawable.ic_play_icon));

                playBtn.setVisibility(View.VISIBLE);

            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {


                // A failed upload shows the retry button with its background and a leading retry
                // icon; the progress bar's visibility is left as it was.
                retryBtn.setBackgroundResource(R.drawable.retry_bg);

                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(mAdapter.getContext(),
                                R.drawable.ic_retry),
                        null, null, null);


                percentageUploaded.setVisibility(View.GONE);
                playBtn.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);


                // Retry hides itself and shows "Uploading.." before calling the adapter with the
                // GALLERY_VIDEO type, so the row shows feedback before any progress update
                // arrives.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(),
                                FileTypes.FILE_TYPES.GALLERY_VIDEO);


                    }
                });
            }

            // For sent videos both the thumbnail and the play button open the local attachment
            // path, passing true as the second argument.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.videoClicked(chatMessage.getAttachmentPath(), true);
                }
            });
            playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.videoClicked(chatMessage.getAttachmentPath(), true);

                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                    // Returning true consumes the long press.
                    return true;
                }
            });

        } else {

            // Received rows set the play and download icons on every bind, whatever the status.
            playBtn.setImageDrawable(
                    AppCompatResources.getDrawable(mAdapter.getContext(),
                            R.drawable.ic_play_icon));

            this.downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(mAdapter.getContext(),
                            R.drawable.ic_download_button),
                    null, null, null);

            // Once downloaded, the video plays from the local attachment path, passing false, and
            // a long press on the thumbnail goes to onLongPress with the current position.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {

                if (downloadBtn != null) {
                    downloadBtn.setVisibility(View.GONE);
                    playBtn.setVisibility(View.VISIBLE);
                }
                if(percentageLayout!=null){
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }


              GlideApp.with(this.mAdapter.getContext().getApplicationContext())
                      .load(chatMessage.getAttachmentPath())
                      .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                      .apply(mAdapter.requestOptions)
                      .into(imageView);

                playBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.itemClickListeners.videoClicked(chatMessage.getAttachmentPath(), false);
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                        return true;
                    }
                });


            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED
                    || chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {


                // Before download, or after a failed one, the thumbnail shows the placeholder
                // drawable, center-cropped.
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .centerCrop()
                        .apply(mAdapter.requestOptions)
                        .into(imageView);

                downloadBtn.setVisibility(View.VISIBLE);
                playBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                // The download button's label is the formatted file size; it is skipped when the
                // size is null, and a non-numeric size makes Long.parseLong throw.
                if (chatMessage.getFilesize() != null)
                    downloadBtn.setText(ChatMessagesAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));

                // getBase64Preview returns a byte array; a null array is treated as size 0, so no
                // preview is decoded.
                int size =  chatMessage.getBase64Preview()!=null? chatMessage.getBase64Preview().length:0;

                if(size>0) {

                    // The bytes are decoded as an image; the decode covers the whole array, from
                    // offset 0 for size bytes.
                    Bitmap bmp = BitmapFactory.decodeByteArray(chatMessage.getBase64Preview()
                    , 0, size);

                    if(chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED){

                        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp,
                                50, 50, true);

                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(scaledBmp)
                                .override(15, 15)
                                .centerCrop()
                                .apply(mAdapter.requestOptions)
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                    }


                }
                // The download tap hides the button, shows the progress views, then passes the
                // message and its current adapter position to onDownloadClicked.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadBtn.setVisibility(View.GONE);
                        if (percentageLayout != null) {
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageUploaded.setVisibility(View.VISIBLE);
                        }
                        mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());

                    }
                });
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                playBtn.setVisibility(View.GONE);
                downloadBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageUploaded.setVisibility(View.VISIBLE);
                    percentageUploaded.setText(chatMessage.getProgress() + " % ");
                    percentageLayout.setProgress(chatMessage.getProgress());
                }
            }


            // The status is checked at tap time, not bind time: a completed video plays from the
            // local path, any other status streams from the file URL, both with false.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                        mAdapter.itemClickListeners.videoClicked(chatMessage.getAttachmentPath(), false);
                    } else {
                        mAdapter.itemClickListeners.videoClicked(chatMessage.getFileurl(), false);
                    }

                }
            });
        }

        // The timestamp is formatted the same way for sent and received rows.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

        if (chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT) {


            // For sent videos the sand clock is the default; each matching delivery report
            // replaces it in turn, so an unmatched report leaves the clock showing.
            statusTv.setImageDrawable(
                    AppCompatResources.getDrawable(mAdapter.getContext(),
                            R.drawable.ic_sand_clock));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(
                        AppCompatResources.getDrawable(mAdapter.getContext(),
                                R.drawable.ic_tick));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(
                        AppCompatResources.getDrawable(mAdapter.getContext(),
                                R.drawable.ic_double_tick_indicator));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(
                        AppCompatResources.getDrawable(mAdapter.getContext(),
                                R.drawable.ic_double_tick_read_indicator));
            }

        }
    }
}
