/*
 * Shows one order: binds its layout into the base screen and keeps the order id from the intent.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeOrderviewBinding;

/**
 * One order's details. Opened from an order row with its id under "orderid".
 */
public class Ced_OrderView extends Ced_NavigationActivity {
    public String orderId;
    public MagenativeOrderviewBinding magenativeOrderviewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        magenativeOrderviewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_orderview, content, true);
        // Read after the layout is bound; getStringExtra gives null when the opener sent no
        // "orderid" extra, so orderId may be null.
        orderId = getIntent().getStringExtra("orderid");
    }
}
