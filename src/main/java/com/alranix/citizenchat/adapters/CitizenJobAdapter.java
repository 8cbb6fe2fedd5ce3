/*
 * Shows a list of job postings in a RecyclerView, alternating between two row layouts by position.
 * onCreateViewHolder picks the layout from getItemViewType, and MyViewHolder binds the row's text
 * views through ButterKnife. onBindViewHolder formats one CitizenJobs entry into those views:
 * location, salary range, experience range, a days-left or days-ago label and a comma-joined skill
 * list. Taps on a row go to the JobItemClickListener supplied at construction, along with the
 * row's current adapter position.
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
import com.alranix.citizenchat.models.CitizenJobs;

import java.util.ArrayList;

public class CitizenJobAdapter extends RecyclerView.Adapter<CitizenJobAdapter.MyViewHolder> {
    /**
     * Kept by reference, so the item count and binding reflect whatever the list holds when the
     * RecyclerView asks.
     */
    ArrayList<CitizenJobs> jobsList;
    Context context;
    JobItemClickListener jobItemClickListener;

    public CitizenJobAdapter(ArrayList<CitizenJobs> jobsList, Context context, JobItemClickListener jobItemClickListener) {
        this.jobsList = jobsList;
        this.context = context;
        this.jobItemClickListener = jobItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // getItemViewType returns 0 for odd positions, so odd rows use the first layout and even
        // rows the second.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.citizen_job_single_item_first, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.citizen_job_single_item_second, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives 0 % 2 == 0 and type 1, so the second layout; position 3 gives
        // type 0, so the first layout.
        if (position % 2 == 0) {
            return 1;
        } else return 0;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CitizenJobs citizenJobs = jobsList.get(position);

        holder.designation.setText(citizenJobs.getUser_occupationname());
        holder.companyname.setText(citizenJobs.getCompanyName());

        holder.city.setText(citizenJobs.getJobCity());


        holder.openings_number.setText(citizenJobs.getOpeningsCount());

        holder.applicants_number.setText(citizenJobs.getApplicantsCount());

        holder.state.setText(citizenJobs.getJobCountry());
        holder.salaryType.setText("per " + citizenJobs.getSalarytype());
        holder.currencyNametxt.setText(citizenJobs.getCurrencysymbol());

        if (citizenJobs.getCurrencysymbol() == null) {
            holder.salarystart.setText(citizenJobs.getSalarystart() + "-" + citizenJobs.getSalaryend());
        } else {
            if (citizenJobs.getCurrencysymbol().equals("null")) {
                holder.salarystart.setText(citizenJobs.getSalarystart() + "-" + citizenJobs.getSalaryend());
            } else {
                holder.salarystart.setText(citizenJobs.getSalarystart() + "-" + citizenJobs.getSalaryend());
            }
        }

        // The remaining-days value is parsed here, so it must be an integer string. Negative
        // values are shown as elapsed days: "-3" parses to -3, is not "-1", and gives "3 Days
        // Ago", while "-1" gives "1 Day Ago".
        if (Integer.parseInt(citizenJobs.getJobRemainingDaysCount()) < 0) {
            if (citizenJobs.getJobRemainingDaysCount().equals("-1")) {
                holder.daysleft.setText(Math.abs(Integer.parseInt(citizenJobs.getJobRemainingDaysCount()))+" Day Ago");
            } else {
                holder.daysleft.setText(Math.abs(Integer.parseInt(citizenJobs.getJobRemainingDaysCount()))+" Days Ago");
            }

        } else {

            // Non-negative counts read as time left: "1" gives "1 Day Left", and "0" or "5" give
            // "0 Days Left" or "5 Days Left". This test compares strings, so "01" would take the
            // plural form.
            if (citizenJobs.getJobRemainingDaysCount().equals("1")){
                holder.daysleft.setText(citizenJobs.getJobRemainingDaysCount() + " Day Left");
            }
            else {
                holder.daysleft.setText(citizenJobs.getJobRemainingDaysCount() + " Days Left");

            }

        }

        // Example: expstart 2 and expend 5 render as "2-5 Yrs".
        holder.experienceYers.setText(citizenJobs.getJob_expstart() + "-" + citizenJobs.getJob_expend() + " Yrs");

        // Builds a comma-separated skill line; a null list leaves it empty.
        String skill = "";
        ArrayList<String> skillnamelist = citizenJobs.getUserSkillListname();
        if (skillnamelist != null) {
            for (int i = 0; i < skillnamelist.size(); i++) {
                skill += skillnamelist.get(i) + ",";
            }

            // Drops the trailing comma the loop adds. Example: [Java, SQL] builds "Java,SQL," and
            // becomes "Java,SQL". An empty list gives "", which has no comma and is kept as is.
            if (skill.trim().endsWith(",")) {
                skill = skill.trim().substring(0, skill.trim().length() - 1);
            }

        }
        holder.user_Skilllistname.setText(skill);

        // A new listener is set on each bind, replacing the previous one on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it
                // follows later insertions and removals in the adapter.
                jobItemClickListener.onJobItemClick(holder.getAdapterPosition(), holder.itemView);
            }
        });


    }

    @Override
    public int getItemCount() {
        return jobsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.daysleft)
        TextView daysleft;
        @BindView(R.id.designation)
        TextView designation;
        @BindView(R.id.companyname)
        TextView companyname;

        @BindView(R.id.city)
        TextView city;
        @BindView(R.id.openings_number)
        TextView openings_number;
        @BindView(R.id.applicants_number)
        TextView applicants_number;
        @BindView(R.id.skills_list)
        TextView user_Skilllistname;

        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.salary_amount_tv)
        TextView salarystart;

        @BindView(R.id.experience_yers_tv)
        TextView experienceYers;
        @BindView(R.id.per_month_tv)
        TextView salaryType;

        @BindView(R.id.currencyName)
        TextView currencyNametxt;
        @BindView(R.id.tv_comma)
        TextView commaaftercity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the tapped row's adapter position and its root view.
     */
    public interface JobItemClickListener {
        void onJobItemClick(int pos, View v);
    }
}
