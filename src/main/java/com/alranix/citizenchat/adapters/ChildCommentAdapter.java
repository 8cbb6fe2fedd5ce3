/*
 * Shows the replies under one parent comment in a RecyclerView, with each row holding the writer,
 * text, likes, age and delete and translate controls. Rows come from an AsyncListDiffer fed
 * through submitList, which compares the old and new lists with diffCallback. The full bind draws
 * a row from the differ's current list, while the payload bind refreshes only the likes count or
 * the text when a Bundle payload names them. Every click is forwarded to CommentsClickListener
 * along with parentPosition as given to the constructor, and most clicks also pass the row's
 * adapter position at click time.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.listener.CommentsClickListener;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChildCommentAdapter extends RecyclerView.Adapter<ChildCommentAdapter.MyViewHolder> {

    @Override
    public int getItemCount() {
        // Counts the differ's current list, so the count follows the most recent submitList only
        // after its diff has been applied.
        return mDiffer.getCurrentList().size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_comment_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    Context context;
    CommentsClickListener commentsClickListener;
    PrefManager prefManager;
    /**
     * IDs compared with the stored user id in onBindViewHolder; a user matching either one sees
     * the delete button on every reply in this adapter.
     */
    String parentCommentUserID, authorID;
    public int parentPosition;
    /**
     * Installs the iOS emoji provider for EmojiTextView each time an adapter is built.
     * PrefManager.getInstance supplies the user id that decides who may delete.
     */
    protected ChildCommentAdapter(Context context, CommentsClickListener commentsClickListener, int position,
                                  String parentCommentUserID, String authorID) {
        this.context = context;
        this.commentsClickListener = commentsClickListener;
        this.parentPosition = position;
        this.prefManager = PrefManager.getInstance();
        EmojiManager.install(new IosEmojiProvider());
        this.parentCommentUserID = parentCommentUserID;
        this.authorID = authorID;
    }


    /**
     * The differ is built with this adapter, so it posts inserts, removals and changes here after
     * diffing. diffCallback can be read in this instance initializer because it is static and
     * already set when the class loads.
     */
    private final AsyncListDiffer<Comment> mDiffer = new AsyncListDiffer<Comment>(this, diffCallback);

    /**
     * Submitting the same List instance again is ignored by AsyncListDiffer, so callers need to
     * pass a new list for changes to appear.
     */
    public void submitList(List<Comment> someList) {
        mDiffer.submitList(someList);
    }

    public static DiffUtil.ItemCallback<Comment> diffCallback = new DiffUtil.ItemCallback<Comment>() {

        @Override
        public boolean areItemsTheSame(Comment oldItem, Comment newItem) {
            // Identity check only; contents are compared in areContentsTheSame
            return oldItem.equals(newItem);
        }


        @Override
        public boolean areContentsTheSame(Comment oldItem, Comment newItem) {
            // Items that match but have a nonzero innereCompareTo result are rebound. diffCallback
            // does not override getChangePayload, so diff-driven changes arrive with no payload
            // and take the full bind.
            return oldItem.innereCompareTo(newItem) == 0;
        }
    };

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, and the super call routes it to the
        // two-argument onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else{
            // Partial update: only refresh the fields named in the payload bundle
            for (String keys: ((Bundle) payloads.get(0)).keySet()) {
                if (keys.equals("likes")) {
                    try {
                        Log.e("AFTER RESPONSE:", String.valueOf(position));
                        // Re-reads the row from the differ's current list by position so the count
                        // comes from the latest submitted Comment. Any failure, such as an
                        // out-of-range position, is caught and printed, and the old text stays.
                        Comment model = mDiffer.getCurrentList().get(position);
                        Log.e("Comment Object:", model.toString());
                        holder.likesCountTv.setText(""+model.getCommentlike());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (keys.equals("translate")) {
                    try {
                        Log.e("AFTER RESPONSE:", String.valueOf(position));
                        Comment model = mDiffer.getCurrentList().get(position);
                        Log.e("Comment Object:", model.toString());
                        // The text shown is whatever getCommentDesc holds in the current list, so
                        // a translated description must already be in that Comment when this
                        // payload arrives.
                        holder.commentTv.setText(""+model.getCommentDesc());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Comment comment = mDiffer.getCurrentList().get(position);
        // A recycled holder keeps the visibility set for its previous row, so delete, progress and
        // the premium badge are hidden first and shown again only when this row needs them. For
        // example, a spinner left visible after a delete click is hidden when the holder is
        // reused.
        holder.deleteBtn.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.premiumProfileImageView.setVisibility(View.GONE);
        // Only the exact string "Premium" shows the badge, and the null check comes first so that
        // equals is never called on null.
        if (comment.getAccountType() != null && comment.getAccountType().equals("Premium")) {
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }
        // Delete appears when the stored user id equals the reply's writer, the parent comment's
        // writer or authorID. For example, user "u7" sees delete on every reply under a parent
        // comment written by "u7".
        if (prefManager.getUserid().equals(comment.getUserID()) || prefManager.getUserid().equals(parentCommentUserID)
                || prefManager.getUserid().equals(authorID))
            holder.deleteBtn.setVisibility(View.VISIBLE);

        holder.nameTv.setText(comment.getUser_Name());
        holder.commentTv.setText(comment.getCommentDesc());
        holder.likesCountTv.setText(""+comment.getCommentlike());
        holder.timeTv.setText(TimeAgoUtil.toDuration(comment.getCommentTime()));
        RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic, comment.getUser_Name(),
                comment.getProfileThumbnail());

        // The layout, the heart icon and the count all make the same onLikeClicked call, so a tap
        // anywhere on the likes area counts. getAdapterPosition is read at click time, so it
        // reflects moves made since binding and can be RecyclerView.NO_POSITION (-1) while the row
        // is being removed.
        holder.likesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onLikeClicked(comment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.likesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onLikeClicked(comment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.likesCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onLikeClicked(comment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.translateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onTranslateClicked(comment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swapping the button for the spinner before calling the listener prevents a
                // second tap while the delete runs; the next full bind resets both views.
                holder.deleteBtn.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                commentsClickListener.onDeleteClicked(comment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument order differs here: position comes first, then the comment, and no
                // parentPosition is passed.
                commentsClickListener.onProfileClicked(holder.getAdapterPosition(), comment);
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
        @BindView(R.id.likes_layout)
        ConstraintLayout likesLayout;
        @BindView(R.id.likes_count_tv)
        TextView likesCountTv;
        @BindView(R.id.likes_btn)
        ImageView likesImg;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.translate_btn)
        ImageView translateBtn;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
