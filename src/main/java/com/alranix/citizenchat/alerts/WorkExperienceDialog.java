/*
 * Collects one work-experience entry (company, job role, start date and end date) in a dialog and
 * hands it to a listener once every field passes validation. The constructor prepares a start-date
 * picker capped at the current moment. Tapping the end-date field builds a fresh picker whose
 * lower bound is the date last picked. Both pickers report to onDateSet, which writes into
 * whichever field fieldName points at. The add button runs the Saripaar validator, which then
 * calls back onValidationSucceeded or onValidationFailed.
 */
package com.alranix.citizenchat.alerts;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.EditWorkExperienceAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Calendar;
import java.util.List;

@SuppressWarnings("ALL")
public class WorkExperienceDialog extends Dialog implements Validator.ValidationListener, DatePickerDialog.OnDateSetListener {
    @NotEmpty
    @BindView(R.id.et_companyname)
    EditText companyName;
    @NotEmpty
    @BindView(R.id.et_add_endyear)
    EditText endyear;
    @NotEmpty
    @BindView(R.id.et_startyear)
    EditText startyear;
    @NotEmpty
    @BindView(R.id.et_add_jobrole)
    EditText jobrole;
    EditWorkExperienceAdapter editWorkExperienceAdapter;
    /**
     * startYear, starthMonth and startDay hold the date at construction until getCalenderToDate
     * overwrites them. The e-prefixed fields hold the date last chosen in either picker and stay 0
     * until onDateSet first runs.
     */
    int startYear, emonth, eyear, eday, starthMonth, startDay;
    DatePickerDialog datePickerDialog;
    Validator validator;
    EditText fieldName;
    Calendar cal;
    EditWorkExperienceAdapter.ExperienceAddClickListener experienceAddClickListener;

    public WorkExperienceDialog(Context context, EditWorkExperienceAdapter.ExperienceAddClickListener onInterestSelectedListener) {
        super(context);
        this.experienceAddClickListener = onInterestSelectedListener;
        cal = Calendar.getInstance();
        startYear = cal.get(Calendar.YEAR);
        starthMonth = cal.get(Calendar.MONTH);
        startDay = cal.get(Calendar.DAY_OF_MONTH);
        // Built once and reused for every tap on the start field, so setMaxDate below blocks dates
        // after the moment this constructor ran.
        datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme, WorkExperienceDialog.this, startYear, starthMonth, startDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.work_experience_dialog);
        // Binding after setContentView means the views exist, and the validator created next
        // checks the @NotEmpty fields of this object.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.iv_delete_currentjob)
    public void onCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_addExperience)
    public void onClick(View v) {
        // Whitespace-only input is written back as an empty string, so the @NotEmpty check sees
        // the field as empty.
        String name = companyName.getText().toString().trim();
        if (name.equals("")) {
            companyName.setText(name);
        }

        String jobRole = jobrole.getText().toString().trim();
        if (jobRole.equals("")) {
            jobrole.setText(jobRole);
        }
        validator.validate();
    }

    @OnClick(R.id.et_startyear)
    public void getCalenderFromDate() {
        datePickerDialog.show();
        fieldName = startyear;
    }

    @OnClick(R.id.et_add_endyear)
    public void getCalenderToDate() {
        Calendar calendar = Calendar.getInstance();
        // Before any pick, eyear, emonth and eday are 0, so this lower bound lies far in the past.
        // After a pick, it is the date last chosen in either field, so an end date cannot come
        // before it.
        calendar.set(eyear, emonth, eday);
        // Opens the picker on that same date. This overwrites the construction-time values, which
        // the start picker built earlier no longer reads.
        startYear = eyear;
        starthMonth = emonth;
        startDay = eday;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme, this, startYear, starthMonth, startDay);

        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        datePickerDialog.show();
        // Assigning this after show() still comes before the callback, because onDateSet runs only
        // when the user confirms a date.
        fieldName = endyear;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {                   //writes the picked date into the active field
        // Zero-pads month and day after the shift to a 1-based month: month 2 and day 5 become
        // "-03-05", while month 10 and day 15 give "-11-15".
        fieldName.setText(year + "-" + ((month + 1) < 10 ? "0" + ((month + 1)) : ((month + 1)))
                + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));  //Month is 0 based
        fieldName.setError(null);
        eyear = year;
        emonth = month;
        eday = dayOfMonth;
    }

    @Override
    public void onValidationSucceeded() {
        String company_name = String.valueOf(companyName.getText());
        // The two dates are passed as the fields' Editable contents, not as Strings like the
        // company name and job role.
        final Editable fromYear = startyear.getText();
        final Editable endYear = endyear.getText();
        String job_role = String.valueOf(jobrole.getText());
        experienceAddClickListener.onExperienceSelected(company_name, fromYear, endYear, job_role);
        dismiss();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            if (view instanceof EditText) {
                Drawable dr = getContext().getResources().getDrawable(R.drawable.error_icon);
                // A box from -10 to 20 across and 0 to 30 down gives a 30 by 30 pixel icon shifted
                // 10 pixels left.
                dr.setBounds(new Rect(-10, 0, 20, 30));                                       //Set error Icon dimensions
                ((EditText) view).setError(message, dr);                                                           //Draw error icon
            } else {
                // Views other than EditText have no inline error slot, so their message is shown
                // as a long toast.
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public interface ExperienceAddClickListener {
        void onExperienceSelected(String companyName, String fromYear, String endYear, String jobRole);
    }
}
