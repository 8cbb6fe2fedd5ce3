/*
 * A RecyclerView adapter that shows a list of MessageData. Each row uses a single layout holding
 * both a sent and a received text view, and only the one matching the message's direction is
 * shown. A long press on any row passes that row's MessageData to the listener given at
 * construction. The adapter keeps the caller's list, not a copy, so the list and the item count
 * change together.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.MessageData;

import java.util.ArrayList;

public class ChatViewAdapter extends RecyclerView.Adapter<ChatViewAdapter.Holder> {
    private ArrayList<MessageData> mMessageData;
    ItemClickListeners itemClickListeners;
    Context context;



    public ChatViewAdapter(Context context, ArrayList<MessageData> messageData, ItemClickListeners itemClickListeners) {
        this.mMessageData = messageData;
        this.context = context;
        this.itemClickListeners = itemClickListeners;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever the view type, because the viewType
        // argument is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message, parent, false);
        Holder holder = new Holder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageData data = mMessageData.get(position);

        // Both views are set on every bind, since a recycled holder may still show the other
        // direction from its previous message.
        if (data.isSent()){
                holder.receivedMessage.setVisibility(View.GONE);
                holder.sentMessage.setVisibility(View.VISIBLE);
                holder.sentMessage.setText(data.getMessages());
            }else {
                holder.receivedMessage.setVisibility(View.VISIBLE);
                holder.sentMessage.setVisibility(View.GONE);
                holder.receivedMessage.setText(data.getMessages());
            }

        // The listener captures the MessageData bound at this position. Returning false reports
        // the long press as not consumed to the view.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListeners.onLongPress(data);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMessageData.size();
    }

    /**
     * The constructor binds the two annotated text views, so they are usable as soon as the holder
     * exists.
     */
    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.sent_message_tv)
        TextView sentMessage;
        @BindView(R.id.received_message_tv)
        TextView receivedMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback the owner implements to react to a long press on a message row.
     */
    public interface ItemClickListeners{
        void onLongPress(MessageData messageData);
    }
}
