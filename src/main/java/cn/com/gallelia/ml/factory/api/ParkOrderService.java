/*
 * Static wrappers that send parking order requests through Network.remote() and
 * BaseRemote.request: banner list, order details and lock raising. Each passes the caller's map
 * unchanged and delivers the typed response to the callback.
 */
package cn.com.gallelia.ml.factory.api;

import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkOrderDetailsModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

/**
 * 停车订单详情：广告、订单详情、升锁
 */
public class ParkOrderService extends BaseRemote {

    public static void loadBannerList(Map<String, String> map, DataSource.Callback<RspModel<List<BannerModel>>> callback) {
        request(Network.remote().getBannerList(map), callback);
    }

    public static void loadOrderDetails(Map<String, String> map, DataSource.Callback<RspModel<ParkOrderDetailsModel>> callback) {
        request(Network.remote().parkingOrderDetails(map), callback);
    }

    /**
     * Sends the parkRoseLock request. The reply is typed as CreateOrderModel.
     */
    public static void createOrder(Map<String, String> map, DataSource.Callback<RspModel<CreateOrderModel>> callback) {
        request(Network.remote().parkRoseLock(map), callback);
    }
}
