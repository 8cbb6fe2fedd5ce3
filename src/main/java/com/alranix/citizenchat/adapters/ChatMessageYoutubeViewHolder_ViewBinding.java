/*
 * Connects the YouTube message holder's fields to the children of its row view, and nulls them on
 * unbind. All lookups are optional, so a field stays null when the layout lacks its id. A second
 * unbind call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ChatMessageYoutubeViewHolder_ViewBinding implements Unbinder {
  private ChatMessageYoutubeViewHolder target;

  /**
   * Each optional lookup returns null for an absent id. It fails only when a view with that id
   * exists but has a different class than the one requested.
   */
  public ChatMessageYoutubeViewHolder_ViewBinding(ChatMessageYoutubeViewHolder target, View source) {
    this.target = target;
    target.timeTv = Utils.findOptionalViewAsType(source,
        R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source,
        R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source,
        R.id.name_tv, "field 'name'", TextView.class);
    target.thumbnailImage = Utils.findOptionalViewAsType(source,
        R.id.media_image, "field 'thumbnailImage'", ImageView.class);
    target.videoTitleTv = Utils.findOptionalViewAsType(source,
        R.id.video_title, "field 'videoTitleTv'", TextView.class);
    target.videoAuthorTv = Utils.findOptionalViewAsType(source,
        R.id.video_description, "field 'videoAuthorTv'", TextView.class);
    target.videoLinkTv = Utils.findOptionalViewAsType(source,
        R.id.video_url, "field 'videoLinkTv'", TextView.class);
    target.playButton = Utils.findOptionalViewAsType(source,
        R.id.play_btn, "field 'playButton'", ImageButton.class);
    target.youtubeLayout = Utils.findOptionalViewAsType(source,
        R.id.youtube_layout, "field 'youtubeLayout'", ConstraintLayout.class);
  }

  /**
   * Clears the target first, so that any later call fails at the null check. It then drops every
   * view reference held by the holder.
   */
  @Override
  public void unbind() {
    ChatMessageYoutubeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.statusTv = null;
    target.name = null;
    target.thumbnailImage = null;
    target.videoTitleTv = null;
    target.videoAuthorTv = null;
    target.videoLinkTv = null;
    target.playButton = null;
    target.youtubeLayout = null;
  }
}
