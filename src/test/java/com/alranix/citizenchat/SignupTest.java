package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.BusinessRegistrationActivity;
import com.alranix.citizenchat.activities.EmailMobileMappingActivity;
import com.alranix.citizenchat.activities.MobileCompanySignupActivity;
import com.alranix.citizenchat.activities.MobileEmailLoginActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileUserSignupActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.SignUpUserDetailsActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J2 sign-up, J3 email OTP and J4 company registration. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void newUserIsTakenToSignUpDetails() throws Exception {
        app.answer("/api/cc-admin/signup/v5", "{\"success\":true,\"data\":{\"access_token\":\"at-2\",\"refresh_token\":\"rt-2\",\"userID\":\"u-8\"}}");
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        login.findViewById(R.id.signup_tv).performClick();
        Intent toSignup = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileUserSignupActivity.class.getName(), toSignup.getComponent().getClassName());
        MobileUserSignupActivity signup = Robolectric.buildActivity(MobileUserSignupActivity.class, toSignup).setup().get();
        LoginTest.enterNumberAndCode(app, signup, "9123456780");

        JSONObject body = new JSONObject(app.request("/api/cc-admin/signup/v5").getBody().readUtf8());
        assertEquals("USER", body.getString("typeofUser"));
        app.settle(200);
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(SignUpUserDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+91", next.getStringExtra("dialCode"));
        Robolectric.buildActivity(SignUpUserDetailsActivity.class, next).setup();
    }

    @Test
    public void emailCodeSignsInAndAsksForTheMobileNumber() throws Exception {
        app.answer("/loginwithmail/v4", "{\"success\":true,\"data\":{\"userID\":\"u-9\"}}")
                .answer("/mailotpverification/v4", "{\"success\":true,\"data\":{\"access_token\":\"at-3\",\"refresh_token\":\"rt-3\",\"userID\":\"u-9\"}}");
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        login.findViewById(R.id.login_via_email_tv).performClick();
        Intent toEmail = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileEmailLoginActivity.class.getName(), toEmail.getComponent().getClassName());
        MobileEmailLoginActivity email = Robolectric.buildActivity(MobileEmailLoginActivity.class, toEmail).setup().get();
        ((EditText) email.findViewById(R.id.et_email)).setText("asha@mail.com");
        email.findViewById(R.id.get_otp_btn).performClick();
        assertEquals("asha@mail.com", new JSONObject(app.request("/loginwithmail/v4").getBody().readUtf8()).getString("userEmail"));
        app.settle(200);
        int[] fields = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) email.findViewById(fields[i])).setText(String.valueOf(i + 1));
        }

        assertEquals("1234", new JSONObject(app.request("/mailotpverification/v4").getBody().readUtf8()).getString("userOtp"));
        app.settle(200);
        assertEquals("at-3", PrefManager.getInstance().getAccessToken());
        Intent next = shadowOf(email).getNextStartedActivity();
        assertEquals(EmailMobileMappingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("asha@mail.com", next.getStringExtra("email"));
        Robolectric.buildActivity(EmailMobileMappingActivity.class, next).setup();
    }

    @Test
    public void companySignupVerifiesTheCodeAndOpensBusinessRegistration() throws Exception {
        app.answer("/api/cc-admin/signup/v4", "{\"success\":true,\"data\":{\"userID\":\"c-1\"}}")
                .answer("/signupotpverification/v4", "{\"success\":true,\"data\":{\"access_token\":\"at-4\",\"refresh_token\":\"rt-4\",\"userID\":\"c-1\"}}");
        MobileUserSignupActivity userSignup = Robolectric.buildActivity(MobileUserSignupActivity.class).setup().get();
        userSignup.findViewById(R.id.signup_company_tv).performClick();
        Intent toCompany = shadowOf(userSignup).getNextStartedActivity();
        assertEquals(MobileCompanySignupActivity.class.getName(), toCompany.getComponent().getClassName());
        MobileCompanySignupActivity company = Robolectric.buildActivity(MobileCompanySignupActivity.class, toCompany).setup().get();
        ((EditText) company.findViewById(R.id.et_mobilenumber)).setText("9988776655");
        company.findViewById(R.id.get_otp_btn).performClick();
        assertEquals("HR", new JSONObject(app.request("/api/cc-admin/signup/v4").getBody().readUtf8()).getString("typeofUser"));
        app.settle(200);
        int[] fields = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) company.findViewById(fields[i])).setText(String.valueOf(5 + i));
        }
        company.findViewById(R.id.next_btn).performClick();

        JSONObject verify = new JSONObject(app.request("/signupotpverification/v4").getBody().readUtf8());
        assertEquals("5678", verify.getString("userOtp"));
        assertEquals("+919988776655", verify.getString("user_Mobileno"));
        app.settle(200);
        assertEquals("HR", PrefManager.getInstance().getUserType());
        Intent next = shadowOf(company).getNextStartedActivity();
        assertEquals(BusinessRegistrationActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(BusinessRegistrationActivity.class, next).setup();
    }

    @Test
    public void newUserPicksACityAndRegisters() throws Exception {
        PrefManager.getInstance().setUserid("u-8");
        PrefManager.getInstance().setAccessToken("at-2");
        app.answer("/suggestedNames", "{\"success\":true}")
                .answer("/citylist", "[{\"cityID\":\"c-7\",\"countryID\":\"in\",\"countryname\":\"India\",\"cityname\":\"Pune\"}]")
                .answer("/slangword", "{\"success\":false}")
                .answer("/userregistration/v4", "{\"success\":true,\"data\":{\"userID\":\"u-8\",\"user_Name\":\"Asha\"}}");
        Intent intent = new Intent().putExtra("countryName", "India").putExtra("dialCode", "+91");
        SignUpUserDetailsActivity details = Robolectric.buildActivity(SignUpUserDetailsActivity.class, intent).setup().get();
        ((EditText) details.findViewById(R.id.name_et)).setText("Asha");
        ((EditText) details.findViewById(R.id.userid_et)).setText("asha01");
        app.settle(200);
        details.findViewById(R.id.city_residence_tv).performClick();
        app.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cities = dialog.findViewById(R.id.city_recyclerview);
        cities.measure(0, 0);
        cities.layout(0, 0, 480, 800);
        cities.getChildAt(0).performClick();
        dialog.findViewById(R.id.city_next_btn).performClick();
        app.settle(50);
        details.findViewById(R.id.next_btn).performClick();

        JSONObject body = new JSONObject(app.request("/userregistration/v4").getBody().readUtf8());
        assertEquals("u-8", body.getString("userID"));
        assertEquals("Asha", body.getString("user_Name"));
        assertEquals("asha01", body.getString("ccUserID"));
        assertEquals("c-7", body.getString("user_Cityofresidence"));
        assertEquals("in", body.getString("user_Countryofresidence"));
        app.settle(200);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }
}
