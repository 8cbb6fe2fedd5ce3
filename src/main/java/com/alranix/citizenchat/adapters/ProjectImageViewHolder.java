/*
 * Binds one project post from a CCProject into a RecyclerView row and turns taps on that row into
 * callbacks. Each bindView call first hides every optional view, then shows only those the
 * project's fields call for, fills in text, counts and an image carousel, and sets click handlers.
 * Every handler passes the row's current adapter position and the project to the owning
 * CCProjectsAdapter's itemClickListener. The holder reads shared state from that adapter: its
 * colour list and random source, contest flag, user type, preference manager, context and
 * colorSpannable helper, so these must be ready before any row is bound. Hashtag colouring for the
 * description and title runs in posted runnables after the plain text has been set.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views bound for one project row plus the adapter it reports to; a recycled holder gets
 * all its visible state again from bindView.
 */
class ProjectImageViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.img_combadge)
    ImageView combadge;
    @BindView(R.id.options_img)
    ImageView options;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;
    @BindView(R.id.business_partner_status)
    ImageView businesspartnerstatus;
    @BindView(R.id.financial_support_status)
    ImageView financialsupportstatus;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;
    /**
     * Shown only when the viewer owns the project; tapping it opens the delete/edit popup menu.
     */
    @BindView(R.id.more_options)
    ImageView moreOptions;
    @BindView(R.id.new_likes_dot)
    CircleImageView newLikesDot;
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    /**
     * Used as the anchor view for the owner's popup menu and hidden for rows the viewer does not
     * own.
     */
    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;
    @BindView(R.id.more_options_dummy)
    ImageView moreOptionsDummy;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    /**
     * Shows the liked state from the project and is disabled once liked, so its liked callback is
     * the only one that can do anything.
     */
    @BindView(R.id.likes_img)
    LikeButton likeBtn;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.share_img_dummy)
    ImageView shareImg;
    @BindView(R.id.comment_count_tv)
    TextView commentsCountTv;
    @BindView(R.id.comment_img)
    ImageView comments;
    @BindView(R.id.comment_img_dummy)
    ImageView commentsImg;
    /**
     * Pages through the project's image URLs; only shown for IMAGE posts, inside mediaLayout.
     */
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.textView28)
    TextView dividerTv;
    @BindView(R.id.see_all_posts)
    ImageView seeAllPostsBtn;
    @BindView(R.id.connectBtn)
    TextView connectBtn;

    @BindView(R.id.view_more)
    TextView viewMore;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.send_request_btn)
    ImageView sendRequestBtn;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.translate_btn)
    ImageView translatebtn;
    @BindView(R.id.ranking_layout)
    ConstraintLayout rankingLayout;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.project_title_tv)
    TextView projectTV;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.view19)
    View view;
    @BindView(R.id.funding_layout)
    ConstraintLayout fundingLayout;
    @BindView(R.id.duration_layout)
    ConstraintLayout durationLayout;
    @BindView(R.id.duration_tv)
    TextView durationTV;
    @BindView(R.id.location_layout)
    ConstraintLayout locationLayout;
    @BindView(R.id.location_tv)
    TextView locationTV;
    @BindView(R.id.budget_layout)
    ConstraintLayout budgetLayout;
    @BindView(R.id.budget_tv)
    TextView budgetTv;
    /**
     * Hidden at the start of every bind, and nothing in this holder shows it again.
     */
    @BindView(R.id.online_img)
    CircleImageView onlineImg;

    /**
     * Source of the shared colours, flags, preferences, context and click listener that every bind
     * and handler reads.
     */
    CCProjectsAdapter mAdapter;
    private boolean more = true;
    /**
     * Written by both posted hashtag runnables from the project's first hashtag ID and handed to
     * colorSpannable; whichever runnable runs last leaves its value here.
     */
    String currentHashId;
    public ProjectImageViewHolder(View itemView, CCProjectsAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }
    @SuppressLint("ResourceType")
    public void setDynamicBackground(View view, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        float[] corners={24,24,24,24,24,24,24,24};
        drawable.setCornerRadii(corners);
        drawable.setColor(mAdapter.mColors.get(mAdapter.mRandom.nextInt(mAdapter.mColors.size())));
        view.setBackground(drawable);
    }
    /**
     * Fills every view from one project. The reset block must run first, because later steps only
     * switch views to VISIBLE and would otherwise keep a previous project's state on a recycled
     * row.
     */
    public void bindView(final CCProject project){

        // Project detail rows start hidden and are re-shown below only when the title and the
        // matching field are present.
        mediaLayout.setVisibility(View.GONE);
        fundingLayout.setVisibility(View.GONE);
        durationLayout.setVisibility(View.GONE);
        locationLayout.setVisibility(View.GONE);
        budgetLayout.setVisibility(View.GONE);
        projectTV.setVisibility(View.GONE);

        // Status icons and badges start hidden; statusDotsLayout is shown or hidden later from
        // these icons' final visibility.
        onlineImg.setVisibility(View.GONE);
        relationstatusicon.setVisibility(View.GONE);
        lookingForJobStatusIcon.setVisibility(View.GONE);
        availableToWorkStatusIcon.setVisibility(View.GONE);
        financialsupportstatus.setVisibility(View.GONE);
        businesspartnerstatus.setVisibility(View.GONE);
        combadge.setVisibility(View.GONE);
        sendRequestBtn.setVisibility(View.GONE);
        premiumProfileImageView.setVisibility(View.GONE);
        viewMore.setVisibility(View.GONE);

        // In contest mode the rank is the adapter position plus one, so position 0 shows "#1".
        // While an update is pending, getAdapterPosition returns RecyclerView.NO_POSITION (-1),
        // which would read "#0".
        if (mAdapter.isFromContest) {
            rankingLayout.setVisibility(View.VISIBLE);
            setDynamicBackground(rankingLayout, 0);
            rankTv.setText("#" + (getAdapterPosition() + 1));
        } else {
            rankingLayout.setVisibility(View.GONE);
        }
        newLikesDot.setVisibility(View.GONE);
        newCommentsDot.setVisibility(View.GONE);


        // Both branches hide the connect button, so it stays hidden on every row.
        if (mAdapter.USER_TYPE != null && mAdapter.USER_TYPE.equals("USER")) {
            connectBtn.setVisibility(View.GONE);
        } else if (true) {
            connectBtn.setVisibility(View.GONE);
        }
        // A liked post is locked as liked so the button cannot fire a second like; an unliked post
        // gets a usable button.
        if (project.isStoryLikeStatus()) {
            likeBtn.setLiked(true);
            likeBtn.setEnabled(false);
        } else {
            likeBtn.setLiked(false);
            likeBtn.setEnabled(true);
        }

        if (project.getAccountType() != null) {
            boolean isPremium = project.getAccountType().equals("Premium");
        }

//---- Set Project Details here---------------
        if (project.getProjectTitle()!= null) {
            projectTV.setVisibility(View.VISIBLE);
            projectTV.setText(project.getProjectTitle());
            // The funding row has no text of its own; only its visibility carries the flag.
            if (project.isProjectRequirefunding()){
                fundingLayout.setVisibility(View.VISIBLE);
            }
            if (project.getProjectCountryName()!= null){
                locationLayout.setVisibility(View.VISIBLE);
                // Country and city are joined by a bare comma, so "Spain" and "Madrid" give
                // "Spain,Madrid". A null city is concatenated as the text "null".
                locationTV.setText(project.getProjectCountryName()+","+project.getProjectCityName());
            }
            if (project.getProjectDuration()!= null){
                durationLayout.setVisibility(View.VISIBLE);
                durationTV.setText(project.getProjectDuration());
            }
            if (project.getProjectBudget()!= null){
                budgetLayout.setVisibility(View.VISIBLE);
                budgetTv.setText(project.getProjectBudget());
            }

        }
        // Only the exact string "YES" shows the relationship icon. A null status leaves it hidden
        // from the reset above.
        if (project.getRelationshipStatus() != null) {
            if (project.getRelationshipStatus().equals("YES")) {
                relationstatusicon.setVisibility(View.VISIBLE);
            } else
                relationstatusicon.setVisibility(View.GONE);
        }

        // Each boolean flag below maps to one icon; these feed the status container check further
        // down.
        if (project.isAvailable_towork()) {
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
        } else {
            availableToWorkStatusIcon.setVisibility(View.GONE);
        }

        if (project.isLookForJobStatus()) {
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
        } else {
            lookingForJobStatusIcon.setVisibility(View.GONE);
        }


        // The badge depends on the best-story flag, and its tap is forwarded to combadgeClicked.
        if (project.isBestStoryStatus()) {
            combadge.setVisibility(View.VISIBLE);
        } else
            combadge.setVisibility(View.GONE);


        if (project.isFinancialSupportStatus()) {
            financialsupportstatus.setVisibility(View.VISIBLE);
        } else
            financialsupportstatus.setVisibility(View.GONE);


        if (project.isBusinessPartnerStatus()) {
            businesspartnerstatus.setVisibility(View.VISIBLE);
        } else
            businesspartnerstatus.setVisibility(View.GONE);


        // The send-request button appears only for a logged-in viewer looking at someone else's
        // post, when the author's type is "USER" and the friend status equals NOT_FRIEND.
        if (mAdapter.prefManager.getUserLoggedIn()) {
            // The viewer's stored user ID is the receiver of equals, so it must be non-null
            // whenever the viewer is logged in.
            if (!mAdapter.prefManager.getUserid().equals(project.getUserID())) {
                if ("USER".equals(project.getTypeof_user())) {

                    if (project.getFriend_status() != null && project.getFriend_status().equals(FriendStatus.NOT_FRIEND.getstatus())) {
                        sendRequestBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        // The status container opens if any of the six icons ended up visible. onlineImg is always
        // hidden earlier in this method, so in practice only the other five can open it. The badge
        // and send-request button do not count.
        if (onlineImg.getVisibility() == View.VISIBLE || relationstatusicon.getVisibility() == View.VISIBLE || lookingForJobStatusIcon.getVisibility() == View.VISIBLE || financialsupportstatus.getVisibility() == View.VISIBLE || businesspartnerstatus.getVisibility() == View.VISIBLE || availableToWorkStatusIcon.getVisibility() == View.VISIBLE) {
            statusDotsLayout.setVisibility(View.VISIBLE);
        } else {
            statusDotsLayout.setVisibility(View.GONE);

        }
        // Click handlers are set again on every bind so they capture this bind's project rather
        // than one from an earlier use of the row.
        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(), project);
            }
        });
        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped project is stored on the adapter before the popup opens. The popup
                // itself gets the adapter, the row position and the current friend status.
                mAdapter.selectedProject = project;
                IconClickPopup iconClickPopup = new IconClickPopup(mAdapter.context, mAdapter, getAdapterPosition(),project.getFriend_status());
                iconClickPopup.show();
                // Replaces the dialog window's default background with a transparent one.
                iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        // Stays hidden unless the description or title runnable below finds text and shows it.
        translatebtn.setVisibility(View.GONE);


        // The posted time is parsed from its string form, so a non-numeric value throws
        // NumberFormatException and a null one throws NullPointerException. TimeAgoUtil turns the
        // parsed value into the relative label.
        Long tsLong =  Long.parseLong(project.getPostedTime().toString());
        final String name = project.getAuthor();

        nameTxt.setText(name);
        String ago = TimeAgoUtil.toDuration(tsLong);
        timeStamp.setText(ago);


        final String desc = project.getStoryDescrp();

        // A null or empty description hides the text view altogether; otherwise the plain text is
        // shown at once and the spans are added later.
        if(desc!=null && desc.length()>0){
            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(desc);
            // Posted so it runs after layout. getLineCount, used for the four-line limit, returns
            // 0 until the view has been laid out.
            occTxt.post(() -> {
                if (project.getHashTagID() != null && project.getHashTagID().size() > 0) {
                    currentHashId = project.getHashTagID().get(0).toString();
                } else {
                    currentHashId = null;
                }
                translatebtn.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(desc);
                int index1 = 0;
                int index2 = 0;
                // Each hashtag runs from '#' to the nearest space or newline, or to the end of the
                // text. For "Go #fun now", '#' is at 3, the space is at 7 and there is no newline,
                // so 3..7 is coloured and the next search from 8 ends the loop.
                index1 = desc.indexOf("#", index2);
                while (index1 != -1) {
                    try {
                        index2 = index1 + 1;
                        int index3 = desc.indexOf(" ", index2);
                        int index4 = desc.indexOf("\n", index2);
                        int index = -1;
                        //find min from index3 && index4...
                        //If both -1, means #hashtag is at last of desc
                        if (index3 != -1 && index4 != -1) {
                            index = Math.min(index3, index4);
                        } else {
                            //max will give anyone of them which is not -1
                            index = Math.max(index3, index4);
                        }
                        if (index == -1) {
                            index = desc.length();
                        }
                        // For "#a\n#b" the first call colours 0..2, ending at the newline. The
                        // second colours 3..5, because neither delimiter follows and the end
                        // becomes the text length.
                        mAdapter.colorSpannable(spannableString, index1, index, currentHashId);
                        if (index == desc.length()) {
                            index1 = -1;
                        } else {
                            // The search resumes just past the delimiter, so a delimiter is never
                            // taken as part of the next tag.
                            index1 = desc.indexOf("#", index + 1);
                        }
                    } catch (Exception e) {
                    }
                }
                // The spanned text replaces the plain text. LinkMovementMethod makes clickable
                // spans respond to taps, and Linkify then adds web, email, phone and map links on
                // top.
                occTxt.setText(spannableString);
                occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                Linkify.addLinks(occTxt, Linkify.ALL);
                // Text longer than three lines is capped at four visible lines, and the "view
                // more" control appears. A five-line description shows four lines.
                if (occTxt.getLineCount() > 3) {
                    occTxt.setMaxLines(4);
                    viewMore.setVisibility(View.VISIBLE);

                }
            });
            // Opening the full description is handed to the adapter's listener with the row's
            // current position.
            viewMore.setOnClickListener(v ->
            {

                mAdapter.itemClickListener.viewMoreClicked(getAdapterPosition(), project);
            });

        }else{
            occTxt.setVisibility(View.GONE);
        }

        final String title = project.getProjectTitle();

        // The title gets the same hashtag scan as the description, with no line cap. It also shows
        // the translate button and sets currentHashId again.
        if(title!=null && title.length()>0){
            projectTV.setVisibility(View.VISIBLE);
            projectTV.setText(title);
            projectTV.post(() -> {
                if (project.getHashTagID() != null && project.getHashTagID().size() > 0) {
                    currentHashId = project.getHashTagID().get(0).toString();
                } else {
                    currentHashId = null;
                }
                translatebtn.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(title);
                int index1 = 0;
                int index2 = 0;
                index1 = title.indexOf("#", index2);
                while (index1 != -1) {
                    try {
                        index2 = index1 + 1;
                        int index3 = title.indexOf(" ", index2);
                        int index4 = title.indexOf("\n", index2);
                        int index = -1;
                        //find min from index3 && index4...
                        //If both -1, means #hashtag is at last of title
                        if (index3 != -1 && index4 != -1) {
                            index = Math.min(index3, index4);
                        } else {
                            //max will give anyone of them which is not -1
                            index = Math.max(index3, index4);
                        }
                        if (index == -1) {
                            index = title.length();
                        }
                        mAdapter.colorSpannable(spannableString, index1, index, currentHashId);
                        if (index == title.length()) {
                            index1 = -1;
                        } else {
                            index1 = title.indexOf("#", index + 1);
                        }
                    } catch (Exception e) {
                    }
                }
                projectTV.setText(spannableString);
                projectTV.setMovementMethod(LinkMovementMethod.getInstance());
                Linkify.addLinks(projectTV, Linkify.ALL);

            });


        }



        // Owner-only controls and the place label start hidden; the ownership check below re-shows
        // the owner's controls.
        moreOptions.setVisibility(View.GONE);
        moreOptionsDummy.setVisibility(View.GONE);
        txtPlace.setVisibility(View.GONE);

        // Only the view count goes through NumberFormatUtil; likes and shares are shown as plain
        // numbers, and a null comment count reads "0".
        viewsCount.setText(NumberFormatUtil.formatNumber(project.getViewCount()));
        likesCount.setText(String.valueOf(project.getLikeCount()));
        shareCount.setText(String.valueOf(project.getShareCount()));
        commentsCountTv.setText(project.getCommentCount()!=null? project.getCommentCount() :"0");

        // The project's user ID is the receiver of equals here and again below, so it must be
        // non-null.
        if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
            moreOptions.setVisibility(View.VISIBLE);
            moreOptionsDummy.setVisibility(View.VISIBLE);
        } else if (project.getStoryType()!=null && project.getStoryType().equals("IMAGE"))
        {

        }

        // Residence location is shown only when the adapter's user type is "USER" and the author's
        // country is non-empty. The city is set even when it is null, and setText(null) shows
        // empty text.
        countryNameTv.setVisibility(View.GONE);
        cityNameTv.setVisibility(View.GONE);
        dividerTv.setVisibility(View.GONE);
        if (mAdapter.USER_TYPE != null && mAdapter.USER_TYPE.equals("USER")
                && project.getUser_Countryofresidencename() != null
                && project.getUser_Countryofresidencename().length() > 0) {
            countryNameTv.setVisibility(View.VISIBLE);
            cityNameTv.setVisibility(View.VISIBLE);
            dividerTv.setVisibility(View.VISIBLE);

            countryNameTv.setText(project.getUser_Countryofresidencename());
            cityNameTv.setText(project.getCityname());


        }


        // Authors of type "HR" are tagged "Company"; for everyone else the tag is cleared and
        // hidden.
        if ("HR".equals(project.getTypeof_user())) {
            tagHRUSER.setVisibility(View.VISIBLE);
            tagHRUSER.setText("Company");
        } else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }
        String type = project.getStoryType();
        // The carousel is filled only for IMAGE posts with a non-null URL list. Other posts keep
        // mediaLayout hidden from the reset.
        if (type != null && type.equals("IMAGE") && project.getStoryImageUrl() != null) {
            mediaLayout.setVisibility(View.VISIBLE);
            ImageListener imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    // The carousel asks for each page by position, and the URL is looked up from
                    // the project at that moment.
                    String imgUrl = project.getStoryImageUrl().get(position);
                    // The .gif check ignores case, so "PIC.GIF" goes to the GIF loader and any
                    // other extension goes to the still-image loader.
                    if (imgUrl.toLowerCase().endsWith(".gif")) {
                        RemoteImage.loadMomentsGif(mAdapter.getContext(), imageView, imgUrl);
                    } else {
                        RemoteImage.loadMomentsImage(mAdapter.getContext(), imageView, imgUrl);
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap reports the page index together with the full URL list, so
                            // the receiver can open the tapped image among all of them.
                            mAdapter.itemClickListener.carouselImageClicked(position, project.getStoryImageUrl());

                        }
                    });


                }
            };

            carouselView.invalidate();
            // The page count comes from the URL list. The dot indicator is hidden when there is
            // exactly one image, since there is nothing to page through.
            carouselView.setPageCount(project.getStoryImageUrl().size());

            if (project.getStoryImageUrl().size() == 1) {
                carouselView.setIndicatorVisibility(View.GONE);
            } else {
                carouselView.setIndicatorVisibility(View.VISIBLE);

            }
            // The listener is attached after the page count is set, and requestLayout then makes
            // the carousel lay itself out again with the new pages.
            carouselView.setImageListener(imageListener);
            carouselView.requestLayout();
        }

        // The author's name is passed along with the thumbnail to the profile picture loader.
        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, project.getAuthor(), project.getProfileThumbnail());
        // The name and the picture both open the author's profile through the same callback.
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), project);

            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), project);

            }
        });
        // This view reports likeClick, the same callback as the LikeButton's liked event.
        likesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.likeClick(getAdapterPosition(), project);

            }
        });
        viewsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.viewClick(getAdapterPosition(), project);

            }
        });
        seeAllPostsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.seeAllPostsBtnClicked(getAdapterPosition(), project);

            }
        });
        // Owners get the popup menu; for everyone else the menu's anchor image is hidden.
        if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
            moreOptions.setVisibility(View.VISIBLE);

            moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(mAdapter.getContext(), optionsImg);
                    //inflating menu from xml resource
                    popup.inflate(R.menu.dailymoment_options_menu);
                    if (project.getStoryType() != null && project.getStoryType().equals("IMAGE")) {
                        if (project.getStoryImageUrl().size() > 1) {
                        } else {
                        }
                    }
                    if (project.getStoryType() != null && project.getStoryType().equals("TEXT")) {
                        if (!project.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        }
                    }
                    if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        //adding dynamically
                        popup.getMenu().add(0, R.string.delete, 1, mAdapter.getContext().getResources().getString(R.string.delete));
                        popup.getMenu().add(0, R.string.edit, 1, mAdapter.getContext().getResources().getString(R.string.edit));
                    }
                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(), project);
                                    return false;
                                case R.string.edit:
                                    mAdapter.itemClickListener.momentEditClicked(getAdapterPosition(), project);
                                    return false;
                                case R.string.download_img:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), project);
                                    return false;
                                case R.string.download_imgs:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), project);
                                    return false;
                                case R.string.downloadmsg:
                                    mAdapter.itemClickListener.downloadMessageClick(getAdapterPosition(), project);
                                    return false;

                            }
                            return false;
                        }
                    });
                    //displaying the popup
                    popup.show();
                }
            });
        } else {
            // Non-owners never get a moreOptions listener here, and the anchor image is removed
            // from the layout.
            optionsImg.setVisibility(View.GONE);
        }
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.shareClick(getAdapterPosition(), project);

            }
        });
        // The comment icon, its second image and the count text all open comments through the same
        // callback.
        commentsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), project);
            }
        });
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), project);
            }
        });
        commentsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(), project);
            }
        });

        // Giving the description a click listener makes it clickable, so taps on it are consumed
        // there instead of reaching the row's click handler.
        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The listener is attached even though the connect button is hidden for every row above.
        connectBtn.setOnClickListener(v -> {
            mAdapter.itemClickListener.sendRequest(getAdapterPosition(), project);

        });
        // A tap anywhere else on the row reports onCitizenClick.
        itemView.setOnClickListener(v -> mAdapter.itemClickListener.onCitizenClick(getAdapterPosition(), project));


        translatebtn.setOnClickListener(v -> {
            mAdapter.itemClickListener.momentsTranslateClicked(getAdapterPosition(), project);
        });

        // Liking hides the new-likes dot if it is shown, then reports likeClick. The unliked
        // callback does nothing, and the button is disabled after a like at bind time.
        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (newLikesDot.getVisibility() == View.VISIBLE) {
                    newLikesDot.setVisibility(View.GONE);
                }
                mAdapter.itemClickListener.likeClick(getAdapterPosition(), project);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
            }
        });


    }
}
