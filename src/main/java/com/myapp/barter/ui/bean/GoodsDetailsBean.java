/*
 * Gson fills the fields by JSON key. There are only getters, so the bean is read-only once parsed.
 * The price stays as text.
 */
package com.myapp.barter.ui.bean;

/**
 * The goods detail from the answer's data object (GsonToBean). ctime and utime are String times for Utils.timeDate.
 */
public class GoodsDetailsBean {
    private String image_url;
    private String name;
    private String price;
    private String ctime;
    private String utime;
    private String color;
    private String cat_name;
    private String brief;
    private String intro;
    /**
     * Whether the user has collected these goods; the getter keeps the generated name isIsfav.
     */
    private boolean isfav;
    public String getImage_url() {
        return image_url;
    }
    public String getName() {
        return name;
    }
    public String getPrice() {
        return price;
    }
    public String getCtime() {
        return ctime;
    }
    public String getUtime() {
        return utime;
    }
    public String getColor() {
        return color;
    }
    public String getCat_name() {
        return cat_name;
    }
    public String getBrief() {
        return brief;
    }
    public String getIntro() {
        return intro;
    }
    public boolean isIsfav() {
        return isfav;
    }
}
