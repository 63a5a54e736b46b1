/*
 * Shows a car's details and pricing before it is booked, and places the booking. loadData sends
 * the carNo from the intent to the presenter for a price rule and the car details; their callbacks
 * store the results, show the pricing dialog and fill the screen. Tapping confirm starts a loading
 * indicator and asks for the member's status, and rentCar is sent only when the licence, deposit
 * and eligibility checks all pass. The insurance toggle's state supplies the insurance price and
 * flag for that request, and a successful result posts an event and finishes with RESULT_OK. The
 * rule, return-point and insurance dialogs do nothing until the data they read has arrived.
 */
package cn.com.gallelia.fs_app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.fs_app.R;
import cn.com.gallelia.fs_factory.rental.RentCarContract;
import cn.com.gallelia.fs_factory.rental.RentCarPresenter;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CarDetailBean;
import cn.com.gallelia.ml.common.bean.MemberStatus;
import cn.com.gallelia.ml.common.bean.PriceRuleBean;
import cn.com.gallelia.ml.common.bean.RentCarBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.map.DistanceUtil;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class ConfirmRentCarActivity extends PresenterActivity implements RentCarContract.View {
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_cardistance)
    TextView tvCardistance;
    @BindView(R.id.tv_chargerule)
    TextView tvChargerule;
    @BindView(R.id.ll_coinrule)
    LinearLayout llCoinrule;
    @BindView(R.id.ll_anyplace)
    LinearLayout llAnyplace;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_billingcap)
    TextView tvBillingcap;
    @BindView(R.id.tv_startprice)
    TextView tvStartprice;
    @BindView(R.id.ll_serviceprice)
    LinearLayout llServiceprice;
    @BindView(R.id.tv_serviceprice)
    TextView tvServiceprice;
    @BindView(R.id.ll_netpoint)
    LinearLayout llNetpoint;
    @BindView(R.id.ll_showinsurance)
    LinearLayout llShowinsurance;
    @BindView(R.id.ll_serviceissue)
    LinearLayout llServiceissue;
    @BindView(R.id.ll_insurance)
    LinearLayout llInsurance;
    @BindView(R.id.tv_insurance_money)
    TextView tvInsuranceMoney;
    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_confirmrecent)
    TextView tvConfirmrecent;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;

    @BindView(R.id.tv_MemberCensor)
    TextView tvMemberCensor;
    @BindView(R.id.tv_seed)
    TextView tvSeed;

    @BindView(R.id.rl)
    RelativeLayout rl;


    /**
     * Set only by a successful onPriceRuleLoaded; while null, the any-place and billing-rule
     * dialogs are skipped.
     */
    private PriceRuleBean priceRuleData;
    /**
     * Set only by a successful onCarDetailLoaded; the network-point screen, insurance tips and
     * insurance price all skip when it is null.
     */
    private CarDetailBean carDetail;
    /**
     * Comes from the "carNo" intent extra and is passed unchanged to loadPriceRule, loadCarDetail
     * and rentCar.
     */
    private String carNo;
    /**
     * insuranceChecked and insuranceFlag move together: "1" when checked, "0" otherwise.
     * showCarDetail resets both from getForceRegardless.
     */
    private boolean insuranceChecked;
    String insuranceFlag = "0";

    @Override
    protected PresenterContract.Presenter createPresenter() {
        // Goes through newPresenter() so a subclass can supply a different presenter.
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Protected factory; createPresenter returns whatever this builds.
     */
    protected RentCarPresenter newPresenter(){
        return new RentCarPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmrentcar;
    }

    @Override
    protected void initArgs() {
        super.initArgs();

        // Null when the extra is absent.
        carNo = getIntent().getStringExtra("carNo");
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        mTitle.setText("确认订车");
    }

    @Override
    protected void loadData() {
        // Both requests send the saved memberNo, or an empty string when none is stored.
        super.loadData();

        ((RentCarContract.Presenter) presenter).loadPriceRule(carNo, SPUtil.getString("memberNo", ""));
        ((RentCarContract.Presenter) presenter).loadCarDetail(carNo, SPUtil.getString("memberNo", ""));
    }



    protected void setResultOk() {
        setResult(200);
    }

    @OnClick(R.id.iv_back)
    void onBack(){
        // Leaving this way sets result code 200, while a successful booking sets
        // Activity.RESULT_OK (-1), so the caller can tell them apart.
        setResult(200);
        finish();
    }


    @OnClick({R.id.ll_netpoint, R.id.ll_3})
    void netpoint(){

        // Both the network-point row and ll_3 open NetPointActivity with the car's coordinates,
        // return status, plate number and red-packet data.
        if (carDetail != null) {
            Intent intt = new Intent(ConfirmRentCarActivity.this, NetPointActivity.class);
            intt.putExtra("carLatitude", carDetail.getLatitude());
            intt.putExtra("carLongitude", carDetail.getLongitude());
            intt.putExtra("returncarstatus", carDetail.getReturnCarStatus());
            intt.putExtra("carNo", carDetail.getCarPlateNo());
            intt.putExtra("redCarVo", carDetail.getCarRedPacketVo());
            startActivity(intt);
        }
    }

    //    任意点弹框
    @OnClick(R.id.ll_anyplace)
    void anyplace() {
        if (priceRuleData != null) {
            // Each "|" in the explanation becomes a line break, e.g. "a|b" becomes "a\r\nb".
            String anypoint = priceRuleData.getAnyPointExplanation().replace("|", "\r\n");
            DialogUtil.showHintAnyplace(this, " " + getResources().getString(R.string.app_name) + "支持任意合法停车位还车。\r\n 任意点还车必须注意：", anypoint, new DialogUtil.OnDialogClickListener() {
                @Override
                public void onConfirm(View view) {
                }
            });
        }
    }

    //  计费规则弹框
    @OnClick(R.id.ll_coinrule)
    void priceRule() {
        if (priceRuleData != null) {
            // Here each "|" becomes a blank line, e.g. "a|b" becomes "a\r\n\r\nb".
            String billinginstructions = priceRuleData.getBillingInstructions().replace("|", "\r\n\r\n");
            DialogUtil.showHintPricaeRules(this, billinginstructions, new DialogUtil.OnDialogClickListener() {
                @Override
                public void onConfirm(View view) {
                }
            });
        }
    }


    //确认保险
    @OnClick(R.id.ll_insurance)
    void selectInsurance(){
        // showCarDetail disables the icon when insurance is forced, so a forced choice cannot be
        // unticked.
        if (!ivInsurance.isEnabled()) {
            return;
        }
        insuranceChecked = !insuranceChecked;
        ivInsurance.setImageResource(insuranceChecked ? R.drawable.icon_greenconfirm : R.drawable.icon_defaultconfirm);
        if (insuranceChecked) {
            insuranceFlag = "1";
        } else {
            insuranceFlag = "0";
        }

    }


//    购买保险弹框
    @OnClick(R.id.ll_showinsurance)
    void showinsurance() {
        if (carDetail != null) {
            DialogUtil.showHintInsurance(this, carDetail.getInsuranceTips(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onConfirm(View view) {
                }
            });
        }
    }


    @OnClick(R.id.tv_confirmrecent)
    void confirmRentCar(){
        // The indicator stays up until onMemberStatusLoaded ends it on a rejection or failure, or
        // onRentCarResult ends it.
        LoadingTool.StartLoading(this);
        ((RentCarContract.Presenter) presenter).loadMemberStatus(SPUtil.getString("memberNo", ""));
    }


    @Override
    public void onPriceRuleLoaded(RspModel<PriceRuleBean> rspModel) {
        if(rspModel!=null && rspModel.success()) {
            priceRuleData = rspModel.getData();

            // Each "|" in the pricing rule becomes one line of the dialog text.
            String rule = priceRuleData.getPricingRuleBill().replace("|", "\r\n");

            // A return status of "2" or "3" selects the wording for network-point plus free
            // return; any other value selects the network-point-only wording.
            DialogUtil.showHintInConfirmRentCar(this, (!"2".equals(priceRuleData.getReturnCarStatus()) && !"3".equals(priceRuleData.getReturnCarStatus())) ?
                            getResources().getString(R.string.app_name) + "网点取还车说明，详细如下："
                            :
                            getResources().getString(R.string.app_name) + "支持网点还车及随意还车。详细说明如下: ",
                    rule
                    , new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View view) {
                        }
                    });

        }
    }

    @Override
    public void onCarDetailLoaded(RspModel<CarDetailBean> rspModel) {
        // A failed or null response leaves the previous carDetail and screen unchanged.
        if(rspModel!=null && rspModel.success()){
            carDetail = rspModel.getData();
            showCarDetail(carDetail);
        }
    }

    @Override
    public void onRentCarResult(RspModel<RentCarBean> rspModel) {
        LoadingTool.EndLoading();
        // Success needs both the success flag and non-null data; otherwise the server's message is
        // shown and the screen stays open.
        if(rspModel.success() && rspModel.getData()!=null){
            CommUtil.showToast(this,"恭喜你！订车成功");
            // MainActivity refreshes the time-share map's current order on event 0.
            EventBus.getDefault().post(new MessageEvent(0, true));
            // RESULT_OK differs from the 200 set by the back button.
            setResult(Activity.RESULT_OK);
            finish();
        }else{
            CommUtil.showToast(this, rspModel.getMsg());
        }
    }


//    会员信息接口 先判断是否认证 再判断是否付押金
    @Override
    public void onMemberStatusLoaded(RspModel<MemberStatus> rspModel) {
        if(rspModel!=null && rspModel.success()) {
            MemberStatus memberStatus = rspModel.getData();
            // Booking goes ahead only when censorStatus is 1, depositStatus is 1 and userIllegal
            // is "1". Otherwise the first failing check picks the toast, licence before deposit
            // before eligibility; e.g. censor 1 with deposit 0 gives the deposit message. A mix
            // that fits no branch, such as censor 4 with the other two passing, ends loading with
            // no toast.
            if(!(memberStatus.getCensorStatus() == 1 && memberStatus.getDepositStatus() == 1 && "1".equals(memberStatus.getUserIllegal()))) {
                LoadingTool.EndLoading();
                if (memberStatus.getCensorStatus() == 0 ) {
                    CommUtil.showToast(this, "驾照未认证，请先认证");
                } else if (memberStatus.getCensorStatus() == 2) {
                    CommUtil.showToast(this, "驾照认证审核中，请稍等");
                } else if (memberStatus.getCensorStatus() == 3) {
                    CommUtil.showToast(this, "驾照认证未通过，请重新认证 ");
                } else if (memberStatus.getDepositStatus() == 0) {
                    CommUtil.showToast(this, "未支付用车押金，请缴纳押金再用车");
                } else if ("0".equals(memberStatus.getUserIllegal())) {
                    CommUtil.showToast(this, "您的用车资格暂被取消，请联系客服！");
                }
            } else{
                // The price stays 0 unless insurance is ticked and the details have loaded;
                // String.valueOf sends 0 as "0.0". Coordinates are sent as empty strings when
                // there is no location.
                double insuranceMoneyPrice = 0;
                if (insuranceChecked && carDetail != null) {
                    insuranceMoneyPrice = Double.valueOf(carDetail.getRegardlessFranchisePrice());
                }
                ((RentCarContract.Presenter) presenter).rentCar(carNo, SPUtil.getString("memberNo", ""), String.valueOf(insuranceMoneyPrice), "3", Application.instance.location == null ? "" : String.valueOf(Application.instance.location.getLatitude()), Application.instance.location == null ? "" : String.valueOf(Application.instance.location.getLongitude()), insuranceFlag);
            }
        }else{
            // A failed status request only hides the indicator, with no message.
            LoadingTool.EndLoading();
        }
    }


    private void showCarDetail(CarDetailBean carDetail) {

        // The red-packet badge shows only when the flag is "1".
        tvHongbao.setVisibility("1".equals(carDetail.getIsCarRedPakcet()) ? View.VISIBLE:View.GONE );
        Glide.with(getApplicationContext()).load(carDetail.getCarPhotoUrl1()).placeholder(R.drawable.icon_cardefault).into(ivCar);
        tvCarnum.setText(carDetail.getCarPlateNo());
        tvCarname.setText(carDetail.getCarBrandName() + carDetail.getCarModelName() + "  |  "+carDetail.getSeaTing()+"座");
        // Without a known location the distance is left empty.
        String distance = Application.instance.location == null ? "" : DistanceUtil.formatDistance(new LatLng(carDetail.getLatitude(), carDetail.getLongitude()), new LatLng(Application.instance.location.getLatitude(), Application.instance.location.getLongitude()));
        // Vehicle type 2 shows the fuel level in percent, e.g. power 80 gives "油量 80% | 距离…";
        // every other type shows the range in kilometres.
        if(carDetail.getVehicleType()==2) {
            tvCardistance.setText("油量 " + carDetail.getPower() + "% | 距离" + distance);
        }else{
            tvCardistance.setText("续航 " + carDetail.getRangeMileage() + "KM | 距离" + distance);
        }
        tvChargerule.setText(carDetail.getOfMinute() + "元/分钟 + " + carDetail.getOfKm() + "元/公里    封顶");
        tvBillingcap.setText(carDetail.getBillingCapPerDay()+""); //封顶
        tvStartprice.setText(carDetail.getBaseFee()+""); //起步价
        // A null service fee is shown as "0".
        if (carDetail.getServiceFeeGet() != null) {
            tvServiceprice.setText(carDetail.getServiceFeeGet()+""); //服务费
        } else {
            tvServiceprice.setText("0"); //服务费
        }
        tvInsuranceMoney.setText(carDetail.getRegardlessFranchisePrice()+"元");
        // When insurance is forced (1), the icon is shown ticked and disabled, and the insurance
        // counts as chosen with flag "1".
        ivInsurance.setImageResource(carDetail.getForceRegardless() == 1 ? R.drawable.icon_greenconfirm : R.drawable.icon_defaultconfirm);
        ivInsurance.setEnabled(carDetail.getForceRegardless() != 1);
        insuranceChecked = carDetail.getForceRegardless() ==1;
        insuranceFlag = insuranceChecked ? "1" : "0";
        llServiceprice.setVisibility(carDetail.getIsPark() == 1 ? View.VISIBLE : View.GONE);
        // Return status 1 or 2 shows the network-point row, and 2 or 3 shows the any-place row, so
        // status 2 shows both. The non-short-circuit | gives the same result as ||.
        llNetpoint.setVisibility(((carDetail.getReturnCarStatus() == 1) | (carDetail.getReturnCarStatus() == 2)) ? View.VISIBLE : View.GONE);
        llAnyplace.setVisibility(((carDetail.getReturnCarStatus() == 2) | (carDetail.getReturnCarStatus() == 3)) ? View.VISIBLE : View.GONE);
        llInsurance.setVisibility(carDetail.getIsRegardless() == 1 ? View.VISIBLE : View.GONE);
        tvConfirmrecent.setText("确认订车  (免费保留"+carDetail.getDingshi()+"分钟)");

    }


    @Override
    public void onTokenExpired(String errMsg) {
        super.onTokenExpired(errMsg);

        // Posts event 6, then shows a dialog whose confirm button opens LoginActivity.
        EventBus.getDefault().post(new MessageEvent(6, true));
        DialogUtil.showHintDialog2(this, errMsg, new DialogUtil.OnDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                startActivity(new Intent(ConfirmRentCarActivity.this, LoginActivity.class));
            }
        });
    }

}
