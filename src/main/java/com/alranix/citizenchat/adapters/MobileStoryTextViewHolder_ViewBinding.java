/*
 * Assigns the text holder's three views from its row layout and sets them back to null on unbind.
 * All three lookups are optional, so a layout missing any of these ids still binds, with that
 * field left null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NoScrollTextView;

public class MobileStoryTextViewHolder_ViewBinding implements Unbinder {
  private MobileStoryTextViewHolder target;

  @UiThread
  public MobileStoryTextViewHolder_ViewBinding(MobileStoryTextViewHolder target, View source) {
    this.target = target;

    // An optional lookup still fails if the id exists but the view is not of the requested type.
    target.occTxt = Utils.findOptionalViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    target.textBgImageView = Utils.findOptionalViewAsType(source, R.id.textBgImage, "field 'textBgImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and the nulling of target together make a repeated unbind throw "Bindings
    // already cleared." instead of touching the holder again.
    MobileStoryTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occTxt = null;
    target.cardBgImage = null;
    target.textBgImageView = null;
  }
}
