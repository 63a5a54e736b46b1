/*
 * Callbacks for a version check: failure, newer version or none, and a forced update confirmed or
 * cancelled.
 */
package cn.com.gallelia.ml.common.utils.update.versiondate;

/**
 * 版本检查结果回调
 */
public interface OnCheckVersionListener {
    void onError();

    void onHaveNew();

    void onHaventNew();

    void forceConfirm(UpdateBean updateBean);

    void forceCancel();
}
