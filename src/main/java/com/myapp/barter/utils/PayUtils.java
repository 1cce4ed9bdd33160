package com.myapp.barter.utils;

import android.app.Activity;
import android.content.Intent;

import com.myapp.barter.AppContext;
import com.myapp.barter.ui.bean.PaymentBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Hands a payment to WeChat; WXPayEntryActivity receives its outcome. A payment the backend has
 * already made (from the balance) is told to the pay screens the same way, by the
 * "action.pay.success" broadcast.
 */
public class PayUtils {

    private Activity activity;

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    public void WXPay(PaymentBean payment) {
        if (payment.isPaid()) {
            activity.sendBroadcast(new Intent("action.pay.success"));
            return;
        }
        PayReq req = new PayReq();
        req.appId = payment.getAppid();
        req.partnerId = payment.getPartnerid();
        req.prepayId = payment.getPrepayid();
        req.packageValue = payment.getPackageValue();
        req.nonceStr = payment.getNoncestr();
        req.timeStamp = payment.getTimestamp();
        req.sign = payment.getSign();
        AppContext.wxapi.sendReq(req);
    }
}
