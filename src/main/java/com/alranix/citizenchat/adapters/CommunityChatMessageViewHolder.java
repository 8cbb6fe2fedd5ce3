/*
 * Binds one community chat message to a recycled list row, choosing the text, reply preview, media
 * preview, transfer progress, sender header, avatar and delivery ticks from the message's type,
 * reply flag, file status and the adapter's dark-mode preference. The constructor binds the view
 * fields, and bindChat then fills them and attaches click handlers that forward to the adapter's
 * itemClickListeners. PDF first-page previews are rendered off the UI thread by the inner task,
 * which reads the holder's current message when it finishes to decide whether its result still
 * applies. Because a holder is reused for other messages, most branches set visibility,
 * backgrounds and listeners explicitly.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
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
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.ImageViewUtil;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

/**
 * Represents a single community chat message
 */
class CommunityChatMessageViewHolder extends RecyclerView.ViewHolder {
    private final static String LOGTAG = "ChatMessageViewHolder";

    /**
     * Main text bubble. bindChat checks it for null before any text, color, link or
     * search-highlight work.
     */
    @BindView(R.id.message_tv)
    EmojiTextView message;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.media_image)
    RoundedImageView imageView;
    /**
     * Despite its name this is a ProgressBar, driven by the message's getProgress() value during
     * uploads of sent images and downloads of received media.
     */
    @BindView(R.id.percentage_layout)
    ProgressBar percentageLayout;
    @BindView(R.id.progress_layout_guideline)
    Guideline progressGuideline;
    /**
     * Avatar beside the bubble: the user's own picture for sent messages, the message's thumbnail
     * URL or a generated name drawable for others, and a tap target that opens the sender's
     * profile.
     */
    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;

    @BindView(R.id.percentage_tv)
    TextView percentageUploaded;
    /**
     * Shown only for a sent image whose upload status is FAILED; a tap hides it and asks the
     * adapter's listener to retry.
     */
    @BindView(R.id.retry_btn)
    Button retryBtn;
    @BindView(R.id.download_layout)
    ConstraintLayout downloadLayout;
    @BindView(R.id.reply_message_tv)
    TextView replyMessageBody;
    @BindView(R.id.reply_sender_name_tv)
    TextView replyMessageSender;
    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.reply_imageview)
    ImageView replyMessageImage;
    @BindView(R.id.download_loader)
    ProgressBar downloadLoader;
    @BindView(R.id.download_btn)
    Button downloadBtn;
    @BindView(R.id.background_layout)
    ConstraintLayout backgroundLayout;
    @BindView(R.id.bubble_bg)
    ImageView bubbleBackground;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.page_count_tv)
    TextView pageCount;
    /**
     * Set from the nickname and hidden for group messages, but its text is still read as the
     * source for the generated avatar placeholder and for the name passed to the profile screen.
     */
    @BindView(R.id.name_tv)
    TextView name;
    /**
     * Sender header text; its color comes from Utils.getColorForName applied to this view's own
     * text, so it must be set before that color is computed.
     */
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;

    /**
     * The message most recently passed to bindChat. PostPDFBitmapWorkerTask compares its own
     * message against this field to drop previews for rows that were rebound meanwhile.
     */
    private ChatMessage mChatMessage;
    /**
     * Supplies the context, the preference manager (dark mode and the user's own profile picture),
     * the click listeners and messages by adapter position.
     */
    private CommunityChatAdapter mAdapter;

    public CommunityChatMessageViewHolder(View itemView, CommunityChatAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Styles the row in stages: the sender header, then the text bubble (reply branch or plain
     * branch), then the media preview and transfer state, and finally the time and delivery ticks.
     * Each stage reads the dark-mode preference, where only the exact string "on" counts as dark.
     */
    public void bindChat(final ChatMessage chatMessage) {
        mChatMessage = chatMessage;
        Random random = new Random();
        int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));

        // The sender header is made visible on every bind, not only for group messages, so a
        // recycled row never keeps a hidden header.
        receiverNameLayout.setVisibility(View.VISIBLE);
        // Corner radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // {20, 20, 0, ...} gives a 20 px rounded top-left corner and square corners elsewhere.
        // Several branches use this drawable as the header background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 0, 0});
        if (name != null) {
            // Names are only set when getIsGroupMessage() is 1 and a nickname exists;
            // updateSenderName transforms the nickname before it is shown in both name views.
            if (chatMessage.getIsGroupMessage() == 1) {
                receiverNameLayout.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                if (chatMessage.getNickName() != null) {
                    name.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
                receiverName.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
             }
           }
        }
            if (message != null) {
                // 30 dp is turned into pixels by the adapter's dpToPx so emoji size follows screen
                // density.
                message.setEmojiSize((int) CommunityChatAdapter.dpToPx(30));
                message.setLinksClickable(true);
                Linkify.addLinks(message, 0);
                // A custom colorCode that is neither null nor "DEFAULT" overrides the text color
                // in both modes; Color.parseColor throws IllegalArgumentException for a string it
                // cannot parse. Without one, text is white in dark mode and black otherwise.
                if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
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

                // Types in this list take the sent styling and the user's own avatar in the text
                // branches below; any type not listed here, including PDF_SENT and OFFICE_SENT,
                // takes the received styling there.
                boolean isSentMessage = (chatMessage.getType() == ChatMessage.Type.SENT) || (chatMessage.getType() == ChatMessage.Type.AUDIO_SENT)
                        || (chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT) || (chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT)
                        || (chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT) || (chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT)
                        || (chatMessage.getType() == ChatMessage.Type.IMAGE_SENT) || (chatMessage.getType() == ChatMessage.Type.GIF_SENT) || (chatMessage.getType() == ChatMessage.Type.LOCATION_SENT)
                        || (chatMessage.getType() == ChatMessage.Type.CONTACT_SENT) || (chatMessage.getType() == ChatMessage.Type.VIDEO_SENT) || (chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT);


                // The reply branch needs both the flag set to 1 and a reply ID. If no stored
                // message matches that stanza ID, the reply preview is hidden and the row keeps
                // its previous backgrounds.
                if (chatMessage.getIsReplyMessage() == 1 && chatMessage.getReplyMessageID() != null) {
                    // Removing the click listener alone is not enough, because setOnClickListener
                    // makes a view clickable even when given null; setClickable(false) after it
                    // ensures a reply row does not keep the text-tap handler from an earlier
                    // plain-row bind.
                    message.setPaintFlags(message.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                    message.setAutoLinkMask(Linkify.ALL);
                    message.setOnClickListener(null);
                    message.setClickable(false);
                    // The quoted message is fetched from ChatMessagesDAO by stanza ID on the
                    // thread running bindChat.
                    ChatMessage replyMessage = ChatMessagesDAO.get(mAdapter.getContext().getApplicationContext())
                            .getMessageByStanzaID(chatMessage.getReplyMessageID());
                    if (replyMessage != null) {
                        // The returned map is read for the keys SENDER and MESSAGE, plus an
                        // optional colorCode that recolors the quoted text unless it is "DEFAULT".
                        Map<String, String> bodyMap = CommunityChatAdapter.getReplyMessageAttributes(replyMessage);
                        replyLayout.setVisibility(View.VISIBLE);
                        replyMessageSender.setText(bodyMap.get("SENDER"));
                        replyMessageBody.setText(bodyMap.get("MESSAGE"));
                        if (bodyMap.containsKey("colorCode") && !bodyMap.get("colorCode").equals("DEFAULT")) {
                            replyMessageBody.setTextColor(Color.parseColor(bodyMap.get("colorCode")));
                        }
                        // Reply rows use a 120 dp minimum width, while plain rows reset it to 10
                        // dp, so a recycled row does not keep the wider reply minimum.
                        message.setMinWidth((int) CommunityChatAdapter.dpToPx(120));
                        if (isSentMessage) {
                            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                                backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg_dark));
                                replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                                message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.send_reply_below_bg_dark));
                                receiverNameLayout.setBackground(drawable);
                                bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_dark_msg));
                                receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_dark_msg));

                            } else {
                                backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg));
                                replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                                receiverNameLayout.setBackground(drawable);
                                bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_bg));
                                receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_bg));

                            }
                            // Sent replies show the current user's own profile picture from
                            // preferences, with the avatar drawable while loading.
                            GlideApp.with(mAdapter.getContext())
                                    .load(mAdapter.getPrefManager().getUser_profile_pic())
                                    .fitCenter()
                                    .placeholder(R.drawable.avatar)
                                    .into(ivCommunityDp);
                        } else {
                            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                                backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg_dark));
                                replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                                message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_reply_below_bg_dark));
                                bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.receive_chat_dark));
                                // The header color is derived from the displayed sender name text,
                                // so it depends on the name set earlier in bindChat.
                                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                                receiverNameLayout.setBackground(drawable);

                            } else {
                                backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg));
                                replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                                message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_reply_below_bg));
                                bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.receive));
                                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                                receiverNameLayout.setBackground(drawable);


                            }
                            // With no thumbnail URL a blank string is loaded, so the letter
                            // drawable generated from the name text is what remains in the avatar.
                            if (chatMessage.getThumbnailUrl() == null) {
                                GlideApp.with(mAdapter.getContext())
                                        .load(" ")
                                        .fitCenter()
                                        .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(),name.getText().toString()))
                                        .into(ivCommunityDp);
                            } else {
                                GlideApp.with(mAdapter.getContext())
                                        .load(chatMessage.getThumbnailUrl())
                                        .fitCenter()
                                        .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(),name.getText().toString()))
                                        .into(ivCommunityDp);
                            }
                            // The profile screen gets the sender ID derived from the nickname by
                            // getSenderId, the displayed name and an empty image extra.
                            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent actv = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                                    actv.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                                    actv.putExtra("othersUserName", name.getText().toString());
                                    actv.putExtra("otherProfileImage", "");
                                    mAdapter.getContext().startActivity(actv);

                                }
                            });
                        }
                        // The preview image is shown only when the quoted message is an image or
                        // GIF, loaded from its attachment path; every other type hides it so a
                        // recycled row drops an old thumbnail.
                        if (replyMessage.getType() == ChatMessage.Type.IMAGE_SENT || replyMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED
                                || replyMessage.getType() == ChatMessage.Type.GIF_SENT || replyMessage.getType() == ChatMessage.Type.GIF_RECEIVED) {
                            replyMessageImage.setVisibility(View.VISIBLE);
                            GlideApp.with(mAdapter.getContext())
                                    .load(replyMessage.getAttachmentPath())
                                    .centerCrop()
                                    .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.placeholder))
                                    .into(replyMessageImage);
                        } else {
                            replyMessageImage.setVisibility(View.GONE);
                        }
                        // Tapping the quoted block passes the quoted message, not the current one,
                        // to onReplyMessageClicked.
                        replyLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAdapter.itemClickListeners.onReplyMessageClicked(replyMessage);
                            }
                        });

                    } else {
                        replyLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Plain-text rows hide the reply block and reset the width and an 8 dp padding
                    // on every side, undoing what a reply bind may have set.
                    replyLayout.setVisibility(View.GONE);
                    message.setMinWidth((int) CommunityChatAdapter.dpToPx(10));
                    int paddingPx = (int) CommunityChatAdapter.dpToPx(8);
                    message.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                    if (isSentMessage) {
                        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg_dark));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                            bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_dark_msg));
                            receiverNameLayout.setBackground(drawable);

                        } else {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                            message.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg));
                            bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_bg));
                            receiverNameLayout.setBackground(drawable);

                        }
                        GlideApp.with(mAdapter.getContext())
                                .load(mAdapter.getPrefManager().getUser_profile_pic())
                                .fitCenter()
                                .placeholder(R.drawable.avatar)
                                .into(ivCommunityDp);
                        // Text that, after trimming, starts with the fixed profile-link prefix is
                        // drawn underlined with automatic linking switched off; any other text has
                        // the underline cleared and all link types enabled.
                        if (chatMessage.getMessage().trim().startsWith("https://profilelinks.example")) {
                            message.setPaintFlags(message.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            message.setLinksClickable(false);
                            message.setAutoLinkMask(0);
                        } else {
                            message.setPaintFlags(message.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                            message.setLinksClickable(true);
                            message.setAutoLinkMask(Linkify.ALL);
                        }
                    } else {
                        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg_dark));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg_dark));
                            bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.receive_chat_dark));
                            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                            receiverNameLayout.setBackground(drawable);

                        } else {
                            backgroundLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg));
                            replyLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.reply_layout_bg));
                            bubbleBackground.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.receive));
                            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                            receiverNameLayout.setBackground(drawable);

                        }
                        if (chatMessage.getThumbnailUrl() == null) {
                            GlideApp.with(mAdapter.getContext())
                                    .load(" ")
                                    .fitCenter()
                                    .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(),name.getText().toString()))
                                    .into(ivCommunityDp);
                        } else {
                            GlideApp.with(mAdapter.getContext())
                                    .load(chatMessage.getThumbnailUrl())
                                    .fitCenter()
                                    .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), name.getText().toString()))
                                    .into(ivCommunityDp);
                        }
                        ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent actv = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                                actv.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                                actv.putExtra("othersUserName", name.getText().toString());
                                actv.putExtra("otherProfileImage", "");
                                mAdapter.getContext().startActivity(actv);
                            }
                        });
                        // Received messages use the same prefix test as sent ones, so both
                        // directions render profile links alike.
                        if (chatMessage.getMessage().trim().startsWith("https://profilelinks.example")) {
                            message.setPaintFlags(message.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            message.setLinksClickable(false);
                            message.setAutoLinkMask(0);
                        } else {
                            message.setLinksClickable(true);
                            message.setPaintFlags(message.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                            message.setAutoLinkMask(Linkify.ALL);
                        }
                    }
                    // Taps forward the raw message text; this listener is only set in the plain
                    // branch, and reply rows clear it.
                    message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapter.itemClickListeners.onTextClicked(chatMessage.getMessage());
                        }
                    });
                    // The long press looks the message up again by current adapter position and
                    // passes that position too. Returning false leaves the event unconsumed.
                    message.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            mAdapter.itemClickListeners.onLongPress(itemView, mAdapter.getMessageAtIndex(getAdapterPosition()), getAdapterPosition());
                            return false;
                        }
                    });
                }

                // The highlight uses static adapter fields shared by all holders: filter mode must
                // be on, the search text non-empty and this row's position must equal
                // selectedIndex. Only the first occurrence is marked.
                if (CommunityChatAdapter.isFromFilter && CommunityChatAdapter.searchString.length() > 0 && getAdapterPosition() == CommunityChatAdapter.selectedIndex) {

                    String originalMsg = chatMessage.getMessage();
                    // The match is case-insensitive. For the message "Hello World" and the search
                    // "world", indexofSearch is 6 and endToColor is 6 + 5 = 11, so "World" is
                    // painted black on cyan. The row at selectedIndex is expected to contain the
                    // search string, since indexOf returns -1 when it does not.
                    int indexofSearch = originalMsg.toLowerCase().indexOf(CommunityChatAdapter.searchString.toLowerCase());
                    int endToColor = CommunityChatAdapter.searchString.length() + indexofSearch;

                    SpannableStringBuilder builder = new SpannableStringBuilder(originalMsg);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(0, 0, 0));
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.rgb(2, 250, 252));

                    // SPAN_INCLUSIVE_INCLUSIVE lets the black text span grow if text is inserted
                    // at either edge; the background span uses flags 0.
                    builder.setSpan(
                            foregroundColorSpan,
                            indexofSearch,
                            endToColor,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    builder.setSpan(
                            backgroundColorSpan,
                            indexofSearch,
                            endToColor,
                            0
                    );
                    message.setText(builder);
                } else {
                    // Setting plain text here also replaces any highlighted text left from an
                    // earlier bind of this holder.
                    message.setText(chatMessage.getMessage());
                }
            }
            if (imageView != null) {

                // The media border uses the dark or light border color to match the current mode.
                if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                    imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color_dark));
                } else {
                    imageView.setBorderColor(mAdapter.getContext().getResources().getColor(R.color.border_color));
                }

                // Sent images and sent PDFs both get the sent header background before their
                // type-specific handling.
                if ((chatMessage.getType() == ChatMessage.Type.IMAGE_SENT) || (chatMessage.getType() == ChatMessage.Type.PDF_SENT)) {
                    if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                        receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg_dark));
                    } else {
                        receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.sent_chat_bg));
                    }
                    if (chatMessage.getType() == ChatMessage.Type.IMAGE_SENT) {
                        // A sent image loads straight from its local attachment path with no
                        // separate thumbnail, using the adapter's shared request options.
                        ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, null, chatMessage.getAttachmentPath(),CommunityChatAdapter.requestOptions, false);
                        // Upload state picks the overlay: STARTED shows the percentage (progress
                        // 42 becomes "42 % " and a bar at 42), COMEPLETED hides every overlay,
                        // FAILED shows the retry button.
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
                            // A retry tap hides the button and shows "Uploading..", then passes
                            // the message, its adapter position and the IMAGE file type to
                            // onRetryClicked; later progress appears through later binds.
                            retryBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    retryBtn.setVisibility(View.GONE);
                                    percentageUploaded.setVisibility(View.VISIBLE);
                                    percentageUploaded.setText("Uploading..");
                                    mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.IMAGE);
                                }
                            });
                        }
                        // Sent images always show the user's own profile picture, whatever the
                        // text branch loaded earlier.
                        GlideApp.with(mAdapter.getContext())
                                .load(mAdapter.getPrefManager().getUser_profile_pic())
                                .fitCenter()
                                .placeholder(R.drawable.avatar)
                                .into(ivCommunityDp);
                        // A tap hands the whole message to imageClicked, and a long press reports
                        // the bound message with its position.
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

                    } else if (chatMessage.getType() == ChatMessage.Type.PDF_SENT) {
                        // render the first page as preview
                        new PostPDFBitmapWorkerTask(imageView, chatMessage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        // The first-page preview is rendered by PostPDFBitmapWorkerTask on
                        // AsyncTask's shared thread pool, so several rows can render at the same
                        // time.
                        pageCount.setText(chatMessage.getPageCount());

                        if (chatMessage.getFileName() != null) {
                            // Names longer than 12 characters are cut to 12 plus "..":
                            // "QuarterlyReport.pdf" shows as "QuarterlyRep..". A null name shows
                            // "File".
                            fileName.setText(chatMessage.getFileName().length() > 12 ? chatMessage.getFileName().substring(0, 12) + ".." : chatMessage.getFileName());

                        } else {
                            fileName.setText("File");
                        }
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the preview passes only the local attachment path to
                                // pdfClicked.
                                mAdapter.itemClickListeners.pdfClicked(chatMessage.getAttachmentPath());
                            }
                        });
                    }

                } else {
                    // Every message that is not a sent image or sent PDF lands here: the avatar
                    // comes from the message's thumbnail URL, or the generated name drawable when
                    // there is none.
                    if (chatMessage.getThumbnailUrl() == null) {
                        GlideApp.with(mAdapter.getContext())
                                .load(" ")
                                .fitCenter()
                                .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(),name.getText().toString()))
                                .into(ivCommunityDp);
                    } else {
                        GlideApp.with(mAdapter.getContext())
                                .load(chatMessage.getThumbnailUrl())
                                .fitCenter()
                                .placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(),name.getText().toString()))
                                .into(ivCommunityDp);
                    }
                    ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent actv = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                            actv.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                            actv.putExtra("othersUserName", name.getText().toString());
                            actv.putExtra("otherProfileImage", "");
                            mAdapter.getContext().startActivity(actv);
                        }
                    });
                    // The download arrow is set on every bind before the file-status checks decide
                    // whether the button is shown.
                    downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_download_arrow), null, null, null);
                    // Once the file is on the device the download button, loader and progress
                    // overlay are hidden and the full media is shown.
                    if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                        if (downloadBtn != null)
                            downloadBtn.setVisibility(View.GONE);
                        if (downloadLoader != null)
                            downloadLoader.setVisibility(View.GONE);
                        if (percentageLayout != null) {
                            percentageLayout.setVisibility(View.GONE);
                            percentageUploaded.setVisibility(View.GONE);
                        }
                        if (chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {

                            receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                                receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg_dark));
                            } else {
                                receiverNameLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.received_chat_bg));
                            }
                            // For a downloaded image the attachment path serves as both thumbnail
                            // and full image.
                            ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, chatMessage.getAttachmentPath(), chatMessage.getAttachmentPath(),CommunityChatAdapter.requestOptions, false);


                        } else if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                            receiverNameLayout.setBackgroundColor(Utils.getColorForName(receiverName.getText().toString()));
                            receiverNameLayout.setBackground(drawable);
                            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                                new PostPDFBitmapWorkerTask(imageView, chatMessage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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

                            fileName.setText(chatMessage.getFileName().length() > 12 ? chatMessage.getFileName().substring(0, 12) + ".." : chatMessage.getFileName());


                        }

                        // Taps branch on type at click time: images go to imageClicked with the
                        // message, PDFs to pdfClicked with the attachment path.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                                    mAdapter.itemClickListeners.imageClicked(chatMessage);
                                } else if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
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
                        // Not yet downloaded, or a failed download: the thumbnail URL is shown as
                        // preview and the download button is offered again.
                        ImageViewUtil.loadImageViewWithThumbnail(mAdapter.getContext().getApplicationContext(), imageView, chatMessage.getThumbnailUrl(), chatMessage.getAttachmentPath(),CommunityChatAdapter.requestOptions, false);
                        downloadBtn.setVisibility(View.VISIBLE);

                        if (percentageLayout != null) {
                            percentageLayout.setVisibility(View.GONE);
                            percentageUploaded.setVisibility(View.GONE);
                        }
                        if (chatMessage.getFilesize() != null) {
                            // The stored size is a string parsed as a long before getFileSize
                            // formats it; a non-numeric value makes Long.parseLong throw
                            // NumberFormatException.
                            downloadBtn.setText(CommunityChatAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));


                        }

                        if (chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                            pageCount.setText(chatMessage.getPageCount());

                            fileName.setText(chatMessage.getFileName().length() > 12 ? chatMessage.getFileName().substring(0, 12) + ".." : chatMessage.getFileName());

                        }
                        // Image taps are cleared until the file exists, so a listener from an
                        // earlier bind cannot open a file that is not on the device.
                        imageView.setOnClickListener(null);
                        // A download tap swaps the button for a progress bar at 0, then hands the
                        // message and its adapter position to onDownloadClicked; later progress
                        // appears through later binds.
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
                        // While a download runs, taps are disabled and the overlay shows the
                        // stored percentage, for example progress 70 as "70 % ".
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
            }

            // The stored timestamp is formatted by Utilities.getFormattedTime.
            timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

            // Ticks are set only for these four sent types, starting from a single tick. A SENT or
            // DELIVERIED report switches to the double tick and READ to the read indicator; the
            // message holds one report value, so at most one of these checks applies.
            if ((chatMessage.getType() == ChatMessage.Type.SENT) || (chatMessage.getType() == ChatMessage.Type.IMAGE_SENT)
                    || (chatMessage.getType() == ChatMessage.Type.OFFICE_SENT) || (chatMessage.getType() == ChatMessage.Type.PDF_SENT)) {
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
         * Renders page 0 of the message's local PDF into a bitmap on a background thread, then
         * shows it in the captured ImageView, or the launcher icon when no bitmap could be made.
         */
        public class PostPDFBitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
            /**
             * The view and message are captured when the task is created, so the result is matched
             * against the message the task started with.
             */
            private ImageView mImageView;
            ChatMessage mchatMessage;

            public PostPDFBitmapWorkerTask(ImageView imageView, ChatMessage chatMessage) {
                mImageView = imageView;
                mchatMessage = chatMessage;
            }

            @Override
            protected Bitmap doInBackground(Integer... integers) {

                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                Bitmap bitmap = null;
                // PdfRenderer is available only from API 21, so older devices get null and the
                // launcher icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // A message without a local file path produces no preview.
                        if (mchatMessage.getAttachmentPath() == null) {
                            return null;
                        }
                        File file = new File(mchatMessage.getAttachmentPath());
                        PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                        PdfRenderer.Page page = renderer.openPage(0);
                        // The bitmap has a fixed 500 by 400 size whatever the page's shape; at 4
                        // bytes per ARGB_8888 pixel that is 800,000 bytes per preview. With null
                        // clip and transform the page is scaled to fill the bitmap.
                        bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                        renderer.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Identity comparison with the holder's current message: if the row was rebound to
                // another message while rendering, the preview is discarded so it cannot appear on
                // the wrong row.
                if (mchatMessage != mChatMessage) {
                    return;
                }
                if (bitmap != null) {
                    // The rendered page goes through Glide with center cropping and the adapter's
                    // shared request options, like the other media previews.
                    GlideApp.with(mAdapter.getContext().getApplicationContext())
                            .load(bitmap)
                            .centerCrop()
                            .apply(CommunityChatAdapter.requestOptions)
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
