/*
 * Binds one search-result row. bindChat takes a FilterMessageModel and shows its message with the
 * first match of the adapter's current search term coloured and bold, along with the formatted
 * timestamp, the chat's name and the profile picture, using an avatar drawable when there is no
 * picture. The views are attached by ButterKnife in the constructor, so bindChat depends on that
 * having run first. A tap on the row is passed to the owning FilterMessageAdapter's
 * messageClickListener along with the bound model.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.FilterMessageModel;
import com.alranix.citizenchat.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

class FilterMessageHolder extends RecyclerView.ViewHolder {
    private FilterMessageModel mChatMessage;

    @BindView(R.id.circleImageView)
    CircleImageView bc_profilePic;
    @BindView(R.id.name_tv)
    TextView userName;
    @BindView(R.id.last_message_tv)
    TextView lastMessageTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    private FilterMessageAdapter mFilterMessageAdapter;
    String filterString = "";

    public FilterMessageHolder(View itemView, FilterMessageAdapter filterMessageAdapter) {
        super(itemView);
        // Must run before bindChat, because the four @BindView fields stay null until ButterKnife
        // finds their ids in itemView.
        ButterKnife.bind(this, itemView);
        mFilterMessageAdapter =filterMessageAdapter;
    }

    public void bindChat(final FilterMessageModel filterMessageModel, Context context){
        mChatMessage = filterMessageModel;
        // The search term is read from FilterMessageAdapter's static filterString on every bind, so
        // the highlight follows the term that adapter was given last.
        filterString = FilterMessageAdapter.filterString;
        ChatMessage chatMessage = filterMessageModel.getChatMessage();
        Chat chat = filterMessageModel.getChat();
        // The message must be non-null, since toLowerCase is called on it just below.
        String sentence = chatMessage.getMessage();
        timeTv.setText(Utilities.getFilterFormattedTime(chatMessage.getTimestamp()));
        // Highlight the first case-insensitive match of the search text
        int start = sentence.toLowerCase().indexOf(filterString.toLowerCase());
        if(start!=-1){
            int end = start+filterString.length();
            Spannable WordtoSpan = new SpannableStringBuilder(sentence);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(0, 174, 239));
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            WordtoSpan.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            WordtoSpan.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            lastMessageTv.setText(WordtoSpan);
        }else{
            lastMessageTv.setText(sentence);
        }
        // The name is set only when a chat is present; otherwise the view keeps whatever text it
        // already had.
        if(chat!=null){
            userName.setText(chat.getName());
        }
        if(chat!=null && chat.getProfilePic()!=null){
            GlideApp
                    .with(context)
                    .load(chat.getProfilePic())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(bc_profilePic);
        }else{
            bc_profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }
        // The listener is set again on each bind, so a tap reports the model from the latest bind
        // rather than one from before the holder was reused.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterMessageAdapter.messageClickListener.onMessageClicked(filterMessageModel);

            }
        });
    }
}
