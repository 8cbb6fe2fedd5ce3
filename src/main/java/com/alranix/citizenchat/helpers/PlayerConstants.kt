/*
 * Player HTTP user agent and the filename substrings that pick the media format.
 */
package com.alranix.citizenchat.helpers

object PlayerConstants {

    const val USER_AGENT = "Navi-Android-Play"
    const val FORMAT_M3U8 = "m3u8"
    const val FORMAT_MP4 = "mp4"
    const val FORMAT_MP3 = "mp3"

}
