package cn.com.gallelia.ml.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CarIllegalBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.IllegalListContract;
import cn.com.gallelia.ml.factory.presenter.IllegalListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的违章：按页加载（carIllegal/carIllegalPage.do，每页 10 条），滑到底部加载下一页。
 */
public class CarIllegalListActivity extends PresenterActivity<IllegalListContract.Presenter> implements IllegalListContract.View2 {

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
    protected IllegalListContract.Presenter createPresenter() {
        return new IllegalListPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("我的违章");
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

    private void load(int page) {
        pageNo = page;
        presenter.loadIllegalList(SPUtil.getString("memberNo", ""), String.valueOf(page), "10");
    }

    @Override
    public void showIllegalList(RspModel<CarIllegalBean> model) {
        if (pageNo == 1) {
            rows.clear();
        }
        List<CarIllegalBean.CarIllegalVosBean> illegals = model.getData() == null ? null : model.getData().getCarIllegalVos();
        if (model.success() && illegals != null) {
            for (CarIllegalBean.CarIllegalVosBean illegal : illegals) {
                rows.add(illegal.getCarPlateNo() + "  " + illegal.getIllegalTime() + "\n" + illegal.getIllegalAddress() + "\n" + illegal.getIllegalContent());
            }
        } else if (model.getCode() != 3) {
            CommUtil.showToast(context, model.getMsg());
        }
        hasMore = model.success() && illegals != null && !illegals.isEmpty();
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
