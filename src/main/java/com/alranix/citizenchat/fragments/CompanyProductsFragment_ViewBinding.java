/*
 * Fills a CompanyProductsFragment's noResultTv, addProdLabel and productRecyclerView from its
 * layout, and sends clicks on the add-product label to AddProduct. unbind undoes this and may run
 * only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyProductsFragment_ViewBinding implements Unbinder {
    private CompanyProductsFragment target;

    /**
     * The addProduct view, kept so unbind can remove its listener.
     */
    private View view7f0a00b7;

    public CompanyProductsFragment_ViewBinding(final CompanyProductsFragment target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one call, and throws when the id is missing or the view has the wrong
        // type.
        target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addProduct, "field 'addProdLabel' and method 'AddProduct'");
        target.addProdLabel = Utils.castView(view, R.id.addProduct, "field 'addProdLabel'", TextView.class);
        view7f0a00b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.AddProduct();
            }
        });
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompanyProductsFragment target = this.target;
        // Throws on a second call, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noResultTv = null;
        target.addProdLabel = null;
        target.productRecyclerView = null;

        // Detaching the listener drops its captured reference to the fragment.
        view7f0a00b7.setOnClickListener(null);
        view7f0a00b7 = null;
    }
}
