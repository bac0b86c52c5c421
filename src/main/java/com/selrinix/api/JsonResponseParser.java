/*
 * Plugs fastjson into the HTTP library's response parsing, turning each response body into an
 * object of the requested class.
 */
package com.selrinix.api;

import com.alibaba.fastjson.JSON;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

/**
 * 用fastjson把接口返回的json解析为ResultDTO
 */
public class JsonResponseParser implements ResponseParser {

    /**
     * Left empty, so no status check happens here and every body reaches parse().
     */
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        // Deserializes with the raw resultClass; generic parameters in resultType are not
        // consulted.
        return JSON.parseObject(result, resultClass);
    }
}
