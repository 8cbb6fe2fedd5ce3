/*
 * Lists tagged users as name items in a RecyclerView and opens OtherprofileActivity for the user
 * whose name is tapped. The adapter reads names straight from the list given to the constructor.
 * getItemCount and onBindViewHolder both read that list, so changes to it show only after the
 * adapter is notified.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.models.TaggedUser;

import java.util.List;

public class TaggedUsersAdapter extends RecyclerView.Adapter<TaggedUsersAdapter.MyViewHolder> {

    private List<TaggedUser> taggedUsers;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name)
        TextView userName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public TaggedUsersAdapter(List<TaggedUser> taggedUsers, Context context) {
        this.taggedUsers = taggedUsers;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taggeduser_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TaggedUser taggedUser = taggedUsers.get(holder.getAdapterPosition());
        // Every name except the last gets a trailing comma. Three users A, B, C render as "A,",
        // "B,", "C", which reads as one comma-separated line.
        if (holder.getAdapterPosition() != taggedUsers.size() - 1)
            holder.userName.setText(taggedUser.getUser_Name() + ",");
        else
            holder.userName.setText(taggedUser.getUser_Name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the user's id, name and photo URL under these extra
                // keys, and they must match the keys that screen reads.
                Intent intent = new Intent(context, OtherprofileActivity.class);
                intent.putExtra("otherProfileUsedId", taggedUser.getUserID());
                intent.putExtra("othersUserName", taggedUser.getUser_Name());
                intent.putExtra("otherProfileImage", taggedUser.getUser_profilephoto_Url());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return taggedUsers.size();
    }
}
