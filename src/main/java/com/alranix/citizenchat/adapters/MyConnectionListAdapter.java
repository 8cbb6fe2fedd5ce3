/*
 * Lists FriendsCard entries as connection rows and filters them by user name. Two lists are kept.
 * friendsList is the caller's own list; it is displayed, and filter clears and refills it in
 * place. friendsListCopy is a snapshot taken in the constructor, and filter always draws from it.
 * Because filter changes the list that was passed in, the caller's list holds the filtered
 * contents too. Cards added to it after construction are not in the snapshot. Binding fills name,
 * occupation, city, count and status dots, and sends taps and long presses to an
 * OnChatButtonClickListener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.FriendsCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyConnectionListAdapter extends RecyclerView.Adapter<MyConnectionListAdapter.MyViewHolder> {
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    private List<FriendsCard> friendsList;
    /**
     * Full set of cards copied once at construction. An empty filter query restores friendsList
     * from here.
     */
    List<FriendsCard> friendsListCopy = new ArrayList<>();
    private OnChatButtonClickListener mOChatButtonClickListener;

    View itemView = null;
    Context context;


    public MyConnectionListAdapter(List<FriendsCard> friendsList, Context context, OnChatButtonClickListener mOChatButtonClickListener) {

        // Keeps a reference to the caller's list, not a copy, so later filtering changes that same
        // object.
        this.friendsList = friendsList;
        this.friendsListCopy.addAll(friendsList);
        this.context = context;
        this.mOChatButtonClickListener = mOChatButtonClickListener;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.connected_item_row, parent, false);

        // viewType is always 0 here, because getItemViewType keeps its default. The holder ignores
        // it.
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final FriendsCard friendsCard = friendsList.get(position);

        // All four indicators are reset before the checks below because holders are reused.
        // Without this, a recycled row would keep dots shown for an earlier card.
        holder.onlineImg.setVisibility(View.GONE);
        holder.relationstatusicon.setVisibility(View.GONE);
        holder.lookingForJobStatusIcon.setVisibility(View.GONE);
        holder.availableToWorkStatusIcon.setVisibility(View.GONE);

        // A null status leaves the dot hidden by the reset above. Only the exact string YES shows
        // it, so "yes" does not.
        if (friendsCard.getRelationshipStatus() != null) {
            if (friendsCard.getRelationshipStatus().equals("YES")) {
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                holder.relationstatusicon.setVisibility(View.GONE);
            }
        }

        if (friendsCard.isLookForJobStatus()) {
            holder.lookingForJobStatusIcon.setVisibility(View.VISIBLE);
        }
        if (friendsCard.isAvailable_towork()) {
            holder.availableToWorkStatusIcon.setVisibility(View.VISIBLE);
        }

        RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic, friendsCard.getFreindName(), friendsCard.getProfileThumbnail());
        holder.userName.setText(friendsCard.getFreindName());
        if (friendsCard.getOccupationName() != null && !friendsCard.getOccupationName().equals("")) {
            String userOccupation = friendsCard.getOccupationName();
            // Occupations longer than 15 characters are cut to the first 14 plus "..". For
            // example, a 20-character name shows as 16 characters, and one of exactly 15 is shown
            // whole. The support account is exempt from the cut.
            if (userOccupation.length() > 15 && !friendsCard.getFriendId().equals("citizenchatsupport")) {
                holder.userOccupationname.setText(userOccupation.substring(0, 14) + "..");

            } else {
                holder.userOccupationname.setText(userOccupation);
            }

        } else {
            // A null or empty occupation shows the dash placeholder.
            holder.userOccupationname.setText("----");
        }
        if (friendsCard.getCityname() != null && !friendsCard.getCityname().equals("")) {

            String userCity = friendsCard.getCityname();
            // Same 15/14 rule as the occupation, with no support exemption; the support row is
            // blanked below instead.
            if (userCity.length() > 15) {
                holder.userCity.setText(userCity.substring(0, 14) + "..");

            } else {
                holder.userCity.setText(userCity);
            }
        } else {
            holder.userCity.setText("----");

        }
        // This runs after the city text is set, so for the support account it overrides that text
        // and also empties the divider.
        if (friendsCard.getFriendId().equals("citizenchatsupport")) {
            holder.userCity.setText("");
            holder.divideView.setText("");
        }


        // Prefixing "" turns the count into text. An int passed straight to setText would be read
        // as a string resource id.
        holder.connectionCount.setText("" + friendsCard.getConnectionCount());
        holder.startChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the position is sent, read at tap time. It indexes the displayed, possibly
                // filtered list and is -1 while the row is being removed.
                mOChatButtonClickListener.onChatClicked(holder.getAdapterPosition());

            }
        });

        holder.personaldetailsconstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOChatButtonClickListener.onPersonalDetailsClicked(friendsCard);

            }
        });

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOChatButtonClickListener.onprofileimageclicked(friendsCard.getProfileImage());
            }
        });

        // Consumes long presses on the card itself without further action
        holder.friendCardLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Long presses on the details area and the picture both hand the card to onLongPress.
        // Returning true consumes the event, so the click listener on the same view does not also
        // fire.
        holder.personaldetailsconstraint.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOChatButtonClickListener.onLongPress(friendsCard);
                return true;
            }
        });
        holder.profilePic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOChatButtonClickListener.onLongPress(friendsCard);
                return true;
            }
        });

    }

    /**
     * Rebuilds the displayed list from the snapshot. An empty query restores every card. Otherwise
     * it keeps cards whose user name contains the lowercased query, skipping null user names. For
     * example, "AN" keeps "Anita" and "Ryan". It matches getUser_Name, not the displayed
     * getFreindName. text must be non-null. notifyDataSetChanged is used because any number of
     * rows may change.
     */
    public void filter(String text) {
        friendsList.clear();
        if (text.isEmpty()) {
            friendsList.addAll(friendsListCopy);
        } else {
            text = text.toLowerCase();
            for (FriendsCard friendsCard : friendsListCopy) {
                if (friendsCard.getUser_Name() != null) {
                    if (friendsCard.getUser_Name().toLowerCase().contains(text)) {
                        friendsList.add(friendsCard);
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);

    }

    /**
     * Counts the displayed list, so after filter this is the number of matches.
     */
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

        @BindView(R.id.start_chat_btn)
        ImageButton startChatBtn;

        @Nullable
        @BindView(R.id.looking_for_job_dot)
        ImageView lookingForJobStatusIcon;

        @Nullable
        @BindView(R.id.availble_for_work_dot)
        ImageView availableToWorkStatusIcon;

        @BindView(R.id.textView6)
        TextView divideView;

        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;

        @BindView(R.id.friend_card)
        ConstraintLayout friendCardLayout;

        @Nullable
        @BindView(R.id.relationstatus_dot)
        ImageView relationstatusicon;

        @Nullable
        @BindView(R.id.online_img)
        CircleImageView onlineImg;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    /**
     * onChatClicked gets only a position in the displayed list. The other callbacks get the card
     * or image URL captured when the row was bound.
     */
    public interface OnChatButtonClickListener {
        void onChatClicked(int pos);

        void onPersonalDetailsClicked(FriendsCard friendsCard);

        void onLongPress(FriendsCard friendsCard);

        void onprofileimageclicked(String imageUrl);

    }

}
