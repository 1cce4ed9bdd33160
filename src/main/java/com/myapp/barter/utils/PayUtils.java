package com.myapp.barter.utils;

import android.app.Activity;

import com.myapp.barter.AppContext;
import com.myapp.barter.ui.bean.PaymentBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Hands a payment to WeChat; WXPayEntryActivity receives its outcome.
 */
public class PayUtils {

    public PayUtils(Activity activity) {
    }

    public void WXPay(PaymentBean payment) {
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
