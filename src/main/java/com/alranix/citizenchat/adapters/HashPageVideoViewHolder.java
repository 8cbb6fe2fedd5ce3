/*
 * Binds one hashtag-page post that carries a video into a RecyclerView row and acts as its Toro
 * player, so the container can start and stop playback as the row scrolls. bindView fills the
 * text, avatar, hashtag spans and click listeners, and sets mediaUri from the post. initialize
 * later builds an ExoPlayerViewHelper on that URI and wires up the player view, and release drops
 * it. play, pause and the mute button share helper, isMute and currentVolume, and setVolume
 * applies whichever level is current. User actions go to the adapter's itemClickListener along
 * with the row's adapter position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

class HashPageVideoViewHolder extends RecyclerView.ViewHolder  implements ToroPlayer {

    /**
     * Video address of the bound post. bindView sets it and the helper is built from it, so it
     * must be set before initialize runs.
     */
    private Uri mediaUri;
    /**
     * Owning adapter. It supplies the context, USER_TYPE, prefManager, colorSpannable and the
     * itemClickListener that user actions are reported to.
     */
    HashPageAdapter mAdapter;

    @BindView(R.id.media_video)
    PlayerView playerView;
    /**
     * Toro helper that owns the player for this row. It is null until initialize or
     * initializeHelper runs and again after release, and each player method checks for that.
     */
    ExoPlayerViewHelper helper;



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
    ImageView options;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    /**
     * Starts true, so each holder plays muted until the mute button is tapped. The value is kept
     * when the holder is rebound to another post.
     */
    private boolean isMute = true;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;

    /**
     * Last non-zero player volume seen at play(). setVolume restores it when the row is unmuted.
     */
    float currentVolume = 0;
    @BindView(R.id.comment_img)
    ImageView comment;
    @BindView(R.id.comment_count_tv)
    TextView commentCount;


    public HashPageVideoViewHolder(@NonNull View itemView, HashPageAdapter MyMomentsAdapter) {
        super(itemView);
        this.mAdapter = MyMomentsAdapter;
        // Fills every @BindView field through HashPageVideoViewHolder_ViewBinding; bindView and
        // the player methods rely on these views being set.
        ButterKnife.bind(this, itemView);

    }

    /**
     * Resets the views for the given post, because a recycled holder still shows the previous one.
     * It also replaces the click listeners so that they capture this post.
     */
    public void bindView(DailyMoment dailyMoment) {
        comment.setVisibility(View.VISIBLE);
        commentCount.setVisibility(View.VISIBLE);
        premiumProfileImageView.setVisibility(View.GONE);
        if (mAdapter.USER_TYPE != null &&
                mAdapter.USER_TYPE.equals("USER")) {
            connectBtn.setVisibility(View.GONE);
        } else {
            connectBtn.setVisibility(View.GONE);
        }
        // Hidden on each bind. Only the onBuffering callback registered in initialize makes it
        // visible again, so the surface stays gone until new playback buffers.
        playerView.getVideoSurfaceView().setVisibility(View.GONE);

        String mCommentCount = dailyMoment.getCommentCount();
        commentCount.setText(mCommentCount);
        // The posted time must print as a decimal long; any other text makes parseLong throw
        // NumberFormatException out of bindView.
        long timestamp = Long.parseLong(dailyMoment.getPostedTime().toString());
        nameTxt.setText(dailyMoment.getAuthor());
        timeStamp.setText(TimeAgoUtil.toDuration(timestamp));
        occTxt.setText(dailyMoment.getStoryDescrp());

        SpannableString text = new SpannableString(dailyMoment.getStoryDescrp());

        // Color every hashtag up to the next space (or the end of the text)
        int mPosition = dailyMoment.getStoryDescrp().indexOf("#", 0);
        // Each '#' gets a span that ends at the next space after it, or at the end of the text;
        // for "hi #a #b" the spans are 3..5 and 6..8. Every span is passed the post's first
        // hashtag ID, whichever tag it covers.
        while (mPosition != -1) {
            if (dailyMoment.getStoryDescrp().indexOf(" ", mPosition + 1) != -1) {
                mAdapter.colorSpannable(text, mPosition, dailyMoment.getStoryDescrp().indexOf(" ", mPosition + 1), dailyMoment.getHashTagID().get(0));
            } else {
                mAdapter.colorSpannable(text, mPosition, dailyMoment.getStoryDescrp().length(), dailyMoment.getHashTagID().get(0));
            }
            mPosition = dailyMoment.getStoryDescrp().indexOf("#", mPosition + 1);
        }
        // Replaces the plain description set above with the span-coloured text; Linkify then adds
        // its own links on top of the spans.
        occTxt.setText(text);
        occTxt.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(occTxt, Linkify.ALL);


        txtPlace.setVisibility(View.GONE);
        likesCount.setText(String.valueOf(dailyMoment.getLikeCount()));
        shareCount.setText(String.valueOf(dailyMoment.getShareCount()));

        // The options icons show only on the signed-in user's own posts, matched against the user
        // ID from prefManager.
        if (dailyMoment.getUserID().equals(mAdapter.prefManager.getUserid())) {
            optionsImg.setVisibility(View.VISIBLE);
            options.setVisibility(View.VISIBLE);
        } else {
            optionsImg.setVisibility(View.GONE);
            options.setVisibility(View.GONE);
        }
        // Posts whose user type is "HR" get a "Company" badge. Otherwise the text is cleared so
        // that a recycled row drops it.
        if (dailyMoment.getTypeof_user().equals("HR")) {
            tagHRUSER.setVisibility(View.VISIBLE);
            tagHRUSER.setText("Company");
        } else {
            tagHRUSER.setText("");
            tagHRUSER.setVisibility(View.GONE);
        }

        // Reset first so that a post without videos keeps no URI from the previous bind. Only the
        // first listed video is used.
        mediaUri = null;
        if (dailyMoment.getStoryVideoUrl() != null) {
            mediaUri = Uri.parse(dailyMoment.getStoryVideoUrl().get(0));


        }
        if (dailyMoment.getUrlToImage() != null) {

            // Clearing cancels any Glide load still pending on the recycled ImageView before the
            // new load starts.
            GlideApp.with(mAdapter.getContext())
                    .clear(profileimg);
            GlideApp.with(mAdapter.getContext())
                    .load(dailyMoment.getUrlToImage())
                    .centerInside()
                    .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.avatar))
                    .into(profileimg);


        } else {
            GlideApp.with(mAdapter.getContext()).clear(profileimg);

            // Without an image URL, a round initials badge is drawn in a colour picked from the
            // author name; for example, "Jane Doe" gives "JD". Any exception, such as charAt(0) on
            // the empty piece that two adjacent spaces produce, falls back to the avatar drawable.
            try {
                int color = ColorGenerator.MATERIAL.getColor(dailyMoment.getAuthor());

                StringBuilder name = new StringBuilder();

                for (String str : dailyMoment.getAuthor().split(" ")) {
                    name.append(str.charAt(0));
                }
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(mAdapter.getContext(), R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()

                        .buildRound(name.toString(), color);


                profileimg.setImageDrawable(drawable);
            } catch (Exception e) {
                profileimg.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.avatar));
            }


        }

        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });

        // Toggling isMute takes effect at once through setVolume, and the icon is swapped to match
        // the new state.
        muteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMute = !isMute;
                setVolume();
                if (isMute)
                    muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_volume_off_black_24dp));
                else
                    muteBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_volume_up_black_24dp));
            }
        });

        fullScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the post's first video URL in FullpageVideoPlayer as a stream, flagged as
                // not downloaded.
                Intent intent = new Intent(mAdapter.getContext(), FullpageVideoPlayer.class);
                intent.putExtra("video_path", dailyMoment.getStoryVideoUrl().get(0));
                intent.putExtra("isDownloaded", false);
                intent.putExtra("title", "CC Momemnt");
                mAdapter.getContext().startActivity(intent);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoggerHelper.d("VIDEO_CLICKED", "CLICKED");
                // The tap toggles playback only when a helper exists.
                if (helper != null) {
                    if (helper.isPlaying()) {
                        helper.pause();
                    } else {
                        helper.play();
                    }
                }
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
                PopupMenu popupMenu = new PopupMenu(mAdapter.getContext(), optionsImg);
                popupMenu.inflate(R.menu.moment_options_menu);
                // Only menu1 reports a delete; the handler returns false for every item.
                popupMenu.setOnMenuItemClickListener(
                        new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.menu1) {
                                    mAdapter.itemClickListener.deleteClick(getAdapterPosition(), dailyMoment);
                                }
                                return false;
                            }
                        });
                popupMenu.show();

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
        // A view keeps a single click listener, so this one takes the place of the play/pause
        // toggle set above, and a row tap goes to onCitizenClick.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onCitizenClick(getAdapterPosition(), dailyMoment);
            }
        });
    }

    @NonNull
    @Override
    public View getPlayerView() {
        return playerView;
    }

    @NonNull
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper there is no position to report, so a new default PlaybackInfo is
        // returned.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    public void initializeHelper() {
        // Creates a new helper from the current mediaUri even if one already exists; initialize
        // then reuses it.
        helper = new ExoPlayerViewHelper(HashPageVideoViewHolder.this, mediaUri, /* ext */ null, MyApplication.toroConfig);

    }

    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        // Reuses a helper made by initializeHelper; otherwise builds one from mediaUri as set by
        // the latest bindView.
        if (helper == null) {
            helper = new ExoPlayerViewHelper(HashPageVideoViewHolder.this, mediaUri, /* ext */ null, MyApplication.toroConfig);
        }
        helper.initialize(container, playbackInfo);
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(true);

        playerView.setShowShuffleButton(false);
        playerView.setShowBuffering(true);
        playerView.setClickable(true);
        playerView.setLongClickable(true);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        // The mute and fullscreen buttons follow the controller: they are shown while it is
        // visible and gone when it hides.
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    muteBtn.setVisibility(View.VISIBLE);
                    fullScreenBtn.setVisibility(View.VISIBLE);
                } else {
                    muteBtn.setVisibility(View.GONE);
                    fullScreenBtn.setVisibility(View.GONE);
                }

            }
        });
        // Only buffering changes the UI; the other callbacks just log.
        helper.addPlayerEventListener(new EventListener() {
            @Override
            public void onBuffering() {
                playerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
                LoggerHelper.e("VIDEO_PLAYER", "onBuffering()");
            }

            @Override
            public void onPlaying() {
                LoggerHelper.e("VIDEO_PLAYER", "onPlaying()");

            }

            @Override
            public void onPaused() {
                LoggerHelper.e("VIDEO_PLAYER", "onPaused()");

            }

            @Override
            public void onCompleted() {
                LoggerHelper.e("VIDEO_PLAYER", "onCompleted()");

            }

            @Override
            public void onFirstFrameRendered() {

            }
        });

    }

    @Override
    public void release() {
        // Nulling the helper turns later play, pause and isPlaying calls into no-ops, and lets the
        // next initialize build a fresh helper.
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    @Override
    public void play() {

        // The mute and fullscreen buttons are shown whenever a helper exists, even when mediaUri
        // is null and nothing starts.
        if (helper != null) {
            LoggerHelper.d("VIDEO_PLAYER", "PLAYING");
            if (mediaUri != null) {
                helper.play();
            }
            // After a muted play the helper's volume is 0, so this check keeps that 0 from
            // overwriting the saved level. For example, 1.0 is saved on the first play, the player
            // is muted to 0, and 1.0 comes back on unmute.
            if (helper.getVolume() > 0) {
                currentVolume = helper.getVolume();
            }

            setVolume();
            muteBtn.setVisibility(View.VISIBLE);
            fullScreenBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies 0 when muted, otherwise currentVolume. currentVolume is 0 until a play has saved a
     * level, so unmuting before that stays silent.
     */
    public void setVolume() {
        if (helper != null) {
            if (isMute) {
                helper.setVolume(0);
            } else {
                helper.setVolume(currentVolume);
            }
        }
    }


    @Override
    public void pause() {
        if (helper != null)
            helper.pause();
    }

    @Override
    public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }

    @Override
    public boolean wantsToPlay() {
        // Asks to play only when at least 99% of the row is visible inside its parent.
        if (ToroUtil.visibleAreaOffset(HashPageVideoViewHolder.this, itemView.getParent()) >= 0.99) {

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getPlayerOrder() {
        // The adapter position serves as the order key; it is RecyclerView.NO_POSITION (-1) while
        // the holder has no position.
        return getAdapterPosition();
    }


}
