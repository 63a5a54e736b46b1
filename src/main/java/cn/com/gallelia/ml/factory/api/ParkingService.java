/*
 * Static wrappers that send parking lot requests through Network.remote() and BaseRemote.request,
 * passing the map unchanged.
 */
package cn.com.gallelia.ml.factory.api;

import cn.com.gallelia.ml.common.base.BaseRemote;
import cn.com.gallelia.ml.common.bean.ParkingListModel;
import cn.com.gallelia.ml.common.bean.ResourceModel;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RspModel;

import java.util.List;
import java.util.Map;

/**
 * 停车场列表与筛选资源
 */
public class ParkingService extends BaseRemote {

    public static void loadParkingList(Map<String, String> map, DataSource.Callback<RspModel<List<ParkingListModel>>> callback) {
        request(Network.remote().getParkingVoLIst(map), callback);
    }

    /**
     * Returns one ResourceModel rather than a list.
     */
    public static void loadResource(Map<String, String> map, DataSource.Callback<RspModel<ResourceModel>> callback) {
        request(Network.remote().getParkingVoResource(map), callback);
    }
}
