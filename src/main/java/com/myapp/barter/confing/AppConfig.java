/*
 * Holds app-wide constants: key and file names for stored login data, search history and search
 * content, a third-party app id, a numeric code and the backend address.
 */
package com.myapp.barter.confing;

public final class AppConfig {


    //保存登录的token,mobile和用户信息
    public static final String USER_NAME = "mobile";
    /**
     * Renaming any of these storage keys makes values already saved under the old name
     * unreachable.
     */
    public static final String TOKEN_NAME = "token";
    public static final String FIRSTIN_NAME = "isFirstIn";
    public static final String USER_INFO = "user_info";
    public static final String SHARE_FIRST_NAME = "ut_first_app";
    public static final String TOKEN_FILE_NAME = "ut_data";

    public static final String SEARCH_HISTORY = "search_history";

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    public static final int overdue = 14007;
    public static final String SEARCH_CONTENT = "search_content";

    /**
     * The backend's address: this machine, unless the system property "barter.server" names
     * another.
     */
    public static String SERVER_URL = System.getProperty("barter.server", "http://127.0.0.1:8360/api");

}
