/*
 * Binds one PDF chat message in a community chat list to its row views, with separate paths for
 * sent PDFs (upload progress and retry) and received files (download button, progress, preview,
 * opening). bindChat reads the ChatMessage type, file status, dark-mode preference and sender
 * name, then sets backgrounds, Glide images, labels and click listeners that report back through
 * the adapter's itemClickListeners. When the file is available, bindChat starts the inner
 * PostPDFBitmapWorkerTask on the thread pool to render the PDF's first page. The task's result is
 * applied only if this holder is still bound to the same message, which it checks through the
 * shared mChatMessage field.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.Executor;

/**
 * Row holder for PDF messages; every view field is injected by ButterKnife in the constructor, so
 * fields are only usable after construction completes.
 */
class CommunityChatMessagePdfViewHolder extends RecyclerView.ViewHolder {

    /**
     * Supplies the context, preferences, Glide request options, sender lookups, file size
     * formatting and the click listener callbacks used by every branch of bindChat.
     */
    private CommunityChatAdapter mAdapter;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.media_image)
    ImageView imageView;

    @BindView(R.id.download_btn)
    Button downloadBtn;

    /**
     * The only view field marked nullable, since this id may be absent from the inflated layout.
     */
    @Nullable
    @BindView(R.id.download_layout)
    ConstraintLayout downloadLayout;

    @BindView(R.id.download_loader)
    ProgressBar downloadLoader;

    @BindView(R.id.name_tv)
    TextView name;

    @BindView(R.id.message_tv)
    EmojiTextView message;

    @BindView(R.id.status_tv)
    ImageView statusTv;

    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;

    @BindView(R.id.reply_sender_name_tv)
    TextView replyMessageSender;

    @BindView(R.id.reply_message_tv)
    TextView replyMessageBody;

    @BindView(R.id.reply_imageview)
    ImageView replyMessageImage;

    @BindView(R.id.retry_btn)
    Button retryBtn;

    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;


    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;


    @BindView(R.id.progress_layout_guideline)
    Guideline progressGuideline;

    @BindView(R.id.receiver_name)
    TextView receiverName;

    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;

    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;

    @BindView(R.id.constraintLayout31)
    ConstraintLayout pdfBgLayout;

    @BindView(R.id.page_count_tv)
    TextView pageCount;

    @BindView(R.id.file_name)
    TextView fileName;


    /**
     * Message most recently passed to bindChat; PostPDFBitmapWorkerTask compares against it so a
     * render that finishes after the row was recycled does not overwrite another message's
     * thumbnail.
     */
    private ChatMessage mChatMessage;


    private static final String LOGTAG = "ChatMessageViewHolder";

    /**
     * Keeps the adapter reference and injects all annotated views from itemView; bindChat must not
     * run before this.
     */
    public CommunityChatMessagePdfViewHolder(View itemView, CommunityChatAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindChat(final ChatMessage chatMessage) {

        // Recorded first so any render task started below can later tell whether this holder still
        // shows the same message.
        mChatMessage = chatMessage;
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        // Square-cornered drawable (all eight corner radii are zero) that becomes the name strip
        // background for received messages.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});

        // The name strip is always shown; for group messages the sender nickname goes into
        // receiverName while the plain name view is hidden but still filled, because later code
        // reads name's text.
        receiverNameLayout.setVisibility(View.VISIBLE);
        if (name != null) {
            if (chatMessage.getIsGroupMessage() == 1) {
                receiverNameLayout.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                name.setText(mAdapter.updateSenderName(chatMessage.getNickName()));
                receiverName.setText(mAdapter.updateSenderName(chatMessage.getNickName()));
            }
        }

        // Only PDF_SENT takes the sender path; every other type falls through to the received path
        // in the else branch.
        if (chatMessage.getType() == ChatMessage.Type.PDF_SENT) {
            // Dark mode is on only when the stored preference equals exactly "on"; any other value
            // selects the light drawables.
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg_dark));
                receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_dark_msg));
            } else {
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg));
                receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_bg));
            }


            // Shows the attachment through Glide as an initial image; for completed or failed
            // uploads the page render started below replaces it when it finishes.
            GlideApp.with(mAdapter.getContext().getApplicationContext())
                    .load(chatMessage.getAttachmentPath())
                    .apply(mAdapter.requestOptions)
                    .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                    .into(imageView);

            // For sent messages the community avatar is the local user's own profile picture from
            // preferences, with the default avatar as placeholder.
            GlideApp.with(mAdapter.getContext())
                    .load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(ivCommunityDp);


            // Upload state drives the progress views, for example progress 42 shows "42 % " and
            // fills the bar to 42.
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

                // A finished upload renders the first PDF page off the main thread so the list
                // does not stall while the file is opened.
                PostPDFBitmapWorkerTask task = new PostPDFBitmapWorkerTask(imageView, chatMessage);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                // A failed upload still has the local file, so its first page is rendered as well,
                // and the retry button is added on top.
                PostPDFBitmapWorkerTask task = new PostPDFBitmapWorkerTask(imageView, chatMessage);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setBackgroundResource(R.drawable.retry_bg);
                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null, null, null);
                percentageUploaded.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                // Retry hides itself and shows "Uploading.." at once, then passes the message, its
                // current adapter position and the PDF file type to the retry callback.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.PDF);
                    }
                });
            }

            pageCount.setText(chatMessage.getPageCount());
            if (chatMessage.getFileName() != null) {
                // Names longer than 12 characters are cut to 12 plus "..", e.g.
                // "quarterly_summary.pdf" (21 chars) becomes "quarterly_su.."; a null name shows
                // "File".
                if (chatMessage.getFileName().length() > 12) {
                    fileName.setText(chatMessage.getFileName().substring(0, 12) + "..");
                } else {
                    fileName.setText(chatMessage.getFileName());
                }
            } else {
                fileName.setText("File");
            }


            // Tapping a sent PDF hands its attachment path to the adapter's pdfClicked callback.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                }

            });
        } else {
            // Received rows use a placeholder generated by TextDrawableUtil from the text
            // currently in the name view as the sender avatar.
            GlideApp.with(mAdapter.getContext())
                    .load(" ")
                    .fitCenter()
                    .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), name.getText().toString()))
                    .into(ivCommunityDp);

            // Tapping the avatar opens OtherprofileActivity, passing the sender id that the
            // adapter looks up from the nickname, the displayed name and an empty image value.
            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                    intent.putExtra("otherProfileUsedId", mAdapter.getSenderId(chatMessage.getNickName()));
                    intent.putExtra("othersUserName", name.getText().toString());
                    intent.putExtra("otherProfileImage", "");
                    mAdapter.getContext().startActivity(intent);
                }
            });
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg_dark));
                // The sender name color comes from Utils.getColorForName applied to the name text
                // set above, in both themes.
                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(shape);
            } else {
                imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
                pdfBgLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg));
                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(shape);
            }
            downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_arrow), null, null, null);

            // A completed download hides the download button, loader and progress views, each
            // guarded against a null view.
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

                // For received PDFs the first page is rendered from the downloaded file, and page
                // count and shortened file name are shown with the same 12-character rule as the
                // sent path.
                if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                    if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                        PostPDFBitmapWorkerTask task = new PostPDFBitmapWorkerTask(imageView, chatMessage);
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        if (chatMessage.getBase64Preview() == null) {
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
                    if (chatMessage.getFileName() == null) {
                        fileName.setText("File");
                    } else if (chatMessage.getFileName().length() > 12) {
                        fileName.setText(chatMessage.getFileName().substring(0, 12) + "..");
                    } else {
                        fileName.setText(chatMessage.getFileName());
                    }
                }
                // The tap target depends on the type: received images go to imageClicked with the
                // whole message, received PDFs go to pdfClicked with the file path.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                            mAdapter.itemClickListeners.imageClicked(chatMessage);
                        } else if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                            mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                        }
                    }
                });

                // Long press passes the whole row view, message and position to onLongPress;
                // returning false leaves the event unconsumed, so the view system may also deliver
                // a click on release.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                        return false;
                    }
                });

            } else if ((chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED) || (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED)) {

                // A file not yet downloaded, or whose download failed, shows the placeholder and a
                // download button instead of content.
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .centerCrop()
                        .apply(mAdapter.requestOptions)
                        .into(imageView);

                downloadBtn.setVisibility(View.VISIBLE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }

                // The size is stored as a string and must be a decimal number, because
                // Long.parseLong throws on anything else; the adapter formats it as the button
                // label.
                if (chatMessage.getFilesize() != null) {
                    downloadBtn.setText(mAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));
                }

                if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                    pageCount.setText(chatMessage.getPageCount());
                    if (chatMessage.getFileName() == null) {
                        fileName.setText("File");
                    } else if (chatMessage.getFileName().length() > 12) {
                        fileName.setText(chatMessage.getFileName().substring(0, 12) + "..");
                    } else {
                        fileName.setText(chatMessage.getFileName());
                    }
                }

                // Stays 0 when there is no preview, so a preview is decoded only when at least one
                // byte is present.
                int imagePreviewLength = 0;
                if (chatMessage.getBase64Preview() != null) {
                    imagePreviewLength = chatMessage.getBase64Preview().length;
                }

                if (imagePreviewLength > 0) {
                    // Decode Byte Array
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(chatMessage.getBase64Preview(), 0, imagePreviewLength);
                    if (chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                        Bitmap icon = Bitmap.createScaledBitmap(decodedByte, 50, 50, true);
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(icon)
                                .override(15, 15)
                                .centerCrop()
                                .apply(mAdapter.requestOptions)
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                    } else if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(decodedByte)
                                .centerCrop()
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                    }
                }

                // Clears any tap listener left from an earlier binding of this recycled row, so
                // tapping a file that is not downloaded does nothing.
                imageView.setOnClickListener(null);

                // Starting a download hides the button and loader, shows progress at 0, then
                // reports the message and its current adapter position to onDownloadClicked.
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
                //file download started
                imageView.setOnClickListener(null);
                // While downloading, only the progress bar and percentage text are shown, both
                // taken from the message's stored progress.
                downloadBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageUploaded.setVisibility(View.VISIBLE);
                    percentageUploaded.setText(chatMessage.getProgress() + " % ");
                    percentageLayout.setProgress(chatMessage.getProgress());
                }

            }
        }

        // Time runs for every message type, after either branch.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

        // Status icons apply only to sent types; the plain tick is the default and is replaced by
        // a double tick for SENT or DELIVERIED, or the read indicator for READ, so
        // getDeliveryReport must not be null here.
        if (chatMessage.getType() == ChatMessage.Type.SENT || chatMessage.getType() == ChatMessage.Type.IMAGE_SENT || chatMessage.getType() == ChatMessage.Type.OFFICE_SENT || chatMessage.getType() == ChatMessage.Type.PDF_SENT) {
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


    }


    /**
     * Renders page one of the message's PDF into a bitmap on a worker thread, then onPostExecute
     * on the main thread loads that bitmap, or the launcher icon when none was produced, into the
     * target image view.
     */
    public class PostPDFBitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
        private ImageView mImageView;
        /**
         * Message this task was started for; compared with the holder's current message when the
         * result arrives.
         */
        ChatMessage mchatMessage;

        public PostPDFBitmapWorkerTask(ImageView imageView, ChatMessage chatMessage) {
            mImageView = imageView;
            mchatMessage = chatMessage;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Raises the worker thread priority so thumbnails appear sooner while the list
            // scrolls.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            Bitmap imagePreview = null;
            // PdfRenderer exists only from Lollipop (API 21); on older devices the task returns
            // null and the launcher icon is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    if (mchatMessage.getAttachmentPath() != null) {

                        File pdfFile = new File(mchatMessage.getAttachmentPath());
                        PdfRenderer renderer = null;
                        // Opens the attachment read-only; a missing file raises
                        // FileNotFoundException, which is caught below and yields null.
                        renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
                        PdfRenderer.Page page = renderer.openPage(0);
                        // Every thumbnail has a fixed 500x400 size regardless of the page's real
                        // dimensions.
                        int width = 500;
                        int height = 400;
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // With no clip and no transform the page is scaled to cover the whole
                        // bitmap, so pages with a different aspect ratio are stretched.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        // The page is closed before the renderer, since a renderer keeps one page
                        // open at a time and must have it closed before it is closed itself.
                        page.close();
                        renderer.close();
                        return bitmap;
                    } else {
                        return null;
                    }
                } catch (FileNotFoundException e) {
                    // Open and render errors are printed and the method falls through to return
                    // null, which onPostExecute turns into the launcher icon.
                    e.printStackTrace();
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return imagePreview;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // If the holder was rebound to another message while rendering, the result is dropped
            // so it does not appear in the wrong row.
            if (mChatMessage != mchatMessage) {
                return;
            }
            if (bitmap != null) {
                // Loads the rendered page through Glide with center crop and the adapter's shared
                // request options.
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(bitmap)
                        .centerCrop()
                        .apply(mAdapter.requestOptions)
                        .into(mImageView);
            } else {
                // A null result, meaning no path, an older API level or an error, shows the
                // launcher icon instead.
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.mipmap.ic_launcher))
                        .centerCrop()
                        .into(mImageView);
            }
        }

        /**
         * Has no body and starts no work; bindChat launches tasks through executeOnExecutor on the
         * thread pool instead.
         */
        public void execute(Executor executor) {
        }
    }
}
