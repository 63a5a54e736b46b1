package cn.com.gallelia.fs_factory.rental;

import cn.com.gallelia.fs_factory.remote.CarRequests;
import cn.com.gallelia.ml.common.bean.CarDetailBean;
import cn.com.gallelia.ml.common.bean.MemberStatus;
import cn.com.gallelia.ml.common.bean.PriceRuleBean;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Presenter for confirming a rental. Each reply reaches the view only while a view is attached.
 */
public class RentCarPresenter extends BasePresenter<RentCarContract.View> implements RentCarContract.Presenter {

    public RentCarPresenter(RentCarContract.View view) {
        super(view);
    }

    private Map<String, String> params(String[] tags, final String... args) {
        return new NetRequestParam(tags) {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(paramValues, args);
                return paramValues;
            }
        }.getParam();
    }

    @Override
    public void loadPriceRule(String carNo, String memberNo) {
        CarRequests.getPriceRule(params(new String[]{"carNo", "memberNo"}, carNo, memberNo), new DataSource.Callback<RspModel<PriceRuleBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<PriceRuleBean> data) {
                if (getView() != null) {
                    getView().onPriceRuleLoaded(data);
                }
            }

            @Override
            public void onDataNetAvailable(int stringRes) {
                if (getView() != null) {
                    getView().showNetError(stringRes);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void loadCarDetail(String carNo, String memberNo) {
        CarRequests.getCarDetail(params(new String[]{"carNo", "memberNo"}, carNo, memberNo), new DataSource.Callback<RspModel<CarDetailBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<CarDetailBean> data) {
                if (getView() != null) {
                    getView().onCarDetailLoaded(data);
                }
            }

            @Override
            public void onDataNetAvailable(int stringRes) {
                if (getView() != null) {
                    getView().showNetError(stringRes);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void loadMemberStatus(String memberNo) {
        CarRequests.getMemberStatus(params(new String[]{"memberNo"}, memberNo), new DataSource.Callback<RspModel<MemberStatus>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<MemberStatus> data) {
                if (getView() != null) {
                    getView().onMemberStatusLoaded(data);
                }
            }

            @Override
            public void onDataNetAvailable(int stringRes) {
                if (getView() != null) {
                    getView().showNetError(stringRes);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                if (getView() != null) {
                    getView().onTokenExpired(msg);
                }
            }
        });
    }

    @Override
    public void rentCar(String carNo, String memberNo, String insurancePrice, String orderSource,
                        String latitude, String longitude, String insuranceFlag) {
        String[] tags = {"carNo", "memberNo", "insurancePrice", "orderSource", "latitude", "longitude", "insuranceFlag"};
        CarRequests.rentCar(params(tags, carNo, memberNo, insurancePrice, orderSource, latitude, longitude, insuranceFlag),
                new DataSource.Callback<RspModel<RentCarBean>>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<RentCarBean> data) {
                        if (getView() != null) {
                            getView().onRentCarResult(data);
                        }
                    }

                    @Override
                    public void onDataNetAvailable(int stringRes) {
                        if (getView() != null) {
                            getView().showNetError(stringRes);
                        }
                    }

                    @Override
                    public void onDataTokenLoseEfficacy(String msg) {
                        if (getView() != null) {
                            getView().onTokenExpired(msg);
                        }
                    }
                });
    }
}
