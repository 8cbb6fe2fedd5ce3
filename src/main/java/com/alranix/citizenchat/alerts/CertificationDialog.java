/*
 * Inflates the certificate form and binds it with ButterKnife, which must run after setContentView
 * so the two inputs and both click handlers are found. addClicked checks the trimmed inputs in
 * order, name first and then year, and only a pair that passes both checks reaches the listener.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

import java.util.Calendar;

/**
 * Asks for a certificate's name and year for the resume. Add hands both to the listener, which
 * posts the certificate, and closes; a missing name or a year that is not a past or current
 * four-digit year keeps the dialog open with a toast.
 */
public class CertificationDialog extends Dialog {
    @BindView(R.id.certificate_name_et)
    EditText certificateNameEt;
    @BindView(R.id.certificate_year_et)
    EditText certificateYearEt;
    public Activity context;
    CertificateAddClickListener certificateAddClickListener;

    public interface CertificateAddClickListener {
        void onCertificateAdded(String certName, String mYear);
    }

    public CertificationDialog(Activity context, CertificateAddClickListener certificateAddClickListener) {
        super(context);
        this.context = context;
        this.certificateAddClickListener = certificateAddClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.certification_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.add_btn)
    public void addClicked() {
        String name = certificateNameEt.getText().toString().trim();
        String year = certificateYearEt.getText().toString().trim();
        // The input is trimmed, so a name of only spaces counts as empty.
        if (name.length() == 0) {
            Toast.makeText(context, context.getString(R.string.enter_certificate_name), Toast.LENGTH_SHORT).show();
            return;
        }
        // Current year from the device clock in the default time zone.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // A year above the current one fails, and '999' or '20a4' fail the four-digit pattern.
        // Because || short-circuits, parseInt only runs on exactly four digits, so it cannot throw
        // here.
        if (!year.matches("\\d{4}") || Integer.parseInt(year) > thisYear) {
            Toast.makeText(context, context.getString(R.string.enter_valid_year), Toast.LENGTH_SHORT).show();
            return;
        }
        // The year is passed as the trimmed string, not as the parsed int.
        certificateAddClickListener.onCertificateAdded(name, year);
        dismiss();
    }

    @OnClick(R.id.img_close)
    public void closeBtnClicked() {
        dismiss();
    }
}
