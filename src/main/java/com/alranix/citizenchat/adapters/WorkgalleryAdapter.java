/*
 * Shows Workgallery entries as image tiles that Glide loads from each entry's photo URL, and
 * forwards taps and long-presses on the image to an ImageClickListener. The list is read by
 * reference on every count and bind. Changes the owner makes to the list show up once the adapter
 * is notified.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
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
import com.alranix.citizenchat.models.Workgallery;

import java.util.Collection;
import java.util.List;

public class WorkgalleryAdapter extends  RecyclerView.Adapter<WorkgalleryAdapter.MyViewHolder> {


    private List<Workgallery> imageList;

    ImageClickListener imageClickListener;

    Context context;
    public WorkgalleryAdapter(Context context, Collection<String> imageList) {

    }

    /**
     * Stores the list, context and listener as given; the list is kept by reference, not copied.
     */
    public WorkgalleryAdapter(List<Workgallery> imageList, Context context, ImageClickListener imageClickListener) {
        this.imageList = imageList;
        this.context = context;
        this.imageClickListener=imageClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.work_gallery_single_item,
                        parent,
                        false);

        return new MyViewHolder(itemView);

    }
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each entry's getUser_Galaryphotolist value serves both as the Glide source and as the
        // string reported on tap.
        final Workgallery image = imageList.get(position);
        GlideApp.with(context)
                .load(image.getUser_Galaryphotolist()) // image url
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey)) // Default image

                .into(holder.image);
        // A tap reports the holder's position at tap time together with the URL captured at bind.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    imageClickListener.workGalleryImageClicked(holder.getAdapterPosition(), image.getUser_Galaryphotolist());

            }
        });
        // Returning true consumes the long-press, so the same press does not also fire the tap
        // handler.
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                imageClickListener.onWorkGalleryItemLongClicked(holder.getAdapterPosition());
                return true;
            }
        });

    }
    @Override
    public int getItemCount() {
        // Zero entries show no tiles.
        return imageList.size();
    }


    /**
     * Holder whose image and imageFrame fields are public and are filled by ButterKnife.bind in
     * the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tag)
        public ImageView image;
        @BindView(R.id.frameImage)
        public CardView imageFrame;


        public MyViewHolder(View view) {
            super(view);
           ButterKnife.bind(this,view);

        }


    }
    /**
     * A tap passes the position with the image URL, while a long-press passes only the position.
     */
    public interface ImageClickListener {
        void workGalleryImageClicked(int position, String image);
        void onWorkGalleryItemLongClicked(int position);



    }


}
