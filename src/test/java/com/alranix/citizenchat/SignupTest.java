/*
 * Robolectric tests of user sign-up, email code login, email-to-mobile recovery and company
 * registration. Each test builds a screen with Robolectric.buildActivity, fills its fields and
 * taps its buttons. It then reads the JSON body that the mock server received through app.request
 * and follows the next screen through shadowOf(...).getNextStartedActivity(). Building that next
 * activity from the same intent checks that it starts with those extras. Canned answers come from
 * app.answer, except in the company registration test, which installs its own dispatcher. typeCode
 * and pick are shared steps: one fills the four code fields, the other drives a list dialog.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.BusinessRegistrationActivity;
import com.alranix.citizenchat.activities.EmailMobileMappingActivity;
import com.alranix.citizenchat.activities.MobileCompanySignupActivity;
import com.alranix.citizenchat.activities.MobileEmailLoginActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileUserSignupActivity;
import com.alranix.citizenchat.activities.MoreAboutYou;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.SignUpUserDetailsActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Sign-up, email OTP login and company registration. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    /**
     * Supplies the mock server plus the answer, request and settle helpers used throughout.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void newUserIsTakenToSignUpDetails() throws Exception {
        // The v5 sign-up answer already carries tokens and the new userID u-8.
        app.answer("/api/cc-admin/signup/v5", "{\"success\":true,\"data\":{\"access_token\":\"at-2\",\"refresh_token\":\"rt-2\",\"userID\":\"u-8\"}}");
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        login.findViewById(R.id.signup_tv).performClick();
        // getNextStartedActivity returns the intent fired by the tap and removes it, so a later
        // call yields only newer starts.
        Intent toSignup = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileUserSignupActivity.class.getName(), toSignup.getComponent().getClassName());
        MobileUserSignupActivity signup = Robolectric.buildActivity(MobileUserSignupActivity.class, toSignup).setup().get();
        // LoginTest.enterNumberAndCode is the shared step that enters this number and a code on
        // the sign-up screen.
        LoginTest.enterNumberAndCode(app, signup, "9123456780");

        JSONObject body = new JSONObject(app.request("/api/cc-admin/signup/v5").getBody().readUtf8());
        // A sign-up started from the user screen must be sent as typeofUser "USER".
        assertEquals("USER", body.getString("typeofUser"));
        app.settle(200);
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(SignUpUserDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The dial code is passed on so the details screen knows the country.
        assertEquals("+91", next.getStringExtra("dialCode"));
        Robolectric.buildActivity(SignUpUserDetailsActivity.class, next).setup();
    }

    @Test
    public void emailCodeSignsInAndAsksForTheMobileNumber() throws Exception {
        // The mail-login answer gives only a userID. The code check then returns the tokens.
        app.answer("/loginwithmail/v4", "{\"success\":true,\"data\":{\"userID\":\"u-9\"}}")
                .answer("/mailotpverification/v4", "{\"success\":true,\"data\":{\"access_token\":\"at-3\",\"refresh_token\":\"rt-3\",\"userID\":\"u-9\"}}");
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        login.findViewById(R.id.login_via_email_tv).performClick();
        Intent toEmail = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileEmailLoginActivity.class.getName(), toEmail.getComponent().getClassName());
        MobileEmailLoginActivity email = Robolectric.buildActivity(MobileEmailLoginActivity.class, toEmail).setup().get();
        ((EditText) email.findViewById(R.id.et_email)).setText("asha@mail.com");
        email.findViewById(R.id.get_otp_btn).performClick();
        // The typed address is sent as userEmail.
        assertEquals("asha@mail.com", new JSONObject(app.request("/loginwithmail/v4").getBody().readUtf8()).getString("userEmail"));
        app.settle(200);
        // Starting at 1 types 1, 2, 3 and 4, which the code check expects as "1234".
        typeCode(email, 1);

        assertEquals("1234", new JSONObject(app.request("/mailotpverification/v4").getBody().readUtf8()).getString("userOtp"));
        app.settle(200);
        // The access token is taken from the code-check answer and saved.
        assertEquals("at-3", PrefManager.getInstance().getAccessToken());
        Intent next = shadowOf(email).getNextStartedActivity();
        assertEquals(EmailMobileMappingActivity.class.getName(), next.getComponent().getClassName());
        // The address is handed on so the mapping screen can pair it with a mobile number.
        assertEquals("asha@mail.com", next.getStringExtra("email"));
        Robolectric.buildActivity(EmailMobileMappingActivity.class, next).setup();
    }

    @Test
    public void getCodeShowsForAnEmailOnASubdomainWithDigitsHyphenAndCapitals() {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        login.findViewById(R.id.login_via_email_tv).performClick();
        MobileEmailLoginActivity email = Robolectric.buildActivity(MobileEmailLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) email.findViewById(R.id.et_email)).setText("ravi.k@Mail.acme-2.co.in");
        assertEquals(View.VISIBLE, email.findViewById(R.id.get_otp_btn).getVisibility());
    }

    @Test
    public void resendAfterTheCountdownAsksForACodeForTheSameEmail() throws Exception {
        app.answer("/loginwithmail/v4", "{\"success\":true,\"data\":{\"userID\":\"u-9\"}}")
                .answer("/resendotp/v4", "{\"success\":true}");
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        login.findViewById(R.id.login_via_email_tv).performClick();
        MobileEmailLoginActivity email = Robolectric.buildActivity(MobileEmailLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) email.findViewById(R.id.et_email)).setText("asha@mail.com");
        email.findViewById(R.id.get_otp_btn).performClick();
        app.request("/loginwithmail/v4");
        app.settle(200);
        // Advances the paused main looper's clock by 61 s without real waiting, so the resend
        // countdown runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        email.findViewById(R.id.resend_otp_btn).performClick();
        // The resend must reuse the email that was first entered, not ask for it again.
        assertEquals("asha@mail.com", new JSONObject(app.request("/resendotp/v4").getBody().readUtf8()).getString("userEmail"));
    }

    @Test
    public void companyByEmailWithoutItsDetailsIsTakenToBusinessRegistration() throws Exception {
        // The code-check answer includes typeof_user "HR", which decides the next screen.
        app.answer("/recoverwitnumber/v4", "{\"success\":true,\"data\":{\"userID\":\"c-2\"}}")
                .answer("/recoverotpverification/v4", "{\"success\":true,\"data\":{\"access_token\":\"at-5\",\"refresh_token\":\"rt-5\",\"userID\":\"c-2\",\"typeof_user\":\"HR\"}}");
        // The email comes only from the intent extra; it is never typed on this screen.
        EmailMobileMappingActivity mapping = Robolectric.buildActivity(EmailMobileMappingActivity.class,
                new Intent().putExtra("email", "hr@acme.com")).setup().get();
        ((EditText) mapping.findViewById(R.id.et_mobilenumber)).setText("9988776655");
        mapping.findViewById(R.id.get_otp_btn).performClick();
        // The email from the intent is sent together with the typed number.
        assertEquals("hr@acme.com", new JSONObject(app.request("/recoverwitnumber/v4").getBody().readUtf8()).getString("userEmail"));
        app.settle(200);
        // Typing from 1 gives "1234", checked below.
        typeCode(mapping, 1);

        assertEquals("1234", new JSONObject(app.request("/recoverotpverification/v4").getBody().readUtf8()).getString("userOtp"));
        app.settle(200);
        // The user type is taken from typeof_user in the answer.
        assertEquals("HR", PrefManager.getInstance().getUserType());
        Intent next = shadowOf(mapping).getNextStartedActivity();
        // An HR account that has no company details yet is sent to business registration, with the
        // dial code.
        assertEquals(BusinessRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+91", next.getStringExtra("dialCode"));
        Robolectric.buildActivity(BusinessRegistrationActivity.class, next).setup();
    }

    @Test
    public void mobileCodeCountdownRunsOnceTheCodeIsSent() throws Exception {
        app.answer("/recoverwitnumber/v4", "{\"success\":true,\"data\":{\"userID\":\"c-2\"}}");
        EmailMobileMappingActivity mapping = Robolectric.buildActivity(EmailMobileMappingActivity.class,
                new Intent().putExtra("email", "hr@acme.com")).setup().get();
        ((EditText) mapping.findViewById(R.id.et_mobilenumber)).setText("9988776655");
        mapping.findViewById(R.id.get_otp_btn).performClick();
        assertNotNull(app.request("/recoverwitnumber/v4"));
        app.settle(200);
        // Two seconds of looper time let the countdown tick after the code is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView timer = mapping.findViewById(R.id.timer_tv);
        assertEquals(View.VISIBLE, timer.getVisibility());
        // The text keeps a leading space. Starting with " 00:5" shows a countdown in the fifties
        // after 2 s. The text is also the failure message.
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith(" 00:5"));
    }

    @Test
    public void companySignupVerifiesTheCodeAndOpensBusinessRegistration() throws Exception {
        // Company sign-up uses the v4 path, whereas user sign-up uses v5.
        app.answer("/api/cc-admin/signup/v4", "{\"success\":true,\"data\":{\"userID\":\"c-1\"}}")
                .answer("/signupotpverification/v4", "{\"success\":true,\"data\":{\"access_token\":\"at-4\",\"refresh_token\":\"rt-4\",\"userID\":\"c-1\"}}");
        MobileUserSignupActivity userSignup = Robolectric.buildActivity(MobileUserSignupActivity.class).setup().get();
        userSignup.findViewById(R.id.signup_company_tv).performClick();
        Intent toCompany = shadowOf(userSignup).getNextStartedActivity();
        assertEquals(MobileCompanySignupActivity.class.getName(), toCompany.getComponent().getClassName());
        MobileCompanySignupActivity company = Robolectric.buildActivity(MobileCompanySignupActivity.class, toCompany).setup().get();
        ((EditText) company.findViewById(R.id.et_mobilenumber)).setText("9988776655");
        company.findViewById(R.id.get_otp_btn).performClick();
        // The company screen sends typeofUser "HR".
        assertEquals("HR", new JSONObject(app.request("/api/cc-admin/signup/v4").getBody().readUtf8()).getString("typeofUser"));
        app.settle(200);
        // Starting at 5 types 5, 6, 7 and 8, giving "5678". On this screen Next must be pressed to
        // send the code.
        typeCode(company, 5);
        company.findViewById(R.id.next_btn).performClick();

        JSONObject verify = new JSONObject(app.request("/signupotpverification/v4").getBody().readUtf8());
        assertEquals("5678", verify.getString("userOtp"));
        // The dial code +91 and the typed number are joined into user_Mobileno.
        assertEquals("+919988776655", verify.getString("user_Mobileno"));
        app.settle(200);
        assertEquals("HR", PrefManager.getInstance().getUserType());
        Intent next = shadowOf(company).getNextStartedActivity();
        assertEquals(BusinessRegistrationActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(BusinessRegistrationActivity.class, next).setup();
    }

    @Test
    public void newUserWithoutACityIsRefusedThenPicksOneAndRegisters() throws Exception {
        // The id and token are set as a finished sign-up would leave them, since this screen is
        // opened directly.
        PrefManager.getInstance().setUserid("u-8");
        PrefManager.getInstance().setAccessToken("at-2");
        // The city list is a bare JSON array with one city: Pune, c-7, in country "in". slangword
        // answers success false.
        app.answer("/suggestedNames", "{\"success\":true}")
                .answer("/citylist", "[{\"cityID\":\"c-7\",\"countryID\":\"in\",\"countryname\":\"India\",\"cityname\":\"Pune\"}]")
                .answer("/slangword", "{\"success\":false}")
                .answer("/userregistration/v4", "{\"success\":true,\"data\":{\"userID\":\"u-8\",\"user_Name\":\"Asha\"}}");
        Intent intent = new Intent().putExtra("countryName", "India").putExtra("dialCode", "+91");
        SignUpUserDetailsActivity details = Robolectric.buildActivity(SignUpUserDetailsActivity.class, intent).setup().get();
        ((EditText) details.findViewById(R.id.name_et)).setText("Asha");
        ((EditText) details.findViewById(R.id.userid_et)).setText("asha01");
        // Lets the screen's opening requests, such as the city list and suggested names, be
        // answered.
        app.settle(200);
        details.findViewById(R.id.next_btn).performClick();
        app.settle(50);
        // The first Next without a city must leave an error on the city field.
        assertNotNull(((TextView) details.findViewById(R.id.city_residence_tv)).getError());
        details.findViewById(R.id.city_residence_tv).performClick();
        app.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cities = dialog.findViewById(R.id.city_recyclerview);
        // Laying out the dialog's list creates its first row so that it can be tapped.
        cities.measure(0, 0);
        cities.layout(0, 0, 480, 800);
        cities.getChildAt(0).performClick();
        dialog.findViewById(R.id.city_next_btn).performClick();
        app.settle(50);
        // The second Next goes through once a city is picked.
        details.findViewById(R.id.next_btn).performClick();

        JSONObject body = new JSONObject(app.request("/userregistration/v4").getBody().readUtf8());
        assertEquals("u-8", body.getString("userID"));
        assertEquals("Asha", body.getString("user_Name"));
        assertEquals("asha01", body.getString("ccUserID"));
        // Both ids come from the picked city entry: cityID c-7 and its countryID "in".
        assertEquals("c-7", body.getString("user_Cityofresidence"));
        assertEquals("in", body.getString("user_Countryofresidence"));
        app.settle(200);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void companyUploadsItsLogoPicksFromTheListsAndRegisters() throws Exception {
        PrefManager.getInstance().setUserid("c-1");
        PrefManager.getInstance().setAccessToken("at-4");
        // Each pair is a path fragment and its body. The dispatcher returns the first pair whose
        // fragment the path contains, checked in this order.
        String[][] answers = {
                {"/listindutry", "[{\"industryID\":\"i-3\",\"industryName\":\"Retail\"}]"},
                {"/country/v1", "[{\"countryID\":\"in\",\"countryname\":\"India\"}]"},
                {"/city/v1/in", "[{\"cityID\":\"c-7\",\"countryID\":\"in\",\"cityname\":\"Pune\"}]"},
                {"/nationality/v1", "[{\"nationalityID\":\"n-1\",\"nationalityname\":\"Indian\"}]"},
                {"/getemployeecountlist", "[{\"employeeCountID\":\"e-2\",\"emprange\":\"10-50\"}]"},
                {"/companyregistration/v4", "{\"success\":\"true\",\"data\":{\"userID\":\"c-1\",\"companyName\":\"Acme\",\"companyID\":\"co-1\",\"companylogo\":\"l\"}}"}};
        // The lists come as bare JSON arrays; the local S3 server answers a PutObject with the MD5 of what it received, as S3 does.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getMethod().equals("PUT")) {
                    // The body is cloned before hashing, so the recorded request keeps an unread
                    // body for the later app.request assertion.
                    return new MockResponse().setHeader("ETag", "\"" + request.getBody().clone().md5().hex() + "\"");
                }
                for (String[] answer : answers) {
                    if (request.getPath().contains(answer[0])) {
                        return new MockResponse().setBody(answer[1]);
                    }
                }
                // Any path not in the table gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        Intent intent = new Intent().putExtra("countryName", "India").putExtra("dialCode", "+91");
        BusinessRegistrationActivity business = Robolectric.buildActivity(BusinessRegistrationActivity.class, intent).setup().get();
        // Granting these permissions lets the photo tap go ahead without a permission request.
        shadowOf(business).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        business.findViewById(R.id.photoimageView).performClick();
        // The first item of the photo chooser leads to the intent that is answered below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(business).getNextStartedActivity();
        // A 32x32 bitmap in the "data" extra is returned as the capture result.
        shadowOf(business).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)));
        RecordedRequest put = app.request("/cc-filestore/profile/");
        assertEquals("PUT", put.getMethod());
        // The object key is the last path segment of the upload; the registration body must point
        // at it.
        String key = put.getPath().substring(put.getPath().lastIndexOf('/') + 1);
        // A long settle gives the upload time to finish before the form is filled.
        app.settle(2000);
        ((EditText) business.findViewById(R.id.name_et)).setText("Acme");
        pick(business.findViewById(R.id.industry_layout), R.id.industry_recyclerview, R.id.industry_next_btn);
        pick(business.findViewById(R.id.country_residence_layout), R.id.country_recyclerview, R.id.country_next_btn);
        pick(business.findViewById(R.id.city_residence_layout), R.id.city_recyclerview, R.id.city_next_btn);
        // The nationality dialog reuses the country list and Next button ids.
        pick(business.findViewById(R.id.nationality_layout), R.id.country_recyclerview, R.id.country_next_btn);
        business.findViewById(R.id.apply_btn).performClick();

        // Apply does not register yet; it opens the further-details screen.
        Intent toMore = shadowOf(business).getNextStartedActivity();
        assertEquals(MoreAboutYou.class.getName(), toMore.getComponent().getClassName());
        MoreAboutYou more = Robolectric.buildActivity(MoreAboutYou.class, toMore).setup().get();
        ((EditText) more.findViewById(R.id.et_year_of_est)).setText("2011");
        ((EditText) more.findViewById(R.id.et_complete_address)).setText("1 Main Road, Pune");
        pick(more.findViewById(R.id.employees_layout), R.id.emprange_recyclerview, R.id.emprange_next_btn);
        pick(more.findViewById(R.id.countries_operation_layout), R.id.countries_recyclerview, R.id.countries_next_btn);
        more.findViewById(R.id.nextButton).performClick();

        JSONObject body = new JSONObject(app.request("/companyregistration/v4").getBody().readUtf8());
        assertEquals("Acme", body.getString("companyName"));
        assertEquals("i-3", body.getString("industryID"));
        assertEquals("in", body.getString("incCountryID"));
        assertEquals("c-7", body.getString("incCityID"));
        assertEquals("c-1", body.getString("userID"));
        // The logo URL must end with the key that was uploaded.
        assertTrue(body.getString("companylogo").endsWith("/cc-filestore/profile/" + key));
        // The typed year is sent as a number, not as text.
        assertEquals(2011, body.getInt("establishedyear"));
        assertEquals("10-50", body.getString("emprange"));
        assertEquals("1 Main Road, Pune", body.getString("companyAddress"));
        // Countries of operation are sent by name ("India"), not by id.
        assertEquals("India", body.getJSONArray("operatedCountries").getString(0));
        app.settle(200);
        // The company name from the registration answer is stored as the user's name.
        assertEquals("Acme", PrefManager.getInstance().getName());
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens a list dialog from its field, taps the first entry the server sent and presses Next. */
    /** Types four digits from firstDigit on into the screen's code fields, one a field. */
    private static void typeCode(Activity screen, int firstDigit) {
        // Fills digits firstDigit through firstDigit+3. For example, 5 gives 5, 6, 7, 8. From 7
        // upwards the last field would get two digits.
        int[] fields = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(String.valueOf(firstDigit + i));
        }
    }

    /**
     * Settles 500 ms so the dialog's list request is answered. It then lays the list out at
     * 480x800 so its first row exists, taps that row and presses the dialog's Next.
     */
    private void pick(android.view.View field, int list, int nextButton) throws InterruptedException {
        field.performClick();
        app.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(list);
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        items.getChildAt(0).performClick();
        dialog.findViewById(nextButton).performClick();
        app.settle(50);
    }
}
