// Stand-in for the Custom Tabs helper (me.zhanghai.android.customtabshelper:library), which no registry here serves: the callback types its fragment uses.
package org.chromium.customtabsclient;

import android.app.Activity;
import android.net.Uri;

public class CustomTabsActivityHelper {

    /** Opens a URI when no Custom Tabs browser is installed. */
    public interface CustomTabsFallback {
        void openUri(Activity activity, Uri uri);
    }

    /** Told when the Custom Tabs service connects and disconnects. */
    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }
}
