/*
 * Looks up each view field of ChatMessageDocumentViewHolder by resource id when it is constructed,
 * and clears those fields again in unbind. Every lookup uses findOptionalViewAsType, which leaves
 * a field null instead of throwing when the row layout has no view with that id. This is why the
 * holder can test its name field for null.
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

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ChatMessageDocumentViewHolder_ViewBinding implements Unbinder {
    private ChatMessageDocumentViewHolder target;

    /**
     * Each view is searched under source, the row's root view, and cast to the field's declared
     * type; the string argument names the field in the error raised when a found view has another
     * type.
     */
    public ChatMessageDocumentViewHolder_ViewBinding(ChatMessageDocumentViewHolder target, View source) {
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
    }

    @Override
    public void unbind() {
        ChatMessageDocumentViewHolder target = this.target;
        // Bindings can be cleared only once; a second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, then each field is nulled, so the holder no
        // longer keeps its row's views reachable.
        this.target = null;

        target.timeTv = null;
        target.statusTv = null;
        target.name = null;
        target.downloadBtn = null;
        target.downloadLoader = null;
        target.fileName = null;
        target.fileImage = null;
        target.fileSize = null;
        target.fileTypeNameTv = null;
        target.percentageLayout = null;
        target.documentLayout = null;
        target.retryBtn = null;
    }
}
