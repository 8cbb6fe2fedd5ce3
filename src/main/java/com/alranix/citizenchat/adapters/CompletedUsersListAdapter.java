/*
 * Shows coupon claims by users as rows with a photo, name and coupon code, plus a status label
 * that reads open or closed. It is a ListAdapter, so callers submit whole lists, and DiffUtil
 * compares items through the static diffCallback. onBindViewHolder loads the photo with Glide and
 * picks the label from the claim status. It also wires the open label so that a tap hands the
 * CompletedUserList and its bind-time position to the CompletedUsresListener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.CompletedUserList;

public class CompletedUsersListAdapter extends ListAdapter<CompletedUserList, CompletedUsersListAdapter.MyViewHolder> {

    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    CompletedUsresListener completedUsersListener;
    Context context;
    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    View itemView = null;


    public CompletedUsersListAdapter(Context context,CompletedUsresListener completedUsersListener) {
        super(diffCallback);
        this.context=context;
        this.completedUsersListener=completedUsersListener;
    }

    /**
     * Static and shared by all instances. Items match when equals holds, and their contents match
     * when compareTo returns 0.
     */
    public static DiffUtil.ItemCallback<CompletedUserList> diffCallback = new DiffUtil.ItemCallback<CompletedUserList>() {
        @Override
        public boolean areItemsTheSame(@NonNull CompletedUserList oldItem, @NonNull CompletedUserList newItem) {

            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CompletedUserList oldItem, @NonNull CompletedUserList newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

         // Every viewType inflates the same layout.
         itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.completeduser_item_layout, parent, false);
         return new  MyViewHolder(itemView,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CompletedUserList userCard = getItem(position);
        // Glide loads the profile photo scaled with centerInside and shows the avatar drawable
        // until the image arrives.
        GlideApp.with(context).load(userCard.getUserProfilePhoto()).centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.profilePic);
        // Only the exact string "pending" shows the open label. Any other value, including a
        // different case, shows closed. The status must not be null, since equals is called on it.
        if(userCard.getClamingStatus().equals("pending"))
        {
           holder.tvopen.setVisibility(View.VISIBLE);
           holder.tvclosed.setVisibility(View.GONE);
        }
        else
        {
            holder.tvopen.setVisibility(View.GONE);
            holder.tvclosed.setVisibility(View.VISIBLE);
        }
       holder.userName.setText(userCard.getUserName());
       holder.couponnumber.setText(userCard.getCouponCode());
        // Each bind replaces this listener, so a tap uses the item and position from the latest
        // bind. The label is visible only for pending rows.
        holder.tvopen.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               // position is the value passed to this bind, not one read at tap time.
               completedUsersListener.oncompletedusersClicked(userCard,position);

           }
       });


    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.circleImageView)
        ImageView profilePic;
        @BindView(R.id.couponnumber_tv)
        TextView couponnumber;
        @BindView(R.id.tv_open)
        TextView tvopen;

        @BindView(R.id.tv_closed)
        TextView tvclosed;
        @BindView(R.id.name_tv)
        TextView userName;

        /**
         * ButterKnife.bind fills the annotated fields from itemView. viewType is accepted here,
         * but binding does not depend on it.
         */
        public MyViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Called with the tapped row's CompletedUserList and the position captured when that row was
     * bound.
     */
    public interface CompletedUsresListener {
        void oncompletedusersClicked(CompletedUserList completedUserList,int pos);
    }
}
