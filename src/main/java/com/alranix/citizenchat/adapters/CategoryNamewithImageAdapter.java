/*
 * Lists moment categories as image tiles, with a check mark on those whose selectedStatus is set.
 * onBindViewHolder fills the name, loads the category image through Glide into the thumbnail, and
 * resets the check icon before setting it. A tap on the name, thumbnail or button passes the
 * category and its current adapter position to the CategoriesSelectListener. Selection is read
 * from each MomentCategory, not kept in the adapter.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.MomentCategory;

import java.util.ArrayList;

public class CategoryNamewithImageAdapter extends RecyclerView.Adapter<CategoryNamewithImageAdapter.MyViewHolder> {
    private ArrayList<MomentCategory>categoryList;
    private ArrayList<MomentCategory>categoryListCopy=new ArrayList<>();
    String selectcategory=null;
    Context context;
    PrefManager prefManager;
    CategoriesSelectListener categoriesSelectListener;
    /**
     * Holds the caller's list by reference. categoryListCopy is a separate list filled once with
     * the same items.
     */
    public CategoryNamewithImageAdapter(ArrayList<MomentCategory> categoryList, Context context, CategoriesSelectListener categoriesSelectListener) {
        this.categoryList=categoryList;
        this.context=context;
        this.categoriesSelectListener=categoriesSelectListener;
        categoryListCopy.addAll(categoryList);
    }

    @NonNull
    @Override
    public CategoryNamewithImageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.category_withimage_layout, viewGroup,
                        false);

        prefManager = PrefManager.getInstance();
        return new CategoryNamewithImageAdapter.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        // Clearing the image first stops a recycled holder from showing the previous category's
        // picture while the new one loads.
        holder.thumbnail.setImageDrawable(null);
        final MomentCategory category=categoryList.get(holder.getAdapterPosition());
        holder.category_name.setText(category.getCategoryName());
        // This transparent icon is set on every bind because the check icon below is applied only
        // when selected. Without this reset, a recycled holder would keep another item's check.
        holder.selected_btn.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_filled_transparent));
        // A null URL clears any load still pending on this view and shows the placeholder straight away.
        if (category.getCategoryURL() != null) {
            // centerCrop fills the thumbnail bounds, and the placeholder shows until the image
            // arrives.
            GlideApp.with(context).load(category.getCategoryURL()).centerCrop().placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(holder.thumbnail);
        }else {
            GlideApp.with(context).clear(holder.thumbnail);
            holder.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
        }

        // When selectedStatus is true, the checked icon replaces the transparent one; when it is
        // false, the reset above stays.
        if(category.isSelectedStatus()){
            holder.selected_btn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }


        holder.category_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three tap targets make this same call, so the listener gets one event per
                // tap whichever part was touched.
                categoriesSelectListener.onCategoriesSelected(category,holder.getAdapterPosition());

            }
        });

        holder.selected_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoriesSelectListener.onCategoriesSelected(category,holder.getAdapterPosition());
            }
        });

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoriesSelectListener.onCategoriesSelected(category,holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name)
        TextView category_name;
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.selected_btn)
        ImageButton selected_btn;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface CategoriesSelectListener{
        void onCategoriesSelected(MomentCategory category,int position);
    }
}
