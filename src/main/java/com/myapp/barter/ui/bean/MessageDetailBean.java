/*
 * Gson builds one conversation from two keys: goods_info for the goods and message_info for the
 * thread. message_info carries the same fields as a message row of MessageBean, plus the replies
 * under message_ist, which is spelled as the key arrives and must stay so for Gson to match it.
 * Either object is null when its key is absent. The reply list starts empty, so a thread with no
 * replies still gives an empty list.
 */
package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation from the answer's data object (GsonToBean): the goods and the message thread.
 */
public class MessageDetailBean {
    private GoodsInfoBean goods_info;
    /**
     * Holds the opening message and both parties; the replies hang under it.
     */
    private MessageInfoBean message_info;
    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }
    public MessageInfoBean getMessage_info() {
        return message_info;
    }

    /**
     * The goods the conversation is about.
     */
    public static class GoodsInfoBean {
        private String image_url;
        private String name;
        private String price;
        public String getImage_url() {
            return image_url;
        }
        public String getName() {
            return name;
        }
        public String getPrice() {
            return price;
        }
    }

    /**
     * The first message, both parties' details and the replies in message_ist.
     */
    public static class MessageInfoBean {
        private int id;
        private int send_from;
        private int user_id;
        private String user_avatar;
        private String user_nickname;
        private String who_user_avatar;
        private String who_user_nickname;
        private String content;
        private String ctime;
        /**
         * Starts empty, so a thread without replies gives an empty list and not null.
         */
        private List<MessageIstBean> message_ist = new ArrayList<>();
        public int getId() {
            return id;
        }
        public int getSend_from() {
            return send_from;
        }
        public int getUser_id() {
            return user_id;
        }
        public String getUser_avatar() {
            return user_avatar;
        }
        public String getUser_nickname() {
            return user_nickname;
        }
        public String getWho_user_avatar() {
            return who_user_avatar;
        }
        public String getWho_user_nickname() {
            return who_user_nickname;
        }
        public String getContent() {
            return content;
        }
        public String getCtime() {
            return ctime;
        }
        public List<MessageIstBean> getMessage_ist() {
            return message_ist;
        }

        /**
         * One reply in the thread.
         */
        public static class MessageIstBean {
            /**
             * A reply carries only its sender flag, content and time; avatars and nicknames come
             * from the enclosing MessageInfoBean.
             */
            private int send_from;
            private String content;
            private String ctime;
            public int getSend_from() {
                return send_from;
            }
            public String getContent() {
                return content;
            }
            public String getCtime() {
                return ctime;
            }
        }
    }
}
