/*
 * Fills one row of a chat-forwarding list from a Chat: avatar, name with the search match
 * highlighted, a shortened last-message preview, time, delivery tick, profession and city. It also
 * keeps the row's selection tick in step with the owning adapter's selectedStatus map. The adapter
 * creates the holder, and ButterKnife binds the views in the constructor. After that the adapter
 * calls bindChat on every bind, and bindChat calls updateLastMessage unless the chat is typing.
 * Click listeners set in bindChat flip the jid's entry in the shared selection map and report the
 * chat to the adapter's listener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

class ForwardRecentChatHolder extends RecyclerView.ViewHolder {
    private static final String LOGTAG = "ChatHolder";
    /**
     * Owning adapter; its selectedStatus map and click listener are read on every bind and every
     * click.
     */
    private ForwardRecentChatListAdapter mChatListAdapter;
    /**
     * Chat from the latest bindChat call; the click listeners read this field, so a recycled
     * holder always acts on the chat it currently shows.
     */
    private Chat mChat;
    @BindView(R.id.circleImageView)
    CircleImageView bc_profilePic;

    @BindView(R.id.profession_tv)
    TextView userOccupationname;

    @BindView(R.id.city_tv)
    TextView userCity;


    @BindView(R.id.name_tv)
    TextView userName;

    @BindView(R.id.last_message_tv)
    TextView lastMessageTv;

    @Nullable
    @BindView(R.id.read_status)
    ImageView readStatus;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @Nullable
    @BindView(R.id.unread_count)
    TextView unreadCount;

    @Nullable
    @BindView(R.id.occupation_group)
    Group occupationGroup;

    @Nullable
    @BindView(R.id.groups_extra_line)
    TextView groupExtraTV;

    @Nullable
    @BindView(R.id.selected_image)
    ImageView selectedImage;

    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;
    /**
     * When true and filterString is non-empty, bindChat highlights the matched part of the name.
     */
    boolean isFromFilter = false;
    /**
     * Overwritten from ChatListAdapter.filterString at the start of each bindChat.
     */
    String filterString = "";

    public ForwardRecentChatHolder(final View itemView, ForwardRecentChatListAdapter mChatListAdapter, boolean isFromFilter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isFromFilter = isFromFilter;
        this.mChatListAdapter = mChatListAdapter;

    }

    /**
     * Builds the preview text; position is used only in the log line. The sender prefix is the
     * first space-separated word of the sender plus ": ", so "Ravi Kumar" becomes "Ravi: ".
     */
    public void updateLastMessage(Chat chat, int position) {
        String sent_by = "";
        if (chat.getLastMessageSentBy() != null)
            sent_by = chat.getLastMessageSentBy().split(" ")[0] + ": ";
        else sent_by = "";
        String lastMessage = chat.getLastMessage();
        // Messages of 25 characters or more keep their first 25 and gain "..". A 30-character
        // message shows as 27 characters, and one of exactly 25 is still cut to 25 plus "..".
        if (lastMessage != null && lastMessage.length() >= 25) {
            lastMessage = lastMessage.substring(0, 25) + "..";
        }
        // Sets the text even when lastMessage is null, so a recycled row does not keep the
        // previous chat's preview.
        lastMessageTv.setText(lastMessage);
        if (lastMessage != null) {
            boolean isGroup = chat.getContactType() == Chat.ContactType.GROUP;
            Log.e("inside", "timestamp" + position);
            // In group chats the preview is prefixed with the sender
            if (chat.getLastMessageType() == ChatMessage.Type.IMAGE_SENT) {
                lastMessageTv.setText((isGroup ? "You: " : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.IMAGE_RECEIVED) {
                lastMessageTv.setText((isGroup ? (sent_by) : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.GIF_SENT) {
                lastMessageTv.setText((isGroup ? "You: " : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.GIF_RECEIVED) {
                lastMessageTv.setText((isGroup ? (sent_by) : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.PDF_SENT) {
                lastMessageTv.setText((isGroup ? "You: " : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.PDF_RECEIVED) {
                lastMessageTv.setText((isGroup ? (sent_by) : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.DOCUMENT_SENT) {
                lastMessageTv.setText((isGroup ? "You: " : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.DOCUMENT_RECEIVED) {
                lastMessageTv.setText((isGroup ? (sent_by) : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.CONTACT_SENT) {
                lastMessageTv.setText((isGroup ? "You: " : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.CONTACT_RECEIVED) {
                lastMessageTv.setText((isGroup ? (sent_by) : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.VIDEO_SENT) {
                lastMessageTv.setText((isGroup ? "You: " : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.VIDEO_RECEIVED) {
                lastMessageTv.setText((isGroup ? (sent_by) : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.SENT) {
                lastMessageTv.setText((isGroup ? "You: " : "") + lastMessage);
            } else if (chat.getLastMessageType() == ChatMessage.Type.RECEIVED) {
                lastMessageTv.setText((isGroup ? (sent_by) : "") + lastMessage);
            } else {
                // Any other message type shows the plain preview, even in groups.
                lastMessageTv.setText(lastMessage);
            }
            // The time view is made visible only when there is a preview; with a null message its
            // visibility is left as it was.
            timeTv.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Resets and refills every part of the row, because a RecyclerView reuses holders and any
     * field left unset would show the previous chat's data.
     */
    public void bindChat(final Chat chat, Context context, int position) {
        mChat = chat;
        filterString = ChatListAdapter.filterString;


        // Puts the default avatar in place first, so the previous chat's picture does not linger
        // while Glide loads below.
        bc_profilePic.setImageDrawable(context.getResources().getDrawable( R.drawable.avatar));
        // Selection is keyed by jid: a missing key counts as unselected. This lets selections
        // survive filtering and reordering.
        if (mChatListAdapter.selectedStatus.containsKey(mChat.getJid())) {
            if (mChatListAdapter.selectedStatus.get(mChat.getJid())) {
                selectedImage.setVisibility(View.VISIBLE);
            } else {
                selectedImage.setVisibility(View.GONE);
            }
        } else {
            selectedImage.setVisibility(View.GONE);
        }
        // When getIsTyping() is 1, the preview becomes "is typing..." at size 12 and
        // updateLastMessage is skipped; otherwise size 14 is restored.
        if (mChat.getIsTyping() == 1) {
            lastMessageTv.setText("is typing...");

            lastMessageTv.setTypeface(null, Typeface.NORMAL);
            lastMessageTv.setTextColor(Color.parseColor("#0b7db3"));
            lastMessageTv.setTextSize(12);

            if (readStatus != null)
                readStatus.setVisibility(View.GONE);

        } else {
            lastMessageTv.setTextSize(14);
            // A present unreadCount view means the unread layout, which gets bold unread
            // colouring. The read layout instead shows the delivery icon and regular text.
            if (unreadCount != null) {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_bold);
                lastMessageTv.setTypeface(typeface);
                lastMessageTv.setTextColor(context.getResources().getColor(R.color.unread_message));
                lastMessageTv.setTypeface(null, Typeface.BOLD);
            } else {
                if (readStatus != null) {
                    readStatus.setVisibility(View.VISIBLE);

                }
                Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
                lastMessageTv.setTypeface(typeface);
                lastMessageTv.setTextColor(context.getResources().getColor(R.color.chat_last_message));
            }
            // Runs after the styling so the preview text lands in the restyled view.
            updateLastMessage(mChat, position);
        }

        timeTv.setText(Utilities.getFormattedTime(mChat.getLastMessageTimeStamp()));
        // The highlight is found by case-insensitive indexOf. With name "Priya Shah" and filter
        // "sha", startPos is 6 and endPos is 9, so the span covers "Sha".
        if (isFromFilter && filterString.length() > 0) {
            String title = mChat.getName();
            int startPos = title.toLowerCase().indexOf(filterString.toLowerCase());
            int endPos = startPos + filterString.length();
            Spannable spanText = new SpannableStringBuilder(title);
            spanText.setSpan(new ForegroundColorSpan(Color.rgb(0,0,0)), startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            userName.setText(spanText);

        } else {
            userName.setText(mChat.getName());
        }
        // Groups hide the profession/city group and show the extra group line; contacts do the
        // reverse.
        if (mChat.getContactType() == Chat.ContactType.GROUP) {
            occupationGroup.setVisibility(View.GONE);
            groupExtraTV.setVisibility(View.VISIBLE);
        } else {
            occupationGroup.setVisibility(View.VISIBLE);
            groupExtraTV.setVisibility(View.GONE);
        }

        // Glide's clear cancels any request still pending on this recycled view, so a slow load
        // for an earlier chat cannot overwrite this one.
        if (mChat.getProfilePic() != null && mChat.getProfilePic().length() > 0) {
            GlideApp.with(context)
                    .clear(bc_profilePic);

            GlideApp.with(context)
                    .load(mChat.getProfilePic())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(bc_profilePic);

        } else {

            bc_profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }

        // The unread layout shows the count. The read layout starts from a single tick, then each
        // matching delivery report replaces it. RECEIVED hides the icon, and so does a null
        // report.
        if (unreadCount != null) {
            unreadCount.setText("" + mChat.getUnreadCount());
        } else {
            readStatus.setImageDrawable(AppCompatResources.
                    getDrawable(context, R.drawable.ic_tick));
            if (mChat.getDeliveryReport() != null) {

                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                    readStatus.setImageDrawable(AppCompatResources.
                            getDrawable(context, R.drawable.ic_tick));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.PENDING)) {
                    readStatus.setImageDrawable(AppCompatResources.
                            getDrawable(context, R.drawable.ic_sand_clock));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                    readStatus.setImageDrawable(AppCompatResources.
                            getDrawable(context, R.drawable.ic_double_tick_indicator));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                    readStatus.setImageDrawable(AppCompatResources.
                            getDrawable(context, R.drawable.ic_double_tick_read_indicator));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.RECEIVED)) {
                    readStatus.setVisibility(View.GONE);
                }

            } else {
                readStatus.setVisibility(View.GONE);
            }
        }


        // Texts longer than 15 characters keep 14 plus "..", so a 20-character profession shows as
        // 16 characters and one of exactly 15 is shown whole. Null or empty shows "----".
        if (mChat.getProfession() != null && !mChat.getProfession().equals("")) {
            String userOccupationtext = mChat.getProfession();
            if (userOccupationtext.length() > 15) {
                userOccupationname.setText(userOccupationtext.substring(0, 14) + "..");

            } else {
                userOccupationname.setText(userOccupationtext);
            }
        } else {
            userOccupationname.setText("----");
        }

        // City uses the same 15/14 truncation and "----" fallback as profession.
        if (mChat.getLocation() != null && !mChat.getLocation().equals("")) {
            String usercitystring = mChat.getLocation();
            if (usercitystring.length() > 15) {
                userCity.setText(usercitystring.substring(0, 14) + "..");
            } else {
                userCity.setText(usercitystring);
            }
        } else {
            userCity.setText("----");
        }


        // Avatar taps pass the current chat to the listener only when one is set; the selection is
        // untouched.
        bc_profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardRecentChatListAdapter.OnRecentFriendItemClickListener onRecentFriendItemClickListener = mChatListAdapter.getmOnRecentFriendItemClickListener();
                if (onRecentFriendItemClickListener != null) {
                    onRecentFriendItemClickListener.onProfilePicClicked(mChat);
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardRecentChatListAdapter.OnRecentFriendItemClickListener onRecentFriendItemClickListener = mChatListAdapter.getmOnRecentFriendItemClickListener();
                // With no listener set, the row click changes nothing but still logs.
                if (onRecentFriendItemClickListener != null) {

                    // Toggle the selection state of this chat
                    if (mChatListAdapter.selectedStatus.containsKey(mChat.getJid())) {

                        boolean isAlreadySelected = mChatListAdapter.selectedStatus.get(mChat.getJid());
                        if (isAlreadySelected) {
                            selectedImage.setVisibility(View.GONE);
                        } else {
                            selectedImage.setVisibility(View.VISIBLE);

                        }
                        // Flips the stored value, so a deselected chat keeps its jid in the map
                        // with false.
                        mChatListAdapter.selectedStatus.put(mChat.getJid(), !isAlreadySelected);

                    } else {
                        // The first tap on a chat not yet in the map marks it selected.
                        mChatListAdapter.selectedStatus.put(mChat.getJid(), true);
                        selectedImage.setVisibility(View.VISIBLE);

                    }

                    // Called after the map update, so the new selection state is already stored
                    // when the listener runs.
                    onRecentFriendItemClickListener.onViewClicked(mChat);
                }
                LoggerHelper.d(LOGTAG, "Clicked on the item in the recyclerView");
            }
        });
    }
}
