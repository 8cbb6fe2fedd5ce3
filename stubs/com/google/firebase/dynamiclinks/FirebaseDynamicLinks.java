// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no registry here serves: links are built locally from their parts, and an opened link's deep link is read back from its "link" parameter.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** The intent's data link, unwrapped to its deep link; null when the intent carries none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        // A null intent or data gives a null result at once, while the real call can still return
        // a link saved at install.
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    /** The link's deep link; null when there is no link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri data) {
        if (data == null) {
            return Tasks.forResult(null);
        }
        String deepLink = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : data));
    }
}
