/*
 * Shows a chat message that carries a YouTube link as a card with a title, a description, a
 * blurred thumbnail, a clickable link and the time. Sent messages also get the user's avatar and a
 * delivery tick. The constructor stores the adapter and binds the annotated fields, and this must
 * happen before bindChat. bindChat reads the adapter's context, preference manager and click
 * listeners, and writes to those fields. Video details come from a JSON string on the message.
 * Every tap on the link, the play button or the whole item goes to the adapter's
 * onYoutubeLinkClicked with the raw message text.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.GlideOptions;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

class CommunityChatMessageYoutubeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.name_tv)
    TextView name;
    @BindView(R.id.media_image)
    ImageView thumbnailImage;
    @BindView(R.id.video_title)
    TextView videoTitleTv;
    @BindView(R.id.video_description)
    TextView videoAuthorTv;
    @BindView(R.id.video_url)
    TextView videoLinkTv;
    @BindView(R.id.play_btn)
    ImageButton playButton;
    @BindView(R.id.youtube_layout)
    ConstraintLayout youtubeLayout;
    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    /**
     * The binding requires ivCommunityDp. The other views are optional lookups and may be null if
     * the layout lacks them, yet bindChat null-checks only name.
     */
    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;

    /**
     * Supplies the context, preference manager and itemClickListeners used in bindChat. It is set
     * once in the constructor.
     */
    private CommunityChatAdapter mAdapter;

    public CommunityChatMessageYoutubeViewHolder(View itemView, CommunityChatAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        // Fills the @BindView fields from itemView. Until this runs, every view field is null.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns a video id, not a URL: the first run of characters that follows youtu.be/, watch?v=,
     * /videos/ or embed/, stopping before #, & or ?. For example, a link ending in
     * watch?v=abc123&list=x yields abc123. With no match the result is an empty string.
     */
    public String getYoutubeURL(String url) {
        String video_id = "";
        String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(regex);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()){
            video_id = matcher.group();
        }
        return video_id;
    }

    public void bindChat(final ChatMessage chatMessage) {
        Random random = new Random();
        Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 0, 0});
        // Runs only when the layout has a name_tv and the message's group flag equals 1. The
        // sender name is shown in receiverName, and name_tv is hidden but still receives the same
        // text.
        if (name != null) {
            if(chatMessage.getIsGroupMessage() == 1){
                receiverNameLayout.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                name.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
                receiverName.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
            }
        }

        playButton.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_play_icon));

        // Only the exact preference value "on" picks the dark card background. Any other string,
        // including an empty one, gets the light drawable.
        if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
            youtubeLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube_video_bg_dark));
        }else {
            youtubeLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube_video_bg));
        }

        // Only messages of type YOUTUBELINK_SENT set the avatar and the status icon. For other
        // types this method leaves both views untouched.
        if (chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT) {
            GlideApp.with(mAdapter.getContext()).load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter().placeholder(R.drawable.avatar).into(ivCommunityDp);

            // Starts from a single tick and lets the three independent checks below override it. A
            // report matching none of them keeps the single tick.
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),R.drawable.ic_tick));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT))
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),R.drawable.ic_tick));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED))
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),R.drawable.ic_double_tick_indicator));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ))
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),R.drawable.ic_double_tick_read_indicator));
        }
        JSONObject object = null;
        try {
            // getYoutubeObject must hold a JSON object with title, description and thumbnails
            // keys. The first missing key throws and skips every later line in this block: a
            // missing description, for example, leaves the title and link set but loads no
            // thumbnail.
            object = new JSONObject(chatMessage.getYoutubeObject());
            videoTitleTv.setText(object.getString("title"));

            // Keep the links clickable but draw them without an underline
            Spannable spans = (Spannable) Html.fromHtml(chatMessage.getMessage());
            // Each URLSpan gets an UnderlineSpan over the same range whose updateDrawState
            // switches underlining off. It is layered on top of the link rather than replacing it,
            // so the link still handles taps.
            for (URLSpan u: spans.getSpans(0, spans.length(), URLSpan.class)) {
                spans.setSpan(new UnderlineSpan() {
                    public void updateDrawState(TextPaint tp) {
                        tp.setUnderlineText(false);
                    }
                }, spans.getSpanStart(u), spans.getSpanEnd(u), 0);
            }

            videoLinkTv.setText(spans);
            // Setting the paint flags to 0 drops any flag on the view's paint. LinkMovementMethod
            // then routes taps on the link text to the spans.
            videoLinkTv.setPaintFlags(0);
            videoLinkTv.setMovementMethod(LinkMovementMethod.getInstance());
            videoAuthorTv.setText(object.getString("description"));
            // A blur with radius 2 and sampling 1 is applied to whichever thumbnail loads. The
            // youtube drawable is shown until the image arrives.
            MultiTransformation multi = new MultiTransformation(new BlurTransformation(2, 1));
            // Prefers the standard thumbnail and falls back to default. If default is also
            // missing, getJSONObject throws and no thumbnail loads. The application context keeps
            // the Glide request independent of any activity lifecycle.
            if(object.getJSONObject("thumbnails").has("standard")) {
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(object.getJSONObject("thumbnails").getJSONObject("standard").getString("url"))
                        .centerInside().apply(GlideOptions.bitmapTransform(multi))
                        .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube))
                        .into(thumbnailImage);
            }else {
                GlideApp.with(mAdapter.getContext().getApplicationContext())
                        .load(object.getJSONObject("thumbnails").getJSONObject("default").getString("url"))
                        .centerInside().apply(GlideOptions.bitmapTransform(multi))
                        .placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube))
                        .into(thumbnailImage);
            }
        } catch (JSONException e) {
            // A parse failure is only printed. The click listeners and the time below are still
            // set.
            e.printStackTrace();
        }

        // All three listeners pass the full message string, not the id from getYoutubeURL, to
        // onYoutubeLinkClicked.
        videoLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            mAdapter.itemClickListeners.onYoutubeLinkClicked(chatMessage.getMessage());
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListeners.onYoutubeLinkClicked(chatMessage.getMessage());
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListeners.onYoutubeLinkClicked(chatMessage.getMessage());
            }
        });

        // Set last and outside the try, so the time shows even when the JSON cannot be read.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
    }
}
