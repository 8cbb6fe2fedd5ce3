/*
 * Holds the four views of a category list item as final public fields and offers three ways to get
 * such an object: inflate the layout with a parent, inflate it without one, or bind a view tree
 * that already exists. All three go through the data binding library with the
 * home_category_list_item layout id, and that id decides which concrete class is built. The
 * subclass fills the fields once and they never change afterwards.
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
 * Binding of home_category_list_item: one final reference per view the code uses, set once in the constructor.
 */
public abstract class HomeCategoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView categoryImage;
    @NonNull
    public final androidx.cardview.widget.CardView categoryImageCard;
    @NonNull
    public final android.widget.TextView categoryName;
    @NonNull
    public final android.widget.ImageView circularImage;

    /**
     * Callers pass views already found in the inflated tree, in this exact order; localFieldCount
     * goes straight to the parent and is 0 in the concrete class.
     */
    protected HomeCategoryListItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView categoryImage
        , androidx.cardview.widget.CardView categoryImageCard
        , android.widget.TextView categoryName
        , android.widget.ImageView circularImage) {
        super(bindingComponent, root, localFieldCount);
        this.categoryImage = categoryImage;
        this.categoryImageCard = categoryImageCard;
        this.categoryName = categoryName;
        this.circularImage = circularImage;
    }

    @NonNull
    public static HomeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_category_list_item, root, attachToRoot);
    }

    @NonNull
    public static HomeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.home_category_list_item, null, false);
    }

    /**
     * The view must be the root of an already inflated home_category_list_item tree, since the
     * layout id passed along selects the class to build.
     */
    public static HomeCategoryListItemBinding bind(@NonNull View view) {
        return (HomeCategoryListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_category_list_item);
    }
}
