/*
 * Holds one filter entry: an image string, a display name, and the id i reported to callbacks.
 */
package com.alranix.citizenchat.tiktok.recordingfilter.Adapter

data class FilterItemModel (
    val image: String,
    val name: String,
    val i: Int
)
