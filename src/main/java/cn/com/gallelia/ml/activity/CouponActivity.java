package cn.com.gallelia.ml.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.MyCouponBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.MyCouponContract;
import cn.com.gallelia.ml.factory.presenter.MyCouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：按页加载（member/couponList.do），滑到底部加载下一页。
 */
public class CouponActivity extends PresenterActivity<MyCouponContract.Presenter> implements MyCouponContract.View2 {

    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvEmpty;
    private int pageNo = 1;
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected MyCouponContract.Presenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView lvList = (ListView) findViewById(R.id.lv_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvList.setAdapter(adapter);
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && hasMore && view.getLastVisiblePosition() == rows.size() - 1) {
                    load(pageNo + 1);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        load(1);
    }

    /** 类型 1：可用的优惠券 */
    private void load(int page) {
        pageNo = page;
        presenter.requestCoupons(SPUtil.getString("memberNo", ""), String.valueOf(page), "1");
    }

    @Override
    public void showCoupons(RspModel<List<MyCouponBean>> model) {
        if (pageNo == 1) {
            rows.clear();
        }
        if (model.success() && model.getData() != null) {
            for (MyCouponBean coupon : model.getData()) {
                rows.add(coupon.getTitle() + "  " + coupon.getDiscountAmount() + "元\n有效期至 " + coupon.getEndTime());
            }
        } else if (model.getCode() != 3) {
            CommUtil.showToast(context, model.getMsg());
        }
        hasMore = model.success() && model.getData() != null && !model.getData().isEmpty();
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
