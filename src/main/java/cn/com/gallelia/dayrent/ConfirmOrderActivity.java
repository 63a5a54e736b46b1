/*
 * Shows the confirm-booking screen for a daily car rental. initArgs copies the trip and car
 * details from the launching intent's "bundle" extra, initWidget fills the header views, and
 * loadData asks the presenter for the price breakdown, which comes back in onAmountLoaded. That
 * callback stores rentCarAmount, fills the fee lines, rebuilds couponList and applies the default
 * coupon to set the pay amount. The insurance switch dialog re-requests prices, the coupon dialog
 * recomputes the pay amount, and the commit button sends the order through the presenter.
 * onOrderCreated then opens the payment screen or shows the server's message. A stored memberNo is
 * required before prices load or an order is sent, and the fields shared between these callbacks
 * decide what createOrder receives.
 */
package cn.com.gallelia.dayrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.account.PayAmountActivity;
import cn.com.gallelia.day_factory.presenter.ConfirmOrderContract;
import cn.com.gallelia.day_factory.presenter.ConfirmOrderPresenter;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.bean.DayCouponBean;
import cn.com.gallelia.ml.common.bean.DayOrderBean;
import cn.com.gallelia.ml.common.bean.DayRentCarAmountBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.widget.recycler.RecyclerAdapter;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view side of ConfirmOrderContract: the presenter made in createPresenter calls
 * back onAmountLoaded and onOrderCreated. Each request started here first shows LoadingTool, and
 * both of those callbacks end it.
 */
public class ConfirmOrderActivity extends PresenterActivity implements ConfirmOrderContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_md_tc)
    TextView tvMdTc;
    @BindView(R.id.tv_week_hhmm_tc)
    TextView tvWeekHhmmTc;
    @BindView(R.id.tv_md_rc)
    TextView tvMdRc;
    @BindView(R.id.tv_week_hhmm_rc)
    TextView tvWeekHhmmRc;
    @BindView(R.id.tv_address_tc)
    TextView tvAddressTc;
    @BindView(R.id.tv_address_rc)
    TextView tvAddressRc;
    @BindView(R.id.iv_showcost)
    ImageView iv_showcost;
    @BindView(R.id.ll_costlist)
    LinearLayout ll_costlist;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.tv_serviceMaintenance)
    TextView tv_serviceMaintenance;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_servicecharge)
    TextView tv_servicecharge;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.iv_caricon)
    ImageView ivCaricon;
    @BindView(R.id.tv_carbrand)
    TextView tvCarbrand;
    @BindView(R.id.tv_carconfiguration)
    TextView tvCarconfiguration;
    @BindView(R.id.tv_usecar_time)
    TextView tvUsecarTime;
    @BindView(R.id.tv_additionalCostsAlso)
    TextView tv_additionalCostsAlso;
    @BindView(R.id.tv_additionalCosts)
    TextView tv_additionalCosts;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sdew_amount)
    TextView tvSdewAmount;
    @BindView(R.id.tv_seed)
    TextView tvSeed;
    @BindView(R.id.tv_sdew_allamount)
    TextView tv_sdew_allamount;
    @BindView(R.id.tv_allcarrent)
    TextView tv_allcarrent;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_insurance_amount)
    TextView tv_insurance_amount;
    @BindView(R.id.tv_insurance_allamount)
    TextView tv_insurance_allamount;
    @BindView(R.id.tv_orderamount)
    TextView tvOrderamount;
    @BindView(R.id.tv_payamount)
    TextView tvPayamount;
    @BindView(R.id.cbo_rule_read)
    CheckBox cboRuleRead;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.btn_commitorder)
    Button btnCommitorder;
    @BindView(R.id.iv_showcoupon)
    ImageView iv_showcoupon;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_MemberCensor)
    TextView tvMemberCensor;

    /**
     * Passed unchanged to both the price request and the order request.
     */
    private String carModelId;
    private String insuranceOfDay;
    /**
     * Per-day non-deductible fee times days, set in onAmountLoaded.
     */
    private double nonDeductibleTotal;
    /**
     * Coupon number sent with the order; emptied on each price load, then set from the default or
     * the chosen coupon.
     */
    private String couponNo;
    private String startHhmm, endHhmm;
    /**
     * Filled only in onAmountLoaded and from the coupon dialog's selection, so a non-empty list
     * means rentCarAmount has been loaded.
     */
    private List<DayCouponBean> couponList=new ArrayList<>();
    /**
     * Order amount minus the coupon discount as a plain decimal string; handed to
     * PayAmountActivity as orderAmount.
     */
    private String payAmount,memberNo;
    /**
     * Set to 0.0 on each successful price load, before any coupon is applied; createOrder only
     * runs once such a load has set rentCarAmount.
     */
    private Double discountAmount;
    private DayCarModelPriceBean carModelPrice;
    /**
     * Non-deductible total sent with the order; forced to 0 when insuranceSwitch is "0".
     */
    private double nonDeductibleAmount;
    /**
     * Null until a price load succeeds; onRestart, goPayAmount and the coupon dialog depend on it.
     */
    private DayRentCarAmountBean rentCarAmount;
    /**
     * Either "1" or "0"; sent in the price request and decides which non-deductible value goes
     * into createOrder.
     */
    private String insuranceSwitch="1";
    private boolean insuranceSwitchOn=true;
    /**
     * Mirrors the rules checkbox and starts true, so the order can be sent before the box is
     * touched.
     */
    private boolean ruleRead=true;
    private String hintText,startDateMmdd="",startWeekHhmmTc="",endDateMmdd="",endWeekHhmmRc="",takeStreetTc="",returnStreetRc="",startTime,endTime,takeParkId,returnParkId,cityName;
    /**
     * Rental length; stays 2 when the intent carries no bundle.
     */
    private int days=2;
    /**
     * Sent as strings in the price request, so type 0 becomes "0" and a 0.0 coordinate becomes
     * "0.0".
     */
    public int takeCarType,returnCarType;
    /**
     * 1 for delivery to an address, 0 for a park pickup or return; set in goPayAmount from
     * Application's send-mode flags.
     */
    private int takeCarFlag,returnCarFlag;
    /**
     * Coordinates sent with the order; filled in goPayAmount and emptied there when pickup is not
     * by delivery.
     */
    private String longitude,latitude;

    //取车点与还车点坐标
    public double takeCarLongitude,takeCarLatitude,returnCarLongitude,returnCarLatitude;

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Prices are re-requested only when none are loaded yet and a member number is now stored,
        // for example after returning from the LoginActivity opened by the login prompt.
        if (rentCarAmount==null && !TextUtils.isEmpty(SPUtil.getString("memberNo",""))){
            loadRentAmount();
        }
    }

    /**
     * createPresenter returns this object; loadRentAmount and goPayAmount cast the stored
     * presenter back to ConfirmOrderContract.Presenter, so any override must return that type.
     */
    protected ConfirmOrderContract.Presenter newPresenter() {
        return new ConfirmOrderPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorder;
    }
    @Override
    protected void initArgs() {
        super.initArgs();
        // Read again in loadRentAmount and goPayAmount, because the user may log in through
        // LoginActivity after this screen opens.
        memberNo= SPUtil.getString("memberNo","");

        // All trip data comes from a Bundle under the "bundle" extra. Without it, the display
        // texts stay empty strings, the ids stay null and days stays 2.
        Intent intent=getIntent();
        if (intent!=null){
            Bundle bundle=intent.getBundleExtra("bundle");
            if (bundle!=null){
                cityName=bundle.getString("cityName");
                carModelPrice= bundle.getParcelable("dayCarModelPriceBean");
                startTime=bundle.getString("startTime");
                startDateMmdd=bundle.getString("startTime_mmdd");
                startWeekHhmmTc=bundle.getString("startTime_week_hhmm_tc");
                startHhmm=bundle.getString("startTime_hhmm");
                endTime=bundle.getString("endTime");
                endDateMmdd=bundle.getString("endTime_mmdd");
                endWeekHhmmRc=bundle.getString("endTime_week_hhmm_rc");
                endHhmm=bundle.getString("endTime_hhmm");
                takeStreetTc=bundle.getString("addrStreet_tc");
                returnStreetRc=bundle.getString("addrStreet_rc");
                takeParkId=bundle.getString("parkId_tc");
                returnParkId=bundle.getString("parkId_rc");
                carModelId=bundle.getString("carModelId");
                days=bundle.getInt("days",2);

                // Missing keys fall back to type 0 and 0.0 coordinates.
                takeCarType = bundle.getInt("takeCarType",0);
                returnCarType = bundle.getInt("returnCarType",0);
                takeCarLongitude = bundle.getDouble("takeCarlongitude",0.00);
                takeCarLatitude = bundle.getDouble("takeCarlatitude",0.00);
                returnCarLongitude = bundle.getDouble("returnCarlongitude",0.00);
                returnCarLatitude = bundle.getDouble("returnCarlatitude",0.00);

                Log.e("取车点信息==","takeCarType="+takeCarType+"takeCarlongitude="+takeCarLongitude+"takeCarlatitude="+takeCarLatitude);
                Log.e("换车点信息==","returnCarType="+returnCarType+"returnCarlongitude="+returnCarLongitude+"returnCarlatitude="+returnCarLatitude);

            }
        }
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("确认订车");
        // Car image, name, configuration and total rent are shown only when a price bean was
        // passed; loadRentAmount also skips its request without it.
        if (carModelPrice!=null){
            Glide.with(this).load(carModelPrice.getCarModelUrl()).placeholder(R.drawable.day_car_default).into(ivCaricon);
            tvCarbrand.setText(carModelPrice.getCarModelName());
            tvCarconfiguration.setText(carModelPrice.getBoxType()+"  |  "+carModelPrice.getDisplacement()+" "
                    +carModelPrice.getGearBox()+"  |  "+carModelPrice.getSeatNumber());
            tv_allcarrent.setText(carModelPrice.getSumDayAmount());
        }
        tvMdTc.setText(startDateMmdd);
        tvWeekHhmmTc.setText(startWeekHhmmTc);
        tvMdRc.setText(endDateMmdd);
        tvWeekHhmmRc.setText(endWeekHhmmRc);
        tvAddressTc.setText(takeStreetTc);
        tvAddressRc.setText(returnStreetRc);
        // For days 3 this reads "3天".
        tvUsecarTime.setText(String.valueOf(days) + "天");
        // Both dialog answers re-run loadRentAmount, so the displayed fees are re-fetched with the
        // new switch value.
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showHintDialog4(ConfirmOrderActivity.this, "选择不计免赔服务，" +
                        "将享受保险公司定损在2000元以内的车损免赔服务（易耗品如轮胎损失除外），请确认是否选择", "我要选择", "暂不选择", new DialogUtil.OnDialogDoubleClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // insuranceSwitch is the value actually sent; the boolean and the icon are
                        // set alongside it.
                        insuranceSwitchOn=true;
                        ivSwitch.setImageResource(R.drawable.open);
                        insuranceSwitch="1";
                        loadRentAmount();
                    }

                    @Override
                    public void onClose(View v) {
                        insuranceSwitchOn=false;
                        ivSwitch.setImageResource(R.drawable.switch_close);
                        insuranceSwitch="0";
                        loadRentAmount();
                    }
                });


            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadRentAmount();
    }

    /**
     * Requests the price breakdown (result in onAmountLoaded). Without a stored memberNo it shows
     * the login prompt and stops. Without carModelPrice nothing is requested.
     */
    private void loadRentAmount() {
        memberNo=SPUtil.getString("memberNo","");
        if (TextUtils.isEmpty(memberNo)){
            // Confirming opens LoginActivity and closing does nothing; when the user comes back,
            // onRestart retries the load.
            DialogUtil.showHintDialog(this, "您的账号未登录，请先登录", new DialogUtil.OnDialogDoubleClickListener() {
                @Override
                public void onConfirm(View v) {
                    Intent toLogin=new Intent(ConfirmOrderActivity.this,LoginActivity.class);
                    startActivity(toLogin);
                }

                @Override
                public void onClose(View v) {

                }
            });
            return;
        }
        if (carModelPrice!=null){
            LoadingTool.StartLoading(this);
            // The start date and its hh:mm part are joined with a space into one start time
            // string.
            String startTimeHhmm=startTime+" "+startHhmm;
            ((ConfirmOrderContract.Presenter) presenter).loadRentCarAmount(String.valueOf(days),carModelPrice.getSumDayAmount(),memberNo,insuranceSwitch,carModelId,startTimeHhmm,cityName,String.valueOf(takeCarType),String.valueOf(takeCarLongitude),String.valueOf(takeCarLatitude),String.valueOf(returnCarType),String.valueOf(returnCarLongitude),String.valueOf(returnCarLatitude));
    }
    }

    @OnClick(R.id.btn_commitorder)
     void goPayAmount() {
        memberNo=SPUtil.getString("memberNo","");
        // The rules check comes first, so an unchecked box shows the toast even when logged out.
        if (ruleRead){
            if (TextUtils.isEmpty(memberNo)) {
                DialogUtil.showHintDialog(this, "您的账号未登录，请先登录", new DialogUtil.OnDialogDoubleClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        Intent toLogin = new Intent(ConfirmOrderActivity.this, LoginActivity.class);
                        startActivity(toLogin);
                    }

                    @Override
                    public void onClose(View v) {

                    }
                });

            }else {
                // Both times are built the same way as in loadRentAmount: the date, a space, then
                // hh:mm.
                String startTimeHhmm = startTime + " " + startHhmm;
                String endTimeHhmm = endTime +" "+ endHhmm;

                // The chosen delivery point is used when there is one, otherwise the current
                // location; without either, longitude/latitude keep their previous values.
                if (Application.instance.takeCarLatLng!=null){
                    longitude=String.valueOf(Application.instance.takeCarLatLng.longitude);
                    latitude=String.valueOf(Application.instance.takeCarLatLng.latitude);
                }else if (Application.instance.location!=null){
                    longitude=String.valueOf(Application.instance.location.getLongitude());
                    latitude=String.valueOf(Application.instance.location.getLatitude());
                }



                // Without a loaded price the tap does nothing, since the order amount and fees
                // come from rentCarAmount.
                if (carModelPrice != null && rentCarAmount != null) {
                    // In delivery mode the park id is blanked and the address plus coordinates are
                    // sent. Otherwise the coordinates and the shared takeCarAddress are blanked,
                    // so only the park id is left. Application.instance is modified here, so the
                    // emptied address stays empty for other screens too.
                    if (Application.instance.takeCarSendMode){
                        this.takeCarFlag=1;
                        takeParkId="";
                    }else {
                        this.takeCarFlag=0;
                        latitude="";
                        longitude="";
                        Application.instance.takeCarAddress="";
                    }
                    // Return works the same way, but there are no return coordinates to blank.
                    if (Application.instance.returnCarSendMode){
                        returnParkId="";
                        returnCarFlag=1;
                    }else {
                        returnCarFlag=0;
                        Application.instance.returnCarAddress="";
                    }
                    // The two calls differ only in the non-deductible argument: the computed total
                    // when the service is on, an empty string when it is off.
                    if (insuranceSwitch.equals("1")) {
                        LoadingTool.StartLoading(this);
                        ((ConfirmOrderContract.Presenter) presenter).createOrder(String.valueOf(discountAmount), couponNo, String.valueOf(days), rentCarAmount.getOrderAmount(), memberNo, takeParkId, returnParkId, String.valueOf(nonDeductibleAmount), startTimeHhmm, endTimeHhmm, carModelId, "2", String.valueOf(takeCarFlag),
                                String.valueOf(returnCarFlag),Application.instance.takeCarAddress,Application.instance.returnCarAddress,longitude,latitude,cityName, rentCarAmount.getServiceMaintenance(),rentCarAmount.getAdditionalCosts(), rentCarAmount.getAdditionalCostsAlso());
                    }else {
                        LoadingTool.StartLoading(this);
                        ((ConfirmOrderContract.Presenter) presenter).createOrder(String.valueOf(discountAmount), couponNo, String.valueOf(days), rentCarAmount.getOrderAmount(), memberNo, takeParkId, returnParkId, "",startTimeHhmm, endTimeHhmm, carModelId, "2",String.valueOf(takeCarFlag),
                                String.valueOf(returnCarFlag),Application.instance.takeCarAddress,Application.instance.returnCarAddress,longitude,latitude,cityName,rentCarAmount.getServiceMaintenance(),rentCarAmount.getAdditionalCosts(), rentCarAmount.getAdditionalCostsAlso());
                    }
                }
            }

        }else {
            CommUtil.showToast(this,"请仔细阅读并同意"+getResources().getString(R.string.day_orderrule));
        }
    }

    /**
     * Whether the fee breakdown ll_costlist is shown; starts collapsed and is flipped by
     * onShowcost.
     */
    private boolean costListExpanded = false;


    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    /**
     * Each tap switches the list between visible and gone and swaps the arrow icon to match.
     */
    @OnClick(R.id.iv_showcost)
    void onShowcost() {
        if (costListExpanded == false) {
            costListExpanded = true;
            ll_costlist.setVisibility(View.VISIBLE);
            iv_showcost.setImageResource(R.drawable.day_up);
        } else {
            costListExpanded = false;
            ll_costlist.setVisibility(View.GONE);
            iv_showcost.setImageResource(R.drawable.day_down);
        }
    }


    @OnClick(R.id.rl_coupon)
    void showcoupon() {
        // After any successful load the list ends with the no-coupon entry, so an empty list means
        // no price has been loaded yet.
        if (couponList!=null && couponList.size()>0){
            DialogUtil.showCouponDialog(this, couponList, new DialogUtil.OnCouponDialogClickListener() {
                @Override
                public void onCouponItemClick(RecyclerAdapter.ViewHolder holder, DayCouponBean couponBean, List<DayCouponBean> selectedList) {
                    final String couponItemName = couponBean.getTitle();
                     // The chosen coupon's discount and number become the values createOrder
                     // sends.
                     discountAmount = couponBean.getDiscountAmount();
                     couponNo=couponBean.getCouponNo();
                    ConfirmOrderActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_coupon.setText(couponItemName);
                            String oAmount=rentCarAmount.getOrderAmount();
                            // Example: order amount "300.00" minus 50.0 gives "250.00"; BigDecimal
                            // keeps the decimal string exact instead of going through double
                            // arithmetic.
                            payAmount=new BigDecimal(oAmount).subtract(BigDecimal.valueOf(discountAmount)).toPlainString();
                            tvPayamount.setText(payAmount);
                            // The list is replaced with the dialog's selectedList, so the next
                            // dialog opens with that state.
                            couponList.clear();
                            couponList.addAll(selectedList);

                        }
                    });
                }
            });
        }else {
            CommUtil.showToast(this,"抱歉，无可用优惠劵");
        }

    }
    @OnCheckedChanged(R.id.cbo_rule_read)
    void onCheckedChanged(boolean isChecked) {
        // goPayAmount reads ruleRead before anything else.
        if (isChecked){
            ruleRead=true;
        }else {
            ruleRead=false;
        }
    }
    @OnClick(R.id.tv_rule)
    void showRule(){
        Intent intent=new Intent(this, DayWebViewActivity.class);
        intent.putExtra("from",1);
        startActivity(intent);
    }

    @Override
    public void onAmountLoaded(RspModel<DayRentCarAmountBean> rspModel) {
        // Loading ends first, so a failed response only clears the indicator and leaves the
        // earlier values on screen.
        LoadingTool.EndLoading();
        if (rspModel.success()){
             rentCarAmount = rspModel.getData();
            // Example: non-deductible "20" over 3 days shows "20 * 3" here and a total of 60.0
            // below.
            tvSdewAmount.setText(rentCarAmount.getNonDeductible()+" * "+days);
            nonDeductibleTotal=Double.valueOf(rentCarAmount.getNonDeductible())*days;
            tv_serviceMaintenance.setText(rentCarAmount.getServiceMaintenance());
            tv_additionalCosts.setText(rentCarAmount.getAdditionalCosts());
            tv_additionalCostsAlso.setText(rentCarAmount.getAdditionalCostsAlso());
            nonDeductibleAmount=Double.valueOf(rentCarAmount.getNonDeductible());
            nonDeductibleAmount=nonDeductibleAmount*days;
            tv_sdew_allamount.setText(String.valueOf(nonDeductibleAmount));
            tvOrderamount.setText("¥"+rentCarAmount.getOrderAmount());
            hintText=rentCarAmount.getContent();
            // Each "|" in the server text becomes a line break.
            hintText=hintText.replace("|","\r\n");
            tv_hint.setText(hintText);
            // An empty service charge is displayed as "0".
            tv_servicecharge.setText(TextUtils.isEmpty(rentCarAmount.getServiceCharge())?"0":rentCarAmount.getServiceCharge());
            // With the service off, the daily rate still shows, but the amount later sent with the
            // order is 0.
            if (insuranceSwitch.equals("0")){
                nonDeductibleAmount=0;
            }
            // The server's coupons replace the old list, then a no-coupon entry is appended. Its
            // last constructor argument is 0 when real coupons exist and 1 when none do.
            couponList.clear();
            couponList.addAll(rentCarAmount.getCouponList());
            DayCouponBean dayCouponBean = null;
            if (couponList.size() > 0) {
                dayCouponBean = new DayCouponBean("", getResources().getString(R.string.day_unselectcoupon), 0, "", 0.0, 0);
            } else {
                dayCouponBean = new DayCouponBean("", getResources().getString(R.string.day_unselectcoupon), 0, "", 0.0, 1);
            }
             couponList.add(dayCouponBean);
            // If insuranceOfDay is null, the insurance lines keep their earlier text. Otherwise
            // "30" over 3 days shows "30 * 3" and 90.0.
            insuranceOfDay=rentCarAmount.getInsuranceOfDay();
            if (insuranceOfDay!=null){
                tv_insurance_amount.setText(insuranceOfDay+" * "+days);
                double insurance_amount=Double.valueOf(insuranceOfDay)*days;
                tv_insurance_allamount.setText(String.valueOf(insurance_amount));
            }
            // With the service off, the line stays visible but its total reads "0".
            if (insuranceSwitch.equals("0")){
                tvSdewAmount.setVisibility(View.VISIBLE);
                tv_sdew_allamount.setText("0");
            }else if (insuranceSwitch.equals("1")){
                tvSdewAmount.setVisibility(View.VISIBLE);
            }else {
                tvSdewAmount.setVisibility(View.VISIBLE);
                tv_sdew_allamount.setText("0");

            }

            // Without a default coupon nothing is deducted.
            discountAmount=0.0;
            couponNo="";
            payAmount=rentCarAmount.getOrderAmount();
            tvPayamount.setText(payAmount);
            //默认优惠券移到首位并计算实付金额
            for (int i=0;i<couponList.size();i++){
                boolean isDefault=couponList.get(i).getIsDefault()==1;
                 DayCouponBean couponBean=couponList.get(i);
                 if (isDefault){
                     couponList.remove(i);
                     couponList.add(0,couponBean);
                     // A size of 1 means the list holds only the appended no-coupon entry. The row
                     // then reads as having no coupons and cannot be tapped.
                     if (couponList.size()>1){
                         tv_coupon.setText(couponList.get(0).getTitle());
                         rl_coupon.setClickable(true);
                     }else {
                         tv_coupon.setText("暂无优惠劵");
                         rl_coupon.setClickable(false);
                     }
                     discountAmount=couponList.get(0).getDiscountAmount();
                     couponNo=couponList.get(0).getCouponNo();
                     payAmount=new BigDecimal(rentCarAmount.getOrderAmount()).subtract(BigDecimal.valueOf(couponList.get(0).getDiscountAmount())).toPlainString();
                     tvPayamount.setText(payAmount);
                     break;
                 }
            }

        }
    }

    @Override
    public void onOrderCreated(RspModel<DayOrderBean> rspModel) {
        LoadingTool.EndLoading();
        // On success the payment screen gets payAmount, the coupon-discounted amount, with the new
        // order number. This screen then returns RESULT_OK and closes.
        if (rspModel.success()){
            DayOrderBean order = rspModel.getData();
            Intent toPayAmount = new Intent(ConfirmOrderActivity.this, PayAmountActivity.class);
            toPayAmount.putExtra("type", 4);
            toPayAmount.putExtra("page", 2);
            toPayAmount.putExtra("orderAmount", payAmount);
            toPayAmount.putExtra("orderNo", order.getOrderNo());
            startActivityForResult(toPayAmount, 5);
            setResult(Activity.RESULT_OK);
            finish();
        } else if (rspModel.getCode()==0){
            DialogUtil.showHintDialog2(this, rspModel.getMsg(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onConfirm(View v) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }else if (rspModel.getCode()==2){
            DialogUtil.showHintDialog(this, rspModel.getMsg(), new DialogUtil.OnDialogDoubleClickListener() {
                @Override
                public void onConfirm(View v) {
                    startActivity(new Intent(ConfirmOrderActivity.this,DayOrderListActivity.class));
                }

                @Override
                public void onClose(View v) {

                }
            });
        }

    }

    /**
     * The base handling shows the error and opens the login screen; the event is posted after it.
     */
    @Override
    public void onTokenExpired(String error) {
        super.onTokenExpired(error);
        EventBus.getDefault().post(new MessageEvent(6,false));
    }
}
