/*
 * Shows one terminal, a charging gun with a parking lock, identified by intent extras. It lets the
 * member charge, scan a code to charge, lower the lock or raise it. initData starts a location fix
 * and loadData asks the presenter for details; showTerminalDetails fills the views and stores
 * terminalDetails, which every button needs. Lowering the lock and scanning wait for a fresh
 * position: the click records the wanted step in operation and restarts location, and
 * onLocationReceived stores the coordinates and performs that step. Order replies come back
 * through showTerminalOrder and showPayResult.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.chargingStation.view.ConfirmDialog;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CreateOrderModel;
import cn.com.gallelia.ml.common.bean.TerminalDetails;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.PermissionUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ChargingOrderPresenter;
import cn.com.gallelia.ml.factory.presenter.TerminalContract;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;

import com.baidu.location.BDLocation;

import org.greenrobot.eventbus.EventBus;

public class Ac_TerminalDetails extends PresenterActivity implements TerminalContract.TerminalView, LocationHelper.LocationCallback {
    /**
     * Set in initData and used as the context for location and permission dialogs. onDestroy
     * clears it only while it still points at this activity, so an older screen closing does not
     * clear a newer one.
     */
    public static Ac_TerminalDetails instance;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_charging_status)
    ImageView img_charging_status;
    @BindView(R.id.tv_chargingGunName)
    TextView tv_chargingGunName;
    @BindView(R.id.tv_chargingGunNo)
    TextView tv_chargingGunNo;
    @BindView(R.id.tv_iso)
    TextView tv_iso;
    @BindView(R.id.img_drop_lock)
    ImageView img_drop_lock;
    @BindView(R.id.tv_kw)
    TextView tv_kw;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;

    /**
     * Both numbers come from intent extras and go unchanged to loadTerminalDetails; either is null
     * if its extra is absent.
     */
    String chargingPileNo;
    String parkingLockNo;
    String memberNo;
    Intent intent;
    ConfirmDialog promptDialog;
    /**
     * Null until a reply with data arrives, and onClick refuses every action while it is null.
     */
    TerminalDetails terminalDetails;
    LocationHelper lockController;
    /**
     * Both stay 0.0 until the first usable location result, so a charge tap before that sends
     * "0.0" for each.
     */
    double latitude;
    double longitude;
    /**
     * Step to run on the next usable location result: "lock", "charge", or null when none was
     * requested.
     */
    String operation;

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.img_charge, R.id.img_drop_lock, R.id.ll_rose_lock, R.id.img_code_charge})
    public void onClick(View view) {

        if (terminalDetails != null) {
            switch (view.getId()) {
                case R.id.img_code_charge:

                    // Scanning waits for a position, so Ac_BGAQRCode is opened from
                    // onLocationReceived rather than here.
                    lockController.startLocation();
                    operation = "charge";
                    break;

                case R.id.img_drop_lock:

                    // The loading started here stays up until showTerminalOrder or a server-error
                    // location result ends it.
                    operation = "lock";
                    lockController.startLocation();
                    LoadingTool.StartLoading(this, true, "降锁中...");
                    break;

                case R.id.img_charge:

                    // Charging uses the stored coordinates without a new fix, with longitude
                    // before latitude; showPayResult ends this loading when a reply arrives.
                    LoadingTool.StartLoading(this, true, "充电桩启动中...");
                    ((TerminalContract.TerminalPresenter) presenter).payTerminalOrder(terminalDetails.getChargingGunNo(), memberNo, "1", String.valueOf(longitude), String.valueOf(latitude));
                    break;

                case R.id.ll_rose_lock:

                    // Raising the lock needs no position, so the presenter is called directly.
                    LoadingTool.StartLoading(this, true, "升锁中...");
                    ((TerminalContract.TerminalPresenter) presenter).raiseParkingLock(terminalDetails.getParkingLockNo(), memberNo);
                    break;

            }
        } else {
            // Reached while details have not loaded or the reply carried no data.
            CommUtil.showToast(this, "数据有误，无法操作");
        }

    }

    @OnClick({R.id.iv_back})
    public void OnBackClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_terminal_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // Set before location starts, because the location callbacks show their dialogs and toasts
        // through it.
        instance = this;
        tvTitle.setText("终端详情");
        memberNo = SPUtil.getString("memberNo", "");
        parkingLockNo = getIntent().getStringExtra("parkingLockNo");
        chargingPileNo = getIntent().getStringExtra("chargingPileNo");

        // The callback is registered before startLocation so that the first result reaches this
        // screen.
        lockController = LocationHelper.getInstance(this);
        lockController.setCallback(this);
        lockController.startLocation();
    }

    @Override
    protected void loadData() {
        // Requests the details that showTerminalDetails displays.
        super.loadData();
        ((TerminalContract.TerminalPresenter) presenter).loadTerminalDetails(chargingPileNo, parkingLockNo);
    }

    @Override
    public void showTerminalDetails(RspModel<TerminalDetails> model) {

        // Without data the server message is toasted, and terminalDetails keeps its earlier value,
        // which is null on the first load.
        if (model.getData() != null) {
            terminalDetails = model.getData();

            // "1" shows the charging icon and "0" the free icon; any other status leaves the icon
            // as it was.
            switch (terminalDetails.getWorkStatus()) {

                case "1":

                    img_charging_status.setBackgroundResource(R.mipmap.icon_charging);
                    break;

                case "0":

                    img_charging_status.setBackgroundResource(R.mipmap.icon_free);
                    break;

            }

            tv_chargingGunName.setText(terminalDetails.getChargingGunName());
            tv_chargingGunNo.setText(terminalDetails.getChargingGunNo());
            tv_kw.setText(terminalDetails.getKw());
            tv_iso.setText(terminalDetails.getIso());
            // The price gets the 元/度 suffix, so "1.2" shows as "1.2元/度".
            tv_unitPrice.setText(terminalDetails.getUnitPrice() + "元/度");
        } else {
            CommUtil.showToast(this, model.getMsg());
        }
    }

    /**
     * Ends the lock loading and toasts the server message for any non-null reply before checking
     * the code; unlike showPayResult, no case here closes the screen.
     */
    @Override
    public void showTerminalOrder(RspModel<CreateOrderModel> model) {
        LoadingTool.EndLoading();

        if (model != null) {
            CommUtil.showToast(this, model.getMsg());

            switch (model.getCode()) {
                case 1:
                    // Code 1 tells EventBus subscribers about the parking lock, and nothing else
                    // happens.
                    EventBus.getDefault().post(new StringHolder("parkingLock"));
                    break;

                case 4:
                case 5:

                    // Codes 4 and 5 open the existing order: type "2" goes to the charging order
                    // details and any other type to the parking lock details, each with the order
                    // number.
                    if (model.getData().getTp().equals("2")) {
                        intent = new Intent(context, Ac_ChargingOrderDetails.class);
                        intent.putExtra("orderNo", model.getData().getOrderNo());
                        startActivity(intent);
                    } else {
                        intent = new Intent(context, Ac_ParkingLockDetails.class);
                        intent.putExtra("orderNo", model.getData().getOrderNo());
                        startActivity(intent);

                    }

                    break;

                case 9:

                    // Code 9 appends a top-up request to the message; confirm opens the wallet and
                    // the screen stays open. Any other code gets only the toast.
                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                            model.getMsg() + ",请去充值！", "温馨提示", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                intent = new Intent(context, Ac_MyWallet.class);
                                startActivity(intent);
                            }
                        }
                    });
                    promptDialog.show();
                    break;

            }
        }
    }

    @Override
    public void showPayResult(RspModel<CreateOrderModel> model) {
        LoadingTool.EndLoading();
        if (model != null) {

            // Handles codes as the scan-result screen does, but at once: 1 opens the new order, 4
            // and 5 warn of an unpaid or running order, 9 offers a top-up, and anything else shows
            // the server message. Every dialog closes this screen whatever button is pressed.
            switch (model.getCode()) {

                case 1:

                    CommUtil.showToast(context, model.getMsg());
                    // Posted before the details open so that subscribers learn of the new charging
                    // order.
                    EventBus.getDefault().post(new StringHolder("ChargingOrderSuccess"));

                    intent = new Intent(context, Ac_ChargingOrderDetails.class);
                    intent.putExtra("orderNo", model.getData().getOrderNo());
                    startActivity(intent);
                    finish();

                    break;

                case 4:

                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                            "您还有未支付的订单！", "温馨提示", "取消", "我知道了", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            finish();
                        }
                    });
                    promptDialog.show();
                    break;

                case 5:

                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                            "您还有正在进行中的订单！", "温馨提示", "取消", "我知道了", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            finish();
                        }
                    });
                    promptDialog.show();
                    break;

                case 9:

                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                            model.getMsg(), "温馨提示", "取消", "去充值", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                intent = new Intent(context, Ac_MyWallet.class);
                                startActivity(intent);
                            }
                            finish();
                        }
                    });
                    promptDialog.show();
                    break;

                default:

                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                            model.getMsg(), "温馨提示", "取消", "我知道了", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            finish();
                        }
                    });
                    promptDialog.show();
                    break;
            }
        }

    }

    protected TerminalContract.TerminalPresenter newPresenter() {
        return new ChargingOrderPresenter(this);
    }

    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        switch (bdLocation.getLocType()) {
            case BDLocation.TypeServerError:

                // A failed fix ends any loading from a lock tap. operation and the location
                // updates are left as they are, so a pending step runs only on a later usable
                // result.
                LoadingTool.EndLoading();

                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                // With GPS off, the member is sent to the system location settings through request
                // 102 and the permission check is skipped.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    String gps = getResources().getString(R.string.dialog_noopen_locationservice);

                    DialogUtil.showHintDialog2(instance, gps, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View view) {

                            //提示没开启GPS服务
                            Intent in = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(in, 102);
                        }
                    });

                    return;
                }

                // A result of 0 only shows a toast. A result of 2 marks the permission as not
                // granted application-wide and requests it with code 101. Any other value does
                // nothing more.
                int checkPermission = PermissionUtil.checkPermission(instance);

                if (checkPermission == 0) {
                    //没开启权限
                    CommUtil.showToast(instance, getResources().getString(R.string.dialog_noopen_locationpermission));
                } else if (checkPermission == 2) {
                    Application.instance.locationPermissionGranted = false;
                    PermissionUtil.requestPermissions(instance, 101);
                }

                break;

            case BDLocation.TypeNetWorkException:
                CommUtil.showToast(instance, getResources().getString(R.string.toast_net_exception));
                // falls through: the last known position is used
            default:

                // Updates stop after one usable result. Coordinates come from this result.
                lockController.stopLocation();
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();

                // no operation is pending for the location started in initData
                if (operation != null) {
                    switch (operation) {

                        // The lock order sends the parking lock number with longitude before
                        // latitude, taken as text from the fix just received.
                        case "lock":

                            ((TerminalContract.TerminalPresenter) presenter).loadTerminalOrder(terminalDetails.getParkingLockNo(), memberNo, "1", String.valueOf(longitude), String.valueOf(latitude));
                            break;

                        case "charge":

                            // Opens the code scanner once a position is known.
                            startActivity(new Intent(this, Ac_BGAQRCode.class));
                            break;

                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location helper obtained in initData, passing this activity as it was given
        // to getInstance.
        lockController.release(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101) {
            // Each refusal shows the hint again, and its confirm repeats the request with code
            // 101, so this method runs again for the new answer.
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                DialogUtil.showHintDialog2(instance, getResources().getString(R.string.dialog_nopermission), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        PermissionUtil.requestPermissions(instance, 101);
                    }
                });
            }
        }
    }
}
