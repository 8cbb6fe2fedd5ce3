/*
 * Signs in with a mobile number on MobileLoginActivity under Robolectric, with the AppRule's local
 * server standing in for the backend. Each test registers server answers first, then builds the
 * screen, types and clicks, and checks the recorded requests, the values saved in PrefManager and
 * the next activity started. enterNumberAndCode builds the code the stubbed phone auth expects
 * from the dial code the screen shows, so typing it passes verification. The wrong-code test
 * builds a code that cannot match it.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.CategoryselectAfterLoginActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.google.firebase.auth.PhoneAuthProvider;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** Signing in with a mobile number and the code the SMS service sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit makes a new test object for each test method, so each test gets its own AppRule
     * instance.
     */
    @Rule
    public final AppRule app = new AppRule();

    /** Types the number, asks for the code and types the code that was sent for it. */
    static void enterNumberAndCode(AppRule app, Activity login, String number) throws Exception {
        ((EditText) login.findViewById(R.id.et_mobilenumber)).setText(number);
        // The wait comes before the dial code is read, so whatever the click queued has run by the
        // time the screen is read.
        login.findViewById(R.id.get_otp_btn).performClick();
        app.settle(100);
        // The dial code is read from the screen rather than fixed in the test, so the key always
        // matches the country the screen shows; for example, a shown code D and number 9876543210
        // give the key "phone:D9876543210".
        String dialCode = ((TextView) login.findViewById(R.id.country_name_tv)).getText().toString();
        ((EditText) login.findViewById(R.id.otp_et)).setText(PhoneAuthProvider.smsCodeFor("phone:" + dialCode + number));
    }

    @Test
    public void existingUserSignsInAndLandsOnHome() throws Exception {
        // Both answers are registered before the activity is built, so the sign-up call and the
        // later category list call each find a reply; the calls chain because answer returns the
        // rule.
        app.answer("/api/cc-admin/signup/v5", "{\"success\":true,\"data\":{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\","
                        + "\"userID\":\"u-7\",\"user_Name\":\"Asha\",\"typeof_user\":\"USER\",\"user_profilephoto_Url\":\"\"}}")
                .answer("/story/category/list", "{\"data\":[{\"categoryID\":\"c1\",\"categoryName\":\"News\"},"
                        + "{\"categoryID\":\"c2\",\"categoryName\":\"Music\"},{\"categoryID\":\"c3\",\"categoryName\":\"Sport\"}]}");
        // setup() runs create, start and resume, so the views exist before they are found by id.
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        enterNumberAndCode(app, login, "9876543210");

        // No button is clicked after the code is typed; setting the code text alone is expected to
        // send the sign-up request.
        RecordedRequest signup = app.request("/api/cc-admin/signup/v5");
        JSONObject body = new JSONObject(signup.getBody().readUtf8());
        // mobileno carries the bare number, without the dial code the verification key used.
        assertEquals("9876543210", body.getString("mobileno"));
        // The tokens are read only after this wait, which lets the sign-up reply be handled and
        // stored first.
        app.settle(200);
        PrefManager prefs = PrefManager.getInstance();
        assertEquals("at-1", prefs.getAccessToken());
        assertEquals("u-7", prefs.getUserid());
        assertEquals("USER", prefs.getUserType());
        assertTrue(prefs.getLoggedInWithOAuth() && prefs.getUserLoggedIn());

        // The started intent is taken from the login screen and then used to build the category
        // screen, so any extras it carries reach that screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CategoryselectAfterLoginActivity.class.getName(), next.getComponent().getClassName());
        CategoryselectAfterLoginActivity categories = Robolectric.buildActivity(CategoryselectAfterLoginActivity.class, next).setup().get();
        app.request("/story/category/list");
        app.settle(200);
        RecyclerView list = categories.findViewById(R.id.category_recycler);
        // Three clicks select every category in the answer: the answer lists exactly three.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).findViewById(R.id.category_name).performClick();
        }
        categories.findViewById(R.id.next_btn).performClick();
        app.settle(50);
        // Next moves on to the home screen only after categories are chosen.
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsIncorrectOtpAndSendsNothing() throws Exception {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobilenumber)).setText("9876543210");
        login.findViewById(R.id.get_otp_btn).performClick();
        app.settle(100);
        // This is the code the stubbed auth would accept for this number.
        String sent = PhoneAuthProvider.smsCodeFor("phone:" + ((TextView) login.findViewById(R.id.country_name_tv)).getText() + "9876543210");
        ((EditText) login.findViewById(R.id.otp_et)).setText("000000".equals(sent) ? "111111" : "000000");
        app.settle(100);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You have entered an incorrect OTP...", message.getText().toString());
        // A request count of zero shows that the wrong code stops the flow before any sign-up
        // call.
        assertEquals(0, app.server.getRequestCount());
    }

    @Test
    public void invitedUserSeesWhoReferredThem() throws Exception {
        app.answer("/api/cc-admin/referraluser", "{\"success\":true,\"data\":{\"user_Name\":\"Ravi\",\"user_occupationname\":\"Teacher\","
                + "\"cityname\":\"Pune\",\"friendscount\":\"12\",\"user_profilephoto_Url\":\"\"}}");
        // The referral code is stored before the screen starts, because the screen looks the
        // referrer up during setup.
        PrefManager.getInstance().setReferralCode("REF42");
        Robolectric.buildActivity(MobileLoginActivity.class).setup();

        // The lookup body carries the stored code under referralCode.
        assertEquals("REF42", new JSONObject(app.request("/api/cc-admin/referraluser").getBody().readUtf8()).getString("referralCode"));
        app.settle(200);
        // The referrer's details appear in a dialog once the reply is handled.
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.nameTxt);
        assertEquals("Ravi", name.getText().toString());
    }
}
