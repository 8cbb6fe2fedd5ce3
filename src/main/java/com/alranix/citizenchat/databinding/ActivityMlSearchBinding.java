/*
 * Holds final references to seven views of a camera search layout: three image buttons, a list
 * view, two text views and a camera preview. Screen code can use them without id lookups. A
 * subclass finds the views in the inflated tree and passes them in, and the constructor only
 * stores them after handing the root and the observed-field count to ViewDataBinding.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMlSearchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton flashBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageResetButton;
    @NonNull
    public final android.widget.ListView labelDataListview;
    @NonNull
    public final android.widget.TextView rotationTv;
    @NonNull
    public final android.widget.TextView totalItemFound;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton turnCameraFace;
    @NonNull
    public final androidx.camera.view.PreviewView viewFinder;
    public ActivityMlSearchBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton flashBtn
        , androidx.appcompat.widget.AppCompatImageButton imageResetButton
        , android.widget.ListView labelDataListview
        , android.widget.TextView rotationTv
        , android.widget.TextView totalItemFound
        , androidx.appcompat.widget.AppCompatImageButton turnCameraFace
        , androidx.camera.view.PreviewView viewFinder
    ) {
        // ActivityMlSearchBindingImpl passes zero as the field count, because its layout observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.flashBtn = flashBtn;
        this.imageResetButton = imageResetButton;
        this.labelDataListview = labelDataListview;
        this.rotationTv = rotationTv;
        this.totalItemFound = totalItemFound;
        this.turnCameraFace = turnCameraFace;
        this.viewFinder = viewFinder;
    }

}
