/*
 * Picks a strategy from the Uri's scheme and, for documents-provider Uris, from the provider
 * authority. The downloads, media and plain content branches all end in getDataColumn, which reads
 * the MediaStore DATA column of the first matching row. Every unresolved case returns null instead
 * of throwing.
 */
package com.alranix.citizenchat.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File-system paths for the Uris that pickers return.
 */
public class RealPathUtils {

    /**
     * A "file" Uri gives its path; a documents-provider Uri for external storage, downloads or
     * media is resolved to the file it stands for; any other "content" Uri gives the MediaStore
     * data column. Null when no path can be found.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // e.g. "primary:DCIM/Camera/a.jpg"
                String[] split = documentId.split(":", 2);
                // Only the primary volume is mapped: the example above becomes the external
                // storage directory plus "/DCIM/Camera/a.jpg". Ids of other volumes, or ids
                // without a colon, give null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // Such ids carry an absolute path after the four-character prefix, e.g.
                // "raw:/storage/emulated/0/Download/a.pdf" gives
                // "/storage/emulated/0/Download/a.pdf".
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                try {
                    // A numeric id is appended to the public downloads Uri, e.g. "17" adds "/17".
                    // An id that is not a plain number ends in the catch below with null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // e.g. "image:42"
                String[] split = documentId.split(":", 2);
                Uri contentUri;
                // The part before the colon picks the MediaStore table; any other prefix falls
                // back to the generic files table.
                switch (split[0]) {
                    case "image":
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                    default:
                        contentUri = MediaStore.Files.getContentUri("external");
                        break;
                }
                // The part after the colon is matched against _id. An id without a colon searches
                // for "", matches no row and gives null.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            return null;
        }
        // Other content Uris are queried directly, which yields a path only when their provider
        // exposes the DATA column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor, and skips closing when query returned null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // -1 when the provider's result lacks the column.
                if (index != -1) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
