/*
 * Presents experience periods as selectable rows, each labelled start-end from its Experience
 * entry. The check mark comes only from each entry's own selected flag. A tap on the row or its
 * button reports the entry and its current position to the listener and changes nothing itself, so
 * the flag must be updated and the row rebound before the mark moves.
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
import com.alranix.citizenchat.models.Experience;

import java.util.ArrayList;
import java.util.List;

public class ExperinceNameAdapter extends RecyclerView.Adapter<ExperinceNameAdapter.MyViewHolder> {

    private List<Experience> experienceList;
    Context context;
    ExperienceSelectionListener experienceSelectionListener;
    /**
     * Scratch value overwritten on every bind; it holds the label of whichever row was bound last.
     */
    String experincerange;
    private List<Experience> experienceListCopy = new ArrayList<>();

    public ExperinceNameAdapter(List<Experience> experienceList, Context context, ExperienceSelectionListener experienceSelectionListener) {
        this.experienceList = experienceList;
        this.context = context;
        this.experienceSelectionListener = experienceSelectionListener;
        experienceListCopy.addAll(experienceList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.experiencelayout, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Experience experience = experienceList.get(holder.getAdapterPosition());

        // Joins the values with a hyphen as stored: a start of 2015 and an end of 2018 show as
        // 2015-2018, and a null end appears as 2015-null.
        experincerange = experience.getJob_expstart()+"-"+experience.getJob_expend();
        holder.experiencename.setText(experincerange);
        // The default icon is set before the check so that a reused holder does not keep a
        // previous row's mark.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));

        if (experience.isSelectedStatus()){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position is read at tap time rather than captured at bind, so it stays correct
                // after the list shifts.
                experienceSelectionListener.onExperienceSelected(experience,holder.getAdapterPosition());

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                experienceSelectionListener.onExperienceSelected(experience,holder.getAdapterPosition());

            }
        });

    }



    @Override
    public int getItemCount() {
        return experienceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.experience_name)
        TextView experiencename;

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }


    public interface ExperienceSelectionListener {

        void onExperienceSelected(Experience experience, int position);


    }
}
