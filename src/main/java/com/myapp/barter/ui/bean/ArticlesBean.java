package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole articles answer (GsonToListBean); data is a paged object holding list.
 */
public class ArticlesBean {
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    /**
     * The paged data object.
     */
    public static class DataBean {
        private List<ListBean> list = new ArrayList<>();
        public List<ListBean> getList() {
            return list;
        }

        /**
         * One article: its cover picture and the page it opens.
         */
        public static class ListBean {
            private String cover;
            private String url;
            public String getCover() {
                return cover;
            }
            public String getUrl() {
                return url;
            }
        }
    }
}
