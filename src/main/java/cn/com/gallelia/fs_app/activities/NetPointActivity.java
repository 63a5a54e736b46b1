/*
 * Lists the return-car points around a car, nearest first. The car's coordinates come from the
 * intent and are sent, with the member number and the app's province and city, to the presenter.
 * showParkList gathers the parks of every region in the answer into one list and sorts it by
 * distance. The adapter then shows each park's name, address, free cars and a formatted distance.
 * An empty result shows the tv_empty view.
 */
package cn.com.gallelia.fs_app.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.fs_app.R;
import cn.com.gallelia.fs_factory.rental.NearbyParkPresenter;
import cn.com.gallelia.fs_factory.rental.ParkListContract;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.AdapterViewHolder;
import cn.com.gallelia.ml.common.app.adapter.SimpleAdapter;
import cn.com.gallelia.ml.common.bean.AroundParkBean;
import cn.com.gallelia.ml.common.bean.ParkListBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 还车网点：车辆所在城市的网点，按离车辆的距离由近到远
 */
public class NetPointActivity extends PresenterActivity<ParkListContract.ParkListPresenter> implements ParkListContract.ParkListView {
    /**
     * Car position from the intent; each one is 0 when its extra is missing, so the request then
     * carries "0.0".
     */
    private double carLatitude;
    private double carLongitude;
    private SimpleAdapter<AroundParkBean> parkAdapter;

    @Override
    protected ParkListContract.ParkListPresenter createPresenter() {
        return new NearbyParkPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_netpoint;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        carLatitude = getIntent().getDoubleExtra("carLatitude", 0);
        carLongitude = getIntent().getDoubleExtra("carLongitude", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("还车网点");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        parkAdapter = new SimpleAdapter<AroundParkBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_aroundpark_list;
            }

            @Override
            public void bindItem(AdapterViewHolder holder, AroundParkBean item) {
                holder.setText(R.id.tv_parkName, item.getParkName());
                holder.setText(R.id.tv_addressDetail, item.getAddressDetail());
                holder.setText(R.id.tv_carNum, item.getCarNum() + "辆车可用");
                // Distances of 1000 or more are shown in km with one decimal, the rest in m. For
                // example, 1234.5 gives "1.2km", 850 gives "850.0m", and 999.96 rounds to
                // "1000.0m".
                DecimalFormat df = new DecimalFormat("######0.0");
                holder.setText(R.id.tv_distance, item.getDistance() >= 1000.0
                        ? df.format(item.getDistance() / 1000.0) + "km" : df.format(item.getDistance()) + "m");
            }
        };
        ListView lvParks = (ListView) findViewById(R.id.lv_parks);
        lvParks.setAdapter(parkAdapter);
        // The empty view appears whenever the adapter has no rows, including after a response that
        // contained no parks.
        lvParks.setEmptyView(findViewById(R.id.tv_empty));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The member number is read from shared preferences and defaults to an empty string; the
        // coordinates are sent as decimal strings.
        presenter.loadNearbyParks(SPUtil.getString("memberNo", ""), Application.instance.province, Application.instance.cityName,
                String.valueOf(carLatitude), String.valueOf(carLongitude));
    }

    @Override
    public void showParkList(RspModel<List<ParkListBean>> rspModel) {
        // Regions are flattened into one list; a null payload or a null park list in a region adds
        // nothing, so the result can be empty.
        List<AroundParkBean> parks = new ArrayList<>();
        if (rspModel.getData() != null) {
            for (ParkListBean region : rspModel.getData()) {
                if (region.getParkList() != null) {
                    parks.addAll(region.getParkList());
                }
            }
        }
        // Sorted ascending by distance with Double.compare; Collections.sort is stable, so parks
        // at equal distances keep the server's order.
        Collections.sort(parks, new Comparator<AroundParkBean>() {
            @Override
            public int compare(AroundParkBean p1, AroundParkBean p2) {
                return Double.compare(p1.getDistance(), p2.getDistance());
            }
        });
        parkAdapter.setData(parks);
    }
}
