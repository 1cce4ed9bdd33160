package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole notice answer (GsonToListBean); data is an array of notices.
 */
public class NoticeBean {
    private List<DataBean> data = new ArrayList<>();
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notice: its title, its picture and the page it opens.
     */
    public static class DataBean {
        private String title;
        private String img;
        private String url;
        public String getTitle() {
            return title;
        }
        public String getImg() {
            return img;
        }
        public String getUrl() {
            return url;
        }
    }
}
