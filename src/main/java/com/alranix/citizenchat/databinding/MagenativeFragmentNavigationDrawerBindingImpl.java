/*
 * Builds the navigation drawer binding by mapping twenty-three ids to slots 1 through 23. The
 * public constructor fills a bindings array of size 24, and the private one casts each slot to the
 * type of the matching parent parameter and passes all of them up in slot order. There are no
 * variables, so the root is tagged and nothing is ever re-bound.
 */
package com.alranix.citizenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alranix.citizenchat.R;

/**
 * Binding for a layout with no variables: it finds the views by id once and has nothing to update.
 */
public class MagenativeFragmentNavigationDrawerBindingImpl extends MagenativeFragmentNavigationDrawerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots run from 1 to 23 without gaps, in the same order as the parent constructor's
        // parameters. For example, bagtext is slot 5, so bindings[5] becomes the fifth view
        // argument.
        sViewsWithIds.put(R.id.MageNative_signin, 1);
        sViewsWithIds.put(R.id.account, 2);
        sViewsWithIds.put(R.id.appversion, 3);
        sViewsWithIds.put(R.id.bag_section, 4);
        sViewsWithIds.put(R.id.bagtext, 5);
        sViewsWithIds.put(R.id.copyright, 6);
        sViewsWithIds.put(R.id.headertext, 7);
        sViewsWithIds.put(R.id.home_section, 8);
        sViewsWithIds.put(R.id.hometext, 9);
        sViewsWithIds.put(R.id.invitesection, 10);
        sViewsWithIds.put(R.id.inviteusertext, 11);
        sViewsWithIds.put(R.id.langauagetext, 12);
        sViewsWithIds.put(R.id.language_section, 13);
        sViewsWithIds.put(R.id.logoutsection, 14);
        sViewsWithIds.put(R.id.menulinktittle, 15);
        sViewsWithIds.put(R.id.myaccount_section, 16);
        sViewsWithIds.put(R.id.myaccounttext, 17);
        sViewsWithIds.put(R.id.savedtext, 18);
        sViewsWithIds.put(R.id.scansection, 19);
        sViewsWithIds.put(R.id.section1, 20);
        sViewsWithIds.put(R.id.sidemenus, 21);
        sViewsWithIds.put(R.id.visitsellersection, 22);
        sViewsWithIds.put(R.id.wish_section, 23);
    }

    public MagenativeFragmentNavigationDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the highest slot, 23, plus one. A new id needs a new slot number, a
        // larger count and a new constructor argument, all kept in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MagenativeFragmentNavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 21 is cast to LinearLayout and slots 1, 2, 3, 5, 6, 7, 9, 11, 12, 15, 17 and 18 are
        // cast to TextView. The View-typed slots accept any view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            );
        // Stores this binding on the root's tag so it can be found again from that view.
        setRootTag(root);
        // This is a no-op, because invalidateAll is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because there are no variables whose changes could be waiting to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
