/*
 * Shows a list of courses in a RecyclerView, one row per Course with an image, a title and a
 * category. ListAdapter holds the list and uses diffCallback to decide which rows to add, remove
 * or rebind when a new list is submitted. onCreateViewHolder inflates a row and its holder binds
 * the views, then onBindViewHolder fills them from getItem. Row taps go to the listener given in
 * the constructor, together with the tapped course.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class YourCoursesAdapter extends ListAdapter<Course, YourCoursesAdapter.MyViewHolder> {


    Context context;
    CoursesItemClickListener coursesItemClickListener;
    Random mRandom;
    DateFormat simple = new SimpleDateFormat("MMM dd yyyy");
    /**
     * Two courses count as the same row when equals holds, and their row is not rebound when
     * compareTo returns 0, so changes to either method in Course change which rows DiffUtil
     * redraws.
     */
    public static DiffUtil.ItemCallback<Course> diffCallback = new DiffUtil.ItemCallback<Course>() {
        @Override
        public boolean areItemsTheSame(@NonNull Course oldItem, @NonNull Course newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Course oldItem, @NonNull Course newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };
    public static List<Integer> mColors = Arrays.asList(
            -9069584, -1931721, -7219604,
            -2724756, -16142160, -16142243);


    public YourCoursesAdapter(Context context, CoursesItemClickListener coursesItemClickListener) {
        // The callback has to be passed to the super constructor before any instance field exists,
        // which is why it is a static field.
        super(diffCallback);
        this.context = context;
        this.coursesItemClickListener = coursesItemClickListener;
        mRandom = new Random(System.currentTimeMillis());
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the row's layout params are built for it.
        View view = inflater.inflate(R.layout.yourcourse_itemlayout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Course course = getItem(position);
        String mainthumbnail = null;
        // The main thumbnail is preferred and the course thumbnail is the fallback. If both are
        // null, the image view is cleared to the avatar.
        if (course.getMainCourseThumbnail() != null) {
            String courseThumbnail = course.getMainCourseThumbnail();
            mainthumbnail = courseThumbnail;
        } else {
            String courseThumbnail1 = course.getCourseThumbnail();
            mainthumbnail = courseThumbnail1;
        }
        if (mainthumbnail != null) {
            GlideApp.with(context).
                    load(mainthumbnail).centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(holder.courseImage);
        } else {
            // Clearing first cancels any image request still running for a recycled holder, so a
            // late load for an earlier course cannot replace the avatar.
            GlideApp.with(context).clear(holder.courseImage);
            holder.courseImage.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }
        holder.coursename.setText(course.getCourseTitle());
        holder.coursecategory.setText(course.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it follows later inserts and
                // removals; it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                coursesItemClickListener.onCourseClicked(holder.getAdapterPosition(), course);
            }
        });


    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coursepercentage)
        TextView coursepercentage;
        @BindView(R.id.tv_coursecategory)
        TextView coursecategory;
        @BindView(R.id.tv_coursename)
        TextView coursename;
        @BindView(R.id.courseImage)
        ImageView courseImage;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface CoursesItemClickListener {

        void onCourseClicked(int position, Course course);
    }


}
