/*
 * Enumerates the six editing tools a photo editor screen can switch between.
 */
package com.alranix.citizenchat.libraries.photoeditor.tools;

public enum ToolType {
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    STICKER
}
