/*
 * Shows daily moments, and optionally an add-new tile, in a RecyclerView, with a different row
 * layout and holder class for each kind of moment. getItemViewType turns a moment's story type
 * string into one of seven view-type constants, using profileStory or communityID as tie-breakers.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder repeats the same decision
 * to cast the holder before delegating to its bindView. Partial updates arrive as Bundle payloads
 * and change only counts, the send-request button or the hashtag-styled description. Hashtag
 * clicks and alert choices are forwarded to the DailyMomentsItemClickListener, and
 * start/stopVideoPlayer act on whatever holder is stored in selectedHolder.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.alranix.citizenchat.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyMomentsUsersAdapter extends ListAdapter<DailyMoment,RecyclerView.ViewHolder> {

    /**
     * View-type constants returned by getItemViewType and switched on in onCreateViewHolder; they
     * only need to be distinct from each other.
     */
    private static final int ADD_NEW = 1;
    private static final int TEXT = 2;
    private static final int IMAGE = 3;
    private static final int VIDEO = 4;
    private static final int AUDIO = 5;
    private static final int PROFILE = 6;
    private static final int COMMUNITY = 7;
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever refers to the most recently
     * inflated row.
     */
    View itemView = null;
    Context context;
    DailyMomentsItemClickListener itemClickListener;
    /**
     * Read by onIconAlertSelected and handed to the listener as is, together with the chosen
     * option and hashtag id.
     */
    DailyMoment selectedMoment;
    /**
     * Running counter given to each myClickableSpan as its pos; colorSpannable increments it on
     * every call and nothing here resets it, so it keeps growing across binds.
     */
    int count = 0;
    boolean isFromProjects = false;
    /**
     * Target of startVideoPlayer and stopVideoPlayer; they only react when it is a
     * StoryVideoViewHolder or StoryAudioViewHolder, and null or any other holder type is ignored.
     */
    public Object selectedHolder;
    /**
     * Static, so the flag is shared by every adapter instance: setFullPage on one adapter changes
     * what isFullPage() returns on all of them.
     */
    public static boolean isFullPage = false;


    public boolean isFullPage() {
        return isFullPage;
    }

    public void setFullPage(boolean fullPage) {
        isFullPage = fullPage;
    }

    PrefManager prefManager;
    /**
     * Read once from PrefManager in the constructor; later changes to the stored user type are not
     * seen by this adapter.
     */
    String USER_TYPE;


    /**
     * ListAdapter treats two moments as the same item when equals holds, and as unchanged only
     * when compareTo returns 0; an equal moment that compares non-zero is rebound in place.
     */
    public static DiffUtil.ItemCallback<DailyMoment> diffCallback = new DiffUtil.ItemCallback<DailyMoment>() {
        public boolean areItemsTheSame(@NonNull DailyMoment oldItem, @NonNull DailyMoment newItem) {
            return oldItem.equals(newItem);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull DailyMoment oldItem, @NonNull DailyMoment newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    /**
     * Pauses the player carried by the selected holder; a null helper is skipped, so calling this
     * before a holder has a player does nothing.
     */
    public void stopVideoPlayer () {
            if (selectedHolder != null && selectedHolder instanceof StoryVideoViewHolder) {
                if (((StoryVideoViewHolder) selectedHolder).helper != null) {
                    ((StoryVideoViewHolder) selectedHolder).helper.pause();

                }
            } else if (selectedHolder != null && selectedHolder instanceof StoryAudioViewHolder) {
                if (((StoryAudioViewHolder) selectedHolder).helper != null) {
                    ((StoryAudioViewHolder) selectedHolder).helper.pause();

                }
          }
    }

    /**
     * Mirror of stopVideoPlayer that resumes playback, with the same holder-type and null-helper
     * checks.
     */
    public void startVideoPlayer () {

        if (selectedHolder != null && selectedHolder instanceof StoryVideoViewHolder) {
            if (((StoryVideoViewHolder) selectedHolder).helper != null) {
                ((StoryVideoViewHolder) selectedHolder).helper.play();

            }
        } else if (selectedHolder != null && selectedHolder instanceof StoryAudioViewHolder) {
            if (((StoryAudioViewHolder) selectedHolder).helper != null) {
                ((StoryAudioViewHolder) selectedHolder).helper.play();

            }
        }
    }

    /**
     * The diff callback must go to super so that submitted lists are diffed; isFromProjects only
     * chooses which add-new layout is inflated.
     */
    public DailyMomentsUsersAdapter(Context context,DailyMomentsItemClickListener itemClickListener,boolean isFromProjects) {
        super(diffCallback);
        this.context = context;
        this.isFromProjects = isFromProjects;
        this.itemClickListener = itemClickListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE= prefManager.getUserType();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every case inflates with attachToRoot false, because RecyclerView attaches the row
        // itself; each holder receives this adapter so it can reach the listener and the shared
        // state.
        switch (viewType) {
            case COMMUNITY: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailymoments_fullpage_community_layout, parent, false);
                return new StoryCommunityViewHolder(itemView,DailyMomentsUsersAdapter.this);
            }
            case PROFILE: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailymoments_fullpage_profile_layout, parent, false);
                return new StoryProfileViewHolder(itemView,DailyMomentsUsersAdapter.this);
            }
            case AUDIO: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailymoments_fullpage_audio_layout, parent, false);
                return new StoryAudioViewHolder(itemView,DailyMomentsUsersAdapter.this);
            }
            case VIDEO: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailymoments_fullpage_video_layout, parent, false);
                return new StoryVideoViewHolder(itemView,DailyMomentsUsersAdapter.this);
            }
            case IMAGE: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailymoments_fullpage_image_layout, parent, false);
                return new StoryImageViewHolder(itemView,DailyMomentsUsersAdapter.this);
            }
            // Text moments get their own layout but share StoryImageViewHolder, which matches the
            // cast onBindViewHolder uses for null and TEXT types without a profile story.
            case TEXT: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailymoments_fullpage_text_layout, parent, false);
                return new StoryImageViewHolder(itemView,DailyMomentsUsersAdapter.this);
            }
            case ADD_NEW:
                // Inflate the add-new item layout, for projects or daily moments
                if(isFromProjects) {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_new_project_item, parent, false);
                }else {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_new_daily_moment_item, parent, false);
                }
                return new StoryAddNewViewHolder(itemView,DailyMomentsUsersAdapter.this);
            // getItemViewType only returns the seven constants above, so this fallback to the
            // image layout is reached only if a new constant is added without a case.
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailymoments_fullpage_image_layout, parent, false);
                return new StoryImageViewHolder(itemView,DailyMomentsUsersAdapter.this);
        }

    }


    /**
     * Maps the moment to a view type: "VIDEO" with a non-null communityID gives COMMUNITY (7) and
     * otherwise VIDEO (4); "TEXT" with a profile story gives PROFILE (6); a null type follows the
     * TEXT rules; any unlisted string falls back to TEXT. IMAGE and AUDIO ignore profileStory and
     * communityID.
     */
    @Override
    public int getItemViewType(int position) {
        DailyMoment moment = getItem(position);
        String storyType = moment.getStoryType();
        // A null story type is handled separately because equals cannot be called on it.
        if(storyType != null) {
            if (storyType.equals("TEXT")) {
                if(moment.getProfileStory() != null) {
                    return PROFILE;
                }
                return TEXT;
            } else if (storyType.equals("ADD_NEW")) {
                return ADD_NEW;
            } else if (storyType.equals("IMAGE")) {
                return IMAGE;
            } else if (storyType.equals("VIDEO")) {
                if(moment.getCommunityID() != null) {
                    return COMMUNITY;
                }
                return VIDEO;
            } else if (storyType.equals("AUDIO")) {
                return AUDIO;
            } else {
                return TEXT;
            }
        }else{
            if(moment.getProfileStory() != null) {
                return PROFILE;
            }
            return TEXT;
        }
    }

    /**
     * Recomputes the view type from the moment in order to cast the holder, so these branches must
     * stay in step with getItemViewType; if they disagree, the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position ) {
        DailyMoment dailyMoment = getItem(position);
        // The constant is compared against the value, so a null story type falls through to the
        // TEXT branch below rather than throwing.
        if("VIDEO".equals(dailyMoment.getStoryType())) {
            if(dailyMoment.getCommunityID() != null) {
                StoryCommunityViewHolder holder1 = (StoryCommunityViewHolder) holder;
                holder1.bindView(dailyMoment);
            }else {
                StoryVideoViewHolder holder1 = (StoryVideoViewHolder) holder;
                holder1.bindView(dailyMoment);
            }
        }else if("AUDIO".equals(dailyMoment.getStoryType())){
            StoryAudioViewHolder holder1 = (StoryAudioViewHolder) holder;
            holder1.bindView(dailyMoment);

        }else if("ADD_NEW".equals(dailyMoment.getStoryType())){
            StoryAddNewViewHolder holder1 = (StoryAddNewViewHolder) holder;
            holder1.bindView(dailyMoment);;
        }else if(dailyMoment.getStoryType() == null || dailyMoment.getStoryType().equals("TEXT")){
            if(dailyMoment.getProfileStory() != null) {
                StoryProfileViewHolder holder1 = (StoryProfileViewHolder) holder;
                holder1.bindView(dailyMoment);
            }else {
                StoryImageViewHolder holder1 = (StoryImageViewHolder) holder;
                holder1.bindView(dailyMoment);
            }
        }else{
            StoryImageViewHolder holder1 = (StoryImageViewHolder) holder;
            holder1.bindView(dailyMoment);
        }
    }
    public Context getContext() {
        return context;
    }
    /**
     * Partial rebind: with no payloads, super performs a full bind through the two-argument
     * method; otherwise each key of the Bundle updates only the views it concerns.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it is expected to be a Bundle carrying one or
            // more of the keys handled below.
            Bundle o = (Bundle) payloads.get(0);

            for (String key : o.keySet()) {

                // For a count key, the like or wow button belonging to that key is marked liked
                // and disabled, then all three count labels are refreshed from the moment. The
                // comment label shows suggestedFriendCount plus the parsed comment count, for
                // example 3 plus "12" gives 15; a null comment count adds 0.
                if (key.equals("likesCount") || key.equals("wowCount") || key.equals("shareCount") || key.equals("commentCount") || key.equals("downloadCount")) {
                    try {
                        DailyMoment moment = getItem(position);
                        // Null, TEXT and IMAGE moments share the profile and image holders, and
                        // profileStory decides which of the two the holder is cast to.
                        if(moment.getStoryType() == null || moment.getStoryType().equals("TEXT") || moment.getStoryType().equals("IMAGE")) {
                            if(moment.getProfileStory() != null) {
                                StoryProfileViewHolder holder1 = (StoryProfileViewHolder) holder;
                                if(key.equals("likesCount")) {
                                    holder1.likeBtn.setLiked(true);
                                    holder1.likeBtn.setEnabled(false);
                                }
                                if(key.equals("wowCount")) {
                                    holder1.wowBtn.setLiked(true);
                                    holder1.wowBtn.setEnabled(false);
                                }
                                holder1.likesCount.setText(NumberFormatUtil.formatNumber(moment.getLikeCount()));
                                holder1.wowCount.setText(NumberFormatUtil.formatNumber(moment.getWowCount()));
                                holder1.commentsCountTv.setText(NumberFormatUtil.formatNumber((moment.getSuggestedFriendCount() + (moment.getCommentCount() != null ? Long.parseLong(moment.getCommentCount()) : 0))));
                            }else {
                                StoryImageViewHolder holder1 = (StoryImageViewHolder) holder;
                                if(key.equals("likesCount")) {
                                    holder1.likeBtn.setLiked(true);
                                    holder1.likeBtn.setEnabled(false);
                                }
                                if(key.equals("wowCount")) {
                                    holder1.wowBtn.setLiked(true);
                                    holder1.wowBtn.setEnabled(false);
                                }
                                holder1.likesCount.setText(NumberFormatUtil.formatNumber(moment.getLikeCount()));
                                holder1.wowCount.setText(NumberFormatUtil.formatNumber(moment.getWowCount()));
                                holder1.commentsCountTv.setText(NumberFormatUtil.formatNumber((moment.getSuggestedFriendCount() + (moment.getCommentCount() != null ? Long.parseLong(moment.getCommentCount()) : 0))));
                            }

                        }else if(moment.getStoryType().equals("VIDEO")) {
                            StoryVideoViewHolder holder1 = (StoryVideoViewHolder) holder;
                            if(key.equals("likesCount")) {
                                holder1.likeBtn.setLiked(true);
                                holder1.likeBtn.setEnabled(false);
                            }
                            if(key.equals("wowCount")) {
                                holder1.wowBtn.setLiked(true);
                                holder1.wowBtn.setEnabled(false);
                            }
                            holder1.likesCount.setText(NumberFormatUtil.formatNumber(moment.getLikeCount()));
                            holder1.wowCount.setText(NumberFormatUtil.formatNumber(moment.getWowCount()));
                            holder1.commentsCountTv.setText(NumberFormatUtil.formatNumber((moment.getSuggestedFriendCount() + (moment.getCommentCount() != null ? Long.parseLong(moment.getCommentCount()) : 0))));

                        }else if(moment.getStoryType().equals("AUDIO")) {

                            StoryAudioViewHolder holder1 = (StoryAudioViewHolder) holder;
                            if(key.equals("likesCount")) {
                                holder1.likeBtn.setLiked(true);
                                holder1.likeBtn.setEnabled(false);
                            }
                            if(key.equals("wowCount")) {
                                holder1.wowBtn.setLiked(true);
                                holder1.wowBtn.setEnabled(false);
                            }
                            holder1.likesCount.setText(NumberFormatUtil.formatNumber(moment.getLikeCount()));
                            holder1.wowCount.setText(NumberFormatUtil.formatNumber(moment.getWowCount()));
                            holder1.commentsCountTv.setText(NumberFormatUtil.formatNumber((moment.getSuggestedFriendCount() + (moment.getCommentCount() != null ? Long.parseLong(moment.getCommentCount()) : 0))));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (key.equals("friend_status")) {

                    try {
                        DailyMoment moment = getItem(position);
                        if(moment.getStoryType() == null || moment.getStoryType().equals("TEXT") || moment.getStoryType().equals("IMAGE")) {
                            StoryImageViewHolder holder1 = (StoryImageViewHolder) holder;
                            holder1.sendRequestBtn.setVisibility(View.GONE);
                        }else if(moment.getStoryType().equals("VIDEO")) {
                            StoryVideoViewHolder holder1 = (StoryVideoViewHolder) holder;
                            holder1.sendRequestBtn.setVisibility(View.GONE);
                        }else if(moment.getStoryType().equals("AUDIO")) {
                            StoryAudioViewHolder holder1 = (StoryAudioViewHolder) holder;
                            holder1.sendRequestBtn.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (key.equals("translatedStoryDesc")) {

                    try {
                        DailyMoment  moment = getItem(position);
                        // Only the first entry of getHashTagID is used, and it is shared by every
                        // hashtag span in this description, so all tags report the same id when
                        // clicked.
                        String hashTag = null;
                        if(moment.getStoryType() == null || moment.getStoryType().equals("TEXT") || moment.getStoryType().equals("IMAGE")) {
                            StoryImageViewHolder holder1 = (StoryImageViewHolder) holder;
                            // Plain text is set first, so the description still appears if the
                            // hashtag styling below throws.
                            holder1.occTxt.setText(moment.getStoryDescrp());
                            if(moment.getHashTagID() != null && moment.getHashTagID().size() > 0) {
                                hashTag = (moment.getHashTagID().get(0)).toString();
                            }
                            Spannable spannable = new SpannableString(moment.getStoryDescrp());
                            // In this branch a tag runs from '#' to the next space, or to the end
                            // of the text. For "Hi #one #two", the first tag is [3,7) "#one", the
                            // next '#' is found at 8, and with no later space the second tag is
                            // [8,12) "#two".
                            int index = moment.getStoryDescrp().indexOf("#",0);
                            while (index != -1)
                            {
                                try {
                                    String str =moment.getStoryDescrp();
                                    colorSpannable(spannable, index, str.indexOf(" ",index + 1) != -1 ? moment.getStoryDescrp().indexOf(" ",index + 1) : moment.getStoryDescrp().length(),hashTag);
                                    index = moment.getStoryDescrp().indexOf("#", index + 1);
                                }catch (Exception ex) {

                                }
                            }
                            holder1.occTxt.setText(spannable);
                        }else if(moment.getStoryType().equals("VIDEO")) {
                            StoryVideoViewHolder holder1 = (StoryVideoViewHolder) holder;
                            holder1.occTxt.setText(moment.getStoryDescrp());
                            if(moment.getHashTagID() != null && moment.getHashTagID().size() > 0) {
                                hashTag = (moment.getHashTagID().get(0)).toString();
                            }

                            Spannable spannable = new SpannableString(moment.getStoryDescrp());
                            int index = moment.getStoryDescrp().indexOf("#",0);
                            while (index != -1)
                            {
                                try {
                                    String str =moment.getStoryDescrp();
                                    // Here a tag ends at the nearer of the next space and the next
                                    // newline; if only one of them exists, Math.max picks it
                                    // because the other is -1. For "#a\nb c", the newline at 2
                                    // beats the space at 4, so the tag is "#a".
                                    int spaceIndex = str.indexOf(" ",index + 1);
                                    int newLineIndex = moment.getStoryDescrp().indexOf("\n",index + 1);
                                    int finalIndex = -1;
                                    if(spaceIndex != -1 && newLineIndex != -1) {
                                        finalIndex = Math.min(spaceIndex, newLineIndex);
                                    }else{
                                        finalIndex = Math.max(spaceIndex, newLineIndex);
                                    }
                                    // With neither delimiter present, the tag runs to the end of
                                    // the description.
                                    if(finalIndex == -1) {
                                        finalIndex = moment.getStoryDescrp().length();
                                    }
                                    colorSpannable(spannable, index, finalIndex,hashTag);
                                    // Once a tag reaches the end of the text there is nothing left
                                    // to scan; otherwise the search for the next '#' resumes after
                                    // the delimiter.
                                    if(finalIndex == moment.getStoryDescrp().length()) {
                                        index = -1;
                                    }else {
                                        index = moment.getStoryDescrp().indexOf("#", finalIndex + 1);
                                    }
                                }catch (Exception ex) {

                                }
                            }
                            holder1.occTxt.setText(spannable);

                        }else if(moment.getStoryType().equals("AUDIO")) {
                            StoryAudioViewHolder holder1 = (StoryAudioViewHolder) holder;
                            holder1.occTxt.setText(moment.getStoryDescrp());
                            if(moment.getHashTagID() != null && moment.getHashTagID().size() > 0) {
                                hashTag = (moment.getHashTagID().get(0)).toString();
                            }
                            // Same hashtag scan as the VIDEO branch, where a tag ends at a space
                            // or a newline.
                            Spannable spannable = new SpannableString(moment.getStoryDescrp());
                            int index = moment.getStoryDescrp().indexOf("#",0);
                            while (index != -1)
                            {
                                try {
                                    String str =moment.getStoryDescrp();
                                    int spaceIndex = str.indexOf(" ",index + 1);
                                    int newLineIndex = moment.getStoryDescrp().indexOf("\n",index + 1);
                                    int finalIndex = -1;
                                    if(spaceIndex != -1 && newLineIndex != -1) {
                                        finalIndex = Math.min(spaceIndex, newLineIndex);
                                    }else{
                                        finalIndex = Math.max(spaceIndex, newLineIndex);
                                    }
                                    if(finalIndex == -1) {
                                        finalIndex = moment.getStoryDescrp().length();
                                    }
                                    colorSpannable(spannable, index, finalIndex,hashTag);
                                    if(finalIndex == moment.getStoryDescrp().length()) {
                                        index = -1;
                                    }else {
                                        index = moment.getStoryDescrp().indexOf("#", finalIndex + 1);
                                    }
                                }catch (Exception ex) {

                                }
                            }
                            holder1.occTxt.setText(spannable);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Applies colour, bold, 1.2x size and a click handler to the range [startCharacter,
     * endCharacter); SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from spreading to text inserted at
     * either edge.
     */
    public void colorSpannable(Spannable spannable, int startCharacter, int endCharacter,String hashTag) {
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBluereward)), startCharacter, endCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startCharacter, endCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startCharacter, endCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.2f), startCharacter, endCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each span takes the current counter value and advances count, so spans created across
        // binds get increasing numbers.
        spannable.setSpan(new myClickableSpan(count++,hashTag), startCharacter, endCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), startCharacter, endCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Click handler for one hashtag range; it keeps the hashtag id captured when the description
     * was styled and reports clicks to the adapter's listener.
     */
    private class myClickableSpan extends ClickableSpan {
        int pos;
        String hashId;
        public myClickableSpan(int pos,String hashId) {
            this.pos =pos;
            this.hashId = hashId;
        }

        @Override
        public void onClick(View widget) {

            // The reported text is the TextView's current selection between selection start and
            // end, not the span's own range; together with the stored hashId it goes to
            // onHashTagClicked.
            String result = ((TextView) widget).getText()
                    .subSequence(((TextView) widget).getSelectionStart(),
                            ((TextView) widget).getSelectionEnd()).toString();

            itemClickListener.onHashTagClicked(hashId,result);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            ds.setUnderlineText(false);
        }
    }
    /**
     * Forwards the chosen option and hashtag id along with selectedMoment to onSendRequestClicked.
     */
    public void onIconAlertSelected(int option,String hashId){
        itemClickListener.onSendRequestClicked(option,hashId,selectedMoment);
    }


    /**
     * Callbacks the host implements for user actions; within this class only onHashTagClicked and
     * onSendRequestClicked are invoked, and the holders receive the adapter so they can reach the
     * rest.
     */
    public interface DailyMomentsItemClickListener {
        void momentsTranslateClicked(int position,DailyMoment dailyMoments);
        void onAddNewClciked();
        void imageClick(int position, DailyMoment dailyMoment);
        void profileClicked(int position, DailyMoment dailyMoment);
        void downloadMessageClick(int position, DailyMoment dailyMoment);
        void sendRequest(int position, DailyMoment dailyMoment);
        void shareClick(int position, DailyMoment dailyMoment, int shareType);
        void likeClick(int position, DailyMoment dailyMoment);
        void viewMoreClicked(int position, DailyMoment dailyMoment);
        void viewClick(int position, DailyMoment dailyMoment);
        void commentsClicked(int position, DailyMoment dailyMoment);
        void deleteClick(int position, DailyMoment dailyMoment);
        void downloadClick(int position, DailyMoment dailyMoment);
        void carouselImageClicked(int currentItem, ArrayList<String> images);
        void onContinueWatchingClicked(int position, DailyMoment dailyMoments);
        void seeAllPostsBtnClicked(int position, DailyMoment dailyMoments);
        void onVideoCompleted(int position);
        void onDuetClicked(int position, DailyMoment dailyMoments);
        void onSendRequestClicked(int pos,String hashId,DailyMoment dailyMoment);
        void onHashTagClicked(String hashId,String hashTag);
        void requestAudioPermission(int option,DailyMoment dailyMoment);
        void onGridItemClicked(int position, DailyMoment dailyMoment);
        void moreOptionsClicked(int pos,DailyMoment dailyMoment);
        void onSwapGridClicked(int pos,DailyMoment dailyMoment);
        void onCitizenClick(int pos,DailyMoment dailyMoment);
        void onCommunityClick(int pos,DailyMoment dailyMoment);
        void wowClicked(int pos, DailyMoment dailyMoment);
        void onMyPostsClicked();
        void combadgeClicked(int pos, DailyMoment dailyMoment);
    }
}
