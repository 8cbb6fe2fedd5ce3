package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ChatListAdapter shows the respective {@link ChatHolder}(s) and {@link PendingChatHolder}(s)
 * in a {@link androidx.recyclerview.widget.RecyclerView}, diffing list updates with an
 * {@link AsyncListDiffer}.
 */

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOGTAG = "ChatListAdapter";
    /**
     * View type ids. getItemViewType, onCreateViewHolder and onBindViewHolder must all use the
     * same values.
     */
    private static final int READ = 1;
    private static final int UNREAD = 2;
    private static final int PENDING = 3;

    /**
     * The differ computes diffs off the main thread and posts the updates to this adapter.
     * getCurrentList changes only once a diff has been applied.
     */
    private final AsyncListDiffer<Chat> mDiffer = new AsyncListDiffer<>(this,DIFF_CALLBACK);
    boolean isFromFilter= false;
    boolean isFromForward = false;
    HashMap<String, Boolean> selectedStatus = new HashMap<>();

    Context mContext;

    PrefManager prefManager;

    private OnFriendItemClickListener mOnFriendItemClickListener;
    private PendingItemClickListener mPendingItemClickListener;
    Chat selectedChat;
    public interface OnFriendItemClickListener {
        public void sendRequest(Chat chat, String message, int position);

        public void onProfilePicClicked(Chat chat);

        public void onBadgeClicked();

        public void onLongPress(Chat chat);

        public void onViewClicked(Chat chat);

    }

    public ChatListAdapter(Context context, boolean isFromFilter, boolean isFromForward, boolean fromSearchPage, String keyword) {
        this.isFromFilter = isFromFilter;
        prefManager= PrefManager.getInstance();
        // The emoji provider is installed before any row is created, because rows use
        // EmojiTextView.
        EmojiManager.install(new IosEmojiProvider());
        this.isFromForward = isFromForward;
        this.mContext = context;
    }

    public static final DiffUtil.ItemCallback<Chat> DIFF_CALLBACK = new DiffUtil.ItemCallback<Chat>() {
        @Override
        public boolean areItemsTheSame(Chat oldItem, Chat newItem) {
            // Identity comes from Chat.equals and content from compareTo. A chat whose compareTo
            // returns 0 counts as unchanged and is not rebound.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Chat oldItem, Chat newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mDiffer.getCurrentList()!= null)
            itemCount = mDiffer.getCurrentList().size();
        return itemCount;
    }

    public void submitList(List<Chat> newList){
        mDiffer.submitList(newList);
    }

    public void clearList(){
        // Submitting null empties the list, and getItemCount then returns 0.
        mDiffer.submitList(null);
    }

    public List<Chat> getChatList(){
        return mDiffer.getCurrentList();
    }

    /**
     * Sends the request for selectedChat with the given message. Both selectedChat and the friend
     * listener must be set before this call.
     */
    public void onIconAlertSelected(int position, String message){
        mOnFriendItemClickListener.sendRequest(this.selectedChat, message, position);
    }


    public OnFriendItemClickListener getmOnFriendItemClickListener() {
        return mOnFriendItemClickListener;
    }

    public void setmOnFriendItemClickListener(OnFriendItemClickListener mOnFriendItemClickListener) {
        this.mOnFriendItemClickListener = mOnFriendItemClickListener;
    }

    public PendingItemClickListener getOnPendingItemClickListener() {
        return mPendingItemClickListener;
    }

    public void setOnPendingItemClickListener(PendingItemClickListener listener) {
        this.mPendingItemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == READ){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .chats_item_read, parent, false);
            return new ChatHolder(view, this,isFromFilter);
        } else if(viewType == UNREAD){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .chats_item_unread, parent, false);
            return new ChatHolder(view, this,isFromFilter);
        } else if(viewType == PENDING){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .chat_item_pending, parent, false);
            return new PendingChatHolder(view, this);
        }else {
            return new ChatHolder(null, this,isFromFilter);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The pending check comes first, so a pending chat uses the pending layout even with
        // unread messages. When the unread count crosses zero the view type changes, and the row
        // is recreated with the other layout.
        Chat chat = mDiffer.getCurrentList().get(position);
        if(chat.getContactType()== Chat.ContactType.PENDING) {
            return PENDING;
        }else if(chat.getUnreadCount()>0){
            return UNREAD;
        }
        else {
            return READ;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Chat chat = mDiffer.getCurrentList().get(position);
        if(holder.getItemViewType() == READ || holder.getItemViewType() == UNREAD) {
            ((ChatHolder) holder).bindChat(chat, mContext);
        }
        else if (holder.getItemViewType() == PENDING){
            ((PendingChatHolder) holder) .bindPendingChat(chat, mContext);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the call falls back to the full bind. Otherwise only the first payload
        // Bundle is read, and any later ones are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Bundle o = (Bundle) payloads.get(0);
            for (String key : o.keySet()) {
                if (key.equals("isTyping") || key.equals("isOnline")||key.equals("newmessage") ||key.equals("deliveryStatus") ||key.equals("chatupdated") ) {
                    Chat chat = mDiffer.getCurrentList().get(holder.getAdapterPosition());
                    // The holder is cast according to the chat's contact type. This matches the
                    // holder class only because getItemViewType uses the same check.
                    if(chat.getContactType()== Chat.ContactType.PENDING){
                        ((PendingChatHolder) holder).bindPendingChat(chat, mContext);
                    }
                    else{
                        ((ChatHolder) holder).bindChat(chat, mContext);
                    }
                }
            }

        }
    }



    /**
     * Replaces the entry equal to item (by Chat.equals) with item and returns its index, or
     * returns -1 and changes nothing. A new list is built because the differ ignores a submit of
     * the same list instance it already holds.
     */
    public int updateChatItem(Chat item) {
        int index = mDiffer.getCurrentList().indexOf(item);
        if (index != -1) {
            List<Chat> newList = new ArrayList<>(mDiffer.getCurrentList());
            newList.set(index, item);
            submitList(newList);
            return index;
        }
        return -1;
    }

    /**
     * The field is static, so the last filter text is shared by every instance.
     */
    public static String filterString = "";

    /**
     * Submits the chats whose names match the filter. The result arrives through the differ, not
     * immediately.
     */
    public void onFilterTextChanged(String filterString) {
        ChatListAdapter.filterString = filterString;
        submitList(ChatModel.get(mContext).getChatsByName(filterString));
        LoggerHelper.d(LOGTAG,"ChatListAdapter knows of the change in messages");
    }

    public interface PendingItemClickListener {
        public void onAcceptClicked(Chat chat, int pos);
        public void onPersonalDetailsClicked(Chat chat, int pos);
        public void onUnSelectClicked(Chat chat, int pos);
    }
}
