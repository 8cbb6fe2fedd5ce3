/*
 * Lists contest winners for one parent item, showing each entry's avatar, name, occupation,
 * country, rank and prize amount. Rows are read from the list passed to the constructor, and
 * prizes come from a parallel list of amounts indexed by the same position. A tap on a row passes
 * that entry's story id to ContestWinnerClickListener. The rank badge gets a rounded background
 * whose colour is drawn at random from mColors each time a row binds.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.interfaces.ContestWinnerClickListener;
import com.alranix.citizenchat.models.ContestData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ChildContestAdapter extends RecyclerView.Adapter<ChildContestAdapter.MyViewHolder> {
    Context context;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_childlayout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Holds the list exactly as passed in, so changes made to it show only after the owner
     * notifies the adapter.
     */
    private List<ContestData> contestArrayList;
    boolean isFromContest;
    public int parentPosition;
    /**
     * One prize per rank, read at the row's adapter position; when this is null, every row shows
     * "0".
     */
    ArrayList<Double> prizeAmount;
    String currencyType;

    public ChildContestAdapter(Context context, ArrayList<ContestData> myArrays, ArrayList<Double> prizeAmount, String
            currencyType, int position, ContestWinnerClickListener contestWinnerClickListener) {
        this.context = context;
        this.parentPosition = position;
        contestArrayList = myArrays;
        this.prizeAmount = prizeAmount;
        this.currencyType = currencyType;
        // Seeded from the clock, so the badge colours differ from one run to the next.
        mRandom = new Random(System.currentTimeMillis());
        this.contestWinnerClickListener = contestWinnerClickListener;
    }

    public static List<Integer> mColors = Arrays.asList(-9069584, -1931721
            , -7219604, -2724756, -16142160, -16142243);

    Random mRandom;

    ContestWinnerClickListener contestWinnerClickListener;

    /**
     * Builds a new rectangle with all four corners rounded by 24 pixels (eight radii, an x and a y
     * per corner) and fills it with a colour picked at random from mColors.
     */
    public void setDynamicBackground(View view, int position) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{24f, 24f, 24f, 24f, 24f, 24f, 24f, 24f});
        gradientDrawable.setColor(mColors.get(mRandom.nextInt(mColors.size())));
        view.setBackground(gradientDrawable);


    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ContestData contestData = contestArrayList.get(position);
        // A grouping pattern with no decimals; with comma grouping, 1234567.0 formats as
        // "1,234,567", and 2.5 becomes "2" under the default HALF_EVEN rounding.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String prizeAmountStr = "0";
        if(prizeAmount != null) {
            // The prize index is the current adapter position, so row 0 shows prizeAmount.get(0)
            // and row 1 shows prizeAmount.get(1).
            prizeAmountStr = formatter.format(prizeAmount.get(holder.getAdapterPosition()));
        }
        // Glide is only called when a URL is present; otherwise any pending load is cleared and the
        // view shows the default avatar.
        if (contestData.getUrlToImage() != null)
            GlideApp.with(context).load(contestData.getUrlToImage())
                    .centerInside().placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(holder.profilePic);
        else {
            // Without the clear, a load still running for this recycled view's earlier row could
            // finish later and replace the avatar.
            GlideApp.with(context).clear(holder.profilePic);
            holder.profilePic.setImageResource(R.drawable.avatar);
        }
        setDynamicBackground(holder.hashNumLayout, 0);
        holder.nameTv.setText(contestData.getAuthor());
        holder.ocuupation_tv.setText(contestData.getUser_occupationname());
        holder.country_tv.setText(contestData.getUser_Countryofresidencename());
        // The rank is one-based: position 0 shows "#1" and position 2 shows "#3".
        holder.rankTv.setText("#" + (holder.getAdapterPosition() + 1));
        // For example, currency "USD" with a prize of 1000.0 shows "USD 1,000".
        holder.amount_tv.setText(currencyType + " " + prizeAmountStr);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Passes only the story id, taken from the entry captured when the row was bound.
               contestWinnerClickListener.onWinnerClicked(contestData.getStoryID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return contestArrayList.size();
    }

    /**
     * ButterKnife.bind fills these fields through the binding class, which assigns them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView)
        CircleImageView profilePic;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.profession_tv)
        TextView ocuupation_tv;
        @BindView(R.id.city_tv)
        TextView country_tv;
        @BindView(R.id.connections_count_tv)
        TextView amount_tv;
        @BindView(R.id.hashnum_layout)
        ConstraintLayout hashNumLayout;
        @BindView(R.id.rank_tv)
        TextView rankTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
