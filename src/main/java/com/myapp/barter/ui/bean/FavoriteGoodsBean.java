package com.myapp.barter.ui.bean;

/**
 * One collected entry: the goods id and the goods it points to.
 */
public class FavoriteGoodsBean {
    private int goods_id;
    private GoodsBean goods;
    public int getGoods_id() {
        return goods_id;
    }
    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * The collected goods as shown in the row.
     */
    public static class GoodsBean {
        private String image_url;
        private String name;
        private String brief;
        private String price;
        public String getImage_url() {
            return image_url;
        }
        public String getName() {
            return name;
        }
        public String getBrief() {
            return brief;
        }
        public String getPrice() {
            return price;
        }
    }
}
