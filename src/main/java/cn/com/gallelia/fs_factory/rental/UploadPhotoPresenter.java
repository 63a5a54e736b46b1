/*
 * Sends the car condition photo fields for an order and routes the reply. The values arrive as
 * varargs and are paired by position with a fixed list of ten keys. When the reply comes back,
 * success goes to onUploadSuccess and any other result goes to onLoadFailed with the server
 * message.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.CarPhotoUploadRequests;

import java.util.Collections;
import java.util.List;

/**
 * 提交车况照片地址。成功交给 onUploadSuccess，失败时提示服务端消息
 */
public class UploadPhotoPresenter extends BasePresenter<UploadPhotoContract.View> implements UploadPhotoContract.Presenter {

    public UploadPhotoPresenter(UploadPhotoContract.View view) {
        super(view);
    }

    @Override
    public void uploadCarPhotos(final String... args) {
        // Callers must pass args in this exact key order; a value given in the wrong slot is sent
        // under the wrong key.
        String[] tags = {"orderNo", "status", "left", "right", "back", "back2", "pickupRemark", "returnRemark",
                "pickupInjure", "returnInjure"};
        CarPhotoUploadRequests.uploadCarPhoto(new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                // Runs before args are appended, so the returned paramValues list holds these args
                // and nothing left over from before.
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam(), new ViewCallback<Object>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<Object> data) {
                // A reply that arrives after the view detached is dropped before success is
                // checked.
                if (getView() == null) {
                    return;
                }
                if (data.success()) {
                    getView().onUploadSuccess(data);
                } else {
                    // Only the server message is passed on, not the reply model itself.
                    getView().onLoadFailed(data.getMsg());
                }
            }
        });
    }
}
