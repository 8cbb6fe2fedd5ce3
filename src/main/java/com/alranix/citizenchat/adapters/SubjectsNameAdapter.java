/*
 * Keeps three things in step: the visible subject list, its full snapshot and the selected ID.
 * filter rebuilds the visible list from the snapshot and refreshes every row. Each bind draws the
 * gray or checked marker by comparing the row's subject ID with the selected one. A tap on either
 * the button or the row stores the new ID, then reports the subject and its position to
 * SubjectsSelectionListener. The constructor takes the selected ID before the listener, the
 * reverse of SubCategoryNameAdapter.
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
import com.alranix.citizenchat.models.SubjectName;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows subjects with a single-choice marker keyed by subject ID. Text filtering works over the
 * snapshot held in subjectsListCopy.
 */
public class SubjectsNameAdapter extends RecyclerView.Adapter<SubjectsNameAdapter.MyViewHolder> {

    /**
     * These are the visible rows; they shrink and grow back as filter runs.
     */
    private List<SubjectName> subjectsList;
    private List<SubjectName> subjectsListCopy = new ArrayList<>();
    Context context;
    SubjectsNameAdapter.SubjectsSelectionListener subjectsSelectionListener;
    /**
     * If no ID is passed in, this stays null until the first tap, and no row shows the check while
     * it is null.
     */
    String selectedSubjectID = null;

    /**
     * subjectsList is kept by reference and rewritten by filter, so the caller's list holds the
     * filtered rows. subjectsListCopy keeps every item present at construction and is never
     * refreshed.
     */
    public SubjectsNameAdapter(List<SubjectName> subjectsList, Context context, String selectedSubjectID, SubjectsSelectionListener listener) {
        this.subjectsList = subjectsList;
        this.context = context;
        this.subjectsSelectionListener = listener;
        subjectsListCopy.addAll(subjectsList);
        if(selectedSubjectID != null){
            this.selectedSubjectID = selectedSubjectID;
        }
    }

    @Override
    public SubjectsNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_item_layout, parent, false);
        return new SubjectsNameAdapter.MyViewHolder(itemView);
    }

    /**
     * Matching is a case-insensitive substring test on getSubjectName, lowercased in the default
     * locale. For example, "chem" keeps "Chemistry" and "Biochemistry" but not "Physics". An empty
     * string restores every snapshot item, and a null argument throws at isEmpty.
     */
    public void filter(String charText) {
        // The list is cleared before refilling, so each result comes from the snapshot alone and
        // filters never stack.
        subjectsList.clear();
        if (charText.isEmpty()) {
            subjectsList.addAll(subjectsListCopy);
        } else {
            charText = charText.toLowerCase();
            for (SubjectName item : subjectsListCopy) {
                if (item.getSubjectName().toLowerCase().contains(charText)) {
                    subjectsList.add(item);
                }
            }
        }
        // Rows can come and go in bulk, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SubjectsNameAdapter.MyViewHolder holder, int position) {
        // The row is looked up by the holder's adapter position, which indexes the filtered list.
        SubjectName subjectName = subjectsList.get(holder.getAdapterPosition());
        holder.subject_Name.setText(subjectName.getSubjectName());
        // The gray border is applied every time, because a recycled holder may still carry the
        // check from another row.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
       if(selectedSubjectID != null){
           // equals is called on the row's ID. So while any selection exists, a subject with a
           // null ID throws NullPointerException here.
           if(subjectName.getSubjectId().equals(selectedSubjectID)){
               holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
           }
       }
        // A tap stores the ID first and then notifies the listener. No refresh is triggered here,
        // so markers change when rows are next bound.
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSubjectID = subjectName.getSubjectId();
                // The position is read at tap time and indexes the filtered list. It is
                // NO_POSITION (-1) if the row is pending removal.
                subjectsSelectionListener.onSubjectSelected(subjectName, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSubjectID = subjectName.getSubjectId();
                subjectsSelectionListener.onSubjectSelected(subjectName, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // This is the size of the filtered list, so it is zero when nothing matches.
        return subjectsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subjectname)
        TextView subject_Name;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife finds SubjectsNameAdapter$MyViewHolder_ViewBinding and assigns
            // subject_Name and selectedButton from view.
            ButterKnife.bind(this, view);
        }
    }

    public interface SubjectsSelectionListener{
        /**
         * The listener receives the tapped subject and its position within the filtered rows.
         */
        void onSubjectSelected(SubjectName subjectName, int position);
    }
}
