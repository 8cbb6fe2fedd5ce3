/*
 * Lets the user pick a sort order for a job applicants list and returns the choice through
 * JobfilterClickListener. Two layouts act as toggles: each highlights itself and clears the
 * other's highlight. The done button turns the two flags into a sort key. ButterKnife.bind in
 * onCreate attaches the views and click handlers, and it runs after the content view is set.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class CompanyJobFilterDialog extends Dialog {


    @BindView(R.id.connectionlayout)
    ConstraintLayout connectionlayout;
    @BindView(R.id.experiencelayout)
    ConstraintLayout experiencelayout;
    Context context;
    /**
     * Each flag flips on every click of its own layout. Clicking one layout clears only the
     * other's background, not the other's flag.
     */
    Boolean experience = false;
    Boolean connection = false;
    JobfilterClickListener jobfilterClickListener;
    /**
     * Must not be null, because donebuttonclicked calls equals on it.
     */
    String listtype;


    public CompanyJobFilterDialog(Context context, JobfilterClickListener jobfilterClickListener, String companyjobs) {
        super(context);
        this.context = context;
        this.jobfilterClickListener = jobfilterClickListener;
        this.listtype = companyjobs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sort_by_companyjobs_dialog);
        ButterKnife.bind(this);




    }

    @OnClick(R.id.experiencelayout)
    public void experienceclicked(View view) {
        experience = !experience;
        if(experience){
            this.experiencelayout.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.received_msg_color));
            this.connectionlayout.setBackgroundColor(Color.TRANSPARENT);
        }else{
            // Turning a toggle off removes the colour only from the clicked layout.
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    @OnClick(R.id.connectionlayout)
    public void connectionclicked(View view) {

        connection = !connection;
        if(connection){
           this.connectionlayout.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.received_msg_color));
           this.experiencelayout.setBackgroundColor(Color.TRANSPARENT);
        }else{
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    @OnClick(R.id.button_done)
    public void donebuttonclicked() {
        // Experience wins when both flags are set. Clicking connection and then experience leaves
        // both true and gives "experiencesort". With neither flag set, the empty string is sent.
        String sortvalue = "";
        if(experience){
            sortvalue = "experiencesort";
        }else if(connection){
            sortvalue = "connectionsort";
        }

        // Only "applicantslist" closes the dialog and reports the choice. With any other listtype
        // the dialog stays open and nothing is reported.
        if(listtype.equals("applicantslist")) {
            // The dialog is dismissed before the callback runs, so the listener is called while
            // the dialog is already closing.
            dismiss();
            jobfilterClickListener.onApplicantsFilterSearchResult(sortvalue);
        }
    }


    public interface JobfilterClickListener {
        void onApplicantsFilterSearchResult(String sort);

    }


}
