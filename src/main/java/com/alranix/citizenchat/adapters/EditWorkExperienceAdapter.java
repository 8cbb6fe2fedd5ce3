/*
 * Lists work experience entries in a RecyclerView. Each entry shows company, role, start date,
 * optional end date and a duration label, with a delete icon. Binding turns the total month count
 * into a years-and-months label. It treats the literal text "null" as a missing date. The delete
 * icon passes the job model and the holder's current adapter position to the listener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Userjobs;

import java.util.List;

public class EditWorkExperienceAdapter extends RecyclerView.Adapter<EditWorkExperienceAdapter.MyViewHolder> {

    /**
     * The list reference passed in is kept, not copied; positions index straight into it.
     */
    private List<Userjobs> experienceList;
    Context context;
    ExperienceAddClickListener experienceAddClickListener;

    public EditWorkExperienceAdapter(List<Userjobs> experienceList,
                                     Context context, ExperienceAddClickListener experienceAddClickListener) {
        this.experienceList = experienceList;
        this.context = context;
        this.experienceAddClickListener = experienceAddClickListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_companyname)
        public TextView companyname;

        @BindView(R.id.fromTxt)
        public TextView fromTxt;

        @BindView(R.id.toTxt)
        public TextView toTxt;

        @BindView(R.id.deleteexp)
        public ImageView deleteexp;

        @BindView(R.id.tv_jobrole)
        public TextView jobrole;

        @BindView(R.id.numberofexp)
        public TextView numberofexp;

        Double expmonth;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the item view; they are null until this runs.
            ButterKnife .bind(this, view);
        }
    }

    @Override
    public EditWorkExperienceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_experience_list, parent, false);

        return new EditWorkExperienceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EditWorkExperienceAdapter.MyViewHolder holder, int position) {
        final Userjobs jobDetails = experienceList.get(position);
        holder.companyname.setText(jobDetails.getJob_Company());
        holder.jobrole.setText(jobDetails.getJob_Role());
        holder.fromTxt.setText(jobDetails.getJob_expstartdate());

        String exp;
        // A count above 12 months is split into years and leftover months: 30 becomes "2 Year(s) 6
        // Month(s)" and 25 becomes "2 Year(s) 1 Month(s)". Exactly 12 takes the else branch and
        // shows "12 Month(s)".
        if (jobDetails.getJob_totalExperince() > 12) {
            int year = jobDetails.getJob_totalExperince() / 12;
            int month = jobDetails.getJob_totalExperince() % 12;
            exp = year + " Year(s) " + month + " Month(s)";
        } else {
            exp = jobDetails.getJob_totalExperince() + " Month(s)";
        }
        holder.numberofexp.setText(exp);

        // The literal string "null" marks a missing start date here. The start text was already
        // set above; this second setText runs only when the start is not "null" and an end date
        // object exists.
        if (!jobDetails.getJob_expstartdate().equals("null")) {
            if (jobDetails.getJob_expenddate() != null) {
                holder.fromTxt.setText(jobDetails.getJob_expstartdate());
            }
        }
        // The text is cleared first because holders are recycled; without this, an earlier item's
        // end date would stay visible on an entry that has none.
        holder.toTxt.setText("");
        // The end date is shown only when it is neither a null reference nor the text "null",
        // prefixed with "to  ".
        if (jobDetails.getJob_expenddate() != null) {
            if (!jobDetails.getJob_expenddate().equals("null")) {
                holder.toTxt.setText("to  " + jobDetails.getJob_expenddate());
            }
        }

        holder.deleteexp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The job is the one captured at bind time; the position is read when the tap
                // happens and can be RecyclerView.NO_POSITION if the row is already gone.
                experienceAddClickListener.onExpDeleted(jobDetails, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return experienceList.size();
    }
    /**
     * Callbacks supplied by the owning screen; this adapter's delete icon calls onExpDeleted with
     * the bound job and its current position.
     */
    public interface ExperienceAddClickListener{
        public void onExperienceSelected(String companyname, Editable durationFrom, Editable durationto, String jobrole);
        public void onExpDeleted(Userjobs jobDetails, int position);
        public void onCurrentJobdata(String companyname, Editable durationFrom, String jobrole);

    }

    }
