package com.myapp.barter;

import com.myapp.barter.confing.AppConfig;
import com.myapp.barter.core.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: registers the app with WeChat once, for sign-in and pay.
 */
public class AppContext extends BaseApplication {

    public static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        wxapi = WXAPIFactory.createWXAPI(this, AppConfig.WEIXIN_APP_ID, false);
        wxapi.registerApp(AppConfig.WEIXIN_APP_ID);
    }
}
