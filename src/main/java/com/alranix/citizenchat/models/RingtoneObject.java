/*
 * Pairs a tone's title with its Android Uri; the constructor sets both, and either can be replaced
 * later through its setter, with no null checks anywhere.
 */
package com.alranix.citizenchat.models;

import android.net.Uri;

/**
 * A notification tone: its title and uri.
 */
public class RingtoneObject {
    private String name;
    private Uri uri;

    public RingtoneObject(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

}
