/*
 * Groups in one enum the kinds of attachment file the app distinguishes.
 */
package com.alranix.citizenchat.utils;

public class FileTypes {

    public enum FILE_TYPES{
        REC_AUDIO, REC_VIDEO, IMAGE, PDF, DOCUMENT, GALLERY_AUDIO, GALLERY_VIDEO,GIF,BUSINESS_CARD
    }
}
