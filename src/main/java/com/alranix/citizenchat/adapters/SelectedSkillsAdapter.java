/*
 * Shows the chosen skills as removable rows, reusing the selected-language row layout and its
 * language-named fields for skill names. The adapter only reads its list. A tap on the remove
 * button or on the row hands the skill and its current position to the listener, which owns the
 * actual removal.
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
import com.alranix.citizenchat.models.SkillName;

import java.util.ArrayList;
import java.util.List;

public class SelectedSkillsAdapter extends RecyclerView.Adapter<SelectedSkillsAdapter.MyViewHolder> {
    Context context;
    RemoveSelectionSkillListener removeSelectionSkillListener;
    private List<SkillName> skillList;
    private List<SkillName> skillListCopy = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy, so the row count and contents always follow
     * that list.
     */
    public SelectedSkillsAdapter(List<SkillName> selectedSkillList, Context context, RemoveSelectionSkillListener listener) {
        this.skillList = selectedSkillList;
        this.context = context;
        this.removeSelectionSkillListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.language_name)
        TextView languageName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selected_language_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SkillName skill = skillList.get(position);
        final MyViewHolder finalHolder = holder;
        // Skill names go into the view called languageName because both adapters inflate the same
        // row layout.
        holder.languageName.setText(skill.getSkillname());
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition() is read at click time, so it reflects moves since binding
                // and is -1 if the row is no longer in the adapter.
                removeSelectionSkillListener.onCloseBtnClicked(skill, finalHolder.getAdapterPosition());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row triggers the same removal callback as its button.
                removeSelectionSkillListener.onCloseBtnClicked(skill, finalHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return skillList.size();
    }

    public interface RemoveSelectionSkillListener{
        public void onCloseBtnClicked(SkillName name, int position);
    }
}
