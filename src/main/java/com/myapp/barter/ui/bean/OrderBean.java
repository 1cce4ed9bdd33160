/*
 * Holds one page of orders as plain data: a list of orders, each with int state codes, the
 * server's matching texts and a list of items. Nothing here computes anything. Gson fills the
 * fields by name and fastjson goes through the setters, so every field and setter name must keep
 * matching a JSON key. The lists start empty, and the getters hand out the live objects.
 */
package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of orders from data, parsed by Gson and by fastjson, hence the setters.
 */
public class OrderBean {
    /**
     * Orders of the page, in the order the server sent them; the list starts empty, so a missing
     * key gives an empty page rather than null.
     */
    private List<ListBean> list = new ArrayList<>();
    /**
     * Returns the live list, not a copy, so anything that edits it edits this bean too.
     */
    public List<ListBean> getList() {
        return list;
    }
    /**
     * Stores the given reference as it is; passing null makes getList return null, which the empty
     * default otherwise prevents.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order with its state codes, the server's state texts and its items.
     */
    public static class ListBean {
        /**
         * Each field name matches its JSON key exactly, underscores included, because Gson binds
         * by field name; a renamed field is silently left unset.
         */
        private String order_id;
        /**
         * The state codes are kept as sent, with no range check; a key the server leaves out reads
         * as 0, which looks the same as a sent 0.
         */
        private int status;
        private int pay_status;
        private int ship_status;
        private int confirm;
        /**
         * The texts come ready from the server; nothing here keeps a text in step with its code,
         * so setting one does not change the other.
         */
        private String pay_status_text;
        private String ship_status_text;
        private String confirm_status_text;
        /**
         * Starts empty; setItems swaps in the given reference, null included.
         */
        private List<ItemsBean> items = new ArrayList<>();
        public String getOrder_id() {
            return order_id;
        }
        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
        public int getStatus() {
            return status;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public int getPay_status() {
            return pay_status;
        }
        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
        public int getShip_status() {
            return ship_status;
        }
        public void setShip_status(int ship_status) {
            this.ship_status = ship_status;
        }
        public int getConfirm() {
            return confirm;
        }
        public void setConfirm(int confirm) {
            this.confirm = confirm;
        }
        public String getPay_status_text() {
            return pay_status_text;
        }
        public void setPay_status_text(String pay_status_text) {
            this.pay_status_text = pay_status_text;
        }
        public String getShip_status_text() {
            return ship_status_text;
        }
        public void setShip_status_text(String ship_status_text) {
            this.ship_status_text = ship_status_text;
        }
        public String getConfirm_status_text() {
            return confirm_status_text;
        }
        public void setConfirm_status_text(String confirm_status_text) {
            this.confirm_status_text = confirm_status_text;
        }
        /**
         * Returns the live item list, not a copy.
         */
        public List<ItemsBean> getItems() {
            return items;
        }
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One item of an order; the is_* values are 0/1 flags, is_refund 0 to 3.
         */
        public static class ItemsBean {
            /**
             * Each setter is named set plus the field name so that fastjson can bind the matching
             * key through it; rename the field and its get/set pair together.
             */
            private String image_url;
            private String name;
            private String addon;
            /**
             * amount and price are held as text, exactly as sent; any arithmetic needs a parse
             * first and must cope with null or non-numeric text.
             */
            private String amount;
            private String price;
            private String pay_text;
            private String ship_text;
            private String confirm_text;
            private String pay_no;
            /**
             * The flags and kind_type are ints; a key the server leaves out reads as 0.
             */
            private int is_pay;
            private int is_ship;
            private int is_confirm;
            private int is_refund;
            private int kind_type;
            public String getImage_url() {
                return image_url;
            }
            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
            public String getName() {
                return name;
            }
            public void setName(String name) {
                this.name = name;
            }
            public String getAddon() {
                return addon;
            }
            public void setAddon(String addon) {
                this.addon = addon;
            }
            public String getAmount() {
                return amount;
            }
            public void setAmount(String amount) {
                this.amount = amount;
            }
            public String getPrice() {
                return price;
            }
            public void setPrice(String price) {
                this.price = price;
            }
            public String getPay_text() {
                return pay_text;
            }
            public void setPay_text(String pay_text) {
                this.pay_text = pay_text;
            }
            public String getShip_text() {
                return ship_text;
            }
            public void setShip_text(String ship_text) {
                this.ship_text = ship_text;
            }
            public String getConfirm_text() {
                return confirm_text;
            }
            public void setConfirm_text(String confirm_text) {
                this.confirm_text = confirm_text;
            }
            public String getPay_no() {
                return pay_no;
            }
            public void setPay_no(String pay_no) {
                this.pay_no = pay_no;
            }
            public int getIs_pay() {
                return is_pay;
            }
            public void setIs_pay(int is_pay) {
                this.is_pay = is_pay;
            }
            public int getIs_ship() {
                return is_ship;
            }
            public void setIs_ship(int is_ship) {
                this.is_ship = is_ship;
            }
            public int getIs_confirm() {
                return is_confirm;
            }
            public void setIs_confirm(int is_confirm) {
                this.is_confirm = is_confirm;
            }
            public int getIs_refund() {
                return is_refund;
            }
            public void setIs_refund(int is_refund) {
                this.is_refund = is_refund;
            }
            public int getKind_type() {
                return kind_type;
            }
            public void setKind_type(int kind_type) {
                this.kind_type = kind_type;
            }
        }
    }
}
