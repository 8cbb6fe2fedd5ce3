/*
 * Fills a row for a pending connection request from a Chat: avatar, name, a fixed pending label, a
 * "profession / location" line and a relationship icon. Taps go to listeners held by the owning
 * ChatListAdapter. Accept, reject and details taps go to its pending-item listener with the row's
 * current position. Avatar taps go to its friend-item listener, but only if one is set. The reject
 * icon is tinted by the dark mode setting, read through the adapter's prefManager.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Chat;

class PendingChatHolder extends RecyclerView.ViewHolder {
    int selectedOption;
    public TextView title;
    /**
     * Listeners and preferences are read from this adapter at click and bind time rather than
     * copied, so listener changes on the adapter apply without rebinding.
     */
    private ChatListAdapter mChatListAdapter;

    @BindView(R.id.name_txt)
    TextView name;
    @BindView(R.id.user_occupationname)
    TextView user_occupationname;

    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;

    @BindView(R.id.imageAvtar)
    ImageView profile_pic;

    @BindView(R.id.rightmark)
    ImageView selecticon;

    @BindView(R.id.wrongmark)
    ImageView unselecticon;

    @BindView(R.id.connection_count)
    TextView connection_count;

    @BindView(R.id.personaldetailsconstraint)
    ConstraintLayout personaldetailsconstraint;

    public ImageView imageView;

    public PendingChatHolder(View itemView, ChatListAdapter chatListAdapter) {
        super(itemView);
        // Must run before bindPendingChat so the annotated views are set.
        ButterKnife.bind(this, itemView);
        mChatListAdapter = chatListAdapter;
    }

    public void bindPendingChat(final Chat chat, Context context) {

        // Hidden first because holders are reused. It shows only when the status is exactly "YES";
        // null or any other value leaves it hidden.
        relationstatusicon.setVisibility(View.GONE);

        if(chat.getRelationshipStatus()!=null){
            if(chat.getRelationshipStatus().equals("YES")){
                relationstatusicon.setVisibility(View.VISIBLE);
            }else
            {
                relationstatusicon.setVisibility(View.GONE);
            }
        }

        RemoteImage.loadCenterInsideProfilePic(context, profile_pic, chat.getName(), chat.getProfileThumbnail());
        profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time; a null listener makes the tap do nothing.
                ChatListAdapter.OnFriendItemClickListener listener = mChatListAdapter.getmOnFriendItemClickListener();
                if (listener != null) {
                    listener.onProfilePicClicked(chat);
                }

            }
        });

        name.setText(chat.getName());

        connection_count.setText(context.getResources().getString(R.string.pending_request));

        // Missing or empty values fall back to four dashes.
        String profession = "----";
        String location = "----";

        if(chat.getProfession()!=null && !chat.getProfession().equals("")){
            profession = chat.getProfession();
            // Values longer than 20 characters are cut to the first 19 plus two dots, so a
            // 25-character profession shows as 21 characters. A value of exactly 20 characters is
            // kept whole.
            if(profession.length()>20){
                profession = profession.substring(0,19)+"..";
            }
        }

        if(chat.getLocation()!=null && !chat.getLocation().equals("")){
            location = chat.getLocation();
            if(location.length()>20){
                location = location.substring(0,19)+"..";
            }
        }

        // A missing location gives text such as "Engineer / ----".
        user_occupationname.setText(profession +" / " + location);

        selecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the avatar tap, this listener is not null-checked, so the adapter must
                // already have one set when these views are tapped.
                mChatListAdapter.getOnPendingItemClickListener().onAcceptClicked(chat, getAdapterPosition());
            }
        });

        unselecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChatListAdapter.getOnPendingItemClickListener().onUnSelectClicked(chat, getAdapterPosition());
            }
        });

        personaldetailsconstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChatListAdapter.getOnPendingItemClickListener().onPersonalDetailsClicked(chat, getAdapterPosition());
            }
        });

        // getDarkModeStatus must not return null. Only the exact value "on" selects white;
        // anything else selects grey.
        if(mChatListAdapter.prefManager.getDarkModeStatus().equals("on")){
            unselecticon.setColorFilter(context.getResources().getColor(R.color.white));
        }
        else {
            unselecticon.setColorFilter(context.getResources().getColor(R.color.colorGrey));
        }



    }
}
