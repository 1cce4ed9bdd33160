package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The advert list from the answer's data object (GsonToBean).
 */
public class AdvertBean {
    private List<ListBean> list = new ArrayList<>();
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One banner: img is the picture, val the page opened on a tap.
     */
    public static class ListBean {
        private String img;
        private String val;
        public String getImg() {
            return img;
        }
        public String getVal() {
            return val;
        }
    }
}
