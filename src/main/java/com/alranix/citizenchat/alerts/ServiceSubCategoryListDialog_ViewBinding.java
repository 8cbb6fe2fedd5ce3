/*
 * Connects the dialog's annotated fields and handlers to views found under a source view; the
 * one-argument constructor uses the window's decor view as that source. Each required view is
 * looked up and cast into its field. The search input gets a TextWatcher that forwards only
 * onTextChanged, and the next button and clear icon get debouncing click listeners. unbind
 * reverses this by nulling the dialog's view fields and detaching every listener, and it throws if
 * called a second time.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ServiceSubCategoryListDialog_ViewBinding implements Unbinder {
    private ServiceSubCategoryListDialog target;

    /**
     * These fields keep the views that received listeners, so unbind can detach the listeners
     * later.
     */
    private View view7f0b0320;
    private TextWatcher view7f0b0320TextWatcher;
    private View view7f0b033d;
    private View view7f0b00cf;

    @UiThread
    public ServiceSubCategoryListDialog_ViewBinding(ServiceSubCategoryListDialog target) {
        // Uses the window's decor view as the root, so lookups search the whole dialog layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceSubCategoryListDialog_ViewBinding(final ServiceSubCategoryListDialog target, View source) {
        this.target = target;

        View view;
        target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_recyclerview, "field 'countryRecyclerView'", RecyclerView.class);
        // The search input serves both a field and a method binding, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.search_input, "field 'countrySearchInput' and method 'onTextChanged'");
        target.countrySearchInput = Utils.castView(view, R.id.search_input, "field 'countrySearchInput'", EditText.class);
        view7f0b0320 = view;
        // Only onTextChanged forwards to the dialog; the before and after hooks do nothing.
        view7f0b0320TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0b0320TextWatcher);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
        target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
        target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.country_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
        target.nextbtn = Utils.castView(view, R.id.country_next_btn, "field 'nextbtn'", Button.class);
        view7f0b033d = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls nextBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
        target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
        view7f0b00cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleared();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken because the field is cleared before the dialog's view fields are
        // nulled.
        ServiceSubCategoryListDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.countryRecyclerView = null;
        target.countrySearchInput = null;
        target.spinKitView = null;
        target.loaderGroup = null;
        target.lodingtext_tv = null;
        target.nextbtn = null;
        target.clearedittext = null;

        ((TextView) view7f0b0320).removeTextChangedListener(view7f0b0320TextWatcher);
        view7f0b0320TextWatcher = null;
        view7f0b0320 = null;
        view7f0b033d.setOnClickListener(null);
        view7f0b033d = null;
        view7f0b00cf.setOnClickListener(null);
        view7f0b00cf = null;
    }
}
