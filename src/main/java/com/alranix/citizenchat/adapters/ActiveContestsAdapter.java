/*
 * Shows a list of Contest items in a RecyclerView, and ListAdapter diffing decides which rows
 * change. isFromHomePage picks a compact or full-width row layout. Each bind fills the row with a
 * random tint from a fixed palette, the entry count, the first hashtag, the first prize amount
 * with its currency, and the end date. A row click goes to the listener with the row's current
 * position and its Contest.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Contest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Date;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ActiveContestsAdapter extends ListAdapter<Contest, ActiveContestsAdapter.MyViewHolder> {

    Context context;
    boolean isFromHomePage = false;
    /**
     * Color ints for setColorFilter; one is chosen at random on each bind.
     */
    public static List<Integer> mColors = Arrays.asList(
            -9069584,
            -1931721,
            -7219604,
            -2724756,
            -16142160,
            -16142243);
    /**
     * Output is the short month name, a two-digit day and the year, e.g. a month, then "05", then
     * the year.
     */
    DateFormat simple = new SimpleDateFormat("MMM dd yyyy");
    Random mRandom;
    ContestItemClickListener contestItemClickListener;
    public ActiveContestsAdapter(Context context, ContestItemClickListener contestItemClickListener, boolean isFromHomePage) {
        super(diffCallback);
        this.context = context;
        this.contestItemClickListener = contestItemClickListener;
        this.isFromHomePage = isFromHomePage;
        // Seeded from the clock, so the same list gets different tints on each run.
        mRandom= new Random(System.currentTimeMillis());
    }

    /**
     * Row identity depends on Contest.equals, and "unchanged content" depends on compareTo
     * returning 0, so both must agree with what the row shows.
     */
    public static DiffUtil.ItemCallback<Contest> diffCallback =
            new DiffUtil.ItemCallback<Contest>() {
                @Override
                public boolean areItemsTheSame(Contest oldItem, Contest newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(Contest oldItem, Contest newItem) {
                    return oldItem.compareTo(newItem) == 0;
                }
            };

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both layouts must contain all five ids bound by MyViewHolder, or binding throws when the
        // holder is built.
        if (isFromHomePage)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_contest_item_layout, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_contest_item_full_width, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final ActiveContestsAdapter.MyViewHolder holder, final int position) {
        final Contest contest;
        contest = getItem(position);
        // The tint is picked again on every bind, so a row can change color when it is scrolled
        // back into view or rebound.
        int color = mColors.get(mRandom.nextInt(mColors.size()));
        // Groups digits by thousands with no decimals, e.g. 1234567 becomes "1,234,567";
        // separators follow the default locale.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // Only the first prize amount is shown, and the prize list must not be empty.
        String contestPriceAmount = formatter.format(contest.getPrizeAmount().get(0));
        holder.circleImageView.setColorFilter(color);
        // Concatenating with "" turns the int into text; calling setText with a bare int would
        // treat it as a string resource id.
        holder.projectsNumberTv.setText(""+contest.getEntriesCount());
        holder.titleTv.setText(contest.getHashTagName().get(0));
        holder.amountTv.setText(contest.getCurrencyType()+" "+contestPriceAmount);
        // The end date is taken as epoch milliseconds.
        holder.ends_tv.setText(context.getResources().getString(R.string.ends)+" "+simple.format(new Date(contest.getEndDate())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured, because the row may have moved
                // since binding; after removal it can be NO_POSITION (-1).
                contestItemClickListener.onContestClicked(holder.getAdapterPosition(),contest);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.projects_count_tv)
        TextView projectsNumberTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.ends_tv)
        TextView ends_tv;
        @BindView(R.id.circleImageView3)
        CircleImageView circleImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class named after this
            // nested class.
            ButterKnife.bind(this, itemView);
        }
    }
    public interface ContestItemClickListener{
        public void onContestClicked(int position, Contest categoryItem);

    }
}
