/*
 * Shows subject categories in a RecyclerView with a single-choice marker and a text filter. The
 * list passed in is displayed and changed in place, while a copy taken at construction is the full
 * set that filter searches. The chosen category is held by ID in selectedSubjectID, which is set
 * either at construction or by a tap. Each bind compares the row's ID with it to pick the checked
 * drawable or the gray-border one. Taps go to a CategorySelectionListener along with the tapped
 * model and its current adapter position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.SubjCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryNameAdapter extends RecyclerView.Adapter<SubCategoryNameAdapter.MyViewHolder> {

    /**
     * These are the visible rows. The field holds the caller's own list object, so when filter
     * clears and refills it, the caller's list changes too.
     */
    private List<SubjCategoryModel> subjcategoryList;
    /**
     * This snapshot is taken once, at construction. Nothing refreshes it, so categories added to
     * the caller's list later disappear on the next filter call.
     */
    private List<SubjCategoryModel> subjcategoryListCopy = new ArrayList<>();
    Context context;
    CategorySelectionListener categorySelectionListener;
    /**
     * While this is null, no row shows the check.
     */
    String selectedSubjectID = null;

    /**
     * Passing null for selectedSubjectID leaves every row unchecked until a tap.
     */
    public SubCategoryNameAdapter(List<SubjCategoryModel> subjcategoryList, Context context, CategorySelectionListener listener, String selectedSubjectID) {
        this.subjcategoryList = subjcategoryList;
        this.context = context;
        this.categorySelectionListener = listener;
        subjcategoryListCopy.addAll(subjcategoryList);
        if(selectedSubjectID != null){
            this.selectedSubjectID = selectedSubjectID;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_category_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Matching is a case-insensitive substring test on each snapshot item's name, lowercased in
     * the default locale. For example, "geo" keeps "Geography" and "Human Geography" but drops
     * "History". An empty string restores the whole snapshot, and a null argument throws
     * NullPointerException at isEmpty.
     */
    public void filter(String charText) {
        // Clearing first means the result is built only from the snapshot, never from an earlier
        // filter's output.
        subjcategoryList.clear();
        if (charText.isEmpty()) {
            subjcategoryList.addAll(subjcategoryListCopy);
        } else {
            charText = charText.toLowerCase();
            for (SubjCategoryModel item : subjcategoryListCopy) {
                if (item.getSubjectCategoryName().toLowerCase().contains(charText)) {
                    subjcategoryList.add(item);
                }
            }
        }
        // Any number of rows may have appeared or disappeared, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The row is read through getAdapterPosition rather than the position argument. Either
        // way, the index is into the filtered list.
        SubjCategoryModel subjCategoryModel = subjcategoryList.get(holder.getAdapterPosition());
        holder.categoryName.setText(subjCategoryModel.getSubjectCategoryName());
        // The gray border is set first, every time, because holders are recycled. Without it, a
        // row reused from a checked one would keep its check mark.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if(selectedSubjectID != null){
            // This is an exact, case-sensitive equals match, so every row sharing the selected ID
            // shows the check.
            if(subjCategoryModel.getSubjectCategoryId().equals(selectedSubjectID)){
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }
        // The button and the whole row do the same two things: store the tapped ID, then tell the
        // listener. The markers change only when rows are next bound.
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSubjectID = subjCategoryModel.getSubjectCategoryId();
                // The position is looked up at tap time, so it indexes the currently filtered
                // list, not the snapshot. RecyclerView gives NO_POSITION (-1) for a row that is
                // pending removal.
                categorySelectionListener.onCategorySelected(subjCategoryModel, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSubjectID = subjCategoryModel.getSubjectCategoryId();
                categorySelectionListener.onCategorySelected(subjCategoryModel, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // This counts the filtered rows, so a filter that matches nothing yields zero rows.
        return subjcategoryList.size();
    }

    /**
     * This inner, non-static class has package-private fields, which
     * SubCategoryNameAdapter$MyViewHolder_ViewBinding assigns.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name)
        TextView categoryName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife finds this holder's binding class and fills categoryName and
            // selectedButton from view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener gets the tapped category and its position in the filtered list.
     */
    public interface CategorySelectionListener{
        void onCategorySelected(SubjCategoryModel subjectCategory, int position);
    }
}
