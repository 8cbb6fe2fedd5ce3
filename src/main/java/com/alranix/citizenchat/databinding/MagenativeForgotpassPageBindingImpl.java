/*
 * Builds the magenative_forgotpass_page binding from an empty id table, so no view is looked up by
 * id and the parent constructor receives only the root. Every update hook is empty, so after
 * construction the binding never changes.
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
public class MagenativeForgotpassPageBindingImpl extends MagenativeForgotpassPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No entries are added, which is why the private constructor passes no views to the
        // parent.
        sViewsWithIds = new SparseIntArray();
    }

    public MagenativeForgotpassPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 reserves only slot 0, and the private constructor never reads the resulting
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MagenativeForgotpassPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // This call does nothing, because invalidateAll below has an empty body.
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
