/*
 * Renders a user's job history as read-only rows showing company, role, start and end dates, and
 * the total time worked written out in years and months. Text colours switch between white and
 * black according to the dark-mode setting, which is read from the PrefManager singleton at each
 * bind. The list is held by reference and only read.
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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Userjobs;

import java.util.List;

public class ExperienceJobAdapter extends RecyclerView.Adapter<ExperienceJobAdapter.MyViewHolder>{
    private List<Userjobs> userjobsList;
    Context context;
    PrefManager prefManager;
    ExperienceClickListener experienceClickListener;

    public ExperienceJobAdapter(List<Userjobs> userjobsList, Context context, ExperienceClickListener experienceClickListener) {
        this.userjobsList = userjobsList;
        this.context=context;
        this.experienceClickListener= experienceClickListener;
        // Fetched once here and checked on every bind, so a change to the dark-mode setting
        // reaches rows as they are rebound.
        prefManager = PrefManager.getInstance();

    }

    @Override
    public MyViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.experience_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder (final MyViewHolder holder, int position){

        final Userjobs experience = userjobsList.get(position);
        holder.companyname.setText(experience.getJob_Company());
        holder.fromTxt.setText(experience.getJob_expstart());
        if (experience.getJob_Role()!=null){
            holder.jobrole.setText(experience.getJob_Role());
        }
        String empExperience= null;
        // The total is in months. Above 12 it is split by division and remainder: 30 gives 2
        // Year(s) 6 Month(s), and 24 gives 2 Year(s) 0 Month(s). Exactly 12 or less stays in
        // months, so 12 shows as 12 Month(s).
        if (experience.getJob_totalExperince()>12){
            Integer years = experience.getJob_totalExperince()/12;
            Integer months = experience.getJob_totalExperince() % 12;
            empExperience= years+ " Year(s) "+months+ " Month(s)";
        }
        else{
            empExperience=experience.getJob_totalExperince()+" Month(s)";
        }

        holder.numberofexp.setText(empExperience);
        if (experience.getJob_expstart()!=null){
            holder.fromTxt.setText(experience.getJob_expstart());
        }

        // The end label is cleared rather than left alone when there is no end date, so a reused
        // row never shows another job's end date.
        if (experience.getJob_expend()!=null){
            holder.toTxt.setText("to  "+ experience.getJob_expend());
        } else {
            holder.toTxt.setText("");
        }

        // All five text views get a colour in both branches, so a recycled row never keeps a
        // colour from the other mode.
        if (prefManager.getDarkModeStatus().equals("on")){
            holder.numberofexp.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.fromTxt.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.toTxt.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.jobrole.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.companyname.setTextColor(context.getResources().getColor(R.color.colorWhite));

        }else {
            holder.numberofexp.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.fromTxt.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.toTxt.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.jobrole.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.companyname.setTextColor(context.getResources().getColor(R.color.colorBlack));

        }

    }

    @Override
    public int getItemCount() {
        return userjobsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.fromTxt)
        public TextView fromTxt;

        @BindView(R.id.toTxt)
        public TextView toTxt;

        @BindView(R.id.numberofexp)
        public TextView numberofexp;

        @BindView(R.id.tv_jobrole)
        public TextView jobrole;

        @BindView(R.id.companyname)
        public TextView companyname;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    /**
     * Callbacks keyed by row position for a work-experience entry and for a certificate.
     */
    public interface ExperienceClickListener {

        void workexperienceClicked(int pos);
        void certificateClicked(int pos);

    }
}
