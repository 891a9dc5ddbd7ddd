/*
 * Launches WeChat payment. The constructor creates the IWXAPI and registers it for the app id;
 * toWXPayNotSign copies the server-provided order fields and signature into a PayReq unchanged.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端签好的参数拉起微信；没有微信时发不出去，结果由 WxPayEvent 回来
 */
public class WXPayUtils {
    // 微信开放平台 AppID（占位值）
    private static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    private final IWXAPI api;

    public WXPayUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, WECHAT_APPID);
        api.registerApp(WECHAT_APPID);
    }

    public void toWXPayNotSign(Context context, String partnerId, String prepayId, String packageValue,
                               String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = WECHAT_APPID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // A false result from sendReq means the request was not sent; the only response here is a
        // toast asking the user to install WeChat.
        if (!api.sendReq(req)) {
            ToastshowUtils.showToastSafe("请先安装微信");
        }
    }
}
