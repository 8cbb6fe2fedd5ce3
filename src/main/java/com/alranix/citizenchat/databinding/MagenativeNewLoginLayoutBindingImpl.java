/*
 * Binds the login layout, whose root is a CoordinatorLayout containing an included forgot-password
 * layout. mapBindings uses both sIncludes and sViewsWithIds: it places the included binding in
 * slot 1 and nineteen views with ids in slots 2 to 20. The included binding is registered as local
 * field 0, so its changes set bit 0 of mDirtyFlags, while bit 1 marks a full invalidation.
 * Invalidating, checking for pending work and executing all forward to the included binding, so
 * the two stay in step.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.BR;
import com.alranix.citizenchat.R;

public class MagenativeNewLoginLayoutBindingImpl extends MagenativeNewLoginLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 21, matches the bindings array given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Index 0 is the view that holds the include, here the root. The include tagged with the
        // given layout name is inflated from that resource and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"magenative_forgotpass_page"},
            new int[] {1},
            new int[] {com.alranix.citizenchat.R.layout.magenative_forgotpass_page});
        // The ids start at slot 2 because slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.forView, 3);
        sViewsWithIds.put(R.id.MageNative_headingusername, 4);
        sViewsWithIds.put(R.id.edt_userName, 5);
        sViewsWithIds.put(R.id.MageNative_headingpassword, 6);
        sViewsWithIds.put(R.id.edt_password, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.txt_forgot_pass, 9);
        sViewsWithIds.put(R.id.txt_sign_up, 10);
        sViewsWithIds.put(R.id.or_section, 11);
        sViewsWithIds.put(R.id.orText, 12);
        sViewsWithIds.put(R.id.layout_google_login, 13);
        sViewsWithIds.put(R.id.signupWithGoogle, 14);
        sViewsWithIds.put(R.id.google_signIn_btn, 15);
        sViewsWithIds.put(R.id.layout_fb_login, 16);
        sViewsWithIds.put(R.id.signUpWithFacebookText, 17);
        sViewsWithIds.put(R.id.fb_login_btn, 18);
        sViewsWithIds.put(R.id.MageNative_background, 19);
        sViewsWithIds.put(R.id.view, 20);
    }
    /**
     * The root has no id, so it is only reachable through slot 0 and is kept privately here.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public MagenativeNewLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots from both the include table and the id table together fill the 21-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MagenativeNewLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, which setContainedBinding later fills with the
        // included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.facebook.login.widget.LoginButton) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (com.alranix.citizenchat.databinding.MagenativeForgotpassPageBinding) bindings[1]
            , (com.google.android.gms.common.SignInButton) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[20]
            );
        // Registering the included binding as local field 0 routes its change notifications to
        // onFieldChange, where they mark this binding dirty.
        setContainedBinding(this.forgotPassLayout);
        // The root is taken from slot 0 before its tag is cleared, so the tag clearing needs this
        // field to be set first.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial dirty value and also invalidates the included
        // binding, so both are rebound on first layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a whole-layout invalidation and bit 0 is left for changes coming
                // from the include.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        forgotPassLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are 0.
        if (forgotPassLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPassLayout((com.alranix.citizenchat.databinding.MagenativeForgotpassPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPassLayout(com.alranix.citizenchat.databinding.MagenativeForgotpassPageBinding ForgotPassLayout, int fieldId) {
        // Only a notification for every property (BR._all) marks this binding dirty; any
        // single-field change returns false and does not set bit 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the include runs, so a change raised while it executes sets a
        // new bit and is not lost.
        executeBindingsOn(forgotPassLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPassLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
