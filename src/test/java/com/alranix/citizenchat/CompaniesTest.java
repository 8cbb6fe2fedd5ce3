/*
 * Robolectric tests drive the company directory screens against canned HTTP replies and check both
 * the requests the screens send and what they then show. Each test registers replies with
 * app.answer or app.answerOnce before building an activity. It then reads the recorded request
 * with app.request and lets queued work reach the views with app.settle. The Intent one screen
 * starts is passed to the next activity, so filters, result list and company page run in the same
 * order a user follows. The static click helper gives a RecyclerView a fixed size so the row being
 * tapped has a view holder.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.CompaniesSearchActivity;
import com.alranix.citizenchat.activities.CompanyFiltersActivity;
import com.alranix.citizenchat.activities.CompanyReportBlockActivity;
import com.alranix.citizenchat.activities.FiltersActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.ProductFiltersActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** The company directory's filters, the results the server sends, and a company's page. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {

    /**
     * JUnit creates a new test instance per method, so each test gets a fresh rule and no replies
     * carry over from an earlier test.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void loggedIn() {
        // Screens that read the session find a logged-in user; u1 is the id that later shows up as
        // the follower in the follow request.
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setAccessToken("token");
        prefs.setUserType("USER");
    }

    @Test
    public void industryFilterListsTheServersCompaniesAndOpensOne() throws Exception {
        // The endpoint key is matched exactly as spelled. With two industries, position 1 in the
        // dialog is Banking.
        app.answer("listindutry", "[{\"industryID\":\"i1\",\"industryName\":\"Retail\"},{\"industryID\":\"i2\",\"industryName\":\"Banking\"}]");
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class).setup().get();
        filters.findViewById(R.id.company_category_layout).performClick();
        // Confirms that opening the field asked the server for the industry list before the dialog
        // is inspected.
        app.request("listindutry");
        app.settle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView industries = dialog.findViewById(R.id.industry_recyclerview);
        assertEquals(2, industries.getAdapter().getItemCount());
        click(industries, 1);
        dialog.findViewById(R.id.industry_next_btn).performClick();
        assertEquals("Banking", ((TextView) filters.findViewById(R.id.occupationET)).getText().toString());

        app.settle(0); // ButterKnife takes the next click once the main looper has run
        filters.findViewById(R.id.filterapply_btn).performClick();
        Intent results = shadowOf(filters).getNextStartedActivity();
        assertEquals(CompanyFiltersActivity.class.getName(), results.getComponent().getClassName());

        // The test relies on answerOnce's reply for the first load of results and on answer's
        // empty list for any later load.
        app.answer("companyGlobalFilterCompanies", "{\"success\":true,\"data\":[]}");
        app.answerOnce("companyGlobalFilterCompanies", "{\"success\":true,\"data\":[{\"companyID\":\"c7\",\"userID\":\"u7\",\"companyName\":\"Bank One\"}]}");
        app.answer("showcompanydetails", "{\"success\":true,\"data\":{\"companyID\":\"c7\",\"userID\":\"u7\",\"companyName\":\"Bank One\",\"incCity\":\"Dubai\",\"followCount\":4}}");
        CompanyFiltersActivity list = Robolectric.buildActivity(CompanyFiltersActivity.class, results).setup().get();
        RecordedRequest sent = app.request("companyGlobalFilterCompanies");
        // The industry picked in the dialog travels through the apply Intent into the JSON body of
        // the filter request.
        assertTrue(sent.getBody().readUtf8().contains("\"industry\":\"Banking\""));
        app.settle(200);
        RecyclerView grid = list.findViewById(R.id.prod_recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(grid, 0);
        Intent page = shadowOf(list).getNextStartedActivity();
        // The company page is opened with the company id under this extra key, which the next step
        // passes on unchanged.
        assertEquals("c7", page.getStringExtra("otherProfilecompanyId"));

        MobileOtherCompanyProfileActivity profile = Robolectric.buildActivity(MobileOtherCompanyProfileActivity.class, page).setup().get();
        app.request("showcompanydetails");
        app.settle(300);
        assertEquals("Bank One", ((TextView) profile.findViewById(R.id.companyNameTextView)).getText().toString());
        assertEquals("Dubai", ((TextView) profile.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void failedReloadEndsTheLoaderInsteadOfSpinning() throws Exception {
        // No answer fallback is registered, so only the first load of the list gets data.
        app.answerOnce("companyGlobalFilterCompanies", "{\"success\":true,\"data\":[{\"companyID\":\"c7\",\"userID\":\"u7\",\"companyName\":\"Bank One\"}]}");
        CompaniesSearchActivity screen = Robolectric.buildActivity(CompaniesSearchActivity.class).setup().get();
        app.request("companyGlobalFilterCompanies");
        app.settle(200);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.nearme_recyclerview)).getAdapter().getItemCount());

        // The search button loads the list again; this time the server fails (404).
        screen.findViewById(R.id.search_btn).performClick();
        app.request("companyGlobalFilterCompanies");
        app.settle(200);
        // Hidden spinner plus visible no-results text is what "ends the loader" means here; a
        // failed load must not leave spin_kit showing.
        assertEquals(View.GONE, screen.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_results_tv).getVisibility());
    }

    @Test
    public void productResultsShowTheProductUnderItsTitle() throws Exception {
        // One product whose card should show both its own name and its company's name.
        app.answer("companyGlobalFilterProducts", "{\"success\":true,\"data\":[{\"productID\":\"p3\",\"productName\":\"Solar lamp\",\"companyName\":\"Bright Co\"}]}");
        // As FiltersActivity's apply button opens it for a product category.
        Intent results = new Intent().putExtra("categoryID", "k1").putExtra("paginationNumber", 0).putExtra("offer", false);
        ProductFiltersActivity list = Robolectric.buildActivity(ProductFiltersActivity.class, results).setup().get();
        app.request("companyGlobalFilterProducts");
        app.settle(200);
        RecyclerView grid = list.findViewById(R.id.prod_recycler_view);
        // Until the grid is measured and laid out, findViewHolderForAdapterPosition returns null
        // and the card cannot be read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View card = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Solar lamp", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Bright Co", ((TextView) card.findViewById(R.id.companyName)).getText().toString());
    }

    @Test
    public void anotherCountryDropsTheCityPickedBefore() throws Exception {
        // answer returns the rule, so calls chain. Only India (countryID in) has cities, served
        // under its own path.
        app.answer("/country/v1", "[{\"countryID\":\"in\",\"countryname\":\"India\"},{\"countryID\":\"ae\",\"countryname\":\"UAE\"}]")
                .answer("/city/v1/in", "[{\"cityID\":\"c-7\",\"countryID\":\"in\",\"cityname\":\"Pune\"}]");
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class).setup().get();
        pick(filters.findViewById(R.id.country_category_layout), R.id.country_recyclerview, 0, R.id.country_next_btn);
        pick(filters.findViewById(R.id.city_category_layout), R.id.city_recyclerview, 0, R.id.city_next_btn);
        // Re-picking the country at position 1 switches it from India to UAE after Pune was
        // already chosen as the city.
        pick(filters.findViewById(R.id.country_category_layout), R.id.country_recyclerview, 1, R.id.country_next_btn);

        filters.findViewById(R.id.filterapply_btn).performClick();
        Intent results = shadowOf(filters).getNextStartedActivity();
        assertEquals("UAE", results.getStringExtra("incCountry"));
        // The city from the previous country must not survive into the results Intent.
        assertNull(results.getStringExtra("incCity"));
    }

    /** Opens a list dialog from its field, taps the entry at position and presses Next. */
    private void pick(View field, int list, int position, int nextButton) throws InterruptedException {
        // The 300 ms settle lets the list request be answered and the dialog filled before a row
        // is tapped.
        field.performClick();
        app.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(list), position);
        dialog.findViewById(nextButton).performClick();
        // Without this the next field's click would be dropped, so pick can be called back to
        // back.
        app.settle(0); // ButterKnife takes the next click once the main looper has run
    }

    @Test
    public void followButtonFollowsTheCompanyThenOpensItsChat() throws Exception {
        // followStatus notfollow is what makes the button start with the follow-and-chat label.
        app.answer("showcompanydetails", "{\"success\":true,\"data\":{\"companyID\":\"c7\",\"userID\":\"u7\",\"companyName\":\"Bank One\",\"followStatus\":\"notfollow\",\"followCount\":4}}");
        app.answer("followCompany", "{\"success\":\"true\",\"message\":\"Followed\"}");
        Intent page = new Intent().putExtra("otherProfilecompanyId", "c7").putExtra("companyUserID", "u7");
        MobileOtherCompanyProfileActivity profile = Robolectric.buildActivity(MobileOtherCompanyProfileActivity.class, page).setup().get();
        app.request("showcompanydetails");
        app.settle(300);
        TextView follow = profile.findViewById(R.id.tv_follow);
        assertEquals(profile.getString(R.string.follownchat), follow.getText().toString());

        follow.performClick();
        RecordedRequest sent = app.request("followCompany");
        assertEquals("POST", sent.getMethod());
        // The query string carries the company c7 and the logged-in user u1 set up before each
        // test, not the company's user u7.
        assertTrue(sent.getPath(), sent.getPath().contains("companyID=c7&userID=u1"));
        app.settle(300);
        assertEquals(profile.getString(R.string.lets_chat), follow.getText().toString());
        // followCount 4 from the details reply becomes 5: the count is raised on the follow
        // success, and no second details request is made here.
        assertEquals("5", ((TextView) profile.findViewById(R.id.tv_connections)).getText().toString());

        // The same button, once followed, opens the chat with the company (unfollow is in the more menu)
        app.settle(0);
        follow.performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's friendJID is built from the company's user id u7, not from the company id c7.
        assertEquals("u7@xmpp.example", chat.getStringExtra("friendJID"));
    }

    @Test
    public void reportSendsThePickedReasonThenReturnsToTheCompany() throws Exception {
        app.answer("companyBlock", "{\"success\":true,\"message\":\"Reported\"}");
        // The reporting screen gets both the company's user id and the company id; the company id
        // is what it later hands back to the company page.
        Intent report = new Intent().putExtra("companyUserID", "u7").putExtra("companyotherProfileUsedId", "c7").putExtra("reportingtime", 0);
        CompanyReportBlockActivity screen = Robolectric.buildActivity(CompanyReportBlockActivity.class, report).setup().get();
        // The fourth reason in the list, position 3, is expected to be Spammer and to fill
        // et_reasons.
        click(screen.findViewById(R.id.recyclervew_reasonsreporting), 3);
        assertEquals("Spammer", ((TextView) screen.findViewById(R.id.et_reasons)).getText().toString());
        screen.findViewById(R.id.yes_radio_btn).performClick();
        // The generated layout leaves the radio buttons outside their group, so the group is checked here
        ((RadioGroup) screen.findViewById(R.id.radiogroup)).check(R.id.yes_radio_btn);
        ((EditText) screen.findViewById(R.id.et_comments)).setText("spam offers");
        // Flushes the main looper so the Done click is not dropped.
        app.settle(0);
        screen.findViewById(R.id.btn_done).performClick();

        String body = app.request("companyBlock").getBody().readUtf8();
        // The reason is sent as a one-element JSON array, not as a plain string.
        assertTrue(body, body.contains("\"reason_forBlocking\":[\"Spammer\"]"));
        // Choosing yes maps to the text "yes it is fake" in account_fake, and to_userID is the
        // company's user id.
        assertTrue(body, body.contains("\"to_userID\":\"u7\"") && body.contains("\"account_fake\":\"yes it is fake\""));
        app.settle(200);
        // After the reply is handled, the clock is moved a further 600 ms because the return to
        // the company page only starts after that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MobileOtherCompanyProfileActivity.class.getName(), back.getComponent().getClassName());
        // The return Intent reopens the same company, c7, that was reported.
        assertEquals("c7", back.getStringExtra("otherProfilecompanyId"));
    }

    @Test
    public void nearMeSearchSendsTheTypedName() throws Exception {
        // Near-me mode reads the stored location, so latitude and longitude are set before the
        // screen starts.
        PrefManager.getInstance().setLatitude("25.2");
        PrefManager.getInstance().setLongitude("55.3");
        app.answer("nearbycompaniessearchbyname", "{\"success\":true,\"data\":[]}");
        CompaniesSearchActivity search = Robolectric.buildActivity(CompaniesSearchActivity.class, new Intent().putExtra("isFromNearMe", true)).setup().get();
        ((EditText) search.findViewById(R.id.search_people)).setText("Bank");
        // No button is pressed; typing alone is expected to send the by-name search.
        RecordedRequest sent = app.request("nearbycompaniessearchbyname");
        assertEquals("Bank", new JSONObject(sent.getBody().readUtf8()).getString("companyName"));
    }

    /** Lays the list out as the screen would and taps the item at position (or its view with id). */
    static void click(RecyclerView list, int position, int... id) {
        // Scrolling first brings the row into the range that layout will bind. The exact 1080x1920
        // size gives the list a real viewport, and without it the holder lookup returns null and
        // the tap throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id.length > 0 ? item.findViewById(id[0]) : item).performClick();
    }

    /** After a rotation the company page's products and jobs tabs still ask for that company's offers and jobs. */
    @Test
    public void companyTabsKeepTheCompanyAfterARotation() throws Exception {
        // replace inserts an empty skill list after every opening brace in the shared job JSON,
        // nested objects included. The short key answers job requests for any page.
        app.answer("activejobs/v1", "{\"data\":[" + JobsTest.JOB.replace("{", "{\"user_Skilllistname\":[],") + "]}");
        Intent page = new Intent().putExtra("otherProfilecompanyId", "c7").putExtra("companyUserID", "u7");
        ActivityController<MobileOtherCompanyProfileActivity> profile = Robolectric.buildActivity(MobileOtherCompanyProfileActivity.class, page).setup();
        HomeTest.drain(app);
        // recreate destroys and rebuilds the activity with its saved state and the same Intent, as
        // a rotation does.
        profile.recreate();
        // After the rebuild, the products tab must still ask for page 0 of offers for company c7.
        assertNotNull(app.request("offerList?paginationNumber=0&companyID=c7"));
        RecyclerView jobs = profile.get().findViewById(R.id.jobs_recyclerview);
        // Laying the jobs list out is what is expected to trigger the load of the next page.
        jobs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        jobs.layout(0, 0, 1080, 1920);
        // The next page is page 1 for the company's user u7, so the rebuilt page still knows both
        // ids.
        assertNotNull(app.request("activejobs/v1?userID=u7&paginationNumber=1"));
    }

    /** After a rotation the company page's jobs tab still lists the jobs loaded before it. */
    @Test
    public void jobsTabStillListsAfterARotation() throws Exception {
        // Page 0 returns one job, and the shorter key answers later pages with an empty list, so
        // only one job ever exists.
        app.answer("activejobs/v1?userID=u7&paginationNumber=0", "{\"data\":[" + JobsTest.JOB.replace("{", "{\"user_Skilllistname\":[],") + "]}")
                .answer("activejobs/v1", "{\"data\":[]}");
        Intent page = new Intent().putExtra("otherProfilecompanyId", "c7").putExtra("companyUserID", "u7");
        ActivityController<MobileOtherCompanyProfileActivity> profile = Robolectric.buildActivity(MobileOtherCompanyProfileActivity.class, page).setup();
        HomeTest.drain(app);
        RecyclerView jobs = profile.get().findViewById(R.id.jobs_recyclerview);
        jobs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        jobs.layout(0, 0, 1080, 1920);
        // Laying the list out loads page 1, which comes back empty before the rotation.
        assertNotNull(app.request("activejobs/v1?userID=u7&paginationNumber=1"));
        app.settle(300);
        profile.recreate();
        app.settle(300);
        jobs = profile.get().findViewById(R.id.jobs_recyclerview);
        // The single job loaded before the rotation is still listed afterwards.
        assertEquals(1, jobs.getAdapter().getItemCount());
        // Lays the rebuilt list out again so any load-more step it starts has run before the
        // progress bar is checked.
        jobs.layout(0, 0, 1080, 1920);
        // The load-more progress bar must end hidden and not be left spinning after the rebuild.
        assertEquals(View.GONE, profile.get().findViewById(R.id.loading_more_progressbar).getVisibility());
    }
}
