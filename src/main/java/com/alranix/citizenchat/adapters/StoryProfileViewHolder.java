/*
 * Fills one recycled RecyclerView row with a daily moment and the author's profile story, and
 * routes taps on that row back to the owning DailyMomentsUsersAdapter. The constructor binds every
 * annotated view through ButterKnife, then bindView runs on each bind. bindView first hides the
 * optional widgets, then turns on the ones the moment, the profile and the signed-in user call
 * for. Each click listener forwards the bound moment and the row's current adapter position to the
 * adapter's itemClickListener. Shared state is read from the adapter: its preference manager, its
 * USER_TYPE, its context, and its selectedMoment field, which one listener writes.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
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
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row holder for profile-story cards. It keeps no per-row model field; each listener captures the
 * DailyMoment passed to the latest bindView call.
 */
class StoryProfileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Supplies the context, preference manager, USER_TYPE and itemClickListener, and receives
     * selectedMoment. Set once in the constructor and shared by all rows of that adapter.
     */
    DailyMomentsUsersAdapter mAdapter;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;
    @BindView(R.id.img_combadge)
    ImageView combadge;
    @BindView(R.id.financial_support_status)
    ImageView financialsupportstatus;
    @BindView(R.id.business_partner_status)
    ImageView businesspartnerstatus;
    @BindView(R.id.product_selling_status)
    ImageView productSaleStatus;
    /**
     * Container for the status dot icons above. bindView shows it only when at least one of those
     * icons is made visible.
     */
    @BindView(R.id.status_updation_layout)
    ConstraintLayout statusDotsLayout;

    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.more_options)
    ImageView moreOptions;
    @BindView(R.id.more_options_dummy)
    ImageView moreOptionsDummy;
    @BindView(R.id.options_img)
    ImageView options;
    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.likes_img)
    LikeButton likeBtn;
    @BindView(R.id.wow_img)
    LikeButton wowBtn;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.see_all_posts)
    ImageView seeAllPostsBtn;
    @BindView(R.id.send_request_btn)
    ImageView sendRequestBtn;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.download_img_dummy)
    ImageView download_img_dummy;
    @BindView(R.id.download_count_tv)
    TextView download_count_tv;
    @BindView(R.id.comment_img)
    ImageView comments;
    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.comment_img_dummy)
    ImageView commentsImg;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.wow_count_tv)
    TextView wowCount;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.comment_count_tv)
    TextView commentsCountTv;
    @BindView(R.id.moments_count_tv)
    TextView momentsCountTv;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    @BindView(R.id.textBgImage)
    ImageView textBgImageView;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.tv_name)
    TextView userProfilename;
    @BindView(R.id.tv_Profession_and_city)
    TextView userProfessionAndCity;
    @BindView(R.id.imgv_profilepic)
    CircleImageView profileImg_top;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.view_more_profile)
    TextView view_more_profile;
    @BindView(R.id.txt_bio_data)
    TextView txt_bio_data;
    @BindView(R.id.txt_hobies_data)
    TextView txt_hobies_data;
    @BindView(R.id.txt_language_known_data)
    TextView txt_language_known_data;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.tagged_users_recyclerview)
    RecyclerView taggedUsersRecyclerview;
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    @BindView(R.id.new_likes_dot)
    CircleImageView newLikesDot;
    @BindView(R.id.continue_watching)
    TextView continueWatchingTv;
    @BindView(R.id.duet_btn)
    ImageView duetBtn;
    @BindView(R.id.right_menu)
    ConstraintLayout rightMenu;
    @BindView(R.id.userId_tv)
    TextView userIdTv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.tv_connectiosnum)
    TextView connectionNumber;
    @BindView(R.id.tv_content_follow_count)
    TextView contentFollowNumber;
    @BindView(R.id.tv_profilevisitcount)
    TextView profileVisitCount;
    @BindView(R.id.tv_likecount)
    TextView likesCount_total;
    @BindView(R.id.swap_to_grid)
    ImageView ivSwapGrid;
    @BindView(R.id.textView28)
    TextView dividerTv;
    @BindView(R.id.view19)
    View view;
    private boolean more = true;
    String currentHashId;
    public StoryProfileViewHolder(View itemView, DailyMomentsUsersAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }
    /**
     * Runs each time the row is bound, possibly many times for one holder. Earlier listeners are
     * replaced because every setter used here keeps only one listener. Listeners read
     * getAdapterPosition() when tapped rather than at bind time, so a row moved since binding
     * reports its new position; RecyclerView can return NO_POSITION (-1) while an update is
     * pending.
     */
    public void bindView(DailyMoment dailyMoment) {
        UserProfile userProfile=new UserProfile();
        String storyType=dailyMoment.getStoryType();
           userProfile=dailyMoment.getProfileStory();

        // Card background follows the stored dark-mode preference. Only the exact value "on"
        // selects the dark drawable; any other value gets the normal one.
        if(mAdapter.prefManager.getDarkModeStatus().equals("on")){
            RemoteImage.loadDrawable(mAdapter.getContext(),cardBgImage,mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));

        }
        else{
            RemoteImage.loadDrawable(mAdapter.getContext(),cardBgImage,mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));

        }
        // Holders are recycled, so every optional widget is reset to GONE first. Without this,
        // badges, buttons and location text from a previously bound moment would stay visible on
        // this one. Later steps only switch on what this moment needs.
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
        moreOptions.setVisibility(View.GONE);
        moreOptionsDummy.setVisibility(View.GONE);
        countryNameTv.setVisibility(View.GONE);
        cityNameTv.setVisibility(View.GONE);
        dividerTv.setVisibility(View.GONE);
        taggedUsersRecyclerview.setVisibility(View.GONE);
        duetBtn.setVisibility(View.GONE);
        rightMenu.setVisibility(View.GONE);
        // A non-null user id is shown as a handle with an "@" prefix, so an id "abc" displays as
        // "@abc". A null id hides the view.
        if(dailyMoment.getCcUserID()!=null){
            userIdTv.setVisibility(View.VISIBLE);
            userIdTv.setText("@"+dailyMoment.getCcUserID());
        }
        else{
            userIdTv.setVisibility(View.GONE);
        }
        // An already-liked moment shows the filled state and disables the button, so the user
        // cannot like it twice or unlike it from this row. An unliked moment re-enables the
        // button, which matters when the holder last showed a liked one.
        if(dailyMoment.isStoryLikeStatus()){
            likeBtn.setLiked(true);
            likeBtn.setEnabled(false);
        }
        else{
            likeBtn.setLiked(false);
            likeBtn.setEnabled(true);
        }
        // Same rule as the like button, applied to the wow reaction.
        if(dailyMoment.isStoryWowStatus()){
            wowBtn.setLiked(true);
            wowBtn.setEnabled(false);
        }
        else{
            wowBtn.setLiked(false);
            wowBtn.setEnabled(true);
        }

        // The profile panel is filled only when the adapter's USER_TYPE is exactly "USER" and the
        // moment has a non-empty country name. Otherwise country, city and divider stay hidden
        // from the reset above.
        if(mAdapter.USER_TYPE!=null&&mAdapter.USER_TYPE.equals("USER")){
            if(dailyMoment.getUser_Countryofresidencename()!=null&&dailyMoment.getUser_Countryofresidencename().length()>0){
                countryNameTv.setVisibility(View.VISIBLE);
                cityNameTv.setVisibility(View.VISIBLE);
                dividerTv.setVisibility(View.VISIBLE);
                countryNameTv.setText(dailyMoment.getUser_Countryofresidencename());
                cityNameTv.setText(dailyMoment.getCityname());
                // Connections are the sum of friends, content follows and company follows. For
                // example, 10 + 3 + 2 gives 15 before formatting.
                connectionNumber.setText(NumberFormatUtil.formatNumber(userProfile.getFriendscount()+userProfile.getFollowCount()+userProfile.getCompanyFollowCount()));
                contentFollowNumber.setText(NumberFormatUtil.formatNumber(userProfile.getFollowCount()));
                likesCount_total.setText(NumberFormatUtil.formatNumber(userProfile.getTotalLikeCount()));
                profileVisitCount.setText(NumberFormatUtil.formatNumber(userProfile.getTotalViewCount()));
                userProfilename.setText(userProfile.getUser_Name());
                // Occupation and city are joined with "/". A null part prints as the text "null".
                userProfessionAndCity.setText(userProfile.getUser_occupationname()+"/"+userProfile.getCityname());
                RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(),profileImg_top,dailyMoment.getAuthor(),dailyMoment.getProfileThumbnail());
                // A missing bio is shown as "--", the same placeholder used for empty languages
                // and hobbies.
                if(userProfile.getUser_Bio()!=null)
                    txt_bio_data.setText(userProfile.getUser_Bio());
                else
                    txt_bio_data.setText("--");
                String hobbies,languages;
                // strip the surrounding brackets of the list's string form
                if(userProfile.getUser_Languagesname()!=null){
                    languages=userProfile.getUser_Languagesname().toString();
                    // For a list whose string form is "[English, French]", this leaves "English,
                    // French". An empty list gives "[]", which becomes "" and then shows "--". The
                    // value's string form needs at least two characters or substring throws.
                    languages=  languages.substring(1, languages.length() - 1);
                }
                else{
                    languages="";
                }
                if(languages.length()!=0){
                    txt_language_known_data.setText(languages);
                }
                else{
                    txt_language_known_data.setText("--");
                }
                if(userProfile.getUser_hobbiesnamelist()!=null){
                    // Same bracket trimming as languages. A null list or an empty list ends as
                    // "--".
                    hobbies=userProfile.getUser_hobbiesnamelist().toString();
                    hobbies=  hobbies.substring(1, hobbies.length() - 1);
                }
                else{
                    hobbies="";
                }
                if(hobbies.length()!=0){
                    txt_hobies_data.setText(hobbies);
                }
                else{
                    txt_hobies_data.setText("--");
                }
            }
        }

        // The premium badge shows only for an account type of exactly "Premium". Any other value
        // keeps the GONE set by the reset.
        if(dailyMoment.getAccountType()!=null&&dailyMoment.getAccountType().equals("Premium")){
            premiumProfileImageView.setVisibility(View.VISIBLE);
        }

        newLikesDot.setVisibility(View.GONE);
        newCommentsDot.setVisibility(View.GONE);

        // Signed-out viewers get no right-side menu. Signed-in viewers see the new-comment and
        // new-like dots on their own moments, and the more-options icons on other people's
        // moments.
        if(mAdapter.prefManager.getUserLoggedIn()){
            rightMenu.setVisibility(View.VISIBLE);

            if(mAdapter.prefManager.getUserid().equals(dailyMoment.getUserID())){
                if(dailyMoment.isNewComments())
                    newCommentsDot.setVisibility(View.VISIBLE);
                if(dailyMoment.isNewLikes())
                    newLikesDot.setVisibility(View.VISIBLE);


            }
            else{
                moreOptionsDummy.setVisibility(View.VISIBLE);
                moreOptions.setVisibility(View.VISIBLE);
            }
        }

        // Becomes true if any single status icon below is shown. It decides whether the dots
        // container becomes visible.
        boolean showStatusDots=false;


        // Only the exact string "YES" shows the relationship icon. A null status leaves it hidden
        // from the reset.
        if(dailyMoment.getRelationshipStatus()!=null){
            if(dailyMoment.getRelationshipStatus().equals("YES")){
                relationstatusicon.setVisibility(View.VISIBLE);
                showStatusDots=true;
            }
            else{
                relationstatusicon.setVisibility(View.GONE);
            }
        }

        if(dailyMoment.isAvailable_towork()){
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
            showStatusDots=true;
        }
        else{
            availableToWorkStatusIcon.setVisibility(View.GONE);
        }
        if(dailyMoment.isLookForJobStatus()){
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
            showStatusDots=true;
        }
        else{
            lookingForJobStatusIcon.setVisibility(View.GONE);
        }
        if(dailyMoment.isBestStoryStatus()){
            combadge.setVisibility(View.VISIBLE);
            showStatusDots=true;
        }
        else{
            combadge.setVisibility(View.GONE);
        }
        if(dailyMoment.isFinancialSupportStatus()){
            financialsupportstatus.setVisibility(View.VISIBLE);
            showStatusDots=true;
        }
        else{
            financialsupportstatus.setVisibility(View.GONE);
        }
        if(dailyMoment.isBusinessPartnerStatus()){
            businesspartnerstatus.setVisibility(View.VISIBLE);
            showStatusDots=true;
        }
        else{
            businesspartnerstatus.setVisibility(View.GONE);
        }
        if(dailyMoment.isProductSaleStatus()){
            productSaleStatus.setVisibility(View.VISIBLE);
            showStatusDots=true;
        }
        else{
            productSaleStatus.setVisibility(View.GONE);
        }
        if(showStatusDots){
            statusDotsLayout.setVisibility(View.VISIBLE);
        }
        // The continue-watching link appears only when the moment carries a blog id.
        if(dailyMoment.getBlogID()!=null){
            continueWatchingTv.setVisibility(View.VISIBLE);

        }
        else{
            continueWatchingTv.setVisibility(View.GONE);
        }
        continueWatchingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onContinueWatchingClicked(getAdapterPosition(),dailyMoment);
            }
        });
        combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.combadgeClicked(getAdapterPosition(),dailyMoment);
            }
        });

        // The tapped moment is stored on the adapter's selectedMoment before the popup opens. The
        // popup receives the adapter, the current position and the moment's friend status.
        sendRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.selectedMoment=dailyMoment;
                IconClickPopup popup=new IconClickPopup(mAdapter.context,mAdapter,getAdapterPosition(),dailyMoment.getFriend_status());
                popup.show();
                // getWindow() is used after show(), and the window background is made transparent.
                // This removes the default dialog frame behind the popup's own layout.
                popup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            }
        });
        // The tagged-users strip is shown only for a non-empty tag list. A fresh horizontal
        // adapter and layout manager are attached on each bind. With no tags, the strip keeps the
        // GONE from the reset.
        if(dailyMoment.getTaguserList()!=null&&dailyMoment.getTaguserList().size()>0){
            taggedUsersRecyclerview.setVisibility(View.VISIBLE);
            TaggedUsersAdapter taggedUsersAdapter=new TaggedUsersAdapter(dailyMoment.getTaguserList(),mAdapter.getContext());
            LinearLayoutManager layoutManager=new LinearLayoutManager(mAdapter.getContext(), LinearLayoutManager.HORIZONTAL, false);
            taggedUsersRecyclerview.setLayoutManager(layoutManager);
            taggedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
            taggedUsersRecyclerview.setAdapter(taggedUsersAdapter);
        }
        // Posted time must be a numeric epoch value in its string form. Anything else makes
        // Long.parseLong throw NumberFormatException during binding.
        long timeStr = Long.parseLong(dailyMoment.getPostedTime().toString());

        nameTxt.setText(dailyMoment.getAuthor());
        timeStamp.setText(TimeAgoUtil.toDuration(timeStr)); // time elapsed since posting
        view_more_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(),dailyMoment);
            }
        });
        txtPlace.setVisibility(View.GONE);

        viewsCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getViewCount()));
        wowCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getWowCount()));

        likesCount.setText(NumberFormatUtil.formatNumber(dailyMoment.getLikeCount()));

        // The comment count shown is the suggested-friend count plus the parsed comment count. A
        // null comment count counts as 0. For example, 2 and "5" display as 7, while 2 and null
        // display as 2.
        commentsCountTv.setText(NumberFormatUtil.formatNumber(dailyMoment.getSuggestedFriendCount()+(dailyMoment.getCommentCount() != null ? Long.parseLong(dailyMoment.getCommentCount()) : 0)));

        // Only the moment's author sees the options icons. Other users' rows hide both.
        if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {
            optionsImg.setVisibility(View.VISIBLE);
            options.setVisibility(View.VISIBLE);

        } else{
            optionsImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);

        }
        // A user type of "HR" is labelled "Company". Any other value, or null, clears and hides
        // the tag so a recycled row doesn't keep an earlier label.
        if (dailyMoment.getTypeof_user() != null) {
            if(dailyMoment.getTypeof_user().equals("HR")){
                tagHRUSER.setVisibility(View.VISIBLE);
                tagHRUSER.setText("Company");
            }
            else {
                tagHRUSER.setText("");
                tagHRUSER.setVisibility(View.GONE);
            }
        }
        else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }

        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(),profileimg,dailyMoment.getAuthor(),dailyMoment.getProfileThumbnail());
        // The real icon and its dummy both dispatch the same more-options callback. Either one can
        // be tapped.
        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(),dailyMoment);
            }
        });
        moreOptionsDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.moreOptionsClicked(getAdapterPosition(),dailyMoment);
            }
        });


        // The name, the profile image and the view-more link all open the same profile callback.
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(),dailyMoment);

            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(),dailyMoment);

            }
        });
        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Liking also clears the new-likes dot and the moment's flag. Clearing the flag
                // keeps the dot from coming back when this moment is rebound.
                if (newLikesDot.getVisibility() == View.VISIBLE) {
                    newLikesDot.setVisibility(View.GONE);
                    dailyMoment.setNewLikes(false);

                }

                mAdapter.itemClickListener.likeClick(getAdapterPosition(),dailyMoment);
            }

            // Unliking does nothing. A moment liked before binding already has its button
            // disabled.
            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        ivSwapGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onSwapGridClicked(getAdapterPosition(),dailyMoment);
            }
        });

        wowBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                mAdapter.itemClickListener.wowClicked(getAdapterPosition(),dailyMoment);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        viewsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.viewClick(getAdapterPosition(),dailyMoment);
            }
        });
        duetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onDuetClicked(getAdapterPosition(),dailyMoment);
            }
        });
        // Tapping the status dots opens a DotsDialog, with the same transparent window background
        // as the request popup.
        statusDotsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotsDialog dialog = new DotsDialog(mAdapter.getContext());
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            }
        });


        seeAllPostsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.seeAllPostsBtnClicked(getAdapterPosition(),dailyMoment);
            }
        });

        // Repeats the ownership check so the popup menu is attached only to the author's options
        // icon.
        if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {


            optionsImg.setVisibility(View.VISIBLE);
            optionsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new PopupMenu is built on each tap, anchored to the options icon and
                    // inflated from the moment options resource.
                    PopupMenu menu = new PopupMenu(mAdapter.getContext(), optionsImg);
                    menu.inflate(R.menu.dailymoment_options_menu);


                    if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {
                        // Delete is added in code, using its string resource id as the item id and
                        // order 1. This lets the switch below match it on R.string.delete.
                        menu.getMenu().add(Menu.NONE, R.string.delete, 1, mAdapter.getContext().getResources().getString(R.string.delete));
                    }
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Items are told apart by id. Both download image ids go to the same
                            // downloadClick callback, and the message download id goes to
                            // downloadMessageClick.
                            switch (item.getItemId()) {
                                case R.string.delete:
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(),dailyMoment);
                                    break;
                                case R.string.downloadmsg:
                                    mAdapter.itemClickListener.downloadMessageClick(getAdapterPosition(),dailyMoment);

                                    break;
                                case R.string.download_imgs:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(),dailyMoment);
                                    break;
                                case R.string.download_img:
                                    mAdapter.itemClickListener.downloadClick(getAdapterPosition(),dailyMoment);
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
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.shareClick(getAdapterPosition(),dailyMoment,0);
            }
        });
        commentsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening comments clears the new-comments dot and the moment's flag before
                // dispatching. The comment icon, its dummy and the count text repeat this so that
                // any of the three resets the indicator.
                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);

                }

                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(),dailyMoment);
            }
        });
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);

                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(),dailyMoment);
            }
        });
        commentsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (newCommentsDot.getVisibility() == View.VISIBLE) {
                    newCommentsDot.setVisibility(View.GONE);
                    dailyMoment.setNewComments(false);

                }
                mAdapter.itemClickListener.commentsClicked(getAdapterPosition(),dailyMoment);
            }
        });
        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.sendRequest(getAdapterPosition(),dailyMoment);

            }
        });
        // Setting a listener marks the item view clickable. A tap on empty card space is taken
        // here and nothing happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
