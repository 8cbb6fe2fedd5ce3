/*
 * Shows the images picked for a daily moment as tiles, each with upload progress and with delete
 * and edit controls, and forwards button taps to a listener by adapter position. The adapter keeps
 * the caller's list itself, so the caller changes progress values in that list and asks for a
 * rebind. onBindViewHolder then reads each item's progress to decide which controls show.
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
import com.alranix.citizenchat.models.DailyMomentUploadImage;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class DailyMomentsImageNewAdapter extends RecyclerView.Adapter<DailyMomentsImageNewAdapter.MyViewHolder> {

    private List<DailyMomentUploadImage> dailymomentimageList;
    Context context;
    DailyMomentImageClickListener dailyMomentImageClickListener;

    /**
     * Stores a reference to the caller's list; changes the caller makes to it show after the next
     * rebind.
     */
    public DailyMomentsImageNewAdapter(ArrayList<DailyMomentUploadImage> dailymomentimageList, Context context, DailyMomentImageClickListener dailyMomentImageClickListener) {
        this.dailymomentimageList = dailymomentimageList;
        this.context = context;
        this.dailyMomentImageClickListener = dailyMomentImageClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tag)
        ImageView image;
        @BindView(R.id.frameImage)
        CardView imageFrame;
        @BindView(R.id.deleteImgbtn)
        ImageView deleteImgbtn;
        @BindView(R.id.percentage_layout)
        RingProgressBar progressBar;
        @BindView(R.id.transperent_view)
        View transperentView;
        @BindView(R.id.edit_btn)
        ImageView editBtn;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daily_moment_image_upload_item, parent, false);
        return new MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DailyMomentUploadImage dailyMomentUploadImage = dailymomentimageList.get(holder.getAdapterPosition());
        // Cancels any pending load on this recycled view before starting the new one.
        GlideApp.with(context).clear(holder.image);
        GlideApp.with(context).load(dailyMomentUploadImage.getFilePath()).centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_place_holder_daily_moment))
                .into(holder.image);

        String path = dailyMomentUploadImage.getFilePath();
        // The test is case-sensitive and has no dot: "a.gif" hides edit, while "clip.GIF" still
        // shows it.
        if(path.endsWith("gif")){
            holder.editBtn.setVisibility(View.GONE);
        }
        else {
            holder.editBtn.setVisibility(View.VISIBLE);
        }

        // Progress 100 is the finished state: overlay and ring are hidden and delete shows. For 1
        // to 99, for example 40, the overlay and the ring at 40 show and delete is hidden. A value
        // above 100 also takes that middle branch.
        if(dailyMomentUploadImage.getProgress()==100){
            holder.transperentView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.deleteImgbtn.setVisibility(View.VISIBLE);
        }
        else if(dailyMomentUploadImage.getProgress()>0){
            holder.transperentView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(dailyMomentUploadImage.getProgress());
            holder.deleteImgbtn.setVisibility(View.GONE);
        }
        else {
            // At 0 or below, the overlay covers the image, no ring shows, and delete stays
            // available.
            holder.transperentView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.deleteImgbtn.setVisibility(View.VISIBLE);
        }

        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, read at tap time, so the listener looks up the
                // image in its own list.
                dailyMomentImageClickListener.imageEditBtnClicked(holder.getAdapterPosition());
            }
        });

        holder.deleteImgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailyMomentImageClickListener.MomentGalleryImageSingleClickToDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile for each entry in the caller's list.
        return dailymomentimageList.size();
    }

    public interface DailyMomentImageClickListener {
        void MomentGalleryImageSingleClickToDelete(int position);
        void imageEditBtnClicked(int position);
    }
}
