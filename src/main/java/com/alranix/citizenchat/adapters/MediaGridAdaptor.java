/*
 * Shows chat photos and videos in a grid, picking a photo or a video row layout by message type
 * and loading each thumbnail with Glide. Which image is loaded depends on whether the file is
 * already stored locally. If it is, the attachment path is loaded; otherwise videos show the
 * base64 preview and other media the remote file URL. A tap goes to onVideoClicked or
 * onImageClicked, again by message type.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.ChatMessage;

import java.util.List;

public class MediaGridAdaptor extends RecyclerView.Adapter<MediaGridAdaptor.MyViewHolder> {

    /**
     * Messages in display order, used as given without copying.
     */
    private List<ChatMessage> mediaList;
    Context context;
    MediaClickListener mediaClickListener;

    public MediaGridAdaptor(List<ChatMessage> mediaList, Context context, MediaClickListener mediaClickListener) {
        this.mediaList = mediaList;
        this.context = context;
        this.mediaClickListener = mediaClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = null;
        // 0 selects the photo layout; any other value, which getItemViewType gives as 1, selects
        // the video layout.
        if(viewType == 0){
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.media_grid_photo_item, parent, false);

        }else{
            itemView =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.media_grid_video_item, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Only VIDEO_SENT and VIDEO_RECEIVED map to 1. Every other type, the two GALLERY_VIDEO
        // types included, maps to 0 and gets the photo layout.
        ChatMessage chatMessage = mediaList.get(position);
        if(chatMessage.getType() == ChatMessage.Type.VIDEO_SENT || chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED){
            return 1;
        }else{
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ChatMessage chatMessage = mediaList.get(position);

        if(chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED || chatMessage.getType() == ChatMessage.Type.VIDEO_SENT
                || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT){
            // file status 3: the media is available in local storage
            if(ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus())==3) {
                GlideApp.with(context).load(chatMessage.getAttachmentPath()).centerCrop().into(holder.image);
            }else {
                GlideApp.with(context).load(chatMessage.getBase64Preview()).centerCrop().into(holder.image);

            }

        }else {
            // Non-video media with file status 3 loads from the local attachment path; any other
            // status loads from the remote file URL.
            if (ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus()) == 3) {
                GlideApp.with(context).load(chatMessage.getAttachmentPath()).centerCrop().into(holder.image);
            } else {
                GlideApp.with(context).load(chatMessage.getFileurl()).centerCrop().into(holder.image);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the same four video types as the thumbnail branch above, so exactly the
                // items treated as video there open as video here.
                if(chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED || chatMessage.getType() == ChatMessage.Type.VIDEO_SENT || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT) {
                    mediaClickListener.onVideoClicked(chatMessage, holder.getAdapterPosition());
                }else{
                    mediaClickListener.onImageClicked(chatMessage, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Each callback receives the tapped message and its current adapter position.
     */
    public interface MediaClickListener {
        void onImageClicked(ChatMessage message, int pos);
        void onVideoClicked(ChatMessage message, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Nullable because the inflated row may have no play_btn view, in which case binding
         * leaves this field null.
         */
        @Nullable
        @BindView(R.id.play_btn)
        public ImageButton playBtn;
        @BindView(R.id.imageView)
        public ImageView image;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }
}
