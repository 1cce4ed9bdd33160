package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole category answer (GsonToListBean); data is an array of parent categories.
 */
public class CategoryBean {
    private List<ParentCategoryBean> data = new ArrayList<>();
    public List<ParentCategoryBean> getData() {
        return data;
    }
}
