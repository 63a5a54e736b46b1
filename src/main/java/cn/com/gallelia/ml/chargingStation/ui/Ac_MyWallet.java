/*
 * Runs the wallet screen: it shows charging and parking balances, a grid of recharge packages, a
 * scrolling advert strip and a banner, and starts a recharge through one of two payment SDKs. Data
 * is loaded through a WalletContract presenter, whose results come back through the show*
 * callbacks that fill the views and the shared fields. Clicks keep serviceType, payChannel,
 * amountText and packageNo current, and the pay button reads them to request an order. Alipay
 * results return from a worker thread through messageHandler, and PayTypeModel events arrive
 * through rechargeCallBack; both reload the wallet on success.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.account.WebViewActivity;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.chargingStation.utils.PayTypeModel;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.ChargingWallet;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.PayResult;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.StringUtil;
import cn.com.gallelia.ml.common.widget.recycler.RecyclerAdapter;
import cn.com.gallelia.ml.factory.presenter.BalancePresenterImpl;
import cn.com.gallelia.ml.factory.presenter.WalletContract;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class Ac_MyWallet extends PresenterActivity implements RecyclerAdapter.AdapterListener, WalletContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_seed)
    TextView tv_seed;
    @BindView(R.id.tv_chargingBalance)//充电钱包余额
            TextView tvChargingBalance;
    @BindView(R.id.tv_stopBalance)//停车钱包余额
            TextView tvStopBalance;
    @BindView(R.id.cbx_charging)
    CheckBox cbxCharging;
    @BindView(R.id.cbx_stop_car)
    CheckBox cbxStopCar;
    @BindView(R.id.cbx_weChat)
    CheckBox cbxWeChat;
    @BindView(R.id.cbx_ali)
    CheckBox cbxAli;
    @BindView(R.id.bth_pay)
    Button bthPay;
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;
    @BindView(R.id.gv_recharge)
    RecyclerView gvRecharge;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    /**
     * Read by every pay request. It is switched in OnBackClick together with the package set that
     * gets reloaded.
     */
    String serviceType = "1";//当前模式：1、充电模式；2、停车模式
    String payChannel = "0";//支付方式：0、支付宝；1、微信
    String discountId = "0";//优惠券编号
    String memberNo;//会员编号
    /**
     * Number of the selected package. It is set together with amountText by showPackages (first
     * entry) and onItemClick, and is passed with both kinds of pay request.
     */
    String packageNo;
    //充值信息
    String amountText;//充值金额
    /**
     * amount is parsed from amountText on each pay click. amountText stays null until showPackages
     * or onItemClick sets it from a package price, and the empty check in OnBackClick catches that
     * case.
     */
    Double amount;

    AdvertAdapter advertAdapter;//广告适配器
    /**
     * Replaced wholesale by showWallet with the wallet's ad list.
     */
    List<AdvertTextList> advertList = new ArrayList<>();


    private RecyclerAdapter packageAdapter;//充值包适配器
    private List<PackageBean> packageList = new ArrayList<>();//充值包列表

    /**
     * The banner click listener reads this at click time, so it must stay index-aligned with the
     * pages passed to setPages in showBannerList.
     */
    List<BannerModel> bannerList = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so scrollRunnable runs there. It is used only
     * for the advert scroll loop.
     */
    private Handler handler = new Handler();


    /**
     * Every cast to WalletContract.Presenter in this class relies on this returning newPresenter's
     * object.
     */
    @Override
    protected PresenterContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Self-reposting loop: each run moves the advert strip 2 px horizontally and schedules the
     * next run 10 ms later, which is about 200 px per second nominally. It runs until onStop
     * removes it.
     */
    Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {

            rcy_consulting.scrollBy(2, 0);
            handler.postDelayed(scrollRunnable, 10);
        }
    };

    /**
     * One handler serves every clicked view bound here, and it tells them apart by id. The mode
     * boxes and the pay-channel boxes are paired by hand: a click checks its own box and unchecks
     * its partner, so afterwards only the clicked box of the pair is on. Changing mode also
     * reloads packages with the code for that mode ("8" for charging, "9" for parking), and
     * showPackages ends the loading indicator.
     */
    @OnClick({R.id.iv_back, R.id.cbx_charging, R.id.cbx_stop_car, R.id.cbx_weChat, R.id.cbx_ali, R.id.bth_pay, R.id.tv_seed})
    public void OnBackClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.cbx_charging:
                serviceType = "1";
                cbxCharging.setChecked(true);
                cbxStopCar.setChecked(false);
                LoadingTool.StartLoading(this);
                ((WalletContract.Presenter) presenter).loadPackages("8");
                break;
            case R.id.cbx_stop_car:
                serviceType = "2";
                cbxCharging.setChecked(false);
                cbxStopCar.setChecked(true);
                LoadingTool.StartLoading(this);
                ((WalletContract.Presenter) presenter).loadPackages("9");
                break;
            case R.id.cbx_weChat:
                payChannel = "1";
                cbxWeChat.setChecked(true);
                cbxAli.setChecked(false);
                break;
            case R.id.cbx_ali:
                cbxWeChat.setChecked(false);
                cbxAli.setChecked(true);
                payChannel = "0";
                break;
            case R.id.bth_pay:
                // amountText is still empty when no package has been loaded or selected yet.
                if (TextUtils.isEmpty(amountText)) {
                    CommUtil.showToast(this, "请输入充值金额");
                    return;
                }
                amount = Double.valueOf(amountText);
                // The 0.01 floor rejects zero and sub-cent amounts, for example 0.005.
                if (amount >= 0.01) {
                    LoadingTool.StartLoading(this);
                    // Channel "0" sends the amount as decimal text to loadWxPay. Channel "1" tags
                    // the payment and sends the amount in hundredths to loadBannerList.
                    switch (payChannel) {
                        case "0":
                            ((WalletContract.Presenter) presenter).loadWxPay(memberNo, discountId, serviceType, String.valueOf(amount), packageNo);
                            break;
                        // Math.round is used instead of a plain cast because of floating-point
                        // error: 0.29 * 100 is 28.999999999999996, which rounds to 29 but would
                        // cast to 28.
                        case "1":
                            // The tag is set before the request, so a PayTypeModel event carrying
                            // it passes the check in rechargeCallBack.
                            Application.instance.payType = "ChargingPay";
                            //微信支付金额以分为单位
                            int amountInt = (int) Math.round(amount * 100);
                            ((WalletContract.Presenter) presenter).loadBannerList(memberNo, discountId, serviceType, String.valueOf(amountInt), packageNo);
                            break;
                    }
                } else {
                    CommUtil.showToast(this, "充值金额不能小于0.01");
                }
                break;
            case R.id.tv_seed:
                startActivity(new Intent(this, Ac_AccountRecordList.class));
                break;
        }
    }

    @OnClick(R.id.tv_rechargerule)
    void goRule() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("from", 12);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_wallet;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Every later wallet and pay request uses this member number. A missing preference entry
        // gives an empty string.
        memberNo = SPUtil.getString("memberNo", "");
        tvTitle.setText("钱包");
        tv_seed.setVisibility(View.VISIBLE);
        tv_seed.setText("充值记录");
        tv_seed.setTextColor(ContextCompat.getColor(this, R.color.text_3c));
        // The package grid has three columns and uses this activity as its item listener, so taps
        // reach onItemClick.
        gvRecharge.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        gvRecharge.setAdapter(packageAdapter = new RecyclerAdapter<PackageBean>() {

            // The layout id doubles as the view type. getItemLayout always returns item_recharge,
            // so every row shares one type, and onCreateViewHolder ignores viewType.
            @Override
            protected int getItemViewType(int position, PackageBean packageBean) {
                return getItemLayout(position, packageBean);
            }

            protected int getItemLayout(int position, PackageBean Recharge) {
                return R.layout.item_recharge;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<PackageBean> onCreateViewHolder(View root, int viewType) {
                return new Ac_MyWallet.ViewHolder(root);
            }
        });

        packageAdapter.setListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts one loading indicator, then calls loadPackages for charging mode (matching the
        // initial serviceType "1"), loadPayResult with "12", and loadWallet. setupAdvertList then
        // builds the advert adapter that showWallet fills.
        LoadingTool.StartLoading(this);
        ((WalletContract.Presenter) presenter).loadPackages("8");
        ((WalletContract.Presenter) presenter).loadPayResult("12");
        ((WalletContract.Presenter) presenter).loadWallet(memberNo);
        setupAdvertList();
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        mMZBanner.start();
        // Paired with the removal in onStop. Any pending post is removed first, so only one scroll
        // loop runs even if this runs twice without an onStop in between.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, 10);


    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing the banner and removing the scroll loop stops both while the screen is hidden;
        // onResume restarts them.
        mMZBanner.pause();
        //停止广告滚动
        handler.removeCallbacks(scrollRunnable);
    }

    //广告列表
    public void setupAdvertList() {


        // The adapter starts on the current advertList. showWallet later swaps in the wallet's ads
        // through setAdverts.
        advertAdapter = new AdvertAdapter(context, advertList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(linearLayoutManager);
        rcy_consulting.setAdapter(advertAdapter);


    }

    /**
     * Delivered on the main thread. Success needs both code 0 and the "ChargingPay" tag; results of
     * other payments (another tag) are left to their own screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeCallBack(PayTypeModel payTypeModel) {
        if (!"ChargingPay".equals(payTypeModel.getPayType())) {
            return;
        }
        // Code 0 is the only success value; any other code shows the failure toast.
        if (payTypeModel.getCode() == 0) {
            CommUtil.showToast(this, "支付成功！");
            ((WalletContract.Presenter) presenter).loadWallet(memberNo);
        } else {
            CommUtil.showToast(this, "支付失败！");
        }
        // Cleared after this screen's result, so a later event without a new tag is not taken for it.
        Application.instance.payType = "";

    }


    @Override
    public void showWallet(RspModel<ChargingWallet> result) {
        // Null data leaves the balances and adverts as they were. Otherwise the balances are shown
        // as returned, and the ad list replaces advertList and is pushed to advertAdapter, which
        // setupAdvertList creates.
        if (result.getData() != null) {
            tvChargingBalance.setText(result.getData().getChargingBalance());
            tvStopBalance.setText(result.getData().getStopBalance());


            advertList = result.getData().getAdList();
            advertAdapter.setAdverts(advertList);


        }
    }

    @Override
    public void showPayResult(RspModel<Object> rspModel) {
        // The loading indicator ends before either outcome, including the error toasts.
        LoadingTool.EndLoading();
        if (rspModel.getData() != null) {
            // The data is cast to String, so the order info must come back as a string. Null data
            // or an empty string shows the error toast.
            String str = (String) rspModel.getData();
            if (!TextUtils.isEmpty(str)) {
                startAlipay(str);
            } else {
                CommUtil.showToast(this, "订单信息有误！");
            }
        } else {
            CommUtil.showToast(this, "订单信息有误！");
        }
    }

    @Override
    public void showWxPay(RspModel<WxPayBean> result) {
        LoadingTool.EndLoading();
        if (result.getData() != null) {
            startWxPay(result.getData());
        } else {
            // With no data, code 3 shows the server's own message, posts MessageEvent 15 for other
            // subscribers and closes the wallet. Any other code only shows the generic order
            // error.
            if (result.getCode() == 3) {
                CommUtil.showToast(this, result.getMsg());
                EventBus.getDefault().post(new MessageEvent(15));
                finish();
            } else {
                CommUtil.showToast(this, "订单信息有误！");
            }
        }
    }

    @Override
    public void showBannerList(RspModel<List<BannerModel>> result) {
        LoadingTool.EndLoading();
        // A null response leaves the banner untouched.
        if (result != null) {
            bannerList = result.getData();

            // Link type "0" opens the link URL in Ac_WebView. Link type "1" passes the text
            // through Ac_WebViewText's static field, not the intent, so it is set before that
            // screen starts. Any other type does nothing.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {

                    switch (bannerList.get(position).getLinkType()) {

                        case "0":
                            Intent intent = new Intent(Ac_MyWallet.this, Ac_WebView.class);
                            intent.putExtra("url", bannerList.get(position).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intent1 = new Intent(Ac_MyWallet.this, Ac_WebViewText.class);
                            Ac_WebViewText.text = bannerList.get(position).getText();
                            startActivity(intent1);
                            break;
                    }

                }
            });

            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();

        }
    }

    @Override
    public void showPackages(RspModel<List<PackageBean>> result) {
        // One handler ends the loading for both the initial load and mode-switch loads. A null
        // response clears packageList and skips the adapter update. Otherwise null data becomes an
        // empty list, and the first package is preselected, with its price and number becoming the
        // pay amount and package. With an empty list, amountText and packageNo keep their earlier
        // values.
        LoadingTool.EndLoading();
        packageList.clear();
        if (result != null) {
            packageList = result.getData() != null ? result.getData() : new ArrayList<PackageBean>();
            if (packageList != null && packageList.size() > 0) {
                PackageBean selectPackage = packageList.get(0);
                selectPackage.setSelect(true);
                amountText = String.valueOf(selectPackage.getPrice());
                packageNo = selectPackage.getPackageNo();
            }
            packageAdapter.replace(packageList);
        }
    }


    /**
     * Row for one recharge package. Its views are bound by Ac_MyWallet$ViewHolder_ViewBinding, and
     * its look follows the package's select flag.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<PackageBean> {
        @BindView(R.id.ll_recharge)
        LinearLayout llRecharge;
        @BindView(R.id.tv_buyprice)
        TextView tvBuyprice;
        @BindView(R.id.tv_getbanlance)
        TextView tvGetbanlance;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(PackageBean packageBean, int position) {
            bindPackage(packageBean, position);
        }

        /**
         * Selected rows show white texts on the orange3 drawable, and unselected rows use the
         * other text colour on orange2. A selection change reaches a row only through a rebind,
         * which onItemClick triggers with notifyDataSetChanged.
         */
        protected void bindPackage(final PackageBean recharge, final int pos) {
            tvBuyprice.setText(StringUtil.stripTrailingZeros(recharge.getPrice()) + "元");
            tvGetbanlance.setText("到账" + StringUtil.stripTrailingZeros(recharge.getPackAmount()) + "元");
            tvBuyprice.setTextColor(recharge.isSelect() ? 0xffffffff : 0xfffc7830);
            tvGetbanlance.setTextColor(recharge.isSelect() ? 0xffffffff : 0xfffc7830);
            llRecharge.setBackgroundResource(recharge.isSelect() ? R.drawable.shape_retg_3_stroke_orange3 : R.drawable.shape_retg_3_stroke_orange2);
        }
    }

    /**
     * Index of the tapped package in packageList. If indexOf finds no equal element it is -1,
     * which leaves every package unselected.
     */
    private int selectedIndex = 0;

    protected WalletContract.Presenter newPresenter() {
        return new BalancePresenterImpl(this);
    }


    private void startWxPay(WxPayBean result) {//微信支付
        // The API is created and registered with the order's own appid before the check that
        // WeChat is installed. After that, all seven order fields must be non-null before a PayReq
        // is sent. This method does not see the payment outcome.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, result.getAppid());//创建实例
        msgApi.registerApp(result.getAppid());//注册应用
        if (msgApi.isWXAppInstalled()) {//如果安卓手机安装了微信则调用接口

            if (!(result.getAppid() == null || result.getPartnerid() == null || result.getPrepayid() == null || result.getPackageStr() == null || result.getNoncestr() == null || result.getTimestamp() == null || result.getSign() == null)) {//订单信息有一个为空,订单信息有误!
                PayReq request = new PayReq();//PayReq参数构造
                request.appId = result.getAppid();//APPID
                request.partnerId = result.getPartnerid();//商户号
                request.prepayId = result.getPrepayid();//预支付交易会话ID
                request.packageValue = result.getPackageStr();//扩展字段
                request.nonceStr = result.getNoncestr();//随机字符串
                request.timeStamp = result.getTimestamp();//时间戳
                request.sign = result.getSign();//签名
                msgApi.sendReq(request);//打开支付
            } else {
                CommUtil.showToast(this, "订单信息有误！");
            }
        } else {
            CommUtil.showToast(this, "没有安装微信");
        }

    }

    /**
     * Message code that marks an Alipay result for messageHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string the SDK returned, and only resultStatus
                    // decides which branch runs.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommUtil.showToast(Ac_MyWallet.this, "支付成功！");
                        ((WalletContract.Presenter) presenter).loadWallet(memberNo);
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            CommUtil.showToast(getApplicationContext(), "支付结果确认中，请稍后！");
                        } else {
                            // 其他值判断为支付失败
                            CommUtil.showToast(getApplicationContext(), "支付失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void startAlipay(final String a) {//支付宝支付
        // PayTask.pay is a blocking call, so it runs on a fresh thread. Its result string goes
        // back to messageHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(Ac_MyWallet.this);
                //调用支付接口，新线程运行
                String result = alipay.pay(a, true);//支付结果

                Message msg = new Message();//构造消息
                msg.what = SDK_PAY_FLAG;//消息类型
                msg.obj = result;//
                messageHandler.sendMessage(msg);//发送给messageHandler处理
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder viewHolder, Object o) {
        // Marks only the tapped package as selected, redraws the whole grid, and makes its price
        // and number the pay amount and package. indexOf compares with equals, so among equal
        // packages only the first one gets the flag.
        PackageBean selectPackage = (PackageBean) o;
        selectedIndex = packageList.indexOf(selectPackage);
        for (int index = 0; index < packageList.size(); index++) {
            packageList.get(index).setSelect(selectedIndex == index);
        }

        packageAdapter.notifyDataSetChanged();
        amountText = String.valueOf(selectPackage.getPrice());
        packageNo = selectPackage.getPackageNo();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder viewHolder, Object o) {

    }
}
