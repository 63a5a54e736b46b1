/*
 * Generic response envelope; T is the type of the data payload.
 */
package cn.com.gallelia.ml.common.net;

/**
 * 接口返回的统一结构 {code, msg, data}
 */
public class RspModel<T> {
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

    public boolean success() {
        // Only code 1 means success; every other value, including the int default 0, is failure.
        return code == 1;
    }
}
