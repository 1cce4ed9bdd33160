package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole address list answer (GsonToListBean); data is an array of addresses.
 */
public class AddressBean {
    private List<AddressDataBean> data = new ArrayList<>();
    public List<AddressDataBean> getData() {
        return data;
    }

    /**
     * One address, also parsed on its own from data (Gson and fastjson), hence the setters.
     * is_def is 1 for the default address and 2 otherwise.
     */
    public static class AddressDataBean {
        private int id;
        private int area_id;
        private String name;
        private String mobile;
        private String area_name;
        private String address;
        private int is_def;
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public int getArea_id() {
            return area_id;
        }
        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getMobile() {
            return mobile;
        }
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getArea_name() {
            return area_name;
        }
        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
        public String getAddress() {
            return address;
        }
        public void setAddress(String address) {
            this.address = address;
        }
        public int getIs_def() {
            return is_def;
        }
        public void setIs_def(int is_def) {
            this.is_def = is_def;
        }
    }
}
