// Stand-in for PhotoEditor 1.1 (ja.burhanrashid52:photoeditor), which no registry here serves: the kind of view added on top of the photo.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    TEXT
}
