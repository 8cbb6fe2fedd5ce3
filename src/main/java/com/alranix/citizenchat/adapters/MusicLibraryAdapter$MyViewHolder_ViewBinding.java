/*
 * Looks up the five child views of one music row by id, stores them in the holder's fields, and
 * nulls them again on unbind. The constructor needs an already inflated row. unbind clears the
 * target reference first, so a second call finds it null and throws instead of silently running
 * twice.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MusicLibraryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MusicLibraryAdapter.MyViewHolder target;

  @UiThread
  public MusicLibraryAdapter$MyViewHolder_ViewBinding(MusicLibraryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class. The quoted field name only feeds that error message.
    target.songtitle = Utils.findRequiredViewAsType(source, R.id.tv_songtitle, "field 'songtitle'", TextView.class);
    target.songduration = Utils.findRequiredViewAsType(source, R.id.tv_songduration, "field 'songduration'", TextView.class);
    target.img_favourite = Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    target.img_audioplay = Utils.findRequiredViewAsType(source, R.id.img_audioplay, "field 'img_audioplay'", ImageView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicLibraryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.songtitle = null;
    target.songduration = null;
    target.img_favourite = null;
    target.img_audioplay = null;
    target.tv_use = null;
  }
}
