/*
 * Lists a member's account records page by page below a banner. initWidget reads memberNo,
 * attaches the adapter and wires pull-to-refresh and load-more. initData requests the banners and
 * the first page through the HomeDataPresenter returned by createPresenter. Results come back
 * through showBanners and showAccountRecords, which read the shared isRefresh and pageIndex
 * fields, set just before each request, to decide whether to replace or extend the list. Banner
 * taps open a web page or a text page depending on the link type.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.RecordAdapter;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AccountRecordModel;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.HomeDataContract;
import cn.com.gallelia.ml.factory.presenter.HomeDataPresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 *充值记录
 */
public class Ac_AccountRecordList extends PresenterActivity implements HomeDataContract.View2 {
    /**
     * The field name differs from the layout id; the binding maps rcy_order to this list.
     */
    @BindView(R.id.rcy_order)
    RecyclerView rcy_recordList;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.banner)
    MZBannerView mMZBanner;//顶部广告
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    RecordAdapter adapter;
    /**
     * A refresh replaces this with the response list, and a load-more appends to whatever list it
     * currently refers to. Both paths then hand it to the adapter through setRecords.
     */
    List<AccountRecordModel> records = new ArrayList<>();
    /**
     * Empty string when the preference is unset; it is sent unchanged with every page request.
     */
    String memberNo;
    Intent intent;
    /**
     * Replaced by the response list in showBanners. The click listener indexes this same list, so
     * page position i maps to the banner passed to setPages.
     */
    List<BannerModel> banners= new ArrayList<>();
    /**
     * Pages start at 1. Pull-to-refresh resets to 1, and load-more increments before requesting.
     * The page size "10" must match the short-page threshold in showAccountRecords.
     */
    private int pageIndex=1;
    /**
     * Set before each request so showAccountRecords knows whether to replace the list or append
     * to it.
     */
    boolean isRefresh=true;

    @OnClick(R.id.iv_back)
    public void OnBackClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_account_record_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        memberNo = SPUtil.getString("memberNo","");
        adapter = new RecordAdapter(this,records);
        rcy_recordList.setLayoutManager(new LinearLayoutManager(this));
        rcy_recordList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 to 3 have loaded, a pull resets to page "1" and the
                // response replaces all thirty rows instead of appending.
                isRefresh = true;
                pageIndex=1;
                ((HomeDataContract.Presenter) presenter).getAccountRecords(memberNo,pageIndex+"","10");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so from page 1 this asks for page "2". If that
                // fails, showAccountRecords steps back to 1, and the next attempt asks for 2
                // again.
                isRefresh = false;
                pageIndex++;
                ((HomeDataContract.Presenter) presenter).getAccountRecords(memberNo,pageIndex+"","10");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        tv_model.setText("充值记录");
        ((HomeDataContract.Presenter) presenter).getBanners("13");
        ((HomeDataContract.Presenter) presenter).getAccountRecords(memberNo,pageIndex+"","10");
    }

    @Override
    protected HomeDataContract.Presenter createPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showBanners(RspModel<List<BannerModel>> rspModel) {
        // When the data is null, the banner keeps its previous pages and listener.
        if (rspModel.getData()!=null){
            banners = rspModel.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    onBannerClick(banners.get(i));
                }
            });
            mMZBanner.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
        }

    }

    @Override
    public void showAccountRecords(RspModel<List<AccountRecordModel>> rspModel) {
        // Loading, load-more and refresh indicators are all stopped before any checks, so they end
        // even on a null response or an unknown code.
        LoadingTool.EndLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null response ends loading, load-more and refresh, and a failed load-more steps back
        // to the previous page. The list stays as it was.
        if (rspModel==null && !isRefresh) {
            pageIndex--;
        }
        if (rspModel!=null) {
            List<AccountRecordModel> data = rspModel.getData();
            // Code 1 carries data. On refresh, code 3 shows the empty view. On load-more, code 3
            // turns load-more off just as a short first page does. Other codes change nothing,
            // except that on load-more they step back to the previous page.
            if (isRefresh) {
                switch (rspModel.getCode()) {
                    case 1:
                        records = data;
                        // a short first page means there is nothing more to load
                        if (records.size()<10){
                            refreshLayout.setEnableLoadMore(false);
                        }else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        adapter.setRecords(records);
                        rcy_recordList.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        break;
                    case 3:
                        refreshLayout.setEnableLoadMore(false);
                        rcy_recordList.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }else {
                switch (rspModel.getCode()) {
                    case 1:
                        // Appending leaves the load-more setting unchanged; on this path only code
                        // 3 switches it off.
                        records.addAll(data);
                        break;
                    case 3:
                        refreshLayout.setEnableLoadMore(false);
                        break;
                    default:
                        pageIndex--;
                        break;

                }
                // Runs for every code on the load-more path, including ones that changed nothing.
                adapter.setRecords(records);
            }
        }
    }

    /**
     * Link type "0" passes the URL to Ac_WebView as the "url" extra. Type "1" hands the text to
     * Ac_WebViewText through a static field before starting it. Any other type does nothing.
     */
    public void onBannerClick(BannerModel bannerModel) {
        switch (bannerModel.getLinkType()){
            case "0":
                intent = new Intent(this, Ac_WebView.class);
                intent.putExtra("url",bannerModel.getLinkUrl());
                startActivity(intent);
                break;
            case "1":
                intent = new Intent(context, Ac_WebViewText.class);
                Ac_WebViewText.text = bannerModel.getText();
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The banner is started here and whenever new banners arrive, and it is paused again in
        // onPause.
        super.onResume();
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }
}
