/*
 * Shows job postings as cards with a title, place, skills, salary range and days left. It uses
 * ListAdapter with diffCallback to apply each submitted list. Holders find their views with
 * findViewById. On every bind, onBindViewHolder picks dark or light colours from PrefManager's
 * dark-mode setting. Row taps go to the JobItemClickListener with the row's current adapter
 * position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CitizenJobs;

public class CompanyJobsAdapter extends ListAdapter<CitizenJobs, CompanyJobsAdapter.MyViewHolder>{

    private Context mContext;
    JobItemClickListener jobItemClickListener;
    PrefManager prefManager;


    /**
     * Shared by every instance: equals decides whether two jobs are the same entry, and compareTo
     * returning 0 means the row needs no rebind.
     */
    public static DiffUtil.ItemCallback<CitizenJobs> diffCallback=new DiffUtil.ItemCallback<CitizenJobs>() {
        @Override
        public boolean areItemsTheSame(@NonNull CitizenJobs oldItem, @NonNull CitizenJobs newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CitizenJobs oldItem, @NonNull CitizenJobs newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };

    public CompanyJobsAdapter(Context mContext, JobItemClickListener jobItemClickListener) {
        super(diffCallback);
        this.mContext = mContext;
        this.jobItemClickListener=jobItemClickListener;
        // The singleton is kept and queried on each bind, so a dark-mode change shows up when rows
        // are bound again.
        prefManager=PrefManager.getInstance();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView position, place, skills,salary, daysLeft;
        CardView layout ;
        View divider, divider2;
        public MyViewHolder(View view) {
            super(view);
            position = (TextView) view.findViewById(R.id.position);
            place = (TextView) view.findViewById(R.id.place);
            skills = (TextView) view.findViewById(R.id.skillsText);
            salary = (TextView)view.findViewById(R.id.salary);
            daysLeft = (TextView)view.findViewById(R.id.days_left_tv);
            layout=view.findViewById(R.id.cardView3);
            divider=view.findViewById(R.id.view9);
            divider2=view.findViewById(R.id.view10);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_jobs_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final CitizenJobs job = getItem(position);
        // Strip the surrounding brackets from the list's string form
        String skillsStr = job.getUserSkillListname().toString().substring(1, job.getUserSkillListname().toString().length()-1);
        // Only the exact value "on" selects dark colours, and the status must not be null. In dark
        // mode, divider takes the card's own colour.
        if(prefManager.getDarkModeStatus().equals("on")){
            holder.layout.setCardBackgroundColor(mContext.getResources().getColor(R.color.darkmode_item_color));
            holder.divider.setBackgroundColor(mContext.getResources().getColor(R.color.darkmode_item_color));
            holder.divider2.setBackgroundColor(mContext.getResources().getColor(R.color.divider_dark));
            holder.position.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

        }else {
            // The light branch sets only the card, divider2 and the title; divider keeps whatever
            // colour it already has.
            holder.layout.setCardBackgroundColor(mContext.getResources().getColor(R.color.card_background));
            holder.divider2.setBackgroundColor(mContext.getResources().getColor(R.color.divider));
            holder.position.setTextColor(mContext.getResources().getColor(R.color.colorBlack));

        }

        holder.position.setText(job.getUser_occupationname());
        // City A and country B display as "A, B".
        holder.place.setText(job.getJobCity()+", "+job.getJobCountry());
        holder.skills.setText(skillsStr);
        // Start 100, end 200, symbol $ and type month display as "100-200 $/month".
        holder.salary.setText(job.getSalarystart()+"-"+job.getSalaryend()+" "+job.getCurrencysymbol()+"/"+job.getSalarytype());
        holder.daysLeft.setText(job.getJobRemainingDaysCount()+" "+mContext.getResources().getString(R.string.days_left));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter position at tap time, so the index stays current after rows
                // move; the listener must be non-null.
                jobItemClickListener.onJobItemClick(holder.getAdapterPosition(), job);

            }
        });


    }


    /**
     * Receives the tapped job and its adapter position.
     */
    public interface JobItemClickListener{
        void onJobItemClick(int position, CitizenJobs job);
    }
}
