/*
 * Callback interface that passes the photo filter the user picks to its implementer.
 */
package com.alranix.citizenchat.libraries.photoeditor.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
