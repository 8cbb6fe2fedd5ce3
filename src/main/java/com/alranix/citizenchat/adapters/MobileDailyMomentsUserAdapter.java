/*
 * Feeds full-page daily moment stories to a RecyclerView, with one row type per story type: text,
 * image, video or audio. Items arrive through ListAdapter's submitList and are diffed with
 * diffCallback. getItemViewType turns each storyType string into a view type, onCreateViewHolder
 * inflates the matching full-page layout and holder, and onBindViewHolder casts the holder back by
 * the same string and hands it the moment. Each holder is given this adapter itself, and
 * getContext exposes the context it was built with.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;

public class MobileDailyMomentsUserAdapter extends ListAdapter<DailyMoment, RecyclerView.ViewHolder> {
    /**
     * View type codes; the values must match between getItemViewType and the cases in
     * onCreateViewHolder.
     */
    private static final int ADD_NEW = 1;
    private static final int TEXT = 2;
    private static final int IMAGE = 3;
    private static final int VIDEO = 4;
    private static final int AUDIO = 5;
    DailyMoment selectedMoment;
    DailyMomentsItemClickListener itemClickListener;


    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    View itemView = null;

    int count = 0;
    boolean isFromProjects = false;
    PrefManager prefManager;
    String USER_TYPE;
    Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Static, so all instances share it. Two moments are the same item when equals holds, and they
     * have the same content when compareTo returns 0.
     */
    public static DiffUtil.ItemCallback<DailyMoment> diffCallback = new DiffUtil.ItemCallback<DailyMoment>() {
        @Override
        public boolean areItemsTheSame(@NonNull DailyMoment oldItem, @NonNull DailyMoment newItem) {
            if (oldItem.equals(newItem)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull DailyMoment oldItem, @NonNull DailyMoment newItem) {
            if (oldItem.compareTo(newItem) == 0) return true;
            return false;
        }
    };

    public interface DailyMomentsItemClickListener {
        void onItemClick(int position, DailyMoment dailyMoment);
    }

    /**
     * isFromProjects and itemClickListener are only stored here. USER_TYPE is read once, so a
     * later change in PrefManager is not seen by this instance.
     */
    public MobileDailyMomentsUserAdapter(Context context, DailyMomentsItemClickListener itemClickListener, boolean isFromProjects) {
        super(diffCallback);
        this.context = context;
        this.isFromProjects = isFromProjects;
        this.itemClickListener = itemClickListener;
        prefManager = PrefManager.getInstance();

        USER_TYPE = prefManager.getUserType();

    }


    @Override
    public int getItemViewType(int position) {
        // Starts at TEXT, so a null storyType, "TEXT" and any unrecognised string all give the
        // text row.
        int view = TEXT;
        String storyType = getItem(position).getStoryType();
        if (storyType != null && !storyType.equals("TEXT")) {
            switch (storyType) {
                case "ADD_NEW":
                    view = ADD_NEW;
                    break;
                case "IMAGE":
                    view = IMAGE;
                    break;
                case "VIDEO":
                    view = VIDEO;
                    break;
                case "AUDIO":
                    view = AUDIO;
                    break;

            }
        }
        return view;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // ADD_NEW (1) has no case of its own and falls to default, which builds the image layout
        // and holder. Example: storyType "ADD_NEW" gives view type 1, then the image layout and
        // MobileStoryImageViewHolder, and binding casts to that same holder.
        switch (viewType) {

            case TEXT:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mobile_dailymoments_fullpage_text_layout, parent, false);
                return new MobileStoryTextViewHolder(itemView, this);

            case IMAGE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mobile_dailymoments_fullpage_image_layout, parent, false);
                return new MobileStoryImageViewHolder(itemView, this);

            case VIDEO:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mobile_dailymoments_fullpage_video_layout, parent, false);
                return new MobileStoryVideoViewHolder(itemView, this);

            case AUDIO:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mobile_dailymoments_fullpage_audio_layout, parent, false);
                return new MobileStoryAudioViewHolder(itemView, this);

            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mobile_dailymoments_fullpage_image_layout, parent, false);
                return new MobileStoryImageViewHolder(itemView, this);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // getItem reads from the list last submitted to this adapter.
        DailyMoment current = getItem(position);
        // Each cast must match the holder that onCreateViewHolder built for the same storyType, or
        // binding throws ClassCastException. Types other than VIDEO, AUDIO, IMAGE and ADD_NEW are
        // cast to the text holder.
        if("VIDEO".equals(current.getStoryType())){
            ((MobileStoryVideoViewHolder) holder).bindView(current);
        }else if("AUDIO".equals(current.getStoryType())){
            ((MobileStoryAudioViewHolder) holder).bindView(current);
        }else if("IMAGE".equals(current.getStoryType()) || "ADD_NEW".equals(current.getStoryType())){
            ((MobileStoryImageViewHolder) holder).bindView(current);
        }else{
            ((MobileStoryTextViewHolder) holder).bindView(current);
        }
    }

}
