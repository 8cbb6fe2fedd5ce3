/*
 * Lists skill names in a RecyclerView, each with an edit button and a delete icon. Each bind sets
 * the name text and attaches two click listeners. Both listeners pass the bound SkillName and the
 * holder's current adapter position to the same SkillEditClickListener, which decides what editing
 * or deleting means.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.SkillName;

import java.util.Collection;
import java.util.List;

public class EditResumeSkillsAdapter extends RecyclerView.Adapter<EditResumeSkillsAdapter.MyViewHolder> {




    /**
     * The list reference passed in is kept, not copied; positions index straight into it and its
     * size is the item count.
     */
    private List<SkillName> listofskills;
    Context context;
    SkillEditClickListener skillEditClickListener;

    public EditResumeSkillsAdapter(Context context, Collection<String> collection) {
    }

    // Overload of the adapter's notify method; only reports the current item count
    public Object notifyItemRangeInserted(String s) {
        return getItemCount();
    }

    public EditResumeSkillsAdapter(List<SkillName> listofskills,
                                   Context context, SkillEditClickListener skillEditClickListener) {
        this.listofskills = listofskills;
        this.context = context;
        this.skillEditClickListener = skillEditClickListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fashiondesigner)
        public TextView textView_name;

        @BindView(R.id.add_details_btn)
        TextView editskill;

        @BindView(R.id.deleteskillImage)
        ImageView deleteSkill;


        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the item view; they are null until this runs.
            ButterKnife .bind(this, view);
        }
    }

    @Override
    public EditResumeSkillsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_resume_skills_single_item, parent, false);

        return new EditResumeSkillsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EditResumeSkillsAdapter.MyViewHolder holder, int position) {
        final SkillName skill = listofskills.get(position);
        holder.textView_name.setText( skill.getSkillname());

        holder.editskill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skill is the one captured at bind time, while the position is read when the
                // tap happens, so it follows earlier list changes.
                skillEditClickListener.skillEditClicked(skill, holder.getAdapterPosition());
            }
        });

        holder.deleteSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same pairing as the edit click, so the listener gets both the
                // model and its current position on delete.
                skillEditClickListener.skillDeleteClicked(skill, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return listofskills.size();
    }

    /**
     * Edit and delete callbacks for a skill row; each gets the SkillName object and its adapter
     * position.
     */
    public interface SkillEditClickListener{
        public void skillEditClicked(SkillName skillName, int position);
        public void skillDeleteClicked(SkillName skillName, int position);

    }

}
