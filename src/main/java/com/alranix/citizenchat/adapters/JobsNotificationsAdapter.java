/*
 * Lists job notification rows built from FriendsCard items, each showing posting date, applicant
 * name, company, job profile and profile picture. The list given to the constructor is used
 * directly for both the row count and binding, so any later change made to it needs a notify call
 * on this adapter to show.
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
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.FriendsCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class JobsNotificationsAdapter extends RecyclerView.Adapter<JobsNotificationsAdapter.MyViewHolder> {

    /**
     * The empty list set here is replaced by the constructor argument; passing null makes
     * getItemCount throw.
     */
    ArrayList<FriendsCard> userArrayList = new ArrayList<>();
    Context context;

    JobItemClickListener jobItemClickListener;
    String imageurl;


    public JobsNotificationsAdapter(ArrayList<FriendsCard> userArrayList, Context context) {

        this.userArrayList = userArrayList;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_profilepic)
        CircleImageView userimage;
        @BindView(R.id.tv_jobApplicantName)
        TextView userName;
        @BindView(R.id.tv_NotifcationTime)
        TextView notificationtime;
        @BindView(R.id.tv_shortlist_status)
        TextView shortlisted;
        @BindView(R.id.tv_workFor)
        TextView companyname;
        @BindView(R.id.tv_position)
        TextView jobposition;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public JobsNotificationsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView adds the row to parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jobs_notifications_single_list, parent, false);

        return new JobsNotificationsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(JobsNotificationsAdapter.MyViewHolder holder, final int position) {
        final FriendsCard users = userArrayList.get(position);

        // Texts are set on every bind because holders are reused for other positions.
        holder.notificationtime.setText(users.getPostingDate());
        holder.userName.setText(users.getUser_Name());
        holder.companyname.setText(users.getCompanyName());
        holder.jobposition.setText(users.getJobProfile());

        // A profile image is loaded scaled to fit inside the circle, with the avatar shown until
        // it arrives.
        if (users.getProfileImage() != null) {
            GlideApp.with(context).load(users.getProfileImage()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.userimage);

        } else {

            // Clearing Glide for this view first stops an older load from a recycled row from
            // replacing the default avatar afterwards.
            GlideApp.with(context).clear(holder.userimage);
            holder.userimage.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));


        }


    }


    public interface JobItemClickListener {
        void onJobItemClick(int position, View v);
    }

    @Override
    public int getItemCount() {
        return userArrayList.size();
    }

}
