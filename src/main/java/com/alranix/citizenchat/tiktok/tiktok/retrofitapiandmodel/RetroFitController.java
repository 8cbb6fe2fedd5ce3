/*
 * Wraps a Retrofit service for the backend and runs file downloads on plain worker threads. start
 * builds an OkHttp client whose interceptor rewrites each URL, then builds the service on it. The
 * load methods pick a target file, and the shared download helper streams the body into it and
 * then runs a completion step on the UI thread. Completion steps publish the file through static
 * fields or a listener.
 */
package com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel;

import android.app.Activity;
import android.content.Context;

import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.IDonwloadCompleteListener;
import com.alranix.citizenchat.tiktok.recordingfilter.DuetActivity;
import com.alranix.citizenchat.tiktok.tiktok.fragments.AddMusicFragment;
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.Model.MusicResponse;
import com.alranix.citizenchat.tiktok.tiktok.utils.Utils;
import com.alranix.citizenchat.tiktok.viewmodels.EffectsModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The recorder's calls to the backend: the effects list, and the downloads of the chosen music
 * track, the duet clip and the effect GIFs. start() must run before any of them. Results go back
 * to the activity when it implements Imusicresponse.
 */
public class RetroFitController {

    /**
     * Where the duet clips are served from; loadNormalSpeedVideoForMerge adds the clip's name.
     */
    private static final String DUET_VIDEO_URL = "http://media.example/demo/";

    /**
     * Implemented by the hosting activity; the download methods call downloadComplete only when it
     * is.
     */
    public interface Imusicresponse {
        void response(MusicResponse response);

        void downloadComplete();
    }

    public interface GerritAPI {
        /**
         * Relative path, resolved against the base URL given in start.
         */
        @GET("api/cc-admin/effects/list")
        Call<EffectsModel> getAllEffects();

        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl);
    }

    private final Activity activity;
    /**
     * Null until start runs; download reads it on its worker thread.
     */
    private GerritAPI gerritAPI;

    public RetroFitController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the service on the backend's address; like the Volley requests, every request follows
     * RequestQueueSingleton's base-URL override.
     */
    public void start() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    HttpUrl url = HttpUrl.parse(RequestQueueSingleton.rewriteUrl(original.url().toString()));
                    // When the rewritten text is not a valid URL, the request goes out unchanged.
                    return chain.proceed(url != null ? original.newBuilder().url(url).build() : original);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalValues.BACKEND_URL + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        gerritAPI = retrofit.create(GerritAPI.class);
    }

    public GerritAPI getGerritAPI() {
        return gerritAPI;
    }

    /**
     * Downloads the chosen track into AddMusicFragment.masterAudioFile, then calls downloadComplete
     * on the UI thread.
     */
    public void loadNormalSpeedAudioForMerge(String audioUrl) {
        // The file only gets a name here; download writes it.
        File audioFile = Utils.INSTANCE.createAudioFile(activity);
        download(audioUrl, audioFile, () -> {
            // Published only after the file is fully written and closed, since this runs as
            // onDone.
            AddMusicFragment.Companion.setMasterAudioFile(audioFile);
            if (activity instanceof Imusicresponse) {
                ((Imusicresponse) activity).downloadComplete();
            }
        });
    }

    /**
     * Downloads the duet clip of that name into DuetActivity.masterpreviousvideofileforduet, then
     * calls downloadComplete on the UI thread.
     */
    public void loadNormalSpeedVideoForMerge(String videoName) {
        File videoFile = Utils.INSTANCE.createVideoFile(activity);
        download(DUET_VIDEO_URL + videoName, videoFile, () -> {
            DuetActivity.masterpreviousvideofileforduet = videoFile;
            if (activity instanceof Imusicresponse) {
                ((Imusicresponse) activity).downloadComplete();
            }
        });
    }

    /**
     * Saves the effect GIF as files/<name without spaces>.gif, where the effect list and the
     * recorder look for it, and tells the listener on the UI thread.
     */
    public void downloadGifFromURl(String url, String name, IDonwloadCompleteListener listener, Context context) {
        // Spaces are dropped from the name, so "Snow Fall" is saved as SnowFall.gif.
        File gifFile = new File(context.getFilesDir(), name.replace(" ", "") + ".gif");
        download(url, gifFile, () -> listener.downloadcomplete(gifFile.getAbsolutePath()));
    }

    /**
     * Writes the body to the file on a worker thread; a failed download leaves no partial file and
     * does not call onDone.
     */
    private void download(String url, File target, Runnable onDone) {
        new Thread(() -> {
            try {
                // execute is synchronous, which is why the whole download runs on its own thread.
                retrofit2.Response<ResponseBody> response = gerritAPI.downloadFile(url).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    // An unsuccessful reply returns before the file is opened, so nothing is
                    // written and onDone is not called.
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    // Copies in 64 KB chunks, so the file never has to fit in memory.
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // Posted after the try block has closed both streams, so listeners see a complete
                // file.
                activity.runOnUiThread(onDone);
            } catch (Exception e) {
                // Removes whatever part of the file was written before the error.
                target.delete();
                e.printStackTrace();
            }
        }).start();
    }
}
