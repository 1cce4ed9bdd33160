package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of collected goods from the answer's data object (GsonToBean).
 */
public class FavoriteListBean {
    private List<FavoriteGoodsBean> list = new ArrayList<>();
    public List<FavoriteGoodsBean> getList() {
        return list;
    }
}
