/*
 * Lists course categories through ListAdapter, which compares each newly submitted list with the
 * current one using diffCallback and applies only the resulting changes. Each row shows the
 * category name. The selected-status image is visible only where the category ID equals the ID
 * passed to the constructor. Tapping either the row or that image reports the tap-time position
 * and the bound model to the listener.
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
import com.alranix.citizenchat.models.CourseCategoryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CourseCategoryAdapter extends ListAdapter<CourseCategoryModel , CourseCategoryAdapter.MyViewHolder> {
    Context context;
    /**
     * No method of this class changes it after construction; a null value leaves every row
     * unmarked.
     */
    String selectedCategory;
    CategoryItemClickListener categoryItemClickListener;
    public static List<Integer> mColors = Arrays.asList(-9069584, -1931721, -7219604, -2724756, -16142160, -16142243);
    Random mRandom ;
    DateFormat simple = new SimpleDateFormat( "MMM dd yyyy");
    public CourseCategoryAdapter(Context context, CategoryItemClickListener categoryItemClickListener, String selectedCategory) {
        super(diffCallback);
        this.context=context;
        this.categoryItemClickListener= categoryItemClickListener;
        mRandom = new Random(System.currentTimeMillis());
        this.selectedCategory= selectedCategory;
    }

    /**
     * Items count as the same when equals holds and as unchanged when compareTo returns 0, so both
     * results depend on the model's own implementations of those methods.
     */
    public static DiffUtil.ItemCallback<CourseCategoryModel> diffCallback = new DiffUtil.ItemCallback<CourseCategoryModel>() {
        @Override
        public boolean areItemsTheSame(CourseCategoryModel oldItem, CourseCategoryModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(CourseCategoryModel oldItem, CourseCategoryModel newItem) {
            return (oldItem.compareTo(newItem) == 0);
        }
    };


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_category_itemlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseCategoryAdapter.MyViewHolder holder, int position) {
        CourseCategoryModel courseCategoryModel = getItem(position);
        // Hidden first so a recycled holder does not keep the mark from the row it showed before.
        holder.selectedStatus.setVisibility(View.GONE);
        // equals is called on the model's ID, so a null category ID throws NullPointerException,
        // while a null selectedCategory just compares false.
        if (courseCategoryModel.getCategoryId().equals(selectedCategory)) {
            holder.selectedStatus.setVisibility(View.VISIBLE);
        }
        holder.categoryname.setText(courseCategoryModel.getCategoryName());
        holder.selectedStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) if
                // the item was removed before the tap is handled.
                categoryItemClickListener.onCategoryClicked(holder.getAdapterPosition(), courseCategoryModel);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryItemClickListener.onCategoryClicked(holder.getAdapterPosition(), courseCategoryModel);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_categoryname)
        TextView categoryname;
        @BindView(R.id.selected_img)
        ImageView selectedStatus;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface CategoryItemClickListener {
        void onCategoryClicked(int pos, CourseCategoryModel categoryModel);
    }
}
