/*
 * Declares the binding type for tier_text_dynamic, whose only bound view is the tierText TextView
 * that the concrete binding's constructor hands in. Two inflate overloads create a new instance
 * from the layout, and bind wraps an existing view inflated from it. All three go through
 * DataBindingUtil, which chooses the implementation registered for the layout.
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
 * Binding of tier_text_dynamic: one final reference per view the code uses, set once in the constructor.
 */
public abstract class TierTextDynamicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tierText;

    /**
     * localFieldCount is passed straight through to ViewDataBinding, and tierText is stored once
     * and never reassigned.
     */
    protected TierTextDynamicBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tierText) {
        super(bindingComponent, root, localFieldCount);
        this.tierText = tierText;
    }

    @NonNull
    public static TierTextDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tier_text_dynamic, root, attachToRoot);
    }

    @NonNull
    public static TierTextDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add getRoot()
        // to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.tier_text_dynamic, null, false);
    }

    public static TierTextDynamicBinding bind(@NonNull View view) {
        return (TierTextDynamicBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tier_text_dynamic);
    }
}
