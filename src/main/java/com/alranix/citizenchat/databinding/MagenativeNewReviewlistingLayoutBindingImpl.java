/*
 * Maps the review listing layout's views into MagenativeNewReviewlistingLayoutBinding, with no
 * data variables. Two ids map to slots 1 and 2, mapBindings fills a three-slot array with the root
 * in slot 0, and the constructor casts those slots into the superclass. After that, a dirty flag
 * tracks whether a bind is pending.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;

public class MagenativeNewReviewlistingLayoutBindingImpl extends MagenativeNewReviewlistingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_list, 1);
        sViewsWithIds.put(R.id.MageNative_addreview, 2);
    }

    public MagenativeNewReviewlistingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MagenativeNewReviewlistingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout from slot 0 becomes the superclass field mainreviewlisting, so
        // no separate root field is kept here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Its tag is cleared through that inherited field, which super has already assigned.
        this.mainreviewlisting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind, and the lock guards the flag against concurrent reads
                // in hasPendingBindings.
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

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here triggers a rebind.
        switch (localFieldId) {
        }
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
