/*
 * Connects an ImageEditorActivity to its PhotoEditorView, found in the decor view or a given root,
 * and clears that reference again when unbind is called. A missing view or a view of the wrong
 * type throws during construction.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ImageEditorActivity_ViewBinding implements Unbinder {
  private ImageEditorActivity target;

  public ImageEditorActivity_ViewBinding(ImageEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageEditorActivity_ViewBinding(ImageEditorActivity target, View source) {
    this.target = target;

    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
  }

  @Override
  public void unbind() {
    ImageEditorActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoEditorView = null;
  }
}
