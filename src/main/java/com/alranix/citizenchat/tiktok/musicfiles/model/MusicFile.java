/*
 * Passes one track between screens as a Parcelable. The parcel constructor reads the eleven fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds the object through that
 * constructor. Apart from the parcel, only userID and favouriteStatus have setters. compareTo
 * looks only at the displayed fields and the favourite flag.
 */
package com.alranix.citizenchat.tiktok.musicfiles.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio track of the music library, as the audio endpoints send it. The whole object is
 * posted as JSON when it is added to the favourites, with userID set first. The chosen track goes
 * back to the recorder as the "music_object" extra.
 */
public class MusicFile implements Parcelable {

    private String audioId;
    private String audioName;
    private String audioDuration;
    private String audioURL;
    private String audioImageURL;
    private String categoryID;
    private String userID;
    private boolean favouriteStatus;
    /**
     * The same track sped up, slowed down and slowed down further, for recording at those speeds.
     */
    private String fasturl;
    private String slowurl;
    private String tooslowurl;

    public MusicFile() {
    }

    /**
     * The read order must match writeToParcel exactly; adding a field in only one of the two
     * places shifts every later read onto the wrong value.
     */
    protected MusicFile(Parcel in) {
        audioId = in.readString();
        audioName = in.readString();
        audioDuration = in.readString();
        audioURL = in.readString();
        audioImageURL = in.readString();
        categoryID = in.readString();
        userID = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        favouriteStatus = in.readByte() != 0;
        fasturl = in.readString();
        slowurl = in.readString();
        tooslowurl = in.readString();
    }

    /**
     * Parcel reads go through CREATOR, so this field must stay public, static and named CREATOR.
     */
    public static final Creator<MusicFile> CREATOR = new Creator<MusicFile>() {
        @Override
        public MusicFile createFromParcel(Parcel in) {
            return new MusicFile(in);
        }

        @Override
        public MusicFile[] newArray(int size) {
            return new MusicFile[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioId);
        dest.writeString(audioName);
        dest.writeString(audioDuration);
        dest.writeString(audioURL);
        dest.writeString(audioImageURL);
        dest.writeString(categoryID);
        dest.writeString(userID);
        dest.writeByte((byte) (favouriteStatus ? 1 : 0));
        dest.writeString(fasturl);
        dest.writeString(slowurl);
        dest.writeString(tooslowurl);
    }

    public String getAudioId() {
        return audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getAudioURL() {
        return audioURL;
    }

    public String getAudioImageURL() {
        return audioImageURL;
    }

    public String getFasturl() {
        return fasturl;
    }

    public String getSlowurl() {
        return slowurl;
    }

    public String getTooslowurl() {
        return tooslowurl;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isFavouriteStatus() {
        return favouriteStatus;
    }

    public void setFavouriteStatus(boolean favouriteStatus) {
        this.favouriteStatus = favouriteStatus;
    }

    /**
     * 0 when both rows would show the same: same track, name, duration, art and favourite state.
     */
    public int compareTo(MusicFile other) {
        // audioURL, categoryID, userID and the three speed URLs are ignored, so tracks that differ
        // only in those compare as 0.
        boolean same = equal(audioId, other.audioId) && equal(audioName, other.audioName)
                && equal(audioDuration, other.audioDuration) && equal(audioImageURL, other.audioImageURL)
                && favouriteStatus == other.favouriteStatus;
        // Any difference gives 1 and the result is never negative, so this cannot order tracks.
        return same ? 0 : 1;
    }

    private static boolean equal(String a, String b) {
        // Null equals only null; otherwise String.equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
