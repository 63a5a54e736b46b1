/*
 * Shows one parking-lock order with a banner carousel above it. initWidget reads the order number
 * from the launching intent, and initData starts a loading spinner and asks the presenter for
 * banners and for that order. The presenter answers through showBanners and showParkingLockOrder,
 * which fill the views; showParkingLockOrder also stops the spinner. The order's status string
 * decides which sections are visible and what the action views do: raise the lock, open payment or
 * open evaluation. A lock raise is answered in showOrderPayment, which on success broadcasts a
 * "Success" StringHolder and reloads the order; OrderSuccess reloads on that same signal.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingLockOrderDetails;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.factory.presenter.BannerParkingLockContract;
import cn.com.gallelia.ml.factory.presenter.HomePresenter3;

import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ac_ParkingLockDetails extends PresenterActivity implements BannerParkingLockContract.View2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    @BindView(R.id.tv_status)
    TextView   tvStatus;//状态
    @BindView(R.id.tv_stationName)
    TextView   tvStationName;
    @BindView(R.id.tv_startTime)
    TextView   tvStartTime;//开始时间
    @BindView(R.id.tv_endTime)
    TextView   tvEndTime;//结束时间
    @BindView(R.id.tv_duration)
    TextView   tvDuration;
    @BindView(R.id.tv_gratisTime)
    TextView   tvGratisTime;//免费时长
    @BindView(R.id.tv_overstepTime)
    TextView   tvOverstepTime;//超时时长
    @BindView(R.id.ll_order_details)
    LinearLayout   llOrderDetails;
    @BindView(R.id.tv_realPayMoney)
    TextView   tvRealPayMoney;//实际支付金额
    @BindView(R.id.tv_overstepMoney)
    TextView   tvOverstepMoney;//超时费用
    @BindView(R.id.tv_balanceDeductionMoney)
    TextView   tvBalanceDeductionMoney;//余额抵扣
    @BindView(R.id.tv_payStatus)
    TextView   tvPayStatus;//支付状态
    @BindView(R.id.ll_money_info)
    LinearLayout   llMoneyInfo;

    @BindView(R.id.ll_up_lock)
    LinearLayout ll_up_lock;

    @BindView(R.id.tv_subsume)
    TextView  tvSubsume;//去评价 or 支付

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_star)
    TextView  tvStar;
    @BindView(R.id.rel_star)
    RelativeLayout relStar;
    @BindView(R.id.scv_view)
    ScrollView scv_view;

    /**
     * Taken from the launching intent's "orderNo" extra and passed to every loadParkingLockOrder
     * call; it is null if the extra is absent.
     */
    String orderNo;
    /**
     * Holds the latest presenter answer and stays null until one arrives, or when an answer
     * carries no data; both order actions in OnClick check it first.
     */
    ParkingLockOrderDetails orderDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_parking_lock_details;
    }



    /**
     * Delegates to createBannerParkingLockPresenter, whose return type is the
     * BannerParkingLockContract.Presenter that the casts below expect.
     */
    @Override
    protected PresenterContract.Presenter createPresenter() {
        return createBannerParkingLockPresenter();
    }



    @Override
    protected void initWidget() {
        super.initWidget();

        tvTitle.setText("地锁订单详情");
        orderNo = getIntent().getStringExtra("orderNo");

    }

    @Override
    protected void initData() {
        super.initData();
        // Only showParkingLockOrder stops this spinner, and it does so for any response code; the
        // banner answer leaves it running.
        LoadingTool.StartLoading(context, true);
        ((BannerParkingLockContract.Presenter) presenter).loadBanners("7");
        ((BannerParkingLockContract.Presenter) presenter).loadParkingLockOrder(orderNo);
    }

    /**
     * Runs on the main thread and reloads the order only when the holder's value is exactly
     * "Success", which showOrderPayment posts after a successful lock raise; other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder holder){
        if(holder.getValue().equals("Success")){
            ((BannerParkingLockContract.Presenter) presenter).loadParkingLockOrder(orderNo);
        }
    }

    /**
     * Each banner response replaces this list. The click listener reads the field at tap time, so
     * a page position always indexes the most recent list.
     */
    List<BannerModel> bannerList =new ArrayList<>();
    @Override
    public void showBanners(RspModel<List<BannerModel>> rspModel) {
        // A null response skips the click listener, the pages and autoplay for this call.
        if(rspModel!=null) {
            bannerList = rspModel.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {

                    // linkType "0" opens the link URL in Ac_WebView. "1" passes the banner text
                    // through Ac_WebViewText's static field, set before the activity starts. Any
                    // other type does nothing.
                    switch (bannerList.get(position).getLinkType()) {
                        case "0":
                            // 外链接
                            Intent intent = new Intent(Ac_ParkingLockDetails.this, Ac_WebView.class);
                            intent.putExtra("url", bannerList.get(position).getLinkUrl());
                            startActivity(intent);
                            break;

                        case "1":
                            //文本
                            Intent intent1 = new Intent(Ac_ParkingLockDetails.this, Ac_WebViewText.class);
                            Ac_WebViewText.text = bannerList.get(position).getText();
                            startActivity(intent1);
                            break;
                    }
                }

            });
            mMZBanner.setPages(bannerList, new com.zhouwei.mzbanner.holder.MZHolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Started after setPages so autoplay runs over the new pages; onResume and onPause
            // also start and pause it.
            mMZBanner.start();
        }
    }

    @Override
    public void showParkingLockOrder(RspModel<ParkingLockOrderDetails> rspModel) {
        // Stored before the code is checked, so the click handlers see the data of the latest
        // response, even a failed one.
        orderDetails =rspModel.getData();
        // Code 1 fills the views; any other code only shows the server message as a toast.
        switch (rspModel.getCode()){
            case 1:
                if(orderDetails!=null){
                    tvStartTime.setText(orderDetails.getStartTime());
                    tvStationName.setText(orderDetails.getStationName());
                    // A reload reuses the same views, so each branch sets the visibility of the
                    // sections it needs; for example, going from "0" to "1" must hide the lock
                    // row. Status "0" leaves the detail and money sections as they were, and a
                    // status outside "0" to "5" changes nothing.
                    switch (orderDetails.getOrderStatus()){
                        case "0":
                            tvStatus.setText("进行中");
                            tvSubsume.setVisibility(View.GONE);
                            ll_up_lock.setVisibility(View.VISIBLE);
                            break;
                        // Awaiting payment: the action view reads "去支付" and opens Ac_PayOrder when
                        // tapped. Amounts get a 元 suffix and times a 分钟 suffix, so an overstep
                        // time of 30 shows as 30分钟.
                        case "1":
                            tvStatus.setText("待支付");
                            llOrderDetails.setVisibility(View.VISIBLE);
                            llMoneyInfo.setVisibility(View.VISIBLE);
                            tvSubsume.setVisibility(View.VISIBLE);
                            ll_up_lock.setVisibility(View.GONE);
                            tvSubsume.setText("去支付");
                            tvEndTime.setText(orderDetails.getEndTime());
                            tvDuration.setText(orderDetails.getDuration());
                            tvRealPayMoney.setText(orderDetails.getRealPayMoney()+"元");
                            tvGratisTime.setText(orderDetails.getGratisTime()+"分钟");//免费时长
                            tvOverstepTime.setText(orderDetails.getOverstepTime()+"分钟");//超时时长
                            tvOverstepMoney.setText(orderDetails.getOverstepMoney()+"元");//超时费用
                            // The deduction is shown as a subtraction: 5 becomes "- 5元".
                            tvBalanceDeductionMoney.setText("- "+orderDetails.getBalanceDeductionMoney()+"元");//余额抵扣
                            break;
                        // Awaiting evaluation: the same details as "1", but the action view reads
                        // "去评价" and opens Ac_Evaluation.
                        case "2":
                            tvStatus.setText("待评价");
                            tvSubsume.setText("去评价");
                            llOrderDetails.setVisibility(View.VISIBLE);
                            llMoneyInfo.setVisibility(View.VISIBLE);
                            tvSubsume.setVisibility(View.VISIBLE);
                            ll_up_lock.setVisibility(View.GONE);
                            tvEndTime.setText(orderDetails.getEndTime());
                            tvDuration.setText(orderDetails.getDuration());
                            tvRealPayMoney.setText(orderDetails.getRealPayMoney()+"元");
                            tvGratisTime.setText(orderDetails.getGratisTime()+"分钟");//免费时长
                            tvOverstepTime.setText(orderDetails.getOverstepTime()+"分钟");//超时时长
                            tvOverstepMoney.setText(orderDetails.getOverstepMoney()+"元");//超时费用
                            tvBalanceDeductionMoney.setText("- "+orderDetails.getBalanceDeductionMoney()+"元");//余额抵扣
                            break;
                        // Completed: the action view is hidden, and the star value is shown both
                        // as text and on the rating bar.
                        case "3":
                            tvStatus.setText("已完成");
                            llOrderDetails.setVisibility(View.VISIBLE);
                            llMoneyInfo.setVisibility(View.VISIBLE);
                            relStar.setVisibility(View.VISIBLE);
                            ll_up_lock.setVisibility(View.GONE);

                            tvSubsume.setVisibility(View.GONE);
                            tvEndTime.setText(orderDetails.getEndTime());
                            tvDuration.setText(orderDetails.getDuration());
                            tvRealPayMoney.setText(orderDetails.getRealPayMoney()+"元");
                            tvGratisTime.setText(orderDetails.getGratisTime()+"分钟");//免费时长
                            tvOverstepTime.setText(orderDetails.getOverstepTime()+"分钟");//超时时长
                            tvOverstepMoney.setText(orderDetails.getOverstepMoney()+"元");//超时费用
                            tvBalanceDeductionMoney.setText("- "+orderDetails.getBalanceDeductionMoney()+"元");//余额抵扣
                            tvStar.setText(orderDetails.getStar());
                            // getStar must hold a number string: "4.5" sets the bar to 4.5, while
                            // a non-numeric or null value makes parseFloat throw.
                            ratingBar.setRating(Float.parseFloat(orderDetails.getStar()));
                            // no action button at the bottom, so shrink the scroll view's bottom margin
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scv_view.getLayoutParams();
                            // Layout margins are in pixels, so this is 10 px whatever the screen
                            // density.
                            layoutParams.bottomMargin = 10;
                            scv_view.setLayoutParams(layoutParams);
                            break;
                        // Statuses "4" (unsettled) and "5" (cancelled) hide every optional section
                        // and only change the status label.
                        case "4":
                            llOrderDetails.setVisibility(View.GONE);
                            llMoneyInfo.setVisibility(View.GONE);
                            relStar.setVisibility(View.GONE);
                            ll_up_lock.setVisibility(View.GONE);
                            tvSubsume.setVisibility(View.GONE);
                            tvStatus.setText("未结算");
                            break;
                        case "5":
                            llOrderDetails.setVisibility(View.GONE);
                            llMoneyInfo.setVisibility(View.GONE);
                            relStar.setVisibility(View.GONE);
                            ll_up_lock.setVisibility(View.GONE);
                            tvSubsume.setVisibility(View.GONE);
                            tvStatus.setText("已取消");
                            break;
                    }
                    // Pay status "0" shows as pending and "1" as paid; any other value keeps the
                    // previous label.
                    switch (orderDetails.getPayStatus()){
                        case "0":
                            tvPayStatus.setText("待支付");
                            break;

                        case "1":
                            tvPayStatus.setText("已付款");
                            break;
                    }
                }
                break;
            default:
                CommUtil.showToast(this,rspModel.getMsg());
                break;
        }
        // Runs for every response code, so the spinner from initData stops even when loading
        // fails.
        LoadingTool.EndLoading();
    }

    @Override
    public void showOrderPayment(RspModel<CreateOrderModel> rspModel) {
        // Stops the "升锁中..." spinner from the lock-row tap before the null check, so it stops even
        // without a response.
        LoadingTool.EndLoading();
        if(rspModel!=null){
            CommUtil.showToast(this,rspModel.getMsg());
            // Code 1 means the lock request succeeded: the post reaches every registered
            // StringHolder subscriber, and the reload refreshes this screen's status.
            if(rspModel.getCode()==1){

                EventBus.getDefault().post(new StringHolder("Success"));

                ((BannerParkingLockContract.Presenter) presenter).loadParkingLockOrder(orderNo);

            }

        }
    }

    /**
     * Back closes the screen; the two order actions do nothing until an order has loaded.
     */
    @OnClick({R.id.iv_back,R.id.ll_up_lock,R.id.tv_subsume})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_up_lock:
                if(orderDetails == null){
                    break;
                }
                // Uses the loaded order's own number rather than the intent's orderNo; the answer
                // comes back in showOrderPayment.
                LoadingTool.StartLoading(context, true,"升锁中...");
                ((BannerParkingLockContract.Presenter) presenter).loadOrderPayment(orderDetails.getOrderNo());
                break;
            case R.id.tv_subsume:
                if(orderDetails == null){
                    break;
                }
                // Only statuses "1" and "2" act, and no status can match both checks. Payment
                // opens with dealType "2" and the real pay amount as the price.
                if(orderDetails.getOrderStatus().equals("1")){//去支付
                    Intent intent =new Intent(this,Ac_PayOrder.class);
                    intent.putExtra("orderNo",orderDetails.getOrderNo());
                    intent.putExtra("dealType","2");
                    intent.putExtra("price",orderDetails.getRealPayMoney());
                    startActivity(intent);
                }

                if(orderDetails.getOrderStatus().equals("2")){//去评价
                    Intent intent =new Intent(this,Ac_Evaluation.class);
                    intent.putExtra("orderNo",orderDetails.getOrderNo());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the presenter with this activity as its view, so its answers come back through the
     * show methods above.
     */
    protected BannerParkingLockContract.Presenter createBannerParkingLockPresenter() {
        return new HomePresenter3(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is in the foreground; onPause halts it.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }
}
