/*
 * Handles one parking reservation, letting the user either drop the parking lock, which creates a
 * parking order, or cancel the reservation. initWidget reads the reservation from the Intent
 * extras and sets up the location helper, and initData asks the presenter for the lot's details.
 * The drop-lock button starts location and shows a confirm dialog, and confirming sends the order
 * request. Results come back through showCreatedOrder and showSubmittedOrder. On success these
 * post StringHolder events that Ac_AdvanceOrder listens for, then close this screen.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.factory.presenter.ParkingOrderContract2;
import cn.com.gallelia.ml.factory.presenter.ParkingOrderPresenter3;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;
import cn.com.gallelia.ml.widget.MarqueeTextView;

import com.baidu.location.BDLocation;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约停车
 */
public class Ac_BookingStopCar extends PresenterActivity implements ParkingOrderContract2.StopCarView, LocationHelper.LocationCallback {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_parkingName)
    TextView tv_parkingName;
    @BindView(R.id.tv_billingAgreement)
    TextView tv_billingAgreement;
    @BindView(R.id.tv_charging_rules)
    MarqueeTextView tv_charging_rules;
    /**
     * Holds whichever confirm dialog was built last: the arrival check or the low-balance prompt.
     */
    ConfirmDialog promptDialog;
    @BindView(R.id.edt_lockNo)
    EditText edt_lockNo;//锁ID
    /**
     * Reserved space number from the Intent. When it is empty, the lock number typed into
     * edt_lockNo is used instead.
     */
    String spaceNo;
    String parkOrderNo;//订单编号
    LocationHelper lockController;//定位控制器
    ParkingInfoModel parkingInfo;//停车场信息
    Intent intent;
    String appointmentTime;
    String memberNo;
    /**
     * Parking lot number from the Intent, used to load the lot info and as the fallback park
     * number for the order.
     */
    String parkNo;

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        // Every later presenter call casts to ParkingOrderContract2.StopCarPresenter, so the
        // returned object must be of that type.
        return createStopCarPresenter();
    }

    @OnClick({R.id.iv_back, R.id.ll_drop_lock, R.id.tv_cancelAppointment})
    public void OnBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_cancelAppointment://取消预约
                // Cancelling needs the order number; without one the tap does nothing and no
                // overlay appears.
                if(!TextUtils.isEmpty(parkOrderNo)){
                    LoadingTool.StartLoading(context,true);
                    ((ParkingOrderContract2.StopCarPresenter)presenter).submitOrder(parkOrderNo);
                }
                break;
            case R.id.ll_drop_lock://降下锁
                // The fix requested here is stored on Application.instance before the user confirms;
                // the dialog reads the location held at confirm time.
                lockController.startLocation();
                // The dialog is shown at once, without waiting for onLocationReceived.
                showArriveDialog();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_booking_stop_car;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_model.setText("畅通泊车");
        tv_title.setText("预约停车");
        // Reads as an empty string when no member number is stored.
        memberNo = SPUtil.getString("memberNo", "");
        // Ac_AdvanceOrder sets these extras for an order with status "10"; a missing extra reads
        // as null.
        intent = getIntent();
        parkNo = intent.getStringExtra("parkNo");
        spaceNo = intent.getStringExtra("spaceNo");
        parkOrderNo = intent.getStringExtra("parkOrderNo");
        appointmentTime = intent.getStringExtra("appointmentTime");
        //判断是否已经预约停车位
        if (!TextUtils.isEmpty(spaceNo)) {
            edt_lockNo.setText(spaceNo);
            //设置不可编辑状态
            edt_lockNo.setEnabled(false);
        }
        // Reports to onLocationReceived and is released in onDestroy.
        lockController = LocationHelper.getInstance(this);
        lockController.setCallback(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ((ParkingOrderContract2.StopCarPresenter) presenter).loadParkingInfo(memberNo, parkNo);
    }

    @Override
    public void showParkingInfo(RspModel<ParkingInfoModel> data) {
        parkingInfo = data.getData();
        // Once parkingInfo is set, the order request prefers its park number over the Intent
        // extra.
        if (parkingInfo != null) {
            tv_parkingName.setText(parkingInfo.getParkName());
            // The scrolling rules line and the agreement field both show getBillingAgreement.
            tv_charging_rules.setText(parkingInfo.getBillingAgreement());
            tv_billingAgreement.setText(parkingInfo.getBillingAgreement());
        }
    }

    //创建降锁订单
    @Override
    public void showCreatedOrder(RspModel<CreateOrderModel> rsp) {
        // Closes the overlay that was started at confirm time, whatever the response.
        LoadingTool.EndLoading();
        if (rsp != null) {
            // The server message is shown as a toast for every code.
            CommUtil.showToast(this, rsp.getMsg());
            switch (rsp.getCode()) {
                case 1://降锁成功
                    // Tells Ac_AdvanceOrder to reload page 1, then this screen opens the new
                    // order's details and closes.
                    EventBus.getDefault().post(new StringHolder("dropLockSuccess"));//降锁成功
                    intent = new Intent(context, Ac_ParkingOrderDetails.class);
                    intent.putExtra("orderNo", rsp.getData().getOrderNo());
                    startActivity(intent);
                    finish();
                    break;
                case 9://余额不足
                    // Code 9 offers to open the balance screen and leaves this screen open; any
                    // other code only shows the toast.
                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您的余额不足，请先充值！", "温馨提示", "取消", "去充值",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onResult(Dialog dialog, boolean confirmed) {
                                    if (confirmed) {
                                        intent = new Intent(context, Ac_ParkingLotBalance.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                    promptDialog.show();
                    break;
            }
        }
    }

    //取消预约
    @Override
    public void showSubmittedOrder(RspModel<CreateOrderModel> rsp) {
        LoadingTool.EndLoading();
        if(rsp!=null){
            CommUtil.showToast(context,rsp.getMsg());
            // Only code 1 closes the screen; other codes only show the toast.
            switch (rsp.getCode()){
                case 1://取消预约
                    // finish only schedules the close, so the event below is still posted.
                    finish();
                    EventBus.getDefault().post(new StringHolder("cancelAppointmentSuccess"));//取消预约
                    break;

            }
        }
    }

    protected ParkingOrderContract2.StopCarPresenter createStopCarPresenter() {
        // Builds ParkingOrderPresenter3 with this activity as its view.
        return new ParkingOrderPresenter3(this);
    }


    @Override
    protected void onDestroy() {
        // Releases the location helper, passing this activity, before the superclass teardown.
        lockController.release(this);
        super.onDestroy();
    }

    @Override
    public void onLocationReceived(BDLocation location) {//接收到定位
        // One fix is enough: updates stop as soon as a location arrives.
        lockController.stopLocation();
    }

    //降下锁
    private void showArriveDialog() {
        // location is read at confirm time. On confirm, the order uses the park number from
        // parkingInfo once showParkingInfo has run, else the intent extra.
        // Longitude is sent before latitude, both as strings.
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog, "您确定爱车已经到达地锁旁边了吗？",
                "温馨提示", "取消", "确定", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirmed) {
                if (confirmed) {//降下锁
                    // The location comes from Application.instance rather than from
                    // onLocationReceived, which only stops updates.
                    BDLocation location = Application.instance.location;
                    // The order sends the reserved space, or else the trimmed typed lock number;
                    // for example, a typed " 12 " with no reserved space is sent as "12".
                    LoadingTool.StartLoading(context, true);
                    ((ParkingOrderContract2.StopCarPresenter) presenter).
                            createOrder(memberNo, TextUtils.isEmpty(spaceNo) ? edt_lockNo.getText().toString().trim() : spaceNo,
                                    parkingInfo != null ? parkingInfo.getParkNo() : parkNo, "1",
                                    String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                }
                // The dialog is dismissed after both confirm and cancel.
                promptDialog.dismiss();
            }
        });
        promptDialog.show();

    }
}
