/*
 * Wraps a mutable list of EffectArray entries in one data field.
 */
package com.alranix.citizenchat.tiktok.viewmodels

data class EffectsModel(
    var data: ArrayList<EffectArray>)
