/*
 * Shows blocked users in a RecyclerView, each row with a name, a profile photo, a relationship
 * icon and an unblock control. Rows are inflated from blocked_users_content and bound to the
 * holder through ButterKnife. Tapping the control reports the user and its current position to the
 * UnblockListener supplied by the caller. The adapter never changes the list itself. It reads the
 * caller's list directly, so any change to that list needs a matching notify call before the rows
 * update.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.BlockedUserModal;

import java.util.List;

public class BlockedUsersAdapter extends RecyclerView.Adapter<BlockedUsersAdapter.MyViewHolder> {

    private List<BlockedUserModal> blockedUsersList;
    Context context;
    UnblockListener unblockListener;

    public BlockedUsersAdapter(List<BlockedUserModal> blockedUsersList, Context context, UnblockListener unblockListener) {
        this.blockedUsersList = blockedUsersList;
        this.context = context;
        this.unblockListener = unblockListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blocked_users_content, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final BlockedUserModal blockedUserModal = blockedUsersList.get(position);


        holder.blockedName.setText(blockedUserModal.getUser_Name());
        // Hidden first because holders are recycled: with a null status the branch below is
        // skipped, and a row that once showed the icon would otherwise keep it.
        holder.relationstatusicon.setVisibility(View.GONE);
        if(blockedUserModal.getRelationshipStatus() != null){
            // The match is case-sensitive, so only the exact string "YES" shows the icon; "yes" or
            // "NO" leave it hidden.
            if(blockedUserModal.getRelationshipStatus().equals("YES")){
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            }
            else{
                holder.relationstatusicon.setVisibility(View.GONE);
            }
        }
        // The avatar drawable shows while the photo loads, and centerInside fits the photo inside
        // the view without cropping it.
        GlideApp.with(context).load(blockedUserModal.getUser_profilephoto_Url())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                .into(holder.profilePic);

        // Re-enabled on every bind because a tap disables it, and a recycled holder would
        // otherwise stay unclickable for the next user.
        holder.blockStatus.setEnabled(true);
        holder.blockStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at tap time rather than at bind
                // time, and can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                // The control is disabled right after, so further taps on this row do not report
                // the same user again.
                unblockListener.onUnblockSelected(blockedUserModal,holder.getAdapterPosition());
                holder.blockStatus.setEnabled(false);
            }
        });


    }

    @Override
    public int getItemCount() {
        return blockedUsersList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        String user_profilrphoto_Url;

        @BindView(R.id.iv_profile_image)
        ImageView profilePic;
        @BindView(R.id.nameTxt)
        TextView blockedName;
        @BindView(R.id.followBtn)
        TextView blockStatus;
        @BindView(R.id.relationstatus_img)
        ImageView relationstatusicon;

        Context context;

        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the caller to act on an unblock tap.
     */
    public interface UnblockListener{
        void onUnblockSelected(BlockedUserModal blockedUserModal,int position);
    }
}
