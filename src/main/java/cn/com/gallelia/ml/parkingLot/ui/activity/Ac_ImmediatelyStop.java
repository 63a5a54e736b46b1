/*
 * Lets a member start parking at a space and create a parking order for it. initData takes one of
 * two paths. With a lock number in the intent, it looks up the park by lock, and showParkingByLock
 * then loads the park info. Without one, it loads the park info directly from the intent's park
 * and space numbers. showParkingInfo fills the labels. The drop-lock click reads the space number,
 * requests a location and asks for confirmation; confirming calls createOrder. showOrder handles
 * result code 1 by opening order details and code 9 by offering the balance screen.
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
import cn.com.gallelia.ml.common.bean.ParkingInfoByLockNoBean;
import cn.com.gallelia.ml.common.bean.ParkingInfoModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ParkingOrderContract;
import cn.com.gallelia.ml.factory.presenter.ParkingOrderPresenter;
import cn.com.gallelia.ml.parkingLot.support.LocationHelper;
import cn.com.gallelia.ml.widget.MarqueeTextView;

import com.baidu.location.BDLocation;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 立即停车
 */

public class Ac_ImmediatelyStop extends PresenterActivity implements ParkingOrderContract.View2, LocationHelper.LocationCallback{

    /**
     * Reused: it holds the launch intent in initData and is later overwritten with the intents for
     * the details and balance screens.
     */
    Intent intent;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.edt_lockNo)
    EditText edt_lockNo;

    @BindView(R.id.tv_parkingName)
    TextView tv_parkingName;

    @BindView(R.id.tv_charging_rules)
    MarqueeTextView tv_charging_rules;

    @BindView(R.id.tv_billingAgreement)
    TextView tv_billingAgreement;

    /**
     * Filled from the intent or the lock lookup, then overwritten from the edit text on each
     * drop-lock click, so the typed value is what createOrder receives.
     */
    String spaceNo;
    String parkLockNo;
    String memberNo;
    String parkingNo;

    ConfirmDialog promptDialog;

    LocationHelper locationHelper;

    ParkingInfoModel parkingInfo;

    ParkingInfoByLockNoBean parkingInfoByLockNo;


    /**
     * Both the back and drop-lock views are wired to this method by the binding class, so the view
     * id picks the action.
     */
    @OnClick({R.id.iv_back,R.id.ll_drop_lock})
    public void OnBackClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_drop_lock:
                spaceNo = edt_lockNo.getText().toString().trim();
                // Input that is empty after trimming stops here with a toast, before any location
                // request or dialog.
                if (TextUtils.isEmpty(spaceNo)){
                    CommUtil.showToast(context,"请输入车位号码！");
                    return;
                }
                locationHelper.startLocation();
                // The fix requested on the line above is stored on Application.instance; the dialog
                // reads the location held when the user confirms.
                showArrivalConfirmDialog();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_immediately_stop;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_model.setText("示例泊车");
        tv_title.setText("立即停车");
        // Falls back to an empty string when no member number is saved.
        memberNo = SPUtil.getString("memberNo","");
        intent = getIntent();
        parkLockNo = intent.getStringExtra("parkLockNo");
        // With a non-empty parkLockNo the park and space come from showParkingByLock. Otherwise
        // the parkNo and spaceNo extras are used as given. A supplied space number fills the field
        // and disables it, so the user cannot change it.
        if (TextUtils.isEmpty(parkLockNo)){
            parkingNo = intent.getStringExtra("parkNo");
            spaceNo = intent.getStringExtra("spaceNo");
            if (!TextUtils.isEmpty(spaceNo)){
                edt_lockNo.setText(spaceNo);
                edt_lockNo.setEnabled(false);
            }
            ((ParkingOrderContract.Presenter) presenter).loadParkingInfo(memberNo,parkingNo);
        }else {
            ((ParkingOrderContract.Presenter) presenter).loadParkingInfoByLock(parkLockNo);
        }

        // Must be set before any click or onDestroy, since both call into the helper.
        locationHelper = LocationHelper.getInstance(this);
        locationHelper.setCallback(this);
    }

    @Override
    public void showParkingInfo(RspModel<ParkingInfoModel> model) {
        LoadingTool.EndLoading();
        // createOrder later reads the park number from this object, else parkingNo. If the data
        // is null, the labels stay unchanged.
        parkingInfo = model.getData();
        if(parkingInfo != null){
            tv_parkingName.setText(parkingInfo.getParkName());
            tv_charging_rules.setText(parkingInfo.getBillingAgreement());
            tv_billingAgreement.setText(parkingInfo.getBillingAgreement());
        }
    }

    @Override
    public void showParkingByLock(RspModel<ParkingInfoByLockNoBean> model) {
        // When the data is null, parkingNo stays as it was and no park info is loaded, so the
        // labels keep their layout text.
        parkingInfoByLockNo = model.getData();
        if (parkingInfoByLockNo != null){
            parkingNo = parkingInfoByLockNo.getParkingNo();
            spaceNo = parkingInfoByLockNo.getSpaceNo();
            if (!TextUtils.isEmpty(spaceNo)){
                edt_lockNo.setText(spaceNo);
                edt_lockNo.setEnabled(false);
            }
            ((ParkingOrderContract.Presenter) presenter).loadParkingInfo(memberNo,parkingNo);
        }
    }

    @Override
    public void showOrder(RspModel<CreateOrderModel> model) {

        LoadingTool.EndLoading();
        // A null model only ends loading. Codes other than 1 and 9 only show the returned message.
        if (model != null){
            CommUtil.showToast(this,model.getMsg());
            switch (model.getCode()){
                case 1://下锁成功
                    EventBus.getDefault().post(new StringHolder("dropLockSuccess"));
                    intent = new Intent(context,Ac_ParkingOrderDetails.class);
                    // The details screen receives the new order's number under the "orderNo"
                    // extra.
                    intent.putExtra("orderNo",model.getData().getOrderNo());
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the details does not
                    // return here.
                    finish();
                    break;
                case 9://余额不足
                    promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                            "您的余额不足，请先充值！", "温馨提示",
                            "取消", "去充值", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm){
                                intent = new Intent(context,Ac_ParkingLotBalance.class);
                                startActivity(intent);
                            }
                        }
                    });
                    promptDialog.show();
                    break;
            }
        }
    }

    /**
     * This presenter is the object cast to ParkingOrderContract.Presenter in every call above.
     */
    protected ParkingOrderContract.Presenter createPresenter() {
        return new ParkingOrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        locationHelper.release(this);
        super.onDestroy();
    }
    
    /**
     * LocationHelper has already stored the fix on Application.instance; receiving it only stops
     * further location updates.
     */
    @Override
    public void onLocationReceived(BDLocation location) {
        locationHelper.stopLocation();
    }

    /**
     * Confirming reads the location stored on Application.instance, shows loading and calls
     * createOrder with the literal "1". The park number comes from parkingInfo when it loaded,
     * else from parkingNo. Longitude and latitude are passed as strings.
     */
    private void showArrivalConfirmDialog(){
        promptDialog = new ConfirmDialog(context, R.style.custom_prompt_dialog,
                "您确定爱车已经到达地锁旁边了吗？", "温馨提示",
                "取消", "确定", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm){
                    BDLocation location = Application.instance.location;
                    LoadingTool.StartLoading(context,true);
                    ((ParkingOrderContract.Presenter) presenter).createOrder(memberNo,spaceNo,parkingInfo != null ? parkingInfo.getParkNo() : parkingNo,"1",String.valueOf(location.getLongitude()),String.valueOf(location.getLatitude()));
                }
                // Runs for both buttons, so cancel and confirm each close the dialog.
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }
}
