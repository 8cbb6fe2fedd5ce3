/*
 * Exposes the seven views of a subcategory row as final public fields, with the same inflate and
 * bind entry points as the other bindings, keyed to item_subcat. Some field names, such as catId
 * and rotateimage, also appear in the item_cat binding. They refer to views of this separate
 * layout, and the two classes share no state. The concrete class supplies every view once through
 * the protected constructor.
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
 * Binding of item_subcat: one final reference per view the code uses, set once in the constructor.
 */
public abstract class ItemSubcatBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView catId;
    @NonNull
    public final android.widget.TextView catName;
    @NonNull
    public final android.widget.TextView json2;
    /**
     * A RelativeLayout here, so callers can use its API without casting.
     */
    @NonNull
    public final android.widget.RelativeLayout mainsubSection;
    @NonNull
    public final android.widget.ImageView rotateimage;
    @NonNull
    public final android.widget.ImageView subCatIcon;
    @NonNull
    public final android.widget.LinearLayout subcatsSection;

    /**
     * Argument order follows the concrete class's slot order: catId first, subcatsSection last.
     */
    protected ItemSubcatBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView catId
        , android.widget.TextView catName
        , android.widget.TextView json2
        , android.widget.RelativeLayout mainsubSection
        , android.widget.ImageView rotateimage
        , android.widget.ImageView subCatIcon
        , android.widget.LinearLayout subcatsSection) {
        // localFieldCount is handed to the parent unchanged; it is 0 because the concrete class
        // observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.catId = catId;
        this.catName = catName;
        this.json2 = json2;
        this.mainsubSection = mainsubSection;
        this.rotateimage = rotateimage;
        this.subCatIcon = subCatIcon;
        this.subcatsSection = subcatsSection;
    }

    @NonNull
    public static ItemSubcatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_subcat, root, attachToRoot);
    }

    @NonNull
    public static ItemSubcatBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_subcat, null, false);
    }

    /**
     * The layout id tells the library which binding to create for the given tree; the view should
     * be the item_subcat root.
     */
    public static ItemSubcatBinding bind(@NonNull View view) {
        return (ItemSubcatBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_subcat);
    }
}
