/*
 * Gson fills the fields by their JSON key names. The two lists start empty, so their getters
 * return an empty list when the key is absent. Trade goods and cart products arrive as separate
 * lists, and a cart product sits one level deeper, inside products.
 */
package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of an order being confirmed, from the answer's data object (GsonToBean).
 */
public class CartGoodsBean {
    private List<TradeGoodsListBean> trade_goods_list = new ArrayList<>();
    private List<ListBean> list = new ArrayList<>();
    /**
     * Amounts are kept as the answer's text; nothing here parses them into numbers.
     */
    private String goods_amount;
    private String amount;
    private String service_amount;
    public List<TradeGoodsListBean> getTrade_goods_list() {
        return trade_goods_list;
    }
    public List<ListBean> getList() {
        return list;
    }
    public String getGoods_amount() {
        return goods_amount;
    }
    public String getAmount() {
        return amount;
    }
    public String getService_amount() {
        return service_amount;
    }

    /**
     * The goods offered in trade.
     */
    public static class TradeGoodsListBean {
        /**
         * Same three fields as ProductsBean, but trade goods are read directly, not through a
         * wrapper.
         */
        private String image_path;
        private String name;
        private String price;
        public String getImage_path() {
            return image_path;
        }
        public String getName() {
            return name;
        }
        public String getPrice() {
            return price;
        }
    }

    /**
     * One cart entry holding its product.
     */
    public static class ListBean {
        /**
         * Null when the entry has no products key, so callers reach the product through this
         * getter.
         */
        private ProductsBean products;
        public ProductsBean getProducts() {
            return products;
        }

        /**
         * The product of a cart entry.
         */
        public static class ProductsBean {
            private String image_path;
            private String name;
            private String price;
            public String getImage_path() {
                return image_path;
            }
            public String getName() {
                return name;
            }
            public String getPrice() {
                return price;
            }
        }
    }
}
