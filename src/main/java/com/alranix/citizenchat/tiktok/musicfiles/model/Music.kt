/*
 * Holds one track's id, name, time, favourite flag and four URL strings; only tooslowurl can be
 * reassigned.
 */
package com.alranix.citizenchat.tiktok.musicfiles.model

class Music(
    val id: Int,
    val name: String,
    val time: String,
    val fav: Boolean,
    val url: String,
    val fasturl: String,
    val slowurl: String,
    var tooslowurl: String
)
