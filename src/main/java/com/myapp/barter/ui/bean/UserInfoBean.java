package com.myapp.barter.ui.bean;

import java.io.Serializable;

/**
 * The user info from the answer's data object. It is stored Java-serialized in SharedPreferences,
 * so it and its user class are Serializable.
 */
public class UserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private UserBean user;
    public UserBean getUser() {
        return user;
    }

    /**
     * The logged-in user; is_auth 1 means real-name authentication was submitted.
     */
    public static class UserBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String avatar;
        private String nickname;
        private String mobile;
        private String balance;
        private int is_auth;
        public String getAvatar() {
            return avatar;
        }
        public String getNickname() {
            return nickname;
        }
        public String getMobile() {
            return mobile;
        }
        public String getBalance() {
            return balance;
        }
        public int getIs_auth() {
            return is_auth;
        }
    }
}
