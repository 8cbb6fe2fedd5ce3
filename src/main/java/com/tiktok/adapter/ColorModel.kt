/*
 * Holds a name and an integer resource id; the font list stores a font asset path in colorName.
 */
package com.tiktok.adapter

data class ColorModel(
    var colorName:String,
    var colorHex:Int
)
