/*
 * The builder keeps its settings in fields that the setters change and return this for chaining.
 * Each pick method turns those fields into intent extras through buildIntent and starts
 * FilePickerActivity with a request code. The result is delivered to the calling activity's or
 * fragment's onActivityResult under that code. Settings apply at the moment pick is called, so
 * setters must come first.
 */
package com.alranix.citizenchat.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Opens FilePickerActivity to pick photos/videos (pickPhoto, result code 233 by default, paths in
 * "SELECTED_PHOTOS") or documents (pickFile, 234, "SELECTED_DOCS"). The files passed to
 * setSelectedFiles stay selected: the result holds them plus the new picks, at most maxCount
 * (the earliest give way first).
 */
public class FilePickerBuilder {

    /**
     * The default request codes the pick overloads use, so the caller's onActivityResult can tell
     * photo results from document results.
     */
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;

    /**
     * Defaults are up to 9 files, images on, videos and GIFs off, and document types on.
     */
    private int maxCount = 9;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private int theme = 0;
    private boolean showGifs = false;
    private boolean enableImagePicker = true;
    private boolean enableVideoPicker = false;
    private boolean enableDocSupport = true;
    /**
     * A LinkedHashMap keeps types in the order they were added, so their extensions reach the
     * picker in that order. Adding the same title again replaces its extensions.
     */
    private final LinkedHashMap<String, String[]> fileTypes = new LinkedHashMap<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        // Null becomes an empty list. Otherwise the given list object itself is kept, so changes
        // made to it before a pick call are sent.
        this.selectedFiles = selectedFiles != null ? selectedFiles : new ArrayList<>();
        return this;
    }

    /**
     * 0 means no theme, and FilePickerActivity then keeps its manifest theme.
     */
    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /**
     * Has an effect only in the media picker with images enabled.
     */
    public FilePickerBuilder showGifs(boolean showGifs) {
        this.showGifs = showGifs;
        return this;
    }

    /**
     * The system picker browses folders itself, so there is nothing to switch.
     */
    public FilePickerBuilder showFolderView(boolean showFolderView) {
        return this;
    }

    /**
     * Like enableVideoPicker, this is read only by the media picker.
     */
    public FilePickerBuilder enableImagePicker(boolean enableImagePicker) {
        this.enableImagePicker = enableImagePicker;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enableVideoPicker) {
        this.enableVideoPicker = enableVideoPicker;
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enableDocSupport) {
        this.enableDocSupport = enableDocSupport;
        return this;
    }

    /**
     * A document type offered by pickFile: its title (e.g. "PDF") and file extensions (".pdf").
     */
    public FilePickerBuilder addFileSupport(String title, String[] extensions) {
        // Only the extensions are passed on, and the title serves only as the map key.
        fileTypes.put(title, extensions);
        return this;
    }

    public void pickPhoto(Activity activity) {
        // Each overload without a code uses the matching default, REQUEST_CODE_PHOTO for photos
        // and REQUEST_CODE_DOC for files.
        pickPhoto(activity, REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(buildIntent(activity, FilePickerActivity.TYPE_MEDIA), requestCode);
    }

    public void pickPhoto(Fragment fragment) {
        pickPhoto(fragment, REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Fragment fragment, int requestCode) {
        // requireContext throws if the fragment isn't attached. The result comes back to this
        // fragment's onActivityResult.
        fragment.startActivityForResult(buildIntent(fragment.requireContext(), FilePickerActivity.TYPE_MEDIA), requestCode);
    }

    public void pickFile(Activity activity) {
        pickFile(activity, REQUEST_CODE_DOC);
    }

    public void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(buildIntent(activity, FilePickerActivity.TYPE_DOC), requestCode);
    }

    public void pickFile(Fragment fragment) {
        pickFile(fragment, REQUEST_CODE_DOC);
    }

    public void pickFile(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.requireContext(), FilePickerActivity.TYPE_DOC), requestCode);
    }

    private Intent buildIntent(Context context, int pickerType) {
        // Flattens the extensions of all added types in order, so PDF [.pdf] plus Word [.doc,
        // .docx] gives [.pdf, .doc, .docx].
        ArrayList<String> extensions = new ArrayList<>();
        if (enableDocSupport) {
            for (String[] types : fileTypes.values()) {
                for (String type : types)
                    extensions.add(type);
            }
        }
        Intent intent = new Intent(context, FilePickerActivity.class);
        // Every setting is sent whatever the picker type, and FilePickerActivity reads only the
        // extras that apply to that type.
        intent.putExtra(FilePickerActivity.EXTRA_PICKER_TYPE, pickerType);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(FilePickerActivity.EXTRA_SELECTED_FILES, selectedFiles);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        intent.putExtra(FilePickerActivity.EXTRA_SHOW_GIFS, showGifs);
        intent.putExtra(FilePickerActivity.EXTRA_IMAGES, enableImagePicker);
        intent.putExtra(FilePickerActivity.EXTRA_VIDEOS, enableVideoPicker);
        intent.putStringArrayListExtra(FilePickerActivity.EXTRA_EXTENSIONS, extensions);
        return intent;
    }
}
