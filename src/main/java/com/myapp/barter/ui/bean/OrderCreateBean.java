package com.myapp.barter.ui.bean;

/**
 * The created order from the answer's data object. No member of it is read.
 */
public class OrderCreateBean {
}
