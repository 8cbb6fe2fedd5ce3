/*
 * Shows conference members as rows, each with a name and a circular profile picture, from a list
 * handed over by the caller. onCreateViewHolder inflates a row, and MyViewHolder binds its two
 * views through ButterKnife. onBindViewHolder reads the GroupMemberItem and hands the name and
 * photo URL to RemoteImage.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.GroupMemberItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ConferenceUsersListAdapter extends RecyclerView.Adapter<ConferenceUsersListAdapter.MyViewHolder> {
    View itemView = null;
    Context mContext;
    /**
     * Holds the caller's ArrayList itself. getItemCount reads its size on every call, so after the
     * caller changes the list, the adapter has to be notified.
     */
    private List<GroupMemberItem> userList;

    public ConferenceUsersListAdapter(Context mContext, ArrayList<GroupMemberItem> userList) {
        this.mContext = mContext;
        this.userList = userList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;

        @BindView(R.id.profile_pic)
        CircleImageView profilePic;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public ConferenceUsersListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conference_user_list_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The list is indexed by holder.getAdapterPosition() instead of the position argument.
        GroupMemberItem groupMemberItem = userList.get(holder.getAdapterPosition());
        holder.nameTv.setText(groupMemberItem.getUser_Name());
        // The member's name is passed to RemoteImage along with the photo URL, using the context
        // given at construction.
        RemoteImage.loadCenterInsideProfilePic(mContext, holder.profilePic, groupMemberItem.getUser_Name(), groupMemberItem.getUser_profilephoto_Url());
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }
}
