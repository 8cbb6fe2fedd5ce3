/*
 * Drives the community flows against two backends at once: AppRule's loopback REST server,
 * answered per path through answer and answerOnce, and the local XMPP server, where an XmppPeer
 * connection as 1002 creates and runs multi-user chat rooms. Room tests create the room first
 * through the peer's MultiUserChatManager, then open CommunityChatActivity on it, so the muc field
 * holds the room in which each test speaks or counts occupants. REST-only tests log in with
 * HomeTest.logIn, open CommunityListActivity and read the recorded requests. Room names carry the
 * current time, so each run gets a room no earlier run used.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.activities.CommunityListActivity;
import com.alranix.citizenchat.activities.CommunityPageDetailsActivity;
import com.alranix.citizenchat.activities.MomentDetailsActivity;
import com.alranix.citizenchat.fragments.FragmentCommunityJoined;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Communities: public MUC rooms on the component the community code names (muc.chat.example,
 * .ci/xmpp.sh). The app, logged in as 1001, joins a room that 1002, a plain Smack connection, runs.
 * A community's moment asks the REST server to join it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Rule
    public final AppRule app = new AppRule();
    private final XmppPeer peer = new XmppPeer();
    /**
     * The room of the current test, set by whichever helper or test creates it; null until then.
     */
    private MultiUserChat muc;

    @After
    public void tearDown() {
        peer.close();
        XmppPeer.resetApp();
    }

    /** Asha opens a room that Ravi (1002) made and is in, until Ravi sees her join. */
    private CommunityChatActivity openRoomMadeByRavi(String room) throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        peer.logIn("1002");
        // The room is made on the peer's connection, so the peer owns it and is its first
        // occupant.
        muc = MultiUserChatManager.getInstanceFor(peer.connection()).getMultiUserChat(JidCreate.entityBareFrom(room));
        // makeInstant accepts the server's default configuration, so the room opens at once.
        muc.create(Resourcepart.from("1002")).makeInstant();

        // The extras the moments feed puts when its community button is pressed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityChatActivity.class)
                .putExtra("userName", "Walkers").putExtra("profilepic", "").putExtra("friendJID", room).putExtra("isBlocked", 0)
                .putExtra("isOnline", 0).putExtra("isGroupChat", true).putExtra("autojoin", "autojoin");
        // The controller stops after start, so the join on resume can only happen once the app is
        // online below.
        ActivityController<CommunityChatActivity> screen = Robolectric.buildActivity(CommunityChatActivity.class, intent).create().start();
        // The app comes online in the foreground, as a signed-in user's does; the screen joins as it resumes.
        XmppPeer.awaitAppOnline(app);
        CommunityChatActivity community = screen.postCreate(null).resume().visible().get();
        // Polls every 100 ms, about ten seconds at most, until the room holds both the owner and
        // the app.
        for (int i = 0; i < 100 && muc.getOccupantsCount() < 2; i++) {
            app.settle(100);
        }
        assertEquals("the app did not join the room", 2, muc.getOccupantsCount());
        return community;
    }

    /** Ravi makes a room and is in it under the name given; Asha opens it before she has joined it. */
    private CommunityChatActivity openRoomBeforeJoining(String ravisName) throws Exception {
        String room = "walkers" + System.currentTimeMillis() + "@muc.chat.example";
        muc = MultiUserChatManager.getInstanceFor(peer.connection()).getMultiUserChat(JidCreate.entityBareFrom(room));
        // The owner's nickname is chosen by the calling test, so a test can take a nickname the
        // app would also want.
        muc.create(Resourcepart.from(ravisName)).makeInstant();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityChatActivity.class)
                .putExtra("userName", "Walkers").putExtra("profilepic", "").putExtra("friendJID", room).putExtra("isBlocked", 0)
                .putExtra("isOnline", 0).putExtra("isGroupChat", true);
        // Unlike openRoomMadeByRavi there is no autojoin extra, and setup() runs the whole
        // lifecycle before the app is online.
        CommunityChatActivity community = Robolectric.buildActivity(CommunityChatActivity.class, intent).setup().get();
        XmppPeer.awaitAppOnline(app);
        return community;
    }

    @Test
    public void aJoinedCommunityShowsWhatIsSaidThere() throws Exception {
        String room = "walkers" + System.currentTimeMillis() + "@muc.chat.example";
        CommunityChatActivity community = openRoomMadeByRavi(room);

        // createMessage addresses a groupchat message to the room; its body is the app's JSON
        // envelope.
        Message message = muc.createMessage();
        message.setBody("{\"type\":\"TEXT\",\"message\":\"Morning all\",\"senderName\":\"Ravi\",\"isReplyMessage\":\"FALSE\"}");
        muc.sendMessage(message);
        app.settle(3000);

        // Stored under the room's bare JID; the owner's message is the only one, so one entry.
        List<ChatMessage> stored = ChatMessagesDAO.get(community).getMessages(room);
        assertEquals(1, stored.size());
        assertEquals("Morning all", stored.get(0).getMessage());
        RecyclerView list = community.findViewById(R.id.chat_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Asha exits Ravi's community from its details screen: the app leaves the room, Ravi is alone again. */
    @Test
    public void exitingACommunityLeavesItsRoom() throws Exception {
        app.answer("community/exit", "{\"status\":\"OK\",\"success\":true}");
        CommunityChatActivity community = openRoomMadeByRavi("walkers" + System.currentTimeMillis() + "@muc.chat.example");

        // Tapping the header opens the community details; HomeTest.started fetches the intent
        // started for that class.
        community.findViewById(R.id.llProfile).performClick();
        Intent details = HomeTest.started(community, CommunityPageDetailsActivity.class);
        CommunityPageDetailsActivity screen = Robolectric.buildActivity(CommunityPageDetailsActivity.class, details).setup().get();
        // Lets the details screen's startup work run before the exit tap.
        app.settle(300);
        screen.findViewById(R.id.exit_group_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The exit goes to the REST server first; the occupant count below then shows whether the
        // app left over XMPP.
        app.request("community/exit");
        // Waits until only the owner is left, about ten seconds at most.
        for (int i = 0; i < 100 && muc.getOccupantsCount() > 1; i++) {
            app.settle(100);
        }
        assertEquals("the app is still in the room", 1, muc.getOccupantsCount());
    }

    /** Ravi adds Asha to his community: a notification in a channel the phone shows tells her so. */
    @Test
    public void anInvitationToACommunityIsAnnounced() throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        peer.logIn("1002");
        ChatTest.openChatWithRavi();
        XmppPeer.awaitAppOnline(app);
        String room = "hikers" + System.currentTimeMillis() + "@muc.chat.example";
        muc = MultiUserChatManager.getInstanceFor(peer.connection()).getMultiUserChat(JidCreate.entityBareFrom(room));
        muc.create(Resourcepart.from("1002")).makeInstant();
        // A mediated invitation through the room; its reason text is the name the notification is
        // expected to show.
        muc.invite(JidCreate.entityBareFrom("1001@xmpp.example"), "Hikers");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification added = null;
        // Each round settles for 100 ms and then scans every posted notification for the expected
        // text, for at most 100 rounds.
        for (int i = 0; i < 100 && added == null; i++) {
            app.settle(100);
            for (Notification shown : shadowOf(manager).getAllNotifications()) {
                if ("You are added to Hikers".equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                    added = shown;
                }
            }
        }
        assertNotNull("Asha was not told", added);
        // On Android 8 and later a notification on a channel that was never created is not shown,
        // so the channel must exist.
        assertNotNull("the notification's channel was never made", manager.getNotificationChannel(added.getChannelId()));
    }

    @Test
    public void aReasonUntickedBeforeReportingIsNotSent() throws Exception {
        app.answer("community/member/report", "{\"status\":\"OK\",\"success\":true}");
        CommunityChatActivity community = openRoomMadeByRavi("sellers" + System.currentTimeMillis() + "@muc.chat.example");

        Message message = muc.createMessage();
        message.setBody("{\"type\":\"TEXT\",\"message\":\"Buy now\",\"senderName\":\"Ravi\",\"isReplyMessage\":\"FALSE\"}");
        muc.sendMessage(message);
        RecyclerView list = community.findViewById(R.id.chat_recyclerview);
        // Waits until the message row is in the adapter before the list is laid out.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 1; i++) {
            app.settle(100);
        }
        // Fixed measure and layout bounds give the RecyclerView its children, so there are view
        // holders to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A long press on the row opens its options dialog, which holds the report entry.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_constraint).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // Ticks the first box, ticks the second and unticks the first, so only the second reason
        // should be sent.
        report.findViewById(R.id.checkBox1).performClick();
        report.findViewById(R.id.checkBox2).performClick();
        report.findViewById(R.id.checkBox1).performClick();
        report.findViewById(R.id.txt_report).performClick();

        JSONObject sent = new JSONObject(app.request("community/member/report").getBody().readUtf8());
        // Only one reason remains, in the bracketed, comma-ended form the report sends.
        assertEquals("[Verbal abuse,]", sent.getString("reason"));
    }

    @Test
    public void joiningOneExploredCommunityDoesNotOpenAnother() throws Exception {
        HomeTest.logIn("USER");
        PrefManager.getInstance().setExplorefirsttimeStatus(true);
        // answerOnce is consulted before answer, so the first community/list request gets the two
        // rows and any later one a success with no data.
        app.answerOnce("community/list", "{\"status\":\"OK\",\"success\":true,\"data\":[{\"communityID\":\"walkers\",\"communityName\":\"Walkers\",\"communityMemberCount\":\"12\"},"
                + "{\"communityID\":\"runners\",\"communityName\":\"Runners\",\"communityMemberCount\":\"8\"}]}")
                .answer("community/list", "{\"status\":\"OK\",\"success\":true}")
                .answer("community/join", "{\"status\":\"OK\",\"success\":true}");
        CommunityListActivity screen = HomeTest.open(CommunityListActivity.class);
        app.request("community/list");
        app.settle(300);
        RecyclerView list = screen.findViewById(R.id.recy_community_explore);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Joins the first community only.
        list.getChildAt(0).findViewById(R.id.btn_join_community).performClick();
        app.request("community/join");
        app.settle(300);

        // The second, unjoined row must not open a chat; HomeTest.started gives null when no such
        // activity was started.
        list.getChildAt(1).findViewById(R.id.linear_chat_page).performClick();
        assertNull(HomeTest.started(screen, CommunityChatActivity.class));
        list.getChildAt(0).findViewById(R.id.linear_chat_page).performClick();
        // The joined row opens its chat, whose JID is the community ID on the MUC component.
        assertEquals("walkers@muc.chat.example", HomeTest.started(screen, CommunityChatActivity.class).getStringExtra("friendJID"));
    }

    @Test
    public void aPdfWithoutAFileNameShowsInTheCommunity() throws Exception {
        CommunityChatActivity community = openRoomMadeByRavi("readers" + System.currentTimeMillis() + "@muc.chat.example");

        Message message = muc.createMessage();
        message.setBody("{\"type\":\"PDF\",\"message\":\"Sent a PDF file\",\"senderName\":\"Ravi\",\"isReplyMessage\":\"FALSE\",\"pageCount\":\"3\"}");
        muc.sendMessage(message);
        app.settle(3000);

        RecyclerView list = community.findViewById(R.id.chat_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.file_name);
        assertEquals("File", name.getText().toString());
    }

    @Test
    public void joiningACommunityFromItsMomentSendsTheJoinAndShowsTheWelcome() throws Exception {
        // The story answer ties the moment to the community walkers, which the join below must
        // name.
        app.answer("getsinglestory", "{\"data\":{\"storyID\":\"s9\",\"userID\":\"u2\",\"author\":\"Walkers\",\"storyType\":\"VIDEO\","
                + "\"communityID\":\"walkers\",\"communityMemberCount\":12,\"postedTime\":1700000000000}}")
                .answer("community/join", "{\"status\":\"OK\",\"success\":true}");
        // The link names story s9, which the answer above describes.
        Activity screen = MomentsTest.openLink("id=u2&type=DailyMoments&storyID=s9", MomentDetailsActivity.class);
        app.request("getsinglestory");
        app.settle(300);
        RecyclerView list = screen.findViewById(R.id.users_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tv_join_community).performClick();

        JSONObject join = new JSONObject(app.request("community/join").getBody().readUtf8());
        assertEquals("walkers", join.getString("communityID"));
        // The join carries u1, not u2, the story's userID.
        assertEquals("u1", join.getString("userID"));
        app.settle(300);
        // After the join, the welcome dialog must name the community.
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.txt_community_name);
        assertEquals("Walkers", name.getText().toString());
    }

    @Test
    public void aSearchWithoutMatchesAsksForItsFirstPageAndEmptiesTheList() throws Exception {
        HomeTest.logIn("USER");
        // The first list request fills one row; later list and search requests get a success with
        // no data.
        app.answerOnce("community/list", "{\"status\":\"OK\",\"success\":true,\"data\":[{\"communityID\":\"walkers\",\"communityName\":\"Walkers\",\"communityMemberCount\":\"12\"}]}")
                .answer("community/list", "{\"status\":\"OK\",\"success\":true}")
                .answer("community/search", "{\"status\":\"OK\",\"success\":true}");
        CommunityListActivity screen = HomeTest.open(CommunityListActivity.class);
        app.request("community/list");
        app.settle(300);
        RecyclerView list = screen.findViewById(R.id.recy_community_explore);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edit_search_community)).setText("zz");
        // Setting the text is enough to send the search; its path must carry the term and page 0.
        String search = app.request("community/search").getPath();
        assertTrue(search, search.contains("searchName=zz") && search.contains("paginationNumber=0"));
        app.settle(300);
        // The empty search answer must clear the row that the first page filled.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Asha types a name of five letters or more into the explore search: that name is searched for. */
    @Test
    public void aLongSearchTermIsSearchedFor() throws Exception {
        HomeTest.logIn("USER");
        app.answer("community/list", "{\"status\":\"OK\",\"success\":true}")
                .answer("community/search", "{\"status\":\"OK\",\"success\":true}");
        CommunityListActivity screen = HomeTest.open(CommunityListActivity.class);
        app.request("community/list");
        app.settle(300);

        ((EditText) screen.findViewById(R.id.edit_search_community)).setText("walkers");
        // A null here means no search reached the server within request's five seconds.
        RecordedRequest search = app.request("community/search");
        assertNotNull("no search was sent", search);
        assertTrue(search.getPath(), search.getPath().contains("searchName=walkers"));
    }

    @Test
    public void withoutJoinedCommunitiesTheJoinedTabShowsItsEmptyView() throws Exception {
        HomeTest.logIn("USER");
        app.answer("community/list", "{\"status\":\"OK\",\"success\":true}");
        CommunityListActivity screen = HomeTest.open(CommunityListActivity.class);
        app.settle(300);
        View joined = null;
        // Scans the tab fragments for the joined tab; if none matches, joined stays null and the
        // check below fails.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentCommunityJoined) {
                joined = page.getView();
            }
        }
        assertEquals(View.VISIBLE, joined.findViewById(R.id.linear_no_data).getVisibility());
    }

    /** Asha shows interest in Ravi's community request, then taps the same row again: no second join is sent. */
    @Test
    public void interestShownInARequestIsNotSentAgain() throws Exception {
        HomeTest.logIn("USER");
        // The popular request's path also contains community/request/list, but the once queue is
        // checked first, so the rows come back only the first time.
        app.answer("community/list", "{\"status\":\"OK\",\"success\":true}")
                .answerOnce("community/request/list/popular", "{\"status\":\"OK\",\"success\":true,\"data\":[{\"communityID\":\"walkers\","
                        + "\"communityName\":\"Walkers\",\"communityMemberCount\":\"12\",\"createdTime\":\"1700000000000\",\"userID\":\"u2\"}]}")
                .answer("community/request/list", "{\"status\":\"OK\",\"success\":true}")
                .answer("community/join", "{\"status\":\"OK\",\"success\":true}");
        CommunityListActivity screen = HomeTest.open(CommunityListActivity.class);
        app.request("community/request/list/popular");
        app.settle(300);
        RecyclerView list = screen.findViewById(R.id.recy_community_request);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.linear_show_interest).performClick();
        // The first tap must send a join.
        assertNotNull(app.request("community/join"));
        app.settle(300);

        list.getChildAt(0).findViewById(R.id.linear_show_interest).performClick();
        // request waits its full five seconds here; null means the second tap sent nothing.
        assertNull("a second join was sent", app.request("community/join"));
    }

    /** Ravi's room already has someone called 1001, so Asha cannot get in: her message is given up, not retried for ever. */
    @Test
    public void aMessageToACommunityThatCannotBeJoinedIsNotRetriedForEver() throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        peer.logIn("1002");
        CommunityChatActivity community = openRoomBeforeJoining("1001");

        ((EditText) community.findViewById(R.id.editTextMessage)).setText("Morning all");
        community.findViewById(R.id.send_btn).performClick();
        // Samples the group sent-message counter after three seconds and again two seconds later;
        // a change would mean the send is still being retried.
        app.settle(3000);
        int counted = PrefManager.getInstance().getGroupSentMessageCount();
        app.settle(2000);
        assertEquals("the app is still trying to join", counted, PrefManager.getInstance().getGroupSentMessageCount());
    }

    /** Asha shares a place in Ravi's room before she has joined it: Ravi hears it once, sent after her join. */
    @Test
    public void aPlaceSharedBeforeJoiningACommunityArrivesOnce() throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        BlockingQueue<Message> received = peer.logIn("1002");
        CommunityChatActivity community = openRoomBeforeJoining("1002");
        // The app's post-login task resends pending messages; the place is shared once it is done.
        app.settle(500);
        CountDownLatch loginWorkDone = new CountDownLatch(1);
        // AsyncTask.SERIAL_EXECUTOR runs its tasks one at a time in order, so the countdown runs
        // only after the tasks queued before it have finished.
        AsyncTask.SERIAL_EXECUTOR.execute(loginWorkDone::countDown);
        // Waits at most 20 seconds; the wait's result is not checked.
        loginWorkDone.await(20, TimeUnit.SECONDS);

        community.findViewById(R.id.linkBusinessCard).performClick();
        // The picker's intent is answered with RESULT_OK and coordinates, as a location picker
        // would return them.
        Intent picker = shadowOf(community).getNextStartedActivity();
        shadowOf(community).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("latitude", 12.5).putExtra("longitude", 77.5));
        app.settle(3000);
        int heard = 0;
        // The peer's queue holds everything it received; only bodies that carry the longitude are
        // counted, and exactly one must be.
        for (Message message : received) {
            if (message.getBody().contains("77.5")) {
                heard++;
            }
        }
        assertEquals(1, heard);
    }

    /** Asha shows interest in a community request, scrolls it away and back: it still shows her interest and the new count. */
    @Test
    public void interestShownInARequestStaysAfterScrollingBack() throws Exception {
        HomeTest.logIn("USER");
        StringBuilder rows = new StringBuilder();
        // Eight request rows, more than the one-row-tall list laid out below can hold, so
        // scrolling moves rows off screen.
        for (int i = 0; i < 8; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"communityID\":\"c").append(i).append("\",\"communityName\":\"Walkers ").append(i)
                    .append("\",\"communityMemberCount\":\"12\",\"createdTime\":\"1700000000000\",\"userID\":\"u2\"}");
        }
        app.answer("community/list", "{\"status\":\"OK\",\"success\":true}")
                .answerOnce("community/request/list/popular", "{\"status\":\"OK\",\"success\":true,\"data\":[" + rows + "]}")
                .answer("community/request/list", "{\"status\":\"OK\",\"success\":true}")
                .answer("community/join", "{\"status\":\"OK\",\"success\":true}");
        CommunityListActivity screen = HomeTest.open(CommunityListActivity.class);
        app.request("community/request/list/popular");
        app.settle(300);
        RecyclerView list = screen.findViewById(R.id.recy_community_request);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The height of one row from a first layout; the list is then measured and laid out
        // exactly one row tall.
        int row = list.getChildAt(0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, row);
        list.getChildAt(0).findViewById(R.id.linear_show_interest).performClick();
        assertNotNull(app.request("community/join"));
        app.settle(300);

        // Scrolling eight rows down and back makes the first row's holder be bound again from the
        // adapter's data.
        list.scrollBy(0, 8 * row);
        app.settle(300);
        list.scrollBy(0, -8 * row);
        app.settle(300);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The member count of 12 from the answer plus this interest makes 13.
        assertEquals("13 members", ((TextView) first.findViewById(R.id.txt_total_members)).getText().toString());
        first.findViewById(R.id.linear_show_interest).performClick();
        assertNull("a second join was sent", app.request("community/join"));
    }
}
