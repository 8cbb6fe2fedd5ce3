/*
 * Binds one DailyMoment to a moment card that shows an image carousel, author details, status
 * icons, counters and action buttons. bindView first hides every optional view, because holders
 * are recycled and may still show the previous moment's state. It then turns views back on from
 * the moment's flags, from the adapter's prefManager (dark mode, login, current user id) and from
 * the adapter's USER_TYPE. The description is set at once, then coloured for hashtags and trimmed
 * to a line limit in a Runnable posted to the text view. Most taps are forwarded to the adapter's
 * itemClickListener with the current adapter position and the moment; the status-dots layout and
 * the request button open dialogs directly instead.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.DotsDialog;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View holder for a moment card with an image carousel. It reads login state, dark mode and the
 * user type from the adapter, and sends every tap to the adapter's itemClickListener.
 */
class StoryImageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.CardClick)CardView profilePicClic;
    @BindView(R.id.iv_profile_image)ImageView profileimg;
    @BindView(R.id.view19)View view;
    @BindView(R.id.new_comments_dot)CircleImageView newCommentsDot;
    @BindView(R.id.new_likes_dot)CircleImageView newLikesDot;
    @BindView(R.id.nameTxt)TextView nameTxt;
    @BindView(R.id.timeStamp)TextView timeStamp;
    @BindView(R.id.txtPlace)TextView txtPlace;
    @BindView(R.id.views_img)ImageView viewsImg;
    @BindView(R.id.duet_btn)ImageView duetBtn;
    @BindView(R.id.views_count_tv)TextView viewsCount;
    @BindView(R.id.wow_count_tv)TextView wowCount;
    @BindView(R.id.likes_count_tv)TextView likesCount;
    @BindView(R.id.comment_count_tv)TextView commentsCountTv;
    @BindView(R.id.share_count_tv)TextView shareCount;
    @BindView(R.id.comment_img)ImageView comments;
    @BindView(R.id.share_img)ImageView shareImg;
    @BindView(R.id.wow_img)LikeButton wowBtn;
    @BindView(R.id.likes_img)LikeButton likeBtn;
    @BindView(R.id.more_options)ImageView moreOptions;
    @BindView(R.id.more_options_dummy)ImageView moreOptionsDummy;
    @BindView(R.id.options_img)ImageView options;
    @BindView(R.id.options_img_dummy)ImageView optionsImg;
    @BindView(R.id.comment_img_dummy)ImageView commentsImg;
    @BindView(R.id.likes_img_dummy)ImageView likesImg;
    @BindView(R.id.translate_btn)ImageView translatebtn;
    @BindView(R.id.status_updation_layout)ConstraintLayout statusDotsLayout;
    @BindView(R.id.view_more)TextView viewMore;
    @BindView(R.id.relationstatus_dot)ImageView relationstatusicon;
    @BindView(R.id.looking_for_job_dot)ImageView lookingForJobStatusIcon;
    @BindView(R.id.send_request_btn)ImageView sendRequestBtn;
    @BindView(R.id.connectBtn)TextView connectBtn;
    @BindView(R.id.online_img)CircleImageView onlineImg;
    @BindView(R.id.clearBtn)ImageButton clearBtn;
    @BindView(R.id.see_all_posts)ImageView seeAllPostsBtn;
    @BindView(R.id.tagged_users_recyclerview)RecyclerView taggedUsersRecyclerview;
    @BindView(R.id.img_combadge)ImageView combadge;
    @BindView(R.id.continue_watching)TextView continueWatchingTv;
    @BindView(R.id.moments_count_tv)TextView momentsCountTv;
    @BindView(R.id.swap_to_grid)ImageView ivSwapGrid;



    @BindView(R.id.cardBgImage)ImageView cardBgImage;
    @BindView(R.id.textBgImage)ImageView textBgImageView;
    @BindView(R.id.carouselView)CarouselView carouselView;
    @BindView(R.id.country_name_tv)TextView countryNameTv;
    @BindView(R.id.city_name_tv)TextView cityNameTv;
    @BindView(R.id.textView28)TextView dividerTv;
    @BindView(R.id.userId_tv)TextView userIdTv;
    @BindView(R.id.media_layout)ConstraintLayout mediaLayout;
    @BindView(R.id.right_menu)ConstraintLayout rightMenu;

    @BindView(R.id.premium_profile_img)ImageView premiumProfileImageView;

    @BindView(R.id.financial_support_status)ImageView financialsupportstatus;
    @BindView(R.id.business_partner_status)ImageView businesspartnerstatus;
    @BindView(R.id.product_selling_status)ImageView productSaleStatus;


    @BindView(R.id.occTxt)NoScrollTextView occTxt;
    @BindView(R.id.tagHRUSER)TextView tagHRUSER;
    @BindView(R.id.availble_for_work_dot)ImageView availableToWorkStatusIcon;




    /**
     * Owning adapter that this holder reads for shared state: prefManager, USER_TYPE, context,
     * itemClickListener and selectedMoment.
     */
    DailyMomentsUsersAdapter mAdapter;
    private  boolean more = true;
    /**
     * First hashtag id of the moment being bound, or null when it has none; it is set inside the
     * posted description Runnable and passed to colorSpannable for every hashtag span.
     */
    String currentHashId;
    /**
     * ButterKnife.bind must run before bindView, because bindView dereferences the bound view
     * fields without null checks.
     */
    public StoryImageViewHolder(View itemView, DailyMomentsUsersAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mAdapter = adapter;

    }


    /**
     * Called for each bind of a recycled holder, so every listener is set again and closes over
     * the new dailyMoment; a tap therefore always reports the moment currently shown.
     */
    public void bindView(DailyMoment dailyMoment) {
        final String storyType = dailyMoment.getStoryType();

        // Dark mode is on only when the stored preference equals "on"; any other value falls back
        // to the normal card background.
        if(mAdapter.prefManager.getDarkModeStatus().equals("on")) {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));

        }
        else
        {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));

        }
        // Resets every optional view to its default before the conditions below, so a holder
        // reused from a moment with, say, a premium badge does not keep showing it.
        mediaLayout.setVisibility(View.VISIBLE);
        textBgImageView.setVisibility(View.GONE);
        premiumProfileImageView.setVisibility(View.GONE);
        onlineImg.setVisibility(View.GONE);
        relationstatusicon.setVisibility(View.GONE);
        lookingForJobStatusIcon.setVisibility(View.GONE);
        availableToWorkStatusIcon.setVisibility(View.GONE);
        combadge.setVisibility(View.GONE);
        financialsupportstatus.setVisibility(View.GONE);
        businesspartnerstatus.setVisibility(View.GONE);
        productSaleStatus.setVisibility(View.GONE);
        sendRequestBtn.setVisibility(View.GONE);
        connectBtn.setVisibility(View.GONE);
        statusDotsLayout.setVisibility(View.GONE);
        viewMore.setVisibility(View.GONE);
        moreOptions.setVisibility(View.GONE);
        moreOptionsDummy.setVisibility(View.GONE);
        countryNameTv.setVisibility(View.GONE);
        cityNameTv.setVisibility(View.GONE);
        dividerTv.setVisibility(View.GONE);
        taggedUsersRecyclerview.setVisibility(View.GONE);
        duetBtn.setVisibility(View.GONE);
        rightMenu.setVisibility(View.GONE);

        // The handle is shown as "@" followed by the id, for example "@anna"; with a null id the
        // field is hidden, but an empty id still shows a lone "@".
        if (dailyMoment.getCcUserID() != null) {
            userIdTv.setVisibility(View.VISIBLE);
            userIdTv.setText("@" + dailyMoment.getCcUserID());
        } else {
            userIdTv.setVisibility(View.GONE);
        }

        // An already liked moment is shown liked and the button is disabled, so it cannot be
        // toggled back from this card; an unliked moment re-enables the button, undoing a disabled
        // state left by earlier binds.
        if (dailyMoment.isStoryLikeStatus()) {
            likeBtn.setLiked(true);
            likeBtn.setEnabled(false);
        } else {
            likeBtn.setLiked(false);

            likeBtn.setEnabled(true);


        }
        // Same rule as the like button: a moment that already has a wow shows it and locks the
        // button.
        if (dailyMoment.isStoryWowStatus()) {
            wowBtn.setLiked(true);
            wowBtn.setEnabled(false);
        } else {
            wowBtn.setLiked(false);
            wowBtn.setEnabled(true);
        }

        // Location is shown only to viewers whose USER_TYPE is "USER" and only when the country
        // name is non-empty; the city text is set from the moment even if it is null or empty.
        if (mAdapter.USER_TYPE != null && mAdapter.USER_TYPE.equals("USER")) {
            if (dailyMoment.getUser_Countryofresidencename() != null && dailyMoment.getUser_Countryofresidencename().length() > 0) {
                countryNameTv.setVisibility(View.VISIBLE);
                cityNameTv.setVisibility(View.VISIBLE);
                dividerTv.setVisibility(View.VISIBLE);

                countryNameTv.setText(dailyMoment.getUser_Countryofresidencename());
                cityNameTv.setText(dailyMoment.getCityname());
            }
        }

        // The premium badge is shown only for the exact account type "Premium"; otherwise it stays
        // hidden from the reset above.
        if (dailyMoment.getAccountType() != null && dailyMoment.getAccountType().equals("Premium")) {
            premiumProfileImageView.setVisibility(View.VISIBLE);
        }
        // The new-activity dots are hidden first, so only the owner branch below can show them.
        newLikesDot.setVisibility(View.GONE);
        newCommentsDot.setVisibility(View.GONE);

        // Logged-out viewers never see the right-hand menu. For logged-in viewers, the owner of
        // the moment gets the new comment and like dots, and anyone else gets both more-options
        // buttons.
        if (mAdapter.prefManager.getUserLoggedIn()) {
            rightMenu.setVisibility(View.VISIBLE);
            if (mAdapter.prefManager.getUserid().equals(dailyMoment.getUserID())) {
                if(dailyMoment.isNewComments())
                {
                    newCommentsDot.setVisibility(View.VISIBLE);

                }
                if(dailyMoment.isNewLikes())
                {
                    newLikesDot.setVisibility(View.VISIBLE);
                }
            } else {
                moreOptionsDummy.setVisibility(View.VISIBLE);
                moreOptions.setVisibility(View.VISIBLE);
            }
        }
        // Becomes true if any of the seven status flags below is set; the status-dots container is
        // shown only then, so a moment with no status shows no empty container.
        boolean isDotsVisible = false;

        // Only the exact value "YES" shows the relationship icon; a null status skips this block
        // and leaves the icon hidden from the reset.
        if (dailyMoment.getRelationshipStatus() != null) {
            if (dailyMoment.getRelationshipStatus().equals("YES")) {
                relationstatusicon.setVisibility(View.VISIBLE);
                isDotsVisible = true;
            } else {
                relationstatusicon.setVisibility(View.GONE);
            }
        }

        if (dailyMoment.isAvailable_towork()) {
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
            isDotsVisible = true;
        }
        else {
            availableToWorkStatusIcon.setVisibility(View.GONE);
        }
        if (dailyMoment.isLookForJobStatus()) {
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
            isDotsVisible = true;
        } else {
            lookingForJobStatusIcon.setVisibility(View.GONE);
        }

        if (dailyMoment.isBestStoryStatus()) {
            combadge.setVisibility(View.VISIBLE);
            isDotsVisible = true;
        }
        else {
            combadge.setVisibility(View.GONE);
        }
        if (dailyMoment.isFinancialSupportStatus()) {
            financialsupportstatus.setVisibility(View.VISIBLE);
            isDotsVisible = true;
        }
        else {
            financialsupportstatus.setVisibility(View.GONE);
        }
        if (dailyMoment.isBusinessPartnerStatus()) {
            businesspartnerstatus.setVisibility(View.VISIBLE);
            isDotsVisible = true;
        }
        else {
            businesspartnerstatus.setVisibility(View.GONE);
        }
        if (dailyMoment.isProductSaleStatus()) {
            productSaleStatus.setVisibility(View.VISIBLE);
            isDotsVisible = true;
        }
        else {
            productSaleStatus.setVisibility(View.GONE);
        }

        if(isDotsVisible)
        {
            statusDotsLayout.setVisibility(View.VISIBLE);
        }

        // The continue-watching link appears whenever the moment carries a blog id, whatever that
        // id's value.
        if (dailyMoment.getBlogID() != null)
        {
            continueWatchingTv.setVisibility(View.VISIBLE);
        }
        else
        {
            continueWatchingTv.setVisibility(View.GONE);

        }



        // Every listener below reads getAdapterPosition when tapped, not when bound, so it reports
        // the card's current position; RecyclerView returns NO_POSITION (-1) if the item is no
        // longer in the adapter.
        ivSwapGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onSwapGridClicked(getAdapterPosition(), dailyMoment);
            }
        });
        continueWatchingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onContinueWatchingClicked(getAdapterPosition(), dailyMoment);
            }
        });
        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(),dailyMoment);

            }
        });
        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tapped moment is stored on the adapter before the popup opens, and the popup
                // receives the adapter, the position and the moment's friend status.
                mAdapter.selectedMoment = dailyMoment;
                IconClickPopup dialog = new IconClickPopup(mAdapter.context,mAdapter,getAdapterPosition(),dailyMoment.getFriend_status());
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });




        // A new horizontal TaggedUsersAdapter is attached on each bind when the moment has tagged
        // users; with a null or empty list the recycler view stays hidden from the reset.
        if(dailyMoment.getTaguserList()!=null&&dailyMoment.getTaguserList().size()>0)
        {
            taggedUsersRecyclerview.setVisibility(View.VISIBLE);
            final TaggedUsersAdapter adapter = new TaggedUsersAdapter(dailyMoment.getTaguserList(),mAdapter.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mAdapter.getContext(), LinearLayoutManager.HORIZONTAL, false);
            taggedUsersRecyclerview.setLayoutManager(layoutManager);
            taggedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
            taggedUsersRecyclerview.setAdapter(adapter);
        }
        // Hidden here and shown again only inside the posted Runnable, so moments without a
        // description never show the translate button.
        translatebtn.setVisibility(View.GONE);
        // Posted time is converted through its string form to a long; a null time throws a
        // NullPointerException, and a non-numeric string throws a NumberFormatException.
        long timestamp = Long.parseLong(dailyMoment.getPostedTime().toString());

        nameTxt.setText(dailyMoment.getAuthor());
        timeStamp.setText(TimeAgoUtil.toDuration(timestamp));

        final String desc = dailyMoment.getStoryDescrp();
        // Null and empty descriptions both hide the text view; only a description with at least
        // one character goes through the hashtag and line-limit handling.
        if(desc!=null&&desc.length()>0)
        {

            occTxt.setVisibility(View.VISIBLE);
            // The plain text is set at once, so the text view can lay it out before the posted
            // Runnable replaces it with the spanned copy.
            final String finalDesc = desc;
            occTxt.setText(desc);
            // Posting defers the work to the UI thread's queue, after bindView returns; the
            // line-count checks at the end depend on the text view having laid out the new text.
            occTxt.post( new Runnable(){
                public void run() {
                    // Only the first entry of the hashtag id list is used; it is converted with
                    // toString, so the list's element type does not matter here.
                    if (dailyMoment.getHashTagID() != null && !dailyMoment.getHashTagID().isEmpty())
                    {
                         currentHashId = dailyMoment.getHashTagID().get(0).toString();
                    }
                    else
                    {
                        currentHashId = null;
                    }
                    translatebtn.setVisibility(View.VISIBLE);
                    // Spans are applied to a copy of the text, which replaces the view's text only
                    // after every hashtag has been coloured.
                    SpannableString spannablestring = new SpannableString(finalDesc);
                    int index = 0;
                    // The scan starts at the first "#"; if there is none, index is -1 and the loop
                    // is skipped, so the text is still set and linkified without hashtag spans.
                    index = finalDesc.indexOf("#", index);
                    int nextIndex;


                    // highlight each hashtag up to the next space or line break
                    while (index != -1) {
                        try {
                            // A hashtag ends at the nearer of the next space or the next line
                            // break after the "#". For "Hi #sun fun\n#sea" (length 16), the "#" at
                            // index 3 finds a space at 7 and a line break at 11, so its span is 3
                            // to 7.
                            nextIndex = finalDesc.indexOf(" ", index + 1);
                            int tempNextIndex = finalDesc.indexOf("\n", index + 1);
                            // When both separators exist, the smaller index wins, which makes the
                            // span end at the first separator.
                            if (nextIndex != -1 && tempNextIndex != -1) {
                                if (tempNextIndex < nextIndex) {
                                    nextIndex = tempNextIndex;
                                }
                            } else {
                                // When at least one separator is missing, its index is -1, so
                                // Math.max picks the one that exists, or stays -1 when neither
                                // does.
                                nextIndex = Math.max(nextIndex, tempNextIndex);
                            }

                            // With no later separator, the hashtag runs to the end of the text; in
                            // the example, the "#" at 12 has neither, so its span is 12 to 16.
                            if (nextIndex == -1) {
                                nextIndex = finalDesc.length();
                            }

                            // Colouring and any click handling of each span are left to the
                            // adapter; the span covers the "#" and runs up to, but not including,
                            // the separator.
                            mAdapter.colorSpannable(spannablestring, index, nextIndex,currentHashId);
                            // A hashtag that ends the text stops the loop; otherwise the search
                            // resumes one character after the separator, so the separator itself
                            // is never taken for a "#". In the example, the search from 8 finds
                            // the "#" at 12.
                            if (nextIndex == finalDesc.length()) {
                                index = -1;
                            } else
                                index = finalDesc.indexOf("#", nextIndex + 1);
                        } catch (Exception ex) {

                        }

                    }
                    occTxt.setText(spannablestring);
                    // LinkMovementMethod is required for clickable spans to receive taps inside
                    // the text view.
                    occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    // Linkify then adds web, email, phone and map links to the same text view.
                    Linkify.addLinks(occTxt, Linkify.ALL);
                    if(storyType!=null&&storyType.equals("IMAGE")) {

                        // For image moments, a description of more than three lines is cut to four
                        // lines and the view-more link appears; for example, a 5-line text shows 4
                        // lines plus the link, while a 3-line text is left as it is.
                        if (occTxt.getLineCount() > 3) {
                            occTxt.setMaxLines(4);
                            viewMore.setVisibility(View.VISIBLE);
                        }
                    }
                    else {

                        // Every other story type, including a null one, allows up to 20 lines
                        // before trimming to 21 and showing view-more.
                        if (occTxt.getLineCount() > 20) {
                            occTxt.setMaxLines(21);
                            viewMore.setVisibility(View.VISIBLE);
                        }
                    }


                }
            });




            // The view-more listener is set only when a description exists; without one, the link
            // stays hidden from the reset.
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.viewMoreClicked(getAdapterPosition(), dailyMoment);

                }
            });
        }
        else {
            occTxt.setVisibility(View.GONE);
        }

        txtPlace.setVisibility(View.GONE);
        // Counters are formatted by NumberFormatUtil from the moment's raw view, wow and like
        // counts.
        viewsCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getViewCount()));
        wowCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getWowCount()));
        likesCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getLikeCount()));
        // The comment counter shows the suggested friend count plus the comment count parsed from
        // its string; a null comment count counts as 0. For example, 2 suggested and "5" comments
        // give 7. A non-numeric comment string throws a NumberFormatException.
        long total = dailyMoment.getSuggestedFriendCount()+(dailyMoment.getCommentCount() != null ? Long.parseLong(dailyMoment.getCommentCount()) : 0);

        commentsCountTv.setText(NumberFormatUtil.formatNumber(total));

        // Both option icons are shown only on the current user's own moments; the comparison calls
        // equals on the moment's user id, so that id must not be null.
        if(dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid()))
        {
            optionsImg.setVisibility(View.VISIBLE);
            options.setVisibility(View.VISIBLE);

        }
        else {
            optionsImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
        }

        // Users whose type is exactly "HR" get a "Company" tag; for everyone else the text is
        // cleared and the tag hidden.
        if(dailyMoment.getTypeof_user()!=null&&dailyMoment.getTypeof_user().equals("HR"))
        {
            tagHRUSER.setVisibility(View.VISIBLE);
            tagHRUSER.setText("Company");
        }
        else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }



        // The carousel is filled only for "IMAGE" moments that have a non-null URL list.
        if (storyType != null && storyType.equals("IMAGE")&& dailyMoment.getStoryImageUrl() != null ) {

            mediaLayout.setVisibility(View.VISIBLE);

            ImageListener imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(final int position, ImageView imageView) {
                    // The carousel asks for each page by position, which indexes straight into the
                    // moment's URL list; this works because the page count below equals that
                    // list's size.
                    String imageUrl = dailyMoment.getStoryImageUrl().get(position);
                    imageView.setAdjustViewBounds(true);

                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    // URLs ending in ".gif", in any letter case, go through the animated loader;
                    // every other URL goes through the still-image loader.
                    if(imageUrl.toLowerCase().endsWith(".gif"))
                        RemoteImage.loadMomentsGif(mAdapter.getContext(), imageView, imageUrl);
                    else {
                        RemoteImage.loadMomentsImage(mAdapter.getContext(), imageView, imageUrl);
                    }

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            };

            carouselView.invalidate();
            // One page per image URL; for example, three URLs give three pages.
            carouselView.setPageCount(dailyMoment.getStoryImageUrl().size());
            // The page indicator is hidden when there is a single image and shown for two or more.
            if(dailyMoment.getStoryImageUrl().size()==1)
                carouselView.setIndicatorVisibility(View.GONE);
            else
                carouselView.setIndicatorVisibility(View.VISIBLE);
            // The listener is set after the page count, so it is used to fill the pages from the
            // new URL list.
            carouselView.setImageListener(imageListener);
            carouselView.requestLayout();
        }

        // The profile picture loader receives the author name along with the thumbnail URL.
        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, dailyMoment.getAuthor(), dailyMoment.getProfileThumbnail());

        // Both more-options views are shown together for non-owners and send the same
        // moreOptionsClicked callback.
        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(), dailyMoment);

            }
        });
        moreOptionsDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(), dailyMoment);

            }
        });
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);

            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);

            }
        });

        // Liking clears the new-likes dot in the view and on the model before the listener is
        // told, so the dot stays off when the card is bound again.
        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if(newLikesDot.getVisibility() == View.VISIBLE)
                {
                    newLikesDot.setVisibility(View.GONE);
                    dailyMoment.setNewLikes(false);
                }
                mAdapter.itemClickListener.likeClick(getAdapterPosition(), dailyMoment);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }

        });

        wowBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                mAdapter.itemClickListener.wowClicked(getAdapterPosition(), dailyMoment);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }

        });



        viewsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.viewClick(getAdapterPosition(), dailyMoment);
            }
        });
        duetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onDuetClicked(getAdapterPosition(), dailyMoment);
            }
        });
        statusDotsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status-dots dialog is opened directly from this holder with a transparent
                // window background; no itemClickListener callback is made.
                DotsDialog dialog = new DotsDialog(mAdapter.getContext());
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        seeAllPostsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               mAdapter.itemClickListener.seeAllPostsBtnClicked(getAdapterPosition(), dailyMoment);

            }
        });
        // The options popup is wired only for the owner; for others the icon stays hidden, so no
        // menu can open.
        if(dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid()))
        {
            optionsImg.setVisibility(View.VISIBLE);
            optionsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new PopupMenu is built on every tap, anchored to the options icon, from
                    // the menu resource.
                    PopupMenu popup = new PopupMenu(mAdapter.getContext(), optionsImg);
                    popup.inflate(R.menu.dailymoment_options_menu);
                    if(dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid()))
                        popup.getMenu().add(0, R.string.delete, 1,mAdapter.getContext().getResources().getString(R.string.delete));
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Menu item ids are compared with string resource ids; both
                            // download_imgs and download_img lead to the same downloadClick
                            // callback.
                            switch (item.getItemId()) {

                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(),dailyMoment);
                                    break;
                                case R.string.download_imgs:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), dailyMoment);
                                    break;
                                case R.string.downloadmsg:
                                    mAdapter.itemClickListener.downloadMessageClick(getAdapterPosition(),dailyMoment);
                                    break;
                                case R.string.download_img:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(),dailyMoment);
                                    break;

                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        }
        else {
            optionsImg.setVisibility(View.GONE);
        }
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.shareClick(getAdapterPosition(), dailyMoment,0);
            }
        });
        // The comment icon, its second view and the comment counter all behave the same way: each
        // clears the new-comments dot in the view and on the model, then calls commentsClicked.
        commentsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newCommentsDot.getVisibility() == View.VISIBLE)
                {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);

                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);
            }
        });
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newCommentsDot.getVisibility() == View.VISIBLE)
                {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);
            }
        });
        commentsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newCommentsDot.getVisibility() == View.VISIBLE)
                {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);
                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), dailyMoment);
            }
        });
        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The connect button sends the request through the listener; unlike sendRequestBtn, it
        // sets no selected moment on the adapter.
        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mAdapter.itemClickListener.sendRequest(getAdapterPosition(),dailyMoment);

            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // The translate button becomes visible only after the posted Runnable runs; a tap passes
        // the whole moment to momentsTranslateClicked.
        translatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               mAdapter.itemClickListener.momentsTranslateClicked(getAdapterPosition(),dailyMoment );

            }
        });
    }
}
