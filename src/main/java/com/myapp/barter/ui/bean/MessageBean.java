/*
 * Gson fills the list from the data object's list key. It starts empty, so getList returns an
 * empty list when the key is absent. Each message carries both parties, user_ and who_user_, each
 * with an avatar and a nickname.
 */
package com.myapp.barter.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of messages from the answer's data object (GsonToBean).
 */
public class MessageBean {
    private List<MessageDatas> list = new ArrayList<>();
    public List<MessageDatas> getList() {
        return list;
    }

    /**
     * One message; send_from 0 is a system message. ctime is a String time for Utils.timeDate.
     */
    public static class MessageDatas {
        private int id;
        /**
         * Compared with 0 to tell system messages apart.
         */
        private int send_from;
        private int user_id;
        /**
         * First party's avatar and nickname; the who_user_ fields below hold the other party's.
         */
        private String user_avatar;
        private String user_nickname;
        private String who_user_avatar;
        private String who_user_nickname;
        private String content;
        private String ctime;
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
    }
}
