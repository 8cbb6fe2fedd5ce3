/*
 * Assigns the view fields of CommunityChatMessageGifViewHolder from a row layout by id and clears
 * them again on unbind. The constructor looks up each view under source and casts it to the
 * field's type. unbind then nulls the same fields, so the holder no longer refers to the row's
 * views. A second unbind throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * target is non-null only between construction and unbind; null marks the bindings as cleared.
 */
public class CommunityChatMessageGifViewHolder_ViewBinding implements Unbinder {
    private CommunityChatMessageGifViewHolder target;

    /**
     * Every field except ivCommunityDp is looked up as optional, so a missing id leaves that field
     * null. The required lookup throws instead, and the quoted field name identifies it in the
     * error.
     */
    public CommunityChatMessageGifViewHolder_ViewBinding(CommunityChatMessageGifViewHolder target, View source) {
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
        target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);
        target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
        target.ivCommunityDp = Utils.findRequiredViewAsType(source, R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        CommunityChatMessageGifViewHolder target = this.target;
        // target is cleared right after this check, so any repeated call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, releasing the holder's references to the
        // row's views.
        target.name = null;
        target.timeTv = null;
        target.statusTv = null;
        target.imageView = null;
        target.downloadBtn = null;
        target.downloadLoader = null;
        target.percentageUploaded = null;
        target.percentageLayout = null;
        target.retryBtn = null;
        target.receiverNameLayout = null;
        target.receiverName = null;
        target.ivCommunityDp = null;

    }
}
