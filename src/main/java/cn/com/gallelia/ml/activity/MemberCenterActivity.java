/*
 * Shows the member centre: a header with photo, nickname, grade, wallet balance and coupon count,
 * plus entry rows for account pages. onResume, and events of type 15, ask the presenter to load
 * personal info for the stored memberNo. showPersonalInfo then caches a successful result and
 * redraws the header, or draws the logged-out header. Each guarded entry opens its page when
 * memberNo is non-empty. Otherwise it opens LoginActivity with its own request code, and
 * onActivityResult opens that same page once login returns.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.account.WebViewActivity;
import cn.com.gallelia.dayrent.DayOrderListActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.ui.Ac_MyWallet;
import cn.com.gallelia.ml.common.config.RentModeConfig;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.widget.CircleTransform;
import cn.com.gallelia.ml.factory.presenter.PersonalInfoContract;
import cn.com.gallelia.ml.factory.presenter.PersonalInfoPresenter;
import cn.com.gallelia.ml.widget.DynamicHeightImageView;

import com.bumptech.glide.Glide;

public class MemberCenterActivity extends PresenterActivity<PersonalInfoContract.Presenter> implements PersonalInfoContract.View2 {

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.div_timeshare)
    DynamicHeightImageView divTimeshare;

    @BindView(R.id.div_dayrent)
    DynamicHeightImageView divDayrent;

    @BindView(R.id.tv_membergrade)
    TextView tvMembergrade;

    @BindView(R.id.tv_balance) //钱包余额
            TextView tvBalance;

    @BindView(R.id.tv_couponcount) //优惠券张数
            TextView tvCouponcount;

    @BindView(R.id.ll_order_single) //单列订单
            LinearLayout llOrderSingle;

    @BindView(R.id.ll_order_double) //双列订单
            LinearLayout llOrderDouble;

    @BindView(R.id.ll_certification)
    LinearLayout llCertification;

    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;

    @BindView(R.id.tv_companyname2)
    TextView tvCompanyname2;

    /**
     * The last info loaded. Null means either no successful load or a failed refresh, and
     * updateUserView then draws the logged-out header.
     */
    private PersonalCenterBean personalInfo;

    /**
     * One request code per entry lets onActivityResult know which page to open after login. The
     * values must stay distinct, or two entries would share a branch.
     */
    private final int settingRequestCode=1;
    private final int memberDetailRequestCode=2;
    private final int walletRequestCode=3;
    private final int couponRequestCode=4;
    private final int orderRequestCode=5;
    private final int dayOrderRequestCode=6;
    private final int certificationRequestCode=7;
    private final int breakRuleRequestCode=8;
    private final int inviteRequestCode=9;
    private final int serviceOrderRequestCode=10;
    private final int invoiceRequestCode=11;

    @BindView(R.id.cv_wallet)
    CardView cvWallet;

    @BindView(R.id.cv_coupon)
    CardView cvCoupon;

    @BindView(R.id.tv_set)
    TextView tvSet;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.ll_wallet) //我的钱包
            LinearLayout llWallet;

    @BindView(R.id.ll_breakrule) //我的违章
            LinearLayout llBreakrule;

    @BindView(R.id.ll_invite) //邀请好友
            LinearLayout llInvite;

    @BindView(R.id.ll_usehelp) //使用帮助
            LinearLayout llUsehelp;

    /**
     * 用户协议
     */
    @OnClick(R.id.tv_fuxy)
    public void openUserAgreement(){
        Intent intent=new Intent(this,WebViewActivity.class);
        // Differs from openPrivacyPolicy only in the from value it passes to WebViewActivity, 1
        // here against 19 there.
        intent.putExtra("from",1);
        startActivity(intent);
    }

    /**
     * 隐私协议
     */
    @OnClick(R.id.tv_ysxy)
    public void openPrivacyPolicy(){
        Intent intent=new Intent(this,WebViewActivity.class);
        intent.putExtra("from",19);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membercenter;
    }

    @Override
    protected PersonalInfoContract.Presenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from LoginActivity or from any page opened
        // here, so the header shows changes made there. An empty memberNo is still sent, and the
        // presenter's response decides what the header shows.
        presenter.loadPersonalInfo(SPUtil.getString("memberNo", ""));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        divTimeshare.setHeightRatio(0.518);
        divDayrent.setHeightRatio(0.518);
        //根据租车模式切换单列/双列订单入口
        if(RentModeConfig.rentMode == -1){
            llOrderSingle.setVisibility(View.GONE);
            llOrderDouble.setVisibility(View.VISIBLE);
        }else {
            llOrderSingle.setVisibility(View.VISIBLE);
            llOrderDouble.setVisibility(View.GONE);
        }

        tvCompanyname.setText("示例集团");

        // The app name is read from resources, so the notice follows whatever name the build
        // defines.
        tvCompanyname2.setText("Copyright 2016-2019 "+getString(R.string.app_name)+" 版权所有");


    }

    /**
     * 钱包充值被服务器拒绝并关闭（MessageEvent 15）时，刷新会员信息
     */
    @Override
    protected void onEvent(MessageEvent event) {
        // Only type 15 is handled. Every other event type is ignored on this screen.
        if (event.getType() == 15) {
            presenter.loadPersonalInfo(SPUtil.getString("memberNo", ""));
        }
    }

    @Override
    public void showPersonalInfo(RspModel<PersonalCenterBean> rspModel) {
        // A successful response with data is also saved in SPUtil under the key
        // PersonalCenterBean. A successful response with null data leaves the saved copy alone but
        // still draws the logged-out header.
        if (rspModel != null && rspModel.success()) {
            personalInfo = rspModel.getData();
            if (personalInfo != null) {
                SPUtil.setObject("PersonalCenterBean", personalInfo);
            }
        } else {
            // A null model or a failed response clears personalInfo. A failed refresh therefore
            // falls back to the logged-out header even if data was shown before.
            personalInfo = null;
        }
        updateUserView();
    }

    private void updateUserView() {

        if (personalInfo != null) {
            // Glide loads the photo URL, shows the default head icon while loading and on error,
            // and applies CircleTransform.
            Glide.with(getApplicationContext()).load(personalInfo.getMemberPhotoUrl()).placeholder(R.drawable.icon_image_head)
                    .error(R.drawable.icon_image_head).transform(new CircleTransform(this))
                    .into(ivHead);
            // An empty or null nickname shows a prompt instead.
            tvPhone.setText(TextUtils.isEmpty(personalInfo.getMemberNick()) ? "快起个昵称吧" : personalInfo.getMemberNick());
            tvMembergrade.setVisibility(View.VISIBLE);
            tvMembergrade.setText(personalInfo.getLevelName());
            // Balance and coupon count are joined with their unit suffixes exactly as returned,
            // with no number formatting.
            tvBalance.setText(personalInfo.getMemberBalance() + "元");
            tvCouponcount.setText(personalInfo.getCouponCount() + "张");

        } else {
            // Logged-out state: the default icon, a login prompt in the phone field, the grade
            // hidden, and zero balance and coupons.
            Glide.with(getApplicationContext()).load(R.drawable.icon_image_head).placeholder(R.drawable.icon_image_head)
                    .transform(new CircleTransform(this))
                    .into(ivHead);

            tvPhone.setText("点击登录");
            tvMembergrade.setVisibility(View.GONE);
            tvBalance.setText("0元");
            tvCouponcount.setText("0张");
        }
    }

    @OnClick(R.id.iv_close)
    void goback() {
        finish();
    }

    @OnClick(R.id.ll_member)
    void gMemberDetail(){
        // Login is judged only by a non-empty stored memberNo, as in every guarded entry below.
        // Returning from login through this entry opens no page.
        if(!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, UserInfoFixActivity.class));
        }else {
            startActivityForResult(new Intent(this,LoginActivity.class),memberDetailRequestCode);
        }
    }

    @OnClick(R.id.tv_set)
    void goSet() {
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), settingRequestCode);
        }
    }

    @OnClick({R.id.ll_wallet, R.id.cv_wallet})
    void goWallet() {
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, Ac_MyWallet.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), walletRequestCode);
        }
    }

    @OnClick({R.id.cv_coupon})
    void goCoupon() {
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, CouponActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), couponRequestCode);
        }
    }

    @OnClick({R.id.ll_service_order})
    void goServiceOrder() {
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(context, ServiceOrderActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), serviceOrderRequestCode);
        }
    }

    @OnClick({R.id.cv_my_order})
    void goOrderlist() {

        // Mode 0 opens MyOrderListActivity and mode 1 opens DayOrderListActivity, each behind the
        // login check. Any other rentMode value, -1 included, makes this click do nothing.
        if(RentModeConfig.rentMode == 0){
            if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
                startActivity(new Intent(this, MyOrderListActivity.class));
            } else {
                startActivityForResult(new Intent(this, LoginActivity.class), orderRequestCode);
            }

        }else if(RentModeConfig.rentMode == 1){
            if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
                startActivity(new Intent(this, DayOrderListActivity.class));
            } else {
                startActivityForResult(new Intent(this, LoginActivity.class), dayOrderRequestCode);
            }
        }
    }
    /**
     * 我的行程点击
     */
    @OnClick(R.id.ll_timeshare_order)
    void goTimeOrder(){
        // Uses the same target and request code as goOrderlist in mode 0, so both come back
        // through the orderRequestCode branch.
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, MyOrderListActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), orderRequestCode);
        }
    }

    @OnClick(R.id.ll_dayrent_order)
    void goDayOrder(){

        // Shares dayOrderRequestCode with the mode 1 branch of goOrderlist.
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, DayOrderListActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), dayOrderRequestCode);
        }
    }

    //个人认证
    @OnClick({R.id.ll_certification})
    void goCertifacation() {
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, IdCertificateActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), certificationRequestCode);
        }
    }

    //我的违章
    @OnClick(R.id.ll_breakrule)
    void goBreakRule(){
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, CarIllegalListActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), breakRuleRequestCode);
        }
    }

    //邀请好友
    @OnClick(R.id.ll_invite)
    void goInvite(){
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, InviteCodeActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), inviteRequestCode);
        }
    }

    //我的发票
    @OnClick(R.id.ll_invoice)
    void goInvoice(){
        if (!TextUtils.isEmpty(SPUtil.getString("memberNo", ""))) {
            startActivity(new Intent(this, InvoiceActivity.class));
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), invoiceRequestCode);
        }
    }

    @OnClick(R.id.ll_usehelp)
    void goHelp(){
        // The only entry row without the login check.
        startActivity(new Intent(this, UseHelpActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A page opens only on RESULT_OK; leaving login any other way stays here.
        if (requestCode == settingRequestCode && resultCode == RESULT_OK) {
            // Each branch reopens exactly the page whose entry started the login, chosen by
            // request code.
            startActivity(new Intent(this, SettingActivity.class));
        }else if (requestCode == memberDetailRequestCode && resultCode == RESULT_OK){
            // 登录后停留在本页，由onResume刷新信息
        }
        else if (requestCode == walletRequestCode && resultCode == RESULT_OK) {
            startActivity(new Intent(this, Ac_MyWallet.class));
        } else if (requestCode == couponRequestCode && resultCode == RESULT_OK) {
            startActivity(new Intent(this, CouponActivity.class));
        } else if (requestCode == orderRequestCode && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MyOrderListActivity.class));
        }else if (requestCode == dayOrderRequestCode && resultCode == RESULT_OK) {
            startActivity(new Intent(this, DayOrderListActivity.class));
        }
        else if(requestCode == certificationRequestCode && resultCode == RESULT_OK){
            startActivity(new Intent(this, IdCertificateActivity.class));
        }
        else if(requestCode == breakRuleRequestCode && resultCode == RESULT_OK){
            startActivity(new Intent(this, CarIllegalListActivity.class));
        }
        else if(requestCode == inviteRequestCode && resultCode == RESULT_OK){
            startActivity(new Intent(this, InviteCodeActivity.class));
        }
        else if(requestCode == serviceOrderRequestCode && resultCode == RESULT_OK){
            startActivity(new Intent(this, ServiceOrderActivity.class));
        }
        else if(requestCode == invoiceRequestCode && resultCode == RESULT_OK){
            startActivity(new Intent(this, InvoiceActivity.class));
        }

    }
}
