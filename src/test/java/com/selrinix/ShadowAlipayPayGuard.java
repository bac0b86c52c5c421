package com.selrinix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the Alipay service under Robolectric (registered in robolectric.properties). The
 * served SDK's PayTask.pay (alipaysdk-android 15.8.40) first asks its guard class com.alipay.sdk.m.y.c
 * whether a payment started less than 3 s ago; past that guard it would reach for Alipay's servers.
 * Here the guard always says so, and PayTask.pay answers at once, without the network, with the
 * SDK's own unpaid result "resultStatus={5000};memo={重复请求}". (PayTask itself can't be shadowed:
 * Robolectric fails to rewrite its class.) A payment is made to succeed only through WeChat's
 * callback, which a test plays itself: AppDriver.wxPayResult(0).
 */
@Implements(className = "com.alipay.sdk.m.y.c")
public class ShadowAlipayPayGuard {
    @Implementation
    protected static boolean a() {
        return true;
    }
}
