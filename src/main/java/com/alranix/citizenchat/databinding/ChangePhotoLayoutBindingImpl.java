/*
 * mapBindings walks the root once into a 6-slot array, placing each view at the index that
 * sViewsWithIds gives its id. The private constructor then casts slots 1 to 5, in order, into the
 * parent's fields.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alranix.citizenchat.R;

/**
 * Binding for a layout with no variables: it finds the views by id once and has nothing to update.
 */
public class ChangePhotoLayoutBindingImpl extends ChangePhotoLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the casts below: cancel at 1 becomes bindings[1] cast to Button
        // and takephoto at 5 becomes bindings[5]. Shifting one entry would put the wrong view into
        // a field or fail the cast.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.changephoto_sheet, 2);
        sViewsWithIds.put(R.id.choose_from_library, 3);
        sViewsWithIds.put(R.id.selectphoto, 4);
        sViewsWithIds.put(R.id.takephoto, 5);
    }

    public ChangePhotoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five mapped indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangePhotoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Tags the root so that a later bind on the same view returns this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
