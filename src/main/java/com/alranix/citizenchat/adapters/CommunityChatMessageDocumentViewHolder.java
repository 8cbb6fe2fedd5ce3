/*
 * Shows one document message in the community chat list, on either the sending or the receiving
 * side, and routes its clicks back to the owning CommunityChatAdapter. The constructor stores the
 * adapter and lets ButterKnife fill the annotated view fields; bindChat then runs for each message
 * the list places in this holder. bindChat picks backgrounds from the adapter's dark-mode
 * preference and shows upload progress or a retry button for sent files, or a download button or
 * an open action for received ones. It then sets the delivery tick, the shortened file name and
 * the time. Retry, download and document clicks go to the adapter's itemClickListeners, and a tap
 * on a received message's avatar opens OtherprofileActivity.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.Random;

class CommunityChatMessageDocumentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.name_tv)
    TextView name;
    @BindView(R.id.download_btn)
    ImageButton downloadBtn;
    @BindView(R.id.download_loader)
    ProgressBar downloadLoader;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.docImg)
    ImageView fileImage;
    @BindView(R.id.doc_size)
    TextView fileSize;
    @BindView(R.id.file_type_tv)
    TextView fileTypeNameTv;
    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;
    @BindView(R.id.constraintLayout9)
    ConstraintLayout documentLayout;
    @BindView(R.id.retry_btn)
    ImageView retryBtn;
    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;
    /**
     * Supplies the context, the preferences and the click callbacks used on every bind.
     */
    private CommunityChatAdapter mAdapter;

    @BindView(R.id.receiver_name)
    TextView receiverName;


    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;


    public CommunityChatMessageDocumentViewHolder(View itemView, CommunityChatAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        // Fills the @BindView fields through the matching _ViewBinding class; optional ones stay
        // null when the layout lacks that id.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the text after the last dot, upper-cased, so "report.pdf" gives "PDF". With no dot
     * lastIndexOf returns -1, the start index becomes 0, and the whole name comes back
     * upper-cased; a null name throws NullPointerException.
     */
    public String getFileExtension(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        return extension.toUpperCase();
    }

    /**
     * Runs again each time the holder is reused for another message, so the listeners and
     * visibilities it sets replace whatever the previous message left.
     */
    public void bindChat(ChatMessage chatMessage) {

        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        GradientDrawable shape = new GradientDrawable();
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top-left corner is rounded, by 20 pixels; this shape becomes the sender-name strip
        // background on received messages.
        shape.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 0, 0});

        // name is an optional binding and can be null for some layouts, in which case the
        // group-name step is skipped.
        if (name != null) {

            if (chatMessage.getIsGroupMessage() == 1) {
                receiverNameLayout.setVisibility(View.VISIBLE);

                name.setVisibility(View.GONE);

                // The sender name is written into name even though it is hidden, because the
                // received branch below reads name's text for the avatar letter drawable and the
                // profile extra, and reads receiverName's text for its colour.
                name.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
                receiverName.setText(CommunityChatAdapter.updateSenderName(chatMessage.getNickName()));
            }
        }

        // Sent side: the attachment path is used for the type label and the open action, and the
        // avatar is the user's own picture from preferences.
        if (chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT) {
            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {

                documentLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg_dark));
            } else {
                documentLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_bg));
            }

            GlideApp.with(mAdapter.getContext())
                    .load(mAdapter.getPrefManager().getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(ivCommunityDp);

            fileTypeNameTv.setText(getFileExtension(chatMessage.getAttachmentPath()));
            // Only STARTED, COMEPLETED and FAILED change the ring and retry views; any other
            // status leaves their visibility untouched.
            if (chatMessage.getFileStatus() == ChatMessage.FileStatus.STARTED) {
                percentageLayout.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                percentageLayout.setProgress(chatMessage.getProgress());
            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                retryBtn.setVisibility(View.GONE);
                chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                percentageLayout.setVisibility(View.GONE);

            } else if (chatMessage.getFileStatus() == ChatMessage.FileStatus.FAILED) {
                percentageLayout.setVisibility(View.GONE);
                retryBtn.setVisibility(View.VISIBLE);

                // The retry button hides itself at once, then hands the message, its current
                // adapter position and the DOCUMENT type to the adapter's listener.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryBtn.setVisibility(View.GONE);
                        mAdapter.itemClickListeners.onRetryClicked(chatMessage, getAdapterPosition(), FileTypes.FILE_TYPES.DOCUMENT);
                    }
                });
            }
        } else {

            // Received side: a blank-space string is loaded as the source, with a placeholder that
            // TextDrawableUtil builds from the text currently in name.
            GlideApp.with(mAdapter.getContext())
                    .load(" ")
                    .fitCenter()
                    .placeholder(TextDrawableUtil.generateDrawableCommunity(
                            mAdapter.getContext(), name.getText().toString()))

                    .into(ivCommunityDp);

            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mAdapter.getContext(), OtherprofileActivity.class);

                    // The sender id is derived from the nick name by the adapter, and the profile
                    // image extra is left empty.
                    intent.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                    intent.putExtra("othersUserName", name.getText().toString());
                    intent.putExtra("otherProfileImage", "");


                    mAdapter.getContext().startActivity(intent);
                }
            });

            if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
                documentLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg_dark));

                // The colour is computed from the receiverName text set in the group step above.
                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(shape);
            } else {
                documentLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.pdf_layout_received_bg));

                receiverName.setTextColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverNameLayout.setBackground(shape);
            }
            // Only a non-null file URL replaces the type label; otherwise fileTypeNameTv keeps its
            // current text.
            if (chatMessage.getFileurl() != null) {
                fileTypeNameTv.setText(getFileExtension(chatMessage.getFileurl()));
            }
        }

        if (chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT) {
            // A single tick is the default, and the checks below override it in order, so a report
            // matching none of SENT, DELIVERIED or READ keeps the single tick; a null report
            // throws NullPointerException at equals.
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT))
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED))
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ))
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));



            // Tapping a sent document passes its local attachment path to the adapter listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.onDocumentClicked(chatMessage.getAttachmentPath());
                }
            });
        } else {
            // When getFileStatusIntValue returns 3, the download controls and the size are hidden
            // and a tap on the item opens the attachment path; any other value shows the download
            // button instead.
            if (ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus()) == 3) {
                downloadBtn.setVisibility(View.GONE);
                downloadLoader.setVisibility(View.GONE);
                fileSize.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.itemClickListeners.onDocumentClicked(chatMessage.getAttachmentPath());
                    }
                });
            } else {
                downloadBtn.setVisibility(View.VISIBLE);
                // Removes an open listener that a previous message may have left on this reused
                // item view.
                itemView.setOnClickListener(null);
                downloadBtn.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_document_download));
                // The stored size string is parsed as a long for getFileSize, and a null or
                // non-numeric size throws NumberFormatException.
                fileSize.setText(CommunityChatAdapter.getFileSize(Long.parseLong(chatMessage.getFilesize())));
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is swapped for the loader before the adapter listener
                        // receives the message and its current position.
                        downloadBtn.setVisibility(View.GONE);
                        downloadLoader.setVisibility(View.VISIBLE);
                        mAdapter.itemClickListeners.onDownloadClicked(chatMessage, getAdapterPosition());
                    }
                });
            }
        }
        if (chatMessage.getFileName() != null) {
            // Names longer than 15 characters keep the first 15 plus "..", so
            // "quarterly_summary.docx" becomes "quarterly_summa.."; a null name leaves the
            // previous text in place.
            fileName.setText(chatMessage.getFileName().length() > 15 ? chatMessage.getFileName().substring(0, 15) + ".." : chatMessage.getFileName());
        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
    }
}
