/*
 * Shows a list of top-level comments, each with its own nested list of replies run by a
 * ChildCommentAdapter. Lists arrive through submitList, and AsyncListDiffer diffs them with
 * diffCallback and sends the updates to this adapter. getItemCount and both bind methods always
 * read the differ's current list. A full bind fills a row and wires every clickable view to the
 * shared CommentsClickListener, passing -1 as the child index to mark the parent comment. A
 * partial bind carries a Bundle payload with "likes" or "translate" and refreshes just that part
 * of the row, or forwards the update to the nested adapter when the bundle names a childIndex.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.os.Bundle;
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
import com.alranix.citizenchat.utils.NestedRecyclerLinearLayoutManager;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ParentCommentAdapter extends RecyclerView.Adapter<ParentCommentAdapter.MyViewHolder> {
    Context context;
    CommentsClickListener commentsClickListener;
    PrefManager prefManager;
    /**
     * Compared with the signed-in user's id in onBindViewHolder. When they match, the delete
     * button shows on every comment. It is also handed to each ChildCommentAdapter.
     */
    String userID;

    public ParentCommentAdapter(Context context, CommentsClickListener commentsClickListener,  String userID) {
        this.context = context;
        this.commentsClickListener = commentsClickListener;
        prefManager = PrefManager.getInstance();
        // The emoji provider must be installed before any EmojiTextView renders. Here it is
        // installed each time an adapter is built.
        EmojiManager.install(new IosEmojiProvider());
        this.userID = userID;
    }

    // DiffUtil
    public static DiffUtil.ItemCallback<Comment> diffCallback = new DiffUtil.ItemCallback<Comment>() {
        // Item identity is whatever Comment.equals decides. DiffUtil only asks areContentsTheSame
        // for pairs that this returns true for.
        @Override
        public boolean areItemsTheSame(@NonNull Comment oldItem, @NonNull Comment newItem) {
            return oldItem.equals(newItem);
        }

        // A compareTo result of 0 counts as unchanged contents; anything else causes a rebind. No
        // change payload is produced here, so the Bundle payloads handled below come from explicit
        // notifyItemChanged calls, not from diffing.
        @Override
        public boolean areContentsTheSame(@NonNull Comment oldItem, @NonNull Comment newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    /**
     * Built with this adapter, so each computed diff goes straight to its notify methods. The
     * differ owns the current list, which is read-only.
     */
    private final AsyncListDiffer<Comment> mDiffer = new AsyncListDiffer<>(this, diffCallback);


    // Submit data
    public void submitList(List<Comment> list) {
        // The diff runs on a background thread and its result is applied later on the main thread,
        // so getItemCount may still report the old list right after this returns. Submitting the
        // same list instance again is ignored, so edits only show if a new list object is passed.
        mDiffer.submitList(list);
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_comment_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind. The base class routes that call to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read. Any others queued for this row are ignored.
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key: bundle.keySet())
            {
                if (key.equals("likes")) {
                    // Errors here, such as an out-of-range position or a null childAdapter for a
                    // comment without replies, are printed and skipped instead of propagating.
                    try {
                        Comment comment = mDiffer.getCurrentList().get(position);
                        // A childIndex of -1, or none at all, means the parent comment changed.
                        // Any other value is a reply position and is forwarded to the nested
                        // adapter with a one-entry bundle. For example, childIndex 2 becomes
                        // notifyItemChanged(2, {likes: 2}).
                        int childIndex = bundle.getInt("childIndex",-1);

                        if(childIndex!=-1){
                            Bundle childBundle = new Bundle();
                            childBundle.putInt("likes", childIndex);
                            holder.childAdapter.notifyItemChanged(childIndex, childBundle);
                        }else {
                            // Only the like count text is updated; the rest of the row keeps what
                            // it already shows.
                            holder.likesCountTv.setText(""+ comment.getCommentlike());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (key.equals("translate"))
                {
                    try {
                        Comment comment = mDiffer.getCurrentList().get(position);
                        int childIndex = bundle.getInt("childIndex", -1);
                        if (childIndex != -1) {
                            Bundle childBundle = new Bundle();
                            childBundle.putInt("translate", childIndex);
                            holder.childAdapter.notifyItemChanged(childIndex, childBundle);
                        }else {
                            // Shows whatever getCommentDesc now returns. Translated text appears
                            // only if the Comment in the current list already holds it.
                            holder.commentTv.setText(""+ comment.getCommentDesc());

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Holders are recycled between rows, so every toggled view is reset before the checks
        // below. Otherwise delete, progress or premium-badge state from a previous comment would
        // show.
        Comment comment = mDiffer.getCurrentList().get(position);
        holder.deleteBtn.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);

        holder.premiumProfileImageView.setVisibility(View.GONE);

        if(comment.getAccountType()!=null && comment.getAccountType().equals("Premium")){
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }

        // getUserid() is dereferenced directly, so it must not be null. Delete shows when the
        // viewer wrote the comment or when the viewer's id equals the userID given to the
        // constructor.
        if(prefManager.getUserid().equals(comment.getUserID()) || prefManager.getUserid().equals(userID)){
            holder.deleteBtn.setVisibility(View.VISIBLE);
        }

        holder.nameTv.setText(comment.getUser_Name());
        holder.commentTv.setText(comment.getCommentDesc());
        // Concatenating with an empty string turns the like count into text.
        holder.likesCountTv.setText(""+ comment.getCommentlike());
        holder.timeTv.setText(TimeAgoUtil.toDuration(comment.getCommentTime()));
        RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic, comment.getUser_Name(), comment.getProfileThumbnail());

        // A new layout manager and a new ChildCommentAdapter are made on every full bind,
        // replacing any left on a recycled holder. The replies list is copied so the nested differ
        // gets a new list instance it will actually diff.
        if(comment.getInnerComments()!=null && comment.getInnerComments().size()>0){
            holder.innerCommentsRecyclerView.setVisibility(View.VISIBLE);
            holder.innerCommentsRecyclerView.setLayoutManager(new NestedRecyclerLinearLayoutManager(context));
            holder.childAdapter = new ChildCommentAdapter(context, commentsClickListener, holder.getAdapterPosition(), comment.getUserID(),  userID);
            holder.innerCommentsRecyclerView.setAdapter(holder.childAdapter);
            holder.childAdapter.submitList(new ArrayList<>(comment.getInnerComments()));

        }else {
            // Rows without replies hide the nested list but keep the holder's previous
            // childAdapter reference.
            holder.innerCommentsRecyclerView.setVisibility(View.GONE);
        }
        // Each listener captures this bind's comment but reads getAdapterPosition() at click time,
        // so moves since binding are reflected. The position is NO_POSITION (-1) while the row is
        // being removed or before pending updates are laid out.
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onReplyClicked(holder.getAdapterPosition(), comment);

            }
        });

        holder.replyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onReplyClicked(holder.getAdapterPosition(), comment);
            }
        });

        holder.replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onReplyClicked(holder.getAdapterPosition(), comment);

            }
        });

        holder.likesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A last argument of -1 marks the parent comment, matching the childIndex rule
                // used in the partial bind.
                commentsClickListener.onLikeClicked(comment, holder.getAdapterPosition(), -1);

            }
        });

        holder.likesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onLikeClicked(comment, holder.getAdapterPosition(), -1);

            }
        });

        holder.likesCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onLikeClicked(comment, holder.getAdapterPosition(), -1);

            }
        });

        holder.translateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onTranslateClicked(comment, holder.getAdapterPosition(), -1);

            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the delete button for the progress bar at once, so it cannot be tapped
                // again while deletion runs. The next full bind hides both again.
                holder.deleteBtn.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                commentsClickListener.onDeleteClicked(comment, holder.getAdapterPosition(), -1);

            }
        });

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsClickListener.onProfileClicked(holder.getAdapterPosition(), comment);

            }
        });

    }

    /**
     * Holds one comment row. Its view fields are filled by ButterKnife when it is constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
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

        /**
         * Not taken from the layout. It is set in onBindViewHolder for comments with replies and
         * used by partial binds to forward child updates.
         */
        ChildCommentAdapter childAdapter;

        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

        @BindView(R.id.translate_btn)
        ImageView translateBtn;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;



        public MyViewHolder( View itemView) {
            super(itemView);
            // Binding here ensures every annotated field is set before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
