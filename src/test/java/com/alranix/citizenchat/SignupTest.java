package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileUserSignupActivity;
import com.alranix.citizenchat.activities.SignUpUserDetailsActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
