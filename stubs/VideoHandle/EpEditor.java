// Stand-in for EpMedia 0.9.5 (com.github.yangjie10930:EpMedia, package VideoHandle), which no registry here serves: the FFmpeg engine is not rebuilt; exec copies the input video (file or http URL) to the output path as it is, without re-encoding or drawings, reporting progress and the result on the main thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class EpEditor {
    private EpEditor() {
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                copy(epVideo.videoPath, outputOption.outPath, main, listener);
                main.post(listener::onSuccess);
            } catch (IOException | RuntimeException e) {
                new File(outputOption.outPath).delete();
                main.post(listener::onFailure);
            }
        }, "EpEditor").start();
    }

    private static void copy(String from, String to, Handler main, OnEditorListener listener) throws IOException {
        InputStream in;
        long total;
        if (from.startsWith("http://") || from.startsWith("https://")) {
            URLConnection connection = new URL(from).openConnection();
            in = connection.getInputStream();
            total = connection.getContentLengthLong();
        } else {
            File file = new File(from.startsWith("file://") ? from.substring("file://".length()) : from);
            in = new FileInputStream(file);
            total = file.length();
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    float progress = Math.min(1f, (float) done / total);
                    main.post(() -> listener.onProgress(progress));
                }
            }
        }
    }

    public static class OutputOption {
        final String outPath;
        /**
         * frameRate and bitRate are never read in this stub; EpMedia's OutputOption passes them to
         * FFmpeg as the output frame rate and bit rate.
         */
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
