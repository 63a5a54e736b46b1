/*
 * Package top-up screen. It shows the account balance and the list of pricing packages. Tapping a
 * package asks whether it can be bought; if so, the user picks WeChat or Alipay and payment
 * starts. The main PackagePresenter answers through this class's View2 methods. A second
 * presenter, payPresenter, handles payment, and its anonymous view passes WeChat results, Alipay
 * results, network errors and token expiry on to this activity. memberNo is read once in loadData
 * and is used by every request.
 */
package cn.com.gallelia.ml.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.PayResult;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.bean.TripOrderBean;
import cn.com.gallelia.ml.common.bean.WxPayBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.PackageContract;
import cn.com.gallelia.ml.factory.presenter.PackagePresenter;
import cn.com.gallelia.ml.factory.presenter.TripOrderContract;
import cn.com.gallelia.ml.factory.presenter.TripOrderPresenter;
import cn.com.gallelia.ml.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐充值：账户余额（member/personalCenter.do）与计价套餐列表（pricingPackage/pricingPackageList.do）；
 * 点选套餐查询能否购买（pricingPackage/judgeIsBuyPricingPackage.do），可买时选微信或支付宝下单（pay/wxGetPrepayId.do、
 * pay/alipayGetOrderStr.do，带 packageNo）并拉起支付；右上角进入账户充值记录。
 */
public class RechargeActivity extends PresenterActivity<PackageContract.Presenter> implements PackageContract.View2 {

    /** 页面只实现主 presenter 的 View2；这里的回调对象把其余 presenter 的结果转给本页 */
    private final TripOrderContract.Presenter payPresenter = new TripOrderPresenter(new TripOrderContract.View2() {
        // Trip order results do not concern this page and are dropped.
        @Override
        public void showTripOrders(RspModel<TripOrderBean> data) {
        }

        @Override
        public void showWxPay(RspModel<WxPayBean> arg) {
            RechargeActivity.this.showWxPay(arg);
        }

        @Override
        public void showOrderResult(RspModel<Object> arg) {
            RechargeActivity.this.showOrderResult(arg);
        }

        @Override
        public void showNetError(int stringRes) {
            RechargeActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            RechargeActivity.this.onTokenExpired(msg);
        }
    });

    /**
     * packages and rows are kept at the same indices, so a clicked position selects its package.
     */
    private final List<PackageBean> packages = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvHeader;
    private TextView tvEmpty;
    private String memberNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected PackageContract.Presenter createPresenter() {
        return new PackagePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("套餐充值");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHeader = (TextView) findViewById(R.id.tv_header);
        // The optional tv_seed text view in the shared list layout is reused here as the link to
        // the charge records.
        TextView tvRecords = (TextView) findViewById(R.id.tv_seed);
        tvRecords.setVisibility(View.VISIBLE);
        tvRecords.setText("充值记录");
        tvRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChargeRecordActivity.class));
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView lvList = (ListView) findViewById(R.id.lv_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a detail request is made here; the payment choice waits for
                // showPackageDetail.
                presenter.getPackageDetail(memberNo, packages.get(position).getPackageNo());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The member number comes from SPUtil and is an empty string when none is saved.
        memberNo = SPUtil.getString("memberNo", "");
        // The balance and package requests are independent; their answers may arrive in either
        // order.
        presenter.getPersonalCenter(memberNo);
        presenter.getPackageList(memberNo);
    }

    @Override
    public void showPersonalCenter(RspModel<PersonalCenterBean> result) {
        // Without a successful answer the header stays hidden rather than showing an empty
        // balance.
        if (result.success() && result.getData() != null) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText("账户余额：" + result.getData().getMemberBalance() + "元");
        }
    }

    @Override
    public void showPackageList(RspModel<List<PackageBean>> result) {
        // Both lists are cleared before the result is checked, so a failed refresh leaves the list
        // empty and shows the empty view.
        packages.clear();
        rows.clear();
        if (result.success() && result.getData() != null) {
            packages.addAll(result.getData());
            for (PackageBean bean : packages) {
                rows.add(bean.getPackageName() + "  " + bean.getPrice() + "元");
            }
        } else if (result.getCode() != 3) {
            CommUtil.showToast(context, result.getMsg());
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** 可以购买时选择支付方式；支付参数依次为 payNo（无订单为空）、memberNo、packageNo、type（2 购买套餐）、tag、addrRegion */
    @Override
    public void showPackageDetail(RspModel<PackageBean> result) {
        // A failed check or a missing bean ends with the server message, and no payment dialog
        // opens.
        final PackageBean bean = result.getData();
        if (!result.success() || bean == null) {
            CommUtil.showToast(context, result.getMsg());
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(bean.getPackageName() + "  " + bean.getPrice() + "元")
                .setItems(new String[]{"微信支付", "支付宝支付"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog item 0 is WeChat and item 1 is Alipay.
                        if (which == 0) {
                            // The WeChat answer comes back through payPresenter's view to
                            // showWxPay.
                            payPresenter.payWithWechat("", memberNo, bean.getPackageNo(), "2", "0", "");
                        } else {
                            // The same arguments passed to cancelOrder request the Alipay order
                            // string, which comes back through showOrderResult.
                            payPresenter.cancelOrder("", memberNo, bean.getPackageNo(), "2", "0", "");
                        }
                    }
                })
                .show();
    }

    /**
     * Reached only through payPresenter's forwarding view; this page does nothing more once it
     * hands the prepay bean to WXPayEntryActivity.
     */
    public void showWxPay(RspModel<WxPayBean> data) {
        WxPayBean pay = data.getData();
        if (!data.success() || pay == null) {
            CommUtil.showToast(context, data.getMsg());
            return;
        }
        WXPayEntryActivity.pay(this, pay);
    }

    /** 支付宝订单串：在工作线程里支付，结果回到主线程提示 */
    public void showOrderResult(RspModel<Object> data) {
        // Only a String payload can be passed to PayTask; anything else falls back to the server
        // message.
        if (!data.success() || !(data.getData() instanceof String)) {
            CommUtil.showToast(context, data.getMsg());
            return;
        }
        final String orderInfo = (String) data.getData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and
                // not the UI thread.
                final String status = new PayResult(new PayTask(RechargeActivity.this).pay(orderInfo, true)).getResultStatus();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only status "9000" counts as success; any other status shows the failure
                        // toast.
                        CommUtil.showToast(context, "9000".equals(status) ? "支付成功！" : "支付失败");
                        if ("9000".equals(status)) {
                            // Only the package list is reloaded after a payment; the balance
                            // header keeps its earlier value.
                            presenter.getPackageList(memberNo);
                        }
                    }
                });
            }
        }).start();
    }
}
