package com.myapp.barter.ui.bean;

/**
 * The order number and amount from the answer's data object (GsonToBean).
 */
public class OrderetailsBean {
    private String order_id;
    private String order_amount;
    public String getOrder_id() {
        return order_id;
    }
    public String getOrder_amount() {
        return order_amount;
    }
}
