/*
 * Adds an ImageView extension that loads an image from a URI string with Glide, circle-cropped,
 * with placeholder and error drawables.
 */
@file:JvmName("FilterItemAdapterKt")

package com.alranix.citizenchat.tiktok.recordingfilter.Adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alranix.citizenchat.R

fun ImageView.loadImage(uri: String?) {

    val options: RequestOptions = RequestOptions()
        .placeholder(R.drawable.filterfacedefault)
        .circleCrop()
        .error(R.drawable.error_icon)

    Glide.with(this.context).setDefaultRequestOptions(options).load(uri).into(this)
}
