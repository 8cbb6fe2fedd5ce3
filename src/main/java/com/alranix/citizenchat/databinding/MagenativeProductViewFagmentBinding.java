/*
 * Gives typed access to eight views of magenative_product_view_fagment: a ViewPager2 and seven
 * views held as plain View. inflate and bind pass this layout id to DataBindingUtil. The Impl
 * subclass finds each view by id, casts it and passes all of them to the protected constructor in
 * one fixed order, and the final fields keep those views for the life of the binding.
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
 * Binding of magenative_product_view_fagment: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeProductViewFagmentBinding extends ViewDataBinding {
    /**
     * Held only as View, like MageNativeNext, MageNativeNextandskipsection, MageNativeSkip, first,
     * second and third. Any view type passes the Impl's cast, but calls that belong to a subtype
     * need the caller's own cast.
     */
    @NonNull
    public final android.view.View MageNativeGetstarted;
    @NonNull
    public final android.view.View MageNativeNext;
    @NonNull
    public final android.view.View MageNativeNextandskipsection;
    @NonNull
    public final android.view.View MageNativeSkip;
    /**
     * The only typed widget here. The Impl casts slot 5 to ViewPager2, so the view at
     * MageNative_viewpager must be a ViewPager2 or the cast throws.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 MageNativeViewpager;
    @NonNull
    public final android.view.View first;
    @NonNull
    public final android.view.View second;
    @NonNull
    public final android.view.View third;

    /**
     * The eight view parameters are positional and must stay in the order in which the Impl passes
     * bindings[1] to bindings[8]. Reordering one list alone moves views into the wrong fields or
     * breaks the ViewPager2 cast.
     */
    protected MagenativeProductViewFagmentBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View MageNativeGetstarted
        , android.view.View MageNativeNext
        , android.view.View MageNativeNextandskipsection
        , android.view.View MageNativeSkip
        , androidx.viewpager2.widget.ViewPager2 MageNativeViewpager
        , android.view.View first
        , android.view.View second
        , android.view.View third) {
        super(bindingComponent, root, localFieldCount);
        this.MageNativeGetstarted = MageNativeGetstarted;
        this.MageNativeNext = MageNativeNext;
        this.MageNativeNextandskipsection = MageNativeNextandskipsection;
        this.MageNativeSkip = MageNativeSkip;
        this.MageNativeViewpager = MageNativeViewpager;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * When attachToRoot is true, the inflated layout becomes a child of root. When it is false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static MagenativeProductViewFagmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_product_view_fagment, root, attachToRoot);
    }

    /**
     * With a null parent and attachToRoot false, the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static MagenativeProductViewFagmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_product_view_fagment, null, false);
    }

    /**
     * Binds a view already inflated from this layout. The cast narrows the library's general
     * result to this type.
     */
    public static MagenativeProductViewFagmentBinding bind(@NonNull View view) {
        return (MagenativeProductViewFagmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_product_view_fagment);
    }
}
