/*
 * Binds one text-only post (a DailyMoment) into a staggered-grid cell: author, premium badge, view
 * count, profile picture and a description whose hashtags are styled by the adapter's
 * colorSpannable. Description styling is posted to occTxt so it runs after the view is laid out
 * and the line count can be read. Inside that runnable, currentHashId is taken from the post's
 * first hashtag id and passed along with every hashtag span. Taps on the name or profile picture
 * go to profileClicked. Taps on the blurred background, the description or the whole cell go to
 * onGridItemClicked.
 */
package com.alranix.citizenchat.adapters;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

class SGridTextViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter; it supplies the Context, the prefManager, colorSpannable and the click
     * listener.
     */
    StaggeredGridPostsAdapter mAdapter;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;

    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;

    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;

    @BindView(R.id.views_count_tv)
    TextView viewsCount;

    @BindView(R.id.blur_bg)
    ImageView blurBg;

    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    /**
     * Post bound most recently; the grid-item click handlers read it at tap time.
     */
    DailyMoment moment;
    /**
     * Set in the posted runnable to the first entry of the post's hashtag id list, or null when
     * that list is null or empty; passed to colorSpannable for each hashtag.
     */
    String currentHashId;
    public SGridTextViewHolder(View itemView, StaggeredGridPostsAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final DailyMoment dailyMoment) {
        moment = dailyMoment;

        premiumProfileImageView.setVisibility(View.GONE);

        if (moment.getAccountType() != null) {
            if (moment.getAccountType().equals("Premium")) {
                premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }
        nameTxt.setText(moment.getAuthor());

        String desc = moment.getStoryDescrp();
        // A null or empty description hides the text view; otherwise plain text is shown now and
        // the styled text replaces it when the posted runnable runs.
        if (desc != null && desc.length() > 0) {
            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(desc);
            // Posted so the work runs after layout; getLineCount below returns 0 while the
            // TextView has no layout.
            occTxt.post(new Runnable() {
                @Override
                public void run() {

                    if (dailyMoment.getHashTagID() != null && dailyMoment.getHashTagID().size() > 0) {
                        currentHashId = dailyMoment.getHashTagID().get(0).toString();
                    } else {
                        currentHashId = null;
                    }
                    // All hashtag spans go onto one SpannableString copy of desc, which is set
                    // once after the loop.
                    SpannableString wordtoSpan = new SpannableString(desc);
                    // Walks each '#' in turn; a span covers the '#' up to, but not including, its
                    // terminator.
                    int indexOfKeyword = desc.indexOf("#", 0);
                    while (indexOfKeyword != -1) {
                        try {
                            // a hashtag ends at the next space or line break, or at the end of the text
                            int space = desc.indexOf(" ", indexOfKeyword + 1);
                            int enter = desc.indexOf("\n", indexOfKeyword + 1);

                            // Takes the nearer of space and newline and ignores whichever is
                            // missing. Example "#a b\n#c": from 0, space=2 and enter=4 give end 2,
                            // so span 0..2 is "#a"; the next '#' after 3 is at 5; there space and
                            // enter are both -1, so end is the length 7, span 5..7 is "#c", and
                            // the loop stops.
                            if (space == -1 || enter == -1) {
                                space = Math.max(space, enter);
                            } else {
                                space = Math.min(space, enter);
                            }
                            if (space == -1) {
                                space = desc.length();
                            }

                             mAdapter.colorSpannable(wordtoSpan, indexOfKeyword, space, currentHashId);
                            // A tag that reaches the end of the text leaves nothing to scan;
                            // otherwise the search resumes past the terminator.
                            if (space == desc.length()) {
                                indexOfKeyword = -1;
                            } else {
                                indexOfKeyword = desc.indexOf("#", space + 1);
                            }
                        } catch (Exception ex) {

                        }
                    }


                    occTxt.setText(wordtoSpan);

                    // LinkMovementMethod lets taps reach clickable spans; Linkify.ALL then adds
                    // links for every pattern type Linkify knows.
                    occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(occTxt, Linkify.ALL);
                    // Text longer than three lines is limited to four visible lines; three or
                    // fewer keep their natural height.
                    if (occTxt.getLineCount() > 3) {
                        occTxt.setMaxLines(4);
                    }


                }
            });
        } else {
            occTxt.setVisibility(View.GONE);
        }
        viewsCount.setText(NumberFormatUtil.formatNumber(moment.getViewCount()));

        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, moment.getAuthor(), moment.getProfileThumbnail());

        // Only the signed-in author of this post can see the new-comments dot.
        if (mAdapter.prefManager.getUserLoggedIn() && mAdapter.prefManager.getUserid().equals(moment.getUserID())) {
            if (dailyMoment.isNewComments()) {
                newCommentsDot.setVisibility(View.VISIBLE);
            } else {
                newCommentsDot.setVisibility(View.GONE);
            }
        } else {
            // Also hidden for other viewers so a reused holder does not keep the dot from an
            // earlier post.
            newCommentsDot.setVisibility(View.GONE);
        }
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and is NO_POSITION (-1) if the item has been
                // removed.
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });


        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });

        blurBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onGridItemClicked(getAdapterPosition(), moment);
            }
        });

        // The description also opens the post, like the background and the whole cell.
        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onGridItemClicked(getAdapterPosition(), moment);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onGridItemClicked(getAdapterPosition(), moment);
            }
        });


    }

}
