/*
 * Shows NewsFeed items in a RecyclerView, one row per item with its title, description and an
 * image loaded through Glide. ListAdapter compares each newly submitted list with the old one
 * through diffCallback and updates only the rows that changed. A tap on a row goes to the listener
 * given at construction, with the row's position at tap time and the item bound to it. The user
 * type is read from the PrefManager singleton once, when the adapter is built.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.NewsFeed;

public class DailyMomentsNewsFeedAdapter extends ListAdapter<NewsFeed,DailyMomentsNewsFeedAdapter.MyViewHolder> {
    PrefManager prefManager;
    String USER_TYPE;
    /**
     * Identity rests on NewsFeed.equals and content on compareTo returning 0; an item whose equals
     * fails against every old entry is animated as a removal plus an insertion, not as a change.
     */
    public static DiffUtil.ItemCallback<NewsFeed> diffCallback=new DiffUtil.ItemCallback<NewsFeed>() {
        @Override
        public boolean areItemsTheSame(@NonNull NewsFeed oldItem, @NonNull NewsFeed newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull NewsFeed oldItem, @NonNull NewsFeed newItem){
            return oldItem.compareTo(newItem)==0;
        }
    };

    NewsFeedItemClickListener newsFeedItemClickListener;
    Context context;
    public interface NewsFeedItemClickListener {
        void onCitizenClick(int position, NewsFeed newsFeed);
        void sendRequest(int position,NewsFeed newsFeed);
    }
    public DailyMomentsNewsFeedAdapter(Context context, NewsFeedItemClickListener newsFeedItemClickListener) {
        super(diffCallback);
        this.context = context;
        this.newsFeedItemClickListener = newsFeedItemClickListener;
        prefManager = PrefManager.getInstance();
        // Read once here, so a later change to the stored user type is not seen by this adapter
        // instance.
        USER_TYPE = prefManager.getUserType();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.timeStamp)
        TextView description;

        @BindView(R.id.iv_profile_image)
        ImageView profileimg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daily_moments_news_feed_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getItem reads from the list most recently submitted to the adapter.
        NewsFeed newsFeed = getItem(position);

            holder.nameTxt.setText(newsFeed.getTitle());
            holder.description.setText(newsFeed.getDescription());

        // A null URL shows the placeholder icon. Clearing first cancels any pending Glide load
        // on a recycled view, so an old request cannot finish on top of the new image.
        GlideApp.with(context).clear(holder.profileimg);
        if(newsFeed.getUrlToImage()!=null) {
            GlideApp.with(context).load(newsFeed.getUrlToImage())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_news_icon))
                    .into(holder.profileimg);
        } else {
            holder.profileimg.setImageResource(R.drawable.ic_news_icon);
        }
        // Each bind installs a new listener, replacing the one left on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound, so a row
                // that has since moved reports its new index; for a row already removed,
                // getAdapterPosition returns -1 (NO_POSITION).
                newsFeedItemClickListener.onCitizenClick(holder.getAdapterPosition(),newsFeed);
            }
        });


    }
}
