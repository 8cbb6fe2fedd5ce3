/*
 * Declares the data binding type for the rv_ship_methods row, which holds one ShippingMethods
 * object rather than a plain String. The concrete binding implements setSetData, and getSetData
 * only returns what is in mSetData. inflate builds a fresh row from the layout, while bind wraps a
 * view already inflated from it.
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
 * Binding of rv_ship_methods, whose one variable, setData, the row's views show.
 */
public abstract class RvShipMethodsBinding extends ViewDataBinding {
    /**
     * Null until the concrete binding's setSetData stores an object, since this class never
     * assigns it.
     */
    @Nullable
    protected com.alranix.citizenchat.ui.checkoutsection.model.ShippingMethods mSetData;

    protected RvShipMethodsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSetData(@Nullable com.alranix.citizenchat.ui.checkoutsection.model.ShippingMethods setData);

    @Nullable
    public com.alranix.citizenchat.ui.checkoutsection.model.ShippingMethods getSetData() {
        return mSetData;
    }

    @NonNull
    public static RvShipMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.rv_ship_methods, root, attachToRoot);
    }

    /**
     * The cast holds only for views inflated from rv_ship_methods, the layout id given to
     * ViewDataBinding.bind.
     */
    public static RvShipMethodsBinding bind(@NonNull View view) {
        return (RvShipMethodsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rv_ship_methods);
    }
}
