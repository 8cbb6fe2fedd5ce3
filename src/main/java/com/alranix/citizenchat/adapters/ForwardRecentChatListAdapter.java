/*
 * Drives a RecyclerView of chats to forward to. chatList is what is shown, chatListCopy is a
 * snapshot taken at construction, and selectedStatus records the chosen chats by jid. Rows with
 * unread messages use a second layout, and holders bind through bindChat while flipping selections
 * in the shared map. filter rebuilds chatList from the snapshot by name. updateChatList,
 * onChatCountChange and onFilterTextChanged replace the shown list from outside.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.utils.ChatListDiffUtilCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForwardRecentChatListAdapter extends RecyclerView.Adapter<ForwardRecentChatHolder> {
    private static final String LOGTAG = "ChatListAdapter";
    private Context mContext;
    /**
     * In the forward and default paths this is the caller's list object itself. filter and
     * updateChatList clear and refill it, which changes the caller's list too.
     */
    List<Chat> chatList;
    private OnRecentFriendItemClickListener mOnRecentFriendItemClickListener;
    boolean isFromFilter = false;
    /**
     * Static, so one value is shared by every instance; set by onFilterTextChanged.
     */
    public static String filterString = "";
    boolean isFromForward = false;
    boolean isMultiSelect = false;
    /**
     * Filled once in the constructor; filter searches it and getChatList returns it. Later list
     * updates do not change it.
     */
    List<Chat> chatListCopy = new ArrayList<>();
    /**
     * Maps jid to selected, where a missing key means not selected. Holders read and write this
     * map directly.
     */
    HashMap<String, Boolean> selectedStatus = new HashMap<>();
    private List<ChatMessage> mChatMessageList;


    /**
     * The common-groups path ignores mChatList and loads groups for jid from ChatModel; the other
     * two paths show mChatList.
     */
    public ForwardRecentChatListAdapter(Context context, List<Chat> mChatList, boolean isFromFilter,
                                        boolean isFromForward, boolean isCommonChatGroups, String jid) {
        this.isFromFilter = isFromFilter;
        this.isFromForward = isFromForward;
        if (isFromForward) {
            this.chatList = mChatList;
            chatListCopy.addAll(chatList);
        } else if (isCommonChatGroups) {
            this.chatList = ChatModel.get(context).getCommonChatGroups(jid);
            chatListCopy.addAll(chatList);
        } else {
            this.chatList = mChatList;
            chatListCopy.addAll(chatList);
        }
        LoggerHelper.d("CHATS_COUNT", "" + chatList.size());
        mContext = context;
    }

    /**
     * Returns the construction-time snapshot, not the currently filtered list.
     */
    public List<Chat> getChatList() {
        return chatListCopy;
    }

    /**
     * Does nothing while the current list is empty. Otherwise it dispatches the computed diff,
     * then replaces the contents in place; chatListCopy is left as it was.
     */
    public void updateChatList(List<Chat> mChatList) {
        if (chatList.size() > 0) {
            DiffUtil.Callback diffCallback = new ChatListDiffUtilCallback(mChatList, chatList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            diffResult.dispatchUpdatesTo(this);
            chatList.clear();
            chatList.addAll(mChatList);
        }
    }

    public OnRecentFriendItemClickListener getmOnRecentFriendItemClickListener() {
        return mOnRecentFriendItemClickListener;
    }

    public void setmOnRecentFriendItemClickListener(OnRecentFriendItemClickListener mOnRecentFriendItemClickListener) {
        this.mOnRecentFriendItemClickListener = mOnRecentFriendItemClickListener;
    }

    @Override
    public ForwardRecentChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // View type 0 inflates the read layout and 1 the unread layout, matching getItemViewType.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.forward_chats_item_read, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.forward_chats_item_unread, parent, false);
        }
        return new ForwardRecentChatHolder(itemView, this, isFromFilter);
    }

    @Override
    public int getItemViewType(int position) {
        Chat currentChat = chatList.get(position);
        // Any unread count above zero picks the unread layout; for example, 3 unread gives type 1.
        if (currentChat.getUnreadCount() > 0)
            return 1;
        else return 0;
    }

    @Override
    public void onBindViewHolder(ForwardRecentChatHolder chatListHolder, int position) {

        Chat chat = chatList.get(position);

        // Hidden first so a recycled row cannot keep the icon; it is shown only for the exact
        // value "YES".
        chatListHolder.relationstatusicon.setVisibility(View.GONE);
        if(chat.getRelationshipStatus()!=null) {
            if (chat.getRelationshipStatus().equals("YES")) {
                chatListHolder.relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                chatListHolder.relationstatusicon.setVisibility(View.GONE);
            }
        }


        chatListHolder.bindChat(chat, mContext, position);

    }

    @Override
    public void onBindViewHolder(ForwardRecentChatHolder chatListHolder, int position, List<Object> payloads) {
        // With no payload, super falls through to the full onBindViewHolder, which also sets the
        // relationship icon.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(chatListHolder, position, payloads);
        } else {
            // Only the first payload is read, as a Bundle. Each recognised key triggers a full
            // bindChat, so a bundle holding two such keys binds twice. The chat is looked up by
            // getAdapterPosition.
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key : bundle.keySet()) {
                if (key.equals("isTyping") || key.equals("newmessage") || key.equals("deliveryStatus") || key.equals("chatupdated")) {
                    chatListHolder.bindChat(chatList.get(chatListHolder.getAdapterPosition()), mContext, position);
                }
            }
        }
    }

    /**
     * Case-insensitive substring match on name against the snapshot; chats with a null name never
     * match. For example, "ann" matches "Joanne", and empty text restores the whole snapshot.
     */
    public void filter(final String text) {
        // Clear the filter list
        chatList.clear();
        // If there is no search value, then add all original list items to filter list
        if (text.isEmpty()) {
            chatList.addAll(chatListCopy);
        } else {
            // Iterate in the original List and add it to filter list...
            String lowerCaseQuery = text.toLowerCase();
            for (Chat chat : chatListCopy) {
                // Name match condition
                if (chat.getName() != null && chat.getName().toLowerCase().contains(lowerCaseQuery)) {
                    chatList.add(chat);
                }
            }
        }
        // A full refresh, since the contents may shrink or grow arbitrarily.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    public void onChatCountChange() {
        // Swaps in ChatModel's list as a new reference; chatListCopy and the caller's list are not
        // updated.
        chatList = ChatModel.get(mContext).getChats();
        this.notifyDataSetChanged();
        LoggerHelper.d(LOGTAG, "ChatListAdapter knows of the change in messages");
    }

    public void onFilterTextChanged(String filter) {
        // Stores the query in the shared static before reloading, so every instance sees the new
        // value.
        filterString = filter;
        chatList = ChatModel.get(mContext).getChatsByName(filter);
        this.notifyDataSetChanged();
        LoggerHelper.d(LOGTAG, "ChatListAdapter knows of the change in messages");
    }


    /**
     * onViewClicked fires after a row's selection has been flipped; onProfilePicClicked fires on
     * avatar taps with no selection change.
     */
    public interface OnRecentFriendItemClickListener {

        void onViewClicked(Chat mChat);

        void onProfilePicClicked(Chat mChat);
    }

}
