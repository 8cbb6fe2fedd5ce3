// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no registry here serves: the deep link of an opened dynamic link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Holds only the link, with no click timestamp.
 */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
