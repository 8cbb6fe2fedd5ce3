/*
 * Shows images chosen for upload as a grid or list of thumbnails, each with its upload state.
 * onCreateViewHolder inflates a row and ButterKnife fills the holder's fields. onBindViewHolder
 * loads the file with Glide and sets the overlay, progress ring and delete button from the item's
 * progress value. Taps on edit and delete go to the listener with the row's position at tap time.
 * The adapter keeps the caller's list by reference and never notifies itself, so whoever changes
 * the list or the progress values must call the notify methods to refresh rows.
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

public class ProjectsImageNewAdapter extends   RecyclerView.Adapter<ProjectsImageNewAdapter.MyViewHolder> {
    /**
     * The same list object the caller passed in. getItemCount reads its size on every call, so
     * outside changes show up once the adapter is notified.
     */
    private   List<DailyMomentUploadImage> dailymomentimageList;
    Context context;
    DailyMomentImageClickListener dailyMomentImageClickListener;


    public ProjectsImageNewAdapter(ArrayList<DailyMomentUploadImage> dailymomentimageList, Context context,DailyMomentImageClickListener dailyMomentImageClickListener) {
        this.dailymomentimageList = dailymomentimageList;
        this.context = context;
        this.dailyMomentImageClickListener = dailyMomentImageClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_moment_image_upload_item, parent, false);
        return new MyViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        // The item is read at the holder's adapter position rather than the position argument.
        final DailyMomentUploadImage dailyMomentUploadImage = dailymomentimageList.get(holder.getAdapterPosition());
        // The edit button is hidden on every bind, whatever the item's state.
        holder.editBtn.setVisibility(View.GONE);
        // Cancels any image request still pending on this recycled row, so an earlier item's
        // picture cannot arrive after the new one.
        GlideApp.with(context).
                clear(holder.image);
        // Loads from the item's file path, scaled to fit inside the view, with the placeholder
        // drawable shown until loading finishes.
        GlideApp.with(context).
                load(dailyMomentUploadImage.getFilePath()).
                centerInside().
                placeholder(context.getResources().getDrawable(R.drawable.ic_place_holder_daily_moment)).
                into(holder.image);

        // Three states. Progress 100: overlay and ring hidden, delete shown. Progress above 0 but
        // not 100: overlay and ring shown, ring set, delete hidden. Progress 0 or below: overlay
        // shown, ring hidden, delete shown. For example, 40 shows the ring at 40 with no delete
        // button, and a value over 100 also takes the middle branch.
        if(dailyMomentUploadImage.getProgress()==100){
            holder.transperentView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.deleteImgbtn.setVisibility(View.VISIBLE);
        } else {
            if(dailyMomentUploadImage.getProgress()>0){
                holder.transperentView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(dailyMomentUploadImage.getProgress());
                holder.deleteImgbtn.setVisibility(View.GONE);
            } else {
                holder.transperentView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.deleteImgbtn.setVisibility(View.VISIBLE);

            }
        }

        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the tap happens, not at bind time. If the row is no
                // longer attached to data, it is RecyclerView.NO_POSITION (-1), and that value is
                // passed on as is.
                dailyMomentImageClickListener.imageEditBtnClicked(holder.getAdapterPosition());

            }
        });
        holder.deleteImgbtn.setOnClickListener(view -> {
            // The delete tap passes the current adapter position too; the listener decides what
            // removal means.
            dailyMomentImageClickListener.MomentGalleryImageSingleClickToDelete(holder.getAdapterPosition());

        });





    }


    @Override
    public int getItemCount() {
        return dailymomentimageList.size();
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind through
     * ProjectsImageNewAdapter$MyViewHolder_ViewBinding. The field names must match that binding
     * class.
     */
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
        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for row buttons. Both take the adapter position of the tapped row.
     */
    public interface DailyMomentImageClickListener{
        public void imageEditBtnClicked(int position);


        void MomentGalleryImageSingleClickToDelete(int position);
    }

}
