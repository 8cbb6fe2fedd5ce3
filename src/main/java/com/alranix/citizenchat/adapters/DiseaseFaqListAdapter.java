/*
 * Lists disease FAQ entries, showing each question with its answer. Lists handed to the
 * ListAdapter are diffed with diffCallback. Each row inflates faq_item_layout, MyViewHolder binds
 * its two TextViews when it is constructed, and onBindViewHolder copies the question and answer
 * text into them.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.DiseaseFaq;

public class DiseaseFaqListAdapter extends ListAdapter<DiseaseFaq,DiseaseFaqListAdapter.MyViewHolder> {
    Context context;
    public DiseaseFaqListAdapter(Context context) {
        super(diffCallback);
        this.context = context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.faq_item_layout, viewGroup, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    /**
     * Views are rebound on every call, so a recycled row never keeps the previous entry's text.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            DiseaseFaq diseaseFaq = getItem(i);
            myViewHolder.questionTv.setText(diseaseFaq.getQuestion());
            myViewHolder.answerTv.setText(diseaseFaq.getAnswer());

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.answer_tv)
        TextView answerTv;




        public MyViewHolder(View v) {
            super(v);
            // Fields are bound in the constructor, so they are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Items count as the same when equals holds, and as unchanged only when compareTo returns 0;
     * other differences trigger a rebind.
     */
    public static DiffUtil.ItemCallback<DiseaseFaq> diffCallback = new DiffUtil.ItemCallback<DiseaseFaq>() {
        public boolean areItemsTheSame(@NonNull DiseaseFaq oldItem, @NonNull DiseaseFaq newItem) {
            return oldItem.equals(newItem);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull DiseaseFaq oldItem, @NonNull DiseaseFaq newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };
}
