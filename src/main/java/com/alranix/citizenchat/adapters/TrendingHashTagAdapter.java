/*
 * Shows trending hashtags as ranked rows with a post count and a contest badge, without a
 * thumbnail strip. Submitted lists go through the static diff callback, onBindViewHolder passes
 * each item to the holder's bindView, and a row tap goes to the listener given to the constructor.
 * onCurrentListChanged rebinds rows from the first changed position so each row's rank matches its
 * position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.TrendingHashTagModel;

import java.util.List;

public class TrendingHashTagAdapter extends ListAdapter<TrendingHashTagModel, TrendingHashTagAdapter.MyViewHolder> {

    private TrendingHashTagModel trendingHashTagModel;
    View itemView = null;
    Context context;
    AutoSuggestedHasItemClickListener autoSuggestedHasItemClickListener;

    /**
     * equals decides whether two entries are the same row, and compareTo then decides whether that
     * row's content changed.
     */
    public static DiffUtil.ItemCallback<TrendingHashTagModel>diffCallback=new DiffUtil.ItemCallback<TrendingHashTagModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull TrendingHashTagModel oldItem, @NonNull TrendingHashTagModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TrendingHashTagModel oldItem, @NonNull TrendingHashTagModel newItem) {
            // The diff rebinds rows that are the same item only when compareTo returns a
            // non-zero result.
            return oldItem.compareTo(newItem)==0;
        }
    };

    public TrendingHashTagAdapter(Context context, AutoSuggestedHasItemClickListener autoSuggestedHasItemClickListener) {
        super(diffCallback);
        this.context=context;
        this.autoSuggestedHasItemClickListener=autoSuggestedHasItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_name)
        TextView tagName;

        @BindView(R.id.post_count)
        TextView postCount;

        @BindView(R.id.contest_indicator)
        ConstraintLayout contestIndicatorLayout;

        /**
         * Used at tap time to reach the listener held by the outer adapter.
         */
        TrendingHashTagAdapter mAdapter;

        public MyViewHolder(View view, TrendingHashTagAdapter adapter) {
            super(view);
            mAdapter=adapter;
            ButterKnife.bind(this, view);
        }

        public void bindView(Context context, TrendingHashTagModel trendingHashTagModel) {
            // Reset on each bind because holders are reused; it becomes visible only for a
            // non-null contest ID with contest status true.
            contestIndicatorLayout.setVisibility(View.GONE);
            if (trendingHashTagModel.getContestID()!=null){
                if (trendingHashTagModel.isContestStatus()){
                    contestIndicatorLayout.setVisibility(View.VISIBLE);
                }
            }

            tagName.setTextSize(18);
            tagName.setTypeface(Typeface.DEFAULT_BOLD);
            // The integer addition happens before the text is joined, so position 2 with tag
            // "food" gives "3. food".
            tagName.setText(getAdapterPosition()+1+". "+trendingHashTagModel.getHashTagName());
            tagName.setTextColor(context.getResources().getColor(R.color.colorBluereward));

            postCount.setTextSize(14);
            // Three leading tabs come first, then the count and " Posts".
            postCount.setText("\t\t\t"+trendingHashTagModel.getHashusercount()+" Posts");
            postCount.setTextColor(context.getResources().getColor(R.color.edittext_before_enter));

            // itemView resolves to the holder's inherited row view, not the adapter field of that
            // name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contest ID is sent only while contest status is true, and null
                    // otherwise.
                    mAdapter.autoSuggestedHasItemClickListener.onTagClick(trendingHashTagModel.getHashTagName(),trendingHashTagModel.getHashTagID(),trendingHashTagModel.getHashusercount(),trendingHashTagModel.isContestStatus()?trendingHashTagModel.getContestID():null);

                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tags_item_layout, parent, false);
        MyViewHolder itemViewHolder = new MyViewHolder(itemView,this);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The adapter field keeps the last item bound.
        trendingHashTagModel = getItem(position);
        holder.bindView(context, trendingHashTagModel);
    }

    /**
     * The rank shown comes from the position, which the diff does not compare, so rows from the
     * first position that holds another item are bound again to show their new rank.
     */
    @Override
    public void onCurrentListChanged(@NonNull List<TrendingHashTagModel> previousList, @NonNull List<TrendingHashTagModel> currentList) {
        // Stops at the first index where the lists hold unequal items or one runs out. With
        // previous [A,B,C] and current [A,D,B,C], first is 1 and positions 1 to 3 are rebound.
        // Appending only at the end rebinds just the new rows.
        int first = 0;
        while (first < previousList.size() && first < currentList.size() && previousList.get(first).equals(currentList.get(first))) {
            first++;
        }
        notifyItemRangeChanged(first, currentList.size() - first);
    }


    /**
     * Implemented by the host; it receives a tapped row's name, ID, post count, and its contest ID
     * or null.
     */
    public interface AutoSuggestedHasItemClickListener {
        void onTagClick(String tag,String hashTagID,String postCount,String contestID);
    }



}
