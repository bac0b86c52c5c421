/*
 * Adapts the xUtils CommonCallback so callers receive a typed value instead of a raw ResultDTO.
 * onSuccess checks the DTO with ResultHelper, parses its JSON result string with fastjson into the
 * subclass's type argument T, and passes it to success(). Network errors go to onError, which for
 * HTTP 401 also shows an auth toast and posts a TokenEvent before calling failed(). Subclasses
 * override success and failed, which do nothing by default.
 */
package com.selrinix.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selrinix.R;
import com.selrinix.event.EventBusManager;
import com.selrinix.event.TokenEvent;
import com.selrinix.util.ResultHelper;
import com.selrinix.util.ToastUtil;

import java.lang.reflect.ParameterizedType;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

/**
 * Function:扩充CommonCallback的ResultDTO，请求成功后自动处理ResultDTO，
 * 调用时只需要直接用具体类型的参数即可
 */

public abstract class ResultDTOCallback<T> implements Callback.CommonCallback<ResultDTO> {


    @Override
    public void onSuccess(ResultDTO resultDTO) {
        System.out.println("onSuccess====");
        // An invalid DTO ends here, and neither success nor failed is called.
        if (ResultHelper.isValid(resultDTO)) {
            if (!TextUtils.isEmpty(resultDTO.result)) {
                // A JSON object becomes one T and an array becomes a List of T. Any other parsed
                // value, such as a string or number, is passed on as parsed. A null or empty
                // result gives success(null).
                Object object = JSON.parse(resultDTO.result);
                if (object instanceof JSONObject) {
                    JSONObject obj = (JSONObject) object;
                    Object finalObj = JSON.parseObject(obj.toString(), getEntityClass());
                    if (finalObj == null) {
                        success(null);
                    } else {
                        success(finalObj);
                    }

                } else if (object instanceof JSONArray) {
                    success(JSON.parseArray(((JSONArray) object).toString(), getEntityClass()));
                } else {
                    success(object);
                }
            } else {
                success(null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Class<T> getEntityClass() {
        // The concrete subclass must name T, as in new ResultDTOCallback<Foo>() {}. A raw subclass
        // has no ParameterizedType superclass, so this cast throws ClassCastException.
        Class<T> entityClass = (Class<T>)
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return entityClass;
    }


    public void success(Object object) {

    }


    public void failed() {

    }


    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // HTTP 401 also shows a toast and posts a TokenEvent; every error is reported through failed().
        if (ex instanceof HttpException && ((HttpException) ex).getCode() == 401) {
            ToastUtil.shortToast(R.string.authfailed_toasthint);
            EventBusManager.postEvent(new TokenEvent());
        }
        failed();
    }


    @Override
    public void onCancelled(Callback.CancelledException cex) {
        System.out.println("onCancelled====");
    }

    @Override
    public void onFinished() {
        System.out.println("onFinished====");
    }
}
