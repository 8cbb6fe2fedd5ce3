/*
 * Shows suggested hashtags through a ListAdapter, whose items come from submitList and are
 * compared with diffCallback to decide which rows change. Each row shows the tag name bold in a
 * fixed color with its image hidden, and a tap passes the tag's name, ID, user count and contest
 * ID to the listener through the holder's reference to this adapter.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.TrendingHashTagModel;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestedHashTagAdapter extends ListAdapter<TrendingHashTagModel, AutoSuggestedHashTagAdapter.MyViewHolder> {

    Context context;
    AutoSuggestedHasItemClickListener autoSuggestedHasItemClickListener;
    /**
     * Overwritten on every bind, so it holds only the most recently bound item.
     */
    TrendingHashTagModel trendingHashTagModel;
    View itemView = null;
    private List<TrendingHashTagModel> mDataset = new ArrayList<>();

    public AutoSuggestedHashTagAdapter(Context context, AutoSuggestedHasItemClickListener autoSuggestedHasItemClickListener) {
        // diffCallback is static, so it is already set when the superclass constructor receives
        // it.
        super(diffCallback);
        this.context = context;
        this.autoSuggestedHasItemClickListener = autoSuggestedHasItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.city_name)
        TextView tagName;

        @BindView(R.id.selected_btn)
        ImageView dummy;


        AutoSuggestedHashTagAdapter mAdapter;

        public MyViewHolder(View view, AutoSuggestedHashTagAdapter mAdapter) {
            super(view);
            this.mAdapter = mAdapter;
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind and sets the text, color, typeface, image visibility and click
         * listener each time, so a recycled row keeps nothing from its previous item.
         */
        public void bindView(Context context, TrendingHashTagModel trendingHashTagModel) {

            tagName.setText(trendingHashTagModel.getHashTagName());
            tagName.setTextColor(context.getResources().getColor(R.color.colorBluereward));
            tagName.setTypeface(Typeface.DEFAULT_BOLD);
            dummy.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the model passed to this bind, so each row reports its own tag even
                    // after the adapter's shared field has moved on.
                    mAdapter.autoSuggestedHasItemClickListener.onTagClick(trendingHashTagModel.getHashTagName(),
                            trendingHashTagModel.getHashTagID(), trendingHashTagModel.getHashusercount(), trendingHashTagModel.getContestID());
                }
            });

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_item_layout, parent, false);


        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        trendingHashTagModel = getItem(position);
        holder.bindView(context, trendingHashTagModel);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an item's ID changes whenever it moves in the list.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores viewType and inflates the same layout each time.
        return position;
    }

    public static DiffUtil.ItemCallback<TrendingHashTagModel> diffCallback = new DiffUtil.ItemCallback<TrendingHashTagModel>() {
        @Override
        public boolean areItemsTheSame(TrendingHashTagModel oldItem, TrendingHashTagModel newItem) {
            // Items count as the same one when equals holds; otherwise the diff treats them as a
            // removal and an insertion.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(TrendingHashTagModel oldItem, TrendingHashTagModel newItem) {
            // Contents match when compareTo returns 0; any other result makes the row rebind.
            return oldItem.compareTo(newItem) == 0;
        }
    };


    /**
     * All four values are read from the tapped model at tap time.
     */
    public interface AutoSuggestedHasItemClickListener {
        void onTagClick(String tagString, String tagId, String hashUserCount, String contestId);
    }
}
