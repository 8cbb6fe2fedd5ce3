/*
 * Draws one PDF chat row in the message list, for both sent and received PDFs. Backgrounds follow
 * the adapter's dark-mode setting. Progress bars, retry and download buttons follow the message's
 * file status, and a delivery-status icon is shown for sent types. bindChat runs for each message
 * shown and remembers it in mChatMessage. PostPDFBitmapWorkerTask renders the first page of the
 * local PDF off the main thread, and draws it only if the holder is still bound to that same
 * message object. Taps, long presses, retry and download are passed on to the adapter's
 * itemClickListeners.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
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
import com.vanniktech.emoji.EmojiTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Executor;

class ChatMessagePdfViewHolder extends RecyclerView.ViewHolder{
    /**
     * Source of the context, the preference manager and the click listeners used throughout
     * binding.
     */
    private ChatMessagesAdapter mAdapter;
    private static final String LOGTAG = "ChatMessageViewHolder";
    /**
     * Message currently shown by this row. PostPDFBitmapWorkerTask compares it by reference so a
     * recycled row does not get a preview for an older message.
     */
    private ChatMessage mChatMessage;

    /**
     * Views are injected by ButterKnife.bind in the constructor through optional lookups, so any
     * of them is null when the inflated layout lacks its id; hence the null checks on some fields
     * below.
     */
    @BindView(R.id.message_tv) EmojiTextView message;
    @BindView(R.id.name_tv) TextView name;
    @BindView(R.id.time_tv) TextView timeTv;
    @BindView(R.id.status_tv) ImageView statusTv;
    @BindView(R.id.media_image) ImageView imageView;
    @BindView(R.id.download_btn)Button downloadBtn;
    @BindView(R.id.download_layout)ConstraintLayout downloadLayout;
    @BindView(R.id.download_loader)ProgressBar downloadLoader;
    @BindView(R.id.file_name)TextView fileName;
    @BindView(R.id.page_count_tv)TextView pageCount;
    @BindView(R.id.percentage_tv)TextView percentageUploaded;
    @BindView(R.id.percentage_layout)ProgressBar percentageLayout;
    @BindView(R.id.progress_layout_guideline)Guideline progressGuideline;
    @BindView(R.id.retry_btn)Button retryBtn;
    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.reply_sender_name_tv)TextView replyMessageSender;
    @BindView(R.id.reply_imageview)ImageView replyMessageImage;
    @BindView(R.id.reply_message_tv)TextView replyMessageBody;
    @BindView(R.id.constraintLayout31)ConstraintLayout pdfBgLayout;

    public ChatMessagePdfViewHolder(View itemView, final ChatMessagesAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        // Must run before bindChat, which reads these fields without checking most of them.
        ButterKnife.bind(this, itemView);
    }

    public void bindChat(final ChatMessage chatMessage) {
        mChatMessage = chatMessage;

        // Group messages show the sender's nickname; the field is skipped when the layout has no
        // name_tv.
        if (name != null && chatMessage.getIsGroupMessage() == 1) {
            name.setVisibility(View.VISIBLE);
            name.setText(chatMessage.getNickName());
        }



        // Sent branch: the thumbnail comes from the local attachment path, and upload state
        // decides which controls are visible.
        if(chatMessage.getType()== ChatMessage.Type.PDF_SENT){
            // Only the exact string "on" selects the dark drawables; any other value gives the
            // light ones.
            if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")){
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg_dark));
            }else{
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg));
            }
            GlideApp.with(mAdapter.getContext().getApplicationContext())
                    .load(chatMessage.getAttachmentPath())
                    .apply(ChatMessagesAdapter.requestOptions)
                    .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                    .into(imageView);
            // During upload the percentage is shown as text and on the bar, e.g. progress 42 gives
            // "42 % ".
            if(chatMessage.getFileStatus()== ChatMessage.FileStatus.STARTED){
                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setText(chatMessage.getProgress() + " % ");
                percentageLayout.setProgress(chatMessage.getProgress());
            } else if(chatMessage.getFileStatus()== ChatMessage.FileStatus.COMEPLETED){
                retryBtn.setVisibility(View.GONE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);
                // Once the task finishes, the rendered first page replaces the Glide-loaded
                // thumbnail.
                new ChatMessagePdfViewHolder.PostPDFBitmapWorkerTask(imageView, chatMessage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if(chatMessage.getFileStatus()== ChatMessage.FileStatus.FAILED){
                new ChatMessagePdfViewHolder.PostPDFBitmapWorkerTask(imageView, chatMessage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setBackgroundResource(R.drawable.retry_bg);
                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null,null,null);
                percentageUploaded.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                // Retry hides itself, shows "Uploading..", and hands the message, its current
                // adapter position and the PDF file type to the listener.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.PDF);
                    }
                });
            }
            pageCount.setText(chatMessage.getPageCount());
            if(chatMessage.getFileName()!=null) {
                // Names longer than 12 characters are cut to 12 plus "..", e.g.
                // "QuarterlyReport.pdf" (19 chars) becomes "QuarterlyRep.."; shorter names are
                // shown whole.
                fileName.setText((chatMessage.getFileName().length()>12)?chatMessage.getFileName().substring(0,12)+".."
                        :chatMessage.getFileName());
            }else{
                fileName.setText("File");
            }

            // Tapping a sent PDF opens it by its attachment path.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                }
            });
        }else{
            // Received branch, taken for any type other than PDF_SENT; it uses the received-side
            // backgrounds.
            if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")){
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg_dark));
            }else{
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg));
            }
            // The download arrow icon is set on every bind, before the file status is checked.
            downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(),
                    R.drawable.ic_download_arrow), null, null, null);
            // Completed download: all download and progress controls are hidden, and the local
            // file is rendered as the thumbnail.
            if(chatMessage.getFileStatus()== ChatMessage.FileStatus.COMEPLETED){
                if(downloadBtn!=null) {
                    downloadBtn.setVisibility(View.GONE);
                }

                if(downloadLoader!=null){
                    downloadLoader.setVisibility(View.GONE);
                }

                if(percentageLayout!=null){
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                if(chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED){
                    if(chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                        new ChatMessagePdfViewHolder.PostPDFBitmapWorkerTask(imageView, chatMessage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    else if(chatMessage.getBase64Preview()==null){
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(mAdapter.getContext().getResources().getDrawable(R.mipmap.ic_launcher))
                                .fitCenter()
                                .centerCrop().into(imageView);
                    }else{
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(chatMessage.getBase64Preview())
                                .fitCenter()
                                .centerCrop()
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                    }
                    pageCount.setText(chatMessage.getPageCount());
                    // Same rule as the sent side: a null name shows "File", and names over 12
                    // characters are cut with "..".
                    fileName.setText((chatMessage.getFileName()==null)?"File":(chatMessage.getFileName().length()>12)?chatMessage.getFileName().substring(0,12)+".."
                            :chatMessage.getFileName());

                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap action is chosen by message type; other types do nothing on tap.
                        if(chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED){
                            mAdapter.itemClickListeners.imageClicked(chatMessage);
                        }else if(chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED){
                            mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                        }


                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                        // Returning false leaves the long press unconsumed by this listener.
                        return false;
                    }
                });
            }else if(chatMessage.getFileStatus()== ChatMessage.FileStatus.NOT_STARTED ||
                    chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED){
                // Not yet downloaded, or failed: a placeholder is shown with the download button,
                // and no progress.
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .centerCrop()
                        .apply(ChatMessagesAdapter.requestOptions)
                        .into(imageView);
                downloadBtn.setVisibility(View.VISIBLE);
                if(percentageLayout!=null){
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }

                if(chatMessage.getFilesize()!=null){
                    // The stored size string is parsed as a long, so a non-numeric value throws
                    // NumberFormatException here.
                    downloadBtn.setText(ChatMessagesAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));
                }

                if(chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED){
                    pageCount.setText(chatMessage.getPageCount());
                    fileName.setText((chatMessage.getFileName()==null)?"File":(chatMessage.getFileName().length()>12)?chatMessage.getFileName().substring(0,12)+".."
                            :chatMessage.getFileName());
                }
                // Length stays 0 for a null or empty preview, which skips decoding entirely.
                int length = 0;
                if(chatMessage.getBase64Preview()!=null){
                    length = chatMessage.getBase64Preview().length;
                }

                if(length>0){
                    // The preview bytes are decoded directly as an image; decodeByteArray returns
                    // null if they are not a supported image format.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(chatMessage.getBase64Preview(), 0, length);

                    if(chatMessage.getType()==ChatMessage.Type.IMAGE_RECEIVED) {
                        // Received images are first scaled to 50 by 50, then loaded at an override
                        // size of 15 by 15.
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(resized)
                                .override(15, 15)
                                .centerCrop()
                                .apply(ChatMessagesAdapter.requestOptions)
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                    }else if(chatMessage.getType()==ChatMessage.Type.PDF_RECEIVED){
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(bitmap)
                                .centerCrop()
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                    }

                }

                // Clears any tap action left on a recycled view, so tapping an undownloaded
                // thumbnail does nothing.
                imageView.setOnClickListener(null);
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Download hides the button and shows a bar reset to 0 before notifying
                        // the listener with the current adapter position.
                        downloadBtn.setVisibility(View.GONE);
                        downloadLoader.setVisibility(View.GONE);
                        if(percentageLayout!=null){
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageUploaded.setVisibility(View.VISIBLE);
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageLayout.setProgress(0);
                        }


                        mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
                    }
                });

            }else if(chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED){
                // While downloading, the thumbnail has no tap action and the stored progress is
                // shown.
                imageView.setOnClickListener(null);
                downloadBtn.setVisibility(View.GONE);
                if(percentageLayout!=null){
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageUploaded.setVisibility(View.VISIBLE);
                    percentageUploaded.setText(chatMessage.getProgress() + " % ");
                    percentageLayout.setProgress(chatMessage.getProgress());
                }
            }
        }
        // The time is formatted by Utilities from the message timestamp for every type.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
        // The status icon starts as a sand clock and is replaced in order by tick, double tick or
        // read tick. A delivery report matching none of these leaves the clock, and a null report
        // throws on equals.
        if(chatMessage.getType() == ChatMessage.Type.SENT || chatMessage.getType() == ChatMessage.Type.IMAGE_SENT
        || chatMessage.getType() == ChatMessage.Type.OFFICE_SENT || chatMessage.getType() == ChatMessage.Type.PDF_SENT) {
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


    /**
     * An inner (non-static) class, so onPostExecute can read the holder's current mChatMessage and
     * mAdapter.
     */
    public class PostPDFBitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {

        private ImageView mImageView;
        ChatMessage mchatMessage;
        public PostPDFBitmapWorkerTask(ImageView imageView, ChatMessage chatMessage) {
            mImageView = imageView;
            mchatMessage = chatMessage;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Raises the priority of the pool thread running this render.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            // PdfRenderer exists only from Lollipop; older devices fall through to null, and so
            // get the launcher icon.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                try {
                    if(mchatMessage.getAttachmentPath() ==null){
                        return null;
                    }


                    File file = new File(mchatMessage.getAttachmentPath());
                    // The file is opened read-only, and only page 0 is rendered, into a fixed 500
                    // by 400 ARGB_8888 bitmap of 500*400*4 = 800,000 bytes.
                    PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                    PdfRenderer.Page page = renderer.openPage(0);
                    Bitmap bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // The page is closed before the renderer, since PdfRenderer allows only one
                    // open page at a time.
                    page.close();
                    renderer.close();
                    return bitmap;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }



        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Reference comparison: if the row was rebound to another message while rendering, the
            // result is dropped.
            if (mChatMessage != mchatMessage) {
                return;
            }
            if (bitmap != null) {
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(bitmap)
                        .centerCrop()
                        .apply(ChatMessagesAdapter.requestOptions)
                        .into(mImageView);
            }else {
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.mipmap.ic_launcher))
                        .centerCrop()
                        .into(mImageView);
            }
        }

        public void execute(Executor executor) {}

    }


}
