/*
 * Declares one callback, downloadcomplete, which receives a file URI as a string.
 */
package com.alranix.citizenchat.tiktok.recordingfilter.Adapter

interface IDonwloadCompleteListener {

fun downloadcomplete(fileUri:String)
}
