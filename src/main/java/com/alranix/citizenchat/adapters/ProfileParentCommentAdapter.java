/*
 * Lists a profile's top-level comments. Each row shows the author, text, like count, age and an
 * optional premium badge, plus a nested list of replies run by ProfileChildCommentAdapter. Lists
 * arrive through submitList and are diffed in the background by AsyncListDiffer, which then
 * notifies this adapter of the changes. A full bind fills every view and routes taps on the reply,
 * like, translate, delete and profile views to ProfileCommentsClickListener with -1 as the child
 * index. A partial bind reads a Bundle payload keyed likes, delete or translate, and either
 * refreshes the parent row or forwards the change to the child adapter by childIndex.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.listener.ProfileCommentsClickListener;
import com.alranix.citizenchat.models.ProfileComment;
import com.alranix.citizenchat.utils.NestedRecyclerLinearLayoutManager;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileParentCommentAdapter extends RecyclerView.Adapter<ProfileParentCommentAdapter.MyViewHolder> {
    /**
     * Singleton preferences helper; its stored user id decides who sees the delete button.
     */
    PrefManager prefManager;
    Context context;
    ProfileCommentsClickListener commentsClickListener;
    /**
     * Static and shared by every instance. It treats items as the same when ProfileComment.equals
     * holds and their contents as the same when compareTo returns zero, so those two model methods
     * decide which rows the differ moves, rebinds or leaves alone.
     */
    public static DiffUtil.ItemCallback<ProfileComment> diffCallback = new DiffUtil.ItemCallback<ProfileComment>() {

        // Called by the DiffUtil to decide whether two objects represent the same Item.
        @Override
        public boolean areItemsTheSame(ProfileComment oldComment, ProfileComment newComment) {
            return oldComment.equals  (newComment);
        }

        // Called by the DiffUtil when it wants to check whether two items have the same data.
        // DiffUtil uses this information to detect if the contents of an item have changed.
        @Override
        public boolean areContentsTheSame(ProfileComment oldComment, ProfileComment newComment) {
            return oldComment.compareTo(newComment) == 0;
        }
    };
    /**
     * Owns the current list: getItemCount and both bind methods read mDiffer.getCurrentList, so a
     * list handed to submitList should not be changed afterwards.
     */
    private final AsyncListDiffer<ProfileComment> mDiffer = new AsyncListDiffer<>(this, diffCallback);
    /**
     * userID is matched against the stored user id to show delete on every comment.
     * selectedCommentID marks a parent comment to highlight, and selectedInnerCommentID is passed
     * down to each child adapter.
     */
    String userID,selectedCommentID,selectedInnerCommentID;

    public ProfileParentCommentAdapter(Context context, ProfileCommentsClickListener commentsClickListener,String userID,String selectedCommentID,String selectedInnerCommentID) {
        this.context = context;
        this.commentsClickListener = commentsClickListener;
        this.prefManager = PrefManager.getInstance();

        // Installs the iOS emoji provider on every construction, ahead of any row's EmojiTextView
        // being created.
        EmojiManager.install(new IosEmojiProvider());
        this.userID = userID;
        this.selectedCommentID = selectedCommentID;
        this.selectedInnerCommentID = selectedInnerCommentID;
    }
    /**
     * Passing null clears the list; otherwise the new list is diffed against the old one in the
     * background and the adapter is notified when the diff finishes.
     */
    public void submitList(List<ProfileComment> profileComments) {
        mDiffer.submitList(profileComments);
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parent_comment_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {

        // With no payload this is a full rebind, and the base class forwards it to the
        // two-argument onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it must be a Bundle or the cast throws; each key
            // in it selects one partial update.
            Bundle o = (Bundle) payloads.get(0);
            for (String key : o.keySet()) {
                if (key.equals("likes")) {
                    try {
                        ProfileComment comment = mDiffer.getCurrentList().get(position);
                        // childIndex defaults to -1, meaning the parent comment itself changed.
                        // For example, {likes, childIndex 2} sends child row 2 a new Bundle
                        // {likes: 2}, while {likes} alone redraws this row's count from the
                        // current list item.
                        int childIndex = o.getInt("childIndex", -1);
                        if (childIndex != -1) {
                            Bundle innerBundle = new Bundle();
                            innerBundle.putInt("likes",childIndex);
                            holder.childAdapter.notifyItemChanged(childIndex,innerBundle);
                        } else {
                            // Concatenating with an empty string hands setText a CharSequence, so
                            // the count is shown as text.
                            holder.likesCountTv.setText(""+comment.getCommentlike());
                        }
                    } catch (Exception e) {
                        // Any exception, such as an index outside the current list or a holder
                        // whose childAdapter is null, is printed and that key's update is skipped.
                        e.printStackTrace();
                    }

                } else if (key.equals("delete")) {
                    try {
                        // Only a reply removal is handled here; without childIndex this key
                        // changes nothing in the row, and parent removals come through the list
                        // diff.
                        int childIndex = o.getInt("childIndex", -1);
                        if (childIndex != -1) {
                            holder.childAdapter.notifyItemRemoved(childIndex);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (key.equals("translate")) {
                    try {
                        ProfileComment comment = mDiffer.getCurrentList().get(position);
                        // Routes the same way as likes: a child index forwards a translate Bundle
                        // to that reply row, and otherwise the parent text is reset from the
                        // comment's current description.
                        int childIndex = o.getInt("childIndex", -1);
                        if (childIndex != -1) {
                            Bundle innerBundle = new Bundle();
                            innerBundle.putInt("translate", childIndex);
                            holder.childAdapter.notifyItemChanged(childIndex, innerBundle);
                        } else {
                            holder.commentTv.setText("" + comment.getCommentDesc());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProfileComment comment  = mDiffer.getCurrentList().get(position);
        // Views are reset before being set, because a recycled holder may still show the delete
        // button, progress bar, badge or replies of another comment.
        holder.deleteBtn.setVisibility(View.GONE);
        // The highlight shows only when no inner comment is targeted and this comment's id equals
        // selectedCommentID; it is hidden after 1500 ms on the looper of the binding thread.
        if (selectedInnerCommentID==null){
            if(comment.getCommentID().equals(selectedCommentID)){
                holder.selectedCommentLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.selectedCommentLayout.setVisibility(View.GONE);
                    }
                }, 1500);
            }
        }
        holder.progressBar.setVisibility(View.GONE);
        holder.premiumProfileImageView.setVisibility(View.GONE);
        // The badge shows only for an account type exactly equal to "Premium"; a null type keeps
        // it hidden.
        if (comment.getAccountType()!=null){
            if (comment.getAccountType().equals("Premium")){
                holder.premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }

        // Delete shows when the stored user id matches either the comment's author or the userID
        // given to the constructor.
        if (prefManager.getUserid().equals(comment.getFromUserID())||prefManager.getUserid().equals(userID)){
            holder.deleteBtn.setVisibility(View.VISIBLE);
        }
        holder.nameTv.setText(comment.getUser_Name());
        holder.commentTv.setText(comment.getCommentDesc());
        holder.likesCountTv.setText(""+comment.getCommentlike());
        holder.timeTv.setText(TimeAgoUtil.toDuration(comment.getCommentTime()));
        RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic, comment.getUser_Name(), comment.getProfileThumbnail());
        // A new layout manager and child adapter are made on each full bind. The child adapter is
        // given the parent's adapter position, the author id, userID and selectedInnerCommentID,
        // and the replies are passed as a new ArrayList so the child differ gets its own list.
        if (comment.getInnerComments()!=null&&comment.getInnerComments().size()>0){
            holder.innerCommentsRecyclerView.setVisibility(View.VISIBLE);
            holder.innerCommentsRecyclerView.setLayoutManager(new NestedRecyclerLinearLayoutManager(context));
            holder.childAdapter = new ProfileChildCommentAdapter(context,commentsClickListener,holder.getAdapterPosition(),comment.getFromUserID(),userID,selectedInnerCommentID);
            holder.innerCommentsRecyclerView.setAdapter(holder.childAdapter);
            holder.childAdapter.submitList(new ArrayList<>(comment.getInnerComments()));
        }else {
            holder.innerCommentsRecyclerView.setVisibility(View.GONE);
        }
        // Reply, like and translate each have several tap targets that do the same thing. The
        // trailing -1 in the like, translate and delete calls is the same no-child value the
        // payload branches use for childIndex.
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onReplyClicked(holder.getAdapterPosition(),comment);
            }
        });
        holder.replyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onReplyClicked(holder.getAdapterPosition(),comment);
            }
        });
        holder.replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onReplyClicked(holder.getAdapterPosition(),comment);
            }
        });
        holder.likesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onLikeClicked(comment,holder.getAdapterPosition(),-1);
            }
        });
        holder.likesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onLikeClicked(comment,holder.getAdapterPosition(),-1);
            }
        });
        holder.likesCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onLikeClicked(comment,holder.getAdapterPosition(),-1);
            }
        });
        holder.translateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onTranslateClicked(comment,holder.getAdapterPosition(),-1);
            }
        });
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete button is swapped for the spinner before the listener runs; the reset
                // at the top of the next full bind hides the spinner again.
                holder.deleteBtn.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                commentsClickListener.onDeleteClicked(comment,holder.getAdapterPosition(),-1);
            }
        });
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onProfileClicked(holder.getAdapterPosition(),comment);

            }
        });
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_pic)
        CircleImageView profilePic;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.comment_desc_tv)
        EmojiTextView commentTv;
        @BindView(R.id.delete_btn)
        ImageView deleteBtn;
        @BindView(R.id.reply_layout)
        ConstraintLayout replyLayout;
        @BindView(R.id.reply_btn)
        ImageView replyImg;
        @BindView(R.id.reply_tv)
        TextView replyTv;
        @BindView(R.id.likes_layout)
        ConstraintLayout likesLayout;
        @BindView(R.id.likes_btn)
        ImageView likesImg;
        @BindView(R.id.likes_count_tv)
        TextView likesCountTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.inner_comments_recyclerview)
        RecyclerView innerCommentsRecyclerView;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;
        @BindView(R.id.translate_btn)
        ImageView translateBtn;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        /**
         * Has no view behind it. It is set during a full bind only for comments with replies, and
         * otherwise keeps whatever an earlier bind left, possibly null.
         */
        ProfileChildCommentAdapter childAdapter;
        @BindView(R.id.selected_comment_layout)
        ConstraintLayout selectedCommentLayout;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
