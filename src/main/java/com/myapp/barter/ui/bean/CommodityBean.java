package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of goods from the answer's data object (GsonToBean).
 */
public class CommodityBean {
    private List<ListBean> list = new ArrayList<>();
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods row; price is kept as the answer's text and isfav marks a collected item.
     */
    public static class ListBean {
        private int id;
        private String image_url;
        private String name;
        private String brief;
        private String price;
        private boolean isfav;
        public int getId() {
            return id;
        }
        public String getImage_url() {
            return image_url;
        }
        public String getName() {
            return name;
        }
        public String getBrief() {
            return brief;
        }
        public String getPrice() {
            return price;
        }
        public boolean isIsfav() {
            return isfav;
        }
    }
}
