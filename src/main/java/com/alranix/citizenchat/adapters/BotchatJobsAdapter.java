/*
 * Shows job postings as horizontally scrolled cards inside a bot chat row. It receives the raw job
 * array from BotChatAdapter along with per-field arrays. It takes its item count from one of those
 * arrays, but reads each card's text straight from the raw job object at the holder's position.
 * Card colors follow PrefManager's dark-mode setting, and tapping a card opens the job description
 * screen with that posting's jobID.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.UserJobDescription;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BotchatJobsAdapter extends RecyclerView.Adapter<BotchatJobsAdapter.MyViewHolder> {
    /**
     * Set from the second constructor argument. Only its length is used, as the item count, so it
     * needs one entry per job in jsonstr.
     */
    private JSONArray botMessageList;
    private JSONArray languagename;
    private JSONArray user_occupationname;
    private JSONArray jobcity;
    private JSONArray jobcountry;
    private JSONArray salarystart;
    private JSONArray salaryend;
    private JSONArray salarytype;
    private JSONArray jobRemainingDaysCount;
    Context context;
    /**
     * Raw job objects. Bind and click both read from here by adapter position.
     */
    JSONArray jsonstr;
    /**
     * Scratch field overwritten on each bind.
     */
    JSONObject jsonObject;
    PrefManager prefManager;
    View itemView = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView position, place, skills, salary, daysLeft;
        CardView layout;
        View divider, divider2;

        public MyViewHolder(View view) {
            super(view);
            position = view.findViewById(R.id.position);
            place = view.findViewById(R.id.place);
            skills = view.findViewById(R.id.skillsText);
            salary = view.findViewById(R.id.salary);
            daysLeft = view.findViewById(R.id.days_left_tv);
            layout = view.findViewById(R.id.cardView3);

            divider = view.findViewById(R.id.view9);
            divider2 = view.findViewById(R.id.view10);
        }
    }

    /**
     * The per-field arrays are stored, but the bind reads only jsonArray. The count comes from the
     * second argument.
     */
    public BotchatJobsAdapter(JSONArray languagenam, JSONArray lang, JSONArray user_occupationna, JSONArray job_city, JSONArray job_country, JSONArray salary_start, JSONArray salary_end, JSONArray salary_type, JSONArray jobRemainingD, Context frag, String dataType, JSONArray jsonArray) {
        this.botMessageList = lang;
        this.languagename = languagenam;
        this.context = frag;
        this.user_occupationname = user_occupationna;
        this.jobcity = job_city;
        this.jobcountry = job_country;
        this.salarystart = salary_start;
        this.salaryend = salary_end;
        this.salarytype = salary_type;
        this.jobRemainingDaysCount = jobRemainingD;
        this.jsonstr = jsonArray;
        prefManager = PrefManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bot_jobs_received, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        jsonObject = null;
        try {
            jsonObject = jsonstr.getJSONObject(holder.getAdapterPosition());
            // drop the first and last character around the skill list
            String rawSkilllistname = jsonObject.getString("user_Skilllistname");
            // Strips the first and last characters, so "[Java, SQL]" becomes "Java, SQL". A value
            // shorter than two characters becomes an empty string.
            String user_Skilllistname = rawSkilllistname.length() >= 2 ? rawSkilllistname.substring(1, rawSkilllistname.length() - 1) : "";
            // Dark mode only when the stored status equals "on"; any other value takes the light
            // colors.
            if (prefManager.getDarkModeStatus().equals("on")) {
                //darkmode
                holder.layout.setCardBackgroundColor(context.getResources().getColor(R.color.darkmode_item_color));
                holder.divider.setBackgroundColor(context.getResources().getColor(R.color.darkmode_item_color));
                holder.divider2.setBackgroundColor(context.getResources().getColor(R.color.divider_dark));
                holder.position.setTextColor(context.getResources().getColor(R.color.colorWhite));

            } else {
                holder.layout.setCardBackgroundColor(context.getResources().getColor(R.color.card_background));
                holder.divider2.setBackgroundColor(context.getResources().getColor(R.color.divider));
                holder.position.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
            holder.position.setText(jsonObject.getString("user_occupationname"));
            holder.place.setText(jsonObject.getString("jobCity") + ", " + jsonObject.getString("jobCountry"));
            holder.skills.setText(user_Skilllistname);
            // Example: salarystart "500", salaryend "900", currencytype "USD", salarytype "month"
            // gives "500-900 USD/month". currencytype is read only from the raw object.
            holder.salary.setText(jsonObject.getString("salarystart") + "-" + jsonObject.getString("salaryend") + " " + jsonObject.getString("currencytype") + "/" + jsonObject.getString("salarytype"));
            holder.daysLeft.setText(jsonObject.getString("jobRemainingDaysCount") + " " + context.getResources().getString(R.string.days_left));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Attached outside the try, so a card stays clickable even if its text bind failed.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = null;
                try {
                    // jobID is looked up at click time. If the lookup fails, id stays null and the
                    // activity still starts with a null "jobid" extra.
                    id = jsonstr.getJSONObject(holder.getAdapterPosition()).getString("jobID");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, UserJobDescription.class);
                intent.putExtra("jobid", id);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One card per entry of the skills array, which BotChatAdapter fills with one entry per
        // job.
        return botMessageList.length();
    }

}
