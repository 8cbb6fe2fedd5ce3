/*
 * Presents four selectable rows as a sort and filter choice, each backed by its own Boolean flag
 * that a click toggles. After each toggle all four row backgrounds are repainted from the flags:
 * the selection color for true and transparent for false. Any combination of rows can be on at
 * once. The done button passes all four flags to the listener supplied at construction and closes
 * the dialog only when at least one flag is set; with none set it shows a toast and stays open.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class JobsDialog extends Dialog {

    Context context;
    RecentClickListener recentClickListener;


    @BindView(R.id.imgv_recent)
    ImageView recent_imgview;
    @BindView(R.id.iv_popular)
    ImageView popular_imgview;
    @BindView(R.id.iv_salary)
    ImageView salary_imgview;
    @BindView(R.id.iv_shortlist)
    ImageView shortlist_imgview;
    @BindView(R.id.button_done)
    Button done_btn;
    @BindView(R.id.recentLayout)
    ConstraintLayout recentlayout;
    @BindView(R.id.popularLayout)
    ConstraintLayout popularlayout;
    @BindView(R.id.jobsappliedLayout)
    ConstraintLayout jobsappliedlayout;
    @BindView(R.id.shortlistedLayout)
    ConstraintLayout shortlistedlayout;



    /**
     * Boxed flags, all starting false; they live only as long as this dialog instance, so a new
     * dialog starts with nothing selected.
     */
    Boolean recent= false, popular = false, jobsapplied = false, shorlisted = false;

    public JobsDialog(Context context,  RecentClickListener recentClickListener) {
        super(context);
        this.context = context;
        this.recentClickListener = recentClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sort_by_jobs_dialog);
        // Binding here, after setContentView, fills the view fields and connects the row and done
        // clicks to the handlers below.
        ButterKnife.bind(this);



    }

    /**
     * Turns a flag into a background color: true gives the filterselection color, and false gives
     * Color.TRANSPARENT.
     */
    private int rowColor(Boolean on) {
        return on ? ContextCompat.getColor(getContext(), R.color.filterselection) : Color.TRANSPARENT;
    }

    /**
     * Toggling this flag sets this row's highlight to match it, and every other row keeps the
     * highlight that matches its own flag. The other flags are not changed either way.
     */
    @OnClick(R.id.recentLayout)
    public void recent_starclicked(View view){

        // Reads as recent = !recent; the Boolean is unboxed, flipped and boxed again.
        recent =! recent;

        if (recent == true){
            recentlayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.filterselection));
            popularlayout.setBackgroundColor(rowColor(popular));
            jobsappliedlayout.setBackgroundColor(rowColor(jobsapplied));
            shortlistedlayout.setBackgroundColor(rowColor(shorlisted));
        }else {
            jobsappliedlayout.setBackgroundColor(rowColor(jobsapplied));
            popularlayout.setBackgroundColor(rowColor(popular));
            recentlayout.setBackgroundColor(Color.TRANSPARENT);
            shortlistedlayout.setBackgroundColor(rowColor(shorlisted));
        }
    }

    @OnClick(R.id.popularLayout)
    public void popularclicked(View view){

        // Same pattern as the recent row: flip popular, paint this row from the new value and
        // repaint the other three from their flags. For example, with recent already on, turning
        // popular on leaves both rows highlighted.
        popular = ! popular;

        if (popular == true){
            popularlayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.filterselection));
            recentlayout.setBackgroundColor(rowColor(recent));
            jobsappliedlayout.setBackgroundColor(rowColor(jobsapplied));
            shortlistedlayout.setBackgroundColor(rowColor(shorlisted));
        }else {
            jobsappliedlayout.setBackgroundColor(rowColor(jobsapplied));
            popularlayout.setBackgroundColor(Color.TRANSPARENT);
            recentlayout.setBackgroundColor(rowColor(recent));
            shortlistedlayout.setBackgroundColor(rowColor(shorlisted));
        }

    }

    @OnClick(R.id.jobsappliedLayout)
    public void jobsappliedclicked(View view){

        // Flips jobsapplied; the other three flags are left alone, and their rows are only
        // repainted.
        jobsapplied = !jobsapplied;
        if (jobsapplied == true){

            jobsappliedlayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.filterselection));
            popularlayout.setBackgroundColor(rowColor(popular));
            recentlayout.setBackgroundColor(rowColor(recent));
            shortlistedlayout.setBackgroundColor(rowColor(shorlisted));
        }else {
            jobsappliedlayout.setBackgroundColor(Color.TRANSPARENT);
            popularlayout.setBackgroundColor(rowColor(popular));
            recentlayout.setBackgroundColor(rowColor(recent));
            shortlistedlayout.setBackgroundColor(rowColor(shorlisted));
        }
    }

    @OnClick(R.id.shortlistedLayout)
    public void shortlisted(View view){

        // Flips shorlisted; a second click on this row returns it to transparent while the other
        // rows keep their highlight.
        shorlisted = !shorlisted;

        if (shorlisted == true){

            shortlistedlayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.filterselection));
            popularlayout.setBackgroundColor(rowColor(popular));
            jobsappliedlayout.setBackgroundColor(rowColor(jobsapplied));
            recentlayout.setBackgroundColor(rowColor(recent));
        }else {
            jobsappliedlayout.setBackgroundColor(rowColor(jobsapplied));
            popularlayout.setBackgroundColor(rowColor(popular));
            recentlayout.setBackgroundColor(rowColor(recent));
            shortlistedlayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.button_done)
    public void donebuttonclicked(){

        // The listener is notified before the check below, so it receives the flags on every
        // press, including the all-false case where the dialog stays open.
        recentClickListener.onSortfilterSelected(recent, popular, jobsapplied, shorlisted);
        // Example: with only popular set, the listener gets (false, true, false, false) and the
        // dialog closes; with all four false, the toast shows and the dialog remains on screen.
        if (recent == false && popular == false && jobsapplied == false && shorlisted == false){
            Toast.makeText(context, getContext().getString(R.string.Please_select_any_option), Toast.LENGTH_LONG).show();
        }else {

            dismiss();
        }

    }

    public  interface  RecentClickListener{

        public void onSortfilterSelected(Boolean recent, Boolean popular, Boolean jobsapplied, Boolean shorlisted);
    }

}
