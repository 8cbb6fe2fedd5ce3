/*
 * Lists comments the current user wrote on other users' profiles or posts. ListAdapter diffs
 * submitted lists with diffCallback, inflates comment_own_item rows in onCreateViewHolder and
 * fills them in onBindViewHolder. The name text and the posted-on text together read as one
 * phrase, such as X's followed by " post:". Profile comments show the profile picture and hide the
 * post card, and post comments do the reverse. A tap on a row goes to the CommentClickListener
 * with the bound item and the row's current position.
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

public class CommentsByOwnAdapter extends ListAdapter<UserCommentHistory, CommentsByOwnAdapter.MyViewHolder> {

    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    /**
     * Items are the same when equals holds and unchanged when compareTo returns 0, so those two
     * methods of UserCommentHistory control which rows animate or rebind.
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
    public CommentsByOwnAdapter(Context context, CommentClickListener commentClickListener) {
        super(diffCallback);
        this.context = context;
        this.commentClickListener=commentClickListener;
        prefManager=PrefManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_own_item, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        UserCommentHistory commentHistory=getItem(position);

        // A missing profile name becomes "..", so the row reads "..'s" rather than "null's".
        String profileUserName=commentHistory.getProfileUserName();
        if(profileUserName==null)
            profileUserName="..";
        holder.userNameTv.setText(profileUserName+"'s");
        holder.postedTimeTv.setText(TimeAgoUtil.toDuration(commentHistory.getPostedTime()));
        holder.commentTv.setText(commentHistory.getCommentDesc());



        // A null story id means the comment is on a profile. Both branches set the post card and
        // picture visibility because a recycled row keeps whatever its previous item set.
        if(commentHistory.getStoryID()==null){
            holder.postImageLayout.setVisibility(View.GONE);
            holder.othersProfilePic.setVisibility(View.VISIBLE);
            // The leading space lets this text follow the possessive name. For example, name X
            // with a null story id gives "X's" and then " profile:".
            holder.postedOnTextTv.setText(" profile:");
            RemoteImage.loadCenterInsideProfilePic(context,holder.othersProfilePic,prefManager.getName(),commentHistory.getProfileThumbNail());
        }else {
            holder.postImageLayout.setVisibility(View.VISIBLE);
            holder.othersProfilePic.setVisibility(View.GONE);
            holder.postedOnTextTv.setText(" post:");
            String thumbNail = commentHistory.getMomentThumbnail();
            // Fall back to the first moment URL when no thumbnail is set
            if (thumbNail == null) {
                try {
                    // A null or empty moment list throws here. The catch leaves thumbNail null,
                    // and that null goes to loadCenterCropImage.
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
                // The item is the one captured at bind time. The position is read at tap time and
                // is RecyclerView.NO_POSITION if the row is being removed.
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
