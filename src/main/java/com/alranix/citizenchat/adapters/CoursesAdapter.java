/*
 * Shows courses through a ListAdapter; each row has a thumbnail, title, category, duration, tinted
 * rating bar, view and subscription counts, and a bookmark button. The two-argument
 * onBindViewHolder sets every view. When a change carries a Bundle payload, the three-argument
 * overload refreshes only the bookmark icon or the counts named by the bundle's keys, reading
 * fresh values from the current item. Row taps go to onCourseClicked and bookmark taps go to
 * onBookmarkClicked, both with the tap-time position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CoursesAdapter extends ListAdapter <Course , CoursesAdapter.MyViewHolder> {
    Context context;
    CoursesItemClickListener coursesItemClickListener;
    public static List<Integer> mColors = Arrays.asList(-9069584, -1931721, -7219604, -2724756, -16142160, -16142243);
    Random mRandom ;
    /**
     * When true, full binds show the selected bookmark icon on every row whatever
     * Course.isBookmark says; payload binds still follow the course's own flag.
     */
    boolean isFromBookmarked;
    DateFormat simple = new SimpleDateFormat( "MMM dd yyyy");
    public CoursesAdapter(Context context, CoursesItemClickListener coursesItemClickListener, boolean isFromBookmarked) {
        super(diffCallback);
        this.context=context;
        this.coursesItemClickListener= coursesItemClickListener;
        mRandom = new Random(System.currentTimeMillis());
        this.isFromBookmarked= isFromBookmarked;
    }

    /**
     * Items are the same when equals holds and have the same contents when compareTo returns 0. No
     * getChangePayload is defined, so Bundle payloads reach this adapter only through notify calls
     * that pass one.
     */
    public static DiffUtil.ItemCallback<Course> diffCallback = new DiffUtil.ItemCallback<Course>() {
        @Override
        public boolean areItemsTheSame(Course oldItem, Course newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Course oldItem, Course newItem) {
            return (oldItem.compareTo(newItem) == 0);
        }
    };


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which the superclass routes to the
        // two-argument overload.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        } else{
            // Partial update: only refresh the views named by the payload keys
            Bundle bundle = (Bundle) payloads.get(0);
            // Only the first payload is read, and it must be a Bundle or the cast throws; any
            // further payloads combined into the same list are ignored.
            for (String key: bundle.keySet()){
                // Keys are matched exactly and their stored values are never read; unknown keys do
                // nothing.
                if(key.equals("bookmarkStatus")){
                    try {
                        // A failure, such as a stale position outside the current list, is caught
                        // and only printed, which leaves the old icon in place.
                        Course course = getItem(position);
                        if(course.isBookmark()){
                            holder.bookmarkBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_selected));
                        } else {
                            holder.bookmarkBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else if(key.equals("viewCount") || key.equals("subscribeCount")){
                    try {
                        Course course = getItem(position);
                        holder.viewsCountTv.setText(String.format(context.getString(R.string.views_subscription_count), NumberFormatUtil.formatNumber(course.getCourseViewCount()), NumberFormatUtil.formatNumber(course.getSubscriptionCount())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CoursesAdapter.MyViewHolder holder, int position) {
        Course course = getItem(position);
        String url = null;
        // Prefers the main thumbnail and falls back to the course thumbnail; a load is requested
        // only if one of them is non-null.
        if(course.getMainCourseThumbnail()!=null) {
            url = course.getMainCourseThumbnail();
        } else{
            url = course.getCourseThumbnail();
        }

        if(url!=null) {
            GlideApp.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.courseImage);
        } else {
            // Clearing cancels any Glide request still pending for this recycled view, so an image
            // for an earlier row cannot land on it after the placeholder is set.
            GlideApp.with(context).clear(holder.courseImage);
            holder.courseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
        }

        holder.coursename.setText(course.getCourseTitle());
        holder.coursecategory.setText(course.getCategoryName());
        // A duration of 45 shows as "45 Mins"; the unit text is fixed here rather than taken from
        // string resources.
        holder.durationTv.setText(course.getDuration() +" Mins");
        // The format string receives the formatted view count first and the formatted subscription
        // count second.
        holder.viewsCountTv.setText(String.format(context.getString(R.string.views_subscription_count), NumberFormatUtil.formatNumber(course.getCourseViewCount()), NumberFormatUtil.formatNumber(course.getSubscriptionCount())));
        // The cast requires the progress drawable to be a LayerDrawable with at least three
        // layers. Layers 0, 1 and 2 get the same colour with SRC_ATOP, which keeps each layer's
        // shape and replaces its colour.
        LayerDrawable layerDrawable = (LayerDrawable)holder.ratingBar.getProgressDrawable();
        layerDrawable.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.colorBluereward), PorterDuff.Mode.SRC_ATOP);
        layerDrawable.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.colorBluereward), PorterDuff.Mode.SRC_ATOP);
        layerDrawable.getDrawable(1).setColorFilter(context.getResources().getColor(R.color.colorBluereward), PorterDuff.Mode.SRC_ATOP);
        // setRating takes a float, so the course rating is narrowed here.
        holder.ratingBar.setRating((float)course.getRating());
        if(isFromBookmarked){
            holder.bookmarkBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_selected));
        } else {
            if (course.isBookmark()) {
                holder.bookmarkBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_selected));
            } else {
                holder.bookmarkBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark));
            }
        }
        holder.bookmarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is not changed on tap; it updates only on a later full bind or a
                // bookmarkStatus payload.
                coursesItemClickListener.onBookmarkClicked(holder.getAdapterPosition(), course);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coursesItemClickListener.onCourseClicked(holder.getAdapterPosition(), course);
            }
        });
}

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_coursecategory)
        TextView coursecategory;
        @BindView(R.id.tv_coursename)
        TextView coursename;
        @BindView(R.id.duration_tv)
        TextView durationTv;
        @BindView(R.id.tv_views_subscriptions)
        TextView viewsCountTv;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.courseImage)
        ImageView courseImage;
        @BindView(R.id.bookmark_btn)
        ImageButton bookmarkBtn;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface CoursesItemClickListener {
        void onCourseClicked(int pos, Course course);
        void onBookmarkClicked(int pos, Course course);
    }
}
