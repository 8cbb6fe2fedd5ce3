/*
 * Shows a searchable list of skill names with a checkbox per row. The constructor keeps the
 * caller's list as the displayed data and copies it into skillListCopy, from which filter refills
 * the displayed list. Each row's check state comes from the SkillName's own selected flag. Taps
 * only report the item and position to SkillsSelectionListener, which owns any change to that
 * flag.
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

public class SkillsNameAdapter extends  RecyclerView.Adapter<SkillsNameAdapter.MyViewHolder>{
    private List<SkillName> skillList;
    Context context;
    SkillsSelectionListener skillsSelectionListener;
    /**
     * Filled once in the constructor, so filtering always works against the list as it was at that
     * time.
     */
    private List<SkillName> skillListCopy = new ArrayList<>();
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.language_name)
        TextView languageName;

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public SkillsNameAdapter(List<SkillName> skillList, Context context, SkillsSelectionListener skillsSelectionListener) {
        this.skillList = skillList;
        this.context=context;
        this.skillsSelectionListener=skillsSelectionListener;
        skillListCopy.addAll(skillList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    public void filter(String text) {
        // This empties the caller's own list, which the adapter shares. For example, text "Ja"
        // keeps "Java" and "JavaScript" but drops "Python", and empty text restores the full copy.
        skillList.clear();
        if(text.isEmpty()){
            skillList.addAll(skillListCopy);
        } else{
            text = text.toLowerCase();
            for(SkillName item: skillListCopy){
                if(item.getSkillname().toLowerCase().contains(text)){
                    skillList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SkillName skillObject = skillList.get(holder.getAdapterPosition());
        holder.languageName.setText(skillObject.getSkillname());
        // The empty box is set first so that a recycled holder never keeps another row's tick.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_empty));
        if(skillObject.isSelectedStatus()){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_square));
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not toggle the flag itself. The row shows the new state only
                // after the listener updates it and the row is bound again.
                skillsSelectionListener.onSkillsSelected(skillObject,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skillsSelectionListener.onSkillsSelected(skillObject,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return skillList.size();
    }


    /**
     * Only the two-argument overload is called from this adapter, but implementers must still
     * provide all three.
     */
    public interface SkillsSelectionListener {
        void onSkillsSelected(SkillName skillsname, int position);
        void onSkillsSelected(SkillName skillsname);
        void onSkillsSelected(ArrayList<SkillName> selectedSkillsList);
    }
}
