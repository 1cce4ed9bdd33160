/*
 * An activity with no screen of its own: each intent it receives, at creation or later, is handed
 * to the shared AppContext.wxapi with this activity as handler, and the activity then finishes.
 * Only a sign-in answer with ERR_OK becomes an event. WXPayEntryActivity reuses the same intent
 * handling and replaces only onResp.
 */
package com.myapp.barter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.myapp.barter.AppContext;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to a sign-in request comes here (the SDK's convention); a granted sign-in goes
 * on as the WEIXIN_AOUTH event with its code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.wxapi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled.
        setIntent(intent);
        AppContext.wxapi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or refused sign-ins, and answers of other types, send nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.WEIXIN_AOUTH, ((SendAuth.Resp) resp).code));
        }
    }
}
