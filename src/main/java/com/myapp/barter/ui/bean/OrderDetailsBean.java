/*
 * Holds the full record of one order as parsed data: state codes and their texts, an order-level
 * refund code, two address blocks, delivery details, the total and a list of items. There is no
 * logic here. fastjson fills it through the setters, so each setter name must keep matching its
 * JSON key. Values missing from the answer stay at null, 0 or an empty item list.
 */
package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One order's details from data, parsed by fastjson, hence the setters.
 */
public class OrderDetailsBean {
    /**
     * The order id is a String, as in OrderBean's orders, so ids from the two beans compare with
     * equals.
     */
    private String order_id;
    /**
     * The int codes hold whatever numbers the server sends, with no range check; a missing key
     * reads as 0, which cannot be told apart from a sent 0.
     */
    private int status;
    private int pay_status;
    private int ship_status;
    private int confirm;
    /**
     * This record carries is_refund at order level as well as on each item; the values are
     * separate, and nothing here keeps them in step.
     */
    private int is_refund;
    /**
     * The state texts come ready from the server; none is derived from the codes above.
     */
    private String pay_status_text;
    private String ship_status_text;
    private String confirm_status_text;
    /**
     * The two address blocks have the same four parts, ship_* and seller_ship_*; their names
     * differ only by the prefix, so keep each setter paired with its own block when editing.
     */
    private String ship_name;
    private String ship_mobile;
    private String ship_area_name;
    private String ship_address;
    private String seller_ship_name;
    private String seller_ship_mobile;
    private String seller_ship_area_name;
    private String seller_ship_address;
    /**
     * This logi_name and logi_no pair is at order level; each item has its own pair as well, and
     * the two are stored separately.
     */
    private String logi_name;
    private String logi_no;
    /**
     * The total stays text, as the item prices do; any sum or comparison needs a parse, and a null
     * or non-numeric value must be handled at that point.
     */
    private String order_amount;
    /**
     * Starts empty; setItems replaces the reference outright, so passing null leaves getItems
     * returning null.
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
    public int getIs_refund() {
        return is_refund;
    }
    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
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
    public String getShip_name() {
        return ship_name;
    }
    public void setShip_name(String ship_name) {
        this.ship_name = ship_name;
    }
    public String getShip_mobile() {
        return ship_mobile;
    }
    public void setShip_mobile(String ship_mobile) {
        this.ship_mobile = ship_mobile;
    }
    public String getShip_area_name() {
        return ship_area_name;
    }
    public void setShip_area_name(String ship_area_name) {
        this.ship_area_name = ship_area_name;
    }
    public String getShip_address() {
        return ship_address;
    }
    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }
    public String getSeller_ship_name() {
        return seller_ship_name;
    }
    public void setSeller_ship_name(String seller_ship_name) {
        this.seller_ship_name = seller_ship_name;
    }
    public String getSeller_ship_mobile() {
        return seller_ship_mobile;
    }
    public void setSeller_ship_mobile(String seller_ship_mobile) {
        this.seller_ship_mobile = seller_ship_mobile;
    }
    public String getSeller_ship_area_name() {
        return seller_ship_area_name;
    }
    public void setSeller_ship_area_name(String seller_ship_area_name) {
        this.seller_ship_area_name = seller_ship_area_name;
    }
    public String getSeller_ship_address() {
        return seller_ship_address;
    }
    public void setSeller_ship_address(String seller_ship_address) {
        this.seller_ship_address = seller_ship_address;
    }
    public String getLogi_name() {
        return logi_name;
    }
    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }
    public String getLogi_no() {
        return logi_no;
    }
    public void setLogi_no(String logi_no) {
        this.logi_no = logi_no;
    }
    public String getOrder_amount() {
        return order_amount;
    }
    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
    /**
     * Returns the live list, not a copy, so changes made through it change this record.
     */
    public List<ItemsBean> getItems() {
        return items;
    }
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One item of the order with its own delivery and state flags.
     */
    public static class ItemsBean {
        /**
         * This ItemsBean is a different type from OrderBean's: it adds logi_*, service_amount and
         * pay_no and lacks addon and amount, so one cannot stand in for the other.
         */
        private String image_url;
        private String pay_no;
        private String name;
        private String logi_name;
        private String logi_no;
        private String price;
        /**
         * service_amount and price are text, like the order total, and nothing here adds them up.
         */
        private String service_amount;
        private String pay_text;
        private String ship_text;
        private String confirm_text;
        /**
         * The item flags are ints as sent; a missing key reads as 0.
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
        public String getPay_no() {
            return pay_no;
        }
        public void setPay_no(String pay_no) {
            this.pay_no = pay_no;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getLogi_name() {
            return logi_name;
        }
        public void setLogi_name(String logi_name) {
            this.logi_name = logi_name;
        }
        public String getLogi_no() {
            return logi_no;
        }
        public void setLogi_no(String logi_no) {
            this.logi_no = logi_no;
        }
        public String getPrice() {
            return price;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public String getService_amount() {
            return service_amount;
        }
        public void setService_amount(String service_amount) {
            this.service_amount = service_amount;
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
