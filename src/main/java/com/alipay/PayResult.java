package com.alipay;

import android.text.TextUtils;

/**
 * 解析支付宝 PayTask.pay 返回的结果串：resultStatus={9000};memo={...};result={...}。
 * resultStatus 为 "9000" 表示支付成功。
 */
public class PayResult {
    private String resultStatus;

    /**
     * A null, empty or malformed string leaves resultStatus null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String key = "resultStatus={";
        int start = rawResult.indexOf(key);
        if (start < 0) {
            return;
        }
        start += key.length();
        int end = rawResult.indexOf("}", start);
        if (end >= 0) {
            resultStatus = rawResult.substring(start, end);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
