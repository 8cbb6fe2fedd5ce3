/*
 * Binds one document message row of a chat list, sent or received, into view fields that
 * ButterKnife fills in the constructor. bindChat reads the adapter's preference manager to pick a
 * dark or light bubble background. For sent files it shows upload progress or a retry button; for
 * received files it shows a download button or makes the row open the document on tap. Every tap
 * goes to the adapter's itemClickListeners with the message and the holder's adapter position, so
 * the adapter handles the actual upload, download and open work.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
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
import com.alranix.citizenchat.utils.Utilities;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Holds its creating ChatMessagesAdapter to reach the context, the preference manager,
 * requestOptions and the click listeners.
 */
class ChatMessageDocumentViewHolder extends RecyclerView.ViewHolder {

    private ChatMessagesAdapter mAdapter;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.status_tv)
    ImageView statusTv;

    @BindView(R.id.name_tv)
    TextView name;

    @BindView(R.id.download_btn)
    ImageButton downloadBtn;

    @BindView(R.id.file_name)
    TextView fileName;

    @BindView(R.id.docImg)
    ImageView fileImage;

    @BindView(R.id.doc_size)
    TextView fileSize;

    @BindView(R.id.file_type_tv)
    TextView fileTypeNameTv;

    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;


    @BindView(R.id.constraintLayout9)
    ConstraintLayout documentLayout;

    @BindView(R.id.retry_btn)
    ImageView retryBtn;

    @BindView(R.id.download_loader)
    ProgressBar downloadLoader;


    public ChatMessageDocumentViewHolder(View view, ChatMessagesAdapter mAdapter) {
        super(view);


        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);
    }

    /**
     * Returns the part after the last dot, upper-cased, so "notes.v2.pdf" gives "PDF"; with no dot
     * lastIndexOf is -1, the substring starts at 0 and "readme" gives "README". A null name
     * throws.
     */
    public String getFileExtension(String fullName) {
        return fullName.substring(fullName.lastIndexOf(".") + 1).toUpperCase();
    }



    public void bindChat(final ChatMessage chatMessage) {
        // The nickname appears only when the group flag equals 1; the name view is null-checked
        // because an optional lookup can leave it null.
        if(name!=null && chatMessage.getIsGroupMessage()==1){
            name.setVisibility(View.VISIBLE);
            name.setText(chatMessage.getNickName());
        }
        if (chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT) {


            // Only the exact string "on" selects the dark drawable; any other value falls to the
            // light background.
            if(this.mAdapter.getPrefManager().getDarkModeStatus().equals("on")){

                documentLayout.setBackground(this.mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg_dark));
            }else{
                documentLayout.setBackground(this.mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg));
            }

            fileTypeNameTv.setText(getFileExtension(chatMessage.getAttachmentPath()));

            // While the upload runs, the progress ring shows the message's progress and the retry
            // button is hidden; a completed upload hides both.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                percentageLayout.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageLayout.setProgress(chatMessage.getProgress());

            }else if (chatMessage.getFileStatus()==ChatMessage.FileStatus.COMEPLETED){

                retryBtn.setVisibility(View.GONE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);

                percentageLayout.setVisibility(View.GONE);

            }
            else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {

                percentageLayout.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);

                // The retry button hides itself at once and passes the message, its current
                // adapter position and the DOCUMENT type, so the adapter knows which upload path
                // to restart.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryBtn.setVisibility(View.GONE);
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(),
                                FileTypes.FILE_TYPES.DOCUMENT);


                    }
                });

            }

        }
        else{

            if(this.mAdapter.getPrefManager().getDarkModeStatus().equals("on")){

                documentLayout.setBackground(this.mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg_dark));
            }else{
                documentLayout.setBackground(this.mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg));
            }

            // Received documents take the type label from the file URL; when that URL is null the
            // label keeps whatever text it already had.
            if(chatMessage.getFileurl() !=null)
            fileTypeNameTv.setText(getFileExtension(chatMessage.getFileurl()));
        }



        if (chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT) {

            // The sand clock is the default; each following check replaces it when the delivery
            // report matches, so an unmatched report leaves the clock.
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

            // A sent document always opens from its local attachment path.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.onDocumentClicked(chatMessage.getAttachmentPath());
                }
            });

        }else{

            // When the status's int value equals 3, the download controls and size are hidden and
            // a tap opens the local attachment path; any other value shows the download button.
            if(ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus())==3){

                downloadBtn.setVisibility(View.GONE);
                downloadLoader.setVisibility(View.GONE);
                fileSize.setVisibility(View.GONE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.itemClickListeners.onDocumentClicked(chatMessage.getAttachmentPath());
                    }
                });

            }else {
                // Clears a row tap listener that a recycled holder may still carry from an earlier
                // bind, so tapping an undownloaded document does nothing.
                itemView.setOnClickListener(null);
                downloadBtn.setVisibility(View.VISIBLE);
                downloadBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),
                        R.drawable.ic_document_download));

                // The size must be a decimal string of bytes, since Long.parseLong throws on
                // anything else, including null.
                fileSize.setText(ChatMessagesAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));

                // On tap the button swaps for the loader before the adapter is asked to download;
                // getAdapterPosition is read at click time, so it reflects the row's current
                // position.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadBtn.setVisibility(View.GONE);
                        downloadLoader.setVisibility(View.VISIBLE);
                        mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());

                    }
                });

            }

        }



       if (chatMessage.getFileName() != null) {
            // Names over 15 characters are cut to 15 plus "..", so "quarterly_summary.pdf" shows
            // "quarterly_summa.."; a name of exactly 15 characters shows in full.
            fileName.setText(chatMessage.getFileName().length() > 15 ? chatMessage.getFileName().substring(0, 15) + ".." :
                    chatMessage.getFileName());
        }

        // The timestamp is formatted by Utilities on every bind, for sent and received rows alike.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

    }
}
