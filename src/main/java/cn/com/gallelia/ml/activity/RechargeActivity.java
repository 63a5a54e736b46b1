package cn.com.gallelia.ml.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.PackageBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.PackageContract;
import cn.com.gallelia.ml.factory.presenter.PackagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐充值：账户余额（member/personalCenter.do）与计价套餐列表（pricingPackage/pricingPackageList.do）；
 * 点选套餐查询能否购买（pricingPackage/judgeIsBuyPricingPackage.do），结果以提示显示。
 */
public class RechargeActivity extends PresenterActivity<PackageContract.Presenter> implements PackageContract.View2 {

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
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView lvList = (ListView) findViewById(R.id.lv_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.getPackageDetail(memberNo, packages.get(position).getPackageNo());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        memberNo = SPUtil.getString("memberNo", "");
        presenter.getPersonalCenter(memberNo);
        presenter.getPackageList(memberNo);
    }

    @Override
    public void showPersonalCenter(RspModel<PersonalCenterBean> result) {
        if (result.success() && result.getData() != null) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText("账户余额：" + result.getData().getMemberBalance() + "元");
        }
    }

    @Override
    public void showPackageList(RspModel<List<PackageBean>> result) {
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

    @Override
    public void showPackageDetail(RspModel<PackageBean> result) {
        CommUtil.showToast(context, result.getMsg());
    }
}
