/*
 * Lists finished contests, one row for each ParentcontestData in a list owned by the caller. Each
 * row shows the contest hashtag and end date, followed by either a nested list of entries or a
 * disqualified panel. When the contest has entries, onBindViewHolder builds a fresh
 * ChildContestAdapter. It gives that adapter the entries, prize amount, currency type, this row's
 * adapter position and the shared ContestWinnerClickListener, then installs it with a vertical
 * LinearLayoutManager in the row's inner RecyclerView.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.interfaces.ContestWinnerClickListener;
import com.alranix.citizenchat.models.ParentcontestData;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CompletedContestsAdapter extends RecyclerView.Adapter<CompletedContestsAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's own list, not a copy. Changes the
     * caller makes appear only after the caller notifies the adapter.
     */
    ArrayList<ParentcontestData> parentcontestArrayList = new ArrayList<>();
    /**
     * The pattern is an abbreviated month, a two-digit day and a four-digit year. Because no
     * locale is given, it uses the device's default locale.
     */
    DateFormat simple = new SimpleDateFormat("MMM dd yyyy");
    ContestWinnerClickListener contestWinnerClickListener;
    public CompletedContestsAdapter(ArrayList<ParentcontestData> parentcontestArrayList, Context context, ContestWinnerClickListener contestWinnerClickListener) {
        this.context=context;
        this.parentcontestArrayList=parentcontestArrayList;
        this.contestWinnerClickListener=contestWinnerClickListener;
    }

    @NonNull
    @Override
    public CompletedContestsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_layout, parent, false);
        return new CompletedContestsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompletedContestsAdapter.MyViewHolder holder, int position) {
        ParentcontestData parentcontestData = parentcontestArrayList.get(position);

        // A null list and an empty list both select the disqualified panel. The two panels are
        // always set together, so a recycled row never shows both or neither.
        if (null != parentcontestData.getContestList() && parentcontestData.getContestList().size() > 0) {
            holder.qualifiedLayout.setVisibility(View.VISIBLE);
            holder.disqualifiedLayout.setVisibility(View.GONE);
            // Every bind creates a new child adapter, layout manager and animator, so a recycled
            // row rebuilds its inner list from scratch. childContestAdapter always belongs to the
            // contest bound most recently.
            holder.childContestAdapter = new ChildContestAdapter(context, parentcontestData.getContestList(),parentcontestData.getPrizeAmount(),parentcontestData.getCurrencyType(),holder.getAdapterPosition(),contestWinnerClickListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.contests_recyclerview.setLayoutManager(layoutManager);
            holder.contests_recyclerview.setItemAnimator(new DefaultItemAnimator());
            holder.contests_recyclerview.setAdapter(holder.childContestAdapter);
        } else {
            holder.qualifiedLayout.setVisibility(View.GONE);
            holder.disqualifiedLayout.setVisibility(View.VISIBLE);
        }
        // Both title views show the first hashtag. getHashTagName must return at least one entry,
        // or get(0) throws.
        holder.Idea.setText(parentcontestData.getHashTagName().get(0));
        holder.contestNameTv.setText(parentcontestData.getHashTagName().get(0));
        // getEndDate is treated as epoch milliseconds by java.sql.Date. Both date views get the
        // same text: the localized "ended" string, a space, and the formatted date.
        holder.contestendDate.setText(context.getResources().getString(R.string.ended)+" "+ simple.format(new Date(parentcontestData.getEndDate())));
        holder.contestEndedDate.setText(context.getResources().getString(R.string.ended)+" "+ simple.format(new Date(parentcontestData.getEndDate())));
    }

    @Override
    public int getItemCount() {
        return parentcontestArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_idea)
        TextView Idea;
        @BindView(R.id.tv_endeddate)
        TextView contestendDate;
        @BindView(R.id.parentcontest_recyclerview)
        RecyclerView contests_recyclerview;
        /**
         * Not bound from the layout. onBindViewHolder assigns it only on the qualified branch, so
         * on the disqualified branch it keeps whatever adapter an earlier bind left.
         */
        ChildContestAdapter childContestAdapter;

        @BindView(R.id.tv_contest_name)
        TextView contestNameTv;
        @BindView(R.id.tv_contest_endeddate)
        TextView contestEndedDate;

        /**
         * qualifiedLayout and disqualifiedLayout are mutually exclusive panels, and their
         * visibility is switched in onBindViewHolder.
         */
        @BindView(R.id.qualified_layout)
        ConstraintLayout qualifiedLayout;
        @BindView(R.id.disqualified_layout)
        ConstraintLayout disqualifiedLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
