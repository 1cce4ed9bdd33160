/*
 * Holds one top-level category read from the server: its int id, its name and its child
 * categories, whose list starts empty and is handed out live by getChild.
 */
package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level category with its child categories.
 */
public class ParentCategoryBean {
    private int id;
    private String name;
    private List<SonCategoryBean> child = new ArrayList<>();
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public List<SonCategoryBean> getChild() {
        return child;
    }
}
