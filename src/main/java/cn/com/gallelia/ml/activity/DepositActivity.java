package cn.com.gallelia.ml.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.ReturnBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.ReturnContract;
import cn.com.gallelia.ml.factory.presenter.ReturnPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的押金：可退押金金额与退押金申请记录（deposit/myDepositList.do）。
 */
public class DepositActivity extends PresenterActivity<ReturnContract.Presenter> implements ReturnContract.View2 {

    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvHeader;
    private TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected ReturnContract.Presenter createPresenter() {
        return new ReturnPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("我的押金");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHeader = (TextView) findViewById(R.id.tv_header);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        presenter.requestReturn(SPUtil.getString("memberNo", ""));
    }

    @Override
    public void showReturn(RspModel<ReturnBean> returnBeanRspModel) {
        ReturnBean deposit = returnBeanRspModel.getData();
        rows.clear();
        if (returnBeanRspModel.success() && deposit != null) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText("可退押金：" + deposit.getAvailableAmount() + "元");
            if (deposit.getDepositRefunds() != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                for (ReturnBean.DepositRefundsBean refund : deposit.getDepositRefunds()) {
                    rows.add("退款 " + refund.getRefundAmount() + "元  " + format.format(new Date(refund.getApplyTime()))
                            + (TextUtils.isEmpty(refund.getCencorMemo()) ? "" : "\n" + refund.getCencorMemo()));
                }
            }
        } else if (returnBeanRspModel.getCode() != 3) {
            CommUtil.showToast(context, returnBeanRspModel.getMsg());
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
