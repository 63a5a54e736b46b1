/*
 * Shows one parking order, looked up by the order number passed in the intent, together with a
 * banner carousel, and offers the action that fits the order's status. loadData starts a spinner
 * and asks the presenter for banners and details. The presenter answers through the show
 * callbacks, and showOrderDetails uses the status string to choose which panels, labels and
 * buttons are visible. The cancel and ll_up_lock buttons send presenter requests whose replies
 * toast the server message. On code 1, showOrderCreated posts a "Success" event and reloads the
 * details, while showReservationCreated posts its own event and closes the screen. The subsume
 * button opens the payment or evaluation screen.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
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
import cn.com.gallelia.ml.chargingStation.ui.Ac_Evaluation;
import cn.com.gallelia.ml.chargingStation.ui.Ac_PayOrder;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkOrderDetailsModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.factory.presenter.ParkOrderDetailsContract;
import cn.com.gallelia.ml.factory.presenter.ParkOrderDetailsPresenter;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ac_ParkingOrderDetails extends PresenterActivity implements ParkOrderDetailsContract.View2 {

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_stationName)
    TextView tvStationName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_payStatus)
    TextView tvPayStatus;
    @BindView(R.id.tv_realPayMoney)
    TextView tvRealPayMoney;
    @BindView(R.id.tv_overstepTime)
    TextView tvOverstepTime;
    @BindView(R.id.tv_overstepMoney)
    TextView tvOverstepMoney;
    @BindView(R.id.tv_balanceDeductionMoney)
    TextView tvBalanceDeductionMoney;
    @BindView(R.id.tv_subsume)
    TextView tvSubsume;
    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.rel_star)
    RelativeLayout relStar;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.scv_view)
    ScrollView scv_view;
    @BindView(R.id.ll_money_info)
    LinearLayout llMoneyInfo;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.ll_up_lock)
    LinearLayout ll_up_lock;
    @BindView(R.id.tv_cancelAppointment)
    TextView tv_cancelAppointment;
    @BindView(R.id.tv_carNo)
    TextView tv_carNo;
    @BindView(R.id.tv_gratisTime)
    TextView tvGratisTime;

    /**
     * Holds the last order returned with code 1; the click handlers read the order number and
     * status from it.
     */
    ParkOrderDetailsModel orderModel;
    /**
     * Replaced by each banner response; the page click listener indexes into it using the clicked
     * position.
     */
    List<BannerModel> bannerList = new ArrayList<>();
    String orderNo;
    int orderType;

    /**
     * Routes clicks on the back icon, the subsume button, the ll_up_lock view and the cancel
     * button; any other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_subsume, R.id.ll_up_lock, R.id.tv_cancelAppointment})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_cancelAppointment:
                // The spinner started here is ended in showReservationCreated when the presenter
                // replies.
                LoadingTool.StartLoading(context, true);
                ((ParkOrderDetailsContract.Presenter) presenter).createReservation(orderModel.getOrderNo());
                break;
            case R.id.ll_up_lock:
                // The spinner started here is ended in showOrderCreated.
                LoadingTool.StartLoading(context, true);
                ((ParkOrderDetailsContract.Presenter) presenter).createOrder(orderModel.getOrderNo());
                break;
            case R.id.tv_subsume:
                // Status "1" opens payment with the order number, dealType "3" and the amount due,
                // and status "2" opens evaluation. Any other status does nothing, and
                // showOrderDetails only shows this button for those two statuses.
                if (orderModel.getOrderStatus().equals("1")) {
                    Intent intent = new Intent(context, Ac_PayOrder.class);
                    intent.putExtra("orderNo", orderModel.getOrderNo());
                    intent.putExtra("dealType", "3");
                    intent.putExtra("price", orderModel.getRealPayMoney());
                    startActivity(intent);
                }
                if (orderModel.getOrderStatus().equals("2")) {
                    Intent intent = new Intent(context, Ac_Evaluation.class);
                    intent.putExtra("orderNo", orderModel.getOrderNo());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_parking_lock_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("订单详情");
        tv_model.setText("星河泊位");
        orderNo = getIntent().getStringExtra("orderNo");
        // Defaults to 0 when the intent carries no "type" extra.
        orderType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A single spinner covers both requests; showOrderDetails ends it and showBanners does
        // not.
        LoadingTool.StartLoading(context, true);
        ((ParkOrderDetailsContract.Presenter) presenter).loadBanners("21");
        ((ParkOrderDetailsContract.Presenter) presenter).loadOrderDetails(orderNo);
    }

    /**
     * Reloads the details when another part of the app posts a "Success" holder, and ignores every
     * other value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderSuccess(StringHolder msg) {
        if (msg.getValue().equals("Success")) {
            ((ParkOrderDetailsContract.Presenter) presenter).loadOrderDetails(orderNo);
        }
    }

    //轮播图
    @Override
    public void showBanners(RspModel<List<BannerModel>> rspModel) {
        // A null response leaves the carousel as it was.
        if (rspModel != null) {
            bannerList = rspModel.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int  i) {
                    // Link type "0" opens the web screen with the banner URL. Type "1" writes the
                    // banner text into Ac_WebViewText's static field before starting it, so the
                    // text is already there when that screen opens. Any other type ignores the
                    // click.
                    switch (bannerList.get(i).getLinkType()) {
                        case "0"://外部链接
                            Intent intent = new Intent(context, Ac_WebView.class);
                            intent.putExtra("url", bannerList.get(i).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1"://文本
                            Intent intent1 = new Intent(context, Ac_WebViewText.class);
                            Ac_WebViewText.text = bannerList.get(i).getText();
                            startActivity(intent1);
                            break;
                    }
                }

            });
            // The creator makes a fresh holder each time the carousel asks for a page view.
            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // 开始自动翻页
            mMZBanner.start();
        }
    }

    //订单详情
    @Override
    public void showOrderDetails(RspModel<ParkOrderDetailsModel> rspModel) {
        // Code 1 means success and replaces the order shown. Any other code only toasts the
        // server message. The spinner is ended in both cases.
        switch (rspModel.getCode()) {
            case 1://成功
                // Replaces orderModel even when data is null, in which case no view is updated.
                orderModel = rspModel.getData();
                if (orderModel != null) {
                    tvStartTime.setText(orderModel.getStartTime());
                    tvStationName.setText(orderModel.getParkName());
                    tv_carNo.setText("车牌号：" + orderModel.getCarNo());
                    tvGratisTime.setText(orderModel.getGratisTime() + "分钟");
                    // Status "0" keeps the details hidden and shows the cancel button when
                    // parkType is "0", or ll_up_lock otherwise. Statuses "1" to "3" show the
                    // detail and money panels, "3" adds the rating, and "4" and "5" hide
                    // everything. An unknown status leaves the views as they were.
                    switch (orderModel.getOrderStatus()) {
                        case "0"://进行中
                            tvStatus.setText("进行中");
                            tvSubsume.setVisibility(View.GONE);
                            if (orderModel.getParkType().equals("0")) {
                                tv_cancelAppointment.setVisibility(View.VISIBLE);
                            } else {
                                ll_up_lock.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "1"://待支付
                            tvStatus.setText("待支付");
                            llOrderDetails.setVisibility(View.VISIBLE);
                            llMoneyInfo.setVisibility(View.VISIBLE);
                            tvSubsume.setVisibility(View.VISIBLE);
                            // The same screen reloads after an action, so the buttons status "0"
                            // may have shown must be hidden again here.
                            ll_up_lock.setVisibility(View.GONE);
                            tv_cancelAppointment.setVisibility(View.GONE);
                            tvSubsume.setText("去支付");
                            tvEndTime.setText(orderModel.getEndTime());
                            tvDuration.setText(orderModel.getDuration());
                            tvRealPayMoney.setText(orderModel.getRealPayMoney() + "元");
                            tvOverstepTime.setText(orderModel.getOverstepTime() + "分钟");
                            tvOverstepMoney.setText(orderModel.getOverstepMoney() + "元");
                            tvBalanceDeductionMoney.setText("- " + orderModel.getBalanceDeductionMoney() + "元");
                            break;
                        case "2"://待评价
                            tvStatus.setText("待评价");
                            tvSubsume.setText("去评价");
                            llOrderDetails.setVisibility(View.VISIBLE);
                            llMoneyInfo.setVisibility(View.VISIBLE);
                            tvSubsume.setVisibility(View.VISIBLE);
                            ll_up_lock.setVisibility(View.GONE);
                            tv_cancelAppointment.setVisibility(View.GONE);
                            tvEndTime.setText(orderModel.getEndTime());
                            tvDuration.setText(orderModel.getDuration());
                            tvRealPayMoney.setText(orderModel.getRealPayMoney() + "元");
                            tvOverstepTime.setText(orderModel.getOverstepTime() + "分钟");
                            tvOverstepMoney.setText(orderModel.getOverstepMoney() + "元");
                            tvBalanceDeductionMoney.setText("- " + orderModel.getBalanceDeductionMoney() + "元");
                            break;
                        case "3"://已完成
                            tvStatus.setText("已完成");
                            llOrderDetails.setVisibility(View.VISIBLE);
                            llMoneyInfo.setVisibility(View.VISIBLE);
                            relStar.setVisibility(View.VISIBLE);
                            ll_up_lock.setVisibility(View.GONE);
                            tvSubsume.setVisibility(View.GONE);
                            tv_cancelAppointment.setVisibility(View.GONE);
                            tvEndTime.setText(orderModel.getEndTime());
                            tvDuration.setText(orderModel.getDuration());
                            tvRealPayMoney.setText(orderModel.getRealPayMoney() + "元");
                            tvOverstepTime.setText(orderModel.getOverstepTime() + "分钟");
                            tvOverstepMoney.setText(orderModel.getOverstepMoney() + "元");
                            tvBalanceDeductionMoney.setText("- " + orderModel.getBalanceDeductionMoney() + "元");
                            tvStar.setText(orderModel.getStar());
                            // The star string is parsed as a float, so "4.5" shows four and a half
                            // stars, and a non-numeric value throws NumberFormatException.
                            ratingBar.setRating(Float.parseFloat(orderModel.getStar()));

                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scv_view.getLayoutParams();
                            // LayoutParams margins are in pixels, so this is 10 px, not 10 dp.
                            params.bottomMargin = 10; // 改变底部边距
                            scv_view.setLayoutParams(params);
                            break;
                        case "4":
                            llOrderDetails.setVisibility(View.GONE);
                            llMoneyInfo.setVisibility(View.GONE);
                            relStar.setVisibility(View.GONE);
                            ll_up_lock.setVisibility(View.GONE);
                            tvSubsume.setVisibility(View.GONE);
                            tv_cancelAppointment.setVisibility(View.GONE);
                            tvStatus.setText("未结算");
                            break;
                        case "5":
                            llOrderDetails.setVisibility(View.GONE);
                            llMoneyInfo.setVisibility(View.GONE);
                            relStar.setVisibility(View.GONE);
                            ll_up_lock.setVisibility(View.GONE);
                            tv_cancelAppointment.setVisibility(View.GONE);
                            tvSubsume.setVisibility(View.GONE);
                            tvStatus.setText("已取消");
                            break;
                    }
                    // Pay status "0" and "1" set the label; any other value leaves its previous
                    // text.
                    switch (orderModel.getPayStatus()) {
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
                // The order shown and orderModel stay unchanged; only the server message is
                // toasted.
                CommUtil.showToast(this, rspModel.getMsg());
                break;
        }
        LoadingTool.EndLoading();
    }

    @Override
    public void showOrderCreated(RspModel<CreateOrderModel> rspModel) {
        // Ends the spinner before the null check, so it also closes when there is no response.
        LoadingTool.EndLoading();
        if (rspModel != null) {
            CommUtil.showToast(this, rspModel.getMsg());
            // On code 1 the app is told with a "Success" event and the details are reloaded to
            // show the new status; any other code only toasts.
            if (rspModel.getCode() == 1) {
                EventBus.getDefault().post(new StringHolder("Success"));
                ((ParkOrderDetailsContract.Presenter) presenter).loadOrderDetails(orderNo);
            }
        }
    }

    @Override
    public void showReservationCreated(RspModel<CreateOrderModel> rspModel) {
        LoadingTool.EndLoading();
        if (rspModel != null) {
            CommUtil.showToast(this, rspModel.getMsg());
            if (rspModel.getCode() == 1) {
                // This event's value differs from "Success", so OrderSuccess here ignores it; the
                // screen then closes.
                EventBus.getDefault().post(new StringHolder("cancelAppointmentSuccess"));
                finish();
            }
        }
    }

    /**
     * Passes this activity as the view, and every call site casts presenter back to this contract
     * type.
     */
    protected ParkOrderDetailsContract.Presenter createPresenter() {
        return new ParkOrderDetailsPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with RESULT_OK, the same as the back icon, and the key event is
        // still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        // Returns RESULT_OK with no data to whichever screen started this one for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts autoplay each time the screen becomes visible, pairing with the pause in
        // onPause.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the carousel's automatic page turning while the screen is not in the foreground.
        mMZBanner.pause();
    }
}
