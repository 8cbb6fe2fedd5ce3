/*
 * Wraps an ArrayList of Music tracks under the single field data.
 */
package com.alranix.citizenchat.tiktok.musicfiles.model

import java.util.ArrayList

class MusicList(val data: ArrayList<Music>) {
}
