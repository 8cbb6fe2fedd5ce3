/*
 * Shows company gallery images in a RecyclerView and forwards taps on them to a listener. Each
 * item inflates its layout and loads its picture with Glide. Its frame gets the activated color
 * when the model is marked for deletion, and transparent otherwise. Single clicks and long clicks
 * both report the holder's current adapter position. The frame color changes only when an item is
 * bound again, so a change to a model's selection shows only after that item is rebound.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.CompanyAboutGallery;

import java.util.Collection;
import java.util.List;

public class EditCompanyAboutgalleryAdapter extends RecyclerView.Adapter<EditCompanyAboutgalleryAdapter.MyViewHolder> {

    /**
     * The list reference passed in is kept, not copied; its size is the item count and positions
     * index straight into it.
     */
    private List<CompanyAboutGallery> imageList;
    Context context;
    ImageClickListener imageClickListener;

    public EditCompanyAboutgalleryAdapter(Context context, Collection<String> collection) {
    }

    public EditCompanyAboutgalleryAdapter(List<CompanyAboutGallery> imageList,
                                          Context context,ImageClickListener imageClickListener) {
        this.imageList = imageList;
        this.context = context;
        this.imageClickListener = imageClickListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tag)
        public ImageView image;

        @BindView(R.id.frameImage)
        public ConstraintLayout imageFrame;


        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the item view; until this runs they are null.
            ButterKnife .bind(this, view);

        }
    }

    @Override
    public EditCompanyAboutgalleryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_about_gallery_single_item, parent, false);

        return new EditCompanyAboutgalleryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EditCompanyAboutgalleryAdapter.MyViewHolder holder, int position) {
        final CompanyAboutGallery galleryImage = imageList.get(position);
        // The placeholder shows while the URL loads; centerInside fits the whole picture inside
        // the view without cropping.
        GlideApp.with(context)
                .load(galleryImage.getUser_Galaryphotolist())//Add url of a image to load
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                .into(holder.image);

        // Both branches set a color because holders are recycled; without the else, a frame
        // highlighted for an earlier item would keep its highlight.
        if(galleryImage.getSelectedImagesToDelete() == true){
            holder.imageFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.colorControlActivated));
        }else{
            holder.imageFrame.setBackgroundColor(ContextCompat.getColor(context, R.color.Transparent));
        }



        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows later insertions and removals; it can be RecyclerView.NO_POSITION if the
                // item has left the layout.
                imageClickListener.workGalleryImageSingleClickToDelete(holder.getAdapterPosition());

            }
        });

        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no single click fires after it.
                imageClickListener.onWorkGalleryItemLongClicked(holder.getAdapterPosition());

                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }


    /**
     * Tap callbacks for gallery items; both receive an adapter position, not a model reference.
     */
    public interface ImageClickListener{
        public void workGalleryImageSingleClickToDelete(int position);
        public void onWorkGalleryItemLongClicked(int position);

    }
}
