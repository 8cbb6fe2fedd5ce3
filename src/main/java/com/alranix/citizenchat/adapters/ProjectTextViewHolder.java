/*
 * Binds one CCProject post into a RecyclerView row and routes every tap on the row back to the
 * owning CCProjectsAdapter. The constructor injects the widgets with ButterKnife. bindView, called
 * on each (re)bind, first collapses the optional views and then reopens only those the project's
 * fields and the adapter's state call for: preferences, USER_TYPE and the contest flag. It styles
 * hashtags in the description and title inside posted runnables through the adapter's
 * colorSpannable, using the shared currentHashId field. It fills an image carousel for IMAGE
 * posts. Each listener forwards the current adapter position and the project to the adapter's
 * itemClickListener.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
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
 * Keeps every row widget as a field filled by ButterKnife, plus a reference to the owning adapter.
 * That adapter supplies the context, preferences, colour palette, random source, contest flag,
 * user type and the click listener that all row actions are forwarded to.
 */
class ProjectTextViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.options_img)
    ImageView options;
    @BindView(R.id.right_menu)
    ConstraintLayout rightMenu;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.comment_count_tv)
    TextView commentsCountTv;
    @BindView(R.id.moments_count_tv)
    TextView momentsCountTv;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;

    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.likes_img)
    LikeButton likeBtn;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.wow_img)
    LikeButton wowBtn;
    @BindView(R.id.wow_count_tv)
    TextView wowCount;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.share_img)
    ImageView shareImg;

    @BindView(R.id.comment_img)
    ImageView comments;
    /**
     * One of three views (with comments and commentsCountTv) that all open the same comments
     * callback.
     */
    @BindView(R.id.comment_img_dummy)
    ImageView commentsImg;

    /**
     * Serves as the anchor of every owner popup menu and is hidden when the viewer is not the
     * author.
     */
    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;

    @BindView(R.id.duet_btn)
    ImageView duetBtn;
    /**
     * Bound but given no listener in bindView; profile taps go through nameTxt and profileimg
     * instead.
     */
    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.rank_tv)
    TextView rankTv;

    @BindView(R.id.new_likes_dot)
    CircleImageView newLikesDot;
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    @BindView(R.id.view_more)
    TextView viewMore;
    /**
     * Container for the status icons; bindView collapses it when none of the six checked icons
     * ends up visible.
     */
    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout;
    @BindView(R.id.translate_btn)
    ImageView translatebtn;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.ranking_layout)
    ConstraintLayout rankingLayout;

    @BindView(R.id.textBgImage)
    ImageView textBgImageView;
    @BindView(R.id.textView28)
    TextView dividerTv;
    @BindView(R.id.userId_tv)
    TextView userIdTv;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;

    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;

    @BindView(R.id.financial_support_status)
    ImageView financialsupportstatus;

    @BindView(R.id.business_partner_status)
    ImageView businesspartnerstatus;

    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;

    @BindView(R.id.img_combadge)
    ImageView combadge;

    @BindView(R.id.more_options)
    ImageView moreOptions;

    @BindView(R.id.more_options_dummy)
    ImageView moreOptionsDummy;
    @BindView(R.id.view19)
    View view;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;

    @BindView(R.id.country_name_tv)
    TextView countryNameTv;

    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.see_all_posts)
    ImageView seeAllPostsBtn;
    @BindView(R.id.send_request_btn)
    ImageView sendRequestBtn;
    @BindView(R.id.connectBtn)
    TextView connectBtn;

    @BindView(R.id.project_title_tv)
    TextView projectTV;
    @BindView(R.id.funding_layout)
    ConstraintLayout fundingLayout;
    @BindView(R.id.location_layout)
    ConstraintLayout locationLayout;
    @BindView(R.id.duration_layout)
    ConstraintLayout durationLayout;
    @BindView(R.id.budget_layout)
    ConstraintLayout budgetLayout;
    @BindView(R.id.location_tv)
    TextView locationTV;
    @BindView(R.id.duration_tv)
    TextView durationTV;
    @BindView(R.id.budget_tv)
    TextView budgetTv;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    /**
     * Holds the first hashtag id of the bound project, or null. Both posted runnables write it
     * just before building spans, and it is passed to colorSpannable for every hashtag range they
     * find.
     */
    String currentHashId;
    private boolean more = true;
    /**
     * Source of context, prefManager, USER_TYPE, isFromContest, mRandom and itemClickListener for
     * everything bindView does.
     */
    CCProjectsAdapter mAdapter;

    /**
     * The adapter reference is stored before binding. ButterKnife.bind must run here, before any
     * bindView call, because every annotated field stays null until it is resolved against
     * itemView.
     */
    public ProjectTextViewHolder(View itemView, CCProjectsAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds a fresh rounded rectangle for each call, so the colour can change on every bind. The
     * eight radii are x/y pairs for the four corners, 24 px each. The colour is drawn from
     * CCProjectsAdapter.mColors with the adapter's shared mRandom. An empty mColors makes
     * nextInt(0) throw IllegalArgumentException.
     */
    public void setDynamicBackground(View view, int position) {
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setShape(GradientDrawable.RECTANGLE);
        gdDefault.setCornerRadii(new float[]{24, 24, 24, 24, 24, 24, 24, 24});
        gdDefault.setColor(CCProjectsAdapter.mColors.get(mAdapter.mRandom.nextInt(CCProjectsAdapter.mColors.size())));
        view.setBackground(gdDefault);
    }

    /**
     * RecyclerView reuses holders, so this first sets the project block and then every optional
     * icon and button to GONE. Later steps reopen only what the current project needs, so nothing
     * carries over from the item previously shown in this row.
     */
    public void bindView(CCProject project) {
        fundingLayout.setVisibility(View.GONE);
        durationLayout.setVisibility(View.GONE);
        locationLayout.setVisibility(View.GONE);
        budgetLayout.setVisibility(View.GONE);
        projectTV.setVisibility(View.GONE);

        // Read once here and checked against "IMAGE" near the end, before the carousel is filled.
        String objectType = project.getStoryType();
        // Only the exact string "on" selects the dark card background; any other value gets the
        // normal one.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")) {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        } else {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));
        }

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
        sendRequestBtn.setVisibility(View.GONE);
        connectBtn.setVisibility(View.GONE);
        viewMore.setVisibility(View.GONE);
        moreOptions.setVisibility(View.GONE);
        moreOptionsDummy.setVisibility(View.GONE);
        countryNameTv.setVisibility(View.GONE);
        cityNameTv.setVisibility(View.GONE);
        dividerTv.setVisibility(View.GONE);
        duetBtn.setVisibility(View.GONE);
        rightMenu.setVisibility(View.GONE);

        // A liked project shows a filled, disabled button so the row cannot toggle it back. An
        // unliked one stays enabled, and its liked callback is attached further down.
        if (project.isStoryLikeStatus()) {
            likeBtn.setLiked(true);
            likeBtn.setEnabled(false);
        } else {
            likeBtn.setLiked(false);
            likeBtn.setEnabled(true);
        }
        // The residence location appears only when the adapter's USER_TYPE is "USER" and the
        // author's country is non-null and non-empty. The city and the divider open together with
        // it.
        if (mAdapter.USER_TYPE != null && (mAdapter.USER_TYPE.equals("USER"))) {
            if (project.getUser_Countryofresidencename() != null && project.getUser_Countryofresidencename().length() > 0) {
                countryNameTv.setVisibility(View.VISIBLE);
                cityNameTv.setVisibility(View.VISIBLE);
                dividerTv.setVisibility(View.VISIBLE);
                countryNameTv.setText(project.getUser_Countryofresidencename());
                cityNameTv.setText(project.getCityname());
            }
        }
        // In contest mode the rank is one more than the adapter position read at bind time:
        // position 0 reads "#1" and position 4 reads "#5". Otherwise the ranking block is
        // collapsed.
        if (mAdapter.isFromContest) {
            rankingLayout.setVisibility(View.VISIBLE);
            setDynamicBackground(rankingLayout, 0);
            rankTv.setText("#" + (getAdapterPosition() + 1));

        } else {
            rankingLayout.setVisibility(View.GONE);
        }
        if (mAdapter.USER_TYPE != null && (mAdapter.USER_TYPE.equals("USER"))) {
            connectBtn.setVisibility(View.GONE);
        } else {
            connectBtn.setVisibility(View.GONE);
        }


        if (project.getAccountType() != null) {
            if (project.getAccountType().equals("Premium")) {

            }
        }
        // Only a null title skips this block. Each detail row opens only when its own field is
        // set, so a titled project with a budget but no duration shows the title and budget rows
        // alone. The location text is the country, a comma, then the city.
        if(project.getProjectTitle()!=null){
            projectTV.setVisibility(View.VISIBLE);
            projectTV.setText(project.getProjectTitle());
            if(project.isProjectRequirefunding()){
                fundingLayout.setVisibility(View.VISIBLE);
            }
            if(project.getProjectCountryName()!=null){
                locationLayout.setVisibility(View.VISIBLE);
                locationTV.setText(project.getProjectCountryName()+","+project.getProjectCityName());
            }
            if(project.getProjectDuration()!=null){
                durationLayout.setVisibility(View.VISIBLE);
                durationTV.setText(project.getProjectDuration());
            }
            if(project.getProjectBudget()!=null){
                budgetLayout.setVisibility(View.VISIBLE);
                budgetTv.setText(project.getProjectBudget());
            }
        }

        // The new-activity dots always start hidden. Later in this method only the like callback
        // touches newLikesDot again, to hide it.
        newLikesDot.setVisibility(View.GONE);
        newCommentsDot.setVisibility(View.GONE);
        moreOptionsDummy.setVisibility(View.VISIBLE);
        moreOptions.setVisibility(View.VISIBLE);
        // A null relationship status leaves the icon at the GONE set during the reset; any value
        // other than "YES" hides it explicitly.
        if (project.getRelationshipStatus() != null) {
            if (project.getRelationshipStatus().equals("YES")) {
                relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                relationstatusicon.setVisibility(View.GONE);
            }
        }
        // Each of these boolean flags maps one-to-one onto its icon, so the icon state always
        // follows the current project even on a recycled row.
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
        if (project.isBestStoryStatus()) {
            combadge.setVisibility(View.VISIBLE);
        } else {
            combadge.setVisibility(View.GONE);
        }
        if (project.isFinancialSupportStatus()) {
            financialsupportstatus.setVisibility(View.VISIBLE);
        } else {
            financialsupportstatus.setVisibility(View.GONE);
        }

        if (project.isBusinessPartnerStatus()) {
            businesspartnerstatus.setVisibility(View.VISIBLE);
        } else {
            businesspartnerstatus.setVisibility(View.GONE);
        }
        // The container collapses only when all six listed icons are not VISIBLE. onlineImg is set
        // GONE at the top and never reopened here, so in practice the other five decide. The
        // combadge icon is not part of this check.
        if (onlineImg.getVisibility() != View.VISIBLE && relationstatusicon.getVisibility() != View.VISIBLE &&
                lookingForJobStatusIcon.getVisibility() != View.VISIBLE &&
                financialsupportstatus.getVisibility() != View.VISIBLE &&
                businesspartnerstatus.getVisibility() != View.VISIBLE &&
                availableToWorkStatusIcon.getVisibility() != View.VISIBLE) {
            statusDotsLayout.setVisibility(View.GONE);
        } else {
            statusDotsLayout.setVisibility(View.VISIBLE);
        }

        // All four conditions must hold for the friend-request icon: a logged-in viewer, an author
        // id different from the viewer's, an author type of exactly "USER", and a friend status
        // equal to FriendStatus.NOT_FRIEND's value. A null friend status keeps it hidden.
        if (mAdapter.prefManager.getUserLoggedIn()) {
            if (!mAdapter.prefManager.getUserid().equals(project.getUserID())) {
                if ("USER".equals(project.getTypeof_user())) {
                    if (project.getFriend_status() != null) {
                        if (project.getFriend_status().equals(FriendStatus.NOT_FRIEND.getstatus())) {
                            sendRequestBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }


        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(), project);
            }
        });

        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the adapter, the row position at tap time and the project's
                // friend status. Its window background is set to transparent after show, so only
                // the popup's own layout is drawn.
                IconClickPopup popUpClass = new IconClickPopup(mAdapter.context, mAdapter, getAdapterPosition(), project.getFriend_status());
                popUpClass.show();
                popUpClass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
        });
        // Translate starts hidden and is reopened only inside the posted runnables below, so a
        // post without description or title text never shows it.
        translatebtn.setVisibility(View.GONE);


        // The posted time must be non-null and its string form must parse as a base-10 long.
        // Otherwise parsing throws before the rest of the row, including all listeners, is bound.
        long postedtime = Long.parseLong(project.getPostedTime().toString());


        nameTxt.setText(project.getAuthor());

        timeStamp.setText(TimeAgoUtil.toDuration(postedtime));
        String userComment = project.getStoryDescrp();

        // A null or empty description hides occTxt. Text is first set plain, so something shows
        // right away, and is then replaced by the styled version when the posted runnable runs.
        if (userComment != null && userComment.length() > 0) {
            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(userComment);
            // Posting defers the work until after the current pass on the UI thread. By then the
            // text has been laid out, so getLineCount is meaningful for the View more check at the
            // end.
            occTxt.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first element of the hashtag id list is used, and it applies to
                    // every hashtag in the text.
                    if (project.getHashTagID() != null && project.getHashTagID().size() > 0) {
                        currentHashId = project.getHashTagID().get(0).toString();
                    } else {
                        currentHashId = null;
                    }
                    translatebtn.setVisibility(View.VISIBLE);
                    SpannableString wordtoSpan = new SpannableString(userComment);
                    // Scans the raw string for '#' and colours each hashtag from the '#' up to the
                    // delimiter. The spans are applied to a SpannableString copy, so the indexes
                    // into userComment match the spans one to one.
                    int start = userComment.indexOf("#", 0);

                    // Color each hashtag up to the next space or line break
                    while (start != -1) {
                        try {
                            int minEndIndex = 0;

                            int start1 = start + 1;
                            int end1 = userComment.indexOf(" ", start1);
                            int end2 = userComment.indexOf("\n", start1);
                            // A hashtag ends at whichever of space or newline comes first. When
                            // only one exists, max picks it because the other is -1. When neither
                            // exists the result is -1, and the next line turns that into the text
                            // length. Trace for "Hi #tag there": start 3, space at 7, no newline,
                            // so the range 3..7 covers "#tag".
                            if (end1 != -1 && end2 != -1) {
                                minEndIndex = Math.min(end1, end2);
                            } else {
                                minEndIndex = Math.max(end1, end2);
                            }
                            minEndIndex = minEndIndex == -1 ? userComment.length() : minEndIndex;
                            mAdapter.colorSpannable(wordtoSpan, start, minEndIndex, currentHashId);
                            // Reaching the end stops the loop; otherwise the search resumes one
                            // past the delimiter. For "Hi #tag there", indexOf from 8 finds no
                            // '#'. For "#a\n#b" the ranges are 0..2 and then 3..5, and the second
                            // ends at the length 5, which stops the loop.
                            if (minEndIndex == userComment.length()) {
                                start = -1;
                            } else {
                                start = userComment.indexOf("#", minEndIndex + 1);
                            }
                        } catch (Exception e) {

                        }

                    }
                    // The styled copy replaces the plain text. LinkMovementMethod is needed for
                    // clickable spans to receive touches, and Linkify then adds its link spans for
                    // every supported kind on top of the hashtag colouring.
                    occTxt.setText(wordtoSpan);
                    occTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(occTxt, Linkify.ALL);

                    // Text that wraps to more than three lines is capped at four lines and the
                    // View more link appears. A text of exactly four lines therefore shows in full
                    // together with the link. viewMore was hidden in the reset, so shorter texts
                    // never show it.
                    if (occTxt.getLineCount() > 3) {
                        occTxt.setMaxLines(4);
                        viewMore.setVisibility(View.VISIBLE);
                    }
                }
            });
            // View more forwards to the adapter's listener rather than expanding the text in
            // place.
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListener.viewMoreClicked(getAdapterPosition(), project);

                }
            });


        } else {
            occTxt.setVisibility(View.GONE);
        }

        // The title gets the same hashtag styling as the description. An empty but non-null title
        // was already made visible with empty text by the earlier check; only a non-empty title
        // reaches this styling.
        String projectTital = project.getProjectTitle();
        if (projectTital != null && projectTital.length() > 0) {
            projectTV.setVisibility(View.VISIBLE);
            projectTV.setText(projectTital);
            // Repeats the description's scan on the title without the line-count cap. It also
            // writes currentHashId and reopens translate, so a title alone is enough to show the
            // translate button.
            projectTV.post(new Runnable() {
                @Override
                public void run() {
                        if(project.getHashTagID()!=null&&project.getHashTagID().size()>0) {
                            currentHashId = project.getHashTagID().get(0).toString();
                        }
                        else{
                            currentHashId=null;
                        }
                        translatebtn.setVisibility(View.VISIBLE);
                        SpannableString wordtoSpan = new SpannableString(projectTital);
                        // Same delimiter rule as above: for "#build team" the range is 0..6 and
                        // indexOf from 7 ends the loop.
                        int start = projectTital.indexOf("#", 0);

                        // Color each hashtag up to the next space or line break
                        while (start != -1) {
                            try {
                                int minEndIndex = 0;

                                int start1 = start + 1;
                                int end1 = projectTital.indexOf(" ", start1);
                                int end2 = projectTital.indexOf("\n", start1);
                                if (end1 != -1 && end2 != -1) {
                                    minEndIndex = Math.min(end1, end2);
                                } else {
                                    minEndIndex = Math.max(end1, end2);
                                }
                                minEndIndex = minEndIndex == -1 ? projectTital.length() : minEndIndex;
                                mAdapter.colorSpannable(wordtoSpan, start, minEndIndex, currentHashId);
                                if (minEndIndex == projectTital.length()) {
                                    start = -1;
                                } else {
                                    start = projectTital.indexOf("#", minEndIndex + 1);
                                }
                            } catch (Exception e) {

                            }

                        }
                        projectTV.setText(wordtoSpan);
                        projectTV.setMovementMethod(LinkMovementMethod.getInstance());
                        Linkify.addLinks(projectTV, Linkify.ALL);
                }
            });

        }

        txtPlace.setVisibility(View.GONE);
        viewsCount.setText(NumberFormatUtil.formatNumber(project.getViewCount()));
        likesCount.setText(NumberFormatUtil.formatNumber(project.getLikeCount()));
        // A null comment count shows 0. Otherwise the string must parse as a long, or this line
        // throws.
        commentsCountTv.setText(NumberFormatUtil.formatNumber(project.getCommentCount() != null ? Long.parseLong(project.getCommentCount()) : 0));



        // First owner branch: opens moreOptions and attaches an edit/delete menu. A view holds one
        // click listener, and the owner branches below each call setOnClickListener again, so the
        // listener set last is the one a tap reaches after bindView returns.
        if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
            moreOptions.setVisibility(View.VISIBLE);
            moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is anchored on optionsImg rather than on the tapped view. Item ids
                    // reuse string resource ids so the switch can match them without separate id
                    // resources.
                    PopupMenu menu = new PopupMenu(mAdapter.getContext(), optionsImg);
                    menu.inflate(R.menu.dailymoment_options_menu);
                    if (project.getStoryType() != null && project.getStoryType().equals("IMAGE")) {
                        if (project.getStoryImageUrl().size() > 0) {
                        }
                    }
                    if (project.getStoryType() != null && project.getStoryType().equals("TEXT")) {
                        if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        }
                    }
                    if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        // Delete and Edit are both added with order 1 on top of whatever the
                        // inflated menu resource defines.
                        menu.getMenu().add(Menu.NONE, R.string.delete, 1, mAdapter.getContext().getResources().getString(R.string.delete));
                        menu.getMenu().add(Menu.NONE, R.string.edit, 1, mAdapter.getContext().getResources().getString(R.string.edit));
                    }
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each matched id forwards the action with the row's current position;
                            // unmatched ids do nothing. Returning false leaves the menu's default
                            // item handling in place.
                            switch (item.getItemId()) {
                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(), project);
                                    break;

                                case R.string.edit:
                                    mAdapter.itemClickListener.momentEditClicked(getAdapterPosition(), project);
                                    break;

                                case R.string.download_img:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), project);
                                    break;
                                case R.string.download_imgs:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), project);
                                    break;
                                case R.string.downloadmsg:
                                     mAdapter.itemClickListener.downloadMessageClick(getAdapterPosition(), project);
                                    break;

                            }


                            return false;
                        }
                    });
                    menu.show();
                }
            });
        } else {
            // Viewers who are not the author lose the popup anchor.
            optionsImg.setVisibility(View.GONE);
        }

        // Only an author type of exactly "HR" shows the tag, labelled "Company". Any other value
        // or null clears the text and hides the tag, so a recycled row keeps no stale label.
        if (project.getTypeof_user() != null) {
            if (project.getTypeof_user().equals("HR")) {
                tagHRUSER.setVisibility(View.VISIBLE);
                tagHRUSER.setText("Company");
            } else {
                tagHRUSER.setText("");
                tagHRUSER.setVisibility(View.GONE);
            }
        } else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }

        // The carousel is filled only for IMAGE posts with a non-null URL list. The page count is
        // the list size; one image hides the page indicator, and two or more show it.
        if (objectType != null && objectType.equals("IMAGE")) {
            if (project.getStoryImageUrl() != null) {

                mediaLayout.setVisibility(View.VISIBLE);

                // The carousel calls this once per page with the page index, which indexes the URL
                // list read from the project at that moment.
                ImageListener imageListener = new ImageListener() {
                    @Override
                    public void setImageForPosition(int position, ImageView imageView) {
                        String imageURL = project.getStoryImageUrl().get(position);
                        // The extension check is case-insensitive, so ".GIF" also goes to the GIF
                        // loader with free sizing. All other images keep their aspect-ratio bounds
                        // on a black backdrop.
                        if (imageURL.toLowerCase().endsWith(".gif")) {
                            imageView.setAdjustViewBounds(false);
                            RemoteImage.loadMomentsGif(mAdapter.getContext(), imageView, imageURL);
                        } else {
                            imageView.setAdjustViewBounds(true);
                            imageView.setBackgroundColor(Color.parseColor("#000000"));
                            RemoteImage.loadMomentsImage(mAdapter.getContext(), imageView, imageURL);
                        }
                    }
                };
                carouselView.invalidate();
                carouselView.setPageCount(project.getStoryImageUrl().size());
                if (project.getStoryImageUrl().size() == 1) {
                    carouselView.setIndicatorVisibility(View.GONE);
                } else {
                    carouselView.setIndicatorVisibility(View.VISIBLE);
                }
                carouselView.setImageListener(imageListener);
                carouselView.requestLayout();

            }
        }


        // The profile picture loader receives both the author name and the thumbnail URL.
        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, project.getAuthor(), project.getProfileThumbnail());
        // The name and the picture open the author's profile through the same callback.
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

        // Tapping like hides the new-likes dot if it is showing and forwards the like. unLiked has
        // no body, and a button that is already liked was disabled at the top of bindView.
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


        // Second owner branch: hides both options views and attaches a delete-only menu. The next
        // branch reopens the views and replaces this listener.
        if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
            moreOptions.setVisibility(View.GONE);
            moreOptionsDummy.setVisibility(View.GONE);


            moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu menu = new PopupMenu(mAdapter.getContext(), optionsImg);
                    menu.inflate(R.menu.dailymoment_options_menu);
                    if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        menu.getMenu().add(Menu.NONE, R.string.delete, 1, mAdapter.getContext().getResources().getString(R.string.delete));
                    }
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(), project);
                                    break;

                                case R.string.download_img:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), project);
                                    break;
                                case R.string.download_imgs:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), project);
                                    break;
                                case R.string.downloadmsg:
                                    mAdapter.itemClickListener.downloadMessageClick(getAdapterPosition(), project);
                                    break;

                            }
                            return false;
                        }
                    });
                    menu.show();
                }
            });
        } else {
            optionsImg.setVisibility(View.GONE);
        }
        // Final owner branch, whose state holds after bindView: both options views are visible and
        // the menu routes delete and the download-video action. For other viewers the listener is
        // cleared, so a recycled row cannot open a menu for a previous item; moreOptions keeps the
        // visibility given earlier.
        if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
            moreOptions.setVisibility(View.VISIBLE);
            moreOptionsDummy.setVisibility(View.VISIBLE);
            moreOptions.setVisibility(View.VISIBLE);

            moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu menu = new PopupMenu(mAdapter.getContext(), optionsImg);
                    menu.inflate(R.menu.dailymoment_options_menu);
                    if (project.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        menu.getMenu().add(Menu.NONE, R.string.delete, 1, mAdapter.getContext().getResources().getString(R.string.delete));
                    }
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(), project);
                                    break;


                                case R.string.download_video:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(), project);
                                    break;

                            }
                            return false;
                        }
                    });
                    menu.show();
                }
            });


        } else {
            optionsImg.setVisibility(View.GONE);
            moreOptions.setOnClickListener(null);
        }
        // Share forwards the row position and project to the adapter's shareClick.
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.shareClick(getAdapterPosition(), project);
            }
        });
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.shareClick(getAdapterPosition(), project);
            }
        });
        // The comment icon, its companion image and the count below all open the same comments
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

        // Attaches a listener with no action; setOnClickListener also marks occTxt as clickable.
        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Connect forwards to the adapter's sendRequest callback with the current row position.
        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.sendRequest(getAdapterPosition(), project);
            }
        });


        // Translate hands the whole project to the adapter, which decides what text to translate.
        translatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.momentsTranslateClicked(getAdapterPosition(), project);
            }
        });

    }
}
