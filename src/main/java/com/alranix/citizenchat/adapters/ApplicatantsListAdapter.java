/*
 * Lists applicants as rows with avatar, name, connection count, occupation and city, plus a star
 * icon for shortlist status. Taps go to ApplicatantsListClickListener: the star to
 * onShortlistedClicked, the details area to onPersonalDetailsClicked, and the selecticon image
 * either straight to onConnectionClicked for friends or through an IconClickPopup that is handed
 * this adapter, the row position and the friend status. onIconAlertSelected is the public entry
 * that forwards a position and status to onConnectionClicked. The list is held by reference, so
 * changes the caller makes show up once the adapter is notified.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.FriendsCard;

import java.util.List;

public class ApplicatantsListAdapter extends RecyclerView.Adapter<ApplicatantsListAdapter.MyViewHolder> {


    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    private List<FriendsCard> friendsList;
    Context context;
    View itemView = null;
    private ApplicatantsListClickListener applicatantsListClickListener;
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imageAvtar)
        ImageView profile_pic;
        @BindView(R.id.wrongmark)
        ImageView unselecticon;
        @BindView(R.id.rightmark)
        ImageView selecticon;
        @BindView(R.id.name_txt)
        TextView name;
        @BindView(R.id.user_occupationname)
        TextView user_occupationname;
        @BindView(R.id.connection_count)
        TextView connection_count;
        @BindView(R.id.personaldetailsconstraint)
            ConstraintLayout personaldetailsconstraint;

        int selectedOption;
        public ImageView imageView;
        public TextView title;

        public MyViewHolder(View view, int type) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public ApplicatantsListAdapter(List<FriendsCard> friendsList, Context context,
                                   ApplicatantsListClickListener applicatantsListClickListener) {
        this.friendsList = friendsList;
        this.context = context;
        this.applicatantsListClickListener = applicatantsListClickListener;
    }

    /**
     * Passes the position and status unchanged to the listener's onConnectionClicked, so callers
     * such as the popup reach the listener through this adapter.
     */
    public void onIconAlertSelected(int position, String status) {
        applicatantsListClickListener.onConnectionClicked(position, status);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_applicants_single_row, parent, false);
        return new MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final FriendsCard friendsCard = friendsList.get(position);
        // With an image URL Glide loads it, showing the avatar while loading; without one, clear
        // cancels any load still pending on this recycled ImageView so an earlier row's picture
        // cannot arrive later, and the avatar is then set directly.
        if (friendsCard.getProfileImage() != null) {
            GlideApp.with(context).load(friendsCard.getProfileImage()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.profile_pic);
        } else {
            GlideApp.with(context).clear(holder.profile_pic);
            holder.profile_pic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));

        }
        holder.name.setText(friendsCard.getFreindName());
        // Appends a fixed suffix, so a count of 12 shows as "12 Connections".
        holder.connection_count.setText(friendsCard.getConnectionCount() + " Connections");

        // A null status shows the filled star, the same as "shortlisted"; any status other than
        // the two tested leaves whatever icon the recycled view already had.
        if (friendsCard.status == null) {
            holder.unselecticon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_star));
        }else {
            if (friendsCard.getStatus().equals("shortlisted")) {
                holder.unselecticon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_star));
            } else if (friendsCard.getStatus().equals("not shortlisted")) {
                holder.unselecticon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_star_unselected));
            }
        }
        // A missing or empty occupation or city each show as four dashes.
        String occupationname = "----";
        String city = "----";
        if(friendsCard.getOccupationName() != null && !friendsCard.getOccupationName().equals("")){
            occupationname = friendsCard.getOccupationName();
            // Values longer than 15 characters are cut to their first 14 plus "..", so a
            // 20-character name becomes 16 characters, while one of exactly 15 is kept whole.
            if (occupationname.length() > 15)
                occupationname = occupationname.substring(0, 14) + "..";
        }
        if(friendsCard.getCityname() != null && !friendsCard.getCityname().equals("")){
            city = friendsCard.getCityname();
            if (city.length() > 15)
                city = city.substring(0, 14) + "..";
        }
        // Joins both parts with a slash, so a row with neither shows "---- / ----".
        holder.user_occupationname.setText(occupationname + " / " + city );

        holder.selecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Friends skip the popup and report a null status; any other value opens
                // IconClickPopup with the position at tap time and that status.
                if (friendsCard.getFriend_status().equals("friend")) {
                    applicatantsListClickListener.onConnectionClicked(holder.getAdapterPosition(), null);
                } else {
                    IconClickPopup iconClickPopup = new IconClickPopup(context, ApplicatantsListAdapter.this,
                            holder.getAdapterPosition(), friendsCard.getFriend_status());
                    iconClickPopup.show();
                    // Runs after show, making the popup window's own background transparent so
                    // only its content is drawn.
                    iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
            }
        });
        holder.unselecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's root view along with the position read at tap time.
                applicatantsListClickListener.onShortlistedClicked(holder.getAdapterPosition(), holder.itemView);
            }
        });

        holder.personaldetailsconstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the item captured when the row was bound, not a position.
                applicatantsListClickListener.onPersonalDetailsClicked(friendsCard);
            }
        });
    }






    @Override
    public int getItemCount() {
        return friendsList.size();
    }
    /**
     * Positions given to these callbacks come from getAdapterPosition at the moment of the tap.
     */
    public interface ApplicatantsListClickListener {
        void onConnectionClicked(int position, String connectionClickStatus);
        void onShortlistedClicked(int position, View view);

        void onPersonalDetailsClicked(FriendsCard friendsCard);
    }



}
