/*
 * Connects the three tab TextViews of a CompanyProductsFragmentMain view to its fields and sends
 * their clicks to OffersButtonClick, ServicesButtonClick and ProductsButtonClick. The constructor
 * finds, casts and wires each view in turn. unbind clears the fields and listeners, and may run
 * only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyProductsFragmentMain_ViewBinding implements Unbinder {
    private CompanyProductsFragmentMain target;

    /**
     * Keeps the offers view so unbind can remove its listener; view7f0a0d3b and view7f0a0b62 do
     * the same for services and products.
     */
    private View view7f0a0a65;

    private View view7f0a0d3b;

    private View view7f0a0b62;

    public CompanyProductsFragmentMain_ViewBinding(final CompanyProductsFragmentMain target,
            View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, with a message naming the field and method that need
        // it. castView fails in the same way if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.offersButton, "field 'offersButton' and method 'OffersButtonClick'");
        target.offersButton = Utils.castView(view, R.id.offersButton, "field 'offersButton'", TextView.class);
        view7f0a0a65 = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OffersButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.servicesButton, "field 'servicesButton' and method 'ServicesButtonClick'");
        target.servicesButton = Utils.castView(view, R.id.servicesButton, "field 'servicesButton'", TextView.class);
        view7f0a0d3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ServicesButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.productsButton, "field 'productsButton' and method 'ProductsButtonClick'");
        target.productsButton = Utils.castView(view, R.id.productsButton, "field 'productsButton'", TextView.class);
        view7f0a0b62 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ProductsButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyProductsFragmentMain target = this.target;
        // A second call throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.offersButton = null;
        target.servicesButton = null;
        target.productsButton = null;

        // Removing the listeners drops their reference to the fragment, which each anonymous
        // listener captured as target.
        view7f0a0a65.setOnClickListener(null);
        view7f0a0a65 = null;
        view7f0a0d3b.setOnClickListener(null);
        view7f0a0d3b = null;
        view7f0a0b62.setOnClickListener(null);
        view7f0a0b62 = null;
    }
}
