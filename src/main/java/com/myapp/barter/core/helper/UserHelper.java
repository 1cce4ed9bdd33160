/*
 * Reads and clears the stored login through SharedPreferenceHelper with the app-wide context from
 * AppContext, so callers need no Context. A null result from either getter means nothing is stored
 * for that key.
 */
package com.myapp.barter.core.helper;

import com.myapp.barter.AppContext;
import com.myapp.barter.ui.bean.UserInfoBean;

public class UserHelper {

    public static UserInfoBean getUserInfo() {
        UserInfoBean userInfoBean = SharedPreferenceHelper.getUserInfo(AppContext.getContext());
        if (userInfoBean != null) {// 登录状态
            return userInfoBean;
        } else {
            return null;
        }
    }

    public static String getToken() {
        String token = SharedPreferenceHelper.getUserToken(AppContext.getContext());
        if (token != null) {// 登录状态
            return token;
        } else {
            return null;
        }
    }

    public static void clearUser() {
        SharedPreferenceHelper.clearShared(AppContext.getContext());
    }
}
