/*
 * Fills one row of the forward-chat picker list from a Chat, including its name, avatar,
 * last-message preview, time, delivery tick or unread count, profession and city, and whether the
 * row is selected. bindChat is the entry point. It resets the recycled views, styles the preview,
 * calls updateLastMessage for the preview text, and then wires the click handlers. Selection is
 * stored in the owning adapter's selectedStatus map, keyed by JID, so it survives view recycling.
 * The filter text is read from the static ChatListAdapter.filterString on every bind. The same
 * holder serves two layouts: one has an unread_count view and the other has a read_status view,
 * and the null checks choose the styling.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

class ForwardChatHolder extends RecyclerView.ViewHolder {


    /**
     * Tag for the debug log line written on each row click.
     */
    private static final String LOGTAG = "ChatHolder";
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.last_message_tv)TextView lastMessageTv;
    /**
     * Optional view that may be null in layouts without it, so every use outside the
     * delivery-report branch is null-checked.
     */
    @BindView(R.id.read_status)
    ImageView readStatus;
    @BindView(R.id.name_tv)TextView userName;
    @BindView(R.id.city_tv)TextView userCity;
    @BindView(R.id.profession_tv)TextView userOccupationname;
    @BindView(R.id.circleImageView)
    CircleImageView bc_profilePic;
    /**
     * Optional view whose presence alone chooses between bold unread styling and regular styling
     * with a delivery tick; its value is not consulted for that choice.
     */
    @BindView(R.id.unread_count)TextView unreadCount;

    @BindView(R.id.occupation_group)
    Group occupationGroup;
    @BindView(R.id.groups_extra_line)
    TextView groupExtraTV;

    /**
     * Check mark shown when this row's JID maps to true in the adapter's selectedStatus map.
     */
    @BindView(R.id.selected_image)
    ImageView selectedImage;
    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;


    /**
     * The chat most recently bound; the click listeners read this field, so they act on whatever
     * chat the recycled row now shows.
     */
    private Chat mChat;
    /**
     * Owning adapter, which supplies the shared selection map and the click listener.
     */
    private ForwardChatListAdapter mChatListAdapter;

    /**
     * Set once per holder by the adapter; only when true is the typed filter highlighted in the
     * name.
     */
    boolean isFromFilter = false;
    /**
     * Refreshed from ChatListAdapter.filterString at the start of every bindChat.
     */
    String filterString = "";


    public ForwardChatHolder(@NonNull View itemView, ForwardChatListAdapter chatListAdapter, boolean isFromFilter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isFromFilter=isFromFilter;
        this.mChatListAdapter = chatListAdapter;

    }
    /**
     * Builds the preview text. Text of 25 characters or more is cut to its first 25 plus "..". In
     * group chats the preview is prefixed with "You: " for sent types and with the sender's first
     * word for received types. An empty message hides the tick and the time; a null message is
     * shown as null and leaves both views unchanged.
     */
    public void updateLastMessage(Chat chat) {
        String lastMessage;
        String finalLastMessage = "";
        String userName="";
        if(chat.getLastMessageSentBy()!=null){
            // Only the first space-separated word of the sender is kept, so "Maria Lopez" gives
            // the prefix "Maria: ".
            lastMessage = chat.getLastMessageSentBy().split(" ")[0];
            userName = lastMessage+": ";
        }else {
            userName = "";
        }

        String lastMessageText = chat.getLastMessage();
        int maxLength = 25;

        // The comparison uses >=, so a 25-character message also gets ".." appended; a
        // 30-character one becomes 25 characters plus "..".
        if (lastMessageText != null && lastMessageText.length() >= maxLength)
            finalLastMessage = lastMessageText.substring(0, 25) + "..";
        else finalLastMessage = lastMessageText;
        lastMessageTv.setText(finalLastMessage);

        if (lastMessageText != null) {
            // A chat with no messages yet has an empty preview, so there is no timestamp or tick
            // worth showing.
            if (lastMessageText.length() == 0) {
                if (readStatus != null) {
                    readStatus.setVisibility(View.GONE);
                }
                timeTv.setVisibility(View.GONE);
            } else {
                // Group chats prefix the message with its sender
                boolean isGroup =(chat.getContactType()== Chat.ContactType.GROUP);
                // Each media or text type comes in SENT and RECEIVED variants. Outside groups,
                // every branch sets the same unprefixed text.
                if (chat.getLastMessageType() == ChatMessage.Type.IMAGE_SENT) {
                    lastMessageTv.setText( (isGroup?"You: ":"") + finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.IMAGE_RECEIVED)
                {
                    lastMessageTv.setText((isGroup?userName:"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.GIF_SENT)
                {
                    lastMessageTv.setText((isGroup?"You: ":"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.GIF_RECEIVED)
                {
                    lastMessageTv.setText((isGroup?userName:"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.PDF_SENT)
                {
                    lastMessageTv.setText((isGroup?"You: ":"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.PDF_RECEIVED)
                {
                    lastMessageTv.setText((isGroup?userName:"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.DOCUMENT_SENT)
                {
                    lastMessageTv.setText((isGroup?"You: ":"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.DOCUMENT_RECEIVED)
                {
                    lastMessageTv.setText((isGroup?userName:"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.CONTACT_SENT)
                {
                    lastMessageTv.setText((isGroup?"You: ":"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.CONTACT_RECEIVED)
                {
                    lastMessageTv.setText((isGroup?userName:"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.VIDEO_SENT)
                {
                    lastMessageTv.setText((isGroup?"You: ":"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.VIDEO_RECEIVED)
                {
                    lastMessageTv.setText((isGroup?userName:"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.SENT)
                {
                    lastMessageTv.setText((isGroup?"You: ":"")+ finalLastMessage);
                }else if(chat.getLastMessageType() == ChatMessage.Type.RECEIVED)
                {
                    lastMessageTv.setText((isGroup?userName:"")+ finalLastMessage);
                }else {
                    // Any other message type gets no prefix, even in a group.
                    lastMessageTv.setText(finalLastMessage);
                }

                // The time is made visible again here because a recycled row may have hidden it
                // for an empty chat.
                timeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Expects context to be a live Context for the row. Each view is set on every call, because
     * the holder is reused for other chats and would otherwise keep their state.
     */
    public void bindChat(Chat chat, Context context) {

        this.mChat=chat;
        // Static state shared with ChatListAdapter, so the highlight follows whatever text that
        // adapter last stored.
        filterString = ChatListAdapter.filterString;

        // The default avatar is set first so a recycled row never shows the previous chat's
        // picture while Glide loads.
        bc_profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        // A JID missing from the map counts as unselected, so only an explicit true shows the
        // check mark.
        if (mChatListAdapter.selectedStatus.containsKey(mChat.getJid())){
            if(mChatListAdapter.selectedStatus.get(mChat.getJid())){
                selectedImage.setVisibility(View.VISIBLE);
            }else {
                selectedImage.setVisibility(View.GONE);
            }

        }else {
            selectedImage.setVisibility(View.GONE);
        }

        // While typing, updateLastMessage is skipped, so the "is typing..." text stays in place of
        // the preview.
        if (mChat.getIsTyping() == 1) {
            lastMessageTv.setText("is typing...");
            lastMessageTv.setTypeface(null, Typeface.NORMAL);
            lastMessageTv.setTextColor(Color.parseColor("#0b7db3"));
            lastMessageTv.setTextSize(12);
            if (readStatus != null)
                readStatus.setVisibility(View.GONE);
        } else {
            lastMessageTv.setTextSize(14);

            // In the unread layout the preview is always bold and in the unread colour. The later
            // setTypeface(null, BOLD) keeps the font family just set and applies bold to it.
            if(unreadCount!=null) {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_bold);
                lastMessageTv.setTypeface(typeface);
                lastMessageTv.setTextColor(context.getResources().getColor(R.color.unread_message));
                lastMessageTv.setTypeface(null, Typeface.BOLD);
            }
            else{
                if (readStatus != null)
                    readStatus.setVisibility(View.VISIBLE);
                Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
                lastMessageTv.setTypeface(typeface);
                lastMessageTv.setTextColor(context.getResources().getColor(R.color.chat_last_message));
            }
            // Runs after the styling so only the text changes; the typeface and colour chosen
            // above are kept.
            updateLastMessage(mChat);


        }
        // The time is set even while typing or when the chat is empty; in those cases it may
        // simply be hidden.
        timeTv.setText(Utilities.getFormattedTime(mChat.getLastMessageTimeStamp()));


        if(isFromFilter && filterString.length()>0){
            String text = mChat.getName();
            // The match is case-insensitive and only the first occurrence is coloured. For the
            // name "Anna Lee" and the filter "lee", start is 5 and end is 8.
            int start = text.toLowerCase().indexOf(filterString.toLowerCase());
            int end = start + filterString.length();
            Spannable sb = new SpannableStringBuilder(text);
            sb.setSpan(new ForegroundColorSpan(Color.rgb(0,0,0)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            userName.setText(sb);
        }
        else {
            userName.setText(mChat.getName());
        }

        // Groups have no profession or city, so that group of views is swapped for the extra group
        // line.
        if(mChat.getContactType()== Chat.ContactType.GROUP){
            occupationGroup.setVisibility(View.GONE);
            groupExtraTV.setVisibility(View.VISIBLE);
        }
        else
        {
            occupationGroup.setVisibility(View.VISIBLE);
            groupExtraTV.setVisibility(View.GONE);
        }


        if(mChat.getProfilePic()!=null && mChat.getProfilePic().length()>0) {
            // Clearing the view first cancels any load still pending from the chat this row showed
            // before, so a late result cannot overwrite the new picture.
            GlideApp
                    .with(context)
                    .clear(bc_profilePic);
            GlideApp
                    .with(context)
                    .load(mChat.getProfilePic())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(bc_profilePic);

        }
        else
        {
            bc_profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }

        if(unreadCount!=null){
            // Concatenating with "" turns the count into a string. Passing a bare int would make
            // setText treat it as a resource id.
            unreadCount.setText(""+mChat.getUnreadCount());
        }
        else
        {
            // The single tick is the default and stays when the report matches none of the cases
            // below.
            readStatus.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_tick));
            if(mChat.getDeliveryReport()!=null){
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                    readStatus.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_tick));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.PENDING)) {
                    readStatus.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_sand_clock));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                    readStatus.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_double_tick_indicator));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                    readStatus.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_double_tick_read_indicator));
                }
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.RECEIVED)) {
                    // A received message has no outgoing status, so the tick is hidden.
                    readStatus.setVisibility(View.GONE);
                }
            }
            else{
                // With no delivery report there is nothing to show. Visibility is restored in the
                // styling branch on the next bind unless the chat is typing.
                readStatus.setVisibility(View.GONE);
            }
        }

        if (mChat.getProfession() != null &&!mChat.getProfession().equals("")) {
            String occupation = mChat.getProfession();
            // Text over 15 characters is cut to 14 plus "..", so a 20-character profession shows
            // as 16 characters. Exactly 15 characters are shown whole.
            if(occupation.length()>15) {
                userOccupationname.setText(occupation.substring(0,14)+"..");
            }
            else{
                userOccupationname.setText(mChat.getProfession());
            }
        }
        else {
            userOccupationname.setText("----");
        }

        // Same rule as the profession: more than 15 characters become the first 14 plus "..", and
        // empty or null becomes "----".
        if (mChat.getLocation() != null && !mChat.getLocation().equals("")) {
            String city = mChat.getLocation();
            if(city.length()>15) {
                userCity.setText(city.substring(0,14)+"..");
            }
            else {
                userCity.setText(mChat.getLocation());
            }
        }
        else{
            userCity.setText("----");
        }


        // The listener is looked up at click time rather than bind time, so a listener set later
        // still receives clicks.
        bc_profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardChatListAdapter.OnFriendItemClickListener onItemClickListener = mChatListAdapter.getmOnFriendItemClickListener();
                if (onItemClickListener != null)
                    onItemClickListener.onProfilePicClicked(mChat);

            }
        });



        // Selection toggles only when a listener is registered. Without one, the click just logs.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
                           public void onClick(View v)
             {
                ForwardChatListAdapter.OnFriendItemClickListener onItemClickListener = mChatListAdapter.getmOnFriendItemClickListener();
                                                      if (onItemClickListener != null) {
                        // Toggle the selection state of this chat
                        if (mChatListAdapter.selectedStatus.containsKey(mChat.getJid())){
                            boolean isSelected = mChatListAdapter.selectedStatus.get(mChat.getJid());
                            if(isSelected){
                                selectedImage.setVisibility(View.GONE);
                            }
                            else {
                                selectedImage.setVisibility(View.VISIBLE);
                            }
                            // The flipped value is written back into the adapter's map so later
                            // binds of this JID show the same state.
                            mChatListAdapter.selectedStatus.put(mChat.getJid(),!isSelected);
                        }
                        else {
                            // The first click on a chat that has no entry marks it selected.
                            mChatListAdapter.selectedStatus.put(mChat.getJid(),true);
                            selectedImage.setVisibility(View.VISIBLE);
                        }

                        // The listener is notified after the map is updated, so it sees the new
                        // selection.
                        onItemClickListener.onViewClicked(mChat);

                    }

                                                  LoggerHelper.d(LOGTAG,"Clicked on the item in the recyclerView");


                                              }


                                          }
        );




    }
}
