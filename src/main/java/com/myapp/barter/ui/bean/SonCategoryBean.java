package com.myapp.barter.ui.bean;

/**
 * A child category; its id is sent as the goods category.
 */
public class SonCategoryBean {
    private int id;
    private String name;
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
}
