/*
 * Binds one chat message onto a RecyclerView row. bindChat fills in the sender name, text, reply
 * preview, search highlight, media thumbnail, transfer controls, time and delivery ticks, and
 * picks drawables and colours from the message type and the adapter's dark-mode preference. Taps,
 * long presses and the download and retry buttons do not act locally; they forward to the
 * adapter's itemClickListeners. PDF previews are drawn off the main thread by the inner AsyncTask,
 * which renders the first page to a bitmap and shows it only if the holder still displays the
 * message the task was started for.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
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
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.ImageViewUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Holds the views of one message row and rebinds them for whatever message RecyclerView assigns.
 * Its state is the bound views, the adapter and the last bound message, which the PDF task reads.
 */
class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    private static final String LOGTAG = "ChatMessageViewHolder";

    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.download_layout)
    ConstraintLayout downloadLayout;
    @BindView(R.id.download_btn)
    Button downloadBtn;
    @BindView(R.id.download_loader)
    ProgressBar downloadLoader;
    @BindView(R.id.retry_btn)
    Button retryBtn;
    /**
     * Media area shared by received images and PDFs and by sent images and PDFs. Its tap and
     * long-press listeners are replaced on each media bind.
     */
    @BindView(R.id.media_image)
    RoundedImageView imageView;


    @BindView(R.id.message_tv)
    EmojiTextView message;

    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.reply_imageview)
    ImageView replyMessageImage;
    @BindView(R.id.reply_message_tv)
    TextView replyMessageBody;
    @BindView(R.id.reply_sender_name_tv)
    TextView replyMessageSender;

    @BindView(R.id.name_tv)
    TextView name;

    @BindView(R.id.background_layout)
    ConstraintLayout backgroundLayout;

    /**
     * Percentage label and progress bar used for both download and upload progress.
     */
    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;
    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;

    @BindView(R.id.progress_layout_guideline)
    Guideline progressGuideline;

    /**
     * Page count and shortened file name, filled only for PDF messages.
     */
    @BindView(R.id.page_count_tv)
    TextView pageCount;
    @BindView(R.id.file_name)
    TextView fileName;


    /**
     * The message most recently passed to bindChat. PostPDFBitmapWorkerTask compares its own
     * message against this by reference to find out whether the row was rebound before rendering
     * finished.
     */
    private ChatMessage mChatMessage;
    /**
     * Supplies what bindChat needs from outside the row: context and resources, the preference
     * manager for dark mode, dp conversion, file-size text, message lookup by position and the
     * click callbacks.
     */
    private ChatMessagesAdapter mAdapter;


    public ChatMessageViewHolder(View itemView, ChatMessagesAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        // Fills every @BindView field from itemView. bindChat dereferences these fields, so
        // binding has to happen here before the first bind.
        ButterKnife.bind(this, itemView);


    }

    /**
     * Applies one message to the row in a fixed order: sender name, then the text block with reply
     * preview and search highlight, then the media block, the time and finally the delivery
     * status.
     */
    public void bindChat(final ChatMessage chatMessage) {
        mChatMessage = chatMessage;
        if (name != null) {
            // The name is set and shown only for group messages, where the flag equals 1.
            if (chatMessage.getIsGroupMessage() == 1) {
                name.setVisibility(View.VISIBLE);
                name.setText(chatMessage.getNickName());
            }

        }

        if (message != null) {
            // Emoji are drawn at 30 dp, converted to pixels by the adapter, so their size follows
            // screen density.
            message.setEmojiSize((int) mAdapter.dpToPx(30));
            message.setLinksClickable(true);

            Linkify.addLinks(message, 0);
            boolean isSentType = false;
            // Dark mode is a string preference compared with "on". Any other value, including
            // "On", selects the light palette.
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                // A per-message colour code overrides the default text colour unless it is the
                // literal "DEFAULT". The value must be a form Color.parseColor accepts, such as
                // "#RRGGBB"; otherwise parsing throws IllegalArgumentException.
                if (chatMessage.getColorCode() != null && !chatMessage.getColorCode().equals("DEFAULT")) {

                    message.setTextColor(Color.parseColor(chatMessage.getColorCode()));
                } else {
                    message.setTextColor(mAdapter.getContext().getResources().getColor(R.color.white));
                }

                timeTv.setTextColor(mAdapter.getContext().getResources().getColor(R.color.white));
                replyMessageSender.setTextColor(mAdapter.getContext().getResources().getColor(R.color.white));
            } else {
                if (chatMessage.getColorCode() != null && !chatMessage.getColorCode().equals("DEFAULT")) {
                    message.setTextColor(Color.parseColor(chatMessage.getColorCode()));
                } else {
                    message.setTextColor(mAdapter.getContext().getResources().getColor(R.color.black));
                }
                timeTv.setTextColor(mAdapter.getContext().getResources().getColor(R.color.black));
                replyMessageSender.setTextColor(mAdapter.getContext().getResources().getColor(R.color.black));
                replyMessageBody.setTextColor(mAdapter.getContext().getResources().getColor(R.color.black));
            }
            // Twelve outgoing types count as sent when bubble backgrounds are chosen. Every other
            // type gets the received drawables below.
            if (chatMessage.getType() == ChatMessage.Type.SENT || chatMessage.getType() == ChatMessage.Type.AUDIO_SENT ||
                    chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT ||
                    chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT ||
                    chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT ||
                    chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT ||
                    chatMessage.getType() == ChatMessage.Type.IMAGE_SENT ||
                    chatMessage.getType() == ChatMessage.Type.GIF_SENT ||
                    chatMessage.getType() == ChatMessage.Type.LOCATION_SENT ||
                    chatMessage.getType() == ChatMessage.Type.CONTACT_SENT||
                    chatMessage.getType() == ChatMessage.Type.VIDEO_SENT||
                    chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT) {

                isSentType = true;
            }

            // The quoted message is read from the local database by its stanza ID, synchronously
            // during binding. It is null when the reply flag is not 1, when there is no reply ID,
            // or when the lookup returns null; in that case the reply layout is hidden.
            final ChatMessage replyMessage = chatMessage.getIsReplyMessage() == 1 && chatMessage.getReplyMessageID() != null
                    ? ChatMessagesDAO.get(mAdapter.getContext().getApplicationContext()).getMessageByStanzaID(chatMessage.getReplyMessageID()) : null;
            if (replyMessage != null) {
                if (replyMessage != null) {
                    // The attribute map supplies the quote's sender label under "SENDER", its body
                    // under "MESSAGE" and an optional "colorCode".
                    Map<String, String> replyMessageAttributes = ChatMessagesAdapter.getReplyMessageAttributes(replyMessage);
                    replyLayout.setVisibility(View.VISIBLE);
                    replyMessageSender.setText(replyMessageAttributes.get("SENDER"));
                    replyMessageBody.setText(replyMessageAttributes.get("MESSAGE"));

                    // Only the quoted body takes the stored colour. "DEFAULT" keeps the colour set
                    // earlier in this bind.
                    if (replyMessageAttributes.containsKey("colorCode") && !replyMessageAttributes.get("colorCode").equals("DEFAULT")) {
                        replyMessageBody.setTextColor(Color.parseColor(replyMessageAttributes.get("colorCode")));
                    }

                    // With a quote above it, the text gets a 120 dp minimum width and loses its
                    // listeners, so taps on the text do nothing while the quote stays clickable.
                    // The non-reply branch installs the listeners again.
                    message.setMinWidth((int) mAdapter.dpToPx(120));
                    message.setOnClickListener(null);
                    message.setOnLongClickListener(null);
                    message.setClickable(false);
                    message.setLongClickable(false);
                    // Sent and received replies differ in the outer bubble and in the drawable
                    // under the text. The quote background depends only on dark mode.
                    if (isSentType) {


                        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg_dark));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                            message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.send_reply_below_bg_dark));
                        } else {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                            message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.send_reply_below_bg));
                        }

                    } else {

                        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg_dark));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                            message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_reply_below_bg_dark));
                        } else {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                            message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_reply_below_bg));
                        }

                    }

                    // Only image and GIF quotes show a thumbnail, which Glide loads from the
                    // quoted message's attachment path with a placeholder. Other quote types hide
                    // the image view, so a reused row does not keep an old picture.
                    if ((replyMessage.getType() == ChatMessage.Type.IMAGE_SENT) ||
                            (replyMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) ||
                            (replyMessage.getType() == ChatMessage.Type.GIF_SENT) ||
                            (replyMessage.getType() == ChatMessage.Type.GIF_RECEIVED)) {
                        replyMessageImage.setVisibility(View.VISIBLE);
                        GlideApp.with(mAdapter.getContext())
                                .load((replyMessage.getAttachmentPath()))
                                .centerCrop()
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(replyMessageImage);
                    } else {
                        replyMessageImage.setVisibility(View.GONE);
                    }

                    // Tapping the quote passes the quoted message, not the current one, to
                    // onReplyMessageClicked.
                    replyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAdapter.itemClickListeners.onReplyMessageClicked(replyMessage);
                        }
                    });


                }
            } else {
                // Without a quote the row returns to its plain look: the quote is hidden, the
                // minimum width goes back to 10 dp and there is 8 dp of padding on every side.
                replyLayout.setVisibility(View.GONE);
                message.setMinWidth((int) mAdapter.dpToPx(10));
                int padding = (int) mAdapter.dpToPx(8);
                message.setPadding(padding, padding, padding, padding);


                if (isSentType) {


                    if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                        backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg_dark));
                        replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                        message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_message_bg_dark));
                    } else {
                        backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg));
                        replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                        message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_message_bg));
                    }

                    // Text that starts with this link prefix after trimming is underlined (paint
                    // flag 8 is Paint.UNDERLINE_TEXT_FLAG) and has auto-linking turned off, so a
                    // tap on it reaches the text's click listener instead of a link span.
                    if(chatMessage.getMessage().trim().startsWith("https://citizenchatprofile.page.link")){
                        message.setPaintFlags(message.getPaintFlags() | 8);
                        message.setLinksClickable(false);
                        message.setAutoLinkMask(0);
                    }
                    else {
                        // Other text clears the underline bit and turns auto-linking back on with
                        // mask 15, which is Linkify.ALL: web, email, phone and map links. Both
                        // settings are reset because the holder may have shown a link-prefixed
                        // message before.
                        message.setPaintFlags(message.getPaintFlags() & ~8);
                        message.setLinksClickable(true);
                        message.setAutoLinkMask(15);
                    }

                } else {

                    // Received rows set no text background here. Only the bubble and quote
                    // backgrounds follow dark mode.
                    if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                        backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg_dark));
                        replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                    } else {
                        backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg));
                        replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                    }


                    // The same link-prefix rule as for sent rows.
                    if(chatMessage.getMessage().trim().startsWith("https://citizenchatprofile.page.link")){
                        message.setPaintFlags(message.getPaintFlags() | 8);
                        message.setLinksClickable(false);
                        message.setAutoLinkMask(0);
                    }
                    else {
                        message.setLinksClickable(true);
                        message.setPaintFlags(message.getPaintFlags() & ~8);
                        message.setAutoLinkMask(15);
                    }
                }

                // A plain tap sends the raw message text to onTextClicked.
                message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.itemClickListeners.onTextClicked(chatMessage.getMessage());
                    }
                });
                // The long press looks the message up by its adapter position at press time, not
                // at bind time. Returning false leaves the event unconsumed, so the view can still
                // go on to its context-menu handling.
                message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        mAdapter.itemClickListeners.onLongPress(itemView, mAdapter.getMessageAtIndex(getAdapterPosition()), getAdapterPosition());
                        return false;
                    }
                });
            }
            // Highlighting happens only while a filter search is active with a non-empty term, and
            // only on the row whose adapter position equals selectedIndex. All three are shared
            // fields on ChatMessagesAdapter.
            if(ChatMessagesAdapter.isFromFilter && ChatMessagesAdapter.searchString.length()>0 && getAdapterPosition()==mAdapter.selectedIndex){
                String recordName=chatMessage.getMessage();
                // The match is found case-insensitively, but the spans are laid over the original
                // text. For "Hello World" and the search "world", startPos is 6 and endPos is 11,
                // so "World" is painted black on cyan.
                int startPos = recordName.toLowerCase().indexOf(ChatMessagesAdapter.searchString.toLowerCase());
                int endPos = startPos + ChatMessagesAdapter.searchString.length();
                Spannable spanTxt = new SpannableStringBuilder(recordName);
                ForegroundColorSpan fcsBlack=new ForegroundColorSpan(Color.rgb(0, 0, 0));
                BackgroundColorSpan bgcCyan = new BackgroundColorSpan(Color.rgb(2, 250, 252));
                // The foreground span is inclusive at both ends, while the background span gets
                // flags 0. Both cover the same range.
                spanTxt.setSpan(fcsBlack, startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spanTxt.setSpan(bgcCyan, startPos, endPos, 0);
                message.setText(spanTxt);
            }
            else {
                // Setting plain text replaces any spans left over from a highlighted bind.
                message.setText(chatMessage.getMessage());
            }

        }


        // In the media block the border colour follows dark mode. The message type then chooses
        // between the incoming download flow, an outgoing image upload and an outgoing PDF
        // preview.
        if (imageView != null) {
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color_dark));
            } else {
                imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color));

            }
            // Every type except the two outgoing media types is treated as downloadable incoming
            // media and goes through the file-status states below.
            if (chatMessage.getType() != ChatMessage.Type.IMAGE_SENT && chatMessage.getType() != ChatMessage.Type.PDF_SENT) {
                downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_arrow), null, null, null);

                // A completed download hides all transfer controls and shows the local file,
                // either as an image or, for a PDF, as its rendered first page.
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

                    if (chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                        // Loads the received image from its thumbnail URL and attachment path with
                        // the adapter's shared request options. The last argument is false here
                        // and true while the download is pending.
                        ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, chatMessage.getThumbnailUrl(), chatMessage.getAttachmentPath(), ChatMessagesAdapter.requestOptions, false);
                    } else if(chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED){

                        if(chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED){
                            // The first page is rendered on AsyncTask's shared thread pool rather
                            // than the serial default, so several PDF rows can render at once.
                            PostPDFBitmapWorkerTask postPDFBitmapWorkerTask = new PostPDFBitmapWorkerTask(imageView ,chatMessage);
                            postPDFBitmapWorkerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        } else {
                            if(chatMessage.getBase64Preview() == null) {
                                GlideApp.with(mAdapter.getContext().getApplicationContext())
                                        .load(mAdapter.getContext().getResources().getDrawable(R.mipmap.ic_launcher))
                                        .fitCenter()
                                        .centerCrop()
                                        .into(imageView);
                            } else {
                                GlideApp.with(mAdapter.getContext().getApplicationContext())
                                        .load(chatMessage.getBase64Preview())
                                        .fitCenter()
                                        .centerCrop()
                                        .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                        .into(imageView);
                            }
                        }
                        pageCount.setText(chatMessage.getPageCount());

                        // File names longer than 12 characters are cut to their first 12 plus
                        // "..", so "quarterly_report.pdf" becomes "quarterly_re..".
                        fileName.setText(chatMessage.getFileName().length()>12 ? chatMessage.getFileName().substring(0,12)+".." : chatMessage.getFileName());
                    }
                    // A tap opens the image viewer for images, or passes the PDF's local path to
                    // pdfClicked. Other completed types get a listener that does nothing.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                                mAdapter.itemClickListeners.imageClicked(chatMessage);
                            } else if(chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED){
                                mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                            }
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
                    // For a download that has not started or has failed, the thumbnail is shown
                    // with the pending flag and the size appears on the download button. The image
                    // itself is not tappable until the file exists.
                    ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, chatMessage.getThumbnailUrl(), chatMessage.getAttachmentPath(), ChatMessagesAdapter.requestOptions, true);

                    downloadBtn.setVisibility(View.VISIBLE);
                    if (percentageLayout != null) {
                        percentageLayout.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.GONE);

                    }
                    if (chatMessage.getFilesize() != null) {
                        // The size is stored as a string and parsed as a long before the adapter
                        // formats it. A non-numeric value throws NumberFormatException.
                        downloadBtn.setText(mAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));
                    }

                    if(chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED){
                        pageCount.setText(chatMessage.getPageCount());
                        fileName.setText(chatMessage.getFileName().length()>12 ? chatMessage.getFileName().substring(0,12)+".." : chatMessage.getFileName());
                    }
                    imageView.setOnClickListener(null);
                    // Pressing download switches the row to a progress bar at 0 right away, then
                    // asks the listener to fetch the file for the current adapter position.
                    downloadBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    // While a download runs, the image is not tappable and the label shows the
                    // stored progress. For example, 45 becomes "45 % " and the bar is set to 45.
                    imageView.setOnClickListener(null);

                    downloadBtn.setVisibility(View.GONE);
                    if (percentageLayout != null) {
                        percentageLayout.setVisibility(View.VISIBLE);
                        percentageUploaded.setVisibility(View.VISIBLE);

                        percentageUploaded.setText(chatMessage.getProgress() + " % ");
                        percentageLayout.setProgress(chatMessage.getProgress());
                    }

                }

            } else if (chatMessage.getType() == ChatMessage.Type.IMAGE_SENT) {
                // Outgoing images load only from the local attachment path, with no thumbnail URL.
                ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, null, chatMessage.getAttachmentPath(), ChatMessagesAdapter.requestOptions, false);

                // The upload state drives the overlay: a percentage while STARTED, nothing once
                // COMEPLETED, and a retry button when FAILED.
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
                    retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null, null, null);
                    percentageUploaded.setVisibility(View.GONE);
                    retryBtn.setVisibility(View.VISIBLE);
                    // Retry hides its button, shows "Uploading.." in place of a percentage, and
                    // asks the listener to resend this message as an image at the current adapter
                    // position.
                    retryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryBtn.setVisibility(View.GONE);
                            percentageUploaded.setVisibility(View.VISIBLE);
                            percentageUploaded.setText("Uploading..");
                            mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.IMAGE);
                        }
                    });
                }
                // Outgoing images open in the viewer whatever their upload state.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

            } else if (chatMessage.getType() == ChatMessage.Type.PDF_SENT) {
                /*
                 * PDF Renderer must run only on API Level 21 which represents Android 5.0 (LOLLIPOP),
                 * or later.
                 */
                PostPDFBitmapWorkerTask postPDFBitmapWorkerTask = new PostPDFBitmapWorkerTask(imageView ,chatMessage);
                // The same off-thread first-page render as for received PDFs, started on each bind
                // of an outgoing PDF. Below Lollipop the task returns null and the launcher icon
                // is shown.
                postPDFBitmapWorkerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


                pageCount.setText(chatMessage.getPageCount());
                // The file name falls back to "File" when it is missing; otherwise the same
                // 12-character cut applies.
                if(chatMessage.getFileName()!=null) {
                    fileName.setText(chatMessage.getFileName().length() > 12 ? chatMessage.getFileName().substring(0, 12) + ".." : chatMessage.getFileName());
                } else {
                    fileName.setText("File");
                }

                // Tapping passes the PDF's local path to pdfClicked.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                    }
                });

            }
        }

        // The time label is produced by Utilities from the stored timestamp.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));


        // Delivery ticks apply only to these four outgoing types. The sand clock is set first and
        // each later match overwrites it: SENT gives one tick, DELIVERIED a double tick and READ
        // the read indicator. Any other report keeps the clock.
        if (chatMessage.getType() == ChatMessage.Type.SENT || chatMessage.getType() == ChatMessage.Type.IMAGE_SENT || chatMessage.getType() == ChatMessage.Type.OFFICE_SENT || chatMessage.getType() == ChatMessage.Type.PDF_SENT  ) {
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
     * Renders the first page of a message's PDF attachment to a bitmap off the main thread and
     * hands it to Glide. As an inner class it reads the holder's current mChatMessage and mAdapter
     * when it finishes.
     */
    public class PostPDFBitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {

        /**
         * The image view captured at bind time. Because holders are reused, this view may show
         * another message by the time the task ends, which onPostExecute checks for.
         */
        private ImageView mImageView;
        ChatMessage mchatMessage;

        public PostPDFBitmapWorkerTask(ImageView imageView ,ChatMessage chatMessage) {

            mImageView = imageView;
            mchatMessage = chatMessage;

        }

        @Override
        protected Bitmap doInBackground(Integer... objectID) {
            // Raises the priority of this worker thread. The setting stays on that pool thread for
            // later tasks that run on it.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            Bitmap bmimg = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    if (mchatMessage.getAttachmentPath() == null) {

                        return null;
                    }
                    File file = new File(mchatMessage.getAttachmentPath());
                    ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

                    PdfRenderer renderer = new PdfRenderer(fileDescriptor);
                    PdfRenderer.Page page = renderer.openPage(0);
                    // Page 0 is drawn into a fixed 500 by 400 ARGB_8888 bitmap, with no clip or
                    // transform passed. That is 500 × 400 × 4 = 800,000 bytes per render.
                    bmimg = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
                    page.render(bmimg, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // Closing runs in order: page, then renderer, then descriptor. PdfRenderer
                    // allows only one open page at a time, and the renderer reads through the
                    // descriptor until it is closed.
                    page.close();
                    renderer.close();
                    fileDescriptor.close();


                } catch (FileNotFoundException e) {
                    // Errors are logged and turned into null, which onPostExecute shows as the
                    // launcher icon.
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

            }
            return bmimg;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            // If bindChat has bound another message to this holder since the task started, the
            // reference check fails and the bitmap is dropped, so it cannot appear on the wrong
            // row.
            if (mchatMessage != mChatMessage) {
                return;
            }
            // Glide applies the adapter's shared request options to the rendered page. A null
            // result falls back to the launcher icon, center-cropped.
            if (result != null) {
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(result)
                        .centerCrop()
                        .apply(ChatMessagesAdapter.requestOptions)
                        .into(mImageView);
            } else {
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.mipmap.ic_launcher))
                        .centerCrop()
                        .into(mImageView);
            }


        }

        public void execute(Executor executor) {
        }
    }


}
