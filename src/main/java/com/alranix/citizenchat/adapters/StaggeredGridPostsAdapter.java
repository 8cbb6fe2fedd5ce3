/*
 * Feeds a staggered grid of DailyMoment posts, picking one of six view holder kinds per item from
 * its story type and, for videos, from whether a community ID is present. getItemViewType turns
 * the type string into an int, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder repeats the same string checks to cast the holder back and call its bindView.
 * Each holder receives the adapter itself and can read its context, preferences, project flag and
 * click listener. colorSpannable styles hashtag ranges so that taps reach the listener through
 * onHashTagClicked.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Typeface;
import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;

public class StaggeredGridPostsAdapter extends ListAdapter<DailyMoment, RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * RecyclerView only needs them to be distinct.
     */
    private static final int ADD_NEW = 1;
    private static final int TEXT = 2;
    private static final int IMAGE = 3;
    private static final int VIDEO = 4;
    private static final int AUDIO = 5;
    private static final int COMMUNITY = 7;
    /**
     * Set once in the constructor; it decides whether the add-new tile uses the project layout or
     * the daily-moment layout.
     */
    boolean isFromProjects = false;
    PrefManager prefManager;
    Context context;
    View itemView = null;
    GridItemClicked itemClickListener;
    DailyMoment selectedMoment;
    /**
     * Advanced by each colorSpannable call and never reset, so each click span built by this
     * adapter gets the next number.
     */
    int count = 0;
    /**
     * Read from PrefManager once, when the adapter is built, so later changes to the stored user
     * type are not seen by this instance.
     */
    String USER_TYPE;

    /**
     * ListAdapter diffs each submitted list with these checks: identity comes from
     * DailyMoment.equals, and unchanged content means compareTo returns zero.
     */
    public static DiffUtil.ItemCallback<DailyMoment> diffCallback = new DiffUtil.ItemCallback<DailyMoment>() {
        @Override
        public boolean areItemsTheSame(DailyMoment oldItem, DailyMoment newItem) {
            return  oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(DailyMoment oldItem, DailyMoment newItem) {
            return  oldItem.compareTo(newItem) == 0;

        }
    };
    public StaggeredGridPostsAdapter(Context context, GridItemClicked itemClickListener, boolean isFromProjects) {
        super(diffCallback);
        this.context = context;
        this.isFromProjects = isFromProjects;
        this.itemClickListener = itemClickListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserType();

    }

    public Context getContext(){
        return context;
    }

    /**
     * Puts three spans over the same range: a blue colour, bold style and a click span carrying
     * hashID. Spannable treats lastIndex as exclusive, and both indices must lie within the text
     * or setSpan throws.
     */
    public void colorSpannable(Spannable spannable, int fromIndex, int lastIndex, String hashID) {
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBluereward)),fromIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), fromIndex,lastIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // count++ hands the current value to the span and then advances it; the third hashtag
        // styled by this adapter gets 2.
        spannable.setSpan(new myClickableSpan(count++, hashID), fromIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public int getItemViewType(int position) {
        // An item of type VIDEO with a non-null community ID yields COMMUNITY (7), and with a null
        // community ID yields VIDEO (4). A null or unrecognised type falls through to TEXT (2).
        DailyMoment item = getItem(position);
        String storyType = item.getStoryType();
        if (storyType != null) {

            if (storyType.equals("TEXT")) {
                return TEXT;
            } else if (storyType.equals("ADD_NEW")) {
                return ADD_NEW;
            } else if (storyType.equals("IMAGE")) {
                return IMAGE;
            } else if (storyType.equals("VIDEO")) {
                String communityID = item.getCommunityID();
                if(communityID!=null){
                    return COMMUNITY;
                }
                return VIDEO;
            } else if (storyType.equals("AUDIO")) {
                return AUDIO;
            }
        }
        return TEXT;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are inflated without attaching to parent because RecyclerView attaches them
        // itself. COMMUNITY reuses the video layout but pairs it with its own holder class.
        switch (viewType) {
            case COMMUNITY:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_video_post, parent, false);
                return new SGridCommunityViewHolder(itemView, this);
            case TEXT:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_text_post, parent, false);
                return new SGridTextViewHolder(itemView, this);

            case IMAGE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_image_post, parent, false);
                return new SGridImageViewHolder(itemView, this);
            case VIDEO:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_video_post, parent, false);
                return new SGridVideoViewHolder(itemView, this);
            case AUDIO:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_audio_post, parent, false);
                return new SGridAudioViewHolder(itemView, this);

            case ADD_NEW:
                // The add-new tile layout depends on whether this grid lists projects.
                if(isFromProjects){
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_new_project_item, parent, false);
                }else {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_new_daily_moment_item, parent, false);

                }

                return new SGridAddNewViewHolder(itemView,this);
            // Unmatched codes get the text layout, in line with the TEXT fallback in
            // getItemViewType.
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_text_post, parent, false);
                return new SGridTextViewHolder(itemView, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below assume the item's type maps to a holder exactly as in getItemViewType,
        // so a change to one mapping has to be made in the other too, or a ClassCastException
        // follows. TEXT, null and unrecognised types all reach SGridTextViewHolder.
        DailyMoment current = getItem(position);
        if (current.getStoryType() != null) {
            if(current.getStoryType().equals("VIDEO")){
                String communityID = current.getCommunityID();
                if(communityID!=null){
                    ((SGridCommunityViewHolder) (holder)).bindView(current);
                }else {
                    ((SGridVideoViewHolder) (holder)).bindView(current);
                }
            }else if (current.getStoryType().equals("AUDIO")) {
                ((SGridAudioViewHolder) (holder)).bindView(current);
            }else if (current.getStoryType().equals("ADD_NEW")) {
                    ((SGridAddNewViewHolder) (holder)).bindView(current);
            }else if (current.getStoryType().equals("IMAGE")) {
                ((SGridImageViewHolder) (holder)).bindView(current);

            }else{
                ((SGridTextViewHolder) (holder)).bindView(current);

            }
        } else {
            ((SGridTextViewHolder) (holder)).bindView(current);

        }
    }
    /**
     * Callbacks from grid cells to the host; onHashTagClicked is fired by the spans that
     * colorSpannable attaches.
     */
    public interface GridItemClicked {
        public void onGridItemClicked(int position, DailyMoment item);
        public void profileClicked(int pos, DailyMoment item);
        public void onHashTagClicked(String hashID, String hashName);
    }
    /**
     * Click span for one hashtag range; it keeps the ID given to colorSpannable and the counter
     * value at creation.
     */
    private class myClickableSpan extends ClickableSpan {
        String hashId;
        int pos;
        public myClickableSpan(int cp, String hashID) {
            pos = cp;
            hashId = hashID;

        }

        /**
         * Passes the clicked hashtag text to the listener
         * @param textView TextView that is clickable
         */
        @Override
        public void onClick(View textView) {
            // The tag text comes from the TextView's current selection bounds, not from the span's
            // own range, so the text sent depends on the selection the view holds when the click
            // is delivered. The cast requires the span to sit in a TextView.
            String tag = ((TextView) textView).getText().subSequence(((TextView) textView).getSelectionStart(),
                    ((TextView) textView).getSelectionEnd()).toString();

            itemClickListener.onHashTagClicked(hashId, tag);        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link drawing, and the underline is then switched off so
            // hashtags appear without one.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
