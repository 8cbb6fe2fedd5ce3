/*
 * Shows each URL string in its list as a circular avatar loaded by Glide, one row per string.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterCommunityInner extends RecyclerView.Adapter<AdapterCommunityInner.MyViewHolder> {
    private List<String> list = new ArrayList<>();
    private boolean isaction = false;

    private Context mcontext;

    /**
     * The given list is kept as passed, not copied, so later changes to it show after the adapter
     * is notified.
     */
    public AdapterCommunityInner(List<String> list, Context context) {
        this.list = list;
        this.mcontext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_list_inneer,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The placeholder shows while loading and when the URL is null or fails.
        GlideApp.
                with(mcontext)
                .load(list.get(position))
                .centerCrop()
                .placeholder(mcontext.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(holder.iv_community);


    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; a null list would throw here.
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_community;


        MyViewHolder(View view) {
            super(view);
            iv_community = view.findViewById(R.id.iv_community);

        }

    }


}
