/*
 * Binds the product grid item layout, which declares no variables. The one-argument path calls
 * mapBindings with sViewsWithIds to collect the root and sixteen views with ids. The array
 * constructor casts each slot into the matching superclass parameter, tags the root with this
 * binding and schedules a first rebind. Because nothing is observed, the dirty flag only shows
 * whether that rebind is still pending.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

public class MagenativeNewGridBindingImpl extends MagenativeNewGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 hold the views with ids and slot 0 holds the root mainLayout, so
        // mapBindings needs an array of 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_section, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(R.id.product_id, 3);
        sViewsWithIds.put(R.id.wishlidt_id, 4);
        sViewsWithIds.put(R.id.product_name, 5);
        sViewsWithIds.put(R.id.viewdetails, 6);
        sViewsWithIds.put(R.id.special_price, 7);
        sViewsWithIds.put(R.id.regular_price, 8);
        sViewsWithIds.put(R.id.offertext, 9);
        sViewsWithIds.put(R.id.tier_text_layout, 10);
        sViewsWithIds.put(R.id.product_rating, 11);
        sViewsWithIds.put(R.id.percentagerelative, 12);
        sViewsWithIds.put(R.id.percentage, 13);
        sViewsWithIds.put(R.id.wishlist, 14);
        sViewsWithIds.put(R.id.MageNative_stocksection, 15);
        sViewsWithIds.put(R.id.MageNative_stocktext, 16);
    }

    public MagenativeNewGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Works like the cart binding: the view tree is walked once and the found views go to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public MagenativeNewGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name-sorted order, so slot numbers jump about. For
        // example, the stock section at slot 15 comes first and the root at slot 0 comes third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // Clearing the root's tag before setRootTag leaves the root holding a reference to this
        // binding.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial dirty value with bit 0 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so a full invalidation is the only way this binding gets
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this method is never given a field to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
