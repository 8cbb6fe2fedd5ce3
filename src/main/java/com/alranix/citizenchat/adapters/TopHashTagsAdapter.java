/*
 * Shows ranked hashtags as rows, each with its rank, post count, an optional contest badge and a
 * horizontal strip of story thumbnails. A submitted list goes through the static diff callback,
 * and onBindViewHolder hands each item to the holder's bindView. bindView fills the row and sends
 * taps to the listener passed into the constructor. After each list change, onCurrentListChanged
 * rebinds rows from the first changed position so ranks stay in step with positions.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.HashTagImagePost;
import com.alranix.citizenchat.models.TopHashTagModel;

import java.util.List;

public class TopHashTagsAdapter extends ListAdapter<TopHashTagModel, TopHashTagsAdapter.MyViewHolder> {

    private List<TopHashTagModel> hashTagList;
    private TopHashTagModel trendingHashTagModel;
    View itemView = null;
    Context context;
    AutoSuggestedHasItemClickListener autoSuggestedHasItemClickListener;

    /**
     * Two entries count as the same row when equals holds, and compareTo then decides whether that
     * row's content changed, so both model methods shape how updates are applied.
     */
    public static DiffUtil.ItemCallback<TopHashTagModel>diffCallback=new DiffUtil.ItemCallback<TopHashTagModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull TopHashTagModel oldItem, @NonNull TopHashTagModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TopHashTagModel oldItem, @NonNull TopHashTagModel newItem) {
            // The diff rebinds rows that are the same item only when compareTo returns a
            // non-zero result.
            return oldItem.compareTo(newItem)==0;
        }
    };

    public TopHashTagsAdapter(Context context, AutoSuggestedHasItemClickListener autoSuggestedHasItemClickListener) {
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

        @BindView(R.id.posts_recycler_view)
        RecyclerView imagesRecyclerview;

        /**
         * Click handlers read the listener through this outer adapter reference at tap time.
         */
        TopHashTagsAdapter mAdapter;
        TopHashtagImageAdapter topHashtagImageAdapter;

        public MyViewHolder(View view, TopHashTagsAdapter adapter) {
            super(view);
            mAdapter=adapter;
            ButterKnife.bind(this, view);
        }

        /**
         * Every view's state is set on each call, since a recycled holder still carries the
         * previous row's visibility and thumbnail adapter.
         */
        public void bindView(Context context, TopHashTagModel trendingHashTagModel) {
            System.out.println("INSIDE BINDVIEW");
            // Hidden first, then shown only when the item has a contest ID and its contest status
            // is true.
            contestIndicatorLayout.setVisibility(View.GONE);
            if (trendingHashTagModel.getContestID()!=null){
                if (trendingHashTagModel.isContestStatus()){
                    contestIndicatorLayout.setVisibility(View.VISIBLE);
                }
            }

            tagName.setTextSize(18);
            tagName.setTypeface(Typeface.DEFAULT_BOLD);
            // The rank is the position plus one, added before the text is joined: position 0 with
            // tag "news" gives "1. news". The position is read at bind time, which is why
            // onCurrentListChanged rebinds shifted rows.
            tagName.setText(getAdapterPosition()+1+". "+trendingHashTagModel.getHashTagName());
            tagName.setTextColor(context.getResources().getColor(R.color.colorBluereward));

            postCount.setTextSize(14);
            // The count is prefixed with three tabs and followed by " Posts", so a count of "12"
            // shows as the tabs then "12 Posts".
            postCount.setText("\t\t\t"+trendingHashTagModel.getHashusercount()+" Posts");
            postCount.setTextColor(context.getResources().getColor(R.color.edittext_before_enter));

            if (trendingHashTagModel.getTopHashTagsStoryList()!=null){
                if (trendingHashTagModel.getTopHashTagsStoryList().size()>0){
                    imagesRecyclerview.setVisibility(View.VISIBLE);
                    // A fresh horizontal layout manager and thumbnail adapter are built on every
                    // bind that has a non-empty story list; a null or empty list hides the strip
                    // instead.
                    imagesRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    topHashtagImageAdapter = new TopHashtagImageAdapter(trendingHashTagModel.getTopHashTagsStoryList(), context, new TopHashtagImageAdapter.HashTagImageClickListener() {
                        @Override
                        public void onPlayClicked(HashTagImagePost imagePost) {
                            // A thumbnail tap reports both this row's model and the tapped post.
                            mAdapter.autoSuggestedHasItemClickListener.onPostClicked(trendingHashTagModel,imagePost);
                        }
                    });
                    imagesRecyclerview.setAdapter(topHashtagImageAdapter);
                }
                else {
                    imagesRecyclerview.setVisibility(View.GONE);
                }
            }
            else {
                imagesRecyclerview.setVisibility(View.GONE);
            }

            // Inside the holder, itemView is the row view inherited from ViewHolder, not the
            // adapter field of the same name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contest ID is passed only while contest status is true, and null
                    // otherwise, even when an ID exists.
                    mAdapter.autoSuggestedHasItemClickListener.onTagClick(trendingHashTagModel.getHashTagName(),trendingHashTagModel.getHashTagID(),trendingHashTagModel.getHashusercount(),trendingHashTagModel.isContestStatus()?trendingHashTagModel.getContestID():null);

                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_hashtag_item, parent, false);
        MyViewHolder itemViewHolder = new MyViewHolder(itemView,this);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The adapter field ends up holding the most recently bound item.
        trendingHashTagModel = getItem(position);
        holder.bindView(context, trendingHashTagModel);
        System.out.println("onBindViewHolder");
    }

    /**
     * The rank shown comes from the position, which the diff does not compare, so rows from the
     * first position that holds another item are bound again to show their new rank.
     */
    @Override
    public void onCurrentListChanged(@NonNull List<TopHashTagModel> previousList, @NonNull List<TopHashTagModel> currentList) {
        // Counts how many leading positions hold equal items in both lists. With previous [A,B,C]
        // and current [A,C], first is 1, so one row (position 1) is rebound. Identical lists, or a
        // current list that only drops tail items, give a count of zero.
        int first = 0;
        while (first < previousList.size() && first < currentList.size() && previousList.get(first).equals(currentList.get(first))) {
            first++;
        }
        notifyItemRangeChanged(first, currentList.size() - first);
    }


    /**
     * Implemented by the host. onTagClick receives a row's name, ID, post count and its contest ID
     * or null, and onPostClicked receives the row model and the tapped story.
     */
    public interface AutoSuggestedHasItemClickListener {
        void onTagClick(String tag,String hashTagID,String postCount,String contestID);
        void onPostClicked(TopHashTagModel trendingHashTagModel, HashTagImagePost hashTagImagePost);
    }



}
