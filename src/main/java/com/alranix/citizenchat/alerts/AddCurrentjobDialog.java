/*
 * Dialog that collects a current job's company, role and start date and returns them through an
 * ExperienceAddClickListener. The date comes from a date picker opened by the arrow icon, which
 * writes the chosen day into the date field as text. The add button empties blank fields and runs
 * Saripaar validation over the three @NotEmpty fields. Success passes the values on and closes the
 * dialog; failure marks each invalid field with an icon and a message.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AddCurrentjobDialog extends Dialog implements Validator.ValidationListener, DatePickerDialog.OnDateSetListener {

    EditWorkExperienceAdapter editWorkExperienceAdapter;
    Calendar cal;
    EditText fieldName;
    int startYear, starthMonth, startDay, eyear, eday, emonth;
    DatePickerDialog datePickerDialog;
    EditWorkExperienceAdapter.ExperienceAddClickListener experienceAddClickListener;

    @BindView(R.id.et_selectdate)
    @NotEmpty
    EditText currentjobdate;

    @BindView(R.id.iv_workdate_arrow)
    ImageView iv_workdate_arrow;



    @BindView(R.id.et_currentcompanyname)
    @NotEmpty
    EditText companyName;

    @BindView(R.id.et_currentrole)
    @NotEmpty
    EditText jobrole;
    Validator validator;


    public AddCurrentjobDialog(Context context, EditWorkExperienceAdapter.ExperienceAddClickListener experienceAddClickListener) {
        super(context);
        this.experienceAddClickListener = experienceAddClickListener;
        cal = Calendar.getInstance();
        startYear = cal.get(Calendar.YEAR);
        starthMonth = cal.get(Calendar.MONTH);
        startDay = cal.get(Calendar.DAY_OF_MONTH);
        // The picker opens on today's date, and setMaxDate(now) stops later dates from being
        // chosen; it reports back through onDateSet on this dialog.
        datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme, AddCurrentjobDialog.this, startYear, starthMonth, startDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_current_job_dialog);
        ButterKnife.bind(this);
        // Validation results come back to onValidationSucceeded or onValidationFailed on this
        // dialog.
        validator = new Validator(this);
        validator.setValidationListener(this);

    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        dismiss();
    }


    @OnClick(R.id.tv_Add)
    public void onClick(View view) {
        String preparedwork = companyName.getText().toString().trim();
        // Whitespace-only text is replaced with an empty string, so the field is empty when
        // validated; non-blank text is left untrimmed, and that untrimmed text is what gets passed
        // on.
        if (preparedwork.equals("")) {
            companyName.setText(preparedwork);
        }
        String preparedwork1 = jobrole.getText().toString().trim();
        if (preparedwork1.equals("")) {
            jobrole.setText(preparedwork1);
        }
        validator.validate();

    }


    @OnClick(R.id.iv_workdate_arrow)
    public void getCalenderFromDate() {
        datePickerDialog.show();
        // onDateSet writes into fieldName, so it has to be set before a date is picked; the picker
        // is shown first, but the user can only pick once this line has run.
        fieldName = currentjobdate;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // yyyy-MM-dd
        fieldName.setText(year + "-"
                + ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1)) + "-"
                + ((dayOfMonth < 10 ? ("0" + dayOfMonth) : (dayOfMonth))));
        // Clears an error icon left by an earlier failed validation.
        fieldName.setError(null);
        eyear = year;
        emonth = month;
        eday = dayOfMonth;

    }

    @Override
    public void onValidationSucceeded() {
        String companyname1 = String.valueOf(companyName.getText());
        Editable currentdate = currentjobdate.getText();
        String currentrole = String.valueOf(jobrole.getText());
        experienceAddClickListener.onCurrentJobdata(companyname1, currentdate, currentrole);
        dismiss();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failing view is reported at once: an EditText shows the message beside an icon,
        // and any other view gets a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            // Display error messages
            if (view instanceof EditText) {
                Drawable errorIcon = getContext().getResources().getDrawable(R.drawable.error_icon);
                // These bounds give a 30 by 30 icon placed 10 pixels left of its usual origin.
                Rect bounds = new Rect(-10, 0, 20, 30);
                errorIcon.setBounds(bounds);
                ((EditText) view).setError(message, errorIcon);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }

    }

}
