/*
 * Lets the user pick an operating city from a server list and turns the choice into map
 * coordinates. loadData fills two parallel lists from the city-list request. A tap geocodes the
 * chosen name, and the forward result stores the city name and coordinates on Application. A
 * reverse geocode of those coordinates then fills the province, after which the event is posted
 * and the screen closes. The GeoCoder is shared by both steps and released in onDestroy.
 */
package cn.com.gallelia.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.bean.CityListBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.factory.api.CityListRequests;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市：列出运营城市（car/cityList.do）。选中后定位该城市，写入 Application 的
 * cityName、province、cityLatLng，并发送 MessageEvent(8, LatLng)，日租地图与取车门店据此刷新。
 */
public class ChooseCityActivity extends Activity {

    /**
     * Parallel to cityNames: the entry at index i here is the city whose name is shown at list
     * position i, which is how a tap's position maps back to a bean.
     */
    private final List<CityListBean> cities = new ArrayList<>();
    private final List<String> cityNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GeoCoder geoCoder;
    /**
     * Set on each tap and read when the geocode reply arrives, so the reply is credited to the
     * most recently tapped city.
     */
    private String chosenCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the stored city if one was chosen before, otherwise the city of the last located
        // position; with neither, the label ends with an empty name.
        String cityName = Application.instance.cityName;
        if (cityName == null && Application.instance.location != null) {
            cityName = Application.instance.location.getCity();
        }
        ((TextView) findViewById(R.id.tv_now_city)).setText("当前城市：" + (cityName == null ? "" : cityName));
        ListView lvCity = (ListView) findViewById(R.id.lv_city);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cityNames);
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosenCity = cities.get(position).getCityName();
                geoCoder.geocode(new GeoCodeOption().city(chosenCity).address(chosenCity));
            }
        });
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A failed forward geocode only shows a toast. Application keeps its previous
                // city, coordinates and province, and the screen stays open for another choice.
                if (result == null || result.getLocation() == null) {
                    CommUtil.showToast(context, "未能定位到" + chosenCity);
                    return;
                }
                Application.instance.cityName = chosenCity;
                Application.instance.cityLatLng = result.getLocation();
                // Province comes only from the reverse lookup, so the event is posted from that
                // callback rather than here.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(result.getLocation()));
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // If the reverse lookup fails, province keeps its old value, but the event is
                // still posted with the new coordinates and the screen closes.
                if (result != null && result.getAddressDetail() != null) {
                    Application.instance.province = result.getAddressDetail().province;
                }
                LatLng latLng = Application.instance.cityLatLng;
                EventBus.getDefault().post(new MessageEvent(8, latLng));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder before the base teardown; the null check covers a destroy that
        // happens before it was created.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        super.loadData();
        CityListRequests.fetchCityList(new HashMap<String, String>(), new DataSource.Callback<RspModel<List<CityListBean>>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<CityListBean>> rspModel) {
                if (rspModel.success() && rspModel.getData() != null) {
                    // Both lists are cleared and refilled together so their indexes stay aligned;
                    // clearing also keeps a repeated load from duplicating rows.
                    cities.clear();
                    cityNames.clear();
                    cities.addAll(rspModel.getData());
                    for (CityListBean city : cities) {
                        cityNames.add(city.getCityName());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    CommUtil.showToast(context, rspModel.getMsg());
                }
            }

            @Override
            public void onDataNetError(int stringRes) {
                CommUtil.showToast(context, stringRes);
            }

            @Override
            public void onDataTokenLoseEfficacy(String msg) {
                CommUtil.showToast(context, msg);
            }
        });
    }
}
