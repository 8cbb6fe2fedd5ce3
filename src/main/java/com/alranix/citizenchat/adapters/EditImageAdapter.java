/*
 * Lists work gallery images in a RecyclerView, each with a delete button, and reports taps to a
 * listener. Binding loads each picture with Glide and highlights the card frame when its model is
 * marked for deletion. Tapping the delete button reports the holder's current adapter position.
 * Tapping the image reports that image's URL so the listener can show it.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Workgallery;

import java.util.Collection;
import java.util.List;

public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.MyViewHolder> {

    /**
     * The list reference passed in is kept, not copied; adapter positions index straight into it.
     */
    private List<Workgallery> imageList;
    Context context;
    ImageClickListener imageClickListener;

    public EditImageAdapter(Context context, Collection<String> collection) {
    }

    public EditImageAdapter(List<Workgallery> imageList,
                            Context context,ImageClickListener imageClickListener) {
        this.imageList = imageList;
        this.context = context;
        this.imageClickListener = imageClickListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tag)
        public ImageView image;

        @BindView(R.id.frameImage)
        public CardView imageFrame;

        @BindView(R.id.deleteImgbtn)
        public ImageView deleteImgbtn;

        /**
         * The card's background as the layout defines it, saved before any binding changes it.
         * setBackgroundColor replaces the drawable, so this saved copy is what lets an unselected
         * item get its original look back.
         */
        private Drawable defaultFrameBackground;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife .bind(this, view);
            // This must follow bind, because imageFrame is null until ButterKnife fills it.
            defaultFrameBackground = imageFrame.getBackground();

        }
    }

    @Override
    public EditImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_image_singleitem, parent, false);

        return new EditImageAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EditImageAdapter.MyViewHolder holder, int position) {
        final Workgallery workgallery = imageList.get(position);
        GlideApp.with(context)
                .load(workgallery.getUser_Galaryphotolist())//Add url of a image to load
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                .into(holder.image);

        // A selected item gets the activated color; others get the frame's original background.
        if(workgallery.getSelectedImagesToDelete() == true){
            holder.imageFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.colorControlActivated));
        } else {
            holder.imageFrame.setBackground(holder.defaultFrameBackground);
        }




        holder.deleteImgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects earlier removals; it can be
                // RecyclerView.NO_POSITION if the item is already gone from the layout.
                imageClickListener.ImageItemDeleteClicked(holder.getAdapterPosition());

            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the URL captured when this holder was bound instead of looking up a
                // position; a later bind replaces this listener, so it matches the picture on
                // screen.
                imageClickListener.workGalleryImageSingleClickToShow(workgallery.getUser_Galaryphotolist());

            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }


    /**
     * Tap callbacks for the edit gallery: the delete button sends a position, and the image sends
     * its path.
     */
    public interface ImageClickListener{
        public void ImageItemDeleteClicked(int position);
        public void workGalleryImageSingleClickToShow(String image_path);

    }
}
