package com.myapp.barter.ui.bean;

/**
 * A published item loaded for editing. Every value goes into a text field, so all are String.
 */
public class PublishDetailsBean {
    private String name;
    private String price;
    private String color;
    private String brief;
    private String intro;
    private String cat_name;
    public String getName() {
        return name;
    }
    public String getPrice() {
        return price;
    }
    public String getColor() {
        return color;
    }
    public String getBrief() {
        return brief;
    }
    public String getIntro() {
        return intro;
    }
    public String getCat_name() {
        return cat_name;
    }
}
