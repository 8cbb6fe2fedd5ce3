/*
 * Lists job notifications as RecyclerView rows built from item_jobs, with ListAdapter comparing
 * lists through diffCallback. Each bind takes the JobNotification at the position and shows either
 * the company logo or a round initials badge made from the company name. It puts the company name
 * and the job profile into the two text views. Taps on either text go to the
 * JobNotificationItemClickListener supplied by the host.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.JobNotification;
import com.alranix.citizenchat.utils.DimensionsUtil;

public class NotificationCenterJobsAdapter extends ListAdapter<JobNotification, NotificationCenterJobsAdapter.MyViewHolder> {
    Context context;
    JobNotificationItemClickListener jobNotificationItemClickListener;
    View itemView = null;
    PrefManager prefManager;

    public NotificationCenterJobsAdapter(Context context,
                                         JobNotificationItemClickListener jobNotificationItemClickListener) {
        super(diffCallback);
        this.context = context;
        this.jobNotificationItemClickListener = jobNotificationItemClickListener;
        prefManager = PrefManager.getInstance();
    }

    /**
     * Same-item uses equals and same-content uses compareTo returning 0, so both follow the
     * JobNotification model's own definitions; the diff asks the second question only for pairs
     * that pass the first.
     */
    public static DiffUtil.ItemCallback<JobNotification> diffCallback = new DiffUtil.ItemCallback<JobNotification>() {
        @Override
        public boolean areItemsTheSame(JobNotification oldItem, JobNotification newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(JobNotification oldItem, JobNotification newItem) {

            return oldItem.compareTo(newItem) == 0;
        }
    };

    @NonNull
    @Override
    public NotificationCenterJobsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobs, parent,
                false);
        return new NotificationCenterJobsAdapter.MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationCenterJobsAdapter.MyViewHolder holder, final int position) {
        final JobNotification jobNotification = getItem(position);

        // Both branches first clear any pending Glide request on the recycled ImageView, so a late
        // logo for the row's previous company cannot replace this one.
        if (jobNotification.getCompanylogo() != null) {
            GlideApp.with(context).clear(holder.profilePic);
            GlideApp.with(context)
                    .load(jobNotification.getCompanylogo()).
                    centerInside().placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.profilePic);
        } else {
            GlideApp.with(context).clear(holder.profilePic);
            try {
                // Derived from the company name, so a company keeps the same badge colour across
                // rows and refreshes.
                int color1 = ColorGenerator.MATERIAL.getColor(jobNotification.getCompanyName());
                StringBuilder sb = new StringBuilder();
                // Initials are the first character of each space-separated word: "blue river labs"
                // becomes "BRL" after toUpperCase. An empty word or empty name makes charAt(0)
                // throw, and a null name throws earlier.
                String[] names = jobNotification.getCompanyName().split(" ");
                for (String part : names) {
                    char c = part.charAt(0);
                    sb.append(c);
                }
                TextDrawable drawable = TextDrawable.builder().beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(context, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(sb.toString(), color1);
                holder.profilePic.setImageDrawable(drawable);
            } catch (Exception e) {
                // Plain avatar for any failure while building the badge.
                holder.profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
            }
        }
        // The name_tv view, held as userName, shows the company name.
        holder.userName.setText(jobNotification.getCompanyName());
        // Null and empty profiles both show "----"; a profile made only of spaces is shown as it
        // is.
        if (jobNotification.getJobProfile() != null && !jobNotification.getJobProfile().equals("")) {
            String occName = jobNotification.getJobProfile();
            holder.joboccupname.setText(occName);
        } else {
            holder.joboccupname.setText("----");
        }
        // Only the two text views take taps; the row and the logo get no listener here. Each
        // callback reads the adapter position at tap time, which follows list moves and can be
        // NO_POSITION during removal.
        holder.userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobNotificationItemClickListener.onItemClick(holder.getAdapterPosition(), jobNotification);
            }
        });

        holder.joboccupname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobNotificationItemClickListener.onjobnameClick(holder.getAdapterPosition(), jobNotification);
            }
        });


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView)
        ImageView profilePic;
        @BindView(R.id.companynamerefered)
        TextView joboccupname;
        @BindView(R.id.name_tv)
        TextView userName;
        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;
        int selectedOption;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // Fills the @BindView fields from itemView before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host; each method receives the position at tap time and the row's
     * JobNotification.
     */
    public interface JobNotificationItemClickListener {
        void onItemClick(int position, JobNotification jobNotification);

        void onjobnameClick(int position, JobNotification jobNotification);
    }
}
