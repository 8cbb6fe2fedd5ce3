/*
 * Shows comments that other users left on the current user's profile or posts as rows of a
 * RecyclerView list. The ListAdapter base diffs each submitted list with diffCallback, calls
 * onCreateViewHolder to inflate comment_other_item rows, and calls onBindViewHolder to fill them
 * from the item at each position. Each row shows the commenter's name, picture, relative time and
 * text, plus either a second profile picture or the post thumbnail. Tapping a row reports the item
 * and its current position to the CommentClickListener given at construction.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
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

public class CommentsByOthersAdapter extends ListAdapter<UserCommentHistory, CommentsByOthersAdapter.MyViewHolder> {
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    /**
     * One static instance is shared by every adapter of this class. Rows count as the same item
     * when equals holds and as unchanged when compareTo returns 0, so those two methods of
     * UserCommentHistory decide which rows are moved or redrawn.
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
    public CommentsByOthersAdapter(Context context, CommentClickListener commentClickListener) {
        super(diffCallback);
        this.context = context;
        this.commentClickListener=commentClickListener;
        // Read on each bind of a profile comment for the name passed along with the profile
        // thumbnail.
        prefManager=PrefManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_other_item, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        UserCommentHistory commentHistory=getItem(position);
        holder.userNameTv.setText(commentHistory.getUser_Name());
        holder.postedTimeTv.setText(TimeAgoUtil.toDuration(commentHistory.getPostedTime()));
        holder.commentTv.setText(commentHistory.getCommentDesc());
        RemoteImage.loadCenterInsideProfilePic(context,holder.othersProfilePic,commentHistory.getUser_Name(),commentHistory.getUserThumbnail());

        // A missing story id marks a comment on the profile rather than on a post. Both branches
        // set the visibility of both views because a recycled row keeps whatever its previous item
        // left.
        if(commentHistory.getStoryID()==null){
            holder.postImageLayout.setVisibility(View.GONE);
            holder.myProfilePic.setVisibility(View.VISIBLE);
            holder.postedOnTextTv.setText("Commented on your profile:");
            RemoteImage.loadCenterInsideProfilePic(context,holder.myProfilePic,prefManager.getName(),commentHistory.getProfileThumbNail());
        }else {
            holder.postImageLayout.setVisibility(View.VISIBLE);
            holder.myProfilePic.setVisibility(View.GONE);
            holder.postedOnTextTv.setText("Commented on your post:");
            String thumbNail = commentHistory.getMomentThumbnail();
            // Fall back to the first moment URL when no thumbnail is set
            if (thumbNail == null) {
                // A null moment list throws NullPointerException and an empty one
                // IndexOutOfBoundsException. Either is caught and leaves thumbNail null, which is
                // then what the image loader receives.
                try {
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
                // getAdapterPosition is read at tap time, so a row that moved after binding
                // reports its current index, or RecyclerView.NO_POSITION while it is being
                // removed. The item is the one captured at bind time.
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

        public MyViewHolder(View v, int viewType) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
