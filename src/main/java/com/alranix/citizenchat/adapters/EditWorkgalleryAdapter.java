/*
 * Shows a gallery of work photos for editing, one card per Workgallery entry, and turns gestures
 * on each card into calls on an ImageClickListener. The caller owns the list and the listener. The
 * adapter only reads entries: it highlights those flagged for deletion, reports delete taps and
 * long presses by current position, and reports plain taps by photo link. Whatever changes an
 * entry's deletion flag must notify the adapter before the highlight will follow.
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

public class EditWorkgalleryAdapter extends RecyclerView.Adapter<EditWorkgalleryAdapter.MyViewHolder> {

    /**
     * Backing list shared with the caller by reference; binding and getItemCount read it directly,
     * so edits made elsewhere appear only after a notify call.
     */
    private List<Workgallery> imageList;
    ImageClickListener imageClickListener;
    Context context;

    public EditWorkgalleryAdapter(Context context, Collection<String> values) {


    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frameImage)
        public CardView imageFrame;

        @BindView(R.id.image_tag)
        public ImageView image;

        @BindView(R.id.deleteImgbtn)
        public ImageView deleteImgbtn;

        /**
         * Background the card had when inflated, saved so that a recycled card can drop the
         * selection colour.
         */
        private Drawable defaultFrameBackground;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultFrameBackground = imageFrame.getBackground();

        }


    }

    public EditWorkgalleryAdapter(List<Workgallery> imageList, Context context, ImageClickListener imageClickListener) {
        this.imageList = imageList;
        this.context = context;
        this.imageClickListener = imageClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_workgallerysingleitem, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Workgallery imageModel = imageList.get(position);

        GlideApp.with(context)
                .load(imageModel.getUser_Galaryphotolist())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                .into(holder.image);
        // Both branches set the background because holders are reused; without the else, a card
        // highlighted once would keep the colour when rebound to an unselected entry.
        if (imageModel.getSelectedImagesToDelete()) {
            holder.imageFrame.setBackgroundColor(ContextCompat.getColor(context,R.color.colorControlActivated));

        } else {
            holder.imageFrame.setBackground(holder.defaultFrameBackground);
        }
        holder.deleteImgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so the index reflects any inserts or
                // removals made since this row was bound.
                imageClickListener.workGalleryImageSingleClickToDelete(holder.getAdapterPosition());
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageClickListener.workGalleryImageSingleClickToShow(imageModel.getUser_Galaryphotolist());


            }
        });
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                imageClickListener.onWorkGalleryItemLongClicked(holder.getAdapterPosition());
                // Returning true consumes the press, so the image's plain click does not also fire
                // when the finger lifts.
                return true;
            }
        });


    }



    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public interface ImageClickListener {

        void workGalleryImageSingleClickToDelete(int pos);
        void workGalleryImageSingleClickToShow(String userGalaryPhotoLinks);

        void onWorkGalleryItemLongClicked(int pos);

    }
}
