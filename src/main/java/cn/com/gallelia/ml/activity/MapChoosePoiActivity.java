/*
 * Lets the user pick a car delivery point by keyword. Each edit of the text field runs a Baidu
 * nearby POI search around Application.instance.location. The result listener replaces poiList and
 * passes it to PoiAdapter. Tapping an item returns its address, latitude and longitude to the
 * caller with RESULT_OK and finishes. The PoiSearch is created in initWidget and destroyed in
 * onDestroy.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.PoiAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.common.app.Application;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class MapChoosePoiActivity extends Activity {
    @BindView(R.id.rcy_point)
    RecyclerView rcy_point;
    @BindView(R.id.edt_send_car_point)
    EditText edt_send_car_point;
    private PoiAdapter poiAdapter;

    /**
     * Replaced by each search result and never null after one arrives. The click listener reads
     * this field, so a tapped position refers to the list last given to the adapter.
     */
    List<PoiInfo> poiList = new ArrayList<>();
    PoiSearch poiSearch;
    PoiNearbySearchOption nearbySearchOption;
    OnGetPoiSearchResultListener poiResultListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * The caller gets the chosen point as the extras address, latitude and longitude, read
     * together with RESULT_OK.
     */
    private ItemTextListener itemClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View view, int position, String text) {
            Intent intent = new Intent();
            intent.putExtra("address", poiList.get(position).address);
            intent.putExtra("latitude", poiList.get(position).location.latitude);
            intent.putExtra("longitude", poiList.get(position).location.longitude);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.map_choose_poi_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("请选择送车点");
        poiAdapter = new PoiAdapter(context, poiList, itemClickListener);
        rcy_point.setLayoutManager(new LinearLayoutManager(context));
        rcy_point.setAdapter(poiAdapter);
        // Must exist before the watcher fires, since every edit calls searchNearby on it.
        // onDestroy releases it.
        poiSearch = PoiSearch.newInstance();
        edt_send_car_point.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //关键字检索
                nearbySearchOption = new PoiNearbySearchOption();
                // A new option per edit, so each change searches the whole current text, including
                // an empty string after the field is cleared.
                nearbySearchOption.keyword(editable.toString());
                // The search centers on the stored location; without a fix there is no search.
                if (Application.instance.location == null) {
                    return;
                }
                nearbySearchOption.location(new LatLng(Application.instance.location.getLatitude(), Application.instance.location.getLongitude()));
                // At most 20 results per page, within radius 1000 of the current fix.
                nearbySearchOption.mPageCapacity = 20;
                nearbySearchOption.mRadius = 1000;
                poiSearch.searchNearby(nearbySearchOption);
            }
        });

        // Gets the results of every search the watcher starts. A later response replaces the list
        // shown.
        poiResultListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                poiList = poiResult.getAllPoi();
                // getAllPoi may return null, for example when nothing matches. An empty list is
                // then used, so neither the adapter nor the click listener sees null.
                if (poiList != null)
                    poiAdapter.setPoiList(poiList);
                else {
                    poiList = new ArrayList<>();
                    poiAdapter.setPoiList(poiList);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }


        };
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases the search created in initWidget.
        poiSearch.destroy();
    }
}
