/*
 * Shows one service order, picked by the serviceId extra, with one action button whose meaning
 * depends on the order's status and the orderType extra. initData requests the details, and
 * replies arrive in showServiceOrderDetail, which stores orderDetails and redraws through
 * showOrderDetails. onClick reads the same orderDetails to choose the action: cancel the order,
 * open ServiceCarOrderPay, or rent the order's car. A successful cancel and a payment-success
 * event both lead to a new detail request, so the screen redraws from fresh data. A successful
 * rental starts MainActivity and closes this screen.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.fs_factory.rental.ServiceOrderDetailContract;
import cn.com.gallelia.fs_factory.rental.ServiceOrderDetailPresenterImpl;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.config.RentModeConfig;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.bean.ServiceOrderDetailsModel;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 送服订单详情
 */
public class ServiceOrderDetailsActivity extends PresenterActivity implements ServiceOrderDetailContract.ServiceOrderDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_startParkNo)
    TextView tv_startParkNo;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.tv_serviceId)
    TextView tv_serviceId;
    @BindView(R.id.tv_orderStatus)
    TextView tv_orderStatus;
    @BindView(R.id.tv_arriveTime)
    TextView tv_arriveTime;
    @BindView(R.id.tv_serviceFee)
    TextView tv_serviceFee;
    @BindView(R.id.tv_payStatus)
    TextView tv_payStatus;
    @BindView(R.id.tv_defaultFee)
    TextView tv_defaultFee;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_estimatedTime)
    TextView tv_estimatedTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.btn_status)
    Button btn_status;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String serviceId;
    /**
     * Taken from the orderType extra, or 1 when it is absent. Only the values 1 and 2 ever enable
     * the button, and they do so in different states.
     */
    int orderType;
    /**
     * Null until the first reply with code 1 arrives; until then onClick ignores the button.
     */
    ServiceOrderDetailsModel orderDetails;
    String memberNo;
    /**
     * Reused: it first holds the launch intent and later each intent this screen starts. initData
     * reads the extras before the field is overwritten.
     */
    Intent intent;

    @OnClick({R.id.iv_back, R.id.btn_status})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.iv_back://返回
            finish();
            break;
        case R.id.btn_status://根据送服状态的操作
            // The actions below cover exactly the status and orderType pairs for which
            // showOrderDetails shows the button: 1/1, 4/1, 5/1 and 5/2. Any other pair does
            // nothing.
            if (orderDetails != null) {
                switch (orderDetails.getOrderStatus()) {
                case 1://调度中
                    if (orderType == 1) {//取消
                        // Cancelling opens the dialog, which showServiceOperationResult closes; on
                        // success that method reloads the details.
                        LoadingTool.StartLoading(context, true);
                        ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) presenter).finishServiceOrder(serviceId);
                    }
                    break;
                case 4://已交车  去支付
                    if (orderType == 1) {
                        // Both pay branches pass the same three extras, with serviceId sent under
                        // the key orderNo, so keep the two branches in step.
                        intent = new Intent(context, ServiceCarOrderPay.class);
                        intent.putExtra("orderNo", serviceId);
                        intent.putExtra("orderAmount", orderDetails.getOrderAmount());
                        intent.putExtra("balance", orderDetails.getBalance());
                        startActivity(intent);
                    }
                    break;
                case 5://已完成   用车
                    if (orderType == 1) {
                        // Renting uses this order's car and the stored memberNo; the reply is
                        // handled in showRentCarResult.
                        LoadingTool.StartLoading(context, true);
                        ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) presenter).rentCar(orderDetails.getCarNo(), memberNo, "1", "1");
                    }
                    if (orderType == 2) {
                        intent = new Intent(context, ServiceCarOrderPay.class);
                        intent.putExtra("orderNo", serviceId);
                        intent.putExtra("orderAmount", orderDetails.getOrderAmount());
                        intent.putExtra("balance", orderDetails.getBalance());
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_service_order_details;
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("送服详情");
        memberNo = SPUtil.getString("memberNo", "");
        intent = getIntent();
        // If the serviceId extra is missing this is null, and it is passed unchanged to every
        // detail request.
        serviceId = intent.getStringExtra("serviceId");
        orderType = intent.getIntExtra("orderType", 1);
        // Only this first request shows the loading dialog. Pull-to-refresh and payment events
        // reload without it, and showServiceOrderDetail closes it in either case.
        LoadingTool.StartLoading(context, true);
        ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) presenter).loadServiceOrderDetail(serviceId);
        // The page shows a single record, so load-more is turned off and only pull-to-refresh
        // stays.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) presenter).loadServiceOrderDetail(serviceId);
            }
        });
    }

    /**
     * 支付成功回调刷新订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ServiceOrderPayCallBack(StringHolder holder) {
        // Reloads the details after the ServicePaySuccess value, so the pay status and button can
        // update; any other value is ignored.
        if (holder.getValue().equals("ServicePaySuccess")) {
            ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) presenter).loadServiceOrderDetail(serviceId);
        }
    }

    @Override
    protected PresenterContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Any presenter returned here must implement ServiceOrderDetailPresenter, because every
     * request casts presenter to that interface.
     */
    protected ServiceOrderDetailContract.ServiceOrderDetailPresenter newPresenter() {
        return new ServiceOrderDetailPresenterImpl(this);
    }

    @Override
    public void showServiceOrderDetail(RspModel<ServiceOrderDetailsModel> model) {
        // Both indicators are closed before the code check, so a failed reply also stops them but
        // keeps the last details shown.
        LoadingTool.EndLoading();
        refreshLayout.finishRefresh();
        if (model.getCode() == 1) {
            orderDetails = model.getData();
            showOrderDetails();
        }
    }

    @Override
    public void showServiceOperationResult(RspModel<Object> model) {
        LoadingTool.EndLoading();
        // Only a successful operation triggers a reload; on failure the dialog closes and nothing
        // else changes.
        if (model.getCode() == 1) {
            ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) presenter).loadServiceOrderDetail(serviceId);
        }
    }

    @Override
    public void showRentCarResult(RspModel<RentCarBean> model) {
        LoadingTool.EndLoading();
        // Success needs both the success flag and a non-null body. Otherwise the reply's message
        // is shown as a toast and the screen stays open.
        if (model.success() && model.getData() != null) {
            CommUtil.showToast(this, "恭喜你！订车成功");
            RentModeConfig.rentMode = 0;
            intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            EventBus.getDefault().post(new MessageEvent(23));
            finish();
        } else {
            CommUtil.showToast(this, model.getMsg());
        }

    }

    /**
     * 显示详情并根据状态设置显示按钮的内容
     */
    public void showOrderDetails() {
        // The button is hidden first and shown again only for the listed status and orderType
        // pairs, so a redraw after a status change leaves no stale action.
        btn_status.setVisibility(View.GONE);
        tv_serviceId.setText("送服编号: " + orderDetails.getServiceId());
        tv_startParkNo.setText("送车地点: " + orderDetails.getStartParkNo());
        tv_startTime.setText("申请时间: " + orderDetails.getStartTime());
        tv_distance.setText("送服距离: " + orderDetails.getDistance() + "km");
        tv_orderAmount.setText("送服总费用: " + orderDetails.getOrderAmount() + "元");
        tv_serviceFee.setText("服务费: " + orderDetails.getServiceFee() + "元");
        tv_defaultFee.setText("违约金: " + orderDetails.getDefaultFee() + "元");
        // The status decides which time rows appear: estimated time for 2, arrival time for 3 to
        // 6, and completion time for 5 to 7. A status outside 1 to 7 changes neither the rows nor
        // the status text.
        switch (orderDetails.getOrderStatus()) {
        case 1://调度中
            if (orderType == 1) {
                btn_status.setVisibility(View.VISIBLE);
                btn_status.setText("取消");
            }
            tv_orderStatus.setText("送服状态: 调度中");
            tv_estimatedTime.setVisibility(View.GONE);
            tv_arriveTime.setVisibility(View.GONE);
            tv_endTime.setVisibility(View.GONE);
            break;
        case 2://送车中
            tv_orderStatus.setText("送服状态: 送车中");
            tv_estimatedTime.setVisibility(View.VISIBLE);
            tv_arriveTime.setVisibility(View.GONE);
            tv_endTime.setVisibility(View.GONE);
            tv_estimatedTime.setText("预计到达时间:" + orderDetails.getEstimatedTime());
            break;
        case 3://已送达
            tv_estimatedTime.setVisibility(View.GONE);
            tv_endTime.setVisibility(View.GONE);
            tv_arriveTime.setVisibility(View.VISIBLE);
            tv_orderStatus.setText("送服状态: 已送达");
            tv_arriveTime.setText("到达时间: " + orderDetails.getEstimatedTime());
            break;
        case 4://已交车
            if (orderType == 1) {
                btn_status.setVisibility(View.VISIBLE);
                btn_status.setText("去支付");
            }
            tv_estimatedTime.setVisibility(View.GONE);
            tv_endTime.setVisibility(View.GONE);
            tv_arriveTime.setVisibility(View.VISIBLE);
            tv_orderStatus.setText("送服状态: 已交车");
            tv_arriveTime.setText("到达时间: " + orderDetails.getEstimatedTime());
            break;
        case 5: //已完成
            if (orderType == 1) {
                btn_status.setVisibility(View.VISIBLE);
                btn_status.setText("一键用车");
            }
            if (orderType == 2) {
                btn_status.setVisibility(View.VISIBLE);
                btn_status.setText("去支付");
            }
            tv_estimatedTime.setVisibility(View.GONE);
            tv_arriveTime.setVisibility(View.VISIBLE);
            tv_endTime.setVisibility(View.VISIBLE);
            tv_orderStatus.setText("送服状态: 已完成");
            tv_arriveTime.setText("到达时间: " + orderDetails.getEstimatedTime());
            tv_endTime.setText("订单完成时间: " + orderDetails.getEndTime());
            break;
        case 6: //已违约
            tv_estimatedTime.setVisibility(View.GONE);
            tv_arriveTime.setVisibility(View.VISIBLE);
            tv_endTime.setVisibility(View.VISIBLE);
            tv_orderStatus.setText("送服状态: 已违约");
            tv_arriveTime.setText("到达时间: " + orderDetails.getEstimatedTime());
            tv_endTime.setText("订单完成时间: " + orderDetails.getEndTime());
            break;
        case 7://已取消
            tv_estimatedTime.setVisibility(View.GONE);
            tv_arriveTime.setVisibility(View.GONE);
            // Only this case hides the distance, amount, fee and pay-status rows, and no other
            // case sets them back to VISIBLE.
            tv_distance.setVisibility(View.GONE);
            tv_orderAmount.setVisibility(View.GONE);
            tv_serviceFee.setVisibility(View.GONE);
            tv_defaultFee.setVisibility(View.GONE);
            tv_payStatus.setVisibility(View.GONE);
            tv_endTime.setVisibility(View.VISIBLE);
            tv_orderStatus.setText("送服状态: 已取消");
            tv_endTime.setText("订单完成时间: " + orderDetails.getEndTime());
            break;
        }

        // This switch runs after the status switch for every status, so for status 7 the
        // pay-status text is still set even though its row is hidden. Pay status 2 hides the
        // payment time and 1 shows it; any other value leaves both rows unchanged.
        switch (orderDetails.getPayStatus()) {
        case 2:
            tv_pay_time.setVisibility(View.GONE);
            tv_payStatus.setText("支付状态: 未支付");
            break;
        case 1:
            tv_payStatus.setText("支付状态: 已支付");
            tv_pay_time.setVisibility(View.VISIBLE);
            tv_pay_time.setText("支付时间：" + orderDetails.getPaymentTime());
            break;
        }
    }
}
