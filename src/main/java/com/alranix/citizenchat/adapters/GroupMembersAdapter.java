/*
 * Shows the members of a group as a list of rows, each with a profile picture, name, occupation,
 * city, connection count and admin or pending badges. onBindViewHolder fills a reused row from one
 * FriendsCard and picks the action icon from the member's connection status, hiding the button on
 * the row whose id matches userID. Taps are not handled here: they go to the FriendRequestListener
 * given to the constructor, either directly or through an IconClickPopup that receives this
 * adapter and reports back through onIconAlertSelected. The list is stored by reference and read
 * by position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.FriendsCard;

import java.util.List;

public class GroupMembersAdapter extends RecyclerView.Adapter<GroupMembersAdapter.MyViewHolder> {
    private List<FriendsCard> friendsList;
    /**
     * Overwritten on every onCreateViewHolder, so it only refers to the most recently inflated
     * row.
     */
    View itemView = null;
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    Context context;
    FriendRequestListener friendRequestListener;
    /**
     * Compared with each card's friend id; the matching row is labelled with the you string and
     * gets no action button.
     */
    String userID;

    public GroupMembersAdapter(Context context, List<FriendsCard> friendsList, FriendRequestListener mListener, String userID) {
        this.friendsList = friendsList;
        this.context = context;
        friendRequestListener = mListener;
        this.userID = userID;
    }


    /**
     * IconClickPopup receives this adapter in onBindViewHolder; this method passes the row
     * position and status straight on to the listener.
     */
    public void onIconAlertSelected(int position, String frndStatus) {
        friendRequestListener.onConnectionClicked(position, frndStatus);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_member_item, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final FriendsCard friendsCard = friendsList.get(position);
        // Icon and badges are reset first because holders are reused, and a row that last showed
        // an admin or pending badge or another status icon would otherwise keep it. The plus icon
        // set here stays when the status is null or matches none of the cases below.
        holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_plus_button));
        holder.adminTV.setVisibility(View.GONE);
        holder.pendingTv.setVisibility(View.GONE);

        if(friendsCard.isAdmin())
        {
            holder.adminTV.setVisibility(View.VISIBLE);
        }

        if(friendsCard.isPending())
        {
            holder.pendingTv.setVisibility(View.VISIBLE);
        }

        // equals is called on the friend id, so every card needs a non-null one; for the matching
        // member the name shows the you string.
        if(friendsCard.getFriendId().equals(userID)) {

            holder.userName.setText(context.getString(R.string.you));
            holder.sendRequestBtn.setVisibility(View.GONE);

        }
        else {
            holder.userName.setText(friendsCard.getFreindName());
            holder.sendRequestBtn.setVisibility(View.VISIBLE);
            // Icon reflects the current connection state with this member
            if (friendsCard.getFriend_status() != null) {
                if (friendsCard.getFriend_status().equals("friend")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_speech_bubble_with_text_lines));
                } else if (friendsCard.getFriend_status().equals("not friend")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_circular_button));
                } else if (friendsCard.getFriend_status().equals("requestsent")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sent));
                } else if (friendsCard.getFriend_status().equals("requestreceived")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark));
                } else if (friendsCard.getFriend_status().equals("block")) {
                    holder.sendRequestBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_do_not_disturb_rounded_sign));
                }
            }
        }


        RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic, friendsCard.getFreindName(), friendsCard.getProfileThumbnail());
        if ((friendsCard.getOccupationName() != null) && (!friendsCard.getOccupationName().equals(""))) {
            String profession = friendsCard.getOccupationName();
            // Long texts are cut to their first 14 characters plus two dots: a 20-character
            // occupation becomes 14 + 2 = 16 characters, while one of exactly 15 is shown whole.
            // Null or empty values show four dashes instead.
            if (profession.length() > 15) {
                holder.userOccupationname.setText(profession.substring(0,14) + "..");
            }

            else {
                holder.userOccupationname.setText(profession);
            }

        } else {
            holder.userOccupationname.setText("----");
        }
        if ((friendsCard.getCityname() != null) && (!friendsCard.getCityname().equals(""))) {
            String cityname = friendsCard.getCityname();
            if (cityname.length() > 15) {
                holder.userCity.setText(cityname.substring(0,14) + "..");
            }
            else {
                holder.userCity.setText(cityname);
            }

        } else {
            holder.userCity.setText("----");
        }
        // Concatenating with an empty string turns the count into text; an int passed to setText
        // would be read as a string resource id.
        holder.connectionCount.setText("" + friendsCard.getConnectionCount());


        holder.personaldetailsconstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // getAdapterPosition is read at click time, so the listener gets the row's current
               // position even if items above it were inserted or removed after binding.
               friendRequestListener.onPersonalDetailsClicked(friendsCard, holder.getAdapterPosition());

            }
        });

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendRequestListener.onprofileImageCllicked(friendsCard.getProfileImage(), holder.getAdapterPosition());
            }
        });

        holder.sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Members marked as friend go straight to the listener with a null status; every
                // other status opens the popup, whose window background is made transparent after
                // show.
                if(friendsCard.getFriend_status().equals("friend")) {
                    friendRequestListener.onConnectionClicked(holder.getAdapterPosition(), null);
                }else{
                    IconClickPopup alert = new IconClickPopup(context, GroupMembersAdapter.this, holder.getAdapterPosition(), friendsCard.getFriend_status());
                    alert.show();
                    Window window = alert.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        });

    }


    /**
     * Receives the taps from the rows: the action button, directly or through the popup; the
     * profile picture, with its image url; and the details area, with the whole card.
     */
    public interface FriendRequestListener {
        public void onConnectionClicked(int position, String fr);
        public void onprofileImageCllicked(String url, int position);
        public void onPersonalDetailsClicked(FriendsCard friendsCard, int position);
    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView)
        ImageView profilePic;
        @BindView(R.id.profession_tv)
        TextView userOccupationname;
        @BindView(R.id.city_tv)
        TextView userCity;
        @BindView(R.id.name_tv)
        TextView userName;
        @BindView(R.id.connections_count_tv)
        TextView connectionCount;
        @BindView(R.id.send_request_btn)
        ImageButton sendRequestBtn;
        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;
        @BindView(R.id.admin_tv)
        TextView adminTV;
        @BindView(R.id.pending_tv)
        TextView pendingTv;

        int selectedOption;

        public MyViewHolder(View view, int viewType) {
            super(view);
            // Fills the @BindView fields through the generated binding, which throws if any of the
            // nine views is missing from the row layout.
            ButterKnife.bind(this, view);


        }
    }
}
