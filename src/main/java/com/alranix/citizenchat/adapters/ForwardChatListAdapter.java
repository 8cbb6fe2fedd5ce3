package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.utils.ChatListDiffUtilCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for choosing chats, with a read and an unread row layout. Selection is kept per JID in
 * selectedStatus, so it survives filtering.
 */
public class ForwardChatListAdapter extends RecyclerView.Adapter<ForwardChatHolder> {

    List<Chat> chatList;
    boolean isFromFilter = false;
    boolean isFromForward = false;

   /**
    * Unfiltered snapshot taken at construction, which filter() rebuilds the visible list from.
    */
   List<Chat> chatListCopy = new ArrayList<>();

    public static  String filterString="";

    HashMap<String,Boolean> selectedStatus = new HashMap<>();
    private OnFriendItemClickListener mOnFriendItemClickListener;
    private static final String LOGTAG = "ChatListAdapter";

    private Context mContext;

    public ForwardChatListAdapter(Context mContext,boolean isFromFilter, boolean isFromForward, boolean isFromCommonGroups, String chat_id) {

        this.isFromFilter = isFromFilter;
        this.isFromForward = isFromForward;



        // Source order: the forward flag wins over common groups, and the full chat list is the
        // fallback.
        if(isFromForward ){
        this.chatList = ChatModel.get(mContext).getChatsByAlphabet();
        chatListCopy.addAll(chatList);

        }
        else if(isFromCommonGroups){
            this.chatList = ChatModel.get(mContext).getCommonChatGroups(chat_id);
            chatListCopy.addAll(chatList);
        }
        else {
            this.chatList = ChatModel.get(mContext).getChats();
            chatListCopy.addAll(chatList);

        }

        LoggerHelper.d("CHATS_COUNT", chatList.size() + "");
        this.mContext = mContext;


    }


    /**
     * Returns the unfiltered snapshot, not the rows currently shown.
     */
    public List<Chat> getChatList() {
        return chatListCopy;
    }


    public void updateChatList(List<Chat> newChatList) {
        // Does nothing while the current list is empty. The diff runs against the old contents
        // before they are replaced.
        if(chatList.size()>0) {
            ChatListDiffUtilCallback diffUtilCallback = new ChatListDiffUtilCallback(newChatList, this.chatList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCallback);
            diffResult.dispatchUpdatesTo(this);
            chatList.clear();
            chatList.addAll(newChatList);
        }
    }



    public  interface  OnFriendItemClickListener
    {
        void onViewClicked(Chat chat);
        void onProfilePicClicked(Chat chat);
    }

    public OnFriendItemClickListener getmOnFriendItemClickListener() {
        return mOnFriendItemClickListener;
    }

    public void setmOnFriendItemClickListener(OnFriendItemClickListener mOnFriendItemClickListener) {
        this.mOnFriendItemClickListener = mOnFriendItemClickListener;
    }

    @NonNull
    @Override
    public ForwardChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        // View type 0 is the read layout and 1 the unread layout, matching getItemViewType.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.forward_chats_item_read, parent, false);

        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.forward_chats_item_unread, parent, false);

        }

        return new ForwardChatHolder(view, ForwardChatListAdapter.this, this.isFromFilter);
    }


    @Override
    public int getItemViewType(int position) {


        // Zero or negative unread counts both use the read layout.
        if (chatList.get(position).getUnreadCount() <= 0) {
            return 0;
        }

        return 1;

    }

    @Override
    public void onBindViewHolder(@NonNull ForwardChatHolder holder, int position) {
        Chat chat = chatList.get(position);

        // Hidden first so a recycled holder drops the icon unless this chat's status is "YES".
        holder.relationstatusicon.setVisibility(View.GONE);
            if(chat.getRelationshipStatus()!=null){
            if (chat.getRelationshipStatus().equals("YES")) {
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            } else
                holder.relationstatusicon.setVisibility(View.GONE);
        }
        holder.bindChat(chat,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull ForwardChatHolder holder, final int position, List<Object> payloads) {
        // Only the first payload bundle is read. Any known key triggers a full rebind at the
        // holder's current adapter position.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);

        } else {
            Bundle o = (Bundle) payloads.get(0);
            for (String key : o.keySet()) {
                if (key.equals("isTyping") || key.equals("newmessage") || key.equals("deliveryStatus") || key.equals("chatupdated")) {
                    holder.bindChat(chatList.get(holder.getAdapterPosition()),mContext);
                }
            }
        }


    }

    /**
     * Case-insensitive substring match on the name. Chats with a null name never match, and an
     * empty search restores every chat.
     */
    public void filter(String search ) {
        chatList.clear();
        if (search.isEmpty()) {
            chatList.addAll(chatListCopy);
        } else {
            search = search.toLowerCase();
            for(Chat message: chatListCopy)
            {
                if(message.getName()!=null && message.getName().toLowerCase().contains(search))
                    chatList.add(message);

            }
        }

        // Notify the List that the DataSet Has Changed
        notifyDataSetChanged();
    }





    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * Always reloads all chats, whatever source the constructor used.
     */
    public void onChatCountChange() {
        this.chatList = ChatModel.get(mContext).getChats();
        notifyDataSetChanged();
        LoggerHelper.d(LOGTAG, "ChatListAdapter knows of the change in messages");
    }

    public void onFilterTextChanged(String filterString) {

        // filterString is static, so this value is shared by every instance.
        this.filterString = filterString;
        this.chatList = ChatModel.get(mContext).getChatsByName(filterString);
        notifyDataSetChanged();
        LoggerHelper.d(LOGTAG, "ChatListAdapter knows of the change in messages");
    }





}
