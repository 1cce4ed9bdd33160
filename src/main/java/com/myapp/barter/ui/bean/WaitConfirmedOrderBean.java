package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of orders waiting for confirmation, from the answer's data object (GsonToBean).
 */
public class WaitConfirmedOrderBean {
    private List<ListBean> list = new ArrayList<>();
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order and its two items.
     */
    public static class ListBean {
        private String order_id;
        private List<ItemsBean> items = new ArrayList<>();
        public String getOrder_id() {
            return order_id;
        }
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One item of the order.
         */
        public static class ItemsBean {
            private String image_url;
            private String name;
            private String addon;
            private String amount;
            public String getImage_url() {
                return image_url;
            }
            public String getName() {
                return name;
            }
            public String getAddon() {
                return addon;
            }
            public String getAmount() {
                return amount;
            }
        }
    }
}
