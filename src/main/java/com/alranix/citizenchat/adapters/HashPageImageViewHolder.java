/*
 * Fills one feed row for a post that may carry images. The constructor binds the layout's views
 * once, and each bindView call then resets the per-row views and writes author, relative time,
 * counts and a description whose hashtags are colored by the adapter. It fills a carousel with the
 * post's image URLs when the post is an image story, and draws either the author picture or a
 * circle with the author's initials. Click listeners send the adapter position and the post to the
 * adapter's itemClickListener. The adapter holds the shared state: context, user type, the
 * logged-in user id through prefManager, and the listener.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Color;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

class HashPageImageViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.CardClick)
    CardView profilePicClic;
    @BindView(R.id.occTxt)
    TextView occTxt;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.share_img_dummy)
    ImageView shareImg;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.options_img_dummy)
    ImageView optionsImg;
    @BindView(R.id.options_img)
    ImageView  options;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;

    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.comment_img)
    ImageView comment;


    /**
     * Owning adapter: the source of the context, the current user's id and type, the hashtag
     * coloring helper and the click listener that every handler below calls.
     */
    HashPageAdapter mAdapter;
    @BindView(R.id.comment_count_tv)
    TextView commentCount;
    @BindView(R.id.view19)
    View view;

    /**
     * Binds every annotated field to a child of v. Each view field stays null until
     * ButterKnife.bind runs, so bindView must not be called before this constructor finishes.
     */
    public HashPageImageViewHolder(View v, HashPageAdapter mAdapter) {
        super(v);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, v);
    }

    /**
     * Runs for each post shown in this row. The holder is reused, so views whose state depends on
     * the post are set on every path, which keeps values from the previous post from showing
     * through.
     */
    public void bindView( DailyMoment dailyMoment) {


        // The media area starts hidden and is shown again only by the image branch below.
        mediaLayout.setVisibility(View.GONE);
        comment.setVisibility(View.VISIBLE);
        commentCount.setVisibility(View.VISIBLE);
        premiumProfileImageView.setVisibility(View.GONE);
        if (mAdapter.USER_TYPE != null && mAdapter.USER_TYPE.equals("USER"))
            connectBtn.setVisibility(View.GONE);
        else
            connectBtn.setVisibility(View.GONE);

        String commentCounts = dailyMoment.getCommentCount();
        commentCount.setText(commentCounts);




        // The posted time is turned into a string, parsed as a long and passed to
        // TimeAgoUtil.toDuration for the relative label; text that is not a plain integer throws
        // NumberFormatException here.
        long postedTime = Long.parseLong(dailyMoment.getPostedTime().toString());

        nameTxt.setText(dailyMoment.getAuthor());
        timeStamp.setText(TimeAgoUtil.toDuration(postedTime));
        occTxt.setText(dailyMoment.getStoryDescrp());
        SpannableString descSpan = new SpannableString(dailyMoment.getStoryDescrp());
        // Finds each '#' and colors the text from it up to the next space, or up to the end when
        // no space follows. Example: in "Go #team now" the '#' is at 3 and the first space after 4
        // is at 8, so the span 3..8 covers "#team". Every span is passed the first entry of
        // getHashTagID.
        int index = dailyMoment.getStoryDescrp().indexOf("#", 0);
        while (index != -1) {

            mAdapter.colorSpannable(descSpan, index, dailyMoment.getStoryDescrp().indexOf(" ", index + 1)!=-1 ? dailyMoment.getStoryDescrp().indexOf(" ", index + 1) : dailyMoment.getStoryDescrp().length(), dailyMoment.getHashTagID().get(0));
            // Searching from index + 1 moves past the current '#', so the loop ends once no later
            // '#' exists.
            index = dailyMoment.getStoryDescrp().indexOf("#", index + 1);
        }
        // The spanned text replaces the plain text set above. LinkMovementMethod lets clickable
        // spans respond to taps, and Linkify then adds automatically detected links on top.
        occTxt.setText(descSpan);
        occTxt.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(occTxt, Linkify.ALL);
        txtPlace.setVisibility(View.GONE);
        likesCount.setText(String.valueOf(dailyMoment.getLikeCount()));
        shareCount.setText(String.valueOf(dailyMoment.getShareCount()));
        // The options icons appear only on posts whose user id matches the logged-in user.
        if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {
            optionsImg.setVisibility(View.VISIBLE);
            options.setVisibility(View.VISIBLE);
        } else {
            optionsImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
        }

        // Posts whose author type is HR show a "Company" tag; in every other case the text is
        // cleared and the tag hidden, so a reused row shows none.
        if (dailyMoment.getTypeof_user().equals("HR")) {
            tagHRUSER.setVisibility(View.VISIBLE);
            tagHRUSER.setText("Company");

        } else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }
        String type = dailyMoment.getStoryType();
        // The carousel is filled only for IMAGE stories with a non-null URL list. The page count
        // equals the list size, and the ImageListener fills each page by its position.
        if (type!=null && type.equals("IMAGE") && dailyMoment.getStoryImageUrl()!=null) {
            mediaLayout.setVisibility(View.VISIBLE);
            ImageListener imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    String  imageUrl=dailyMoment.getStoryImageUrl().get(position);

                    // URLs ending in ".gif", in any letter case, load as animated GIFs and all
                    // others as static images, both with the same placeholder.
                    if(imageUrl.toLowerCase().endsWith(".gif")) {
                        GlideApp.with(mAdapter.getContext()).asGif().load(imageUrl).centerInside().placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.ic_place_holder_daily_moment)).into(imageView);
                    }else{
                        GlideApp.with(mAdapter.getContext()).load(imageUrl).centerInside().placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.ic_place_holder_daily_moment)).into(imageView);
                    }
                    // Tapping a page passes its position together with the whole URL list.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapter.itemClickListener.carouselImageClicked(position,dailyMoment.getStoryImageUrl());
                        }
                    });


                }
            };
            carouselView.invalidate();
            carouselView.setPageCount(dailyMoment.getStoryImageUrl().size());
            // A single image hides the page indicator; two or more show it.
            if (dailyMoment.getStoryImageUrl().size() == 1) {
                carouselView.setIndicatorVisibility(View.GONE);
            } else {
                carouselView.setIndicatorVisibility(View.VISIBLE);
            }
            carouselView.setImageListener(imageListener);
            carouselView.requestLayout();
        }

        // Clearing profileimg first cancels any Glide request started for the previous post in
        // this reused row, so a late load cannot replace the new picture.
        if (dailyMoment.getUrlToImage() != null) {
            GlideApp.with(mAdapter.getContext()).clear(profileimg);
            GlideApp.with(mAdapter.getContext()).load(dailyMoment.getUrlToImage()).centerInside().placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.avatar)).into(profileimg);
        } else {
            GlideApp.with(mAdapter.getContext()).clear(profileimg);
            try {
                // With no picture URL, a round drawable shows the author's initials on a color
                // that ColorGenerator picks from the name, so the same name always gets the same
                // color. Example: "Ana Ruiz" splits into "Ana" and "Ruiz", giving "AR".
                int color = ColorGenerator.MATERIAL.getColor(dailyMoment.getAuthor());
                StringBuilder builder = new StringBuilder();
                String[] names = dailyMoment.getAuthor().split(" ");
                for (String name : names) {
                    builder.append(name.charAt(0));
                }
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(mAdapter.getContext(),R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(builder.toString(), color);
                profileimg.setImageDrawable(drawable);
            } catch (Exception e) {
                profileimg.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.avatar));
            }
        }



        ///////common to all users//////////////
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getAdapterPosition is read at tap time, not at bind time, so it reflects any
                // move since binding; it can be NO_POSITION while the row is being removed.
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);

            }
        });

        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });
        likesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mAdapter.itemClickListener.likeClick(getAdapterPosition(), dailyMoment);
            }
        });

        optionsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(mAdapter.getContext(), optionsImg);
                popup.inflate(R.menu.moment_options_menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only menu1 is handled, and it triggers deleteClick; every path returns
                        // false.
                        switch (item.getItemId()) {
                            case R.id.menu1:

                                mAdapter.itemClickListener.deleteClick(getAdapterPosition(), dailyMoment);
                                return false;
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });

        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mAdapter.itemClickListener.shareClick(getAdapterPosition(), dailyMoment);
            }
        });

        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });

        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mAdapter.itemClickListener.sendRequest(getAdapterPosition(), dailyMoment);
            }
        });

        // A tap anywhere else on the row reports onCitizenClick.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mAdapter.itemClickListener.onCitizenClick(getAdapterPosition(), dailyMoment);
            }
        });

    }

}
