/*
 * Renders one GIF message row in a community chat list, choosing a sent layout or a received
 * layout from the message type. For a sent GIF it loads the animated file and the user's own
 * profile picture, then shows upload progress or a retry button based on the file status. For a
 * received GIF it shows a name-based avatar that opens the sender's profile, plus either the
 * loaded GIF, a download button over a small preview, or download progress. Image taps, long
 * presses, retries and downloads are passed to the adapter's itemClickListeners; the adapter also
 * supplies the context, preferences, name formatting, file-size text and Glide request options.
 * The row reads status and progress only when bindChat runs, so it must be bound again to show any
 * later change.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

/**
 * Holds the views of one GIF row, filled by ButterKnife.bind in the constructor. Most of them are
 * looked up as optional and can stay null when the inflated layout lacks that id, which is why
 * some of them are null-checked before use.
 */
class CommunityChatMessageGifViewHolder extends RecyclerView.ViewHolder {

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
    @BindView(R.id.receiver_name)
    TextView receiverName;
    /**
     * Wraps receiverName; it is shown only for group messages and gets the rounded header
     * background built in bindChat.
     */
    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;
    /**
     * The only view bound as required, so a layout without this id fails when the holder is bound
     * rather than leaving the field null.
     */
    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;

    /**
     * Owning adapter, the single source of context, preferences, listeners, name formatting and
     * Glide options during binding.
     */
    private CommunityChatAdapter mAdapter;
    private ChatMessage mChatMessage;


    /**
     * Stores the adapter before binding, so every click handler created later in bindChat can
     * reach it through mAdapter.
     */
    public CommunityChatMessageGifViewHolder(View itemView, CommunityChatAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets the whole row from msg: the sender name, the backgrounds, the GIF or its preview, the
     * avatar, the upload or download controls, the timestamp and the delivery ticks.
     */
    public void bindChat(ChatMessage msg) {

        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        GradientDrawable shapeDrawable = new GradientDrawable();
        float radius = 20;
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left. Only the
        // first pair is 20, so only the top-left corner is rounded.
        shapeDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, 0, 0});

        // Group messages show the name inside receiverNameLayout and hide the plain name view;
        // other messages hide that layout instead. Both text views receive the same formatted
        // nickname either way, so later reads of either one return it.
        if (name != null && msg.getIsGroupMessage() == 1) {
            receiverNameLayout.setVisibility(View.VISIBLE);
            name.setVisibility(View.GONE);
            name.setText(mAdapter.updateSenderName(msg.getNickName()));
            receiverName.setText(mAdapter.updateSenderName(msg.getNickName()));
        } else if (name != null) {
            receiverNameLayout.setVisibility(View.GONE);
            name.setText(mAdapter.updateSenderName(msg.getNickName()));
            receiverName.setText(mAdapter.updateSenderName(msg.getNickName()));
        }
        // The preference must equal "on" exactly; any other value selects the light background.
        // The name colour is computed from the receiver name text, so it has to run after that
        // text is set above.
        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
            imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg_dark));
            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
            receiverNameLayout.setBackground(shapeDrawable);
        } else {
            imageView.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.chat_image_bg));
            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
            receiverNameLayout.setBackground(shapeDrawable);

        }

        // Sent GIF: the attachment loads as an animated GIF, and the avatar is the current user's
        // own profile picture from preferences.
        if (msg.getType() == ChatMessage.Type.GIF_SENT) {
            // Using the application context keeps this Glide request from being tied to the
            // activity's lifecycle.
            GlideApp.with(mAdapter.getContext().getApplicationContext()).asGif().load(msg.getAttachmentPath()).apply(mAdapter.requestOptions).placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder)).into(imageView);

            GlideApp.with(mAdapter.getContext())
                    .load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(ivCommunityDp);

            // Upload states. STARTED shows the bar and its text, so progress 42 reads "42 % ".
            // COMEPLETED hides both. FAILED hides them and shows the retry button. Any other
            // status leaves these views as they already were.
            if (msg.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageUploaded.setText(msg.getProgress() + " % ");
                percentageLayout.setProgress(msg.getProgress());
            } else if(msg.getFileStatus() == ChatMessage.FileStatus.COMEPLETED){
                retryBtn.setVisibility(View.GONE);
                msg.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageUploaded.setVisibility(View.GONE);
                percentageLayout.setVisibility(View.GONE);

            }
            else if (msg.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setBackgroundResource(R.drawable.retry_bg);
                retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry), null, null, null);
                percentageUploaded.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);
                // The retry button hides itself and shows "Uploading.." at once, before the
                // listener restarts the upload. getAdapterPosition is read at click time, so it
                // reflects the row's position then rather than at bind time.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryBtn.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.VISIBLE);
                        percentageUploaded.setText("Uploading..");
                        mAdapter.itemClickListeners.onRetryClicked(msg, getAdapterPosition(), FileTypes.FILE_TYPES.GIF);
                    }
                });

            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.imageClicked(msg);

                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mAdapter.itemClickListeners.onLongPress(itemView, msg, getAdapterPosition());
                    // Returning false leaves the long press unconsumed, so the view may still
                    // deliver a click when the finger is released.
                    return false;
                }
            });

        } else {
            // The load path is a single space, so the avatar that appears is the placeholder
            // drawable generated from the text in name. This relies on the name assignment above
            // having already run.
            GlideApp.with(mAdapter.getContext())
                    .load(" ")
                    .fitCenter()
                    .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), name.getText().toString()))
                    .into(ivCommunityDp);

            // Opens the sender's profile. The user id comes from the nickname through the
            // adapter's static getSenderId, and the image extra is an empty string.
            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                    intent.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(msg.getNickName()));
                    intent.putExtra("othersUserName", name.getText().toString());
                    intent.putExtra("otherProfileImage", "");
                    mAdapter.getContext().startActivity(intent);
                }
            });

            downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_arrow), null, null, null);

            // Received file states. COMEPLETED shows the GIF, NOT_STARTED or FAILED offer a
            // download, and STARTED shows download progress.
            if (msg.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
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

                GlideApp.with(mAdapter.getContext().getApplicationContext()).asGif().load(msg.getAttachmentPath()).placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder)).apply(mAdapter.requestOptions).into(imageView);

                // PDF received types open as a PDF here; any other type opens as an image.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (msg.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                            mAdapter.itemClickListeners.imageClicked(msg);
                        } else if (msg.getType() == ChatMessage.Type.PDF_RECEIVED) {
                            mAdapter.itemClickListeners.pdfClicked(msg.getAttachmentPath());
                        } else {
                            mAdapter.itemClickListeners.imageClicked(msg);
                        }
                    }
                });

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mAdapter.itemClickListeners.onLongPress(itemView, msg, getAdapterPosition());
                        return false;
                    }
                });

            }
            else if (msg.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED || msg.getFileStatus() == ChatMessage.FileStatus.FAILED) {

                // Shows the placeholder first; a decoded preview below replaces it when preview
                // bytes exist.
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .centerCrop().apply(mAdapter.requestOptions).into(imageView);
                downloadBtn.setVisibility(View.VISIBLE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }
                // The size is stored as text and parsed as a long byte count before the adapter
                // formats it, so "2048" becomes 2048L. Text that is not numeric throws
                // NumberFormatException here.
                if (msg.getFilesize() != null) {
                    downloadBtn.setText(mAdapter.getFileSize(Long.parseLong(msg.getFilesize())));
                }

                // A null or empty preview leaves length at 0 and skips decoding. Otherwise the
                // bytes are decoded, scaled to 50x50, and loaded at an override of 15x15, which
                // gives a coarse low-resolution preview until the real file is downloaded.
                int length = 0;
                if (msg.getBase64Preview() != null) {
                    length = msg.getBase64Preview().length;
                }
                if (length > 0) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(msg.getBase64Preview(),
                            0, length);
                    Bitmap b = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
                    GlideApp.with(mAdapter.getContext().getApplicationContext()).load(b)
                            .override(15, 15).centerCrop().apply(mAdapter.requestOptions).placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder)).into(imageView);

                }
                // The image stays inert until the download finishes; the download button is the
                // only action on the row.
                imageView.setOnClickListener(null);
                // Switches the row to a progress bar at 0 before the listener starts the download,
                // so the row shows feedback before the next bind with status STARTED.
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
                        mAdapter.itemClickListeners.onDownloadClicked(msg, getAdapterPosition());
                    }
                });


            } else if (msg.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                // While a download runs, image taps are disabled and the bar and its text follow
                // msg.getProgress().
                imageView.setOnClickListener(null);
                downloadBtn.setVisibility(View.GONE);
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageUploaded.setVisibility(View.VISIBLE);
                    percentageUploaded.setText(msg.getProgress() + " % ");
                    percentageLayout.setProgress(msg.getProgress());

                }
            }

        }
        // The timestamp is set for every message type, after both the sent and the received
        // branches.
        timeTv.setText(Utilities.getFormattedTime(msg.getTimestamp()));

        // Sent GIFs start with a single tick, and each matching report then replaces it. SENT and
        // DELIVERIED both end as a double tick, and READ ends as the read indicator.
        // getDeliveryReport must be non-null, because equals is called on it.
        if (msg.getType() == ChatMessage.Type.GIF_SENT) {
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));

            if (msg.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (msg.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (msg.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));
            }

        }

    }

}
