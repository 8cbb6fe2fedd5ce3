/*
 * Connects NearbyJobFiltersActivity to its layout. The constructor looks up the grid, the
 * no-results text and the results layout under the given root view and assigns them to the
 * activity's fields. It then routes clicks on the close button to closeBtnClicked through a
 * listener that ignores rapid repeat clicks. unbind reverses all of this.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NearbyJobFiltersActivity_ViewBinding implements Unbinder {
    private NearbyJobFiltersActivity target;

    /**
     * Kept so unbind can detach the close button's listener.
     */
    private View view7f0a02b5;

    public NearbyJobFiltersActivity_ViewBinding(NearbyJobFiltersActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NearbyJobFiltersActivity_ViewBinding(final NearbyJobFiltersActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the view id is absent or the view is of another
        // type.
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
        target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
        target.results_layout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'results_layout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
        view7f0a02b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NearbyJobFiltersActivity target = this.target;
        // A second unbind call throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productRecyclerView = null;
        target.noResultTv = null;
        target.results_layout = null;

        view7f0a02b5.setOnClickListener(null);
        view7f0a02b5 = null;
    }
}
