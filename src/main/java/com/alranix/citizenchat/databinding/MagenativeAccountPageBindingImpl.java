/*
 * Builds the account page binding, including the binding of the included change photo layout. The
 * static tables give fourteen ids the slots 1 to 11 and 13 to 15 and reserve slot 12 for the
 * include. mapBindings fills a sixteen-slot array, and the private constructor casts each slot and
 * registers the included binding as a child. No variables are accepted and no fields are observed.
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
public class MagenativeAccountPageBindingImpl extends MagenativeAccountPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 matches the array size passed to mapBindings: the root at 0 plus slots 1 to 15.
        sIncludes = new IncludedLayouts(16);
        // The include sits under the view at index 0, the root, and its binding goes into slot 12;
        // the name, slot and layout arrays must line up index for index.
        sIncludes.setIncludes(0, new String[] {"change_photo_layout"}, new int[] {12}, new int[] {R.layout.change_photo_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MageNative_edit_profile, 1);
        sViewsWithIds.put(R.id.MageNative_logout, 2);
        sViewsWithIds.put(R.id.MageNative_my_address_book, 3);
        sViewsWithIds.put(R.id.MageNative_my_downloads, 4);
        sViewsWithIds.put(R.id.MageNative_my_notifications, 5);
        sViewsWithIds.put(R.id.MageNative_my_orders, 6);
        sViewsWithIds.put(R.id.MageNative_my_wishlist, 7);
        sViewsWithIds.put(R.id.MageNative_mycomparelist, 8);
        sViewsWithIds.put(R.id.MageNative_profile_image, 9);
        sViewsWithIds.put(R.id.MageNative_profile_mail, 10);
        sViewsWithIds.put(R.id.MageNative_user_name, 11);
        // Slot 12 is skipped because the include above owns it; giving an id slot 12 would clash
        // with the nested binding.
        sViewsWithIds.put(R.id.edit_and_update_image, 13);
        sViewsWithIds.put(R.id.mageNative_delete_customer, 14);
        sViewsWithIds.put(R.id.view, 15);
    }

    public MagenativeAccountPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes here is what makes mapBindings create the nested change photo binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MagenativeAccountPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 is cast to a binding type, not a view, because mapBindings stored the included
        // layout's binding there.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (ChangePhotoLayoutBinding) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Registers the nested binding as contained in this one, so its pending updates run
        // through this binding.
        setContainedBinding(this.changePhoto);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
