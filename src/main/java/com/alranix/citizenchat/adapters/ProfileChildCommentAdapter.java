/*
 * Renders the replies under one profile comment, taking its items from an AsyncListDiffer instead
 * of a plain list. The caller passes whole lists to submitList; the differ compares them off the
 * main thread with diffCallback and sends only the changed rows to this adapter. The two-argument
 * onBindViewHolder fills a row completely, while the payload overload updates only the likes count
 * or the text when a change arrives with a Bundle. Every click goes to the
 * ProfileCommentsClickListener with parentPosition from the constructor and the reply's own
 * position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.alranix.citizenchat.listener.ProfileCommentsClickListener;
import com.alranix.citizenchat.models.ProfileComment;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiTextView;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Set;

public class ProfileChildCommentAdapter extends RecyclerView.Adapter<ProfileChildCommentAdapter.MyViewHolder>  {

    /**
     * Static, so one instance serves every adapter. Items count as the same when equals holds, and
     * their contents count as unchanged when innereCompareTo returns 0; a same item with changed
     * contents is rebound.
     */
    public static DiffUtil.ItemCallback<ProfileComment> diffCallback=new DiffUtil.ItemCallback<ProfileComment>() {
        @Override
        public boolean areItemsTheSame(@NonNull ProfileComment oldItem, @NonNull ProfileComment newItem) {

            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ProfileComment oldItem, @NonNull ProfileComment newItem) {
            return oldItem.innereCompareTo(newItem)==0;
        }
    };

    public  int parentPosition;
    /**
     * Created with this adapter as its target, so diff results go straight to this adapter's
     * notify methods.
     */
    private final AsyncListDiffer<ProfileComment> mDiffer=new AsyncListDiffer<ProfileComment>(this,diffCallback);

    Context context;
    ProfileCommentsClickListener commentsClickListener;
    PrefManager prefManager;

    /**
     * These three IDs decide who sees the delete button, each compared with the logged-in user ID
     * from PrefManager.
     */
    String parentCommentUserID;
    String authorID;
    /**
     * ID of the reply to flash when its row binds, where null turns the highlight off.
     */
    String selectedInnerCommentID;

    /**
     * The differ ignores a second submission of the same list instance, so edits must arrive as a
     * new list to be displayed.
     */
    public void submitList(List<ProfileComment> list)
    {
        mDiffer.submitList(list);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, which changes only once a diff has been applied, not
        // at the moment submitList is called.
        return mDiffer.getCurrentList().size();
    }


    /**
     * Emoji support is installed on every construction, so it is in place before any EmojiTextView
     * in a row is bound.
     */
    protected ProfileChildCommentAdapter(Context context, ProfileCommentsClickListener commentsClickListener, int parentPosition, String parentUserID, String authorID, String selectedInnerCommentID)
    {
        this.context = context;
        this.commentsClickListener = commentsClickListener;
        this.parentPosition = parentPosition;
        prefManager = PrefManager.getInstance();
        EmojiManager.install(new IosEmojiProvider());
        this.parentCommentUserID = parentUserID;
        this.authorID = authorID;
        this.selectedInnerCommentID = selectedInnerCommentID;

    }

    @NonNull
    @Override
    public ProfileChildCommentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_comment_item_layout, parent, false);
        return new ProfileChildCommentAdapter.MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(@NonNull ProfileChildCommentAdapter.MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, RecyclerView's default forwards to the two-argument overload for a full
        // bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payload available, so bind only the data for specific views
            Bundle bundle = (Bundle) payloads.get(0);
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // Keys other than "likes" and "translate" are ignored. Each update reads the item
                // from the differ's current list, so only the Bundle's keys matter and its values
                // are never read.
                if (key.equals("likes")) {
                    // Update only the likes count
                    try {
                        Log.e("AFTER RESPONSE:", String.valueOf(position));
                        // A position outside the current list throws here and is caught, which
                        // leaves the row as it was.
                        ProfileComment profileComment = mDiffer.getCurrentList().get(position);

                        Log.e("Comment Object:", profileComment.toString());
                        holder.likesCountTv.setText(""+profileComment.getCommentlike());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (key.equals("translate")) {
                    try {
                        Log.e("AFTER RESPONSE:", String.valueOf(position));
                        ProfileComment profileComment = mDiffer.getCurrentList().get(position);

                        Log.e("Comment Object:", profileComment.toString());
                        holder.commentTv.setText("" + profileComment.getCommentDesc());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileChildCommentAdapter.MyViewHolder holder, int position) {

        final ProfileComment profileComment = mDiffer.getCurrentList().get(position);

        // Holders are recycled, so the delete button, progress bar and premium badge are reset to
        // hidden before this item's state is applied.
        holder.deleteBtn.setVisibility(View.GONE);

        if(selectedInnerCommentID != null)
        {
            // A matching row shows the highlight layout, and a Handler on the current thread's
            // looper hides it again 1500 ms later.
            if(profileComment.getInnerCommentID().equals(selectedInnerCommentID))

            {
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

        if(profileComment.getAccountType() != null)
        {
            // Only the exact string "Premium" shows the badge, and the null check above keeps
            // equals from being called on null.
            if(profileComment.getAccountType().equals("Premium")) {

                holder.premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }

        // Delete shows when the logged-in user wrote this reply, wrote the parent comment, or
        // matches authorID; otherwise it stays hidden from the reset above.
        if(prefManager.getUserid().equals(profileComment.getFromUserID()) || prefManager.getUserid().equals(parentCommentUserID) || prefManager.getUserid().equals(authorID))
            holder.deleteBtn.setVisibility(View.VISIBLE);

        holder.nameTv.setText(profileComment.getUser_Name());
        holder.commentTv.setText(profileComment.getCommentDesc());

        holder.likesCountTv.setText(""+profileComment.getCommentlike());

        holder.timeTv.setText(TimeAgoUtil.toDuration(profileComment.getCommentTime()));

        RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic, profileComment.getUser_Name(), profileComment.getProfileThumbnail());


        // The likes container, icon and count all send the same like event, so a tap anywhere in
        // that area registers.
        holder.likesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken from the holder at click time, so it stays correct after
                // rows above are inserted or removed.
                commentsClickListener.onLikeClicked(profileComment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.likesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onLikeClicked(profileComment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.likesCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onLikeClicked(profileComment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.translateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsClickListener.onTranslateClicked(profileComment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the button with the progress bar before calling the listener, so the
                // button cannot be pressed again while the delete runs; the next full bind
                // restores both.
                holder.deleteBtn.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                commentsClickListener.onDeleteClicked(profileComment, parentPosition, holder.getAdapterPosition());
            }
        });

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument order differs from the other callbacks: position comes first, then
                // the comment, and no parentPosition is passed.
                commentsClickListener.onProfileClicked(holder.getAdapterPosition(), profileComment);
            }
        });



    }


    /**
     * ButterKnife.bind in the constructor fills these fields, so every annotated id must exist in
     * the child comment row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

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

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.translate_btn)
        ImageView translateBtn;

        @BindView(R.id.selected_comment_layout)
        ConstraintLayout selectedCommentLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
