/*
 * Maps each server reply, through the annotated JsonResponseParser, to a success flag, error text,
 * codes and a result string.
 */
package com.selrinix.api;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ResultDTO {
    public boolean success;
    public String errorMsg;
    public String code;
    public String codeStr;
    public String result;
}
