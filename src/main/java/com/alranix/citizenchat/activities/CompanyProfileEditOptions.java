package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the company's name. On success the new name and the "name changed" flag are stored, and
 * CompanyProfileEdit shows it in onResume.
 */
public class CompanyProfileEditOptions extends AppCompatActivity {
    PrefManager prefManager;
    EditText companyNameEt;
    ConstraintLayout constraintlayout;
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_company_profile_edit_options);
        companyNameEt = findViewById(R.id.company_name_et);
        constraintlayout = findViewById(R.id.constraintlayout);
        companyNameEt.setText(prefManager.getCompanyName());
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.save_btn).setOnClickListener(v -> saveClicked());
    }

    public void saveClicked() {
        String companyName = companyNameEt.getText().toString().trim();
        if (companyName.length() == 0) {
            companyNameEt.setError(getString(R.string.Please_enter_text));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyID", prefManager.getCompanyId());
            jsonObject.put("companyName", companyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService.getInstance().putRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        prefManager.setCompanyName(companyName);
                        prefManager.setCompanyNameChanged(true);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        snackBarUtil = new SnackBarUtil(CompanyProfileEditOptions.this, constraintlayout, response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                snackBarUtil = new SnackBarUtil(CompanyProfileEditOptions.this, constraintlayout, getString(R.string.server_connection));
            }
        }, "https://backend.example/api/cc-job/updatecompany");
    }
}
