/*
 * Shows one full-page news detail per position, taken from the NewsFeed list passed in by the
 * host. getCount reports the page count given to the constructor, and getView fills the image,
 * title, content, author and link views from the entry at the same index. Taps on each page's back
 * arrow go to the host's callback. Reused views are refilled in full, so no text from an earlier
 * entry is left behind.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.NewsFeed;

import java.util.ArrayList;

public class NewsSwipeAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    Context context;
    private ArrayList<NewsFeed>newsFeeds;
    NewsFeed newsFeed;
    /**
     * Host callback, fired when the back arrow on any page is tapped.
     */
    BackClickInterface backClickInterface;

    public interface BackClickInterface{
        void OnBackClick();
    }
    private int size;

    private int pos = 0;

    /**
     * size must not exceed newsFeeds.size(), because getView indexes the list with every position
     * below it: size 5 with a 3-item list throws IndexOutOfBoundsException at position 3.
     */
    public NewsSwipeAdapter(Context context, ArrayList<NewsFeed> newsFeeds, int size, int position, BackClickInterface backClickInterface){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.newsFeeds = newsFeeds;
        this.backClickInterface = backClickInterface;
        this.size = size;
        pos = position;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, rather than the NewsFeed at that
        // index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            // Inflated only when no reusable view is supplied; a recycled view keeps its child
            // views, so the lookups below work on either.
            itemView = inflater.inflate(R.layout.activity_news_feed_detail_page, null);
        }
        ImageView profileImg = (ImageView) itemView.findViewById(R.id.news_img);
        ImageView backButton = (ImageView) itemView.findViewById(R.id.backButton);
        TextView title = (TextView) itemView.findViewById(R.id.title);
        TextView content = (TextView) itemView.findViewById(R.id.description);
        TextView author = (TextView) itemView.findViewById(R.id.author);
        TextView companywebsiteUrl = (TextView) itemView.findViewById(R.id.companywebsiteUrl);
        String urlImage = newsFeeds.get(position).getUrlToImage();
        String titleS = newsFeeds.get(position).getTitle();
        String contentS = newsFeeds.get(position).getContent();
        String authorS = newsFeeds.get(position).getAuthor();
        String companywebsiteUrls = newsFeeds.get(position).getUrl();

        // Glide replaces any earlier request on this ImageView, so a reused page shows the
        // placeholder and then cross-fades to the new image, not the previous entry's picture.
        GlideApp.with(context).load(urlImage) .transition(DrawableTransitionOptions.withCrossFade())
                .centerInside().placeholder(context.getResources().getDrawable(R.drawable.news_details_image)) .into(profileImg);

        title.setText(titleS);
        content.setText(contentS);
        author.setText(authorS);
        companywebsiteUrl.setText(companywebsiteUrls);

        // Must follow setText, because Linkify scans the text already in the view and turns web
        // addresses, emails and phone numbers into tappable spans.
        Linkify.addLinks(companywebsiteUrl, Linkify.ALL);


        // A new listener is set on each call, replacing the one left from the view's previous
        // position.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClickInterface.OnBackClick();
            }
        });


        return itemView;
    }
}
