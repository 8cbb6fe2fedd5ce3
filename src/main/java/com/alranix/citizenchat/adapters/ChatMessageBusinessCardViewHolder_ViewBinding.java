/*
 * Links each view field of ChatMessageBusinessCardViewHolder to the view with the matching id
 * inside the row view, and clears those fields again on unbind. Every lookup uses
 * findOptionalViewAsType, so an id missing from the layout leaves its field null instead of
 * failing, which is why the holder null-checks some views. A view of the wrong type still fails
 * the lookup.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ChatMessageBusinessCardViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind to mark the bindings as cleared.
   */
  private ChatMessageBusinessCardViewHolder target;

  public ChatMessageBusinessCardViewHolder_ViewBinding(ChatMessageBusinessCardViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.media_image, "field 'imageView'", ImageView.class);
    target.downloadBtn = Utils.findOptionalViewAsType(source, R.id.download_btn, "field 'downloadBtn'", Button.class);
    target.downloadLoader = Utils.findOptionalViewAsType(source, R.id.download_loader, "field 'downloadLoader'", ProgressBar.class);
    target.percentageUploaded = Utils.findOptionalViewAsType(source, R.id.percentage_tv, "field 'percentageUploaded'", TextView.class);
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", ProgressBar.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", Button.class);
    target.businessUrl = Utils.findOptionalViewAsType(source, R.id.business_url_tv, "field 'businessUrl'", TextView.class);
    target.businessCardLayout = Utils.findOptionalViewAsType(source, R.id.businesscard_layout, "field 'businessCardLayout'", ConstraintLayout.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException. Nulling
   * every field drops the holder's references to the row's views.
   */
  @Override
  public void unbind() {
    ChatMessageBusinessCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.timeTv = null;
    target.statusTv = null;
    target.imageView = null;
    target.downloadBtn = null;
    target.downloadLoader = null;
    target.percentageUploaded = null;
    target.percentageLayout = null;
    target.retryBtn = null;
    target.businessUrl = null;
    target.businessCardLayout = null;
  }
}
