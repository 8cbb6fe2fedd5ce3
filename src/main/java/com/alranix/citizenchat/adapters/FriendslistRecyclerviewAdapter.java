/*
 * Shows a searchable list of group members as selectable rows, each with a photo, name,
 * occupation, city, friend count, a selected or unselected circle and a relationship icon. The
 * constructor keeps the caller's list for display and a snapshot copy as the source for filtering.
 * Filter rebuilds the displayed list from that snapshot and redraws everything. Row views are
 * bound by ButterKnife when a holder is created and filled in onBindViewHolder. A tap on the whole
 * row goes to the OnCheckBoxClickListener with the member and its position, and any change to
 * selection is left to that listener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.GroupMemberItem;

import java.util.ArrayList;
import java.util.List;

public class FriendslistRecyclerviewAdapter extends RecyclerView.Adapter<FriendslistRecyclerviewAdapter.MyViewHolder> {

    /**
     * This is the same list object the caller passed in, so filter changes the caller's list as
     * well.
     */
    private List<GroupMemberItem> friendsList;
    private OnCheckBoxClickListener mOnCheckBoxClickListener;
    /**
     * Snapshot of the members taken at construction. Members added to the caller's list later are
     * not searchable, because filter rebuilds only from this copy.
     */
    List<GroupMemberItem> friendsListCopy=new ArrayList<>();
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    View itemView=null;
    Context context;
    public FriendslistRecyclerviewAdapter(List<GroupMemberItem> friendsList, Context context,
                                          OnCheckBoxClickListener mOnCheckBoxClickListener) {
        this.friendsList = friendsList;
        this.friendsListCopy.addAll(friendsList);
        this.context=context;
        this.mOnCheckBoxClickListener=mOnCheckBoxClickListener;

    }
    @Override
    public FriendslistRecyclerviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                          int viewType) {
            itemView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.create_group_item_row, parent, false);

        return new FriendslistRecyclerviewAdapter.MyViewHolder(itemView,viewType);
    }

    @Override
    public void onBindViewHolder(FriendslistRecyclerviewAdapter.MyViewHolder holder, final
    int position) {
        final GroupMemberItem member = friendsList.get(position);
        // The icon is hidden first so a recycled row never keeps it from an earlier member. Only
        // the exact value "YES" shows it, and null leaves it hidden.
        holder.relationstatusicon.setVisibility(View.GONE);
        if(member.getRelationshipStatus()!=null) {

            if(member.getRelationshipStatus().equals("YES")){
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            }else {
                holder.relationstatusicon.setVisibility(View.GONE);
            }
        }
        // The circle's background follows the member's selected flag, and the adapter itself never
        // changes that flag.
        if (member.getSelected()) {
            holder.selectCheckbox.setBackground(context.getResources().getDrawable(R.drawable.ic_member_checked));
        }else{
            holder.selectCheckbox.setBackground(context.getResources().getDrawable(R.drawable.ic_circle_outline));

        }
        // Any earlier Glide request on this recycled view is cleared before the new load, so an
        // older image does not arrive on this member's row. Without a URL, the default avatar is
        // set directly.
        if (member.getUser_profilephoto_Url() != null) {
            GlideApp.with(context).clear(holder.profilePic);
            GlideApp.with(context)
                    .load(member.getUser_profilephoto_Url())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(holder.profilePic);

        } else {
            holder.profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }
        holder.userName.setText(member.getUser_Name());
        if(member.getUser_occupationname()!=null && !member.getUser_occupationname().equals("")){
            String occupationname=member.getUser_occupationname();
            // Text longer than 15 characters keeps its first 14 and adds "..", so a 20-character
            // value shows as 14 characters plus "..", while a 15-character value is shown whole.
            // Null or empty shows "----".
            if(occupationname.length()>15){
                holder.userOccupationname.setText(occupationname.substring(0,14)+"..");
            }else{
                holder.userOccupationname.setText(occupationname);
            }
        }else{
            holder.userOccupationname.setText("----");
        }
        if(member.getCityname()!=null && !member.getCityname().equals("")){
            String cityName=member.getCityname();
            if(cityName.length()>15){
                holder.userCity.setText(cityName.substring(0,14)+"..");
            }else{
                holder.userCity.setText(cityName);
            }
        }else {
            holder.userCity.setText("----");

        }
        // Prefixing an empty string converts the count to text before it reaches setText.
        holder.connectionCount.setText(""+member.getFriendscount());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCheckBoxClickListener.mOnCheckBoxClick(member,position);
            }
        });
        // Reports the holder's position at click time rather than the position captured at bind
        // time, so the reported position matches after rows shift without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCheckBoxClickListener.mOnCheckBoxClick(member, holder.getAdapterPosition());
            }
        });
    }

    public void filter(String text) {
        friendsList .clear();
        // An empty query restores every snapshot member. Otherwise matching is a case-insensitive
        // substring test on the user name, so "an" matches both "Anna" and "Dan".
        if (text.isEmpty()) {
            friendsList .addAll(friendsListCopy);
        } else {
            text = text.toLowerCase();
            for (GroupMemberItem item: friendsListCopy) {
                if (item.getUser_Name().toLowerCase().contains(text)) {
                    friendsList .add(item);
                }
            }
        }
        // The whole list is redrawn because the displayed list was cleared and rebuilt in place.
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull FriendslistRecyclerviewAdapter.MyViewHolder holder) {
        super.onViewRecycled(holder);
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
        @BindView(R.id.checkbox)
        TextView selectCheckbox;
        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;
        @BindView(R.id.relationstatus_img)
        ImageView relationstatusicon;

        public MyViewHolder(View view, int type) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Receives the tapped member and its row position. Nothing in the adapter redraws the row
     * after this callback, so the implementer decides what selection means and how it is shown.
     */
    public interface OnCheckBoxClickListener {
        void mOnCheckBoxClick(GroupMemberItem groupMemberItem, int position);
    }
}
