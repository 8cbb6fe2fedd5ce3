/*
 * Shows CCProject stories in a RecyclerView through ListAdapter, choosing a text, image, video or
 * add-new row from each story's type string. A full bind hands the project to the matching
 * holder's bindView. A bind with a Bundle payload updates only what its keys name: reaction
 * counts, the send-request button, or a translated description that is re-rendered with clickable
 * hashtag spans. Taps on rows and hashtags go to the CCProjectsClickListener given at
 * construction. stopVideoPlayer and startVideoPlayer act on whatever holder is stored in
 * selectedHolder.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Typeface;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CCProjectsAdapter  extends ListAdapter<CCProject, RecyclerView.ViewHolder> {


    /**
     * Reassigned by each onCreateViewHolder call, so it holds only the last inflated row.
     */
    View itemView = null;
    /**
     * Expected to hold a StoryVideoViewHolder or StoryAudioViewHolder; any other value, or null,
     * makes stopVideoPlayer and startVideoPlayer do nothing.
     */
    public Object selectedHolder;
    /**
     * Incremented by every colorSpannable call across all bindings, so it keeps growing and is
     * never reset.
     */
    int count = 0;
    CCProject  selectedProject;
     boolean isFromProjects = false;

    public static List<Integer> mColors = Arrays.asList(new Integer[]{-9069584, -1931721, -7219604, -2724756, -16142160, -16142243});
    /**
     * Static, so setFullPage on any instance changes the value every CCProjectsAdapter sees.
     */
    public static boolean isFullPage = false;

    Random mRandom;


    Context context;

    CCProjectsClickListener itemClickListener;
    PrefManager prefManager;

    /**
     * Read once in the constructor, so a user-type change saved later is not seen by an existing
     * adapter.
     */
    String USER_TYPE;
    /**
     * Rows match when equals holds and are redrawn only when compareTo is non-zero, so compareTo
     * decides which field changes refresh a row.
     */
    public static DiffUtil.ItemCallback<CCProject> diffCallback =
            new DiffUtil.ItemCallback<CCProject>()
            {
                @Override
                public boolean areItemsTheSame(@NonNull CCProject oldItem, @NonNull CCProject newItem) {
                    return oldItem.equals(newItem);
                }


                @Override
                public boolean areContentsTheSame(@NonNull CCProject oldItem, @NonNull CCProject newItem) {
                    return oldItem.compareTo(newItem) == 0;
                }
            };


    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; the two must agree so each
     * holder cast in onBindViewHolder matches its layout.
     */
    private static final int ADD_NEW = 1;
    private static final int TEXT = 2;
    private static final int IMAGE = 3;
    private static final int VIDEO = 4;

    boolean isFromContest;

    public boolean isFullPage()
    {
        return isFullPage;
    }

    public void setFullPage(boolean fPage)
    {
        isFullPage = fPage;
    }

    /**
     * Pauses through the holder's helper, a video holder being checked before an audio one; a null
     * helper is skipped.
     */
    public void stopVideoPlayer()
    {
        if(selectedHolder != null && selectedHolder instanceof StoryVideoViewHolder)
        {
            if( ((StoryVideoViewHolder) selectedHolder).helper != null)
            {
                ((StoryVideoViewHolder) selectedHolder).helper.pause();
            }
        }

        else if (selectedHolder != null && selectedHolder instanceof StoryAudioViewHolder)
        {
            if( ((StoryAudioViewHolder) selectedHolder).helper != null)
            {
                ((StoryAudioViewHolder) selectedHolder).helper.pause();
            }
        }
    }

    /**
     * Resumes playback the same way stopVideoPlayer pauses it, through the stored holder's helper.
     */
    public void startVideoPlayer()
    {
        if(selectedHolder != null && selectedHolder instanceof StoryVideoViewHolder)
        {
            if( ((StoryVideoViewHolder) selectedHolder).helper != null)
            {
                ((StoryVideoViewHolder) selectedHolder).helper.play();
            }
        }

        else if (selectedHolder != null && selectedHolder instanceof StoryAudioViewHolder)
        {
            if( ((StoryAudioViewHolder) selectedHolder).helper != null)
            {
                ((StoryAudioViewHolder) selectedHolder).helper.play();
            }
        }
    }

    /**
     * Forwards the position and hashtag text together with the adapter's current selectedProject,
     * not a project looked up by pos.
     */
    public void onIconAlertSelected(int pos, String selectedHastagText)
    {
        itemClickListener.onSendRequestClicked(pos,
                selectedHastagText, selectedProject);
    }

    public Context getContext() {
        return context;
    }

    public CCProjectsAdapter(Context c, CCProjectsClickListener projectsClickListener, boolean isFromContest)
    {
        // The shared diffCallback drives ListAdapter's background diffing when submitList is
        // called.
        super(CCProjectsAdapter.diffCallback);
        this.context = c;
        this.isFromProjects = isFromProjects;
        itemClickListener = projectsClickListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserType();

        // Seeded with the construction time, so each adapter gets a different random sequence.
        mRandom = new Random(System.currentTimeMillis());
        this.isFromContest = isFromContest;
    }



    /**
     * Applies three spans over the same range [storyStart, storyEnd): bold, a blue colour and a
     * click handler. Each handler gets the next count value and the same hashid for every tag in
     * one text.
     */
    public void colorSpannable(Spannable spannable, int storyStart, int storyEnd, String hashid) {
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBluereward)), storyStart, storyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), storyStart, storyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new myClickableSpan(count++, hashid), storyStart, storyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Clickable hashtag that reports the selected text of its TextView together with the hashtag
     * ID it was built with.
     */
    private class myClickableSpan extends ClickableSpan {

        int pos;
        String hashId;

        public myClickableSpan(int cnt, String hashid) {
            pos = cnt;
            hashId = hashid;

        }

        @Override
        public void onClick(View tv) {
            // The word comes from the TextView's current selection at click time, not from the
            // span's own range.
            String word = ((TextView) tv).getText().subSequence(
                    ((TextView) tv).getSelectionStart(),
                    ((TextView) tv).getSelectionEnd()).toString();
            itemClickListener.onHashTagClicked(hashId, word);
        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            super.updateDrawState(ds);
            // Keeps the link colour and bold from colorSpannable but drops the default underline.
            ds.setUnderlineText(false);
        }
    }

    /**
     * A null or unknown story type falls back to TEXT, so every project maps to one of the four
     * types.
     */
    @Override
    public int getItemViewType(int position) {

        CCProject project = getItem(position);
        if (project.getStoryType() == null || project.getStoryType().equals("TEXT")) {
            return TEXT;
        } else if (project.getStoryType().equals("ADD_NEW")) {
            return ADD_NEW;
        } else if (project.getStoryType().equals("IMAGE")) {
            return IMAGE;
        } else if (project.getStoryType().equals("VIDEO")) {
            return VIDEO;
        }

        return TEXT;
    }

    /**
     * Each type inflates its own layout and gives the holder this adapter as a back-reference. The
     * default branch builds an image row, matching the IMAGE case.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case ADD_NEW:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.add_new_project_item, parent, false);

                viewHolder = new ProjectAddNewViewHolder(itemView, this);
                break;

            case TEXT:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.projects_fullpage_text_layout, parent, false);

                viewHolder = new ProjectTextViewHolder(itemView, this);
                break;

            case IMAGE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_cc_project_image_layout, parent, false);

                viewHolder = new ProjectImageViewHolder(itemView, this);
                break;

            case VIDEO:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.projects_fullpage_video_layout, parent, false);

                viewHolder = new ProjectVideoViewHolder(itemView, this);
                break;

            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_cc_project_image_layout, parent, false);

                viewHolder = new ProjectImageViewHolder(itemView, this);
                break;
        }
        return viewHolder;
    }

    /**
     * Mirrors getItemViewType: IMAGE, VIDEO and ADD_NEW go to their holders, and null or any other
     * type goes to the text holder, so each cast matches the holder made for that row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        final CCProject cc = getItem(position);

        if ("IMAGE".equals(cc.getStoryType())) {
            ProjectImageViewHolder projectImageViewHolder = (ProjectImageViewHolder) holder;
            projectImageViewHolder.bindView(cc);
        } else if ("VIDEO".equals(cc.getStoryType())) {
            ProjectVideoViewHolder projectVideoViewHolder = (ProjectVideoViewHolder) holder;
            projectVideoViewHolder.bindView(cc);
        } else if ("ADD_NEW".equals(cc.getStoryType())) {
            ProjectAddNewViewHolder projectAddNewViewHolder = (ProjectAddNewViewHolder) holder;
            projectAddNewViewHolder.bindView(cc);
        } else {
            ProjectTextViewHolder projectTextViewHolder = (ProjectTextViewHolder) holder;
            projectTextViewHolder.bindView(cc);
        }
    }


    /**
     * Partial bind for DiffUtil payloads; only the first payload is read, and it must be a Bundle.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // No payload means a full rebind, which ListAdapter sends to the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            // Each key is handled on its own. Several count keys in one bundle simply repeat the
            // same count refresh.
            for (String key : bundle.keySet()) {

                // Any count key rewrites likes, shares and comments from the current item. The
                // like or wow button is set liked and disabled only when its own key is present.
                if (key.equals("likesCount") || key.equals("wowCount") || key.equals("shareCount") || key.equals("commentCount")
                        || key.equals("downloadCount")) {

                    try {
                        CCProject cc = getItem(position);

                        // ADD_NEW rows match none of these branches, so a count payload for them
                        // does nothing.
                        if (cc.getStoryType() == null || cc.getStoryType().equals("TEXT")) {

                            ProjectTextViewHolder projectTextViewHolder = (ProjectTextViewHolder) holder;
                            if (key.equals("likesCount")) {
                                projectTextViewHolder.likeBtn.setLiked(true);
                                projectTextViewHolder.likeBtn.setEnabled(false);
                            }

                            projectTextViewHolder.likesCount.setText(NumberFormatUtil.formatNumber(cc.getLikeCount()));
                            projectTextViewHolder.shareCount.setText(NumberFormatUtil.formatNumber(cc.getShareCount()));
                            // The comment count is stored as a string: null shows as 0, and a
                            // non-numeric value throws, which the catch below logs.
                            projectTextViewHolder.commentsCountTv.setText(NumberFormatUtil.formatNumber(cc.getCommentCount() == null ? 0 : Long.parseLong(cc.getCommentCount())));

                        }

                        else if (cc.getStoryType().equals("IMAGE")) {

                            ProjectImageViewHolder projectImageViewHolder = (ProjectImageViewHolder) holder;
                            if (key.equals("likesCount")) {
                                projectImageViewHolder.likeBtn.setLiked(true);
                                projectImageViewHolder.likeBtn.setEnabled(false);
                            }

                            projectImageViewHolder.likesCount.setText(NumberFormatUtil.formatNumber(cc.getLikeCount()));
                            projectImageViewHolder.commentsCountTv.setText(NumberFormatUtil.formatNumber(cc.getCommentCount() == null ? 0 : Long.parseLong(cc.getCommentCount())));
                            projectImageViewHolder.shareCount.setText(NumberFormatUtil.formatNumber(cc.getShareCount()));

                        } else if (cc.getStoryType().equals("VIDEO")) {

                            ProjectVideoViewHolder projectVideoViewHolder = (ProjectVideoViewHolder) holder;
                            if (key.equals("likesCount")) {
                                projectVideoViewHolder.likeBtn.setLiked(true);
                                projectVideoViewHolder.likeBtn.setEnabled(false);
                            }

                            // Only video rows have a wow button, so wowCount is handled in this
                            // branch alone.
                            if (key.equals("wowCount")) {
                                projectVideoViewHolder.wowBtn.setLiked(true);
                                projectVideoViewHolder.wowBtn.setEnabled(false);
                            }
                            projectVideoViewHolder.likesCount.setText(NumberFormatUtil.formatNumber(cc.getLikeCount()));
                            projectVideoViewHolder.shareCount.setText(NumberFormatUtil.formatNumber(cc.getShareCount()));

                            projectVideoViewHolder.commentsCountTv.setText(NumberFormatUtil.formatNumber(cc.getCommentCount() == null ? 0 : Long.parseLong(cc.getCommentCount())));

                        }
                    } catch (Exception e) {
                        // A failed cast or parse is logged and the other keys are still processed.
                        e.printStackTrace();
                    }
                } else if (key.equals("friend_status")) {
                    try {
                        CCProject cc = getItem(position);
                        if ("IMAGE".equals(cc.getStoryType())) {
                            ProjectImageViewHolder projectImageViewHolder = (ProjectImageViewHolder) holder;
                            projectImageViewHolder.sendRequestBtn.setVisibility(View.GONE);
                        } else if ("VIDEO".equals(cc.getStoryType())) {
                            ProjectVideoViewHolder projectVideoViewHolder = (ProjectVideoViewHolder) holder;
                            projectVideoViewHolder.sendRequestBtn.setVisibility(View.GONE);
                        } else if (cc.getStoryType() == null || cc.getStoryType().equals("TEXT")) {

                            ProjectTextViewHolder projectTextViewHolder = (ProjectTextViewHolder) holder;
                            projectTextViewHolder.bindView(cc);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else if (key.equals("translatedStoryDesc")) {
                    try {
                        CCProject cc = getItem(position);
                        // Null unless the project has hashtag IDs; the first ID is then given to
                        // every hashtag span in the text.
                        String selectedHashTagText = null;

                        // Text and image rows share the outer branch and are then split; null
                        // counts as TEXT, as in getItemViewType.
                        if (cc.getStoryType() == null || cc.getStoryType().equals("TEXT") || cc.getStoryType().equals("IMAGE")) {

                            if (cc.getStoryType() == null || cc.getStoryType().equals("TEXT")) {
                                ProjectTextViewHolder projectTextViewHolder = (ProjectTextViewHolder) holder;

                                // Plain text is shown first, so the description still appears if
                                // building the spans fails.
                                projectTextViewHolder.occTxt.setText(cc.getStoryDescrp());

                                if(cc.getHashTagID() != null && cc.getHashTagID().size() > 0)
                                {
                                    selectedHashTagText = cc.getHashTagID().get(0).toString();
                                }

                                int start = 0;
                                int end = 0;
                                SpannableString textSpan = new SpannableString(cc.getStoryDescrp());
                                // The scan starts at the first '#'. Example "hi #a b\n#c" (length
                                // 10): '#' at 3, next space at 5 and newline at 7, so end = 5 and
                                // "#a" gets spans over [3,5). The next '#' is at 8, no space or
                                // newline follows, so end becomes 10 and "#c" covers [8,10).
                                int index1 = cc.getStoryDescrp().indexOf("#", start);

                                // Highlight each hashtag up to the next space or line break
                                while (index1 != -1) {

                                    try {
                                        int index2 = cc.getStoryDescrp().indexOf(" ", index1 + 1);
                                        int index3 = cc.getStoryDescrp().indexOf("\n", index1 + 1);

                                        // With both a space and a newline found, the nearer one
                                        // ends the tag. With only one found, max picks it, since
                                        // the other is -1. With neither, end is -1 and is handled
                                        // below.
                                        if (index2 != -1 && index3 != -1) {
                                            end = Math.min(index2, index3);
                                        } else {
                                            end = Math.max(index2, index3);
                                        }


                                        // No terminator means the hashtag runs to the end of the
                                        // text.
                                        if (end == -1) {
                                            end = cc.getStoryDescrp().length();
                                        }

                                        colorSpannable(textSpan, index1, end, selectedHashTagText);

                                        // Once a tag reaches the end of the text the loop stops;
                                        // otherwise the search resumes after the terminator, so
                                        // one terminator can't start a new tag.
                                        if (end == cc.getStoryDescrp().length())
                                            index1 = -1;
                                        else {
                                            index1 = cc.getStoryDescrp().indexOf("#", end + 1);
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                // Replaces the plain text with the spanned version, which makes
                                // the hashtags bold, coloured and clickable.
                                projectTextViewHolder.occTxt.setText(textSpan);

                            }

                           else  if (cc.getStoryType().equals("IMAGE")) {
                                ProjectImageViewHolder projectImageViewHolder = (ProjectImageViewHolder) holder;

                                projectImageViewHolder.occTxt.setText(cc.getStoryDescrp());

                                if(cc.getHashTagID() != null && cc.getHashTagID().size() > 0)
                                {
                                    selectedHashTagText = cc.getHashTagID().get(0).toString();
                                }

                                int start = 0;
                                int end = 0;
                                SpannableString textSpan = new SpannableString(cc.getStoryDescrp());
                                int index1 = cc.getStoryDescrp().indexOf("#", start);

                                while (index1 != -1) {

                                    try {
                                        int index2 = cc.getStoryDescrp().indexOf(" ", index1 + 1);
                                        int index3 = cc.getStoryDescrp().indexOf("\n", index1 + 1);

                                        if (index2 != -1 && index3 != -1) {
                                            end = Math.min(index2, index3);
                                        } else {
                                            end = Math.max(index2, index3);
                                        }


                                        if (end == -1) {
                                            end = cc.getStoryDescrp().length();
                                        }

                                        colorSpannable(textSpan, index1, end, selectedHashTagText);

                                        if (end == cc.getStoryDescrp().length())
                                            index1 = -1;
                                        else {
                                            index1 = cc.getStoryDescrp().indexOf("#", end + 1);
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                projectImageViewHolder.occTxt.setText(textSpan);

                            }
                        }
                        else if (cc.getStoryType().equals("VIDEO")) {
                            ProjectVideoViewHolder projectVideoViewHolder = (ProjectVideoViewHolder) holder;

                            projectVideoViewHolder.occTxt.setText(cc.getStoryDescrp());

                            if(cc.getHashTagID() != null && cc.getHashTagID().size() > 0)
                            {
                                selectedHashTagText = cc.getHashTagID().get(0).toString();
                            }

                            int start = 0;
                            int end = 0;
                            SpannableString textSpan = new SpannableString(cc.getStoryDescrp());
                            int index1 = cc.getStoryDescrp().indexOf("#", start);

                            while (index1 != -1) {

                                try {
                                    int index2 = cc.getStoryDescrp().indexOf(" ", index1 + 1);
                                    int index3 = cc.getStoryDescrp().indexOf("\n", index1 + 1);

                                    if (index2 != -1 && index3 != -1) {
                                        end = Math.min(index2, index3);
                                    } else {
                                        end = Math.max(index2, index3);
                                    }


                                    if (end == -1) {
                                        end = cc.getStoryDescrp().length();
                                    }

                                    colorSpannable(textSpan, index1, end, selectedHashTagText);

                                    if (end == cc.getStoryDescrp().length())
                                        index1 = -1;
                                    else {
                                        index1 = cc.getStoryDescrp().indexOf("#", end + 1);
                                    }
                                } catch (Exception e) {

                                }
                            }

                            projectVideoViewHolder.occTxt.setText(textSpan);

                        }
                    } catch (Exception e) {
                        // Any failure while building this description is logged, and the plain
                        // text set earlier stays in place.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Callbacks from rows and hashtag spans to the screen hosting the list; most of them get the
     * row position and its CCProject.
     */
    public interface CCProjectsClickListener {
        public void momentEditClicked(int pos, CCProject project);
        public void deleteClick(int pos, CCProject project);
        public void onCitizenClick(int pos, CCProject project);
        public void profileClicked(int pos, CCProject project);

        public void onHashTagClicked(String hashtid, String hashtagText);

        public void onMyPostsClicked();
        public void onAddNewClciked();

        void momentsTranslateClicked(int position, CCProject project);

        void seeAllPostsBtnClicked(int position, CCProject project);

        void carouselImageClicked(int position, ArrayList<String> imageArray);

        void imageClick(int position, CCProject project);

        void commentsClicked(int position, CCProject project);

         void shareClick(int position, CCProject project);

         void downloadClick(int position, CCProject project);

         void combadgeClicked(int position, CCProject project);
         void downloadMessageClick(int position, CCProject project);

         void sendRequest(int position, CCProject project);
        void viewClick(int position, CCProject project);

        void likeClick(int pos, CCProject card);

        void onSendRequestClicked(int pos, String selectedHashTagText, CCProject project);
        void viewMoreClicked(int position, CCProject project);
    }
}
