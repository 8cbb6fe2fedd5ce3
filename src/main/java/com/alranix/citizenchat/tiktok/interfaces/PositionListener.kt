/*
 * Callback contract for passing a selected position, given as a string.
 */
package com.alranix.citizenchat.tiktok.interfaces

interface PositionListener {
    fun selectedPosition(position: String)
}
