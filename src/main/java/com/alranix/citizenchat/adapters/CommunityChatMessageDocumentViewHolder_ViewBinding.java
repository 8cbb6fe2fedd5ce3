/*
 * Fills and clears the view fields of CommunityChatMessageDocumentViewHolder. ButterKnife.bind in
 * that holder's constructor creates this class, and the constructor here looks up each view by id
 * in the item view and casts it to the field's type. Every field except ivCommunityDp is optional
 * and stays null when the layout has no view with that id, which is why the holder checks name
 * before using it. unbind reverses the constructor by nulling the held target and then each field.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class CommunityChatMessageDocumentViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which serves as the signal for the double-unbind check.
     */
    private CommunityChatMessageDocumentViewHolder target;

    public CommunityChatMessageDocumentViewHolder_ViewBinding(CommunityChatMessageDocumentViewHolder target,
                                                              View source) {
        this.target = target;

        target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
        target.downloadBtn = Utils.findOptionalViewAsType(source, R.id.download_btn, "field 'downloadBtn'", ImageButton.class);
        target.downloadLoader = Utils.findOptionalViewAsType(source, R.id.download_loader, "field 'downloadLoader'", ProgressBar.class);
        target.fileName = Utils.findOptionalViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
        target.fileImage = Utils.findOptionalViewAsType(source, R.id.docImg, "field 'fileImage'", ImageView.class);
        target.fileSize = Utils.findOptionalViewAsType(source, R.id.doc_size, "field 'fileSize'", TextView.class);
        target.fileTypeNameTv = Utils.findOptionalViewAsType(source, R.id.file_type_tv, "field 'fileTypeNameTv'", TextView.class);
        target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", RingProgressBar.class);
        target.documentLayout = Utils.findOptionalViewAsType(source, R.id.constraintLayout9, "field 'documentLayout'", ConstraintLayout.class);
        target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", ImageView.class);
        target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);
        target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
        // The one required lookup: a layout without iv_community_icon makes binding throw instead
        // of leaving the field null, so both sent and received document layouts need that view.
        target.ivCommunityDp = Utils.findRequiredViewAsType(source, R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);


    }


    @Override
    public void unbind() {
        CommunityChatMessageDocumentViewHolder target = this.target;
        // Calling unbind twice throws, because the first call has already nulled target just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field reference is dropped so the holder no longer keeps the views of its item
        // layout reachable.
        target.timeTv = null;
        target.statusTv = null;
        target.name= null;

        target.downloadBtn = null;
        target.downloadLoader= null;
        target.fileName= null;
        target.fileImage= null;
        target.fileSize= null;
        target.fileTypeNameTv= null;
        target.percentageLayout= null;
        target.documentLayout= null;
        target.retryBtn= null;
        target.receiverNameLayout= null;
        target.receiverName= null;

        target.ivCommunityDp= null;


    }
}
