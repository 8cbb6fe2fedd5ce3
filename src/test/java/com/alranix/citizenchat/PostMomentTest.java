/*
 * Exercises posting a daily moment: AddDailyMomentActivity is opened with no extras, a content
 * language is picked, media or text is added and the post button sends a poststory request to the
 * mock server. Activities the screen starts, such as the pickers, the camera, the music list and
 * the video editor, are built by the test from the recorded intents, and their results are fed
 * back with receiveResult, so each step happens only when the test drives it. Uploads are PUT
 * requests that the dispatchers answer with an S3-style ETag. The music tests watch the
 * MediaPlayer objects that ShadowMediaPlayer reports as created.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.AddDailyMomentActivity;
import com.alranix.citizenchat.alerts.AudioRecordDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.tiktok.musicfiles.MusicActivity;
import com.alranix.citizenchat.tiktok.recordingfilter.CameraActivity;
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Posting a daily moment from the home screen's add button. */
@RunWith(RobolectricTestRunner.class)
public class PostMomentTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Stores a logged-in user u1 named Asha of type USER, then runs the screen through setup so
     * its views are ready for clicks.
     */
    private AddDailyMomentActivity openFromHome() {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setName("Asha");
        prefs.setUserType("USER");
        // As NavigationActivity's add button starts it: no extras.
        return Robolectric.buildActivity(AddDailyMomentActivity.class).setup().get();
    }

    /**
     * The language field starts a picker; the test answers it with RESULT_OK and language en,
     * which the posted body later carries as languageID.
     */
    private void pickLanguage(AddDailyMomentActivity screen) throws InterruptedException {
        screen.findViewById(R.id.tv_contentlanguage).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("selectLanguageID", "en").putExtra("selectLanguageName", "English"));
        // Lets the screen apply the picked language before the caller goes on.
        app.settle(100);
    }

    @Test
    public void imageMomentIsUploadedToS3AndPosted() throws Exception {
        // The local S3 server answers a PutObject with the MD5 of what it received, as S3 does.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getMethod().equals("PUT")) {
                    // clone() lets the digest read the body without consuming it, so the test can
                    // still read the upload later.
                    return new MockResponse().setHeader("ETag", "\"" + request.getBody().clone().md5().hex() + "\"");
                }
                if (request.getPath().contains("poststory/v1")) {
                    return new MockResponse().setBody("{\"success\":true,\"message\":\"ok\"}");
                }
                // Any other path gets a 404 reply.
                return new MockResponse().setResponseCode(404);
            }
        });
        AddDailyMomentActivity screen = openFromHome();
        pickLanguage(screen);

        Application context = RuntimeEnvironment.getApplication();
        // Storage access is granted before the camera icon is clicked, so any permission check
        // there finds it held.
        shadowOf(screen).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A real 64 by 48 blue JPEG in the cache directory gives the upload actual bytes.
        File photo = new File(context.getCacheDir(), "beach.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.findViewById(R.id.cam_img).performClick();
        // The camera icon opens a list dialog; its second entry, index 1, leads to the picker
        // whose intent is read next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's result names the file under SELECTED_PHOTOS, as a list of paths even for
        // one photo.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // Gives the screen time to handle the selected photo before text is typed.
        app.settle(1000);

        ((EditText) screen.findViewById(R.id.text_edit)).getText().append("Morning at the beach #sea");
        screen.findViewById(R.id.post_tv).performClick();

        RecordedRequest put = app.request("/cc-filestore/moments/");
        assertNotNull(put);
        assertEquals("PUT", put.getMethod());
        // The object key is whatever follows the last slash, so a path ending in /moments/abc.jpg
        // gives abc.jpg.
        String key = put.getPath().substring(put.getPath().lastIndexOf('/') + 1);
        RecordedRequest post = app.request("poststory/v1");
        assertNotNull(post);
        JSONObject moment = new JSONObject(post.getBody().readUtf8());
        assertEquals("IMAGE", moment.getString("storyType"));
        assertEquals("Morning at the beach #sea", moment.getString("storyDescrp"));
        assertEquals("en", moment.getString("languageID"));
        // The hashtag is taken from the description text and keeps its #.
        assertEquals("#sea", moment.getJSONArray("hashTagName").getString(0));
        // Ties the posted image URL to the uploaded object through the key.
        assertTrue(moment.getJSONArray("storyImageUrl").getString(0).endsWith("/cc-filestore/moments/" + key));
        // The success toast shows only once the post reply has been handled.
        app.settle(200);
        assertEquals("Added Moment Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortTextOrBlockedHashtagIsNotPostedUntilCorrected() throws Exception {
        AddDailyMomentActivity screen = openFromHome();
        pickLanguage(screen);
        EditText text = screen.findViewById(R.id.text_edit);
        // "Hello there #sea" is 16 characters, so the length check rejects it with a toast and
        // sends nothing.
        text.getText().append("Hello there #sea");
        screen.findViewById(R.id.post_tv).performClick();
        assertEquals("Please enter at least 50 characters", ShadowToast.getTextOfLatestToast());

        app.settle(100);
        // Now 29 characters and still short, yet the expected message is the blocked-hashtag
        // snackbar for #CitizenChat, and still no poststory request is sent.
        text.getText().append(" #CitizenChat");
        screen.findViewById(R.id.post_tv).performClick();
        app.settle(100);
        TextView snack = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.block_hash_tag), snack.getText().toString());
        assertNull(app.request("poststory/v1"));

        // setText replaces everything with 60 characters and only the allowed #sea, so the post
        // goes through with exactly that one tag.
        text.setText("Hello there #sea and the tide is out, the sand is warm today");
        screen.findViewById(R.id.post_tv).performClick();
        RecordedRequest post = app.request("poststory/v1");
        assertNotNull(post);
        assertEquals("[\"#sea\"]", new JSONObject(post.getBody().readUtf8()).getJSONArray("hashTagName").toString());
    }

    @Test
    public void sendingAnAudioBeforeItsRecordingStartsClosesTheRecorder() throws Exception {
        // Granted on the application, so every activity and dialog sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddDailyMomentActivity screen = openFromHome();
        // The audio button opens a chooser dialog whose record_audio item opens the
        // AudioRecordDialog.
        screen.findViewById(R.id.select_audio_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.record_audio).performClick();
        Dialog recorder = ShadowDialog.getLatestDialog();
        assertTrue(recorder instanceof AudioRecordDialog);

        // Send at once, before the recording's delayed start has run.
        app.settle(50);
        // The recorder must close on send even though no recording has begun.
        recorder.findViewById(R.id.send_btn).performClick();
        assertTrue(!recorder.isShowing());
    }

    @Test
    public void recordedVideoWithPickedMusicIsEditedAndPosted() throws Exception {
        // The track URL points back at the mock server, so the camera downloads the chosen track
        // from there.
        String track = "http://127.0.0.1:" + app.server.getPort() + "/music/sunrise.mp3";
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Uploads get an MD5 ETag as in the image test; page 0 of the audio list gives one
                // track a7, the track path returns a short body, poststory succeeds and every
                // other path gets an empty data list.
                if (request.getMethod().equals("PUT")) {
                    return new MockResponse().setHeader("ETag", "\"" + request.getBody().clone().md5().hex() + "\"");
                }
                if (path.contains("audio/getallaudio/v4?pageNO=0")) {
                    return new MockResponse().setBody("{\"data\":[{\"audioId\":\"a7\",\"audioName\":\"Sunrise\",\"audioURL\":\"" + track + "\"}]}");
                }
                if (path.equals("/music/sunrise.mp3")) {
                    return new MockResponse().setBody("track");
                }
                return new MockResponse().setBody(path.contains("poststory/v1") ? "{\"success\":true}" : "{\"data\":[]}");
            }
        });
        // The device's media player knows the track's length; its camera is the CameraView stand-in.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Camera, microphone and storage are granted up front, so none of the camera, music or
        // editor screens stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddDailyMomentActivity screen = openFromHome();
        pickLanguage(screen);

        screen.findViewById(R.id.select_video_btn).performClick();
        // CameraActivity is built from the video button's recorded intent, and its result is later
        // fed back along that same intent.
        Intent toCamera = shadowOf(screen).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        camera.findViewById(R.id.add_music).performClick();
        Intent toMusic = shadowOf(camera).getNextStartedActivity();
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, toMusic).setup().get();
        app.settle(1000);
        // The list is read after settling, so the single track's row is bound.
        View row = ((RecyclerView) music.findViewById(R.id.music_recyclerview)).getChildAt(0);
        assertEquals("Sunrise", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
        row.findViewById(R.id.use).performClick();
        // The picked track reaches the camera only through this fed-back result.
        shadowOf(camera).receiveResult(toMusic, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        app.settle(200);

        // Six seconds of recording, a pause, then on to the editor with the picked track.
        camera.findViewById(R.id.captureVideoSnapshot).performClick();
        // idleFor moves the main looper's clock six seconds and runs the camera's timed work
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        camera.findViewById(R.id.captureVideoSnapshot).performClick();
        app.settle(200);
        camera.findViewById(R.id.nextstep).performClick();
        // Next downloads the picked track from the mock server.
        assertNotNull(app.request("/music/sunrise.mp3"));
        app.settle(500);
        // The settle lets the download finish and the editor intent be started.
        Intent toEditor = shadowOf(camera).getNextStartedActivity();
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, toEditor).setup().get();
        editor.findViewById(R.id.tv_save).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(200);
        // Results travel back by hand, with no data: the editor's code to the camera, then the
        // camera's code to the add screen, whose video thumbnail must then show.
        shadowOf(camera).receiveResult(toEditor, shadowOf(editor).getResultCode(), null);
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), null);
        assertTrue(screen.findViewById(R.id.video_thumb_layout).isShown());

        ((EditText) screen.findViewById(R.id.text_edit)).getText().append("Sunrise at the beach, recorded to my favourite song #sea");
        screen.findViewById(R.id.post_tv).performClick();
        // The video upload goes to a different bucket path from images.
        RecordedRequest put = app.request("/cc-mediaroot-store/");
        assertEquals("PUT", put.getMethod());
        // Bytes 4 to 8 of an MP4 file hold the ftyp box type, so the upload is the produced video,
        // not the downloaded track.
        assertEquals("ftyp", put.getBody().snapshot().substring(4, 8).utf8());
        JSONObject moment = new JSONObject(app.request("poststory/v1").getBody().readUtf8());
        assertEquals("VIDEO", moment.getString("storyType"));
        // The posted video URL ends with the upload's path.
        assertTrue(moment.getJSONArray("storyVideoUrl").getString(0).endsWith(put.getPath()));
    }

    @Test
    public void typedHashtagIsSentForSuggestionsWithoutItsHash() throws Exception {
        // Typing a hashtag alone triggers the suggestion request; nothing is posted.
        AddDailyMomentActivity screen = openFromHome();
        ((EditText) screen.findViewById(R.id.text_edit)).getText().append("Morning at the beach #sea");
        RecordedRequest suggest = app.request("autoSearchHashtags");
        assertNotNull(suggest);
        // The # is dropped from the query and paging starts at 0; the path is the failure message.
        assertTrue(suggest.getPath(), suggest.getPath().endsWith("autoSearchHashtags?hashTagName=sea&paginationNumber=0"));
    }

    @Test
    public void videoRecordedAgainAfterACancelledTakeGoesToTheEditor() throws Exception {
        String track = "http://127.0.0.1:" + app.server.getPort() + "/music/sunrise.mp3";
        // Plain AppRule answers suffice here, since nothing is uploaded or posted.
        app.answer("audio/getallaudio/v4?pageNO=0", "{\"data\":[{\"audioId\":\"a7\",\"audioName\":\"Sunrise\",\"audioURL\":\"" + track + "\"}]}")
                .answer("/music/sunrise.mp3", "track");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddDailyMomentActivity screen = openFromHome();
        screen.findViewById(R.id.select_video_btn).performClick();
        Intent toCamera = shadowOf(screen).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        camera.findViewById(R.id.add_music).performClick();
        Intent toMusic = shadowOf(camera).getNextStartedActivity();
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, toMusic).setup().get();
        app.settle(1000);
        ((RecyclerView) music.findViewById(R.id.music_recyclerview)).getChildAt(0).findViewById(R.id.use).performClick();
        shadowOf(camera).receiveResult(toMusic, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        app.settle(200);

        // A take thrown away with cancel, then a new take of six seconds, a pause and next.
        View record = camera.findViewById(R.id.captureVideoSnapshot);
        // The first take runs two seconds and is thrown away with cancel; the second, six seconds
        // then a pause, must still reach the editor after next.
        record.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        camera.findViewById(R.id.cancel_action).performClick();
        app.settle(200);
        record.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        record.performClick();
        app.settle(200);
        camera.findViewById(R.id.nextstep).performClick();
        assertNotNull(app.request("/music/sunrise.mp3"));
        app.settle(500);
        // Only the next started activity is checked; the editor is not built here.
        assertEquals(VideoEditActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondTrackTappedReleasesTheFirstTracksPlayer() throws Exception {
        String music = "http://127.0.0.1:" + app.server.getPort() + "/music/";
        String tracks = "{\"data\":[{\"audioId\":\"a7\",\"audioName\":\"Sunrise\",\"audioURL\":\"" + music + "sunrise.mp3\"},"
                + "{\"audioId\":\"a8\",\"audioName\":\"Sunset\",\"audioURL\":\"" + music + "sunset.mp3\"}]}";
        // Both tabs get the same two tracks, so each has a first and a second row.
        app.answer("audio/getallaudio/v4", tracks).answer("audio/getallfavouriteaudio/v4", tracks);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is recorded in order, so the last entry is the
        // player of the latest play tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        app.settle(1000);
        // In the library tab, then in the favourites tab: the first track's play, then the second's.
        for (Fragment tab : screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // The tabs are the child fragments of the activity's first fragment; tab.toString() in
            // the messages tells which tab failed.
            RecyclerView list = tab.getView().findViewById(R.id.music_recyclerview);
            list.getChildAt(0).findViewById(R.id.play_pause_button).performClick();
            MediaPlayer first = players.get(players.size() - 1);
            // Scrolling and idling make sure the second row is laid out and bound before it is
            // found by adapter position.
            list.scrollToPosition(1);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.play_pause_button).performClick();
            // Starting the second track must leave the first player in END, the state after
            // release.
            assertEquals(tab.toString(), ShadowMediaPlayer.State.END, shadowOf(first).getState());
        }
    }

    @Test
    public void aTrackThatBuffersSlowlyStartsWithoutHoldingTheScreen() throws Exception {
        String tracks = "{\"data\":[{\"audioId\":\"a7\",\"audioName\":\"Sunrise\",\"audioURL\":\"http://127.0.0.1:"
                + app.server.getPort() + "/music/sunrise.mp3\"}]}";
        app.answer("audio/getallaudio/v4", tracks).answer("audio/getallfavouriteaudio/v4", tracks);
        // The track takes three seconds to buffer before it can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 3000));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        app.settle(1000);
        // In the library tab, then in the favourites tab: the tap returns at once, the track plays once buffered.
        for (Fragment tab : screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            RecyclerView list = tab.getView().findViewById(R.id.music_recyclerview);
            // uptimeMillis follows Robolectric's controlled clock, so the gap stays under 3000
            // only if the click returns without waiting out the buffering delay.
            long tapped = SystemClock.uptimeMillis();
            list.getChildAt(0).findViewById(R.id.play_pause_button).performClick();
            assertTrue(tab.toString(), SystemClock.uptimeMillis() - tapped < 3000);
            // Advancing the clock by the three-second preparation delay lets the player become
            // prepared; the newest player must then be playing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(tab.toString(), players.get(players.size() - 1).isPlaying());
        }
    }
}
