/*
 * Shows blog cards in a RecyclerView backed by ListAdapter, which holds the items and diffs each
 * newly submitted list against the old one using diffCallback. Each card shows an image, a title,
 * view and comment counts, and a relative time. The delete control appears only on blogs whose
 * user id equals the id PrefManager returns. Taps on the card or on delete go to the
 * BlogCardClickListener with the current position and the blog.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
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
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;

public class BlogListAdapter extends ListAdapter<Blog, BlogListAdapter.MyViewHolder> {

    Context context;
    BlogCardClickListener blogCardClickListener;
    PrefManager prefManager;

    public BlogListAdapter(Context context,
                           BlogCardClickListener blogCardClickListener) {
        // diffCallback is static, so it is initialised when the class loads, before this
        // constructor runs, and can be passed to super.
        super(diffCallback);
        this.context = context;
        this.blogCardClickListener = blogCardClickListener;
        // The PrefManager instance is fetched once here, while the user id itself is read again on
        // every bind.
        prefManager = PrefManager.getInstance();
    }

    public static DiffUtil.ItemCallback<Blog> diffCallback = new DiffUtil.ItemCallback<Blog>() {
        @Override
        public boolean areItemsTheSame(Blog oldItem, Blog newItem) {
            // Identity relies on Blog.equals. DiffUtil asks areContentsTheSame only for pairs that
            // pass this check, and a compareTo result of zero there means the row needs no rebind.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Blog oldItem, Blog newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blog_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Blog blog = getItem(position);

        // Visibility is set in both branches because a recycled holder keeps whatever visibility
        // it had for its last blog.
        if(blog.getUserID().equals(prefManager.getUserid())){
            holder.deleteBtn.setVisibility(View.VISIBLE);
        }else
            holder.deleteBtn.setVisibility(View.GONE);

        //pick thumbnail if available else full image
        String imageUrl = blog.getBlogImageThumbnail();
        if (imageUrl == null) {
            imageUrl = blog.getBlogImage();
        }

        // centerCrop fills the image view and crops the overflow, and the grey placeholder shows
        // until the load finishes.
        GlideApp.with(context)
                .load(imageUrl)
                .centerCrop()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                .into(holder.image);

        // The text format of both counts is decided in NumberFormatUtil, and that of the timestamp
        // in TimeAgoUtil.
        holder.commentsTv.setText(NumberFormatUtil.formatNumber(blog.getBlogCommentCount()));
        holder.viewsTv.setText(NumberFormatUtil.formatNumber(blog.getBlogViewCount()));
        holder.timeTv.setText(TimeAgoUtil.toDuration(blog.getDateTime()));
        holder.titleTv.setText(blog.getBlogTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects moves since binding and may be
                // RecyclerView.NO_POSITION (-1) during a removal, while the blog is the one
                // captured at bind time.
                blogCardClickListener.onBlogItemClick(holder.getAdapterPosition(), blog);
            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change its own items on delete, so the row disappears only
                // when a new list without this blog is submitted.
                blogCardClickListener.onBlogDeleteClicked(holder.getAdapterPosition(), blog);
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_img)
        public ImageView image;
        @BindView(R.id.blog_title_tv)
        public TextView titleTv;
        @BindView(R.id.views_tv)
        TextView viewsTv;
        @BindView(R.id.comments_tv)
        TextView commentsTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.delete_btn)
        ImageView deleteBtn;


        public MyViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the caller. onBlogDeleteClicked can be reached only on cards where the delete
     * control is visible, that is, for blogs whose user id matches the stored id.
     */
    public interface BlogCardClickListener{
        void onBlogItemClick(int position, Blog blog);
        void onBlogDeleteClicked(int position, Blog blog);
    }
}
