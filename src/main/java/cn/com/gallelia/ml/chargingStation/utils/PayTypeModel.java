/*
 * Immutable pair set once in the constructor and only read afterwards through its two getters.
 */
package cn.com.gallelia.ml.chargingStation.utils;

/**
 * 微信支付结果事件：发起支付的页面标记（payType）与微信返回的 errCode（0 为成功）
 */
public class PayTypeModel {
    private String payType;
    private int code;

    public PayTypeModel(String payType, int code) {
        this.payType = payType;
        this.code = code;
    }

    public String getPayType() {
        return payType;
    }

    public int getCode() {
        return code;
    }
}
