/*
 * Holds a single pay amount, kept as a string, behind a getter and setter.
 */
package com.myapp.barter.ui.bean;

public class OrderitemsPaydetailBean {
    private  String pay_amount;
    public String getPay_amount() {
        return pay_amount;
    }
    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
}
