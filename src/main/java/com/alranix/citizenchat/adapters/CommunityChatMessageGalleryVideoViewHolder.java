/*
 * Binds one gallery-video chat message into a recycler row, picking a sent or received layout by
 * message type and then progress, retry, download or play controls by file status. The
 * constructor's ButterKnife call fills the view fields once. bindChat then reruns for each message
 * the row shows, so each branch sets visibility itself for the views it uses. Thumbnails load
 * through Glide. Every tap or long press goes to the adapter's itemClickListeners along with the
 * row's current adapter position. Sent rows end with a delivery tick chosen from the message's
 * delivery report.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

/**
 * Most view fields are looked up as optional by the binding, so they may be null; the code checks
 * name, downloadBtn and percentageLayout before using them in some places.
 */
class CommunityChatMessageGalleryVideoViewHolder extends RecyclerView.ViewHolder {
    private static final String LOGTAG = "ChatMessageViewHolder";
    @BindView(R.id.name_tv)
    TextView name;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.media_image)
    RoundedImageView imageView;
    @BindView(R.id.download_btn)
    Button downloadBtn;
    @BindView(R.id.play_video_btn)
    ImageButton playBtn;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.page_count_tv)
    TextView pageCount;
    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;
    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;
    @BindView(R.id.progress_layout_guideline)
    Guideline progressGuideline;
    @BindView(R.id.retry_btn)
    Button retryBtn;
    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.reply_sender_name_tv)
    TextView replyMessageSender;
    @BindView(R.id.reply_imageview)
    ImageView replyMessageImage;
    @BindView(R.id.reply_message_tv)
    TextView replyMessageBody;

    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;

    @BindView(R.id.receiver_name)
    TextView receiverName;

    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;

    /**
     * The adapter supplies the context, the preference manager (dark mode and the user's own
     * profile picture) and the listener set that receives every click.
     */
    private CommunityChatAdapter mAdapter;
    private ChatMessage mChatMessage;


    /**
     * ButterKnife.bind must run before bindChat, because bindChat uses the bound fields directly.
     */
    public CommunityChatMessageGalleryVideoViewHolder(View itemView, CommunityChatAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);

    }

    /**
     * Each listener set here captures chatMessage, so a rebind replaces it with one tied to the
     * new message; views a branch does not touch keep what an earlier bind gave them.
     */
    public void bindChat(final ChatMessage chatMessage) {

        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

        // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // this strip background rounds only the top-left corner, with radius 20.
        final GradientDrawable gd = new GradientDrawable();

        gd.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 0, 0});

        receiverNameLayout.setVisibility(View.VISIBLE);
        if (name != null){
            // For group messages the sender label moves into receiverName and name is hidden. name
            // still gets the text because the received branch reads name's text for the avatar
            // drawable and the profile intent extra.
            if (chatMessage.getIsGroupMessage() == 1){
                receiverNameLayout.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);

                name.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
                receiverName.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));

                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(gd);
            }

        }
        // The dark-mode preference is compared with the exact string "on"; any other value,
        // including another letter case, picks the light border color.
        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")){
            imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color_dark));
        }else {
            imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color));
        }
        // Sent rows show the current user's own picture, taken from preferences.
        if (chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT) {
            GlideApp.with(mAdapter.getContext())
                    .load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(ivCommunityDp);
            // While uploading, the percentage label and bar show the progress value, and play and
            // retry stay hidden.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                percentageLayout.setVisibility(View.VISIBLE);
                percentageUploaded.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                playBtn.setVisibility(View.GONE);
                percentageUploaded.setText(chatMessage.getProgress() + " % ");
                percentageLayout.setProgress(chatMessage.getProgress());
                // The thumbnail loads only above 20 percent. At progress 15 the outer test passes
                // but the inner one fails, so nothing loads; at 25 both pass and the attachment
                // path is loaded into imageView.
                if (chatMessage.getProgress() > 10) {
                    if (chatMessage.getProgress() > 20) {
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(chatMessage.getAttachmentPath())
                                .apply(CommunityChatAdapter.requestOptions)
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                    }


                }
            } else {
                // A finished upload shows the local attachment with the play button.
                if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                    retryBtn.setVisibility(View.GONE);
                    GlideApp.with(mAdapter.getContext().getApplicationContext())
                            .load(chatMessage.getAttachmentPath())
                            .apply(CommunityChatAdapter.requestOptions)
                            .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                            .into(imageView);
                    percentageUploaded.setVisibility(View.GONE);
                    percentageLayout.setVisibility(View.GONE);
                    playBtn.setVisibility(View.VISIBLE);
                    playBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_play_icon));
                    playBtn.setVisibility(View.VISIBLE);
                } else {
                    // A failed upload shows the retry button with its icon and background. Other
                    // statuses, such as NOT_STARTED, change none of the progress views on this
                    // branch.
                    if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                        retryBtn.setBackgroundResource(R.drawable.retry_bg);
                        retryBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_retry),
                                null, null, null);
                        percentageUploaded.setVisibility(View.GONE);
                        percentageLayout.setVisibility(View.GONE);
                        GlideApp.with(mAdapter.getContext().getApplicationContext())
                                .load(chatMessage.getAttachmentPath())
                                .apply(CommunityChatAdapter.requestOptions)
                                .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                .into(imageView);
                        playBtn.setVisibility(View.GONE);
                        retryBtn.setVisibility(View.VISIBLE);
                        retryBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The row is updated at once, before the listener runs, so
                                // "Uploading.." shows before any progress update rebinds the row.
                                retryBtn.setVisibility(View.GONE);
                                percentageUploaded.setVisibility(View.VISIBLE);
                                percentageUploaded.setText("Uploading..");
                                // getAdapterPosition is read at click time, so it gives the row's
                                // position at that moment rather than at bind time.
                                mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.GALLERY_VIDEO);

                            }
                        });
                    }
                }

            }
            // On sent rows both the thumbnail and the play button open the local attachment path
            // with true as the second argument; received rows pass false.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListeners.videoClicked(chatMessage.getAttachmentPath(), true);
                }
            });
            playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListeners.videoClicked(chatMessage.getAttachmentPath(), true);
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mAdapter.itemClickListeners.onLongPress(itemView, chatMessage, getAdapterPosition());
                    // Returning true consumes the long press, so the click listener does not run
                    // on release.
                    return true;
                }
            });
        } else {


            // Received rows draw the sender avatar from a placeholder drawable generated from
            // name's text.
            GlideApp.with(mAdapter.getContext())
                    .load(" ")
                    .fitCenter()
                    .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), name.getText().toString()))
                    .into(ivCommunityDp);
            // Tapping the avatar opens OtherprofileActivity with the sender id derived from the
            // nick name, the displayed name and an empty image extra.
            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent otherProfileActivityIntent = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                    otherProfileActivityIntent.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                    otherProfileActivityIntent.putExtra("othersUserName", name.getText().toString());
                    otherProfileActivityIntent.putExtra("otherProfileImage", "");
                    mAdapter.getContext().startActivity(otherProfileActivityIntent);
                }
            });
            playBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_play_icon));
            downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_button),
                    null, null, null);

            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
            receiverNameLayout.setBackground(gd);
            // A finished download hides the download button, shows play and loads the local
            // attachment path.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {

                if (downloadBtn != null) {
                    downloadBtn.setVisibility(View.GONE);
                    playBtn.setVisibility(View.VISIBLE);
                }
                if (percentageLayout != null) {
                    percentageLayout.setVisibility(View.GONE);
                    percentageUploaded.setVisibility(View.GONE);
                }

                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(chatMessage.getAttachmentPath())
                        .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                        .apply(CommunityChatAdapter.requestOptions)
                        .into(imageView);

                // Only finished received rows get a new play listener here. The play button is
                // hidden in the NOT_STARTED, FAILED and STARTED branches below, so an older
                // listener left on it cannot be tapped.
                playBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
            } else {
                // A download that has not started or has failed shows the placeholder and a
                // download button labeled with the file size.
                if (chatMessage.getFileStatus() == ChatMessage.FileStatus.NOT_STARTED ||
                        chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                    GlideApp.with(mAdapter.getContext().getApplicationContext())
                            .load(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                            .centerCrop()
                            .apply(CommunityChatAdapter.requestOptions)
                            .into(imageView);
                    downloadBtn.setVisibility(View.VISIBLE);
                    playBtn.setVisibility(View.GONE);
                    if (percentageLayout != null) {
                        percentageLayout.setVisibility(View.GONE);
                        percentageUploaded.setVisibility(View.GONE);
                    }
                    if (chatMessage.getFilesize() != null) {
                        // The file size is a string parsed with Long.parseLong, so a non-numeric
                        // value throws NumberFormatException here.
                        downloadBtn.setText(CommunityChatAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));
                    }


                    // A null preview counts as length 0, which skips decoding.
                    int base64PreviewLength = (chatMessage.getBase64Preview() != null ? chatMessage.getBase64Preview().length : 0);
                    Bitmap base64Bitmap = null;
                    if (base64PreviewLength > 0) {
                        // The preview bytes go straight to BitmapFactory; bytes that do not
                        // decode leave the placeholder.
                        base64Bitmap = BitmapFactory.decodeByteArray(chatMessage.getBase64Preview(), 0, base64PreviewLength);
                        // Only GALLERY_VIDEO_RECEIVED messages use the preview. The bitmap is
                        // shrunk to 50 by 50, then loaded with a 15 by 15 override and center
                        // crop, so imageView shows a very coarse version until the download
                        // completes.
                        if (base64Bitmap != null && chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED) {
                            int h = 50; // height in pixels
                            int w = 50;
                            Bitmap scaled = Bitmap.createScaledBitmap(base64Bitmap, w, h, true);


                            GlideApp.with(mAdapter.getContext().getApplicationContext())
                                    .load(scaled)
                                    .override(15, 15)
                                    .centerCrop()
                                    .apply(CommunityChatAdapter.requestOptions)
                                    .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                    .into(imageView);
                        }
                    }

                    downloadBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap swaps the button for the progress views at once and then
                            // asks the listener to start the download.
                            downloadBtn.setVisibility(View.GONE);
                            if (percentageLayout != null) {
                                percentageLayout.setVisibility(View.VISIBLE);
                                percentageUploaded.setVisibility(View.VISIBLE);
                            }
                                mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
                            }

                    });

                } else {
                    // A download in progress shows the progress value; for example, progress 42
                    // gives the text "42 % " and sets the bar to 42.
                    if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                        playBtn.setVisibility(View.GONE);
                        downloadBtn.setVisibility(View.GONE);
                        if (percentageLayout != null) {
                            percentageLayout.setVisibility(View.VISIBLE);
                            percentageUploaded.setVisibility(View.VISIBLE);
                            percentageUploaded.setText(chatMessage.getProgress() + " % ");
                            percentageLayout.setProgress(chatMessage.getProgress());
                        }
                    }
                }

            }
            // The status is checked at tap time: finished rows open the local attachment path, and
            // any other status opens the remote file URL.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                        mAdapter.itemClickListeners.videoClicked(chatMessage.getAttachmentPath(), false);
                    } else {
                        mAdapter.itemClickListeners.videoClicked(chatMessage.getFileurl(), false);
                    }
                }
            });


        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

        // The single tick is the default. The three checks run in order and the last match wins,
        // so SENT and DELIVERIED both give the double tick and READ gives the read indicator. The
        // delivery report must not be null, since equals is called on it.
        if (chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT) {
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
}
