/*
 * Shows a list of CourseVideo items as rows with a thumbnail, a title, a duration in minutes and a
 * formatted view count, and reports row taps to a listener. As a ListAdapter it receives whole
 * lists through submitList, and diffCallback decides which rows changed so only those are rebound.
 * A full bind fills every view. A bind that carries a Bundle payload with the key
 * "increaseViewCount" rewrites only the view count and leaves the thumbnail load untouched. The
 * listener passed to the constructor is called from the click handler set during each full bind.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.CourseVideo;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import java.util.List;

public class VideosInthisCourseAdapter extends ListAdapter<CourseVideo, VideosInthisCourseAdapter.MyViewHolder> {
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;

    Context context;

    /**
     * Two items count as the same row when equals holds, and as unchanged when compareTo returns
     * 0; what either one compares is defined by CourseVideo.
     */
    public static DiffUtil.ItemCallback<CourseVideo> diffCallback=new DiffUtil.ItemCallback<CourseVideo>() {
        @Override
        public boolean areItemsTheSame(@NonNull CourseVideo oldItem, @NonNull CourseVideo newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CourseVideo oldItem, @NonNull CourseVideo newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };
    VideosInthisCourseAdapter.VideosInthisCourseListener videosInthisCourseListener;

    View itemView=null;
    /**
     * The context is used for image loading and resources in every full bind; the listener is used
     * only when a row is tapped.
     */
    public VideosInthisCourseAdapter(Context context,VideosInthisCourseAdapter.VideosInthisCourseListener videosInthisCourseListener) {
        super(diffCallback);
        this.context=context;
        this.videosInthisCourseListener=videosInthisCourseListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_list_courses, parent, false);

        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; the super call routes it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }
        else
        {
            // Only the first payload is read, and it must be a Bundle; the cast sits outside the
            // try block.
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key: bundle.keySet()) {

                // Keys other than this one are ignored. The count is read again from getItem, so
                // the submitted list must already carry the new views value.
                if (key.equals("increaseViewCount")) {
                    try
                    {
                        CourseVideo coursevideo = getItem(position);
                        holder.tv_viewcount.setText(NumberFormatUtil.formatNumber(coursevideo.getViews()));
                    }catch (Exception e)
                    {
                        // Any failure while reading the item or setting the text is printed and
                        // swallowed, and the old count stays on screen.
                        e.printStackTrace();
                    }

                }

            }


        }


    }
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CourseVideo courseVideoCard = getItem(position);
        holder.tv_videoname.setText(courseVideoCard.getVideoTitle());
        holder.tv_duration.setText(String.valueOf(courseVideoCard.getVideoDuration()));
        // The number and the fixed label are separate views; for example, a duration of 12 shows
        // "12" next to " Mins".
        holder.timetype.setText(" Mins");

        holder.tv_viewcount.setText(NumberFormatUtil.formatNumber(courseVideoCard.getViews()));
        // Uses the course thumbnail when it is non-null; otherwise the video URL itself is handed
        // to Glide as the image source.
        String strThumbImgUrl=null;
        if (courseVideoCard.getVideoCourseThumbnail()!=null)
        {
            strThumbImgUrl=courseVideoCard.getVideoCourseThumbnail();
        }else {
            strThumbImgUrl=courseVideoCard.getVideoUrl();
        }





            // Glide shows the placeholder until the load finishes and crops the image to fill the
            // view; binding the same view again replaces the earlier request.
            GlideApp.with(context)
                    .load(strThumbImgUrl)
                    .centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.video_thumbnail);



        // The handler captures this bind's item but reads the holder's position at tap time. That
        // position can differ from the bound position after moves, and it is NO_POSITION (-1)
        // while the row is being removed.
        holder.videoCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videosInthisCourseListener.onCourseVideoClicked(courseVideoCard, holder.getAdapterPosition());
            }
        });

    }

    /**
     * Holder whose annotated view fields are filled by ButterKnife.bind from the inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.video_thumbnail)
        ImageView video_thumbnail;
        @BindView(R.id.tv_videoname)
        TextView tv_videoname;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.tv_viewcount)
        TextView tv_viewcount;
        @BindView(R.id.timetype)
        TextView timetype;
        @BindView(R.id.thumbnail_constraint)
        ConstraintLayout videoCards;

        int selectedOption;


        public MyViewHolder(@NonNull View itemView, int viewType) {

            super(itemView);
            ButterKnife.bind(this,itemView);


        }
    }
    /**
     * Called when a row's thumbnail layout is tapped, with the bound item and the holder's
     * position at tap time.
     */
    public interface VideosInthisCourseListener {
        void onCourseVideoClicked(CourseVideo courseVideo, int position);


    }

}
