/*
 * Lets the user pick a point on a Baidu map. A one-time location fix centres the map, and every
 * pan that comes to rest triggers a reverse geocode whose nearby POIs fill the list. Tapping a
 * POI, or getting a result back from MapChoosePoiActivity, closes this activity with RESULT_OK and
 * address, latitude and longitude extras. initWidget builds the adapter before initMap runs,
 * because geocode results write into the adapter. onDestroy stops location, releases the GeoCoder
 * and destroys the map view.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.PoiAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

public class MapChoosingActivity extends Activity implements LocationHelper.LocationCallback,OnGetGeoCoderResultListener {

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_point)
    RecyclerView rcy_point;

    LocationHelper presenter;
    BaiduMap baiduMap;
    private GeoCoder geoCoder;
    /**
     * A single option object is reused for every reverse geocode. Only its location is changed
     * before each request.
     */
    ReverseGeoCodeOption reverseGeoCodeOption;

    PoiAdapter adapter;
    // 附近POI列表
    List<PoiInfo> poiList=new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.ll_send_car_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.ll_send_car_point:
                // onActivityResult matches request code 1001 and hands the picked point straight
                // back to this activity's caller.
                startActivityForResult(new Intent(context, MapChoosePoiActivity.class), 1001);
                break;
            default:
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.map_choose_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("请选择送车点");
        adapter = new PoiAdapter(context, poiList, itemClickListener);
        rcy_point.setLayoutManager(new LinearLayoutManager(context));
        rcy_point.setAdapter(adapter);
        // Must stay after the adapter is built. initMap starts location, and the location result
        // triggers a geocode whose callback writes into the adapter.
        initMap();
    }

    /**
     * Reads the tapped row from poiList by position, so poiList must be the list the adapter
     * shows; the item text is ignored. The coordinates are put as double extras taken from the
     * POI's location.
     */
    private ItemTextListener itemClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View view, int position, String item) {
            Intent intent = new Intent();
            intent.putExtra("address", poiList.get(position).address);
            intent.putExtra("latitude", poiList.get(position).location.latitude);
            intent.putExtra("longitude", poiList.get(position).location.longitude);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    public void initMap() {
        baiduMap = mMapView.getMap();
        // Turns on the my-location layer that onLocationReceived feeds with setMyLocationData.
        baiduMap.setMyLocationEnabled(true);
        // 获取定位
        presenter = LocationHelper.getInstance(this);
        // The callback is registered before startLocation at the end of initMap, so the first fix
        // reaches onLocationReceived.
        presenter.setCallback(this);
        //逆地理编码
        geoCoder = GeoCoder.newInstance();
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        geoCoder.setOnGetGeoCodeResultListener(this);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Runs when a pan or zoom settles. The new map centre is reverse geocoded so that
                // the POI list follows the map.
                LatLng target=mapStatus.target;
                reverseGeoCodeOption.location(target);
                geoCoder.reverseGeoCode(reverseGeoCodeOption);
            }
        });
        presenter.startLocation();
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // Location stops on the first callback, so only one fix is used. After that, new POI lists
        // come only from map movements.
        presenter.stopLocation();
        // onDestroy nulls mMapView, so a callback that arrives after destruction returns here.
        if (location == null || mMapView == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(locData);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_userlocation);
        // FOLLOWING mode, with direction drawing enabled, uses the location data just set and
        // draws it with the user-location icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, mCurrentMarker);
        baiduMap.setMyLocationConfiguration(config);
        //移动地图
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        //逆地理编码
        reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a picker closed without RESULT_OK, leaves this activity open.
        // The extras are copied as objects, so the String address and the boxed Double coordinates
        // keep their types in the new intent.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("address", data.getSerializableExtra("address"));
            intent.putExtra("latitude", data.getSerializableExtra("latitude"));
            intent.putExtra("longitude", data.getSerializableExtra("longitude"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Location and the location layer are stopped first, then the GeoCoder is released, then
        // the view is destroyed. Nulling mMapView makes a late location callback return early.
        presenter.stopLocation();
        baiduMap.setMyLocationEnabled(false);
        geoCoder.destroy();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    //逆地理编码回调
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The field is reassigned as well as the adapter's list, so itemClickListener indexes the
        // same list. No nearby POI gives an empty list.
        poiList=reverseGeoCodeResult.getPoiList() != null ? reverseGeoCodeResult.getPoiList() : new ArrayList<PoiInfo>();
        adapter.setPoiList(poiList);
    }
}
