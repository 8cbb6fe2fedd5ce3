// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no registry here serves: with no shortening server the short link is the long link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * No getWarnings here, unlike the real class.
 */
public class ShortDynamicLink {

    private final Uri shortLink;
    private final Uri previewLink;

    ShortDynamicLink(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public Uri getPreviewLink() {
        return previewLink;
    }

    public interface Suffix {
        int UNGUESSABLE = 1;
        int SHORT = 2;
    }
}
