/*
 * Shows multiple-choice questions in a RecyclerView, one row per DiseaseQuestion, each with up to
 * four option rows and a next button. ListAdapter keeps the list and compares each submitted list
 * with the previous one through diffCallback. onBindViewHolder paints a row from the question's
 * options, its selected flags and its answered state. The click handlers only report positions to
 * the OptionSelectionListener; nothing here changes a question. A selection therefore appears only
 * after the listener updates the data and a new list or change notification reaches the adapter.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.DiseaseQuestion;

public class DiseaseQuestionListAdapter extends ListAdapter<DiseaseQuestion,DiseaseQuestionListAdapter.MyViewHolder> {

    /**
     * Used only for resources, the option drawables and the button strings, while rows are bound.
     */
    Context context;
    OptionSelectionListener optionSelectionListener;

    public DiseaseQuestionListAdapter(Context context, OptionSelectionListener optionSelectionListener) {
        super(diffCallback);
        this.context = context;
        this.optionSelectionListener = optionSelectionListener;
    }

    /**
     * Static, so one instance is shared by every adapter; the constructor hands it to ListAdapter
     * to diff list submissions.
     */
    public static DiffUtil.ItemCallback<DiseaseQuestion> diffCallback = new DiffUtil.ItemCallback<DiseaseQuestion>() {
        @Override
        public boolean areItemsTheSame(DiseaseQuestion oldItem, DiseaseQuestion newItem) {
            // Two rows count as the same entry when DiseaseQuestion.equals holds; their contents
            // are compared separately below.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(DiseaseQuestion oldItem, DiseaseQuestion newItem) {
            // Contents match when compareTo returns 0; any other result makes ListAdapter rebind
            // that row.
            return oldItem.compareTo(newItem) == 0;
        }
    };
    /**
     * Positions are adapter positions read when the click happens, and option indices 0 to 3 match
     * the four option rows from top to bottom.
     */
    public interface OptionSelectionListener{
        void onOptionSelected(int questionPosition,int selectedOptionPosition);
        void onNextClicked(int questionPosition);
    }

    /**
     * Holds the question text, the next button and four layout/text pairs; ButterKnife fills the
     * annotated fields when the holder is constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.next_btn)
        Button nextBtn;
        @BindView(R.id.option_one_layout)
        ConstraintLayout optionOneLayout;
        @BindView(R.id.option_one_tv)
        TextView optionOneTv;
        @BindView(R.id.option_two_layout)
        ConstraintLayout optionTwoLayout;
        @BindView(R.id.option_two_tv)
        TextView optionTwoTv;
        @BindView(R.id.option_three_layout)
        ConstraintLayout optionThreeLayout;
        @BindView(R.id.option_three_tv)
        TextView optionThreeTv;
        @BindView(R.id.option_four_layout)
        ConstraintLayout optionFourLayout;
        @BindView(R.id.option_four_tv)
        TextView optionFourTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.disease_question_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DiseaseQuestion diseaseQuestion = getItem(position);
        // Resets all four backgrounds first, because a recycled holder may still show another
        // question's selected drawable, and the blocks below only ever set the selected one.
        setDefaultBackgrounds(holder);
        holder.questionTv.setText(diseaseQuestion.getQuestion());
        // Visibility follows getOptions().size(), while text and selection come from
        // getOptionList(), so that list must hold at least as many entries. For example, with
        // three options rows one to three are shown and row four is GONE; beyond four options,
        // only the first four appear.
        if(diseaseQuestion.getOptions().size() >0){
            holder.optionOneLayout.setVisibility(View.VISIBLE);
            holder.optionOneTv.setText(diseaseQuestion.getOptionList().get(0).getOptionValue());
            if(diseaseQuestion.getOptionList().get(0).isSelected()){
                holder.optionOneLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_selected_bg));
            }
        }else{
            holder.optionOneLayout.setVisibility(View.GONE);
        }
        if(diseaseQuestion.getOptions().size() >1){
            holder.optionTwoLayout.setVisibility(View.VISIBLE);
            holder.optionTwoTv.setText(diseaseQuestion.getOptionList().get(1).getOptionValue());
            if(diseaseQuestion.getOptionList().get(1).isSelected()){
                holder.optionTwoLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_selected_bg));
            }
        } else{
            holder.optionTwoLayout.setVisibility(View.GONE);
        }
        if(diseaseQuestion.getOptions().size() >2){
            holder.optionThreeLayout.setVisibility(View.VISIBLE);
            holder.optionThreeTv.setText(diseaseQuestion.getOptionList().get(2).getOptionValue());
            if(diseaseQuestion.getOptionList().get(2).isSelected()){
                holder.optionThreeLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_selected_bg));
            }
        } else{
            holder.optionThreeLayout.setVisibility(View.GONE);
        }
        if(diseaseQuestion.getOptions().size() >3){
            holder.optionFourLayout.setVisibility(View.VISIBLE);
            holder.optionFourTv.setText(diseaseQuestion.getOptionList().get(3).getOptionValue());
            if(diseaseQuestion.getOptionList().get(3).isSelected()){
                holder.optionFourLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_selected_bg));
            }
        } else{
            holder.optionFourLayout.setVisibility(View.GONE);
        }
        // Next is dimmed to 40% opacity and disabled until the question is answered; a disabled
        // button takes no clicks, so onNextClicked is reached only for answered questions.
        if(diseaseQuestion.isAnswered()){
            holder.nextBtn.setAlpha(1);
            holder.nextBtn.setEnabled(true);
        }else{
            holder.nextBtn.setAlpha((float) 0.4);
            holder.nextBtn.setEnabled(false);
        }
        // On the last question the button reads see_results instead of next.
        if(diseaseQuestion.isLastQuestion()){
            holder.nextBtn.setText(context.getResources().getString(R.string.see_results));
        }else{
            holder.nextBtn.setText(context.getResources().getString(R.string.next));
        }
        // Listeners are reattached on every bind and read holder.getAdapterPosition() at click
        // time rather than the bound position, so they stay correct after items move. While a row
        // is being removed that call can return RecyclerView.NO_POSITION (-1), which is passed on
        // unchanged.
        holder.optionOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionSelectionListener.onOptionSelected(holder.getAdapterPosition(),0);
            }
        });
        holder.optionTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionSelectionListener.onOptionSelected(holder.getAdapterPosition(),1);
            }
        });
        holder.optionThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionSelectionListener.onOptionSelected(holder.getAdapterPosition(),2);
            }
        });
        holder.optionFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionSelectionListener.onOptionSelected(holder.getAdapterPosition(),3);
            }
        });

        holder.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionSelectionListener.onNextClicked(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Puts the unselected drawable on all four option layouts, including those onBindViewHolder
     * then hides.
     */
    public void setDefaultBackgrounds(MyViewHolder holder){
        holder.optionOneLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_bg));
        holder.optionTwoLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_bg));
        holder.optionThreeLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_bg));
        holder.optionFourLayout.setBackground(context.getResources().getDrawable(R.drawable.question_option_bg));
    }



}
