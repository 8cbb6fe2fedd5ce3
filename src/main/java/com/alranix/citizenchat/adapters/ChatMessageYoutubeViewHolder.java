/*
 * Renders one YouTube-link chat message: the sender name for group chats, delivery status ticks
 * for sent messages, and the video title and description read from a JSON string. It also shows
 * the message text as a clickable link and a blurred thumbnail loaded through Glide. The adapter
 * passed to the constructor supplies the context, the dark-mode preference and the click
 * callbacks. bindChat must run after construction, because construction is what binds the
 * annotated views. Every tap on the row, the link or the play button forwards the raw message text
 * to the adapter's YouTube-link callback.
 */
package com.alranix.citizenchat.adapters;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

class ChatMessageYoutubeViewHolder extends RecyclerView.ViewHolder
{
	@BindView(R.id.media_image)
	ImageView thumbnailImage;
	@BindView(R.id.status_tv)
	ImageView statusTv;
	@BindView(R.id.name_tv)
	TextView name;
	@BindView(R.id.time_tv)
	TextView timeTv;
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

	/**
	 * Owning adapter, shared by all holders it creates. It is the only route to the context, the
	 * preference manager and the click listeners.
	 */
	private ChatMessagesAdapter mAdapter;

	public ChatMessageYoutubeViewHolder(View itemView, ChatMessagesAdapter mAdapter)
	{
		super(itemView);
		this.mAdapter = mAdapter;
		// Fills the annotated fields from itemView. Until this runs, every view field is null.
		ButterKnife.bind(this, itemView);
	}

	public String getYoutubeURL (String videoLink) {
		String videoId = "";
		String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
		Pattern compiledPattern = Pattern.compile(regex);
		Matcher matcher = compiledPattern.matcher(videoLink);
		if (matcher.find()) {
			videoId = matcher.group();
		}
		return videoId;
	}

	public void bindChat(final ChatMessage chatMessage) {

		// The name view may be absent from the layout, so it is checked for null. It is only shown
		// for group messages, meaning a group flag of 1.
		if (name != null && chatMessage.getIsGroupMessage() == 1) {
			name.setVisibility(View.VISIBLE);
			name.setText(chatMessage.getNickName());
		}

		playButton.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(),R.drawable.ic_play_icon));

		// Dark mode is stored as a string, and only the exact value "on" selects the dark
		// background.
		if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
			youtubeLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube_video_bg_dark));
		} else {
			youtubeLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube_video_bg));
		}

		// Only sent messages show a status icon. The sand clock is the default for a pending
		// message, and each later check replaces it when the delivery report matches. A report
		// holds one value, so at most one replacement applies. A report that matches none of them
		// leaves the sand clock.
		if (chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT) {
			statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_sand_clock));
			if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
				statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
			}
			if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)){
				statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
			}
			if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)){
				statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));
			}
		}

		try
		{
			// The message's YouTube data is parsed as JSON. Malformed JSON, or a missing "title",
			// "description" or "thumbnails" key, throws JSONException. Control then jumps to the
			// catch, so the steps after the failing one are skipped for this message.
			JSONObject youtubeObject = new JSONObject(chatMessage.getYoutubeObject());
			videoTitleTv.setText(youtubeObject.getString("title"));
			// The message text is parsed as HTML so its links become URLSpans. The cast assumes
			// the result is a Spannable.
			Spannable spannable = (Spannable) Html.fromHtml(chatMessage.getMessage());
			// Hide the underline on links
			for (URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
				// An UnderlineSpan is laid over each URLSpan's range with its underline turned
				// off, so the links render without an underline.
				spannable.setSpan(new UnderlineSpan() {
					@Override
					public void updateDrawState(TextPaint textPaint) {
						textPaint.setUnderlineText(false);
					}
				}, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), 0);
			}
			videoLinkTv.setText(spannable);
			// Clears all paint flags on the link view, which also removes any underline flag set
			// on the view itself.
			videoLinkTv.setPaintFlags(0);
			// Without a LinkMovementMethod, the URLSpans would not react to taps.
			videoLinkTv.setMovementMethod(LinkMovementMethod.getInstance());
			videoAuthorTv.setText(youtubeObject.getString("description"));
			// The thumbnail is blurred with a radius of 2 and a sampling of 1, meaning no
			// downscaling before the blur.
			MultiTransformation multi = new MultiTransformation(
					new BlurTransformation(2, 1)
			);
			// The "standard" thumbnail is used when it is present. Otherwise the "default" one is
			// used, and if that is also missing a JSONException is thrown. The YouTube placeholder
			// shows while loading. The application context is passed so the load is not tied to a
			// single screen.
			if (youtubeObject.getJSONObject("thumbnails").has("standard")) {
				GlideApp.with(mAdapter.getContext().getApplicationContext()).load(youtubeObject.getJSONObject("thumbnails").getJSONObject("standard").getString("url")).centerInside().apply(GlideOptions.bitmapTransform(multi)).placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube)).into(thumbnailImage);

			} else

			{
				GlideApp.with(mAdapter.getContext().getApplicationContext()).load(youtubeObject.getJSONObject("thumbnails").getJSONObject("default").getString("url")).centerInside().apply(GlideOptions.bitmapTransform(multi)).placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.youtube)).into(thumbnailImage);
			}

		} catch (
				JSONException e)
		{
			e.printStackTrace();
		}

		// The link, the play button and the whole row all pass the raw message text, not the
		// parsed video id, to the same callback.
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

		// Runs outside the try block, so the timestamp is shown even when the JSON fails to parse.
		timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
	}
}
