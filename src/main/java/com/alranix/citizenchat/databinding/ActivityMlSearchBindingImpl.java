/*
 * Finds the camera search layout's views and hands them to ActivityMlSearchBinding. Seven view ids
 * map to array slots, the framework fills an eight-slot array from the inflated tree, and the
 * constructor casts each slot to its widget type. The layout declares no variables, so rebinding
 * only moves one dirty-flag word between set and cleared.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class ActivityMlSearchBindingImpl extends ActivityMlSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rotationTv, 1);
        sViewsWithIds.put(R.id.totalItemFound, 2);
        sViewsWithIds.put(R.id.viewFinder, 3);
        sViewsWithIds.put(R.id.labelDataListview, 4);
        sViewsWithIds.put(R.id.imageResetButton, 5);
        sViewsWithIds.put(R.id.turnCameraFace, 6);
        sViewsWithIds.put(R.id.flashBtn, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMlSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: one for each id in the table, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMlSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order, so flashBtn from slot 7 comes first and
        // viewFinder from slot 3 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[3]
            );
        // The parent has no field for the root ConstraintLayout, so it is kept here, and its tag
        // is cleared once mapping has placed it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    /**
     * Always false, because no observed fields were registered with the base and so no field
     * change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
