/*
 * Single-method contract for switching a screen between its content state and its empty state.
 */
package cn.com.gallelia.ml.common.widget.convention;

/**
 * 占位视图：有数据时显示内容，无数据时显示空提示
 */
public interface PlaceHolderView {

    void triggerOkOrEmpty(boolean isOk);
}
