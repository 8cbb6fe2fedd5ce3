/*
 * Mutable record pairing a GIF URL and name with an integer time.
 */
package com.alranix.citizenchat.tiktok.viewmodels

data class EffectArray(

    var gifurl: String,
    var giftime: Int,
    var name: String
)
