/*
 * Shows users in rows that each have a connect button, and remembers which users had connect
 * tapped while this adapter lives. onBindViewHolder writes the name into both view sets and picks
 * each button's background from connectedIds. It also installs the listeners. A connect tap shows
 * the check icon, records the id and calls ConnectClickListner, while a row tap calls
 * FriendsListClickListener. The list is read by index, so its size and order must match what the
 * RecyclerView was last told.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;

public class SearchPeopleNearMeAdapter extends RecyclerView.Adapter<SearchPeopleNearMeAdapter.MyViewHolder> {
    /**
     * Held by reference. The caller's later changes appear only after the RecyclerView is
     * notified.
     */
    ArrayList<User> userArrayList;
    Context context;
    private FriendsListClickListener friendsListClickListener;
    private ConnectClickListner connectClickListner;
    /**
     * Ids of users whose connect button was tapped. Because it is kept on the adapter, it survives
     * holder recycling, and as a set, repeated taps add nothing. It is lost when the adapter is
     * recreated.
     */
    private final HashSet<String> connectedIds = new HashSet<>();

    public SearchPeopleNearMeAdapter(ArrayList<User> userArrayList, Context context, FriendsListClickListener friendsListClickListener, ConnectClickListner connectClickListner){
        this.userArrayList=userArrayList;
        this.context = context;
        this.friendsListClickListener = friendsListClickListener;
        this.connectClickListner = connectClickListner;
    }


    /**
     * Leaves both click listeners null.
     */
    public SearchPeopleNearMeAdapter(Context context, ArrayList<User> userArrayList) {
        this.context = context;
        this.userArrayList = userArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_people_near_me_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final User user = userArrayList.get(position);

        holder.bc_userName.setText(user.getCname());
        holder.dc_userName.setText(user.getCname());
        // Example: after connect is tapped for user A and the row scrolls away, the next bind for
        // A finds the id and puts the check icon on both buttons. Any other user gets the holder's
        // saved backgrounds, which undoes a check icon left by an earlier user of a reused holder.
        boolean connected = connectedIds.contains(user.getCustomerID());
        holder.connectrequest.setBackgroundDrawable(connected ? context.getResources().getDrawable(R.drawable.ic_check_symbol) : holder.defaultConnectBg);
        holder.detailled_connectrequest.setBackgroundDrawable(connected ? context.getResources().getDrawable(R.drawable.ic_check_symbol) : holder.defaultDetailedConnectBg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped. The id and name come from the user captured at
                // this bind.
                friendsListClickListener.onViewClicked(holder.getAdapterPosition(), user.getCustomerID(), user.getCname());
            }
        });

        holder.connectrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check icon is set on this view and the user's id is kept for later binds.
                // Nothing in userArrayList records it. The callback gets the position, read when
                // tapped, and the user's id.
                holder.connectrequest.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_check_symbol));
                connectedIds.add(user.getCustomerID());
                connectClickListner.connectrequestPress(holder.getAdapterPosition(), user.getCustomerID());
            }
        });
        holder.detailled_connectrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped button changes now. The other button gets the check icon at the
                // next bind, because the id is now in connectedIds.
                holder.detailled_connectrequest.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_check_symbol));
                connectedIds.add(user.getCustomerID());
                connectClickListner.connectrequestPress(holder.getAdapterPosition(), user.getCustomerID());
            }
        });

    }

    @Override
    public int getItemCount() {
        return userArrayList.size();
    }

    /**
     * Holds both view sets. Only the name fields and connect button backgrounds are written in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.circleImageView)
        CircleImageView bc_profilePic;
        @BindView(R.id.name_tv)
        TextView bc_userName;
        @BindView(R.id.location_tv)
        TextView bc_locationName;
        @BindView(R.id.detailed_circleImageView)
        CircleImageView dc_profilePic;
        @BindView(R.id.detailed_name_tv)
        TextView dc_userName;
        @BindView(R.id.detailed_location_tv)
        TextView dc_locationName;
        @BindView(R.id.profession_tv)
        TextView professionName;
        @BindView(R.id.languages)
        TextView languages;
        @BindView(R.id.hobbies_tv)
        TextView hobbies;
        @BindView(R.id.detailed_add_btn)
        TextView detailled_connectrequest;
        @BindView(R.id.add_btn)
        TextView connectrequest;
        /**
         * Background captured at construction, before any bind can replace it. Binds use it to
         * restore the unconnected look.
         */
        Drawable defaultConnectBg;
        Drawable defaultDetailedConnectBg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultConnectBg = connectrequest.getBackground();
            defaultDetailedConnectBg = detailled_connectrequest.getBackground();

        }
    }



    /**
     * Called on a tap anywhere on the row.
     */
    public interface FriendsListClickListener {
        void onViewClicked(int position, String customerID, String customerName);
    }
    /**
     * Fired by either connect button, with the adapter position and the user's id taken at bind
     * time.
     */
    public interface ConnectClickListner {
        void connectrequestPress(int position, String customerID);
    }
}
