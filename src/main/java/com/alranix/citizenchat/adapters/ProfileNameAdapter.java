/*
 * Shows a searchable list of profile names as RecyclerView rows, each with a round button that is
 * drawn checked for the profile last picked. The constructor snapshots the given list into
 * profileListsCopy, and filter rebuilds the live list from that snapshot and rebinds every row.
 * onBindViewHolder draws the name and the check state from selectedFriendID and wires taps on the
 * row and the button. A tap records the picked id and reports the profile and its current position
 * to ProfileSelectionListener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Profilelist;

import java.util.ArrayList;
import java.util.List;

public class ProfileNameAdapter extends RecyclerView.Adapter<ProfileNameAdapter.MyViewHolder> {


    /**
     * This is the list passed to the constructor, not a copy, so filter clears and refills the
     * caller's list too.
     */
    private List<Profilelist> profileLists;
    /**
     * Holds the full unfiltered set, captured once at construction, so items added to the live
     * list later are not in it and disappear on the next filter call.
     */
    private List<Profilelist> profileListsCopy = new ArrayList<>();
    Context context;
    ProfileSelectionListener profileSelectionListener;
    private View selectedButton;
    /**
     * User id of the last tapped profile, or null before any tap; onBindViewHolder compares it
     * with getUserID to choose the checked icon.
     */
    String selectedFriendID = null;
    boolean recommendation_notification;

    public ProfileNameAdapter(List<Profilelist> profileLists, Context context, ProfileSelectionListener profileSelectionListener) {
        this.profileLists = profileLists;
        this.context = context;
        this.profileSelectionListener = profileSelectionListener;
        profileListsCopy.addAll(profileLists);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }


    /**
     * Matches case-insensitive substrings of user names. For example, text "ANN" over a copy of
     * Anna, Joann and Bob keeps Anna and Joann, and empty text restores all three.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        profileLists.clear();
        if (charText.length() == 0) {
            profileLists.addAll(profileListsCopy);
        } else {
            for (Profilelist wp : profileListsCopy) {
                if (wp.getUser_Name().toLowerCase().contains(charText)) {
                    profileLists.add(wp);
                }
            }
        }
        // Rebinds every row, because the filtered list can differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Reads the holder's adapter position rather than the position argument; both index
        // profileLists.
        int pos = holder.getAdapterPosition();
        Profilelist profilelist = profileLists.get(pos);
        holder.profileName.setText(profilelist.getUser_Name());

        // Resets to the unchecked circle first, because a recycled holder may still show the
        // checked icon from an earlier row.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if (selectedFriendID != null) {
            if (profilelist.getUserID().equals(selectedFriendID)) {
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }



        // The button and the whole row report the same selection. Setting selectedFriendID does
        // not rebind any row by itself, so the checked icon changes only on a later bind.
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFriendID = profilelist.getUserID();
                profileSelectionListener.onProfileSelected(profilelist,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFriendID = profilelist.getUserID();
                profileSelectionListener.onProfileSelected(profilelist, holder.getAdapterPosition());

            }
        });

    }

    @Override
    public int getItemCount() {
        return profileLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_name)
        TextView profileName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called on a tap; position is the holder's adapter position at tap time and is
     * RecyclerView.NO_POSITION if the row is no longer in the adapter.
     */
    public interface ProfileSelectionListener {
        void onProfileSelected(Profilelist profilelist, int position);
    }
}
