package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

/**
 * 取还车车况照片提交
 */
public interface UploadPhotoContract {

    interface View extends PresenterContract.View2<Presenter> {

        void onUploadSuccess(RspModel model);

        /** 提交失败，提示服务端消息（PresenterActivity 已实现） */
        void onLoadFailed(String hintText);
    }

    interface Presenter extends PresenterContract.BasePresenter {

        /**
         * 参数依次为 orderNo, status, 左前, 右前, 正后, 后备箱, 取车备注, 还车备注, 取车外伤, 还车外伤
         */
        void uploadCarPhotos(String... args);
    }
}
