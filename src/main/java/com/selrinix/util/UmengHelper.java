/*
 * Starts the Umeng statistics SDK and the WeChat API. Also shares web pages to WeChat directly
 * through its SDK, reporting progress to a Umeng share listener.
 */
package com.selrinix.util;

import android.app.Activity;

import com.selrinix.CommonConfig;
import com.selrinix.YzjApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟统计和微信（分享、支付）的初始化与分享
 */
public class UmengHelper {
    public static final String WEIXIN_APPID = "WEIXIN_APPID_PLACEHOLDER";
    private static final String UMENG_APPKEY = "UMENG_APPKEY_PLACEHOLDER";

    public static void initUmeng() {
        // With the flag off, this method does nothing.
        if (CommonConfig.isUmengEnabled) {
            // 渠道取自manifest的UMENG_CHANNEL
            UMConfigure.init(YzjApplication.mInstance, UMENG_APPKEY, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    public static void initWeixin() {
        // Registers the app id with WeChat. shareWeixin calls WXAPIFactory.createWXAPI again with
        // the same id.
        WXAPIFactory.createWXAPI(YzjApplication.mInstance, WEIXIN_APPID, true).registerApp(WEIXIN_APPID);
    }

    /**
     * 分享网页到微信好友或朋友圈；没有安装微信时回调onError
     */
    public static void shareWeixin(Activity activity, SHARE_MEDIA media, String title, String description,
                                   String imgUrl, String url, UMShareListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WEIXIN_APPID, true);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any media other than WEIXIN_CIRCLE, including null, sends to a chat session.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (listener != null) {
            listener.onStart(media);
        }
        // The install check short-circuits, so sendReq is not attempted when WeChat is absent.
        boolean sent = api.isWXAppInstalled() && api.sendReq(req);
        if (sent) {
            if (listener != null) {
                // onResult fires as soon as sendReq returns true, before the user acts inside
                // WeChat.
                listener.onResult(media);
            }
        } else if (listener != null) {
            listener.onError(media, new IllegalStateException("WeChat is not installed"));
        } else {
            // Without a listener, a failure is reported by toast, while success stays silent.
            ToastUtil.shortToast(com.selrinix.R.string.share_failed);
        }
    }
}
