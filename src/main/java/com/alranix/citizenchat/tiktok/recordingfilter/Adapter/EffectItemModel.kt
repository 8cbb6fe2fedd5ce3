/*
 * Immutable values for one effect: download URL, name, id and time.
 */
package com.alranix.citizenchat.tiktok.recordingfilter.Adapter

data class EffectItemModel(val url:String,val name:String,val id:Int,val time:Int)
