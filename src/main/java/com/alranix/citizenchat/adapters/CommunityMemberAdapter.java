/*
 * Binds a list of community members into RecyclerView rows, each showing a name, an
 * "occupation/city" line, a formatted connection count and a profile photo loaded through Glide.
 * The adapter keeps a reference to the caller's list. onBindViewHolder reads each row's fields
 * from that list and then calls the holder's bind with the position and the listener. bind
 * attaches a click handler to the photo only. A tap reports the bound position together with the
 * whole list, so the receiver looks up the member itself.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunityMemberList;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityMemberAdapter extends RecyclerView.Adapter<CommunityMemberAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount and every
     * bind read the caller's list; a null argument would make getItemCount throw.
     */
    private List<CommunityMemberList> list=new ArrayList<>();
    private Context mcontext;
    private CommunityMemberInterface memberInterface;
    PrefManager prefManager;
    /**
     * The receiver gets the index and the full list rather than a single member, and must index
     * into the list to find who was tapped.
     */
    public interface CommunityMemberInterface {
        void onProfileClick(int position, List<CommunityMemberList> list);
    }


    public CommunityMemberAdapter(List<CommunityMemberList> list, CommunityMemberInterface
            memberInterface, Context mcontext) {
        this.list = list;
        this.memberInterface = memberInterface;
        this.mcontext=mcontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_community_join, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        prefManager=PrefManager.getInstance();



        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        holder.name_tv.setText(""+list.get(position).getUser_Name());
        holder.profession_tv.setText(list.get(position).getUser_occupationname()+"/"+list.get(position).getCityname());
        // Long.parseLong throws NumberFormatException when the friends count is null, empty or not
        // a whole number, and the exception aborts binding of this row.
        long fnds_count=Long.parseLong(list.get(position).getFriendscount());

      holder.connections_count_tv.setText(NumberFormatUtil.formatNumber(fnds_count)+" Connection");
        // Glide shows the profile_thumbnail drawable while the photo loads and center-crops the
        // result into the round image view; the adapter's stored context is used, not the
        // parent's.
        GlideApp.with(mcontext)
                .load(list.get(position).getUser_profilephoto_Url())
                .centerCrop()
                .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(holder.circleImageView);
        holder.bind(position,list.get(position), memberInterface);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView circleImageView;
        TextView name_tv;
        TextView profession_tv;
        TextView connections_count_tv;


        MyViewHolder(View v) {
            super(v);
            circleImageView = (ImageView) v.findViewById(R.id.img_join_prof);
            profession_tv = (TextView) v.findViewById(R.id.txt_community_message);
            name_tv = (TextView) v.findViewById(R.id.txt_community_name);
            connections_count_tv = (TextView) v.findViewById(R.id.txt_community_members);

        }

        /**
         * The position captured here is the one passed at bind time, and the click sends it
         * unchanged to the listener.
         */
        public void bind(final int position, CommunityMemberList list, final CommunityMemberInterface memberInterface) {


            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // passes the adapter's whole list, not the bound item
                    memberInterface.onProfileClick(position,CommunityMemberAdapter.this.list);

                }
            });
        }
    }
}
