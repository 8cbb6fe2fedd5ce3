/*
 * Builds ExoPlayer media sources from URIs, choosing HLS, progressive extraction or DASH by
 * substring checks on the URI's last path segment. The array overload calls the single-URI
 * overload for each entry and joins the results in a ConcatenatingMediaSource, so they play back
 * to back in array order. HLS and DASH fetch over HTTP with the USER_AGENT constant, while the mp3
 * and mp4 branches use a DefaultDataSourceFactory built from the application context.
 */
package com.alranix.citizenchat.helpers

import android.net.Uri
import android.util.Log

import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.alranix.citizenchat.app.MyApplication

class MediaSourceBuilder {

    fun build(uris: Array<Uri>): MediaSource {
        val mediaSources = ConcatenatingMediaSource()
        // An empty array yields an empty concatenation.
        uris.forEach { mediaSources.addMediaSource(build(it)) }
        return mediaSources
    }

    fun build(uri: Uri): MediaSource {
        val uriStr = uri.lastPathSegment ?: ""
        val dataSourceFactory = DefaultHttpDataSourceFactory(PlayerConstants.USER_AGENT)
        // Checks run in order, so "clip.mp4.m3u8" goes to HLS and a name containing both "mp3" and
        // "mp4" goes to the mp3 branch.
        return when {
            uriStr.contains(PlayerConstants.FORMAT_M3U8) -> {
                Log.e("FORMAT", "M3U8")
                // Chunkless preparation lets HLS prepare from playlist format information without
                // first downloading media chunks.
                HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(uri)
            }

            uriStr.contains(PlayerConstants.FORMAT_MP3) -> {
                Log.e("FORMAT", "MP4")
                // This local shadows the HTTP factory inside this branch only.
                val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                    MyApplication.getContext(),Util.getUserAgent(MyApplication.getContext(), "CitizenChat"))

                ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            }

            uriStr.contains(PlayerConstants.FORMAT_MP4) -> {
                Log.e("FORMAT", "MP4")
                val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                    MyApplication.getContext(),Util.getUserAgent(MyApplication.getContext(), "CitizenChat"))

                ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)
            }

            // Anything that is not HLS or a plain media file is treated as DASH
            else -> {
                Log.e("FORMAT", "DASH")
                val mediaSourceFactory =
                    DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                mediaSourceFactory.createMediaSource(uri)
            }
        }
    }

}
