/*
 * Shows chat gallery images. Each row loads its item's getProfileImage() with Glide into one
 * ImageView, and a tap reports the row's position to an ImageClickListener. Rows are read directly
 * from the list given at construction.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.MediachatGallery;

import java.util.Collection;
import java.util.List;

public class MediaChatAdapter extends RecyclerView.Adapter<MediaChatAdapter.MyViewHolder> {

    private List<MediachatGallery> mediachatimageList;
    Context context;

    ImageClickListener imageClickListener;

    public MediaChatAdapter(Context context, Collection<String> mediaList) {
    }

    /**
     * Keeps references to the list, context and listener; the list is not copied, so the owner's
     * later changes to it are what the adapter shows.
     */
    public MediaChatAdapter(List<MediachatGallery> mediaList, Context context, ImageClickListener imageClickListener) {
        this.mediachatimageList = mediaList;
        this.context = context;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.media_chat_gallery_single_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final MediachatGallery mediachatGallery = mediachatimageList.get(position);
        // centerInside scales the image to fit inside the view without cropping; the avatar
        // drawable is shown while the load is in progress.
        GlideApp.with(context).load(mediachatGallery.getProfileImage())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.image);
        // Only the current adapter position is reported, not the item, so the listener has to look
        // the item up in its own list.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               imageClickListener.ChatGalleryImageClicked(holder.getAdapterPosition());
            }
        });
    }





    @Override
    public int getItemCount() {
        return mediachatimageList.size();
    }

    /**
     * Receives the tapped row's position in this adapter's list order.
     */
    public interface ImageClickListener {
        void ChatGalleryImageClicked(int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tag)
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }
}
