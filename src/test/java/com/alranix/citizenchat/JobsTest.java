/*
 * Robolectric tests of the jobs screens for both sides: a company account (user type HR with
 * company c7) and a job seeker. They use the same mock-server rule as the other screen tests:
 * canned bodies are registered by URL pieces, screens are built with intents, and the requests
 * they send are checked for method and body fields. The company flows open a job's applicants,
 * shortlist and search them, and post a job through dialog-driven steps, using the pick helpers to
 * lay out and click list rows. The rest checks the premium gate on the profile's jobs tab,
 * applying to a job, and that job and service lists survive recreation or a restored state.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.AddJobActivity;
import com.alranix.citizenchat.activities.ApplicantsListActivity;
import com.alranix.citizenchat.activities.CompanyProfileEdit;
import com.alranix.citizenchat.activities.JobDescriptionActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.UserJobDescription;
import com.alranix.citizenchat.fragments.AllApplicantsFragment;
import com.alranix.citizenchat.fragments.JobDescriptionInputFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** A premium company posts a job and sees its applicants; a seeker applies to a job. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Bodies are registered with answer or answerOnce, sent requests are read back with request,
     * and settle gives replies time to reach the screens.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Job j5 of company c7 with null applied and wishlisted flags, so a seeker is offered the
     * apply button; it contains exactly one "{", so the replace calls below add a field to the job
     * object once.
     */
    static final String JOB = "{\"jobID\":\"j5\",\"companyID\":\"c7\",\"companyName\":\"Bank One\",\"job_expstart\":\"2\",\"job_expend\":\"5\","
            + "\"salarystart\":\"1000\",\"salaryend\":\"2000\",\"salarytype\":\"month\",\"jobProfile\":\"Teller\",\"user_occupationname\":\"Teller\",\"jobCity\":\"Dubai\","
            + "\"jobCountry\":\"UAE\",\"openingsCount\":\"3\",\"jobType\":\"Full time\",\"jobRemainingDaysCount\":\"9\",\"contactWebsite\":\"bank.example\","
            + "\"contactEmail\":\"hr@bank.example\",\"jobDescription\":\"Counts money\",\"jobViewCount\":\"12\",\"applicantsCount\":\"4\","
            + "\"applyed\":null,\"wishlisted\":null}";

    /**
     * Before every test the user is u1 with a USER account; the company tests switch the type to
     * HR and set company c7.
     */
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
    public void companyListsAndShortlistsTheApplicantsOfItsJob() throws Exception {
        // As HR, the job's apply button is expected to open the applicants list for the same job
        // id.
        PrefManager.getInstance().setUserType("HR");
        PrefManager.getInstance().setCompanyID("c7");
        // The once-only answer gives two applicants for the first load; any later load answers
        // with an empty list.
        app.answer("jobdetails", JOB).answer("defaultappliedusersv2", "{\"success\":true,\"data\":[]}")
                .answerOnce("defaultappliedusersv2", "{\"success\":true,\"userlistsize\":\"2\",\"data\":["
                + "{\"userID\":\"u2\",\"user_Name\":\"Ann\",\"status\":\"not shortlisted\"},"
                + "{\"userID\":\"u3\",\"user_Name\":\"Bob\",\"status\":\"shortlisted\"}]}")
                .answer("addjobshortlist", "{\"success\":\"true\",\"message\":\"Shortlisted\"}");
        JobDescriptionActivity job = Robolectric.buildActivity(JobDescriptionActivity.class, new Intent().putExtra("jobid", "j5")).setup().get();
        app.request("jobdetails");
        app.settle(300);
        job.findViewById(R.id.btn_apply).performClick();
        Intent next = shadowOf(job).getNextStartedActivity();
        assertEquals("j5", next.getStringExtra("jobid"));

        ApplicantsListActivity applicants = Robolectric.buildActivity(ApplicantsListActivity.class, next).setup().get();
        // The applicants request body is expected to carry both the job and the company id.
        String body = app.request("defaultappliedusersv2").getBody().readUtf8();
        assertTrue(body, body.contains("\"jobID\":\"j5\"") && body.contains("\"companyID\":\"c7\""));
        app.settle(300);
        RecyclerView list = applicants.findViewById(R.id.posts_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // measure(0, 0) is an unspecified size; laying out at 480 by 800 gives the list child
        // views to read and click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View ann = list.getChildAt(0);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.name_txt)).getText().toString());

        // Ann is not shortlisted; tapping wrongmark on her row is expected to send a PUT with her
        // user id and the job id.
        ann.findViewById(R.id.wrongmark).performClick();
        RecordedRequest sent = app.request("addjobshortlist");
        assertEquals("PUT", sent.getMethod());
        body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"jobID\":\"j5\"") && body.contains("\"userID\":\"u2\""));
    }

    @Test
    public void companySearchesTheApplicantsOfAJobThatHasNoneYet() throws Exception {
        PrefManager.getInstance().setUserType("HR");
        PrefManager.getInstance().setCompanyID("c7");
        // With no applicants, loaded as the string "false", the search box of the all-applicants
        // tab must still work.
        app.answer("defaultappliedusersv2", "{\"success\":\"false\"}")
                .answer("searchbynameinappliedandshortlistedv2", "{\"success\":true,\"data\":["
                + "{\"userID\":\"u2\",\"user_Name\":\"Ann\",\"status\":\"not shortlisted\"}]}");
        ApplicantsListActivity applicants = Robolectric.buildActivity(ApplicantsListActivity.class, new Intent().putExtra("jobid", "j5")).setup().get();
        app.request("defaultappliedusersv2");
        app.settle(300);
        View page = null;
        // If no AllApplicantsFragment is found, page stays null and the next line throws.
        for (Fragment tab : applicants.getSupportFragmentManager().getFragments()) {
            if (tab instanceof AllApplicantsFragment) {
                page = tab.getView();
            }
        }
        ((EditText) page.findViewById(R.id.searchtxt)).setText("Ann");
        // Typing a name is expected to send a search whose body contains it.
        assertTrue(app.request("searchbynameinappliedandshortlistedv2").getBody().readUtf8().contains("Ann"));
        app.settle(300);
        RecyclerView list = page.findViewById(R.id.posts_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void companyPostsANewJobThroughItsSteps() throws Exception {
        PrefManager.getInstance().setUserType("HR");
        PrefManager.getInstance().setLanguageId("1");
        // The once-only occupation answer fills the job-title dialog; the plain one answers any
        // later occupation request with an empty list.
        app.answer("occupation/v1", "[]").answerOnce("occupation/v1", "[{\"occupationID\":\"o4\",\"occupationname\":\"Teller\"}]")
                .answer("country/v1", "[{\"countryID\":\"ae\",\"countryname\":\"UAE\"}]")
                .answer("city/v1/ae", "[{\"cityID\":\"d1\",\"cityname\":\"Dubai\"}]")
                .answer("getallavailableCurrency", "[{\"currencyID\":\"aed\",\"currencyname\":\"AED\"}]")
                .answer("getallexperinces", "{\"success\":true,\"data\":[{\"experinceID\":\"x2\",\"job_expstart\":\"2\",\"job_expend\":\"5\"}]}")
                .answer("skill/v1", "[{\"skillID\":\"s1\",\"skillname\":\"Cash\"}]")
                .answer("postjob/v1", "{\"success\":true,\"message\":\"Posted\"}");
        // Each field tap opens a list dialog loaded from the server; pickFirst takes its first row
        // and confirms, and the picks fill the fields checked below.
        AddJobActivity add = Robolectric.buildActivity(AddJobActivity.class).setup().get();
        add.findViewById(R.id.tv_enterjobtitle).performClick();
        pickFirst(R.id.occupation_recyclerview, R.id.occupation_next_btn);
        add.findViewById(R.id.tv_selectcountry).performClick();
        pickFirst(R.id.country_recyclerview, R.id.country_next_btn);
        add.findViewById(R.id.tv_selectcity).performClick();
        pickFirst(R.id.city_recyclerview, R.id.city_next_btn);
        // tv_usd opens the currency list and tv_yearly the salary-type list.
        add.findViewById(R.id.tv_usd).performClick();
        pickFirst(R.id.currency_Recyclerview, R.id.currency_next_btn);
        add.findViewById(R.id.tv_enter_jobtype).performClick();
        pickFirstOfList(R.id.job_type_listview);
        add.findViewById(R.id.tv_yearly).performClick();
        pickFirstOfList(R.id.salary_type_list);
        ((EditText) add.findViewById(R.id.et_fromsalary)).setText("1000");
        ((EditText) add.findViewById(R.id.et_tosalary)).setText("2000");
        assertEquals("Teller", ((TextView) add.findViewById(R.id.tv_enterjobtitle)).getText().toString());
        assertEquals("Dubai", ((TextView) add.findViewById(R.id.tv_selectcity)).getText().toString());

        // Submitting the first step is expected to put JobDescriptionInputFragment in frameLayout.
        add.findViewById(R.id.tv_submitbtn).performClick();
        app.settle(200);
        Fragment step = add.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(String.valueOf(step), step instanceof JobDescriptionInputFragment);
        // On this step the tv_selectcity id opens the experience list.
        add.findViewById(R.id.tv_selectcity).performClick();
        pickFirst(R.id.experience_Recyclerview, R.id.experience_next_btn);
        add.findViewById(R.id.tv_selectskills).performClick();
        // The skills dialog uses the languages list and hobby_next_btn ids.
        pickFirst(R.id.languages_recyclerview, R.id.hobby_next_btn);
        ((EditText) add.findViewById(R.id.tv_briefdesc)).setText("Counts money");
        ((EditText) add.findViewById(R.id.tv_enterhires)).setText("3");
        add.findViewById(R.id.next_btn).performClick();
        app.settle(200);

        ((EditText) add.findViewById(R.id.tv_select_email)).setText("hr@bank.ae");
        add.findViewById(R.id.tv_select_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(50);
        add.findViewById(R.id.next_btn).performClick();
        // The posted job carries each pick: "Teller" from occupation, "d1" from city, "aed" from
        // currency, plus the typed description and email.
        JSONObject job = new JSONObject(app.request("postjob/v1").getBody().readUtf8());
        assertEquals("Teller", job.getString("jobProfile"));
        assertEquals("d1", job.getString("jobCityid"));
        assertEquals("aed", job.getString("currencyID"));
        assertEquals("Counts money", job.getString("jobDescription"));
        assertEquals("hr@bank.ae", job.getString("contactEmail"));
        app.settle(300);
        // After a successful post the activity is expected to finish.
        assertTrue(add.isFinishing());
    }

    /** Picks the first row of the open list dialog, once the server's list has arrived, and confirms. */
    private void pickFirst(int listId, int nextId) throws Exception {
        // 500 ms lets the list's answer arrive before the dialog's list is measured (unspecified)
        // and laid out, so row 0 exists.
        app.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        dialog.findViewById(nextId).performClick();
        app.settle(50);
    }

    private void pickFirstOfList(int listId) throws Exception {
        // populateItems gives the ListView child views, so item 0 can be clicked as a user would.
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.settle(50);
    }

    /** The gate to posting jobs: the profile's third tab is Jobs only when the server says the account is premium. */
    @Test
    public void onlyAPremiumProfileHasTheJobsTab() throws Exception {
        // The third tab reads Jobs for "premium" and Resume for "regular".
        assertEquals(getString(R.string.jobs), thirdProfileTab("premium"));
        assertEquals(getString(R.string.resume), thirdProfileTab("regular"));
    }

    private String thirdProfileTab(String accountType) throws Exception {
        // Each call registers its own profile answer with the account type, then builds a fresh
        // NavigationActivity.
        PrefManager.getInstance().setLanguageId("1");
        app.answer("showotheruserprofile/v1/u1/", "{\"success\":true,\"data\":{\"userID\":\"u1\",\"user_Name\":\"Mira\","
                + "\"accountType\":\"" + accountType + "\",\"getuserjobdetails\":[],\"getUserCertifications\":[],"
                + "\"getUserskilldetails\":[],\"user_hobbiesnamelist\":[],\"user_Languagesname\":[],\"user_Galaryphotolist\":[]}}");
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        home.findViewById(R.id.navigation_settings).performClick();
        // 1500 ms gives the profile tab time to load and build its tabs.
        app.settle(1500);
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyProfileFragment) {
                TabLayout tabs = tab.getView().findViewById(R.id.tab_profile);
                // Index 2 is the third tab; if MyProfileFragment is never found, null is returned
                // and the assertion fails.
                return tabs.getTabAt(2).getText().toString();
            }
        }
        return null;
    }

    /**
     * Reads strings from the application, since the comparison is made before any activity exists.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void seekerAppliesToAJob() throws Exception {
        // The seeker sees job j5 with the apply label, since JOB's applied flag is null.
        app.answer("jobdetails", JOB).answer("applyjob", "{\"success\":true,\"message\":\"Applied\"}");
        Intent intent = new Intent().putExtra("jobid", "j5");
        UserJobDescription job = Robolectric.buildActivity(UserJobDescription.class, intent).setup().get();
        app.request("jobdetails");
        app.settle(300);
        assertEquals("Teller", ((TextView) job.findViewById(R.id.tv_uiDev)).getText().toString());
        TextView apply = job.findViewById(R.id.btn_apply);
        assertEquals(job.getString(R.string.applybtnjob), apply.getText().toString());

        // The apply tap asks for confirmation; the positive button is expected to send a PUT with
        // the job and user ids.
        apply.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecordedRequest sent = app.request("applyjob");
        assertEquals("PUT", sent.getMethod());
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"jobID\":\"j5\"") && body.contains("\"userID\":\"u1\""));
        app.settle(300);
        // After success the button reads applied.
        assertEquals(job.getString(R.string.applied), apply.getText().toString());
    }

    /** After a rotation the own company's jobs tab still lists the jobs loaded before it. */
    @Test
    public void ownJobsTabStillListsAfterARotation() throws Exception {
        PrefManager.getInstance().setUserType("HR");
        PrefManager.getInstance().setCompanyID("c7");
        // Page 0 holds the one job; any other page, such as page 1, answers empty.
        app.answer("activejobs/v1?userID=u1&paginationNumber=0", "{\"data\":[" + JOB.replace("{", "{\"user_Skilllistname\":[],") + "]}")
                .answer("activejobs/v1", "{\"data\":[]}");
        ActivityController<CompanyProfileEdit> page = Robolectric.buildActivity(CompanyProfileEdit.class).setup();
        HomeTest.drain(app);
        RecyclerView jobs = page.get().findViewById(R.id.jobs_recyclerview);
        // An exact 1080 by 1920 layout shows the whole list, which is expected to ask for page 1;
        // its empty answer must not clear the loaded job.
        jobs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        jobs.layout(0, 0, 1080, 1920);
        assertNotNull(app.request("activejobs/v1?userID=u1&paginationNumber=1"));
        app.settle(300);
        // After recreation the jobs list is expected to still show the one job loaded before it.
        page.recreate();
        app.settle(300);
        jobs = page.get().findViewById(R.id.jobs_recyclerview);
        assertEquals(1, jobs.getAdapter().getItemCount());
    }

    /** A premium user's profile keeps its jobs tab through a rotation. */
    @Test
    public void premiumProfileKeepsItsJobsThroughARotation() throws Exception {
        PrefManager.getInstance().setLanguageId("1");
        // A premium answer for user 9 gives the profile a jobs list, served from the first page of
        // that user's active jobs.
        app.answer("mainProfile/v4", "{\"success\":true,\"data\":{\"accountType\":\"premium\",\"user_Name\":\"Ana Lee\"}}")
                .answer("activejobs/v1?userID=9&paginationNumber=0", "{\"data\":[" + JOB.replace("{", "{\"user_Skilllistname\":[],") + "]}");
        Intent intent = new Intent().putExtra("otherProfileUsedId", "9");
        ActivityController<OtherprofileActivity> profile = Robolectric.buildActivity(OtherprofileActivity.class, intent).setup();
        assertNotNull(app.request("activejobs/v1?userID=9&paginationNumber=0"));
        app.settle(300);
        // The recreated profile must still show the one job without the test answering again.
        profile.recreate();
        app.settle(300);
        RecyclerView jobs = profile.get().findViewById(R.id.jobs_recyclerview);
        assertEquals(1, jobs.getAdapter().getItemCount());
    }

    /** A premium user's services page, restored after the app was ended in the background, asks for that user's services. */
    @Test
    public void restoredServicesPageAsksForItsUsersServices() throws Exception {
        PrefManager.getInstance().setLanguageId("1");
        app.answer("mainProfile/v4", "{\"success\":true,\"data\":{\"accountType\":\"premium\",\"user_Name\":\"Ana Lee\"}}")
                .answer("activejobs/v1", "{\"data\":[]}").answer("serviceList", "{\"data\":[]}");
        Intent intent = new Intent().putExtra("otherProfileUsedId", "9");
        ActivityController<OtherprofileActivity> profile = Robolectric.buildActivity(OtherprofileActivity.class, intent).setup();
        // The services button is expected to ask for user 9's first page of services.
        profile.get().findViewById(R.id.servicesButton).performClick();
        assertNotNull(app.request("serviceList?userID=9&paginationNumber=0"));
        app.settle(300);
        Bundle saved = new Bundle();
        // Saving the state and then destroying the activity, then building a new one from the same
        // intent with that bundle, acts out a restore after the app was ended in the background.
        profile.saveInstanceState(saved).pause().stop().destroy();
        Robolectric.buildActivity(OtherprofileActivity.class, intent).setup(saved);
        // The restored page's services request must still name user 9.
        String path = app.request("serviceList").getPath();
        assertTrue(path, path.contains("userID=9"));
    }
}
