/*
 * Builds a simple editor screen in code: a PhotoEditorView fills the space above a row of three
 * buttons. onCreate loads the picture named by the intent, attaches a PhotoEditor and wires up the
 * buttons. TEXT and FILTER go through onToolSelected, while Save renders the view to a JPEG file
 * and finishes with the path as its result. The button handlers share the PhotoEditor, which
 * onCreate builds before the buttons are added.
 */
package com.alranix.citizenchat.libraries.photoeditor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.libraries.photoeditor.filters.FilterListener;
import com.alranix.citizenchat.libraries.photoeditor.tools.ToolType;

import java.io.FileOutputStream;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * Edits the photo at the "filePath" extra: text and filter tools, then save. Save writes the edited
 * photo beside the original as "_edit.jpg" and returns "is_image_edited" and "output_path";
 * back returns nothing edited.
 */
public class EditImageActivity extends AppCompatActivity implements FilterListener {

    PhotoEditor mPhotoEditor;
    PhotoEditorView mPhotoEditorView;
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mPhotoEditorView = new PhotoEditorView(this);
        // Height 0 with weight 1 lets the editor take all the space the tool row leaves.
        root.addView(mPhotoEditorView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout tools = new LinearLayout(this);
        root.addView(tools);
        setContentView(root);

        // Required: both loading and saving use this path.
        filePath = getIntent().getStringExtra("filePath");
        RemoteImage.loadEditImage(this, mPhotoEditorView.getSource(), filePath);
        // Lets pinch gestures resize added text.
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();
        // Only editing existing text is handled; add, remove and change events are ignored.
        mPhotoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
                mPhotoEditor.editText(rootView, text, colorCode);
            }

            @Override
            public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
            }

            @Override
            public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
            }

            @Override
            public void onStartViewChangeListener(ViewType viewType) {
            }

            @Override
            public void onStopViewChangeListener(ViewType viewType) {
            }
        });

        // The first two labels are the enum names; Save uses a string resource.
        addTool(tools, ToolType.TEXT.name(), v -> onToolSelected(ToolType.TEXT));
        addTool(tools, ToolType.FILTER.name(), v -> onToolSelected(ToolType.FILTER));
        addTool(tools, getString(R.string.save), v -> saveImage());
    }

    private void addTool(LinearLayout tools, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        tools.addView(button);
    }

    /**
     * Only the tools the photo editor offers here: text asks for the words, filter applies the
     * filter.
     */
    public void onToolSelected(ToolType toolType) {
        // Any other ToolType value does nothing.
        switch (toolType) {
            case TEXT:
                // OK adds the typed text in white, even when it is empty; Cancel adds nothing.
                EditText input = new EditText(this);
                new AlertDialog.Builder(this)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> mPhotoEditor.addText(input.getText().toString(), Color.WHITE))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case FILTER:
                // There is no filter picker: this button applies BRIGHTNESS directly.
                onFilterSelected(PhotoFilter.BRIGHTNESS);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        mPhotoEditor.setFilterEffect(photoFilter);
    }

    /**
     * The photo with its text is drawn as it shows on the screen.
     */
    private void saveImage() {
        // A dot counts only after the last '/', so "/a.b/photo.png" and "/a.b/photo" both become
        // "/a.b/photo_edit.jpg".
        int dot = filePath.lastIndexOf('.');
        String base = dot > filePath.lastIndexOf('/') ? filePath.substring(0, dot) : filePath;
        // The added suffix always makes the output path differ from the input, so the original
        // file is never overwritten.
        String outputPath = base + "_edit.jpg";
        // Bitmap.createBitmap rejects zero sizes, so a view that has not been measured still
        // yields a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mPhotoEditorView.getWidth()), Math.max(1, mPhotoEditorView.getHeight()), Bitmap.Config.ARGB_8888);
        mPhotoEditorView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            // The output is always JPEG at full quality, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // On a write failure the activity stays open and sets no result.
            Log.e("EditImageActivity", "saveImage: " + e.getMessage());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("is_image_edited", true);
        intent.putExtra("output_path", outputPath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
