/*
 * Lets the user pick a delivery or pick-up address by moving a map. Each time the map comes to
 * rest, the centre point is reverse-geocoded and the nearby places replace the list. initArgs
 * picks the starting point, initWidget creates the map listener, geocoder and adapter, and
 * loadData centres the map. Tapping a place returns its name, address and LatLng. The MapView
 * follows the activity lifecycle, and the geocoder is released in onDestroy.
 */
package cn.com.gallelia.dayrent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.adapter.AdapterViewHolder;
import cn.com.gallelia.ml.common.app.adapter.SimpleAdapter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 选择送车（取车 rc 30）或上门取车（还车 rc 31）地址：地图中心附近的地点列表，
 * 移动地图刷新；选中后以 RESULT_OK 返回 name、address、location（LatLng）。
 * 起点依次取上次所选（latLng_selTcAddr / latLng_selRcAddr）、"location"、当前定位
 */
public class SendCarSelectPositionActivity extends cn.com.gallelia.ml.common.app.Activity
        implements OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener {
    private MapView mapView;
    private GeoCoder geoCoder;
    private SimpleAdapter<PoiInfo> poiAdapter;
    /**
     * Stays null when no saved point, no "location" extra and no location fix exist; the map then
     * keeps its own initial view.
     */
    private LatLng startLatLng;
    /**
     * Name of the previously chosen address; it is shown as a hint only when it is non-empty.
     */
    private String lastName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendcar_position;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        Intent intent = getIntent();
        // The mode depends only on whether the "name_rc" key is present, not on its value; when it
        // is present, both the saved-point key and the name key switch to their rc variants.
        boolean isReturn = intent.hasExtra("name_rc");
        startLatLng = intent.getParcelableExtra(isReturn ? "latLng_selRcAddr" : "latLng_selTcAddr");
        lastName = intent.getStringExtra(isReturn ? "name_rc" : "name_tc");
        // Fallback order: the saved point first, then "location", then the app's current fix. For
        // example, with no saved point but a "location" extra, that extra becomes the start.
        if (startLatLng == null) {
            startLatLng = intent.getParcelableExtra("location");
        }
        if (startLatLng == null && Application.instance.location != null) {
            startLatLng = new LatLng(Application.instance.location.getLatitude(), Application.instance.location.getLongitude());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        if (!TextUtils.isEmpty(lastName)) {
            ((TextView) findViewById(R.id.tv_hint)).setText("当前：" + lastName);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapView = (MapView) findViewById(R.id.baidu_mapview);
        // Registering here means later camera moves reach onMapStatusChangeFinish, which drives
        // the lookups.
        mapView.getMap().setOnMapStatusChangeListener(this);
        geoCoder = GeoCoder.newInstance();
        // Results are delivered asynchronously to onGetReverseGeoCodeResult below.
        geoCoder.setOnGetGeoCodeResultListener(this);
        poiAdapter = new SimpleAdapter<PoiInfo>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_sendcar_position;
            }

            @Override
            public void bindItem(AdapterViewHolder holder, PoiInfo item) {
                holder.setText(R.id.tv_name, item.name);
                holder.setText(R.id.tv_address, item.address);
            }

            @Override
            public ItemCallback<PoiInfo> getItemCallback() {
                return new ItemCallback<PoiInfo>() {
                    @Override
                    public void onItemClick(AdapterViewHolder holder, PoiInfo item, int position) {
                        Intent data = new Intent();
                        data.putExtra("name", item.name);
                        data.putExtra("address", item.address);
                        // The caller reads the extras "name", "address" and "location"; location
                        // holds the place's LatLng.
                        data.putExtra("location", item.location);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                };
            }
        };
        ((ListView) findViewById(R.id.lv_poi)).setAdapter(poiAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (startLatLng != null) {
            // Zoom 17 shows the street level around the start point.
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(startLatLng).zoom(17f).build()));
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /** 地图停下后查询中心点附近的地点 */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result keeps the previous list; a non-null one replaces the whole list instead of
        // adding to it.
        if (result != null) {
            poiAdapter.setData(result.getPoiList());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to be told about resume and pause so it resumes and stops rendering with
        // the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The geocoder is released before the map and before super, so no pending lookup outlives
        // the screen's resources.
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
