/*
 * Shows rental parks grouped by region in two lists, a region list and a park list. Each time the
 * screen resumes it asks the presenter for the city's parks near the passed-in coordinates.
 * showParkList then fills both lists, with a synthetic "附近网点" entry first whose parks are all
 * regions' parks merged and sorted by distance. Tapping a region shows only its parks, and tapping
 * a park returns its number and coordinates to the caller with result code 1 and closes. The
 * search box opens SearchActivity for a result and forwards any result code above 1 back to the
 * caller.
 */
package cn.com.gallelia.fs_app.activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.fs_app.R;
import cn.com.gallelia.fs_factory.rental.NearbyParkPresenter;
import cn.com.gallelia.fs_factory.rental.ParkListContract;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.AdapterViewHolder;
import cn.com.gallelia.ml.common.app.adapter.SimpleAdapter;
import cn.com.gallelia.ml.common.bean.AroundParkBean;
import cn.com.gallelia.ml.common.bean.ParkBean;
import cn.com.gallelia.ml.common.bean.ParkListBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 搜索网点
 */
public class ParkListActivity extends PresenterActivity implements ParkListContract.ParkListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.tv_city)
    TextView tvCity;//城市选择

    @BindView(R.id.lv_region)
    ListView lv_region;

    @BindView(R.id.lv_parks)
    ListView lv_parks;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_seed)
    TextView tvSeed;

    /**
     * Both adapters are created in initAdapters and used by showParkList, so initData must have
     * run before a presenter response arrives.
     */
    private SimpleAdapter regionAdapter;
    private SimpleAdapter parkAdapter;

    /**
     * Index 0 always holds the synthetic nearby entry after a load, followed by the server's
     * regions.
     */
    private List<ParkListBean> regionList;//区域列表
    /**
     * Cleared and refilled rather than replaced, because the synthetic entry holds a reference to
     * this same list.
     */
    private List<AroundParkBean> aroundParks;

    /**
     * Read from the launching intent (0 when the extra is absent), sent as strings to the
     * presenter and passed on to SearchActivity.
     */
    private double latitude;
    private double longitude;

    /**
     * These three values are only forwarded to SearchActivity in onSearch.
     */
    private String cityCode;
    private String district;
    private int orderStatus;

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply another ParkListContract presenter.
        return newPresenter();
    }


    protected ParkListContract.ParkListPresenter newPresenter() {
        return new NearbyParkPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The park list is reloaded on every resume, so returning from SearchActivity refreshes
        // it. memberNo falls back to an empty string, and coordinates go as decimal text, e.g.
        // "0.0" when none were passed.
        tvCity.setText(Application.instance.cityName);
        ((ParkListContract.ParkListPresenter) presenter).loadNearbyParks(SPUtil.getString("memberNo", ""), Application.instance.province, Application.instance.cityName, String.valueOf(latitude), String.valueOf(longitude));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parklist;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // These extra keys match the ones onSearch puts, so the values pass unchanged to
        // SearchActivity.
        cityCode = getIntent().getStringExtra("citycode");
        district = getIntent().getStringExtra("district");
        orderStatus = getIntent().getIntExtra("orderstatus", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("搜索网点");
        tvCity.setVisibility(View.VISIBLE);
        //设置城市
        tvCity.setText(Application.instance.cityName);
    }

    @Override
    protected void initData() {
        super.initData();
        //设置数据对象
        regionList = new ArrayList<>();
        aroundParks = new ArrayList<>();
        initAdapters();
    }

    @Override
    public void showParkList(RspModel<List<ParkListBean>> rspModel) {
        // A response without data takes the else branch and empties both lists.
        if (rspModel.getData() != null) {
            regionList.clear();
            aroundParks.clear();

            // Built selected, flagged as all so bindItem shows no count, and given aroundParks so
            // tapping it shows the merged list.
            ParkListBean allBean = new ParkListBean();
            allBean.setSelect(true);
            allBean.setAddrRegion3Name("附近网点");
            allBean.setAll(true);
            allBean.setParkList(aroundParks);
            regionList.add(allBean);
            regionList.addAll(rspModel.getData());

            // Merges every region's parks into one list, skipping null entries and null lists,
            // e.g. regions with 2 and 3 parks give 5.
            for (int i = 0; i < regionList.size(); i++) {
                ParkListBean bean = regionList.get(i);
                if (bean != null && bean.getParkList() != null) {
                    aroundParks.addAll(bean.getParkList());
                }
            }

            // Orders by ascending distance; when none of the three comparisons holds the last
            // branch returns 0. The raw Comparator is why both casts are needed.
            Comparator cmp = new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    AroundParkBean p1 = (AroundParkBean) o1;
                    AroundParkBean p2 = (AroundParkBean) o2;
                    return compareByDistance(p1, p2);
                }

                public int compareByDistance(AroundParkBean p1, AroundParkBean p2) {
                    int res;
                    if (p1.getDistance() < p2.getDistance()) {
                        res = -1;
                    } else if (p1.getDistance() == p2.getDistance()) {
                        res = 0;
                    } else if (p1.getDistance() > p2.getDistance()) {
                        res = 1;
                    } else {
                        res = 0;
                    }
                    return res;
                }
            };

            // Sorted before setData so the nearest park comes first, e.g. 850, 1200, 3400.
            Collections.sort(aroundParks, cmp);
            regionAdapter.setData(regionList);
            parkAdapter.setData(aroundParks);
        } else {
            // Clearing both adapters here keeps parks from an earlier load from staying on screen
            // before the toast.
            regionList.clear();
            aroundParks.clear();
            regionAdapter.setData(regionList);
            parkAdapter.setData(aroundParks);
            CommUtil.showToast(getApplicationContext(), "暂无数据");
        }
    }


    private void initAdapters() {
        // 区域适配器
        regionAdapter = new SimpleAdapter<ParkListBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_parklist;
            }

            @Override
            public ItemCallback<ParkListBean> getItemCallback() {
                return new ItemCallback<ParkListBean>() {
                    @Override
                    public void onItemClick(AdapterViewHolder holder, ParkListBean item, int position) {
                        // Sorts the tapped region's own list in place by distance and shows it; a
                        // region without a list empties the park list.
                        if (item != null) {
                            if (item.getParkList() != null) {

                                List<AroundParkBean> list = item.getParkList();

                                Comparator cmp = new Comparator() {
                                    @Override
                                    public int compare(Object o1, Object o2) {
                                        AroundParkBean p1 = (AroundParkBean) o1;
                                        AroundParkBean p2 = (AroundParkBean) o2;
                                        return compareByDistance(p1, p2);
                                    }

                                    public int compareByDistance(AroundParkBean p1, AroundParkBean p2) {
                                        int res;
                                        if (p1.getDistance() < p2.getDistance()) {
                                            res = -1;
                                        } else if (p1.getDistance() == p2.getDistance()) {
                                            res = 0;
                                        } else if (p1.getDistance() > p2.getDistance()) {
                                            res = 1;
                                        } else {
                                            res = 0;
                                        }
                                        return res;
                                    }
                                };

                                Collections.sort(list, cmp);
                                parkAdapter.setData(list);
                            } else {
                                parkAdapter.clearData();
                            }

                            // Clears the flag on every region and rebinds, then marks the tapped
                            // item and refreshes its row, so the previous selection loses its
                            // highlight.
                            for (int i = 0; i < regionList.size(); i++) {
                                ParkListBean bean = regionList.get(i);
                                bean.setSelect(false);
                                regionList.set(i, bean);
                            }

                            regionAdapter.setData(regionList);

                            item.setSelect(true);
                            regionAdapter.updateItem(position, item);
                        }
                    }
                };
            }

            @Override
            public void bindItem(AdapterViewHolder holder, ParkListBean item) {
                // Normal regions show a count, e.g. a name plus " (3)"; the all and history
                // entries show the name only.
                if (item.isAll() || item.isHistory()) {
                    holder.setText(R.id.tv_city, item.getAddrRegion3Name());
                } else {
                    holder.setText(R.id.tv_city, item.getAddrRegion3Name() + " (" + item.getParkTakeNum() + ")");
                }

                // The selected row gets the highlight text colour and white background; all others
                // get black text on a transparent background.
                if (item.isSelect()) {
                    holder.setTextColorRes(R.id.tv_city, R.color.color_F0964C);
                    holder.setBackgroundRes(R.id.rl_bg, R.color.color_FFFFFF);
                } else {
                    holder.setTextColorRes(R.id.tv_city, R.color.color_000000);
                    holder.setBackgroundRes(R.id.rl_bg, R.color.color_transparent);
                }
            }
        };

        //周边网点适配器
        parkAdapter = new SimpleAdapter<AroundParkBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_aroundpark_list;
            }

            @Override
            public ItemCallback<AroundParkBean> getItemCallback() {
                return new ItemCallback<AroundParkBean>() {
                    @Override
                    public void onItemClick(AdapterViewHolder holder, AroundParkBean item, int position) {

                        // The caller receives coordinates as strings plus the park number under
                        // "data". Result code 1 is never forwarded by onActivityResult, which only
                        // forwards codes above 1.
                        ParkBean vo = new ParkBean();
                        vo.setLongitude(String.valueOf(item.getLongitude()));
                        vo.setLatitude(String.valueOf(item.getLatitude()));
                        vo.setParkNo(item.getParkNo());

                        Intent intent = new Intent();
                        intent.putExtra("data", vo);
                        ParkListActivity.this.setResult(1, intent);
                        ParkListActivity.this.finish();
                    }
                };
            }


            @Override
            public void bindItem(AdapterViewHolder holder, AroundParkBean item) {
                // Html.fromHtml renders the car count in its own colour before the fixed text.
                Spanned spanned = Html.fromHtml("<font color=\"#fc7830\">" + item.getCarNum() + "</font>辆车可用");
                holder.setText(R.id.tv_carNum, spanned);
                // From 1000 up the distance is divided by 1000 and shown with one decimal, 1534 →
                // "1.5km". Below that it keeps one decimal in metres, 850 → "850.0m".
                // DecimalFormat rounds half-even by default.
                DecimalFormat df = new DecimalFormat("######0.0");
                if (item.getDistance() >= 1000.0) {
                    double dis = item.getDistance() / 1000.0;
                    holder.setText(R.id.tv_distance, df.format(dis) + "km");
                } else {
                    double dis = item.getDistance();
                    holder.setText(R.id.tv_distance, df.format(dis) + "m");
                }
                holder.setText(R.id.tv_parkName, item.getParkName());
                holder.setText(R.id.tv_addressDetail, StringUtil.toStringValues(item.getAddressDetail()));
            }
        };

        lv_region.setAdapter(regionAdapter);
        lv_parks.setAdapter(parkAdapter);
        // tv_empty replaces the park list whenever its adapter has no items.
        lv_parks.setEmptyView(tv_empty);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.rl_search)
    void onSearch() {
        // Passes on the location and filters this screen received; request code 1 is the one
        // onActivityResult checks.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("province", Application.instance.province);
        intent.putExtra("city", Application.instance.cityName);
        intent.putExtra("citycode", cityCode);
        intent.putExtra("district", district);
        intent.putExtra("orderstatus", orderStatus);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // Scene transitions need API 21; rl_search is shared under the transition name "head", and
        // older devices start the search without it.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, rl_search, "head");
            Bundle bundle = options.toBundle();
            startActivityForResult(intent, 1, bundle);
        } else {
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK (-1), RESULT_CANCELED (0) and 1 leave this screen open; any higher code is
        // passed back to the caller along with its data.
        if (requestCode == 1 && resultCode > 1) {
            //需要返回上一页
            setResult(resultCode, data);
            finish();
        }
    }
}
