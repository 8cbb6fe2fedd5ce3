/*
 * Shows a list of daily moments full-page, choosing a view holder for each item from its story
 * type string. getItemViewType turns the string into one of five int constants, onCreateViewHolder
 * inflates a text, video, audio or image layout for that int, and onBindViewHolder picks the
 * holder class again from the same string and calls its bindView. The holders read the adapter's
 * context, PrefManager and click listener, and report clicks as an adapter position plus the
 * moment. Items arrive through ListAdapter, which compares old and new lists with diffCallback.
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

public class MobileOthersDailyMomentsAdapter extends ListAdapter<DailyMoment, RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds the view from the most recent onCreateViewHolder call; each call overwrites it.
     */
    View itemView = null;

    int count = 0;
    boolean isFromProjects = false;
    DailyMomentsItemClickListener itemClickListener;
    private static final int ADD_NEW = 1;
    private static final int TEXT = 2;
    private static final int IMAGE = 3;
    private static final int VIDEO = 4;
    private static final int AUDIO = 5;
    PrefManager prefManager;
    String USER_TYPE;
    /**
     * Shared by every instance: identity comes from DailyMoment.equals, and content equality from
     * compareTo returning 0.
     */
    public static DiffUtil.ItemCallback<DailyMoment> diffCallback = new DiffUtil.ItemCallback<DailyMoment>() {
        @Override
        public boolean areItemsTheSame(DailyMoment oldItem, DailyMoment newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(DailyMoment oldItem, DailyMoment newItem) {
            if (oldItem.compareTo(newItem) == 0)
                return true;
            else
                return false;
        }
    };

    public Context getContext() {
        return context;
    }

    DailyMoment selectedMoment;

    /**
     * PrefManager and the user type are read once here, so this adapter instance does not see a
     * later change to the stored user type.
     */
    public MobileOthersDailyMomentsAdapter(Context context, DailyMomentsItemClickListener itemClickListener, boolean isFromProjects) {
        super(diffCallback);
        this.context = context;
        this.isFromProjects = isFromProjects;
        this.itemClickListener = itemClickListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserType();
    }



    /**
     * pos comes from getAdapterPosition() at click time, so it can be RecyclerView.NO_POSITION
     * (-1) while the item is being removed or rebound.
     */
    public interface DailyMomentsItemClickListener {
        void onItemClick(int pos, DailyMoment selectedMoment);
    }


    @Override
    public int getItemViewType(int position) {
        // Matching is case-sensitive, so "image" maps to TEXT. A null type is checked first so the
        // later equals calls never run on null, and any unknown string such as "PDF" also maps to
        // TEXT.
        DailyMoment dailyMoment = getItem(position);
        String storyType = dailyMoment.getStoryType();
        if(storyType == null || storyType.equals("TEXT"))
            return TEXT;
        else if (dailyMoment.getStoryType().equals("ADD_NEW"))
            return ADD_NEW;
        else if (storyType.equals("IMAGE"))
            return IMAGE;
        else if (storyType.equals("VIDEO"))
            return VIDEO;
        else if (storyType.equals("AUDIO"))
            return AUDIO;
        else
            return TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ADD_NEW and TEXT share the text layout and holder, so an "ADD_NEW" moment renders like a
        // text moment.
        switch (viewType) {
            case ADD_NEW:
            case TEXT:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_dailymoments_fullpage_text_layout, parent, false);
                return new MobileOthersStoryTextViewHolder(itemView, this);
            case VIDEO:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_dailymoments_fullpage_video_layout, parent, false);
                return new MobileOthersStoryVideoViewHolder(itemView, this);
            case AUDIO:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_dailymoments_fullpage_audio_layout, parent, false);
                return new MobileOthersStoryAudioViewHolder(itemView, this);
            case IMAGE:
            default:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_dailymoments_fullpage_image_layout, parent, false);
                return new MobileOthersStoryImageViewHolder(itemView, this);
        }    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyMoment dailyMoment = getItem(position);
        // These casts must agree with getItemViewType: both send VIDEO, AUDIO and IMAGE to their
        // own holders and everything else, including null and "ADD_NEW", to the text holder. If
        // one mapping changes without the other, the cast throws ClassCastException.
        if("VIDEO".equals(dailyMoment.getStoryType()))
            ((MobileOthersStoryVideoViewHolder) holder).bindView(dailyMoment);
        else if("AUDIO".equals(dailyMoment.getStoryType()))
            ((MobileOthersStoryAudioViewHolder) holder).bindView(dailyMoment);
        else if("IMAGE".equals(dailyMoment.getStoryType()))
            ((MobileOthersStoryImageViewHolder) holder).bindView(dailyMoment);
        else
            ((MobileOthersStoryTextViewHolder) holder).bindView(dailyMoment);
    }



}
