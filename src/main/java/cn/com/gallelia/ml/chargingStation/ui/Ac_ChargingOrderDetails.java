/*
 * Shows one charging order's details, chosen by the "orderNo" extra of the launching Intent, under
 * a banner carousel. initWidget reads the order number; initData then asks the presenter for
 * banners and for the order, and the presenter answers through showBanners and showOrderDetail.
 * fillOrderDetails switches the visible sections and the bottom button on the order status string.
 * The bottom button opens payment or evaluation from the cached orderDetails. The stop-charging
 * row submits the order, and on success showOrderResult posts a "Success" StringHolder on EventBus
 * and closes the screen, while OrderSuccess reloads the details whenever such an event arrives.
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
import cn.com.gallelia.ml.common.bean.ChargingOrderDetailsModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.factory.presenter.ChargingOrderContract;
import cn.com.gallelia.ml.factory.presenter.ChargingOrderPresenter2;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 充电订单详情
 */
public class Ac_ChargingOrderDetails extends PresenterActivity implements ChargingOrderContract.View2{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Order number taken from the Intent in initWidget, or null if the extra is absent; every
     * detail load and the stop-charging submit use this value rather than orderDetails.
     */
    String orderNo;

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    /**
     * Replaced by showBanners; the page click listener indexes this list by position, so it must
     * stay the same list that was handed to setPages.
     */
    List<BannerModel> banners = new ArrayList<>();

    @BindView(R.id.tv_stationName)
    TextView tv_stationName;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;

    @BindView(R.id.ll_stop_charging)
    LinearLayout ll_stop_charging;

    @BindView(R.id.ll_order_details)
    LinearLayout ll_order_details;
    @BindView(R.id.ll_pay_money)
    LinearLayout ll_pay_money;
    @BindView(R.id.tv_realPayMoney)
    TextView tv_realPayMoney;
    @BindView(R.id.tv_chargeDegree)
    TextView tv_chargeDegree;
    @BindView(R.id.tv_chargNo)
    TextView tv_chargNo;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_serviceMoney)
    TextView tv_serviceMoney;
    @BindView(R.id.tv_chargeMoney)
    TextView tv_chargeMoney;
    @BindView(R.id.tv_balanceDeductionMoney)
    TextView tv_balanceDeductionMoney;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_payStatus)
    TextView tv_payStatus;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindView(R.id.rel_star)
    RelativeLayout rel_star;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.scv_view)
    ScrollView scv_view;

    /**
     * Latest order returned by showOrderDetail, overwritten even on a failed response; it is null
     * until the first reply, which is why the btn_commit branch checks it first.
     */
    ChargingOrderDetailsModel orderDetails;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * One handler serves all three bound views, telling them apart by view id.
     */
    @OnClick({R.id.btn_commit, R.id.iv_back, R.id.ll_stop_charging})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                if(orderDetails == null){
                    break;
                }
                // Status "1" opens Ac_PayOrder with dealType "1" and the real pay amount as price;
                // status "2" opens Ac_Evaluation; any other status matches neither check and the
                // click does nothing.
                if(orderDetails.getOrderStatus().equals("1")){
                    Intent toPayOrder = new Intent(this, Ac_PayOrder.class);
                    toPayOrder.putExtra("orderNo",orderDetails.getOrderNo());
                    toPayOrder.putExtra("dealType","1");
                    toPayOrder.putExtra("price",orderDetails.getRealPayMoney());
                    startActivity(toPayOrder);
                }
                if(orderDetails.getOrderStatus().equals("2")){
                    Intent toChargingEvaluation= new Intent(this, Ac_Evaluation.class);
                    toChargingEvaluation.putExtra("orderNo",orderDetails.getOrderNo());
                    startActivity(toChargingEvaluation);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_stop_charging:
                // The loading dialog stays up until showOrderResult calls EndLoading; the submit
                // uses orderNo from the Intent, so it does not depend on details having loaded.
                LoadingTool.StartLoading(this,true);
                ((ChargingOrderContract.Presenter) presenter).submitOrder(orderNo);
                break;
        }
    }
    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        // Delegates to buildPresenter, which returns a ChargingOrderPresenter2; the casts to
        // ChargingOrderContract.Presenter throughout this class rely on that type.
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_charging_order_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("充电订单详情");
        // loadOrderDetail in initData passes this value on, so it has to be set before initData
        // runs.
        orderNo=getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initData() {
        super.initData();
        ((ChargingOrderContract.Presenter) presenter).loadBanners("10");//轮播
        ((ChargingOrderContract.Presenter) presenter).loadOrderDetail(orderNo);//订单详情
    }

    @Override
    public void showBanners(RspModel<List<BannerModel>> model) {
        // A null model leaves the previous banners and listener in place and does not start the
        // carousel here.
        if (model!=null) {
            banners = model.getData();
            //设置点击事件
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // linkType "0" opens Ac_WebView with linkUrl in the "url" extra; "1" hands the
                    // text over through the static field Ac_WebViewText.text instead of the
                    // Intent; any other type is ignored.
                    switch (banners.get(position).getLinkType()){
                        case "0":
                            Intent toWebView = new Intent(Ac_ChargingOrderDetails.this, Ac_WebView.class);
                            toWebView.putExtra("url",banners.get(position).getLinkUrl());
                            startActivity(toWebView);
                            break;
                        case "1":
                            Intent toWebViewText = new Intent(Ac_ChargingOrderDetails.this, Ac_WebViewText.class);
                            Ac_WebViewText.text= banners.get(position).getText();
                            startActivity(toWebViewText);
                            break;
                    }
                }
            });
            // Pages are set before start() so the carousel begins scrolling with the new data.
            mMZBanner.setPages(banners, new MZHolderCreator() {//数据绑定
                @Override
                public MZViewHolder createViewHolder() {
                    return createBannerHolder();
                }
                public BannerViewHolder createBannerHolder(){
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pause() in onPause so auto-scrolling only runs while the activity is in the
        // foreground.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    /***
     * 停止充电成功通知 刷新详情订单
     * @param stringHolder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder stringHolder) {
        // Only the exact value "Success" triggers a reload; this same event is what
        // showOrderResult posts after a successful stop.
        if(stringHolder.getValue().equals("Success")){
            ((ChargingOrderContract.Presenter) presenter).loadOrderDetail(orderNo);//订单详情
        }
    }

    @Override
    public void showOrderDetail(RspModel<ChargingOrderDetailsModel> model) {
        // Assigned before the code is checked, so a failed reply with no data clears the cached
        // order and makes btn_commit do nothing.
        orderDetails=model.getData();
        switch (model.getCode()) {
            // Code 1 means success; with null data the views keep their previous content. Any
            // other code only shows the server message as a toast.
            case 1:
                if (orderDetails != null) {
                    fillOrderDetails(orderDetails);
                }
                break;
            default:
                CommUtil.showToast(this, model.getMsg());
                break;
        }
    }

    @Override
    public void showOrderResult(RspModel<ChargingOrderDetailsModel> model) {
        // Closing the loading dialog first ensures it is dismissed on both success and failure.
        LoadingTool.EndLoading();
        switch (model.getCode()) {
            case 1:
                //充电状态刷新
                EventBus.getDefault().post(new StringHolder("Success"));
                finish();
                break;
            default:
                CommUtil.showToast(this, model.getMsg());
                break;
        }
    }

    public void fillOrderDetails(ChargingOrderDetailsModel model) {
        tv_stationName.setText(model.getStationName());
        tv_startTime.setText(model.getStartTime());
        // Each status case sets only the views it names, so views it leaves alone keep their
        // layout defaults; an unmatched status changes nothing here. Example: status "1" with
        // realPayMoney "12.5" shows "12.5元" and a visible "去支付" button.
        switch (model.getOrderStatus()) {//#0：进行中,1:待支付,2:待评价,3:已完成,4:待结算,5:已取消
            case "0"://#0：进行中,1:待支付,2:待评价,3:已完成,4:待结算,5:已取消
                tv_chargNo.setText(model.getChargingPileNo());
                tv_phone.setText(model.getMobilePhone());
                tv_money.setText(model.getAccountBalance() + "元");
                tv_status.setText("进行中");
                // The in-progress state shows the stop-charging row and hides the bottom button,
                // leaving the cost and rating sections as laid out.
                ll_stop_charging.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
                break;
            case "1":
                tv_status.setText("待支付");
                ll_order_details.setVisibility(View.VISIBLE);
                ll_pay_money.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.VISIBLE);
                btn_commit.setText("去支付");

                tv_endTime.setText(model.getEndTime());
                tv_duration.setText(model.getDuration());
                tv_realPayMoney.setText(model.getRealPayMoney() + "元");
                tv_serviceMoney.setText(model.getServiceMoney() + "元");
                tv_chargeMoney.setText(model.getChargeMoney() + "元");
                // The balance deduction is shown as a negative amount, e.g. "3" becomes "- 3元".
                tv_balanceDeductionMoney.setText("- " + model.getBalanceDeductionMoney() + "元");
                tv_chargeDegree.setText(model.getChargeDegree() + "度");

                tv_chargNo.setText(model.getChargingPileNo());
                tv_phone.setText(model.getMobilePhone());
                tv_money.setText(model.getAccountBalance() + "元");

                break;
            case "2":
                tv_status.setText("待评价");
                btn_commit.setText("去评价");
                ll_order_details.setVisibility(View.VISIBLE);
                ll_pay_money.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.VISIBLE);
                tv_endTime.setText(model.getEndTime());
                tv_duration.setText(model.getDuration());
                tv_realPayMoney.setText(model.getRealPayMoney() + "元");
                tv_serviceMoney.setText(model.getServiceMoney() + "元");
                tv_chargeMoney.setText(model.getChargeMoney() + "元");
                tv_balanceDeductionMoney.setText("- " + model.getBalanceDeductionMoney() + "元");
                tv_chargeDegree.setText(model.getChargeDegree() + "度");

                tv_chargNo.setText(model.getChargingPileNo());
                tv_phone.setText(model.getMobilePhone());
                tv_money.setText(model.getAccountBalance() + "元");
                break;
            case "3":
                tv_status.setText("已完成");
                ll_order_details.setVisibility(View.VISIBLE);
                ll_pay_money.setVisibility(View.VISIBLE);
                rel_star.setVisibility(View.VISIBLE);
                btn_commit.setVisibility(View.GONE);
                tv_endTime.setText(model.getEndTime());
                tv_duration.setText(model.getDuration());
                tv_realPayMoney.setText(model.getRealPayMoney() + "元");
                tv_serviceMoney.setText(model.getServiceMoney() + "元");
                tv_chargeMoney.setText(model.getChargeMoney() + "元");
                tv_balanceDeductionMoney.setText("- " + model.getBalanceDeductionMoney() + "元");
                tv_chargeDegree.setText(model.getChargeDegree() + "度");

                tv_chargNo.setText(model.getChargingPileNo());
                tv_phone.setText(model.getMobilePhone());
                tv_money.setText(model.getAccountBalance() + "元");
                tv_star.setText(model.getStar());
                // The star string is shown as text and also parsed to a float for the rating bar,
                // e.g. "4.5" gives four and a half stars.
                ratingBar.setRating(Float.parseFloat(model.getStar()));

                // The cast requires the scroll view's parent to be a RelativeLayout; the completed
                // state then sets its bottom margin to 10 pixels.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) scv_view.getLayoutParams();
                layoutParams1.bottomMargin = 10;
                scv_view.setLayoutParams(layoutParams1);
                break;

            case "4":
                tv_chargNo.setText(model.getChargingPileNo());
                tv_phone.setText(model.getMobilePhone());
                tv_money.setText(model.getAccountBalance() + "元");
                // Statuses "4" and "5" explicitly hide the cost, payment, rating and button
                // sections and show only the basic order fields.
                ll_order_details.setVisibility(View.GONE);
                ll_pay_money.setVisibility(View.GONE);
                rel_star.setVisibility(View.GONE);
                btn_commit.setVisibility(View.GONE);
                tv_status.setText("未结算");
                break;
            case "5":
                tv_chargNo.setText(model.getChargingPileNo());
                tv_phone.setText(model.getMobilePhone());
                tv_money.setText(model.getAccountBalance() + "元");
                ll_order_details.setVisibility(View.GONE);
                ll_pay_money.setVisibility(View.GONE);
                rel_star.setVisibility(View.GONE);
                btn_commit.setVisibility(View.GONE);
                tv_status.setText("已取消");
                break;
        }
        // Payment status is shown separately from order status; values other than "0" and "1"
        // leave tv_payStatus as it was.
        switch (model.getPayStatus()) {
            case "0":
                tv_payStatus.setText("待支付");
                break;
            case "1":
                tv_payStatus.setText("已付款");
                break;
        }

    }

    /**
     * Creates the presenter that calls back into this activity through the
     * ChargingOrderContract.View2 methods.
     */
    protected ChargingOrderContract.Presenter buildPresenter() {
        return new ChargingOrderPresenter2(this);
    }

}
