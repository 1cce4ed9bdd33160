package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole payment method answer (GsonToListBean); data is an array of methods.
 */
public class PaymentsListBean {
    private List<DataBean> data = new ArrayList<>();
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One payment method; code is sent as payment_code.
     */
    public static class DataBean {
        private String code;
        private String name;
        private String memo;
        public String getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
        public String getMemo() {
            return memo;
        }
    }
}
