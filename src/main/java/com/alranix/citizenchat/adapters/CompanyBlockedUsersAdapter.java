/*
 * Shows blocked users in a RecyclerView and reports unblock taps to the owner. The user list and
 * an UnblockListener arrive through the constructor. onCreateViewHolder inflates a
 * company_blocked_users_content row, and ButterKnife binds that row's views into MyViewHolder.
 * onBindViewHolder then fills the row from the BlockedUserModal at that position. The adapter
 * reads the caller's list directly, so the caller must notify the adapter after changing that
 * list.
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

public class CompanyBlockedUsersAdapter extends RecyclerView.Adapter<CompanyBlockedUsersAdapter.MyViewHolder> {

    private List<BlockedUserModal> blockedUsersList;
    UnblockListener unblockListener;
    Context context;

    public CompanyBlockedUsersAdapter(List<BlockedUserModal> blockedUsersList, Context context, UnblockListener unblockListener) {
        this.blockedUsersList = blockedUsersList;
        this.context = context;
        this.unblockListener = unblockListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTxt)
        TextView blockedName;
        @BindView(R.id.followBtn)
        TextView blockStatus;
        @BindView(R.id.iv_profile_image)
        ImageView profilePic;
        @BindView(R.id.occTxt)
        TextView occTxt;
        @BindView(R.id.txtPlace)
        TextView txtPlace;
        @BindView(R.id.relationstatus_img)
        ImageView relationstatusicon;
        Context context;
        String user_profilrphoto_Url;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_blocked_users_content, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final BlockedUserModal blockedUserModal = blockedUsersList.get(position);
        holder.blockedName.setText(blockedUserModal.getUser_Name());
        // Re-enabled on every bind because a recycled holder may still be disabled from a tap on
        // another user.
        holder.blockStatus.setEnabled(true);
        holder.occTxt.setText(blockedUserModal.getUser_occupationname());
        holder.txtPlace.setText(blockedUserModal.getCityname());

        // Hidden first so a recycled row does not keep the icon when the status is null; only the
        // exact string YES makes it visible.
        holder.relationstatusicon.setVisibility(View.GONE);
        if (blockedUserModal.getRelationshipStatus() != null) {
            if (blockedUserModal.getRelationshipStatus().equals("YES")) {
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                holder.relationstatusicon.setVisibility(View.GONE);
            }

        }
        // The avatar drawable shows until the photo has loaded into profilePic.
        GlideApp.with(context).load(blockedUserModal.getUser_profilephoto_Url())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                .into(holder.profilePic);

        holder.blockStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so the listener gets the row's current index
                // even after earlier rows moved; it can be RecyclerView.NO_POSITION while a change
                // is pending. Disabling the button then blocks repeat taps until the row is bound
                // again.
                unblockListener.onUnblockSelected(blockedUserModal, holder.getAdapterPosition());
                holder.blockStatus.setEnabled(false);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the same list the constructor stored, so that list must not be null.
        return blockedUsersList.size();
    }

    /**
     * The owner receives the tapped user together with the row's adapter position at the moment of
     * the tap.
     */
    public interface UnblockListener{
        void onUnblockSelected(BlockedUserModal blockedUserModal, int blockedPosition);
    }
}
