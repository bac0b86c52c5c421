/*
 * Wraps fastjson parsing and serialising so that a failure prints a stack trace and returns null
 * instead of throwing. isValid is the check the order and payment code runs before reading
 * resultDTO.result: it is true only for code "0", and in every other case it shows the toast
 * itself, so callers simply skip their work on false.
 */
package com.selrinix.util;

import com.alibaba.fastjson.JSON;
import com.selrinix.R;
import com.selrinix.YzjApplication;
import com.selrinix.api.ResultDTO;

import java.util.List;

public class ResultHelper {

    /**
     * Returns null for malformed JSON or JSON that does not fit the type, so callers must check
     * the result.
     */
    public static <T> T gsonToObj(String gsonStr, Class<T> classType) {
        T t = null;
        try {
            t = JSON.parseObject(gsonStr, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Same contract as gsonToObj, but for a JSON array, returned as a list.
     */
    public static <T> List<T> gsonToList(String gsonStr, Class<T> classType) {
        List<T> t = null;
        try {
            t = JSON.parseArray(gsonStr, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String objToJson(Object object) {
        String result = null;
        try {
            result = JSON.toJSONString(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判读resultDTO是否合法，合法为true
     */
    public static boolean isValid(ResultDTO resultDTO) {
        if (resultDTO == null) {
            ToastUtil.showToast(R.string.result_format_error);
        } else if (!resultDTO.code.equals("0")) {
            // For code CM001 the user sees a fixed localized message instead of the server's
            // errorMsg.
            if (resultDTO.code.equals("CM001")) {
                ToastUtil.showToast(YzjApplication.mInstance.getString(R.string.info_not_enough_s));
            } else {
                ToastUtil.showToast(resultDTO.errorMsg);
                LogUtils.xswShowLog("错误代码:" + resultDTO.code + "\n错误提示:" + resultDTO.errorMsg);
            }
        } else {
            // Successful replies are logged as well, including their data.
            LogUtils.xswShowLog("错误代码:" + resultDTO.code + "\n错误提示:" + resultDTO.errorMsg + "\n数据:" + resultDTO.result);
            return true;
        }
        return false;
    }
}
