/*
 * Shows suggested people as cards, one per FriendsCard in the list handed to the constructor.
 * getItemCount and onBindViewHolder read that list directly, so changes to it appear only after
 * the caller notifies the adapter. onBindViewHolder picks the action icon from the card's friend
 * status, loads the photo with Glide and shortens long text. It also wires two taps that report
 * only a position through FriendRequestListener, leaving the caller to look up the card itself.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.FriendsCard;

import java.util.List;

public class SuggestedFriendViewAdapter extends RecyclerView.Adapter<SuggestedFriendViewAdapter.MyViewHolder> {

    /**
     * Holds the last row view inflated; it is replaced on every onCreateViewHolder call.
     */
    View itemView = null;

    private List<FriendsCard> friendsList;
    Context context;
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;

    /**
     * Both callbacks receive the adapter position at tap time, never the card itself.
     */
    public interface FriendRequestListener{
        public void onFriendRequestClicked(int position);
        public void onPersonalDetailsClicked(int position);
    }
    FriendRequestListener friendRequestListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv) TextView userName;
        @BindView(R.id.city_tv) TextView userCity;
        @BindView(R.id.profession_tv) TextView userOccupationname;
        @BindView(R.id.send_request_btn) ImageButton sendRequestBtn;
        @BindView(R.id.connections_count_tv) TextView connectionCount;
        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;
        @BindView(R.id.circleImageView) ImageView profilePic;
        @BindView(R.id.skill1) TextView skill1;
        @BindView(R.id.skill2) TextView skill2;

        int selectedOption;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SuggestedFriendViewAdapter(Context context, List<FriendsCard> friendsList, FriendRequestListener friendRequestListener) {
        this.friendsList = friendsList;
        this.context = context;
        this.friendRequestListener = friendRequestListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, whatever viewType is.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_friendlist_adapters, parent, false);
            return new MyViewHolder(itemView, viewType);
    }



    @Override
    public void onBindViewHolder(final  MyViewHolder holder, final  int position) {
        final FriendsCard card = friendsList.get(position);

            {
            // The plus icon is set first so a recycled holder never keeps an earlier card's icon.
            // It stays when the status is null or matches none of the strings below.
            holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_plus_suggested));

            if(card.getFriend_status()!=null) {
                // Statuses are compared case-sensitively with equals, so "Friend" would keep the
                // plus icon.
                if (card.getFriend_status().equals("friend")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_speech_bubble_with_text_lines));
                } else if (card.getFriend_status().equals("not friend")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_plus_suggested));
                } else if (card.getFriend_status().equals("requestsent")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sent));
                } else if (card.getFriend_status().equals("requestreceived")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark));
                } else if (card.getFriend_status().equals("block")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_do_not_disturb_rounded_sign));
                }
            }
            // Without an image, the avatar is set directly and Glide is not called; with an image,
            // Glide shows the avatar until the load finishes.
            if(card.getProfileImage()!=null) {
                GlideApp.with(context).load(card.getProfileImage()).centerInside().placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.profilePic);
            } else {

                holder.profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
            }
            holder.userName.setText(card.getFreindName());

            // A null or empty occupation shows "----".
            if(card.getOccupationName()!=null && !card.getOccupationName().equals("")) {
                String occupationName = card.getOccupationName();
                // Text longer than 15 characters keeps its first 14 and gains "..". A 20-character
                // value becomes 14 + 2 = 16 characters, while one of exactly 15 is shown
                // unchanged.
                if(occupationName.length()>15){
                    holder.userOccupationname.setText( occupationName.substring(0, 14)+".."  );
                }else{
                    holder.userOccupationname.setText( occupationName  );
                }
            }else{
                holder.userOccupationname.setText( "----"  );
            }

            // City follows the same null, empty and 15-character rules as occupation.
            if(card.getCityname()!=null && !card.getCityname().equals("")) {
                String cityname = card.getCityname();
                if(cityname.length()>15){
                    holder.userCity.setText(cityname.substring(0, 14)+"..");
                }else{
                    holder.userCity.setText( cityname  );
                }

            }else{
                holder.userCity.setText( "----"  );
            }
            // Appending an empty string turns the count into text before it reaches setText.
            holder.connectionCount.setText(card.getConnectionCount() + "");



            // Listeners are set again on every bind. Reading the position at tap time keeps it
            // correct after moves, but it may be RecyclerView.NO_POSITION while a row is being
            // removed.
            holder.sendRequestBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    friendRequestListener.onFriendRequestClicked(holder.getAdapterPosition());
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    friendRequestListener.onPersonalDetailsClicked(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Read from the constructor's list on each call, so the count tracks that list's current
        // size.
        return friendsList.size();
    }
}
