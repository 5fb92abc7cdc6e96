package com.vincent.abcl.library_core.http;

import per.goweii.rxhttp.kt.request.base.BaseResponse;

/**
 * The envelope of every API answer: a code (200 is success), a message and the payload.
 */
public class ResponseBean<T> implements BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    @Override
    public int getCode() { return code; }

    @Override
    public void setCode(int code) { this.code = code; }

    @Override
    public String getMsg() { return msg; }

    @Override
    public void setMsg(String msg) { this.msg = msg; }

    @Override
    public T getData() { return data; }

    @Override
    public void setData(T data) { this.data = data; }
}
