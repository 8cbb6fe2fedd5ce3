/*
 * Shows the five salary periods as a plain list and reports the one the user taps. The shown names
 * come from string resources in the same order as salaryIDs, so one list position indexes both
 * arrays. A tap passes the id and the shown text to the listener and then dismisses. The close
 * image dismisses without calling the listener.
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

import com.alranix.citizenchat.R;

/**
 * Lists the salary periods of a job (hour, day, week, month, year). A tap hands the period's id
 * and shown name to the listener and closes. Built like JobTypeDialog.
 */
public class SalaryTypeDialog extends Dialog implements AdapterView.OnItemClickListener {
    Context context;
    SalaryTypeSelectListener salaryTypeSelectListener;
    // The ids are what the job model stores; "year" is its default.
    String[] salaryIDs = {"hour", "day", "week", "month", "year"};

    public SalaryTypeDialog(Context context, SalaryTypeSelectListener salaryTypeSelectListener) {
        super(context);
        this.context = context;
        this.salaryTypeSelectListener = salaryTypeSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.salary_type_dialog);
        // This order must match salaryIDs: position 3 shows per_month and maps to "month".
        String[] salaryNames = {context.getString(R.string.per_hour), context.getString(R.string.per_day),
                context.getString(R.string.per_week), context.getString(R.string.per_month), context.getString(R.string.per_year)};
        ListView listView = findViewById(R.id.salary_type_list);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, salaryNames));
        listView.setOnItemClickListener(this);
        // Closing this way calls no listener.
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's String, so tapping row 0 sends "hour" along with
        // the per_hour text.
        salaryTypeSelectListener.onSalaryTypeSelect(salaryIDs[position], (String) parent.getItemAtPosition(position));
        // The listener runs before the dialog is dismissed.
        dismiss();
    }

    public interface SalaryTypeSelectListener {
        void onSalaryTypeSelect(String salaryID, String salaryName);
    }
}
