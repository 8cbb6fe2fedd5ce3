/*
 * A comparison screen that binds its layout into the navigation activity's content area.
 */
package com.alranix.citizenchat.ui.product_compare_section.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.ActivityCedCompareListBinding;

/**
 * The products set for comparison. Opened from the account dashboard.
 */
public class Ced_CompareList extends Ced_NavigationActivity {
    public ActivityCedCompareListBinding activityCedCompareListBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToParent true, the inflated root joins the inherited content container, so
        // nothing calls setContentView here and the base layout stays.
        activityCedCompareListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ced_compare_list, content, true);
    }
}
