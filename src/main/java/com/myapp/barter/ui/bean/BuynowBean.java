package com.myapp.barter.ui.bean;

/**
 * The order created by buy-now, from data, parsed by fastjson, hence the setters.
 */
public class BuynowBean {
    private String order_id;
    private String order_amount;
    public String getOrder_id() {
        return order_id;
    }
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
    public String getOrder_amount() {
        return order_amount;
    }
    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
}
