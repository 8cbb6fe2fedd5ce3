/*
 * Links the business-card holder's fields to the views in its row layout and unlinks them later.
 * The constructor looks up each id in the source view and assigns it to the matching field by
 * type. findOptionalViewAsType returns null when the id is absent instead of throwing, which is
 * why the holder checks some fields for null. ButterKnife.bind(this, view) in the holder's
 * constructor finds and creates this class by its name.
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

public class CommunityChatMessageBusinessCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null means the bindings have already been cleared.
   */
  private CommunityChatMessageBusinessCardViewHolder target;

  public CommunityChatMessageBusinessCardViewHolder_ViewBinding(
      CommunityChatMessageBusinessCardViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in ButterKnife's error message if a view is found but has
    // the wrong type.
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
    target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);
    target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityChatMessageBusinessCardViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing. The reference is cleared before
    // the fields so that this check catches repeat calls.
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
    target.receiverNameLayout = null;
    target.receiverName = null;
  }
}
