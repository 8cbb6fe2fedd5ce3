/*
 * Holds the seven views of an order list group row as final public fields. The row shows order id,
 * date, status, item count, amount and shipping target, plus one LinearLayout that wraps the order
 * details. Instances come from inflating list_group or binding an existing tree of it, and the
 * library picks the concrete class by layout id. That class fills every field exactly once in the
 * protected constructor.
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
 * Binding of list_group: one final reference per view the code uses, set once in the constructor.
 */
public abstract class ListGroupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountTextValue;
    @NonNull
    public final android.widget.TextView itemsTextValue;
    @NonNull
    public final android.widget.TextView orderDate;
    @NonNull
    public final android.widget.TextView orderId;
    /**
     * The only container among the fields; the others are text views whose text callers set
     * directly.
     */
    @NonNull
    public final android.widget.LinearLayout orderInfo;
    @NonNull
    public final android.widget.TextView orderStatusTextValue;
    @NonNull
    public final android.widget.TextView shipToTextValue;

    /**
     * The concrete class passes views in slot order 1 to 7, which is also the alphabetical order
     * of the ids, so a new view shifts the slots after it.
     */
    protected ListGroupBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView amountTextValue
        , android.widget.TextView itemsTextValue
        , android.widget.TextView orderDate
        , android.widget.TextView orderId
        , android.widget.LinearLayout orderInfo
        , android.widget.TextView orderStatusTextValue
        , android.widget.TextView shipToTextValue) {
        // The parent must be set up before the fields are assigned; localFieldCount is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.amountTextValue = amountTextValue;
        this.itemsTextValue = itemsTextValue;
        this.orderDate = orderDate;
        this.orderId = orderId;
        this.orderInfo = orderInfo;
        this.orderStatusTextValue = orderStatusTextValue;
        this.shipToTextValue = shipToTextValue;
    }

    @NonNull
    public static ListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_group, root, attachToRoot);
    }

    @NonNull
    public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_group, null, false);
    }

    /**
     * The view must come from list_group, since the layout id picks the binding class and the
     * result is cast to this type.
     */
    public static ListGroupBinding bind(@NonNull View view) {
        return (ListGroupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_group);
    }
}
