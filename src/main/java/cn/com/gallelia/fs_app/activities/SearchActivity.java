/*
 * Searches parks by text near a position passed in the intent. It reuses one adapter for both the
 * saved history and the search results. A row click stores the park in chosenPark and in history,
 * then asks the presenter to create an order for the member. The asynchronous order reply reads
 * chosenPark back to build the returned ParkBean. Search and order replies arrive through the two
 * show methods of the contract view.
 */
package cn.com.gallelia.fs_app.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.fs_app.R;
import cn.com.gallelia.fs_factory.rental.ParkSearchContract;
import cn.com.gallelia.fs_factory.rental.ParkSearchPresenterImpl;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.AdapterViewHolder;
import cn.com.gallelia.ml.common.app.adapter.SimpleAdapter;
import cn.com.gallelia.ml.common.bean.AroundParkByTextBean;
import cn.com.gallelia.ml.common.bean.GoAddOrderBean;
import cn.com.gallelia.ml.common.bean.ParkBean;
import cn.com.gallelia.ml.common.bean.ParkListByTextBean;
import cn.com.gallelia.ml.common.database.SearchHistoryDao;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;

/**
 * 按地址搜索网点：先列出搜索历史。选中网点后先确认可在该网点下单，再以结果码 2、"data"（ParkBean）返回
 */
public class SearchActivity extends PresenterActivity<ParkSearchContract.ParkSearchPresenter> implements ParkSearchContract.ParkSearchView {
    private EditText etSearch;
    private SimpleAdapter<AroundParkByTextBean> parkAdapter;
    private SearchHistoryDao historyDao;
    /**
     * Set by a row click and read by showAddOrderResult; while it is still null, an order reply
     * only shows a toast.
     */
    private AroundParkByTextBean chosenPark;
    /**
     * The intent default is 0; each search sends the value as text through String.valueOf, e.g.
     * 31.2 becomes "31.2".
     */
    private double latitude;
    private double longitude;
    /**
     * Forwarded unchanged as a search parameter, as a decimal string; 0 when the intent has no
     * such extra.
     */
    private int orderStatus;

    @Override
    protected ParkSearchContract.ParkSearchPresenter createPresenter() {
        return new ParkSearchPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        orderStatus = getIntent().getIntExtra("orderstatus", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        historyDao = new SearchHistoryDao(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        parkAdapter = new SimpleAdapter<AroundParkByTextBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_aroundpark_list;
            }

            @Override
            public void bindItem(AdapterViewHolder holder, AroundParkByTextBean item) {
                holder.setText(R.id.tv_parkName, item.getParkName());
                holder.setText(R.id.tv_addressDetail, item.getAddressDetail());
                // A car count of 3 shows as "3辆车可用".
                holder.setText(R.id.tv_carNum, item.getCarNum() + "辆车可用");
                // The distance column is left blank for every row, history and search results
                // alike.
                holder.setText(R.id.tv_distance, "");
            }

            @Override
            public ItemCallback<AroundParkByTextBean> getItemCallback() {
                return new ItemCallback<AroundParkByTextBean>() {
                    @Override
                    public void onItemClick(AdapterViewHolder holder, AroundParkByTextBean item, int position) {
                        // Remembered before the request, so the later order reply knows which park
                        // to return.
                        chosenPark = item;
                        // History is saved on each click, before the order check, whether or not
                        // the order then succeeds.
                        historyDao.savePark(item);
                        // An empty string is sent as memberNo when none is stored in preferences.
                        presenter.createParkOrder(SPUtil.getString("memberNo", ""), item.getParkNo());
                    }
                };
            }
        };
        ((ListView) findViewById(R.id.lv_parks)).setAdapter(parkAdapter);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a spaces-only query count as empty, so it shows a toast and sends
                // no request.
                String address = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    CommUtil.showToast(SearchActivity.this, "请输入网点或地址");
                    return;
                }
                // Longitude comes before latitude in this argument order, and the last argument is
                // always the constant "0".
                presenter.searchParksByText(SPUtil.getString("memberNo", ""), String.valueOf(longitude), String.valueOf(latitude),
                        address, String.valueOf(orderStatus), "0");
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
        // History fills the list first; a search reply replaces it through the same adapter.
        parkAdapter.setData(historyDao.getParkHistory());
    }

    @Override
    public void showParkSearchResult(RspModel<ParkListByTextBean> result) {
        if (result.success() && result.getData() != null) {
            parkAdapter.setData(result.getData().getParkVOSearchs());
        } else {
            // A failed search also clears any history rows, so nothing stale stays clickable.
            parkAdapter.clearData();
            // A fixed "not found" text is used when the server message is empty.
            CommUtil.showToast(this, TextUtils.isEmpty(result.getMsg()) ? "未找到网点" : result.getMsg());
        }
    }

    @Override
    public void showAddOrderResult(RspModel<GoAddOrderBean> result) {
        // A successful reply with no picked park falls through to the toast branch.
        if (result.success() && chosenPark != null) {
            ParkBean vo = new ParkBean();
            vo.setLongitude(chosenPark.getLongitude());
            vo.setLatitude(chosenPark.getLatitude());
            vo.setParkNo(chosenPark.getParkNo());
            Intent intent = new Intent();
            intent.putExtra("data", vo);
            // The caller must check for result code 2, not RESULT_OK, and read the park from the
            // "data" extra.
            setResult(2, intent);
            finish();
        } else {
            CommUtil.showToast(this, result.getMsg());
        }
    }
}
