/*
 * Gives typed access to the photo sheet of change_photo_layout: its three buttons, its title text
 * and the sheet container. The inflate methods and bind hand the work to DataBindingUtil, which
 * returns the implementing subclass. That subclass passes the five views in the same order as the
 * constructor parameters, alphabetical by field name, so every field is final and non-null once a
 * caller holds the binding.
 */
package com.alranix.citizenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

/**
 * Binding of change_photo_layout: one final reference per view the code uses, set once in the constructor.
 */
public abstract class ChangePhotoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cancel;
    @NonNull
    public final android.widget.LinearLayout changephotoSheet;
    @NonNull
    public final android.widget.Button chooseFromLibrary;
    @NonNull
    public final android.widget.TextView selectphoto;
    @NonNull
    public final android.widget.Button takephoto;

    /**
     * The parameters arrive positionally, so their order has to stay aligned with the casts in the
     * subclass; swapping two Buttons would compile but bind the wrong views.
     */
    protected ChangePhotoLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button cancel
        , android.widget.LinearLayout changephotoSheet
        , android.widget.Button chooseFromLibrary
        , android.widget.TextView selectphoto
        , android.widget.Button takephoto) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.changephotoSheet = changephotoSheet;
        this.chooseFromLibrary = chooseFromLibrary;
        this.selectphoto = selectphoto;
        this.takephoto = takephoto;
    }

    @NonNull
    public static ChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.change_photo_layout, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the caller decides where the sheet goes, for example into a
     * dialog.
     */
    @NonNull
    public static ChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.change_photo_layout, null, false);
    }

    /**
     * Expects a view from change_photo_layout; the layout id selects this binding class.
     */
    public static ChangePhotoLayoutBinding bind(@NonNull View view) {
        return (ChangePhotoLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.change_photo_layout);
    }
}
