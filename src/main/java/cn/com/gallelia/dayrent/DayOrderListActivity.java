package cn.com.gallelia.dayrent;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.day_factory.presenter.DayOrderListContract;
import cn.com.gallelia.day_factory.presenter.DayOrderListPresenter;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.AdapterViewHolder;
import cn.com.gallelia.ml.common.app.adapter.SimpleAdapter;
import cn.com.gallelia.ml.common.bean.DayOrderListBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;

import java.util.List;

/**
 * 我的日租订单：订单号、车型与租期
 */
public class DayOrderListActivity extends PresenterActivity<DayOrderListContract.Presenter> implements DayOrderListContract.View {
    private SimpleAdapter<DayOrderListBean> orderAdapter;

    @Override
    protected DayOrderListContract.Presenter createPresenter() {
        return new DayOrderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dayorderlist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("日租订单");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderAdapter = new SimpleAdapter<DayOrderListBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_dayorderlist;
            }

            @Override
            public void bindItem(AdapterViewHolder holder, DayOrderListBean item) {
                holder.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo());
                holder.setText(R.id.tv_carbrand, item.getCarModelName());
                holder.setText(R.id.tv_rent_period, item.getStartTime() + " 至 " + item.getEndTime());
            }
        };
        ListView lvOrders = (ListView) findViewById(R.id.lv_orders);
        lvOrders.setAdapter(orderAdapter);
        lvOrders.setEmptyView(findViewById(R.id.tv_empty));
    }

    @Override
    protected void loadData() {
        super.loadData();
        presenter.requestOrders(SPUtil.getString("memberNo", ""), "1");
    }

    @Override
    public void onOrdersLoaded(RspModel<List<DayOrderListBean>> rspModel) {
        orderAdapter.setData(rspModel.success() ? rspModel.getData() : null);
    }
}
