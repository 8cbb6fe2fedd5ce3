/*
 * Lists daily moments with ListAdapter, which diffs each submitted list off the main thread using
 * diffCallback and dispatches only the changes. Moments whose story type is VIDEO get a video row
 * holder and all others an image row holder; both holders receive this adapter and bind themselves
 * through bindView. When a change arrives with a Bundle payload naming likesCount or shareCount,
 * only the two counters are rewritten instead of rebinding the row. Hashtag spans built by
 * colorSpannable send taps to the DailyMomentsItemClickListener passed to the constructor.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Typeface;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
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
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.ShareModel;

import java.util.ArrayList;
import java.util.List;

public class HashPageAdapter extends ListAdapter<DailyMoment, RecyclerView.ViewHolder> {
    PrefManager prefManager;
    private static final int ADD_NEW = 1;
    private static final int TEXT = 2;
    private static final int IMAGE = 3;
    private static final int VIDEO = 4;
    View itemView = null;
    Context context;
    Spannable mSpannable;
    Activity act;
    LikeModel likeModel;
    ShareModel shareModel;
    DailyMomentsItemClickListener itemClickListener;
    /**
     * Identity comes from DailyMoment.equals and unchanged content from compareTo returning 0;
     * items that are equal but do not compare as 0 are rebound as changed.
     */
    public static DiffUtil.ItemCallback<DailyMoment> diffCallback = new DiffUtil.ItemCallback<DailyMoment>() {
        @Override
        public boolean areItemsTheSame(@NonNull DailyMoment oldItem, @NonNull DailyMoment newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DailyMoment oldItem, @NonNull DailyMoment newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public HashPageAdapter(Context context, DailyMomentsItemClickListener mListener) {
        super(diffCallback);
        this.context = context;
        itemClickListener = mListener;
        // The user type is read once here, so a later change in PrefManager is not seen by this
        // adapter.
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserType();
    }

    String diff;
    /**
     * Incremented for every span colorSpannable creates, across all rows, so each clickable span
     * gets a different number.
     */
    int count = 0;

    public Context getContext()
    {
        return context;
    }

    String USER_TYPE;
    /**
     * Marks sp from start to the exclusive end as a bold, coloured, clickable tag: in the text "hi
     * #news" the tag runs from start 3 to end 8. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at
     * either edge out of the span.
     */
    public void colorSpannable(Spannable sp, int start, int end, String hashId) {
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBluereward)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan((new myClickableSpan(count++, hashId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps TEXT, IMAGE and VIDEO to their constants; a null or any other story type falls back
        // to TEXT.
        String storyType = getItem(position).getStoryType();

        if (storyType != null) {

            if (storyType.equals("TEXT")) {
                return TEXT;
            } else if (storyType.equals("IMAGE")) {
                return IMAGE;
            } else if (storyType.equals("VIDEO")) {
                return VIDEO;
            }
        }
        return TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only VIDEO gets its own layout, and TEXT and IMAGE share the image layout. This matches
        // the casts in onBindViewHolder, which test the same VIDEO string.
        if (viewType == VIDEO) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dailymoments_video_layout, parent, false);
            return new HashPageVideoViewHolder(itemView, this);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dailymoments_image_layout, parent, false);
            return new HashPageImageViewHolder(itemView, this);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyMoment dailyMoment = getItem(position);
        // Moments without a story type are shown with the image layout
        if (!"VIDEO".equals(dailyMoment.getStoryType())) {
            ((HashPageImageViewHolder) holder).bindView(dailyMoment);
        } else if (dailyMoment.getStoryType().equals("VIDEO")) {
            ((HashPageVideoViewHolder) holder).bindView(dailyMoment);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the superclass turns into a call to the
        // two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Partial rebind: only the like and share counters are refreshed
            Bundle o = (Bundle) payloads.get(0);
            // Only the first payload is read. If it holds both keys, the counters are simply
            // written twice; other keys are ignored and leave the row as it was.
            for (String key : o.keySet()) {
                if (key.equals("likesCount") || key.equals("shareCount")) {
                    DailyMoment dailyMoment = getItem(position);
                    if (!"VIDEO".equals(dailyMoment.getStoryType())) {
                        HashPageImageViewHolder viewHolder = (HashPageImageViewHolder) holder;
                        viewHolder.likesCount.setText("" + dailyMoment.getLikeCount());
                        viewHolder.shareCount.setText("" + dailyMoment.getShareCount());
                    } else if (dailyMoment.getStoryType().equals("VIDEO")) {
                        HashPageVideoViewHolder hashPageVideoViewHolder = (HashPageVideoViewHolder) holder;
                        hashPageVideoViewHolder.likesCount.setText("" + dailyMoment.getLikeCount());
                        hashPageVideoViewHolder.shareCount.setText("" + dailyMoment.getShareCount());
                    }
                }

            }
        }
    }


    /**
     * Callbacks for taps on moment rows; onTagClick gets the tapped tag text and the hash id given
     * to colorSpannable.
     */
    public interface DailyMomentsItemClickListener {
        void deleteClick(int position, DailyMoment dailyMoment);

        void likeClick(int position, DailyMoment dailyMoment);

        void shareClick(int position, DailyMoment dailyMoment);

        void onTagClick(String tagname, String commaHashIds);

        void profileClicked(int position, DailyMoment dailyMoment);

        void imageClick(int position, DailyMoment dailyMoment);

        void onCitizenClick(int position, DailyMoment dailyMoment);

        void sendRequest(int position, DailyMoment dailyMoment);

        void carouselImageClicked(int pos, ArrayList<String> images);
    }


    private class myClickableSpan extends ClickableSpan {

        int pos;
        String hashId;

        public myClickableSpan(int cpos, String hashId) {
            super();
            pos = cpos;
            this.hashId = hashId;
        }

        @Override
        public void onClick(View tv) {

            // The tag text is taken from the TextView's current selection range rather than from
            // this span's own bounds, and is sent with the hash id stored at creation.
            CharSequence s = ((TextView) tv).getText();
            int start = ((TextView) tv).getSelectionStart();
            int end = ((TextView) tv).getSelectionEnd();
            String tagclicked = s.subSequence(start, end).toString();
            itemClickListener.onTagClick(tagclicked, hashId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the default clickable-span drawing except for the underline.
            ds.setUnderlineText(false);
        }
    }

}
