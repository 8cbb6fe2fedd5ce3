/*
 * Tests another user's profile screen. open() logs in user 7, registers a mainProfile/v4 answer
 * and starts OtherprofileActivity for user 9, then waits for the profile to load. The tests vary
 * PROFILE's friend_status to reach the friend-request, menu and unblock states. They drive the
 * request dialog, the translation picker, the share card and the full-size picture through clicks,
 * then check the recorded requests, the started intents and the visible views.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.ProfileShareActivity;
import com.alranix.citizenchat.activities.ReportBlockActivity;
import com.alranix.citizenchat.activities.TranslatorLanguageListActivity;
import com.alranix.citizenchat.alerts.FriendRequestDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

/** Another user's profile: a friend request, the more menu's report, sharing the profile card. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    /**
     * A new AppRule is built for each test method.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The quoted friend_status "not friend" is the starting state. Other tests replace the whole
     * quoted token, quotes included, so only that value changes.
     */
    private static final String PROFILE = "{\"success\":true,\"data\":{\"reportingtime\":0,\"accountType\":\"NORMAL\","
            + "\"user_Name\":\"Ana Lee\",\"user_occupationname\":\"Nurse\",\"cityname\":\"Oslo\",\"friendscount\":3,"
            + "\"totalLikeCount\":4,\"totalViewCount\":12,\"friend_status\":\"not friend\",\"user_Cityofresidence\":\"c2\","
            + "\"user_occupationid\":\"o2\",\"currently_working\":true,\"available_towork\":false,\"user_Nationality\":\"no\","
            + "\"user_profilephoto_Url\":\"\",\"moodStatusUrl\":\"null\",\"relationshipStatus\":\"NO\"}}";

    @Test
    public void friendRequestIsSentAndShown() throws Exception {
        OtherprofileActivity profile = open(PROFILE);
        assertEquals("Ana Lee", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        // Occupation and city are shown joined by a slash.
        assertEquals("Nurse/Oslo", ((TextView) profile.findViewById(R.id.tv_Profession_and_city)).getText().toString());
        View friendButton = profile.findViewById(R.id.friend_status_btn);
        // While the two users are not friends, the friend-status button is hidden.
        assertEquals(View.GONE, friendButton.getVisibility());

        profile.findViewById(R.id.tv_follow).performClick();
        // The cast relies on the follow click leaving the request dialog as the latest dialog.
        FriendRequestDialog dialog = (FriendRequestDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.from_language_input)).setText("Hi Ana");
        // The answer is registered before send is clicked, so the request finds its reply.
        app.answer("sendfriendrequestv1", "{\"success\":\"true\"}");
        app.settle(100); // ButterKnife takes one click a frame
        dialog.findViewById(R.id.send_btn).performClick();
        RecordedRequest sent = app.request("sendfriendrequestv1");
        assertEquals("POST", sent.getMethod());
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        // friend_ID is the viewed profile's id from the intent, while userID is the logged-in id
        // from PrefManager.
        assertEquals("9", body.getString("friend_ID"));
        assertEquals("7", body.getString("userID"));
        assertEquals("Hi Ana", body.getString("request_messages"));
        app.settle(300);
        // After a successful request, the status button offers chat, the follow link is hidden and
        // the dialog has closed.
        assertEquals(View.VISIBLE, friendButton.getVisibility());
        assertEquals(profile.getString(R.string.lets_chat), ((TextView) friendButton).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_follow).getVisibility());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aTranslatedRequestIsSentAsTheUserEditedIt() throws Exception {
        OtherprofileActivity profile = open(PROFILE);
        profile.findViewById(R.id.tv_follow).performClick();
        FriendRequestDialog dialog = (FriendRequestDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.from_language_input);
        input.setText("Hi Ana");
        // The translation answer has the data.translations[0].translatedText shape; the request
        // answer is ready for the later send.
        app.answer("translate/v2", "{\"data\":{\"translations\":[{\"translatedText\":\"Hola Ana\"}]}}")
                .answer("sendfriendrequestv1", "{\"success\":\"true\"}");
        app.settle(100);
        dialog.findViewById(R.id.translate_btn).performClick();
        // The language picker is started from the profile activity, so it is taken from there and
        // built from that intent.
        TranslatorLanguageListActivity picker = Robolectric.buildActivity(TranslatorLanguageListActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView languages = picker.findViewById(R.id.my_recycler_view);
        // Layout gives the picker its rows, and the first row's language is chosen.
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 1920);
        languages.getChildAt(0).performClick();
        // Polls for at most 100 waits of 100 ms until the translation appears; if it never does,
        // the assertion below fails.
        for (int i = 0; i < 100 && !input.getText().toString().equals("Hola Ana"); i++) {
            app.settle(100);
        }
        assertEquals("Hola Ana", input.getText().toString());

        // The text is edited after translation, so the send must carry the edited text rather than
        // the translated reply.
        input.setText("Hola Ana, soy Asha");
        app.settle(50);
        dialog.findViewById(R.id.send_btn).performClick();
        JSONObject body = new JSONObject(app.request("sendfriendrequestv1").getBody().readUtf8());
        assertEquals("Hola Ana, soy Asha", body.getString("request_messages"));
    }

    @Test
    public void moreIconReportsTheUserThroughTheReportPage() throws Exception {
        // With status "friend" the more icon is shown.
        OtherprofileActivity profile = open(PROFILE.replace("\"not friend\"", "\"friend\""));
        View more = profile.findViewById(R.id.imgv_moreicon);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the report item, as a tap on that item
        // would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.tv_report));
        Intent report = shadowOf(profile).getNextStartedActivity();
        assertEquals(ReportBlockActivity.class.getName(), report.getComponent().getClassName());
        // The report page gets the viewed user's id under the same extra key the profile was
        // opened with.
        assertEquals("9", report.getStringExtra("otherProfileUsedId"));
    }

    @Test
    public void shareSendsTheProfileCardAsAnImage() throws Exception {
        OtherprofileActivity profile = open(PROFILE);
        profile.findViewById(R.id.imageButtonshare).performClick();
        Intent card = shadowOf(profile).getNextStartedActivity();
        // Permission is granted after the click but before the share screen is built, because that
        // screen saves the image during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's media store, which the card's image is saved into
        Uri saved = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(saved, image);
        ProfileShareActivity share = Robolectric.buildActivity(ProfileShareActivity.class, card).setup().get();
        assertEquals("Ana Lee", ((TextView) share.findViewById(R.id.card_name_tv)).getText().toString());
        // Advancing the main looper 100 ms lets the share screen's delayed work start the share.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, the way a chooser does.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(saved, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://share-profile.example"));
    }

    @Test
    public void unblockingMarksTheChatNotBlocked() throws Exception {
        OtherprofileActivity profile = open(PROFILE.replace("\"not friend\"", "\"block\""));
        // A one-on-one chat with user 9 is added and marked blocked with 1, so the unblock has a
        // stored row to change.
        ChatModel.get(profile).addChat(new Chat("9@xmpp.example", "9", "", Chat.ContactType.ONE_ON_ONE, 0, 0,
                "", "", "", "Ana Lee", ChatMessage.DeliveryReport.SENT, ChatMessage.Type.RECEIVED, null, null));
        ChatModel.get(profile).updateIsBlockStatus("9", 1);
        app.answer("unblockafriendv2", "{\"success\":\"true\"}");
        profile.findViewById(R.id.friend_status_btn).performClick();
        app.settle(300);
        // After the unblock reply, that chat's blocked flag reads 0.
        assertEquals(0, ChatModel.get(profile).getChatsByUserID("9").get(0).getIsBlocked());
    }

    @Test
    public void tappingTheProfilePictureShowsItFullScreen() throws Exception {
        OtherprofileActivity profile = open(PROFILE);
        profile.findViewById(R.id.imgv_profilepic).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.fullimage).isShown());
    }

    /**
     * Logs in user 7 with a token, user type and language, registers the given profile answer, and
     * opens the profile of user 9. The 1500 ms wait lets the profile reply be shown before the
     * test reads it.
     */
    private OtherprofileActivity open(String profileAnswer) throws InterruptedException {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserid("7");
        prefs.setAccessToken("token");
        prefs.setUserType("USER");
        prefs.setLanguageId("1");
        app.answer("mainProfile/v4", profileAnswer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherprofileActivity.class)
                .putExtra("otherProfileUsedId", "9").putExtra("othersUserName", "Ana Lee");
        OtherprofileActivity profile = Robolectric.buildActivity(OtherprofileActivity.class, intent).setup().get();
        app.settle(1500);
        return profile;
    }
}
