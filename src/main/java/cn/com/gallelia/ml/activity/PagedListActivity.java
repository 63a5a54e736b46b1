/*
 * Base for member-centre list screens that show one line of text per item and load further pages
 * as the list is scrolled. A subclass supplies the title, request(page) and rowOf, and must pass
 * each presenter answer to showPage. loadData asks for page 1. An idle scroll that ends on the
 * last row asks for pageNo + 1, but only while hasMore is true and no request is pending. The
 * loading flag is set in load and cleared by showPage, showNetError and onTokenExpired, so every
 * answer path has to reach one of these.
 */
package cn.com.gallelia.ml.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心的分页列表页：每行一段文字，滑到底部加载下一页，code 3 表示没有更多数据。
 */
public abstract class PagedListActivity<P extends PresenterContract.Presenter, T> extends PresenterActivity<P> {

    /**
     * rows and items grow side by side, so a clicked list position is also the index of its item.
     */
    private final List<String> rows = new ArrayList<>();
    private final List<T> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvEmpty;
    /**
     * Recorded by load before the request goes out, so showPage can tell a first page, which
     * replaces the list, from a later page, which adds to it.
     */
    private int pageNo = 1;
    /**
     * Turns false once a page fails or comes back empty, which stops further scroll loads.
     */
    private boolean hasMore = true;
    private boolean loading;

    protected abstract String getTitleText();

    /** 请求第 page 页 */
    protected abstract void request(String page);

    protected abstract String rowOf(T item);

    /** 点击一行 */
    protected void onRowClick(T item) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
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
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(items.get(position));
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: with 20 rows, stopping with position 19 visible loads the next page;
                // the loading flag blocks a second request while the first is pending.
                if (scrollState == SCROLL_STATE_IDLE && hasMore && !loading && view.getLastVisiblePosition() == rows.size() - 1) {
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
        loading = true;
        request(String.valueOf(page));
    }

    @Override
    public void showNetError(int stringRes) {
        // Clearing the flag lets a later scroll retry the request.
        loading = false;
        super.showNetError(stringRes);
    }

    @Override
    public void onTokenExpired(String msg) {
        loading = false;
        super.onTokenExpired(msg);
    }

    /** 显示一页：items 为这一页的数据 */
    protected void showPage(RspModel<?> model, List<T> items) {
        loading = false;
        // Page 1 starts from an empty list, so a reload does not duplicate rows.
        if (pageNo == 1) {
            rows.clear();
            this.items.clear();
        }
        if (model.success() && items != null) {
            for (T item : items) {
                rows.add(rowOf(item));
                this.items.add(item);
            }
        } else if (model.getCode() != 3) {
            CommUtil.showToast(context, model.getMsg());
        }
        // Example: page 3 returns 0 items, so hasMore becomes false and scrolling no longer
        // requests page 4.
        hasMore = model.success() && items != null && !items.isEmpty();
        adapter.notifyDataSetChanged();
        // The empty view shows only when no rows are left after this page.
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
