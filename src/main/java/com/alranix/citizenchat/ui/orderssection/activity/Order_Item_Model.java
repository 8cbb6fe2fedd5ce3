/*
 * A read-only holder of six text fields, totals and dates included, so no number or date parsing
 * happens here.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

/**
 * One row of the order list, as the server's order listing gives it.
 */
public class Order_Item_Model {
    /**
     * There is no constructor or setter, so only code writing fields directly can fill them;
     * unfilled getters return null.
     */
    private String order_id;
    private String number;
    private String date;
    private String total_amount;
    private String ship_to;
    private String order_status;

    public String getOrder_id() {
        return order_id;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getShip_to() {
        return ship_to;
    }

    public String getOrder_status() {
        return order_status;
    }
}
