/*
 * Tests ApiService together with RequestQueueSingleton's URL rewrite, which sends requests aimed
 * at any http or https host to the override base instead. It also covers two string conversions in
 * Utilities. The first test runs the full path: the token header, the JSON body, and the callback
 * receiving the parsed response.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.Utilities;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

/** The app's request path and the conversions the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void placeholderHostGoesToTheSetServerWithTokenAndBody() throws Exception {
        // This token must come back as the Authorization header "Bearer tok-1".
        PrefManager.getInstance().setAccessToken("tok-1");
        app.answer("/api/cc-user/blog/list", "{\"status\":true,\"message\":\"ok\"}");
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        // The URL names backend.example, yet the request reaches the local server, which is the
        // rewrite at work.
        ApiService.getInstance().postRequest(new JSONObject().put("userID", "7"), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Exception e) {
            }
        }, "https://backend.example/api/cc-user/blog/list?page=2");

        RecordedRequest request = app.request("/api/cc-user/blog/list");
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        // Only the scheme, host and port are replaced, so the path and the query "?page=2" arrive
        // unchanged.
        assertEquals("/api/cc-user/blog/list?page=2", request.getPath());
        assertEquals("Bearer tok-1", request.getHeader("Authorization"));
        assertEquals("7", new JSONObject(request.getBody().readUtf8()).getString("userID"));
        // The callback runs only after the response lands; settling first keeps answer from still
        // being null.
        app.settle(300);
        assertEquals("ok", answer.get().getString("message"));
    }

    @Test
    public void rewriteKeepsPathAndQueryAndLeavesOtherSchemes() {
        String base = RequestQueueSingleton.getBaseUrlOverride();
        // The scheme, host and port 8443 give way to the override base, and "/a/b?c=1#d" is
        // appended unchanged.
        assertEquals(base + "/a/b?c=1#d", RequestQueueSingleton.rewriteUrl("https://api.example:8443/a/b?c=1#d"));
        // With no path, only "?q=1" follows the base.
        assertEquals(base + "?q=1", RequestQueueSingleton.rewriteUrl("http://host.example?q=1"));
        assertEquals("file:///sdcard/x.jpg", RequestQueueSingleton.rewriteUrl("file:///sdcard/x.jpg"));
        // Once the system property is cleared there is no override, and rewriteUrl returns its
        // input as it is.
        System.clearProperty(RequestQueueSingleton.BASE_URL_OVERRIDE_KEY);
        assertEquals("https://api.example/a", RequestQueueSingleton.rewriteUrl("https://api.example/a"));
    }

    @Test
    public void conversions() {
        // 3725 s is 3600 + 120 + 5, so one hour, two minutes and five seconds; minutes and seconds
        // are padded to two digits, hours are not.
        assertEquals("1:02:05", Utilities.convertSecondsToHMmSs(3725));
        assertEquals("0:00:59", Utilities.convertSecondsToHMmSs(59));
        // Everything from '@' onward is dropped; an id with no '@' comes back whole.
        assertEquals("12345", Utilities.getUserIDFromJabberID("12345@chat.example/phone"));
        assertEquals("12345", Utilities.getUserIDFromJabberID("12345"));
    }
}
