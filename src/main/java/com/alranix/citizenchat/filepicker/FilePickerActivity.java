/*
 * onCreate reads the request from the launching intent into pickerType, maxCount and
 * selectedFiles, then starts the system picker once through buildPickerIntent. onActivityResult
 * collects the chosen URIs, copies each one with copyToCache, appends the new paths after
 * selectedFiles, trims the list to maxCount and finishes with it. These three fields are the only
 * state the two callbacks share. If the activity is recreated, they are read again from the
 * intent, so the result still finds them. The activity sets no layout of its own.
 */
package com.alranix.citizenchat.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick files with the system's document picker (filtered to the image, video or
 * document types FilePickerBuilder asked for), copies each pick into the app's cache so callers
 * get a plain file path, and returns the paths: "SELECTED_PHOTOS" for media, "SELECTED_DOCS" for
 * documents. Files selected before stay in the list ahead of the new picks, as long as the
 * total stays within maxCount.
 */
public class FilePickerActivity extends Activity {

    private static final String TAG = "FilePickerActivity";
    /**
     * The request code for the one launch of the system picker, and onActivityResult ignores
     * results with any other code.
     */
    private static final int REQUEST_SYSTEM_PICKER = 1;

    /**
     * Picker kinds sent under EXTRA_PICKER_TYPE. Any value other than TYPE_MEDIA is treated as
     * documents, both when choosing MIME types and when choosing the result key.
     */
    static final int TYPE_MEDIA = 1;
    static final int TYPE_DOC = 2;

    /**
     * Extra keys shared with FilePickerBuilder, which fills them, so both sides must use these
     * same constants.
     */
    static final String EXTRA_PICKER_TYPE = "PICKER_TYPE";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SELECTED_FILES = "SELECTED_FILES";
    static final String EXTRA_THEME = "THEME";
    static final String EXTRA_SHOW_GIFS = "SHOW_GIFS";
    static final String EXTRA_IMAGES = "IMAGES";
    static final String EXTRA_VIDEOS = "VIDEOS";
    static final String EXTRA_EXTENSIONS = "EXTENSIONS";

    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    /**
     * Set in onCreate from the intent and read again when the picker's result comes back. Because
     * getIntent returns the same request after recreation, no saved state is needed.
     */
    private int pickerType;
    private int maxCount;
    private ArrayList<String> selectedFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent request = getIntent();
        // setTheme has to run before super.onCreate for the theme to apply. A value of 0 means no
        // theme was given, so the manifest's theme stays.
        int theme = request.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0)
            setTheme(theme);
        super.onCreate(savedInstanceState);
        pickerType = request.getIntExtra(EXTRA_PICKER_TYPE, TYPE_MEDIA);
        // Missing extras default to the media picker and a single file.
        maxCount = request.getIntExtra(EXTRA_MAX_COUNT, 1);
        selectedFiles = request.getStringArrayListExtra(EXTRA_SELECTED_FILES);
        // A request without a list starts from an empty selection, so the merge in
        // onActivityResult never sees null.
        if (selectedFiles == null)
            selectedFiles = new ArrayList<>();
        // Launches only on first creation. After recreation the system picker is already open and
        // its result will still arrive, so launching again would open a second picker.
        if (savedInstanceState == null)
            startActivityForResult(buildPickerIntent(request), REQUEST_SYSTEM_PICKER);
    }

    private Intent buildPickerIntent(Intent request) {
        ArrayList<String> mimeTypes = new ArrayList<>();
        if (pickerType == TYPE_MEDIA) {
            if (request.getBooleanExtra(EXTRA_IMAGES, true)) {
                if (request.getBooleanExtra(EXTRA_SHOW_GIFS, false)) {
                    mimeTypes.add("image/*");
                } else {
                    mimeTypes.add("image/jpeg");
                    mimeTypes.add("image/png");
                    mimeTypes.add("image/webp");
                }
            }
            if (request.getBooleanExtra(EXTRA_VIDEOS, false))
                mimeTypes.add("video/*");
        } else {
            ArrayList<String> extensions = request.getStringArrayListExtra(EXTRA_EXTENSIONS);
            if (extensions != null) {
                for (String extension : extensions) {
                    // '.pdf', 'pdf' and '.PDF' are all treated the same, because dots are stripped
                    // and the case is lowered, so '.PDF' becomes 'pdf' and maps to
                    // application/pdf. Extensions the platform map doesn't know are dropped, and a
                    // type already listed is not added again.
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.replace(".", "").toLowerCase());
                    if (mimeType != null && !mimeTypes.contains(mimeType))
                        mimeTypes.add(mimeType);
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.size() == 1) {
            intent.setType(mimeTypes.get(0));
        } else {
            intent.setType("*/*");
            if (!mimeTypes.isEmpty())
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        // Multiple selection is offered only when more than one file may be returned.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER)
            return;
        // Backing out, or a result with no data, ends with RESULT_CANCELED and no list, so the
        // caller's earlier selection is not replaced.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Several picks arrive in ClipData, while a single pick may come only through getData.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++)
                uris.add(clipData.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }

        // Starts from the earlier selection so it stays ahead of the new picks. A path already in
        // the list, or a pick that couldn't be copied (null), is skipped. Example: maxCount 3 with
        // two earlier files and two new picks gives 4 paths, so the first earlier file is dropped,
        // leaving one earlier file and both new ones.
        ArrayList<String> paths = new ArrayList<>(selectedFiles);
        for (Uri uri : uris) {
            String path = copyToCache(uri);
            if (path != null && !paths.contains(path))
                paths.add(path);
        }
        // Over the limit, the earliest selections give way to the new picks.
        while (paths.size() > maxCount)
            paths.remove(0);
        // If maxCount is 0 or less, the loop above empties the list, so an empty list is returned
        // with RESULT_OK.
        Intent result = new Intent();
        // The key follows the picker type, so the caller has to read the key that matches
        // pickPhoto or pickFile.
        result.putStringArrayListExtra(pickerType == TYPE_MEDIA ? KEY_SELECTED_MEDIA : KEY_SELECTED_DOCS, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Copies the picked content into cache/picked/ under its own name and returns the new path,
     * or null when it can't be read.
     */
    private String copyToCache(Uri uri) {
        // file: URIs are returned as their path without copying.
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        String name = null;
        // Asks the provider for the display name, and a failing or empty query only leaves name
        // null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                name = cursor.getString(0);
        } catch (Exception e) {
            LoggerHelper.e(TAG, "Name of " + uri + ": " + e.getMessage());
        }
        // getName keeps only the last path segment, so a display name such as 'a/b.jpg' becomes
        // 'b.jpg' and the copy is written directly inside the picked folder.
        if (name != null)
            name = new File(name).getName();
        // An empty name, '.' or '..' can't be used as a file name, so the current time in
        // milliseconds is used as the name instead.
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name))
            name = String.valueOf(System.currentTimeMillis());
        // The folder is created on first use, and if it can't be created the pick counts as
        // unreadable.
        File dir = new File(getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs())
            return null;
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver is treated as unreadable content.
            if (in == null)
                return null;
            // Copies in 8 KB chunks. read returns -1 at the end of the stream, and each time only
            // the bytes actually read are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (Exception e) {
            // Any failure while reading or writing returns null, so onActivityResult leaves this
            // pick out of the result.
            LoggerHelper.e(TAG, "Copy of " + uri + " failed: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }
}
