/*
 * Runs the car-delivery service screen: it loads the banners, the service description and, once a
 * pickup point is chosen, pages of available cars, then creates a service order for the chosen
 * car. Picking a point opens MapChoosingActivity for a result, which resets paging and loads page
 * 1. Scrolling the horizontal grid to its end while idle loads the next page until the server
 * answers code 3. A tap on a car marks it as the only chosen one, and submit checks login and
 * selection before calling the presenter. The order reply decides which order screen replaces this
 * one.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ServiceCarModel;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ServiceContract;
import cn.com.gallelia.ml.factory.presenter.ServicePresenterImpl;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 送车服务
 *
 */
public class SendCarServiceActivity extends PresenterActivity implements ServiceContract.ServiceView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.tv_send_car_point)
    TextView tv_send_car_point;
    @BindView(R.id.rcy_car_list)
    RecyclerView rcy_car_list;
    @BindView(R.id.tv_submit)
    Button tv_submit;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    /**
     * Replaced by the response list in showBanners; the banner click listener reads this field
     * when a page is clicked, so it indexes the current list.
     */
    List<BannerModel> banners = new ArrayList<>();

    String memberNo;
    Intent intent;

    /**
     * Paging state: the scroll listener raises pageNo while hasMore holds, and onActivityResult
     * resets both to page 1 and true for each new pickup point.
     */
    int pageNo = 1;
    boolean hasMore = true;

    /**
     * Filled only by onActivityResult; before a point is chosen the coordinates stay 0.0 and are
     * sent as "0.0", and the address stays null.
     */
    String pickupAddress;
    double pickupLatitude;
    double pickupLongitude;

    /**
     * May be swapped for the response list on page 1; the item listener and later appends go
     * through this field, so they see the new list.
     */
    List<ServiceCarModel> carList = new ArrayList<>();
    ServiceCarAdapter carListAdapter;
    /**
     * Null until a car is tapped and reset to null for each new pickup point; submit refuses to
     * create an order while it is null.
     */
    ServiceCarModel selectedCar;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_send_car_service;
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("送车服务");
        ((ServiceContract.ServicePresenter)presenter).loadBanners("1");
        ((ServiceContract.ServicePresenter)presenter).loadServiceDetail();
        // Read once at start; the empty default is what the submit check treats as not logged in.
        memberNo = SPUtil.getString("memberNo","");
        carListAdapter = new ServiceCarAdapter(context, carList, carItemClickListener);
        // Two spans in a horizontal grid give two rows of cars that scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        rcy_car_list.setLayoutManager(manager);
        rcy_car_list.setAdapter(carListAdapter);
        rcy_car_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The list is at its end when extent plus offset equals range, e.g. extent 1080
                // and offset 2160 against range 3240.
                int last = recyclerView.computeHorizontalScrollExtent();
                int first = recyclerView.computeHorizontalScrollOffset();
                int count = recyclerView.computeHorizontalScrollRange();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((last + first) == count)) { //滑动停止，并且已滑动到末尾
                    if (hasMore) {
                        // Raised before the request so showServiceCars sees pageNo above 1 and
                        // appends rather than replaces.
                        pageNo ++;
                        requestCarList();
                    }
                }
            }
        });
    }

    ItemTextListener carItemClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View v, int position, String name) {
            // Clears every flag before setting one, so exactly one car is chosen; position indexes
            // the current carList.
            for (int i = 0; i < carList.size(); i++) {
                carList.get(i).setChoose(false);
            }
            carList.get(position).setChoose(true);
            selectedCar = carList.get(position);
            carListAdapter.setItems(carList);
        }
    };

    @OnClick({R.id.iv_back, R.id.ll_send_car_point, R.id.tv_submit})
    void goBack(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_send_car_point:
                // Request code 1001 is the one onActivityResult checks for the chosen point.
                startActivityForResult(new Intent(context, MapChoosingActivity.class), 1001);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(memberNo)) {
                    CommUtil.showToast(context, "请先登录！");
                } else if (selectedCar == null) {
                    CommUtil.showToast(context, "请先选择车辆！");
                } else {
                    // The loading dialog is closed in showServiceOrder when the reply arrives.
                    LoadingTool.StartLoading(context, true);
                    ((ServiceContract.ServicePresenter)presenter).
                            createServiceOrder(memberNo, selectedCar.getCarNo(), "1", selectedCar.getServiceFee(), selectedCar.getDistance(),
                                    pickupAddress, String.valueOf(pickupLatitude), String.valueOf(pickupLongitude), "2", "");
                }
                break;
        }
    }

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return createCarServicePresenter();
    }

    @Override
    public void showBanners(RspModel<List<BannerModel>> response) {
        if (response != null) {
            banners = response.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // Link type "0" opens the link URL in a web page and "1" shows the banner
                    // text; any other type does nothing.
                    switch (banners.get(i).getLinkType()) {
                        case "0":
                            Intent webIntent = new Intent(context, Ac_WebView.class);
                            webIntent.putExtra("url", banners.get(i).getLinkUrl());
                            startActivity(webIntent);
                            break;
                        case "1":
                            Intent textIntent = new Intent(context, Ac_WebViewText.class);
                            // The text is handed over through a static field set before the
                            // activity starts, not through an intent extra.
                            Ac_WebViewText.text = banners.get(i).getText();
                            textIntent.putExtra("type", 1);
                            startActivity(textIntent);
                            break;
                    }
                }
            });
            mMZBanner.setPages(banners, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Autoplay started here is paused and restarted by onPause and onResume.
            mMZBanner.start();
        }
    }

    @Override
    public void showServiceCars(RspModel<List<ServiceCarModel>> response) {
        LoadingTool.EndLoading();
        rcy_car_list.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
        // Code 1 on page 1 replaces the list and on later pages appends to it; codes other than 1
        // and 3 only close loading and reveal the list and submit button.
        if (response.getCode() == 1) {
            if (pageNo == 1) {
                carList = response.getData();
                carListAdapter.setItems(carList);
            }
            if (pageNo > 1) {
                carList.addAll(response.getData());
                carListAdapter.setItems(carList);
            }
        }
        // Code 3 sets hasMore to false, which stops further paging from the scroll listener until a
        // new pickup point starts again at page 1.
        if (response.getCode() == 3) {
            if (pageNo == 1) {
                carList = new ArrayList<>();
                carListAdapter.setItems(carList);
            }
            hasMore = false;
            CommUtil.showToast(context, "没有查询到更多数据");
        }
    }

    @Override
    public void showServiceOrder(RspModel<ServiceOrderModel> response) {
        LoadingTool.EndLoading();
        CommUtil.showToast(context, response.getMsg());
        // The server message is shown for every code; code 1 opens the order list and code 5 opens
        // one order's details with its serviceId and orderType, both closing this screen, while
        // other codes leave it open.
        switch (response.getCode()) {
            case 1:
                intent = new Intent(context, ServiceOrderActivity.class);
                startActivity(intent);
                finish();
                break;
            case 5:
                intent = new Intent(context, ServiceOrderDetailsActivity.class);
                intent.putExtra("serviceId",response.getData().getServiceId());
                intent.putExtra("orderType", response.getData().getOrderType());
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void showServiceDetail(RspModel<Object> response) {
        if (response != null && response.getData() != null) {
            tv_shuoming.setText(response.getData().toString());
        }
    }

    /**
     * The casts of presenter to ServiceContract.ServicePresenter elsewhere depend on this returned
     * type.
     */
    protected ServiceContract.ServicePresenter createCarServicePresenter() {
        return new ServicePresenterImpl(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            pickupAddress = data.getStringExtra("address");
            // Missing coordinate extras fall back to 0; the label keeps its text when no address
            // comes back.
            pickupLatitude = data.getDoubleExtra("latitude", 0);
            pickupLongitude = data.getDoubleExtra("longitude", 0);
            if (!TextUtils.isEmpty(pickupAddress)) {
                tv_send_car_point.setText(pickupAddress);
            }
            // Paging and selection are reset before the request so the reply replaces the old list
            // and no car from it stays chosen.
            pageNo = 1;
            hasMore = true;
            selectedCar = null;
            requestCarList();
        }
    }

    /**
     * Shows loading, which showServiceCars closes, and sends the current coordinates and pageNo as
     * strings.
     */
    public void requestCarList() {
        LoadingTool.StartLoading(context, true);
        ((ServiceContract.ServicePresenter)presenter).loadServiceCars(String.valueOf(pickupLatitude),
                String.valueOf(pickupLongitude), String.valueOf(pageNo), "4");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts banner autoplay each time the screen returns to the foreground.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }
}
