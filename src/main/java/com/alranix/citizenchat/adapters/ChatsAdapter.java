/*
 * Lists users as chat rows, each showing a name, a profile picture loaded by Glide, and an icon
 * that appears only when the relationship status is "YES". The row layout alternates by position,
 * between read and unread styles, regardless of the user's data. Row taps reach the listener only
 * when it was passed to the first constructor, and each tap hands over the current adapter
 * position and the bound user. The list is held by reference, so the caller's list controls both
 * the contents and the count.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.MyViewHolder> {
    Context context;
    ArrayList<User> userArrayList;
    private FriendsListClickListener friendsListClickListener;

    /**
     * Use this constructor when rows must respond to clicks.
     */
    public ChatsAdapter(ArrayList<User> userArrayList, Context context, FriendsListClickListener friendsListClickListener) {
        this.userArrayList = userArrayList;
        this.context = context;
        this.friendsListClickListener = friendsListClickListener;
    }

    /**
     * No click listener is set by this constructor, so row clicks are ignored.
     */
    public ChatsAdapter( Context context, ArrayList<User> userArrayList) {
        this.context = context;
        this.userArrayList = userArrayList;
    }



    /**
     * View type 0 inflates the read layout, and any other value inflates the unread layout. Both
     * layouts must hold the three ids bound by MyViewHolder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chats_item_read, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chats_item_unread, parent, false);
        }
        return new MyViewHolder(view);
    }

    /**
     * The style depends only on the position's parity. Position 0 returns 1, which gives the
     * unread layout, while position 3 returns 0, which gives the read layout. So rows alternate no
     * matter which user fills them.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final User user = userArrayList.get(position);
        // The icon is hidden first, so a recycled holder never keeps the icon from a previous
        // user. It stays hidden when the status is null or anything other than the exact,
        // case-sensitive string "YES".
        holder.relationstatusicon.setVisibility(View.GONE);
        if (user.getRelationshipStatus() != null) {
            if (user.getRelationshipStatus().equals("YES") ) {
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                holder.relationstatusicon.setVisibility(View.GONE);
            }
        }

        holder.bc_userName.setText(user.getCname());
        // While the profile picture loads, or if its URL is null, Glide shows the avatar drawable
        // as a placeholder.
        GlideApp.with(context).load(user.getProfilepic()).centerInside().placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.bc_profilePic);
        // The position is read when the click happens, not when the row is bound, so it reflects
        // later moves in the list. The null check covers adapters built with the constructor that
        // takes no listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (friendsListClickListener != null) {
                    friendsListClickListener.onViewClicked(holder.getAdapterPosition(), user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userArrayList.size();
    }

    /**
     * The constructor binds all three annotated views, and none of them may be null afterwards.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView bc_userName;
        @BindView(R.id.circleImageView)
        CircleImageView bc_profilePic;
        @BindView(R.id.relationstatus_img)
        ImageView relationstatusicon;



        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

     /**
      * Receives the clicked row's adapter position and its User.
      */
     public interface FriendsListClickListener
    {
        void onViewClicked(int position, User user);
    }

}
