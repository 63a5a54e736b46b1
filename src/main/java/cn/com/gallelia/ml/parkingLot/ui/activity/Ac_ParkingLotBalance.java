/*
 * Screen for topping up a parking-lot balance. initWidget reads memberNo and sets up a
 * three-column package grid. initData shows a loading indicator, makes three presenter requests
 * and sets up the notice list; the answers return through the show* callbacks, which fill the
 * balance, notices, banner and grid. Tapping a package sets price and packageNo, and the pay
 * button turns them into a presenter request chosen by payMethod. An order string is then paid on
 * a worker thread and reported through payHandler, WeChat order data is handed to the WeChat app,
 * and a PayTypeModel event on EventBus reports an outcome and refreshes the balance on success.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import cn.com.gallelia.ml.chargingStation.ui.Ac_AccountRecordList;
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
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车场余额充值
 */
public class Ac_ParkingLotBalance extends PresenterActivity implements
        RecyclerAdapter.AdapterListener, WalletContract.View2 {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_seed)
    TextView tv_seed;
    @BindView(R.id.tv_stopBalance)
    TextView tvStopBalance;
    @BindView(R.id.cbx_weChat)
    CheckBox cbxWeChat;
    @BindView(R.id.cbx_ali)
    CheckBox cbxAli;
    /**
     * payMethod starts at "0", the same value the Ali checkbox sets (the layout shows that box
     * checked), so paying without touching either checkbox takes the "0" branch.
     */
    String channelType = "2";
    String payMethod = "0";
    /**
     * packageType and channelType never change here; both are passed as they are with every pay
     * request.
     */
    String packageType="0";
    /**
     * Parsed from price only when pay is pressed, so it stays null until then.
     */
    Double amount;
    AdvertAdapter advertAdapter;
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;
    List<AdvertTextList> adList = new ArrayList<>();
    @BindView(R.id.banner)
    MZBannerView mMZBanner;//广告页面
    List<BannerModel> bannerList=new ArrayList<>();

    /**
     * Wired to tv_rechargerule by the ViewBinding class on its own, not through OnBackClick.
     */
    @OnClick(R.id.tv_rechargerule)
    void goRule() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("from", 12);
        startActivity(intent);
    }

    /**
     * Created in initWidget; showPackages replaces its items and onItemClick redraws them.
     */
    private RecyclerAdapter packageAdapter;

    @BindView(R.id.gv_recharge)
    RecyclerView gvRecharge;
    /**
     * showPackages reassigns this list, and onItemClick looks the tapped bean up in it to move the
     * selection.
     */
    private List<PackageBean> packageList = new ArrayList<>();
    /**
     * memberNo is read once in initWidget and sent with the wallet and pay requests; price and
     * packageNo describe the selected package and stay null until showPackages or onItemClick sets
     * them.
     */
    String memberNo,price,packageNo;

    @OnClick({R.id.iv_back, R.id.cbx_weChat, R.id.cbx_ali, R.id.bth_pay, R.id.tv_seed})
    public void OnBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A CheckBox flips its own state before this runs, so both boxes are set explicitly;
            // otherwise tapping the box that is already checked would uncheck it and leave neither
            // selected.
            case R.id.cbx_weChat:
                payMethod = "1";
                cbxWeChat.setChecked(true);
                cbxAli.setChecked(false);
                break;
            case R.id.cbx_ali:
                cbxWeChat.setChecked(false);
                cbxAli.setChecked(true);
                payMethod = "0";
                break;
            case R.id.bth_pay://充值支付
                // price is null until a package is preselected or tapped, so with an empty package
                // list the pay button stops here with a toast.
                if(TextUtils.isEmpty(price)){
                    CommUtil.showToast(this,"\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
                    return ;
                }
                amount=Double.valueOf(price);
                // The negated test also rejects NaN, since every comparison with NaN is false; for
                // example 0.005 is refused and 0.01 passes.
                if(!(amount >= 0.01)) {
                    CommUtil.showToast(this,"\u5145\u503c\u91d1\u989d\u4e0d\u80fd\u5c0f\u4e8e0.01");
                    return ;
                }
                // The indicator is ended by LoadingTool.EndLoading in the show* callbacks that
                // handle the response.
                LoadingTool.StartLoading(this);
                // The two branches send the amount in different forms: "0" passes the decimal
                // text, e.g. 12.5 → "12.5", while "1" passes whole cents; any other payMethod
                // sends nothing and leaves the indicator showing.
                switch (payMethod){
                    case "0":
                        ((WalletContract.Presenter) presenter).loadWxPay(memberNo, packageType, channelType, String.valueOf(amount),packageNo);
                        break;
                    case "1":
                        // Marks the app-wide payType for this screen; rechargeCallBack sets it
                        // back to "" when a result event arrives.
                        Application.instance.payType="ParkingLot";
                        // The amount is converted to whole cents, rounded to the nearest cent,
                        // e.g. 12.5 → 1250.
                        int cents=((int)Math.round(amount * 100));
                        ((WalletContract.Presenter) presenter).loadBannerList(memberNo, packageType, channelType, String.valueOf(cents), packageNo);
                        break;
                }
                break;
            case R.id.tv_seed:
                startActivity(new Intent(this, Ac_AccountRecordList.class));
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_parking_lot_balance;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // memberNo falls back to "" when nothing is stored, and that empty value is then sent with
        // every request.
        memberNo= SPUtil.getString("memberNo","");
        tv_title.setText("\u505c\u8f66\u573a\u4f59\u989d");
        tv_model.setText("\u731b\u9f99\u597d\u505c\u8f66");
        tv_seed.setVisibility(View.VISIBLE);
        tv_seed.setText("\u5145\u503c\u8bb0\u5f55");
        tv_seed.setTextColor(ContextCompat.getColor(this, R.color.text_3c));
        // Three columns, so packages fill rows of three in list order.
        gvRecharge.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        gvRecharge.setAdapter(packageAdapter = new RecyclerAdapter<PackageBean>() {
            // Only one item layout exists, so the view type is simply that layout id and every
            // cell gets the same ViewHolder.
            @Override
            protected int getItemViewType(int position, PackageBean s) {
                return getItemLayout(position, s);
            }

            protected int getItemLayout(int position, PackageBean consumeBean) {
                return R.layout.item_recharge;
            }

            @Override
            protected ViewHolder<PackageBean> onCreateViewHolder(View root, int viewType) {
                return new Ac_ParkingLotBalance.ViewHolder(root);
            }
        });
        // Routes grid taps to onItemClick below.
        packageAdapter.setListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // One indicator covers all the requests; showPackages, showPayResult, showWxPay and
        // showBannerList end it, but showWallet does not.
        LoadingTool.StartLoading(this);
        ((WalletContract.Presenter) presenter).loadPayResult("22");
        ((WalletContract.Presenter) presenter).loadWallet(memberNo);
        ((WalletContract.Presenter) presenter).loadPackages("9");
        // initAdvertList creates advertAdapter, which showWallet uses when the wallet response
        // arrives.
        initAdvertList();//停车场公告
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner autoplay that onPause paused.
        mMZBanner.start();//开始轮播
        // This starts the notice scroll loop, and onPause removes it.
        handler.postDelayed(scrollRunnable, 10);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
        handler.removeCallbacks(scrollRunnable);//停止公告滚动
    }

    /**
     * The activity is built on the main thread, so this handler runs its runnables on the main
     * looper, where views may be touched.
     */
    private Handler handler = new Handler();

    /**
     * Each run moves the notice list 2 px and posts itself again 10 ms later, about 200 px per
     * second, until onPause removes it.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            rcy_consulting.scrollBy(2, 0);  //每次向右滚动2像素
            handler.postDelayed(scrollRunnable, 10);  //10表示每10ms滚动一次。
        }
    };

    /**
     * Starts with the empty adList; showWallet later swaps in the notices from the wallet
     * response.
     */
    public void initAdvertList() {
        advertAdapter = new AdvertAdapter(context, adList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_consulting.setLayoutManager(linearLayoutManager);
        rcy_consulting.setAdapter(advertAdapter);
    }


    /**
     * Delivered on the main thread. Success needs both code 0 and payType "ParkingLot"; results of
     * other payments (another payType) are left to their own screens. payType is reset in every
     * case, so a later result is not matched to this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeCallBack(PayTypeModel payTypeModel) {
        if (payTypeModel.getCode()==0&&"ParkingLot".equals(payTypeModel.getPayType())) {
            CommUtil.showToast(context, "\u652f\u4ed8\u6210\u529f\uff01");
            ((WalletContract.Presenter) presenter).loadWallet(memberNo);
        }else if ("ParkingLot".equals(payTypeModel.getPayType())) {
            CommUtil.showToast(context, "\u652f\u4ed8\u5931\u8d25\uff01");
        }
        Application.instance.payType = "";
    }
    @Override
    public void showWallet(RspModel<ChargingWallet> model) {
        // Balance and notices come from the same payload; a response without data leaves both
        // unchanged. This also runs again after each successful payment refresh.
        if(model.getData()!=null){
            tvStopBalance.setText(model.getData().getStopBalance());
            adList=model.getData().getAdList();
            advertAdapter.setAdverts(adList);//换成停车场的公告
        }
    }

    @Override
    public void showPayResult(RspModel<Object> model) {
        LoadingTool.EndLoading();
        if(model.getData()!=null){
            String orderInfo=(String) model.getData();
            if(!TextUtils.isEmpty(orderInfo)) {
                payByAli(orderInfo);
            }else{
                CommUtil.showToast(this,"\u8ba2\u5355\u4fe1\u606f\u6709\u8bef\uff01");
            }
        }else{
            CommUtil.showToast(this,"\u8ba2\u5355\u4fe1\u606f\u6709\u8bef\uff01");
        }
    }

    @Override
    public void showWxPay(RspModel<WxPayBean> model) {
        LoadingTool.EndLoading();
        // WeChat order data is sent straight to payByWeChat. Without data, code 3 shows the server
        // message, posts MessageEvent(15) to other subscribers and closes this screen.
        if(model.getData()!=null){
            payByWeChat(model.getData());
        }else if(model.getCode()==3){
            CommUtil.showToast(this,model.getMsg());
            EventBus.getDefault().post(new MessageEvent(15));
            finish();
        } else{
            CommUtil.showToast(this,"\u8ba2\u5355\u4fe1\u606f\u6709\u8bef\uff01");
        }
    }
    @Override
    public void showBannerList(RspModel<List<BannerModel>> model){
        LoadingTool.EndLoading();
        // A null model leaves the banner as it was.
        if (model != null) {
            bannerList = model.getData();
            // The listener reads the bannerList field at click time, so a later response changes
            // which entry a click opens; link types other than "0" and "1" do nothing.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    switch (bannerList.get(position).getLinkType()) {
                        case "0":
                            Intent intent = new Intent(context, Ac_WebView.class);
                            intent.putExtra("url", bannerList.get(position).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intent1 = new Intent(context, Ac_WebViewText.class);
                            // Ac_WebViewText takes its text from a static field, so the field is
                            // set before the activity starts rather than passed in the Intent.
                            Ac_WebViewText.text = bannerList.get(position).getText();
                            startActivity(intent1);
                            break;


                    }
                }
            });
            mMZBanner.setPages(bannerList, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
        }
    }

    @Override
    public void showPackages(RspModel<List<PackageBean>> model) {
        LoadingTool.EndLoading();
        // Empties the current list before it is replaced; with a null model the list stays empty
        // and the grid is not refreshed.
        packageList.clear();
        if (model != null) {
            packageList = model.getData();
            if (packageList != null && packageList.size() > 0) {
                // The first package starts selected, and its price and packageNo are stored, so
                // pay works without a tap; with three packages the first cell shows as selected.
                PackageBean p = packageList.get(0);
                p.setSelect(true);
                this.price=String.valueOf(p.getPrice());
                this.packageNo=p.getPackageNo();
            }
            packageAdapter.replace(packageList);
        }
    }

    protected WalletContract.Presenter createPresenter() {
        // Every presenter call in this class casts presenter to WalletContract.Presenter, which
        // this instance provides.
        return new BalancePresenterImpl(this);
    }

    //微信支付
    private void payByWeChat(WxPayBean weChat) {

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, weChat.getAppid());
        // The app id from the order response is used to create and register the API.
        wxapi.registerApp(weChat.getAppid());
        //判断是否安装微信
        if ((wxapi.isWXAppInstalled())) {
            // The request is only sent when all seven fields are present; otherwise an error toast
            // is shown.
            if (weChat.getAppid() != null && weChat.getPartnerid() != null && weChat.getPrepayid() != null && weChat.getPackageStr() != null && weChat.getNoncestr() != null && weChat.getTimestamp() != null && weChat.getSign() != null) {
                PayReq req = new PayReq();
                req.appId = weChat.getAppid();//应用APPID
                req.partnerId = weChat.getPartnerid();//商户号
                req.prepayId = weChat.getPrepayid();//预支付订单
                req.packageValue = weChat.getPackageStr();
                req.nonceStr = weChat.getNoncestr();//随机字符串
                req.timeStamp = weChat.getTimestamp();//时间戳
                req.sign = weChat.getSign();//签名
                // Hands the order to the WeChat app; this method does not wait for the outcome.
                wxapi.sendReq(req);//发起调用微信支付请求
            } else {
                CommUtil.showToast(this, "\u8ba2\u5355\u4fe1\u606f\u6709\u8bef\uff01");
            }
        } else {
            CommUtil.showToast(this, "\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
        }
    }

    //支付返回信息
    @SuppressLint("HandlerLeak")
    final Handler payHandler = new Handler() {

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                case 1: {


                    // msg.obj is the raw result string that PayTask.pay returned.
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommUtil.showToast(context, "\u652f\u4ed8\u6210\u529f\uff01");
                        ((WalletContract.Presenter) presenter).loadWallet(memberNo);//支付成功刷新余额
                    } else {

                        // “8000”表示支付结果确认中

                        if (TextUtils.equals(resultStatus, "8000")) {

                            CommUtil.showToast(getApplicationContext(), "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d\uff0c\u8bf7\u7a0d\u540e\uff01");

                        } else {

                            // 其他值视为支付失败

                            CommUtil.showToast(getApplicationContext(), "\u652f\u4ed8\u5931\u8d25");

                        }

                    }

                    break;
                }

                // payByAli only sends what == 1, so other messages are ignored.
                default:

                    break;

            }

        }
    };

    //支付宝支付
    private void payByAli(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(Ac_ParkingLotBalance.this);

                // pay returns the payment result itself, so it runs on a new thread instead of the
                // main thread.
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Moves the result back to the main thread through payHandler.
                payHandler.sendMessage(msg);

            }

        };


        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Non-static inner class whose widget fields are filled by
     * Ac_ParkingLotBalance$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<PackageBean> {
        @BindView(R.id.tv_buyprice)
        TextView tvBuyprice;
        @BindView(R.id.tv_getbanlance)
        TextView tvGetbanlance;
        @BindView(R.id.ll_recharge)
        LinearLayout llRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PackageBean packageBean, int position) {
            bindPackage(packageBean, position);
        }

        protected void bindPackage(PackageBean packageBean, int position) {
            tvBuyprice.setText(StringUtil.stripTrailingZeros(packageBean.getPrice()) + "\u5143");
            tvGetbanlance.setText("\u5230\u8d26" + StringUtil.stripTrailingZeros(packageBean.getPackAmount()) + "\u5143");

            // isSelect picks white text and one background for the selected cell and the other
            // color and background for every other cell.
            tvBuyprice.setTextColor(packageBean.isSelect() ? Color.WHITE : 0xFFFC7830);
            tvGetbanlance.setTextColor(packageBean.isSelect() ? Color.WHITE : 0xFFFC7830);
            llRecharge.setBackgroundResource(packageBean.isSelect() ?
                    R.drawable.shape_retg_3_stroke_orange3 : R.drawable.shape_retg_3_stroke_orange2);
        }


    }

    /**
     * Index of the last tapped package in packageList; starts at 0, matching the first package
     * that showPackages preselects.
     */
    private int selectedIndex = 0;

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Object o) {
        PackageBean clickBean = (PackageBean) o;
        // indexOf compares with equals; a bean missing from packageList gives -1, so no cell is
        // marked, although price and packageNo below still take its values.
        selectedIndex = packageList.indexOf(clickBean);
        for (int i = 0; i < packageList.size(); i++) {
            PackageBean packageBean = packageList.get(i);
            packageBean.setSelect(selectedIndex == i);
        }
        // Rebinds every cell so both the old and the new selection repaint.
        packageAdapter.notifyDataSetChanged();
        this.price=String.valueOf(clickBean.getPrice());
        this.packageNo=clickBean.getPackageNo();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Object o) {


    }
}
