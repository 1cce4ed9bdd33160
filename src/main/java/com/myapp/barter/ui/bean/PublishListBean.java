package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's published goods from the answer's data object (GsonToBean).
 */
public class PublishListBean {
    private List<ListBean> list = new ArrayList<>();
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One published item; marketable is 1 on sale, 2 traded, 3 taken down.
     */
    public static class ListBean {
        private int id;
        private int goods_cat_id;
        private int marketable;
        private String image_url;
        private String name;
        private String brief;
        private String price;
        public int getId() {
            return id;
        }
        public int getGoods_cat_id() {
            return goods_cat_id;
        }
        public int getMarketable() {
            return marketable;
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
    }
}
