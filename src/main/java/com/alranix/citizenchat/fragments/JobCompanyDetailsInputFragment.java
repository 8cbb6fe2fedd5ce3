/*
 * Collects the contact email, company website and last application date for a job, then sends the
 * job to the server as either a new posting or an update. The job arrives as JSON in the
 * "createJob" argument and is parsed into createJob in onCreateView, and every later step edits
 * that same object. The next button runs the Saripaar validator over the annotated fields. On
 * success the inputs are copied into createJob, which is turned back into JSON and posted, and a
 * successful reply closes the host activity with RESULT_OK. A non-empty job ID selects the update
 * path, both when prefilling the fields and when posting.
 */
package com.alranix.citizenchat.fragments;

import static android.app.Activity.RESULT_OK;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CreateJob;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobCompanyDetailsInputFragment extends Fragment implements com.mobsandgeeks.saripaar.Validator.ValidationListener,DatePickerDialog.OnDateSetListener {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Must be non-empty and a well-formed email; the website field has no rule and may stay blank.
     */
    @BindView(R.id.tv_select_email)
    @Email
    @NotEmpty
    EditText emailEt;
    @BindView(R.id.tv_selectcompany_website)
    EditText companyWebsiteEt;
    @BindView(R.id.tv_select_date)
    @NotEmpty
    TextView endDateTv;
    View view;
    CreateJob createJob;
    Gson gson;
   PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    com.mobsandgeeks.saripaar.Validator validator;
    CustomLoader customLoader;

    public JobCompanyDetailsInputFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_job_company_details_input, container, false);
        ButterKnife.bind(this, view);
        Bundle getjobbundle=this.getArguments();
        if(getjobbundle!=null){
            gson = new Gson();
            String strObj = getjobbundle.getString("createJob");
            createJob = gson.fromJson(strObj, CreateJob.class);
            // A non-empty job ID marks an edit, so the job's saved values are shown in the fields.
            if(createJob.getJobID()!=null && createJob.getJobID().length()>0){
                updateInputFields();
            }
        }

        // The validator must exist before the next button is pressed, because onNextBtnClick()
        // calls it.
        validator = new com.mobsandgeeks.saripaar.Validator(this);
        validator.setValidationListener(this);
        return view;
    }
    private void displaySnackBarUtil(String message)
    {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }


    @OnClick({R.id.tv_select_date, R.id.iv_date_down_arrow})
    @Optional
    public void onDateClick() {
        // The dialog opens on today's date from the device calendar; Calendar.MONTH is zero-based,
        // which is what the dialog expects.
        Calendar calendar = Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int date=calendar.get(Calendar.DATE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme,this,year,month,date);
        // The minimum is one second before now, so today stays selectable and earlier days are
        // blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
        datePickerDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        datePickerDialog.show();

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is zero-based, so one is added; day and month are zero-padded to two digits.
        // For example, day 5 with month index 2 gives "05-03-" followed by the year.
        endDateTv.setText( (dayOfMonth<10 ? "0"+dayOfMonth:dayOfMonth)+"-"+((month+1)<10 ? "0"+(month+1):(month+1))+"-"+year);
        createJob.setLastDate(endDateTv.getText().toString());
        // Clears any earlier validation error now that a date exists.
        endDateTv.setError(null);
    }



    @OnClick(R.id.next_btn)
    public void onNextBtnClick() {
        // Runs the annotation checks and answers through onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }


    public void updateInputFields(){
        endDateTv.setText(createJob.getLastDate());
        // A prefilled date clears any error left from an earlier validation.
        endDateTv.setError(null);
        emailEt.setText(createJob.getContactEmail()==null?"":createJob.getContactEmail());
        companyWebsiteEt.setText(createJob.getContactWebsite()!=null?createJob.getContactWebsite():"");

    }

    @Override
    public void onValidationSucceeded() {
        // Only the two text fields are copied here; the last date was already stored in onDateSet.
        createJob.setContactEmail(emailEt.getText().toString());
        createJob.setContactWebsite(companyWebsiteEt.getText().toString());

        Log.e("Job:",createJob.toString());
        postjob();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // EditText is a subclass of TextView, so it must be tested first or it would take the
            // TextView branch. Any other kind of view gets a snackbar instead of an inline error.
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages ;)
            if (view instanceof EditText) {
                // setError with an icon only shows the drawable if its bounds have already been
                // set.
                Drawable d = getResources().getDrawable(R.drawable.error_icon);
                d.setBounds(new Rect(-10,3,0,50));
                ((EditText) view).setError(message,d);
            }
            else if (view instanceof TextView) {
                Drawable d = getResources().getDrawable(R.drawable.error_icon);
                d.setBounds(new Rect(-10,3,0,50));
                ((TextView) view).setError(message,d);
            }
            else {
                displaySnackBarUtil(message);
            }
        }
    }
    public void postjob(){
        // The loader stays on screen until one of the two callbacks dismisses it.
        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.loader_submitpostjob));
        customLoader.show();
        // An existing job ID sends the job to the update call; otherwise it is posted as a new
        // job.
        if(createJob.getJobID()!=null && createJob.getJobID().length()>0){
            ApiService.getInstance().companyupdatingjob(getcompanypostjobinputs(), new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    customLoader.dismiss();
                    // The response is handled only while getActivity() is non-null, since
                    // the snackbar and finish() both use it.
                    if (getActivity() != null) {
                        try {
                            // A JSON true comes back from get as a boxed Boolean, so equals(true)
                            // matches it. A missing success or message key throws JSONException,
                            // which is only printed. A false success leaves the screen open.
                            if (response.get("success").equals(true)) {
                                displaySnackBarUtil(response.getString("message"));
                                updateJobSuccessCloseActivity();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    // A failed request only closes the loader; the user stays on the screen and
                    // can press next again.
                    customLoader.dismiss();
                }
            });
        }
        else{
            ApiService.getInstance().companypostingjobs(getcompanypostjobinputs(), new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    customLoader.dismiss();
                    if (getActivity() != null) {
                        try {
                            if (response.get("success").equals(true)) {
                                displaySnackBarUtil(response.getString("message"));
                                addJobSuccessCloseActivity();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    customLoader.dismiss();
                }
            });
        }

    }
    private void updateJobSuccessCloseActivity() {
        // The update and add paths both report the same extra, addJobSuccess set to true, with
        // RESULT_OK before finishing the activity.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("addJobSuccess",true);
        getActivity().setResult(RESULT_OK, returnIntent);
        getActivity().finish();
    }

    private void addJobSuccessCloseActivity() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("addJobSuccess",true);
        getActivity().setResult(RESULT_OK, returnIntent);
        getActivity().finish();
    }

    private JSONObject getcompanypostjobinputs(){
        // Serializes createJob with Gson and reparses it as a JSONObject for the API; on a parse
        // error it returns null.
        String jsondata = gson.toJson(createJob);
        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
