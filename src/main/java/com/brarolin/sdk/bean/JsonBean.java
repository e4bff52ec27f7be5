/*
 * Generic envelope: T is the type of the data payload, so one class wraps every response; all
 * three fields are only read through getters.
 */
package com.brarolin.sdk.bean;

/**
 * 服务器返回的外层结构 {"code":int,"msg":String,"data":T}，code 为 200 表示成功。
 */
public class JsonBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
