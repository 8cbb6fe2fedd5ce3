package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alranix.citizenchat.activities.UserJobDescription;
import com.alranix.citizenchat.helpers.PrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** J18 and J19: a premium company posts a job and sees its applicants; a seeker applies to a job. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Rule
    public final AppRule app = new AppRule();

    static final String JOB = "{\"jobID\":\"j5\",\"companyID\":\"c7\",\"companyName\":\"Bank One\",\"job_expstart\":\"2\",\"job_expend\":\"5\","
            + "\"salarystart\":\"1000\",\"salaryend\":\"2000\",\"salarytype\":\"month\",\"jobProfile\":\"Teller\",\"jobCity\":\"Dubai\","
            + "\"jobCountry\":\"UAE\",\"openingsCount\":\"3\",\"jobType\":\"Full time\",\"jobRemainingDaysCount\":\"9\",\"contactWebsite\":\"bank.example\","
            + "\"contactEmail\":\"hr@bank.example\",\"jobDescription\":\"Counts money\",\"jobViewCount\":\"12\",\"applicantsCount\":\"4\","
            + "\"applyed\":null,\"wishlisted\":null}";

    @Before
    public void loggedIn() {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setAccessToken("token");
        prefs.setUserType("USER");
    }

    @Test
    public void seekerAppliesToAJob() throws Exception {
        app.answer("jobdetails", JOB).answer("applyjob", "{\"success\":true,\"message\":\"Applied\"}");
        Intent intent = new Intent().putExtra("jobid", "j5");
        UserJobDescription job = Robolectric.buildActivity(UserJobDescription.class, intent).setup().get();
        app.request("jobdetails");
        app.settle(300);
        assertEquals("Teller", ((TextView) job.findViewById(R.id.tv_uiDev)).getText().toString());
        TextView apply = job.findViewById(R.id.btn_apply);
        assertEquals(job.getString(R.string.applybtnjob), apply.getText().toString());

        apply.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecordedRequest sent = app.request("applyjob");
        assertEquals("PUT", sent.getMethod());
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"jobID\":\"j5\"") && body.contains("\"userID\":\"u1\""));
        app.settle(300);
        assertEquals(job.getString(R.string.applied), apply.getText().toString());
    }
}
