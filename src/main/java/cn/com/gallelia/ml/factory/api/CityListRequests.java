/*
 * Fetches the city list with one static call that returns at once and reports through a
 * DataSource.Callback. A new HelpUtil subscribes to the getCityListData call, and its ApiCallBack
 * forwards either the RspModel or a network error.
 */
package cn.com.gallelia.ml.factory.api;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CityListBean;
import cn.com.gallelia.ml.common.net.ApiCallBack;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.HelpUtil;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.base.BaseRemote;

import java.util.List;
import java.util.Map;

public class CityListRequests extends BaseRemote {

    public static void fetchCityList(Map<String, String> queryMap, final DataSource.Callback<RspModel<List<CityListBean>>> callback) {
        RemoteService service = Network.remote();
        HelpUtil<List<CityListBean>> helpUtil = new HelpUtil<List<CityListBean>>();
        helpUtil.addSubscribe(service.getCityListData(queryMap), new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                RspModel<List<CityListBean>> rspModel = (RspModel<List<CityListBean>>) data;
                // Only -500 is diverted to onDataTokenLoseEfficacy with the server message. Every
                // other code passes the whole RspModel on, so the receiver checks the code itself.
                if (rspModel.getCode() == -500) {
                    callback.onDataTokenLoseEfficacy(rspModel.getMsg());
                } else {
                    callback.onDataLoadeSucceedCallback(rspModel);
                }
            }

            @Override
            public void onNetError(@StringRes int msgRes) {
                callback.onDataNetError(msgRes);
            }
        });
    }
}
