/*
 * Declares the data binding type for the rv_paymethod row, which holds the row's payment method as
 * a String. setSetData is left to the concrete binding, while getSetData only reads mSetData back.
 * inflate creates a new row from the layout, and bind wraps a view that was already inflated from
 * it.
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
 * Binding of rv_paymethod, whose one variable, setData, the row's views show.
 */
public abstract class RvPaymethodBinding extends ViewDataBinding {
    /**
     * Stays null until the concrete binding's setSetData stores a value, because nothing in this
     * class writes it.
     */
    @Nullable
    protected String mSetData;

    protected RvPaymethodBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSetData(@Nullable String setData);

    @Nullable
    public String getSetData() {
        return mSetData;
    }

    @NonNull
    public static RvPaymethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.rv_paymethod, root, attachToRoot);
    }

    /**
     * The cast relies on the view having been inflated from rv_paymethod, the layout id passed
     * here.
     */
    public static RvPaymethodBinding bind(@NonNull View view) {
        return (RvPaymethodBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rv_paymethod);
    }
}
