/*
 * Feeds a RecyclerView with connection notifications, one FriendsCard per row, and lets the list
 * be narrowed by sender name. The constructor keeps the caller's list as the displayed list and
 * takes a snapshot copy of it; filter rebuilds the displayed list from that snapshot and asks the
 * view to redraw. For each row, onBindViewHolder fills every text and avatar in the row layout,
 * then uses the card's notification type to show one of three containers and hide the other two.
 * Avatars load through Glide with the default avatar drawable as placeholder, or show that
 * drawable directly when the card has no picture.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.FriendsCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ConnectionsNotificationsAdapter extends RecyclerView.Adapter<ConnectionsNotificationsAdapter.MyViewHolder> {

    Context context;

    /**
     * Snapshot of all cards taken at construction. filter always searches this snapshot, never the
     * displayed list, so clearing the filter brings every card back. Cards added to the caller's
     * list later do not appear here.
     */
    private List<FriendsCard> userArrayListCopy = new ArrayList<>();

    /**
     * The displayed list is the same list object the caller passed in, not a copy. filter
     * therefore clears and refills the caller's list as well.
     */
    public ConnectionsNotificationsAdapter(ArrayList<FriendsCard> userArrayList, Context context) {
        this.userArrayList = userArrayList;
        this.context = context;
        userArrayListCopy.addAll(userArrayList);
    }
    private ArrayList<FriendsCard> userArrayList;

    JobItemClickListener jobItemClickListener;
    String imageurl;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.connections_notifications_single_list, parent,
                        false);
        return new MyViewHolder(v);
    }
    /**
     * Keeps cards whose sender name contains the text, ignoring case. For example, the text "An"
     * becomes "an", so a card from "Daniel" stays and a card from "Bob" is dropped. An empty text
     * restores the whole snapshot.
     */
    public void filter(String text) {
        userArrayList.clear();
        if (text.isEmpty()) {
            userArrayList.addAll(userArrayListCopy);
        } else {
            text = text.toLowerCase();
            for (FriendsCard users : userArrayListCopy) {
                if (users.getFrom_userName().toLowerCase().contains(text)) {
                    userArrayList.add(users);
                }
                }
            }
        // The whole data set is reported as changed, because the list was rebuilt with no record
        // of which rows moved.
        notifyDataSetChanged();
    }

    /**
     * Holds the widgets of one row. ButterKnife.bind fills the annotated fields from the inflated
     * row through the matching binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_profilepic)
        CircleImageView userimage;

        @BindView(R.id.imgv_profilepic_reason)
        CircleImageView userimage_reason;

        @BindView(R.id.imgv_profilepic_recommend)
        CircleImageView userimage_recommend;

        @BindView(R.id.imgv1_profilepic)
        CircleImageView userimage_recommenduser;

        @BindView(R.id.tv_ConnectionName)
        TextView connectionname;

        @BindView(R.id.tv_connectionStatus)
        TextView connection_status;

        @BindView(R.id.tv_cnReportTime)
        TextView reporttime;

        @BindView(R.id.tv_connectionAccept)
        TextView acceptconnection;

        @BindView(R.id.tv_connectionIgnore)
        TextView connectionignore;

        @BindView(R.id.tv_nameConnection_reason)
        TextView textreason;

        @BindView(R.id.tv_connectionStatus_reason)
        TextView textreason_status;

        @BindView(R.id.tv_cnReportTime_reason)
        TextView textreason_time;

        @BindView(R.id.tv_connectionReasons)
        TextView reasons_heading;

        @BindView(R.id.tv_connectionWarning_reason)
        TextView reasons;

        @BindView(R.id.description_blocking)
        TextView reasons_description;

        @BindView(R.id.tv_nameConnection_recommend)
        TextView recommendusername;

        @BindView(R.id.tv_connectionStatus_recommend)
        TextView recommendstatus;

        @BindView(R.id.tv_cnReportTime_recommend)
        TextView recommendstatus_time;

        @BindView(R.id.recommend_username)
        TextView recommendedUsername;

        @BindView(R.id.tv_count)
        TextView no_oftimes;

        @BindView(R.id.reason_constraint)
        ConstraintLayout friendrequestlayout;

        @BindView(R.id.recommend_constraint)
        ConstraintLayout blocklayout;


        @BindView(R.id.accept_constraint)
        ConstraintLayout recommendlayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FriendsCard friendsCard = userArrayList.get(position);
        holder.connectionname.setText(friendsCard.getFrom_userName());
        holder.textreason.setText(friendsCard.getFrom_userName());
        // Builds a comma-joined reason string. For example, the reasons ["spam", "abuse"] produce
        // ",spam,abuse" in the loop, and substring(1) removes the leading comma to give
        // "spam,abuse". A null or empty list leaves the string empty, and the size check keeps
        // substring from running on an empty string.
        ArrayList<String> alarrayvalues = friendsCard.getReason_forBlocking();
        String strReasonBlock = "";
        if (alarrayvalues != null){
            if(friendsCard.getReason_forBlocking().size() > 0){
                // join the reasons with commas, then drop the leading one
                for(String temp : friendsCard.getReason_forBlocking()){
                    strReasonBlock += "," + temp;
                }
                strReasonBlock =  strReasonBlock.substring(1);

            }
        }
        holder.reasons.setText(strReasonBlock);
        holder.no_oftimes.setText(friendsCard.getReportingtime());
        holder.textreason_time.setText(friendsCard.getNotificationDateTime());
        holder.recommendusername.setText(friendsCard.getByWhom_userName());

        if (friendsCard.getFrom_userName() != null){
            friendsCard.getFrom_userName().trim();
        }

        holder.recommendedUsername.setText(friendsCard.getTo_userName());


        // The same notification date-time goes into the time field of each variant.
        holder.recommendstatus_time.setText(friendsCard.getNotificationDateTime());
        holder.reporttime.setText(friendsCard.getNotificationDateTime());

        // Each of the three known types shows exactly one container. A type that matches none of
        // them changes no visibility, so the row keeps whatever visibility its holder already had.
        // equals is called on the type itself, so the type must not be null.
        if(friendsCard.getNotificationType().equals("recommendation")){
            holder.recommendlayout.setVisibility(View.VISIBLE);
            holder.friendrequestlayout.setVisibility(View.GONE);
            holder.blocklayout.setVisibility(View.GONE);

        }
        else if(friendsCard.getNotificationType().equals("friendrequest")){
            holder.friendrequestlayout.setVisibility(View.VISIBLE);
            holder.blocklayout.setVisibility(View.GONE);
            holder.recommendlayout.setVisibility(View.GONE);

        }

        else if(friendsCard.getNotificationType().equals("block")){
            holder.blocklayout.setVisibility(View.VISIBLE);
            holder.recommendlayout.setVisibility(View.GONE);
            holder.friendrequestlayout.setVisibility(View.GONE);

        }

        // Each avatar loads through Glide when the card has a picture, showing the avatar drawable
        // while loading. Otherwise the drawable is set directly, which also replaces any image a
        // recycled holder was still showing.
        if(friendsCard.getFromUserprofilepic()!=null) {
            GlideApp.with(context).load(friendsCard.getFromUserprofilepic()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.userimage_reason);
        } else {
            holder.userimage_reason.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }

        if(friendsCard.getByWhomUserprofilepic()!=null) {
            GlideApp.with(context).load(friendsCard.getByWhomUserprofilepic()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.userimage_recommend);
        } else {
            holder.userimage_recommend.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }



        if(friendsCard.getFromUserprofilepic()!=null) {
            GlideApp.with(context).load(friendsCard.getFromUserprofilepic()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.userimage);
        } else {
            holder.userimage.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }

        // The avatar of the recommended user comes from the card's to-user picture.
        if(friendsCard.getToUserprofilepic()!=null) {
            GlideApp.with(context).load(friendsCard.getToUserprofilepic()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.userimage_recommenduser);
        } else {
            holder.userimage_recommenduser.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }

        if(friendsCard.getByWhomUserprofilepic()!=null) {
            GlideApp.with(context).load(friendsCard.getByWhomUserprofilepic()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.userimage_recommend);
        } else {
            holder.userimage_recommend.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }

    }

    /**
     * Counts the displayed list, which may be filtered, not the snapshot.
     */
    @Override
    public int getItemCount() {
        return userArrayList.size();
    }


    /**
     * Callback shape for item clicks; it receives the clicked position and view.
     */
    public interface JobItemClickListener
    {
        void onJobItemClick(int position, View v);
    }



}
