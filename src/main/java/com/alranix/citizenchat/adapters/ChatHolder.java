/*
 * Fills one chat-list row from a Chat and wires the row's click handling back to the owning
 * ChatListAdapter. bindChat first resets the row's badges, dots and labels. It then derives each
 * view from the Chat: status dots, last-message preview (through updateLastMessage), filter
 * highlight in the name, avatar source, delivery tick, and shortened profession and city. The
 * adapter supplies shared state: its static filterString, prefManager's dark-mode flag, the
 * selectedStatus map used in forward mode, and selectedChat. Every tap is passed to the adapter's
 * OnFriendItemClickListener when one is set.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.StatusDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ChatHolder extends RecyclerView.ViewHolder {
    private static final String LOGTAG = "ChatHolder";
    /**
     * When true and the adapter's filterString is non-empty, bindChat colours the matching part of
     * the contact name instead of setting it plainly.
     */
    boolean isFromFilter = false;
    @BindView(R.id.circleImageView)
    CircleImageView bc_profilePic;
    @BindView(R.id.name_tv)
    TextView userName;
    @BindView(R.id.city_tv)
    TextView userCity;
    @BindView(R.id.unread_count)
    TextView unreadCount;
    @BindView(R.id.read_status)
    ImageView readStatus;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.profession_tv)
    TextView userOccupationname;
    @BindView(R.id.last_message_tv)
    EmojiTextView lastMessageTv;
    @BindView(R.id.selected_image)
    ImageView selectedImage;
    @BindView(R.id.request_btn)
    ImageView requestBtn;
    @BindView(R.id.group_pending_tv)
    TextView groupInvitation;
    @BindView(R.id.occupation_group)
    Group occupationGroup;
    @BindView(R.id.groups_extra_line)
    TextView groupExtraTV;
    @BindView(R.id.img_combadge)
    ImageView combadge;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.textView6)
    TextView divideView;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;


    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout ;

    /**
     * Source of prefManager (dark mode), the item click listener, the isFromForward flag and the
     * selectedStatus map that the listeners below read and write.
     */
    private ChatListAdapter mChatListAdapter;
    /**
     * Chat from the latest bindChat call; the click listeners read this field, so they act on
     * whatever chat the holder currently shows.
     */
    private Chat mChat;
    /**
     * Refreshed from ChatListAdapter.filterString on every bind, so a filter change applies when
     * rows are rebound.
     */
    String filterString = "";

    public ChatHolder(View itemView, ChatListAdapter chatListAdapter, boolean isFromFilter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isFromFilter = isFromFilter;
        mChatListAdapter = chatListAdapter;
    }


    /**
     * Returns the second "/"-separated piece, or the input unchanged. Example: "room@conf/Alice"
     * splits to ["room@conf", "Alice"] and gives "Alice"; "a/b/c" gives "b"; "abc/" splits to
     * ["abc"] because split drops trailing empty strings, so "abc/" is returned as is.
     */
    public static String updateSenderName(String input) {
        //member of group's name is in the format <jid>/<name>
        //we extract this name string after "/" and show
        if (input.contains("/")) {
            String[] nameArray = input.split("/");
            if (nameArray.length > 1) {
                return nameArray[1];
            }
        }
        return input;
    }

    public void updateLastMessage(Chat chat) {
        String lastMessageSentBy = chat.getLastMessageSentBy();
        // Sender prefix for received messages: the first space-separated word plus ": ", or ""
        // when no sender is stored. For COMMUNITY the "/" part is also stripped after ": " is
        // appended. Example: "room/Bob Smith" becomes "room/Bob: " and then "Bob: ".
        String prefix = lastMessageSentBy != null ? chat.getContactType() == Chat.ContactType.COMMUNITY ? updateSenderName(chat.getLastMessageSentBy().split(" ")[0]+": ") : chat.getLastMessageSentBy().split(" ")[0] + ": " : "";

        String lastMesagge = chat.getLastMessage();
        String simpleLastMesagge = lastMesagge;
        // Messages of 30 or more characters keep their first 30 characters plus "..". A
        // 45-character message shows 30 characters and "..", and an exactly 30-character one also
        // gets "..". A null message passes through unchanged.
        if (lastMesagge != null && lastMesagge.length() >= 30) {
            simpleLastMesagge = lastMesagge.substring(0, 30) + "..";
        }

        // Plain preview set first; the type checks below only replace it with a prefixed version.
        lastMessageTv.setText(simpleLastMesagge);
        lastMessageTv.setEmojiSize((int) DimensionsUtil.dpToPx(18));
        // A null message leaves readStatus and timeTv as they were; an empty one hides both.
        if(lastMesagge != null) {
            if (lastMesagge.length() == 0) {
                if(readStatus != null)
                readStatus.setVisibility(View.GONE);
                timeTv.setVisibility(View.GONE);
            } else {
                // COMPANY chats are not counted here, so their previews never get a "You: " or
                // sender prefix.
                boolean isGroupChat = chat.getContactType() == Chat.ContactType.GROUP || chat.getContactType() == Chat.ContactType.COMMUNITY;
                // Sent types are prefixed with "You: " and received types with the sender prefix,
                // but only in group or community chats; one-on-one previews stay bare.
                if(chat.getLastMessageType() == ChatMessage.Type.IMAGE_SENT){
                    lastMessageTv.setText((isGroupChat ? "You: " : "") + simpleLastMesagge);
                }else if (chat.getLastMessageType() == ChatMessage.Type.IMAGE_RECEIVED) {
                    lastMessageTv.setText((isGroupChat ? prefix : "") + simpleLastMesagge);
                }
                if(chat.getLastMessageType() == ChatMessage.Type.GIF_SENT){
                    lastMessageTv.setText((isGroupChat ? "You: " : "") + simpleLastMesagge);
                }else if (chat.getLastMessageType() == ChatMessage.Type.GIF_RECEIVED) {
                    lastMessageTv.setText((isGroupChat ? prefix : "") + simpleLastMesagge);
                }else if(chat.getLastMessageType() == ChatMessage.Type.PDF_SENT){
                    lastMessageTv.setText((isGroupChat ? "You: " : "") + simpleLastMesagge);
                }else if (chat.getLastMessageType() == ChatMessage.Type.PDF_RECEIVED){
                    lastMessageTv.setText((isGroupChat ? prefix : "") + simpleLastMesagge);
                }
                else if(chat.getLastMessageType() == ChatMessage.Type.DOCUMENT_SENT){
                    lastMessageTv.setText((isGroupChat ? "You: " : "") + simpleLastMesagge);
                }else if (chat.getLastMessageType() == ChatMessage.Type.DOCUMENT_RECEIVED){
                    lastMessageTv.setText((isGroupChat ? prefix : "") + simpleLastMesagge);
                }
                else if(chat.getLastMessageType() == ChatMessage.Type.CONTACT_SENT){
                    lastMessageTv.setText((isGroupChat ? "You: " : "") + simpleLastMesagge);
                }else if (chat.getLastMessageType() == ChatMessage.Type.CONTACT_RECEIVED) {
                    lastMessageTv.setText((isGroupChat ? prefix : "") + simpleLastMesagge);
                }
                else if(chat.getLastMessageType() == ChatMessage.Type.VIDEO_SENT){
                    lastMessageTv.setText((isGroupChat ? "You: " : "") + simpleLastMesagge);
                }else if (chat.getLastMessageType() == ChatMessage.Type.VIDEO_RECEIVED) {
                    lastMessageTv.setText((isGroupChat ? prefix : "") + simpleLastMesagge);
                }
                else if(chat.getLastMessageType() == ChatMessage.Type.SENT){
                    lastMessageTv.setText((isGroupChat ? "You: " : "") + simpleLastMesagge);
                }else if (chat.getLastMessageType() == ChatMessage.Type.RECEIVED) {
                    lastMessageTv.setText((isGroupChat ? prefix : "") + simpleLastMesagge);
                }else {
                    lastMessageTv.setText(simpleLastMesagge);
                }
                timeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called for every bind of a possibly reused holder, so the reset block below must run before
     * any conditional showing; otherwise badges from an earlier chat would stay visible.
     */
    public void bindChat(Chat chat, Context context) {
        mChat = chat;
        filterString = ChatListAdapter.filterString;
        bc_profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        premiumProfileImageView.setVisibility(View.GONE);
        onlineImg.setVisibility(View.GONE);
        relationstatusicon.setVisibility(View.GONE);
        lookingForJobStatusIcon.setVisibility(View.GONE);
        availableToWorkStatusIcon.setVisibility(View.GONE);
        groupInvitation.setVisibility(View.GONE);
        combadge.setVisibility(View.GONE);
        lastMessageTv.setVisibility(View.VISIBLE);


        // Exact, case-sensitive match on "YES"; a null status keeps the dot hidden from the reset
        // above.
        if(mChat.getRelationshipStatus() != null) {
            if (chat.getRelationshipStatus().equals("YES")){
                relationstatusicon.setVisibility(View.VISIBLE);
            }else{
                relationstatusicon.setVisibility(View.GONE);
            }
        }

        if(mChat.getLookingForJob() == 1){
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
        }
        if(mChat.getAvailableToWork() == 1){
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
        }

        // The online dot needs both flags at 1, so a user who is connected but has set their
        // status hidden shows no dot.
        if(mChat.getIsOnline() == 1 && mChat.getOnlineStatusByUser() == 1){
            onlineImg.setVisibility(View.VISIBLE);
        }

        // Must run after the four dot checks above, because it reads their final visibility; the
        // container is hidden when none of them is shown.
        if(onlineImg.getVisibility()==View.VISIBLE || relationstatusicon.getVisibility() ==View.VISIBLE
                || lookingForJobStatusIcon.getVisibility() ==View.VISIBLE || availableToWorkStatusIcon.getVisibility() ==View.VISIBLE){
            statusDotsLayout.setVisibility(View.VISIBLE);
        }
        else{
            statusDotsLayout.setVisibility(View.GONE);
        }

        if(mChat.getBestStoryStatus() == 1 ){
            combadge.setVisibility(View.VISIBLE);
        }

        // A typing chat shows the is_typing string in bold blue and skips updateLastMessage, so no
        // truncation or sender prefix is applied and the read tick is hidden.
        if (mChat.getIsTyping() == 1) {
            lastMessageTv.setText(context.getString(R.string.is_typing));
            lastMessageTv.setTypeface(lastMessageTv.getTypeface(), Typeface.BOLD);
            lastMessageTv.setTextColor(context.getResources().getColor(R.color.colorBluereward));
            lastMessageTv.setTextSize(14);
            if(readStatus != null)
            readStatus.setVisibility(View.GONE);
        } else {
            lastMessageTv.setTextSize(14);
            // The unreadCount-present branch styles the preview bold; the other branch shows the
            // read tick and uses regular weight.
            if(unreadCount != null) {
                Typeface customFont = ResourcesCompat.getFont(context, R.font.roboto_bold);
                lastMessageTv.setTypeface(customFont);
                    lastMessageTv.setTypeface(null, Typeface.BOLD);
            } else {

                if(readStatus != null)
                    readStatus.setVisibility(View.VISIBLE);
                Typeface customFont = ResourcesCompat.getFont(context, R.font.roboto_regular);
                lastMessageTv.setTypeface(customFont);
            }
            // Colour precedence: an explicit colour code other than "DEFAULT", then the unread
            // palette, then the read palette, each split by dark mode. Color.parseColor accepts
            // forms such as "#RRGGBB" and throws IllegalArgumentException on strings it cannot
            // parse.
            if(mChat.getLastMessageColorCode() != null && !mChat.getLastMessageColorCode().equals("DEFAULT")){
                lastMessageTv.setTextColor(Color.parseColor(mChat.getLastMessageColorCode()));
            }else if(unreadCount != null){
                // Dark mode counts as active only when prefManager returns exactly "on".
                if(mChatListAdapter.prefManager.getDarkModeStatus().equals("on")){
                    lastMessageTv.setTextColor(context.getResources().getColor(R.color.chat_last_message_unread_dark));
                }else{
                    lastMessageTv.setTextColor(context.getResources().getColor(R.color.chat_last_message_unread_normal));
                }
            }else{
                if(mChatListAdapter.prefManager.getDarkModeStatus().equals("on")) {
                    lastMessageTv.setTextColor(context.getResources().getColor(R.color.chat_last_message_read_dark));
                } else {
                    lastMessageTv.setTextColor(context.getResources().getColor(R.color.chat_last_message_read_normal));
                }
            }
            // Runs after the colour and typeface are chosen, so it changes only the text and the
            // visibility of the tick and time.
            updateLastMessage(mChat);
        }
        timeTv.setText(Utilities.getFormattedTime(mChat.getLastMessageTimeStamp()));
        //If filter is activated, then change the font color of the string which match with the filter string
        if (isFromFilter && filterString.length() > 0) {
            String nameString = mChat.getName() ;
            int startPos = nameString.toLowerCase().indexOf(filterString.toLowerCase());
            int endPos = startPos + filterString.length();
            SpannableStringBuilder spanString = new SpannableStringBuilder(nameString);
            ForegroundColorSpan colorSpan;
            if(mChatListAdapter.prefManager.getDarkModeStatus().equals("on")) {
               colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.chat_search_result_color_dark));
            } else {
               colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.chat_search_result_color_normal));
            }
            if (startPos != -1) {
                spanString.setSpan(colorSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                userName.setText(spanString);
            }
        } else {
            userName.setText(mChat.getName());
        }

        // Group, company and community rows hide the profession/city group and show a type label
        // in its place.
        Chat.ContactType contactType = chat.getContactType();
        if (contactType == Chat.ContactType.GROUP
                || contactType == Chat.ContactType.COMPANY ||
                contactType == Chat.ContactType.COMMUNITY) {
            occupationGroup.setVisibility(View.GONE);
            if(contactType == Chat.ContactType.GROUP) {
                groupExtraTV.setText(context.getResources().getString(R.string.group));
                // A group the user is neither blocked from nor joined shows the invitation text.
                // The preview becomes INVISIBLE rather than GONE, so the row keeps its layout
                // space.
                if (chat.getIsBlocked() == 0 && chat.getIsJoinedToGroup() == 0) {
                    groupInvitation.setVisibility(View.VISIBLE);
                    lastMessageTv.setVisibility(View.INVISIBLE);
                }
            }
            else if(contactType == Chat.ContactType.COMMUNITY) {
                occupationGroup.setVisibility(View.GONE);
                groupExtraTV.setText(context.getResources().getString(R.string.community));
                groupInvitation.setVisibility(View.GONE);

                RemoteImage.loadCenterInsideProfilePic(context, bc_profilePic, chat.getName(), chat.getProfilePic());
            }else{
                groupExtraTV.setText(context.getResources().getString(R.string.company));
            }
            groupExtraTV.setVisibility(View.VISIBLE);
        } else {
            occupationGroup.setVisibility(View.VISIBLE);
            groupExtraTV.setVisibility(View.GONE);
        }

        // Communities load the full profile picture; every other contact type uses the thumbnail.
        if(contactType == Chat.ContactType.COMMUNITY){
            RemoteImage.loadCenterInsideProfilePic(context, bc_profilePic, chat.getName(), chat.getProfilePic());
        }else {
            RemoteImage.loadCenterInsideProfilePic(context, bc_profilePic, chat.getName(), chat.getProfileThumbnail());
        }

        // With unreadCount bound, the count is shown as text; without it, a delivery icon is
        // chosen.
        if(unreadCount != null)
            unreadCount.setText(""+mChat.getUnreadCount());
        else{

            // Single tick is the default for report values not matched below.
            readStatus.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_tick));
            if(mChat.getDeliveryReport() != null) {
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
                // A RECEIVED report hides the tick altogether, and so does a null report in the
                // else branch.
                if (mChat.getDeliveryReport().equals(ChatMessage.DeliveryReport.RECEIVED)) {
                    readStatus.setVisibility(View.GONE);

                }
            }else{
                readStatus.setVisibility(View.GONE);
            }
        }
        if (mChat.getAccountType() == AccountType.PREMIUM) {
            premiumProfileImageView.setVisibility(View.VISIBLE);
        }
        if (mChat.getProfession() != null && !mChat.getProfession().equals("")) {
            //reducing the length
            String profession = mChat.getProfession();
            // Professions over 20 characters keep 19 characters plus "..", except for the
            // "citizenchatsupport" account. A 25-character profession shows 19 characters and
            // "..", while an exactly 20-character one is shown whole.
            if(profession.length() > 20 && !mChat.getUserID().equals("citizenchatsupport")){
                userOccupationname.setText(profession.substring(0, 19)+"..");
            }else{
                userOccupationname.setText(profession);
            }
        } else {
            userOccupationname.setText("----");
        }
        if (mChat.getLocation() != null && !mChat.getLocation().equals("")) {
            //reducing the length
            String location = mChat.getLocation();
            // Same 20/19 rule as profession, with no exception for the support account.
            if(location.length() > 20){
                userCity.setText(location.substring(0, 19)+"..");
            }else{
                userCity.setText(location);
            }
        } else {
            userCity.setText("----");

        }

        // Placed after the city logic so it overrides it: the support row blanks both the city and
        // the divider text.
        if(mChat.getUserID().equals("citizenchatsupport")){
            userCity.setText("");
            divideView.setText("");
        }

        // A blocked one-on-one chat hides the unread count and time and shows the request button,
        // drawn for the stored friend status when one exists.
        if (contactType == Chat.ContactType.ONE_ON_ONE && mChat.getIsBlocked() == 1) {
            if(unreadCount != null)
                unreadCount.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
            requestBtn.setVisibility(View.VISIBLE);
            if(mChat.getFriend_status()!=null){
                requestBtn.setImageDrawable(StatusDrawableUtil.getInstance().getDrawable(mChat.getFriend_status()));
            }

        } else {
            if(unreadCount != null)
                unreadCount.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
            requestBtn.setVisibility(View.GONE);
        }
        // Records this chat as the adapter's selectedChat. The popup opens only when the friend
        // status maps to NOT_FRIEND, and its window is made transparent after show().
        requestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChatListAdapter.selectedChat = mChat;
                if(FriendStatus.get(chat.getFriend_status()) == FriendStatus.NOT_FRIEND){
                   IconClickPopup iconClickPopup = new IconClickPopup(context, mChatListAdapter,getAdapterPosition(), FriendStatus.NOT_FRIEND.getstatus());
                   iconClickPopup.show();

                    iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                }
            }
        });
        // The badge tap is forwarded only when the adapter has a listener set.
        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatListAdapter.OnFriendItemClickListener onFriendItemClickListener = mChatListAdapter.getmOnFriendItemClickListener();
                if (onFriendItemClickListener != null) {
                    onFriendItemClickListener.onBadgeClicked();
                }
            }
        });
        bc_profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatListAdapter.OnFriendItemClickListener onFriendItemClickListener = mChatListAdapter.getmOnFriendItemClickListener();
                if (onFriendItemClickListener != null) {
                    onFriendItemClickListener.onProfilePicClicked(mChat);
                }

            }
        });
        // In forward mode each tap toggles this chat's entry in selectedStatus, keyed by jid, and
        // the check image with it; a first tap stores true. The selection change and onViewClicked
        // both happen only when a listener is set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatListAdapter.OnFriendItemClickListener onFriendItemClickListener = mChatListAdapter.getmOnFriendItemClickListener();
                if (onFriendItemClickListener != null) {
                    if(mChatListAdapter.isFromForward){
                        if(mChatListAdapter.selectedStatus.containsKey(mChat.getJid())){
                            boolean isSelected = mChatListAdapter.selectedStatus.get(mChat.getJid());
                            if(isSelected){
                                selectedImage.setVisibility(View.GONE);
                            }else{
                                selectedImage.setVisibility(View.VISIBLE);
                            }
                            mChatListAdapter.selectedStatus.put(mChat.getJid(), !isSelected);
                        }else{
                            mChatListAdapter.selectedStatus.put(mChat.getJid(),true);
                            selectedImage.setVisibility(View.VISIBLE);
                        }
                    }
                    onFriendItemClickListener.onViewClicked(mChat);
                }
                LoggerHelper.d(LOGTAG, "Clicked on the item in the recyclerView");
            }
        });
        // Long presses on the support account are ignored. Returning true consumes the event
        // either way, so a long press never also fires the click listener.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!mChat.getUserID().equals("citizenchatsupport")) {
                    ChatListAdapter.OnFriendItemClickListener onFriendItemClickListener = mChatListAdapter.getmOnFriendItemClickListener();
                    onFriendItemClickListener.onLongPress(mChat);
                }
                return true;
            }
        });
        // Same long-press handling attached to the profession/city group, with the same exclusion
        // of the support account.
        occupationGroup.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(!mChat.getUserID().equals("citizenchatsupport")) {
                    ChatListAdapter.OnFriendItemClickListener onFriendItemClickListener = mChatListAdapter.getmOnFriendItemClickListener();
                    onFriendItemClickListener.onLongPress(mChat);
                }
                return true;
            }
        });
    }
}
