/*
 * Shows a titleless list of job types read from a string-array resource. On a tap it reports a
 * fixed type key together with the tapped label to the listener given at construction, then
 * closes.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;

public class JobTypeDialog extends Dialog implements AdapterView.OnItemClickListener {

    public Context context;
    @BindView(R.id.job_type_listview)
    ListView jobTypeListView;
    /**
     * Filled in onCreate; its order matches the list positions used by onItemClick.
     */
    String [] jobTypesArray;
    JobTypeSelectListener jobTypeSelectListener;


    public JobTypeDialog(Context context, JobTypeDialog.JobTypeSelectListener jobTypeSelectListener) {

        super(context);

        this.context = context;
        this.jobTypeSelectListener = jobTypeSelectListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, and views can be bound only
        // after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.job_type_dialog);
        ButterKnife.bind(this);

        jobTypesArray = context.getResources().getStringArray(R.array.job_type);

        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.simple_list_item, jobTypesArray);

        jobTypeListView.setAdapter(arrayAdapter);
        jobTypeListView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Maps the position to a fixed key: tapping position 1 reports ("Internship",
        // jobTypesArray[1]). A position above 2 reports nothing, but the dialog still closes
        // below.
        switch (position){

            case 0:
                jobTypeSelectListener.onJobTypeSelect("Fulltime", jobTypesArray[0]);
                break;
            case 1:
                jobTypeSelectListener.onJobTypeSelect("Internship", jobTypesArray[1]);
                break;
            case 2:
                jobTypeSelectListener.onJobTypeSelect("Freelance", jobTypesArray[2]);
                break;
        }
        dismiss();
    }

    /**
     * Implemented by the caller; type is the fixed key and display is the label shown in the list.
     */
    public interface JobTypeSelectListener{

        public void onJobTypeSelect(String type, String display);
    }
}
