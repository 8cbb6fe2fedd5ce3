// Stand-in for CoreProgress (io.github.lizhangqu:coreprogress:1.0.2), which no registry here serves: wraps an okhttp RequestBody to count the bytes written.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ProgressHelper() {
    }

    public static RequestBody withProgress(final RequestBody body, final ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                final long started = SystemClock.elapsedRealtime();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUIProgressStart(total);
                    }
                });
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        final long numBytes = written;
                        final long elapsed = Math.max(1, SystemClock.elapsedRealtime() - started);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onUIProgressChanged(numBytes, total,
                                        total > 0 ? (float) numBytes / total : 0f, (float) numBytes / elapsed);
                            }
                        });
                    }
                });
                body.writeTo(counting);
                counting.flush();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUIProgressFinish();
                    }
                });
            }
        };
    }
}
