/*
 * Renders one GIF chat message row from a ChatMessage, first drawing the sender name for group
 * chats and a background chosen by the dark mode setting. A sent GIF is shown at once from its
 * attachment path, with an upload progress bar or a retry button depending on its file status. A
 * received GIF goes through a download flow: a placeholder or small preview with a size-labelled
 * download button, then progress, and finally the GIF itself. The method then fills the timestamp
 * and, for sent messages, a delivery status icon. Taps, long presses, retries and downloads go to
 * the adapter's itemClickListeners, and the adapter also supplies the context, preferences and
 * Glide request options. The constructor must bind the views before bindChat is called.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.Utilities;

class ChatMessageGifViewHolder extends RecyclerView.ViewHolder {

    private ChatMessage mChatMessage;
    private static final String LOGTAG ="ChatMessageViewHolder";
    /**
     * These fields are filled by ButterKnife in the constructor and can be null when the row
     * layout lacks an id, which is why some uses below are guarded.
     */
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
    /**
     * This adapter supplies the context, the preference manager, the shared Glide requestOptions
     * and the click listener object that every handler below calls into.
     */
    private ChatMessagesAdapter mAdapter;
    public ChatMessageGifViewHolder(View itemView, ChatMessagesAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        // The view fields are assigned only here, so bindChat relies on this constructor having
        // completed.
        ButterKnife.bind(this, itemView);
    }
    public void bindChat(final ChatMessage chatMessage) {
        // The sender name appears only for group messages, which are marked by the flag value 1,
        // and only when the layout has a name view.
        if (name != null && chatMessage.getIsGroupMessage() == 1) {
            name.setVisibility(View.VISIBLE);
            name.setText(chatMessage.getNickName());
        }
        // Only the exact string "on" selects the dark background; any other stored value falls
        // back to the light one.
        if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")){
            imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
        }else{
            imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
        }
        // The sent case loads the GIF straight from the local attachment path, so the image shows
        // while the upload is still running.
        if (chatMessage.getType() == ChatMessage.Type.GIF_SENT) {
            GlideApp.with(mAdapter.getContext().getApplicationContext())
                    .asGif()
                    .load(chatMessage.getAttachmentPath())
                    .apply(ChatMessagesAdapter.requestOptions)
                    .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                    .into(imageView);
            // While the upload runs, the same progress number drives both widgets; a progress of
            // 42 shows the text "42 % " and sets the bar to 42.
            if(chatMessage.getFileStatus()==ChatMessage.FileStatus.STARTED){
                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setText(chatMessage.getProgress()+" % ");
                percentageLayout.setProgress(chatMessage.getProgress());
            }else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                retryBtn.setVisibility(View.GONE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setBackgroundResource(R.drawable.retry_bg);
                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null, null, null);
                percentageUploaded.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on retry updates the row at once to "Uploading.." before asking
                        // the listener to resend it as a GIF; the position is read at tap time, so
                        // it reflects where the row currently is.
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.GIF);
                    }
                });
            }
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
                    // Returning false reports the long press as not consumed after the listener is
                    // called.
                    return false;
                }
            });
        } else {
            // The remaining branch handles received GIFs; the download icon is set before the file
            // status decides whether the button is shown at all.
            downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_arrow), null, null, null);
            // Once the download is complete, every download and progress control is hidden and the
            // GIF is loaded from the stored attachment path.
            if (chatMessage.getFileStatus()  == ChatMessage.FileStatus.COMEPLETED) {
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
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .asGif()
                        .load(chatMessage.getAttachmentPath())
                        .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .apply(ChatMessagesAdapter.requestOptions)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This handler acts only for IMAGE_RECEIVED and PDF_RECEIVED types; a tap
                        // on a message of any other type does nothing.
                        if (chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                            mAdapter.itemClickListeners.imageClicked(chatMessage);
                        } else if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                            mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                        }

                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                        return false;
                    }
                });
            } else if ((chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED) ||( chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) ){
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .centerCrop()
                        .apply(ChatMessagesAdapter.requestOptions)
                        .into(imageView);
                downloadBtn.setVisibility(View.VISIBLE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                if(chatMessage.getFilesize() != null){
                    // The file size is stored as a string of bytes, so it is parsed to a long
                    // before being formatted for the button label; with no size the label is not
                    // changed here.
                    downloadBtn.setText(ChatMessagesAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));
                }
                // A null or empty preview leaves length at 0, so the placeholder loaded above
                // stays in place.
                int length=0;
                if(chatMessage.getBase64Preview()!=null){
                    length=chatMessage.getBase64Preview().length;
                }
                if(length>0){
                    Bitmap bitmap = BitmapFactory.decodeByteArray(chatMessage.getBase64Preview(), 0, length);
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                            bitmap, 50, 50, true);
                    GlideApp.with(mAdapter.getContext().getApplicationContext())
                            .load(resizedBitmap)
                            .override(15,15)
                            .centerCrop()
                            .apply(ChatMessagesAdapter.requestOptions)
                            .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                            .into(imageView);
                }

                // The image tap listener is cleared so that a recycled holder cannot keep a
                // listener from an earlier binding that would open an undownloaded file.
                imageView.setOnClickListener(null);
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on download switches the row to a progress display starting at 0
                        // before the listener begins the download for this message and position.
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
                imageView.setOnClickListener(null);
                downloadBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageUploaded.setVisibility(View.VISIBLE);
                    percentageUploaded.setText(chatMessage.getProgress()+" % ");
                    percentageLayout.setProgress(chatMessage.getProgress());
                }
            }
        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
        // For sent messages the icon starts as the sand clock and is replaced in turn by the
        // checks for SENT, DELIVERIED and READ; a report that matches none of them keeps the
        // clock.
        if(chatMessage.getType() == ChatMessage.Type.GIF_SENT){
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext() ,R.drawable.ic_sand_clock) );
            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext() ,R.drawable.ic_tick) );
            }
            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext() ,R.drawable.ic_double_tick_indicator) );
            }
            if(chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext() ,R.drawable.ic_double_tick_read_indicator) );
            }

        }

    }
}
