/*
 * Holds one audio track's name, URL and duration, plus the ID and name of its category, all as
 * strings set by the constructor or the setters.
 */
package com.alranix.citizenchat.models;

public class Music {
         /**
          * The constructor sets only the name and URL, so audioduration stays null until
          * setAudioduration runs.
          */
         private String audioduration,audiourl,audioname;

      /**
       * Package-private, so classes in this package can read and change these two category fields
       * directly as well as through the accessors.
       */
      String musicCategoryID,musiccategoryName;
    public String getMusiccategoryName() {
        return musiccategoryName;
    }

    public void setMusiccategoryName(String musiccategoryName) {
        this.musiccategoryName = musiccategoryName;
    }

    public String getMusicCategoryID() {
        return musicCategoryID;
    }

    public void setMusicCategoryID(String musicCategoryID) {
        this.musicCategoryID = musicCategoryID;
    }
    public  Music(String audioName,
                  String audioUrl){
        this.audioname = audioName;
        this.audiourl = audioUrl;
    }
    public String getAudioname() {
        return audioname;
    }

    public void setAudioname(String audioname) {
        this.audioname = audioname;
    }

    public String getAudioduration() {
        return audioduration;
    }

    public void setAudioduration(String audioduration) {
        this.audioduration = audioduration;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    /**
     * Music does not implement Comparable, so sorting utilities never call this; it runs only when
     * called directly, and the cast throws ClassCastException for any non-Music argument.
     */
    public int compareTo(Object obj) {
        Music response = (Music) obj;
        return 1;
    }
}
