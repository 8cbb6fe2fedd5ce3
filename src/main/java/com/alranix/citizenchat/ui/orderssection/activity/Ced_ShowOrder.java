/*
 * An order list screen; its binding is kept public for other code to reach.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeShoworderPageBinding;

/**
 * The customer's orders. Opened from the account dashboard.
 */
public class Ced_ShowOrder extends Ced_NavigationActivity {
    public MagenativeShoworderPageBinding magenativeShoworderPageBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached to the inherited content container rather than set as the content view, so the
        // base activity's layout stays around it.
        magenativeShoworderPageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_showorder_page, content, true);
    }
}
