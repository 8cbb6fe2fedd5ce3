/*
 * Shows a combined history of comments and replies on profiles and posts, written either by the
 * current user or by others. ListAdapter diffs submitted lists with diffCallback and inflates
 * comment_history_item rows. onBindViewHolder compares the item's user ids with the id from
 * PrefManager to choose between "your"/"You" and the stored names. A reply shows the parent
 * comment in bold italic, with the reply text and icon below it; a plain comment shows its own
 * text in bold. Taps reach the CommentClickListener with the item and the row's current position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.UserCommentHistory;
import com.alranix.citizenchat.utils.TimeAgoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsHistoryAdapter extends ListAdapter<UserCommentHistory, CommentsHistoryAdapter.MyViewHolder> {
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    /**
     * equals decides whether two items are the same entry, and compareTo returning 0 decides
     * whether that entry's row can skip a rebind.
     */
    public static DiffUtil.ItemCallback<UserCommentHistory> diffCallback=new DiffUtil.ItemCallback<UserCommentHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull UserCommentHistory oldItem, @NonNull UserCommentHistory newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserCommentHistory oldItem, @NonNull UserCommentHistory newItem) {
            return oldItem.compareTo(newItem)==0?true:false;
        }
    };
    Context context;
    CommentClickListener commentClickListener;
    PrefManager prefManager;
    View itemView = null;
    public CommentsHistoryAdapter(Context context, CommentClickListener commentClickListener) {
        super(diffCallback);
        this.context = context;
        this.commentClickListener=commentClickListener;
        prefManager=PrefManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_history_item, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        UserCommentHistory commentHistory=getItem(position);


        // Read on every bind, so a change of the stored id shows up the next time rows are bound.
        String userid=PrefManager.getInstance().getUserid();
        String profileName=null;
        // The profile owner is named "your" when the profile user id matches the stored id, and
        // the profile user name plus "'s" otherwise.
        if(commentHistory.getProfileUserID().equals(userid)){
            profileName="your";
        }else{
            profileName=commentHistory.getProfileUserName()+"'s";
        }

        String postProfText=null;
        // Two flags pick one of four phrases: a null story id means profile, and a non-null inner
        // comment id means reply. For example, a reply on another user X's post reads "Replied to
        // comment on X's post:".
        if(commentHistory.getStoryID()==null){
            if(commentHistory.getInnerCommentID()!=null){
                postProfText="Replied to comment on "+profileName+" profile:";
            }else{
                postProfText="Commented on "+profileName+" profile:";
            }
        }else{
            if(commentHistory.getInnerCommentID()!=null){
                postProfText="Replied to comment on "+profileName+" post:";
            }else{
                postProfText="Commented on "+profileName+" post:";
            }
        }

        String currentUserName=commentHistory.getUser_Name();
        // This check is independent of the profile check, so the user's own comment on their own
        // profile shows "You" with "Commented on your profile:".
        if(commentHistory.getUserID().equals(userid)){
            holder.userNameTv.setText("You");
        }else{
            holder.userNameTv.setText(currentUserName);
        }
        holder.postedOnTextTv.setText(postProfText);
        holder.postedTimeTv.setText(TimeAgoUtil.toDuration(commentHistory.getPostedTime()));
        // For a reply, the main text holds the parent comment and the reply goes below it. Both
        // branches set typeface and visibility because a recycled row keeps the previous item's
        // state.
        if(commentHistory.getInnerCommentID()!=null){
            holder.innerCommentTv.setText(commentHistory.getCommentDesc());
            holder.commentTv.setText(commentHistory.getParentCommentDesc());
            holder.commentTv.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.innerCommentTv.setVisibility(View.VISIBLE);
            holder.innerCommentImg.setVisibility(View.VISIBLE);
        }else{
            holder.commentTv.setText(commentHistory.getCommentDesc());
            holder.commentTv.setTypeface(null, Typeface.BOLD);

            holder.innerCommentTv.setVisibility(View.GONE);
            holder.innerCommentImg.setVisibility(View.GONE);
        }

        // The commenter's picture is loaded in every case. Only the second picture depends on
        // profile versus post.
        RemoteImage.loadCenterInsideProfilePic(context,holder.othersProfilePic,commentHistory.getUser_Name(),commentHistory.getUserThumbnail());

        // Profile comments show the profile picture and hide the post card, while post comments
        // show the post thumbnail instead.
        if(commentHistory.getStoryID()==null){
            holder.postImageLayout.setVisibility(View.GONE);
            holder.myProfilePic.setVisibility(View.VISIBLE);
            RemoteImage.loadCenterInsideProfilePic(context,holder.myProfilePic,prefManager.getName(),commentHistory.getProfileThumbNail());
        }else {
            holder.postImageLayout.setVisibility(View.VISIBLE);
            holder.myProfilePic.setVisibility(View.GONE);
            String thumbNail = commentHistory.getMomentThumbnail();
            // Fall back to the first moment URL when no thumbnail is set
            if (thumbNail == null) {
                try {
                    // A null or empty moment list throws here, and the catch leaves thumbNail null
                    // before it is passed to the loader.
                    thumbNail = commentHistory.getMomentUrl().get(0);
                } catch (Exception e) {
                    thumbNail = null;
                }
            }
            RemoteImage.loadCenterCropImage(context, holder.postThumbnail, thumbNail);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows moves made after binding and is
                // RecyclerView.NO_POSITION during removal. The item is the one bound.
                commentClickListener.onCommentClicked(commentHistory,holder.getAdapterPosition());
            }
        });
    }

    public interface CommentClickListener{
        public void onCommentClicked(UserCommentHistory commentHistory, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circleImageView)
        CircleImageView othersProfilePic;

        @BindView(R.id.my_profile_pic)
        CircleImageView myProfilePic;

        @BindView(R.id.post_image)
        CardView postImageLayout;

        @BindView(R.id.post_thumbnail)
        ImageView postThumbnail;

        @BindView(R.id.user_name_tv)
        TextView userNameTv;

        @BindView(R.id.time_ago_tv)
        TextView postedTimeTv;

        @BindView(R.id.posted_on_tv)
        TextView postedOnTextTv;

        @BindView(R.id.comment_tv)
        TextView commentTv;

        @BindView(R.id.innercomment_img)
        ImageView innerCommentImg;

        @BindView(R.id.inner_comment_tv)
        TextView innerCommentTv;

        /**
         * ButterKnife.bind fills the ten annotated fields from v through
         * CommentsHistoryAdapter$MyViewHolder_ViewBinding, so they are set before onBindViewHolder
         * uses them.
         */
        public MyViewHolder(View v, int viewType) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
