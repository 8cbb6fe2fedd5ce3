/*
 * Shows a user's blogs as compact cards, each with an image, a title and a view count, in a
 * RecyclerView. The cards read from a list the caller passes in. Rows are inflated from
 * blog_profile_item and bound through ButterKnife. A card tap goes to the BlogCardClickListener
 * with the current position and the blog. The caller's list is rendered directly, so changes to it
 * need a notify call before the cards update.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import java.util.Collection;
import java.util.List;

public class BlogListProfileAdapter extends RecyclerView.Adapter<BlogListProfileAdapter.MyViewHolder> {

    Context context;
    private List<Blog> blogList;
    BlogCardClickListener blogCardClickListener;

    public BlogListProfileAdapter(Context context, Collection<String> collection) {
    }

    /**
     * The list is kept by reference, so the caller's later edits show once a notify call triggers
     * a rebind.
     */
    public BlogListProfileAdapter(List<Blog> blogList, Context context, BlogCardClickListener blogCardClickListener) {
        this.blogList = blogList;
        this.context = context;
        this.blogCardClickListener = blogCardClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blog_profile_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Blog blog = blogList.get(position);

        // Always loads the full blog image rather than a thumbnail. centerCrop fills the view and
        // crops the overflow, and the grey placeholder shows while the image loads.
        GlideApp.with(context)
                .load(blog.getBlogImage())
                .centerCrop()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                .into(holder.image);

        holder.titleTv.setText(blog.getBlogTitle());
        holder.viewsCountTv.setText(NumberFormatUtil.formatNumber(blog.getBlogViewCount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time and may be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                blogCardClickListener.onBlogItemClick(holder.getAdapterPosition(), blog);
            }
        });

    }

    @Override
    public int getItemCount() {
        return blogList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_img)
        public ImageView image;
        @BindView(R.id.blog_title_tv)
        public TextView titleTv;
        @BindView(R.id.views_tv)
        public TextView viewsCountTv;

        public MyViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only a card tap is reported, since this card has no delete control.
     */
    public interface BlogCardClickListener{
        void onBlogItemClick(int position, Blog blog);
    }
}
