/*
 * Wraps magenative_forgotpass_page as a binding with no view fields and no variables, so callers
 * get only the root and the binding itself. inflate and bind both pass this layout id to the data
 * binding library, which yields the concrete subclass.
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
 * Binding of magenative_forgotpass_page: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeForgotpassPageBinding extends ViewDataBinding {

    /**
     * Takes no views, because the Impl's id table is empty and there is nothing to pass up.
     */
    protected MagenativeForgotpassPageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static MagenativeForgotpassPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_forgotpass_page, root, attachToRoot);
    }

    /**
     * With a null parent and attachToRoot false, the caller must attach the returned root to a
     * hierarchy.
     */
    @NonNull
    public static MagenativeForgotpassPageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_forgotpass_page, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout, cast from the general
     * ViewDataBinding type.
     */
    public static MagenativeForgotpassPageBinding bind(@NonNull View view) {
        return (MagenativeForgotpassPageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_forgotpass_page);
    }
}
