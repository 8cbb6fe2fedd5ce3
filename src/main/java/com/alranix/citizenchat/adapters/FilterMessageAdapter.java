/*
 * Shows filtered chat messages, handing each model and the context to FilterMessageHolder to draw.
 * The current filter text lives in a static field, so it is shared by every instance of this
 * adapter and by any other code that reads it. Both the constructor and onFilterTextChanged
 * overwrite it.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.FilterMessageModel;

import java.util.List;

public class FilterMessageAdapter extends RecyclerView.Adapter<FilterMessageHolder> {
    private static final String LOGTAG = "FilterMessageAdapter";
    List<FilterMessageModel> chatMessageList;
    private Context mContext;
    MessageClickListener messageClickListener;
    public static String filterString = "";

    public FilterMessageAdapter(Context context, List<FilterMessageModel> chatMessageList, String filterValue, MessageClickListener messageClickListener) {
        this.chatMessageList = chatMessageList;
        this.mContext = context;
        filterString = filterValue;
        this.messageClickListener = messageClickListener;
    }


    @Override
    public FilterMessageHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_filter_item,
                    parent, false);

        }
        // The holder receives the adapter itself, which gives it a path back to this instance.
        return new FilterMessageHolder(view, this);
    }


    @Override
    public void onBindViewHolder(FilterMessageHolder holder, final int position) {
        FilterMessageModel chat = chatMessageList.get(position);
        holder.bindChat(chat, mContext);

    }

    @Override
    public int getItemCount() {
        return chatMessageList.size();
    }

    public void onFilterTextChanged(String value) {
        // The message list is not filtered here; only the shared text is stored, and then every
        // row is rebound.
        filterString = value;
        notifyDataSetChanged();
    }

    public interface MessageClickListener {
        void onMessageClicked(FilterMessageModel filterMessageModel);

    }
}
