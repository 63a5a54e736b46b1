/*
 * Sends four rental requests through CarRequests and forwards each reply to the matching view
 * callback. Each method builds its parameters by pairing a key array with the given values in the
 * same order. Each reply handler first checks getView, so a reply that arrives after the view is
 * gone is dropped. Nothing is stored between calls, so the methods can be called in any order.
 */
package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.CarRequests;
import cn.com.gallelia.ml.common.bean.CarDetailBean;
import cn.com.gallelia.ml.common.bean.MemberStatus;
import cn.com.gallelia.ml.common.bean.PriceRuleBean;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

/**
 * Presenter for confirming a rental. Each reply reaches the view only while a view is attached.
 */
public class RentCarPresenter extends BasePresenter<RentCarContract.View> implements RentCarContract.Presenter {

    public RentCarPresenter(RentCarContract.View view) {
        super(view);
    }

    @Override
    public void loadPriceRule(String carNo, String memberNo) {
        // Keys and values are paired by position: carNo goes with "carNo" and memberNo with
        // "memberNo". Swapping the arguments would send each value under the other key.
        CarRequests.getPriceRule(NetRequestParam.of(new String[]{"carNo", "memberNo"}, carNo, memberNo), new ViewCallback<PriceRuleBean>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<PriceRuleBean> data) {
                // The view may have been detached while the request was in flight; in that case
                // the reply is ignored.
                if (getView() != null) {
                    getView().onPriceRuleLoaded(data);
                }
            }
        });
    }

    @Override
    public void loadCarDetail(String carNo, String memberNo) {
        // The key array matches loadPriceRule's, so both requests carry the same two parameters.
        CarRequests.getCarDetail(NetRequestParam.of(new String[]{"carNo", "memberNo"}, carNo, memberNo), new ViewCallback<CarDetailBean>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<CarDetailBean> data) {
                if (getView() != null) {
                    getView().onCarDetailLoaded(data);
                }
            }
        });
    }

    @Override
    public void loadMemberStatus(String memberNo) {
        // Only the member number is sent, as a single key and value pair.
        CarRequests.getMemberStatus(NetRequestParam.of(new String[]{"memberNo"}, memberNo), new ViewCallback<MemberStatus>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<MemberStatus> data) {
                if (getView() != null) {
                    getView().onMemberStatusLoaded(data);
                }
            }
        });
    }

    @Override
    public void rentCar(String carNo, String memberNo, String insurancePrice, String orderSource,
                        String latitude, String longitude, String insuranceFlag) {
        // The seven keys match the seven parameters one for one; a new parameter needs its key
        // added at the same position.
        String[] tags = {"carNo", "memberNo", "insurancePrice", "orderSource", "latitude", "longitude", "insuranceFlag"};
        CarRequests.rentCar(NetRequestParam.of(tags, carNo, memberNo, insurancePrice, orderSource, latitude, longitude, insuranceFlag),
                new ViewCallback<RentCarBean>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<RentCarBean> data) {
                        // Same detach check as the other replies, so a late booking result never
                        // reaches a destroyed view.
                        if (getView() != null) {
                            getView().onRentCarResult(data);
                        }
                    }
                });
    }
}
