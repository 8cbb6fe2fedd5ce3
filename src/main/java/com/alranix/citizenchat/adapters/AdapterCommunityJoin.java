/*
 * Shows joined communities as rows with a name, member count, formatted creation date and icon. It
 * reads from a list given at construction. Each bind reads its row's model directly; there are no
 * click handlers or shared state beyond the list and context.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterCommunityJoin extends RecyclerView.Adapter<AdapterCommunityJoin.MyViewHolder> {
    private List<CommunityListModel> list = new ArrayList<>();
    private boolean isaction = false;

    private Context mcontext;

    /**
     * The list is kept as passed, so the caller must notify the adapter after changing it.
     */
    public AdapterCommunityJoin(List<CommunityListModel> list, Context context) {
        this.list = list;
        this.mcontext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_community_join,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The "" prefix turns a null name into the text "null".
        holder.txt_community_name.setText(""+list.get(position).getCommunityName());
        holder.txt_community_members.setText(list.get(position).getCommunityMemberCount()+" members");
        // createdTime must be a numeric string; null or non-numeric text throws
        // NumberFormatException from Long.parseLong and aborts the bind.
        String date =  Constants.getDate(Long.parseLong(list.get(position).getCreatedTime()));
        holder.txt_community_date.setText(""+date);

        // The placeholder shows until the icon loads, and also when the icon is null or fails to
        // load.
        GlideApp.
                with(mcontext)
                .load(list.get(position).getCommunityIcon())
                .centerCrop()
                .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(holder.img_join_prof);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_community_name,txt_community_members,txt_community_message,txt_community_date;
        CircleImageView img_join_prof;


        MyViewHolder(View view) {
            super(view);

            txt_community_name=view.findViewById(R.id.txt_community_name);
            txt_community_members=view.findViewById(R.id.txt_community_members);
            txt_community_message=view.findViewById(R.id.txt_community_message);
            txt_community_date=view.findViewById(R.id.txt_community_date);
            img_join_prof=view.findViewById(R.id.img_join_prof);

        }

    }


}
