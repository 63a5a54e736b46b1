/*
 * Looks up day-rent parks by name. On open, the list shows the parks saved in local history. A
 * search sends the trimmed keyword, the app's current city and the last known coordinates through
 * the presenter, and onSearchLoaded then replaces the list contents. History entries and search
 * results share one adapter and one click handler. Tapping either kind of row saves that park to
 * history and returns it to the caller as "data" with RESULT_OK.
 */
package cn.com.gallelia.dayrent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.day_factory.presenter.TakeCarPointContract;
import cn.com.gallelia.day_factory.presenter.TakeCarPointPresenter;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.AdapterViewHolder;
import cn.com.gallelia.ml.common.app.adapter.SimpleAdapter;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.database.SearchHistoryDao;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;

import java.util.List;

/**
 * 搜索日租门店：先列出搜索历史，按名称搜索当前城市门店；选中的门店记入历史，以 RESULT_OK、"data" 返回
 */
public class SearchParkActivity extends PresenterActivity<TakeCarPointContract.Presenter> implements TakeCarPointContract.SearchView {
    private EditText etSearch;
    private TextView tvListTitle;
    private SimpleAdapter<DayAroundParkListBean> parkAdapter;
    /**
     * Local history store; initData reads it to fill the list, and the item click writes to it.
     */
    private SearchHistoryDao historyDao;

    @Override
    protected TakeCarPointContract.Presenter createPresenter() {
        return new TakeCarPointPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchpark;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Created before the adapter, because the adapter's click callback writes through it.
        historyDao = new SearchHistoryDao(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvListTitle = (TextView) findViewById(R.id.tv_list_title);
        parkAdapter = new SimpleAdapter<DayAroundParkListBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_dayparklist;
            }

            @Override
            public void bindItem(AdapterViewHolder holder, DayAroundParkListBean item) {
                holder.setText(R.id.tv_park_name, item.getParkName());
            }

            @Override
            public ItemCallback<DayAroundParkListBean> getItemCallback() {
                return new ItemCallback<DayAroundParkListBean>() {
                    @Override
                    public void onItemClick(AdapterViewHolder holder, DayAroundParkListBean item, int position) {
                        // The park is saved before finishing, so it appears in the history list
                        // the next time this screen opens.
                        historyDao.saveDayPark(item);
                        Intent data = new Intent();
                        data.putExtra("data", item);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                };
            }
        };
        ((ListView) findViewById(R.id.lv_parks)).setAdapter(parkAdapter);
        // Only the keyboard's search action runs a search and consumes the event; any other action
        // returns false so the default handling still happens.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        tvListTitle.setText("搜索历史");
        // The first list shown is the history; the title switches to results once a search
        // answers.
        parkAdapter.setData(historyDao.getDayParkHistory());
    }

    private void search() {
        // The keyword is trimmed, so input made only of spaces counts as empty and no request is
        // sent.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            CommUtil.showToast(this, "请输入门店名称");
            return;
        }
        // Without a location fix, both coordinates are sent as empty strings rather than as zero.
        String latitude = Application.instance.location == null ? "" : String.valueOf(Application.instance.location.getLatitude());
        String longitude = Application.instance.location == null ? "" : String.valueOf(Application.instance.location.getLongitude());
        presenter.searchParks(keyword, Application.instance.cityName, latitude, longitude);
    }

    @Override
    public void onSearchLoaded(RspModel<List<DayAroundParkListBean>> rspModel) {
        // The title changes even when the search fails, so a failed search shows an empty results
        // list instead of the history.
        tvListTitle.setText("搜索结果");
        if (rspModel.success()) {
            parkAdapter.setData(rspModel.getData());
        } else {
            // When the server gives no message, the toast falls back to a fixed "not found" text.
            parkAdapter.clearData();
            CommUtil.showToast(this, TextUtils.isEmpty(rspModel.getMsg()) ? "未找到门店" : rspModel.getMsg());
        }
    }
}
