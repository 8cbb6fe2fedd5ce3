// Stand-in for PhotoEditor 1.1 (ja.burhanrashid52:photoeditor), which no registry here serves: the filters PhotoEditor.setFilterEffect applies to the photo.
package ja.burhanrashid52.photoeditor;

public enum PhotoFilter {
    BRIGHTNESS
}
