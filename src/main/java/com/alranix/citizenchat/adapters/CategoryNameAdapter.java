/*
 * Shows moment categories as selectable chips in a RecyclerView. onBindViewHolder writes the
 * category name and picks blue-filled or grey-bordered styling by comparing the item's position
 * with selectedIndex. A click on either the name or its container records that position and the
 * category ID, and reports both to the CategorySelectListener supplied by the caller.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.MomentCategory;

import java.util.ArrayList;

public class CategoryNameAdapter extends RecyclerView.Adapter<CategoryNameAdapter.MyViewHolder> {
    private ArrayList<MomentCategory>categoryList;
    private ArrayList<MomentCategory>categoryListCopy=new ArrayList<>();
    Context context;
    /**
     * Static, so every instance of this adapter shares the highlighted position. -1 highlights
     * nothing because no adapter position is negative.
     */
    static int selectedIndex=-1;
    String selectedCategoryID=null;
    CategorySelectListener categorySelectListener;
    /**
     * Keeps the caller's list by reference, so later changes to it show through getItemCount and
     * binding. categoryListCopy is a separate list that gets the same items once, here.
     */
    public CategoryNameAdapter(ArrayList<MomentCategory> categoryList,Context context,CategorySelectListener categorySelectListener) {
        this.categoryList=categoryList;
        this.context=context;
        this.categorySelectListener=categorySelectListener;
        categoryListCopy.addAll(categoryList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_singleitem_layout, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryNameAdapter.MyViewHolder holder, int position) {
        // Indexes by the holder's current adapter position rather than by the position argument.
        final MomentCategory category=categoryList.get(holder.getAdapterPosition());
        holder.category_name.setText(category.getCategoryName());

        // With selectedIndex 2, only the item bound at position 2 gets white-on-blue; every other
        // item is set back to grey, which also clears styling left on a recycled view.
        if(holder.getAdapterPosition()==selectedIndex){
            holder.categorylayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_filled_colorblue));
            holder.category_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            holder.categorylayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_grey));
            holder.category_name.setTextColor(context.getResources().getColor(R.color.colorGrey));
        }


        holder.category_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and container clicks do identical work. Styling is chosen in
                // onBindViewHolder, so a new selectedIndex appears on an item when it is next
                // bound.
                selectedIndex=holder.getAdapterPosition();
                selectedCategoryID=category.getCategoryID();
                categorySelectListener.onCategorySelected(category,holder.getAdapterPosition());
            }
        });

        holder.categorylayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex=holder.getAdapterPosition();
                selectedCategoryID=category.getCategoryID();
                categorySelectListener.onCategorySelected(category,holder.getAdapterPosition());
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
        @BindView(R.id.categorylayout)
        ConstraintLayout categorylayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface CategorySelectListener{
        void onCategorySelected(MomentCategory category,int position);
    }
}
