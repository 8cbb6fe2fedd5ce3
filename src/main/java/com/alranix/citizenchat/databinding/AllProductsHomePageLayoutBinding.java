/*
 * Holds final references to a RecyclerView and a ConstraintLayout from the home page products
 * layout. A subclass passes them in after finding them in the inflated tree, and the constructor
 * stores them once the base constructor has the root and the observed-field count.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AllProductsHomePageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeProductsList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout productSection;
    public AllProductsHomePageLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView homeProductsList
        , androidx.constraintlayout.widget.ConstraintLayout productSection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeProductsList = homeProductsList;
        this.productSection = productSection;
    }

}
