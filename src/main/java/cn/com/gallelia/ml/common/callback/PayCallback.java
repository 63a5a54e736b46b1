/*
 * Receives the outcome of a payment; both methods get the payment type code.
 */
package cn.com.gallelia.ml.common.callback;

/**
 * 支付结果回调，参数为支付方式（101 微信）
 */
public interface PayCallback {

    void onPaySuccess(int payType);

    void onPayFail(int payType);
}
