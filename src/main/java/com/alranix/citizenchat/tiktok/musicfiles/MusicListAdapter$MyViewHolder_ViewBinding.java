/*
 * Connects the six view fields of a music row holder to the matching views in the row layout, and
 * clears them again on unbind. The constructor looks up each view by id and type. unbind then
 * nulls every field so the holder drops its references to the row. The stored target is cleared
 * first, so unbind works only once and a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.like.LikeButton;

public class MusicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MusicListAdapter.MyViewHolder target;

  public MusicListAdapter$MyViewHolder_ViewBinding(MusicListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The lookups run in
    // field order, so when one fails, the fields after it stay unset.
    target.audio_img = Utils.findRequiredViewAsType(source, R.id.audio_img, "field 'audio_img'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_pause_button, "field 'playButton'", ImageButton.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'songName'", TextView.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.music_time, "field 'musicDuration'", TextView.class);
    target.favBtn = Utils.findRequiredViewAsType(source, R.id.fav, "field 'favBtn'", LikeButton.class);
    target.useBtn = Utils.findRequiredViewAsType(source, R.id.use, "field 'useBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MusicListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audio_img = null;
    target.playButton = null;
    target.songName = null;
    target.musicDuration = null;
    target.favBtn = null;
    target.useBtn = null;
  }
}
