/*
 * Classification works on a bare extension: extractRelevantExtension reduces a URL to one. The
 * is-File tests then check the MimeTypeMap type prefix, or for documents a fixed set. Every test
 * returns false for null, so a URL without an extension matches no kind.
 */
package com.alranix.citizenchat.utils;

import android.webkit.MimeTypeMap;

import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File kinds by extension, for choosing where a downloaded file goes.
 */
public class MimeUtils {

    /**
     * Entries are lower case; isFileDocument lowers its input to match.
     */
    private static final Set<String> DOCUMENT_EXTENSIONS = new HashSet<>(Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt", "ods", "odp", "csv"));

    /**
     * The lower-case extension of the URL's file name, without query or fragment, e.g.
     * "https://host/media/clip.MP4?x=1" gives "mp4". Null when the name has no extension.
     */
    public static String extractRelevantExtension(URL url) {
        // URL.getPath already leaves out the query and fragment; the helper strips '?' and '#'
        // parts again anyway.
        return url == null ? null : extractRelevantExtension(url.getPath());
    }

    private static String extractRelevantExtension(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut != -1) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut != -1) {
            path = path.substring(0, cut);
        }
        // Everything after the last slash, or the whole path when there is none.
        String name = path.substring(path.lastIndexOf('/') + 1);
        // The last dot wins, e.g. "backup.tar.gz" gives "gz"; a dot in a folder name is never seen
        // because the folders were cut off above.
        int dot = name.lastIndexOf('.');
        // No dot, or a trailing dot as in "notes.", gives null.
        if (dot == -1 || dot == name.length() - 1) {
            return null;
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isFileVideo(String extension) {
        return mimeTypeStartsWith(extension, "video/");
    }

    public static boolean isFileAudio(String extension) {
        return mimeTypeStartsWith(extension, "audio/");
    }

    public static boolean isFileImage(String extension) {
        return mimeTypeStartsWith(extension, "image/");
    }

    public static boolean isFileDocument(String extension) {
        return extension != null && DOCUMENT_EXTENSIONS.contains(extension.toLowerCase(Locale.ROOT));
    }

    private static boolean mimeTypeStartsWith(String extension, String prefix) {
        if (extension == null) {
            return false;
        }
        // An unknown extension gives a null type, which counts as no match.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return mimeType != null && mimeType.startsWith(prefix);
    }
}
