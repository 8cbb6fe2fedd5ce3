/*
 * Shows courses in a RecyclerView, each row with title, price, duration and a thumbnail, and
 * reports taps on the thumbnail to the listener given at construction. Rows come from the list
 * submitted to the ListAdapter base, which diffs old and new lists with the shared callback and
 * then calls onCreateViewHolder and onBindViewHolder as needed. Each holder fills its views in
 * bindView, which relies on the holder's constructor having wired its fields first.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseList;

public class CoursesListMenuAdapter extends ListAdapter<CourseList, RecyclerView.ViewHolder> {

    Context context;
    MenuCourseItemClickListener menuItemClickListener;
    /**
     * Two courses count as the same item when equals holds, and as unchanged when compareTo
     * returns 0; what each compares is decided in CourseList.
     */
    public static DiffUtil.ItemCallback<CourseList> diffCallback = new DiffUtil.ItemCallback<CourseList>() {
        @Override
        public boolean areItemsTheSame(CourseList oldItem, CourseList newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(CourseList oldItem, CourseList newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };
    View itemView = null;
    PrefManager prefManager;
    String USER_TYPE;
    int row_index = -1;

    public CoursesListMenuAdapter(Context context, MenuCourseItemClickListener menuItemClickListener) {
        super(diffCallback);
        this.context = context;
        this.menuItemClickListener =menuItemClickListener;
        // The stored user id is read once here, so a later change in preferences isn't seen by
        // this adapter.
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserid();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.courseslist_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getItem reads from the currently submitted list, so position is within that list's
        // range.
        CourseList course= getItem(position);

        // The cast holds because onCreateViewHolder only ever returns a MenuViewHolder.
        final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        menuViewHolder.bindView(course);

    }

    public interface MenuCourseItemClickListener {

        public void onCourseMenuClick(int position, CourseList courseList);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_coursename)
        TextView coursesName;

        @BindView(R.id.tv_price)
        TextView courseprice;

        @BindView(R.id.tv_timeduration)
        TextView courseduration;

        @BindView(R.id.course_img)
        ImageView courseimg;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; bindView uses them on every bind.
            ButterKnife.bind(this, itemView);

        }
        public void bindView(final CourseList course) {

            coursesName.setText(course.getCourseTitle());
            courseprice.setText(course.getCourseCost());
            courseduration.setText(course.getDuration());

            // Glide loads the thumbnail into the image view, centre-cropped, and shows the avatar
            // drawable until the load finishes.
            GlideApp.with(context).load(course.getCourseThumbnail()).centerCrop().placeholder(context.getResources()
                    .getDrawable(R.drawable.avatar)).into(courseimg);
            // A new listener replaces the old one on each bind, so a recycled holder reports the
            // course it now shows. getAdapterPosition is read at tap time, so it gives the row's
            // position then, not at bind.
            courseimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuItemClickListener.onCourseMenuClick(getAdapterPosition(), course);
                }
            });
        }
    }
}
