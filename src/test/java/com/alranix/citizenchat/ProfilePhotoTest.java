/*
 * Tests that picking a profile photo uploads the file to the local server and then sends the
 * file's URL to the profile-photo endpoint. A custom dispatcher replaces the rule's canned answers
 * and replies only to PUT. The test builds the profile editor, grants the camera and storage
 * permissions, writes a small GIF into the cache directory, then drives the chooser dialog and
 * returns the file from the picker. It takes the stored object's key from the upload path and
 * expects the URL it later sends to end with that key.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alranix.citizenchat.activities.MobileProfileEditActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A new profile photo (a GIF, which skips the cropper) goes to S3 and its URL to the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoTest {

    /**
     * The rule's server field is the one whose dispatcher is replaced below.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void pickedPhotoIsUploadedAndItsUrlSent() throws Exception {
        // The user ID 7 is set here in the test itself, since this class has no @Before login.
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("7");
        prefs.setUserType("USER");
        // The local S3 server answers a PutObject with the MD5 of what it received, as S3 does.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getMethod().equals("PUT")) {
                    // The body is cloned before it is hashed, so reading it for the MD5 leaves the
                    // recorded request's body whole for later reads. The hex digest is wrapped in
                    // quotes, so an upload client that checks the ETag against the content's MD5
                    // finds a match.
                    return new MockResponse().setHeader("ETag", "\"" + request.getBody().clone().md5().hex() + "\"");
                }
                // Every other request, including the editor's profile load and the final photo-URL
                // call, gets a 404. The test only needs those requests to be recorded, not
                // answered.
                return new MockResponse().setResponseCode(404);
            }
        });
        MobileProfileEditActivity editor = Robolectric.buildActivity(MobileProfileEditActivity.class).setup().get();
        // The long settle lets the editor finish its startup requests, which are answered 404
        // here, before the camera button is used.
        app.settle(1000);
        // The permissions are granted before the click, so the editor goes straight to the chooser
        // instead of asking for permission.
        shadowOf(editor).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File gif = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            // The GIF89a header makes the file read as a GIF, which sends it down the path that
            // skips cropping.
            out.write("GIF89a".getBytes());
        }
        editor.findViewById(R.id.img_camera).performClick();
        // The second dialog item is taken; the activity it starts is treated as the photo picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(editor).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(gif.getPath());
        // The picked path is returned under SELECTED_PHOTOS as a one-item string list, the same
        // way a picker result is delivered.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));

        RecordedRequest put = app.request("/cc-filestore/profile/");
        assertNotNull(put);
        assertEquals("PUT", put.getMethod());
        // The key is everything after the last slash of the PUT path. For example,
        // /cc-filestore/profile/abc.gif gives abc.gif.
        String key = put.getPath().substring(put.getPath().lastIndexOf('/') + 1);
        // The upload finishes off the main thread, so a long settle is needed before the URL
        // request exists.
        app.settle(2000);
        RecordedRequest sent = app.request("profilephoto/v1");
        assertNotNull(sent);
        // Only the end of the URL is compared, so the check does not depend on the host or port of
        // the local server.
        assertTrue(new JSONObject(sent.getBody().readUtf8()).getString("user_profilephoto_Url").endsWith("/cc-filestore/profile/" + key));
    }
}
