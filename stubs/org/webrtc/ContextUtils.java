// Stand-in for WebRTC (org.webrtc:google-webrtc), which no registry here serves: the application context, taken from the running process since the code never initializes it.
package org.webrtc;

import android.content.Context;

public class ContextUtils {

    /**
     * WebRTC returns null before initialize(); this stub throws instead.
     */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
