/*
 * Lists one hashtag's story posts as thumbnail tiles. It keeps the list given to the constructor
 * without copying it. A tap on either the thumbnail or the play button is reported through the
 * single click listener it was given.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.HashTagImagePost;

import java.util.List;

public  class TopHashtagImageAdapter extends RecyclerView.Adapter<TopHashtagImageAdapter.MyViewHolder> {

    /**
     * This is the same list object the caller passed in, and both the item count and binding read
     * it directly.
     */
    private List<HashTagImagePost> imageList;
    Context context;
    HashTagImageClickListener imageClickListener;

    public interface HashTagImageClickListener {
        void onPlayClicked(HashTagImagePost imagePost);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_tag)
        public ImageView image;

        @BindView(R.id.play_btn)
        public ImageView playBtn;

        @BindView(R.id.frameImage)
        public CardView imageFrame;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public TopHashtagImageAdapter(List<HashTagImagePost> imagesList, Context context, HashTagImageClickListener clickListener) {
        this.imageList = imagesList;
        this.context = context;
        this.imageClickListener = clickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hashtag_image_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The post is captured as final, so both click handlers report the post held at this
        // position at bind time.
        final HashTagImagePost imagePost = imageList.get(position);


        // Loads the post's video thumbnail into the tile, scaled to fit inside it, and shows a
        // placeholder drawable until the image arrives.
        GlideApp.with(context)
                .load(imagePost.getVideoThumbnail())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_place_holder_daily_moment))
                .into(holder.image);

        // The play button and the image both lead to the same callback with the same post.
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onPlayClicked(imagePost);
            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onPlayClicked(imagePost);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the held list; a null list from the constructor throws here.
        return imageList.size();
    }


}
