/*
 * Lists car models with prices, page by page, inside SelectCarActivity, and reads the trip the
 * host holds (city, times, days, pickup and return details) for both the requests and the order
 * screens. pageIndex drives paging: a refresh or a new price sort sets it to 1 so the next
 * response replaces the list, and each non-empty page is appended and advances it. Tapping a row
 * asks for login when no member number is stored. Otherwise type "7" models go to online hailing
 * and the others to order confirmation, while the row button opens the price calendar. If either
 * of those last two returns RESULT_OK, the host closes.
 */
package cn.com.gallelia.dayrent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.day_factory.presenter.EveryTypeCarContract;
import cn.com.gallelia.day_factory.presenter.EveryTypeCarPresenter;
import cn.com.gallelia.dayrent.Ac_OnlineCarHailing;
import cn.com.gallelia.dayrent.ConfirmOrderActivity;
import cn.com.gallelia.dayrent.PriceCalendarActivity;
import cn.com.gallelia.dayrent.SelectCarActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.BaseFragment;
import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.widget.convention.EmptyView;
import cn.com.gallelia.ml.common.widget.convention.PlaceHolderView;
import cn.com.gallelia.ml.common.widget.recycler.RecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EveryTypeCarListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,EveryTypeCarContract.View,RecyclerAdapter.AdapterListener{

    /**
     * Set in onAttach by casting the context, so the fragment only works when attached to a
     * SelectCarActivity; its public trip fields are read for every request and bundle.
     */
    private SelectCarActivity selectCarActivity;
    @BindView(R.id.brl_layout)
    BGARefreshLayout brlLayout;

    private RecyclerAdapter carAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * One-based number of the next page to ask for; it moves only when a response brings rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Every row loaded so far, across pages; it is written to and read from the saved instance
     * state under "dataList".
     */
    private ArrayList<DayCarModelPriceBean> carList = new ArrayList<>();
    private ArrayList<DayCarModelPriceBean> carListCache = new ArrayList<>();

    /**
     * Read only when a request is built, so a new keyword takes effect on the next refresh, sort
     * or page load.
     */
    public String keyword = "";
    /**
     * 车型分类，"" 为全部
     */
    private String carType = "";
    /**
     * Becomes true once this instance has saved its state, after which initData no longer issues
     * the first request.
     */
    private boolean isSaved = false;

    @BindView(R.id.empty)
    EmptyView mEmptyView;

    @BindView(R.id.iv_orderprice_bg)
    ImageView ivOrderpriceBg;
    @BindView(R.id.rl_orderprice)
    RelativeLayout rlOrderprice;

    /**
     * Sent with every request as "0" or "1"; orderPrice flips it.
     */
    private int priceSortOrder = 0;

    @Override
    protected PresenterContract.Presenter createPresenter() {
        return createEveryTypeCarPresenter();
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder viewHolder, Object o) {
        // The adapter only holds DayCarModelPriceBean rows, so the cast holds for every click.
        onCarClick(viewHolder,(DayCarModelPriceBean) o);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder viewHolder, Object o) {
        onCarLongClick(viewHolder,(DayCarModelPriceBean)o);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        selectCarActivity = (SelectCarActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState!=null){
            // Restores the rows saved in onSaveInstanceState before the base class builds the
            // view.
            carList = savedInstanceState.getParcelableArrayList("dataList");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        isSaved = true;
        outState.putParcelableArrayList("dataList",carList);
        super.onSaveInstanceState(outState);
    }

    protected EveryTypeCarContract.Presenter createEveryTypeCarPresenter() {
        return new EveryTypeCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return cn.com.gallelia.dayrent.R.layout.frag_typecarlist;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Binds this fragment's fields; each row's views are bound separately by the holder's
        // generated binding.
        ButterKnife.bind(this, view);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row uses the same layout, so the view type is always that layout id.
        mRecycler.setAdapter(carAdapter = new RecyclerAdapter() {
            @Override
            protected int getItemViewType(int position, Object o) {
                return layoutIdFor(position,(DayCarModelPriceBean) o);
            }

            protected int layoutIdFor(int position,DayCarModelPriceBean item){
                return cn.com.gallelia.dayrent.R.layout.layout_item_alltypecarlist;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<DayCarModelPriceBean> onCreateViewHolder(View root, int viewType) {
                return new EveryTypeCarListFragment.ViewHolder(root);
            }
        });
        carAdapter.setListener(this);

        brlLayout.setDelegate(this);
        // The second argument enables the load-more footer, which makes the layout call
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(selectCarActivity,true);
        brlLayout.setRefreshViewHolder(refreshViewHolder);

        // The empty view watches the recycler and serves as the placeholder that onDataLoaded
        // switches between content and empty.
        mEmptyView.bind(mRecycler);
        setPlaceHolderView((PlaceHolderView) mEmptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Skipped after a state save, leaving carList as it was.
        if (!isSaved){
            ((EveryTypeCarContract.Presenter) presenter).start();
            pageIndex = 1;
            requestCarList();
        }
    }

    /**
     * Stores the keyword without requesting; the caller triggers the reload.
     */
    public void setKeyword(String key){
        this.keyword = key;
    }

    public void setCarType(String carType){
        this.carType = carType;
    }

    /**
     * Every argument goes out as a string, e.g. page 2 of size 10 for a 3-day trip sends "2", "10"
     * and "3".
     */
    private void requestCarList() {
        ((EveryTypeCarContract.Presenter) presenter).requestCarList(String.valueOf(pageIndex),selectCarActivity.cityName,keyword,selectCarActivity.startTime,selectCarActivity.endTime,String.valueOf(pageSize),String.valueOf(selectCarActivity.days),carType,String.valueOf(priceSortOrder));
    }

    @OnClick(R.id.rl_orderprice)
    void orderPrice(){

        // Each tap toggles priceSortOrder between 0 and 1 along with the icon, then reloads the
        // first page sorted that way.
        if (priceSortOrder==0){
            ivOrderpriceBg.setImageResource(cn.com.gallelia.dayrent.R.drawable.day_price_ascending_order);
            priceSortOrder = 1; //升序
        }else if (priceSortOrder==1){
            ivOrderpriceBg.setImageResource(cn.com.gallelia.dayrent.R.drawable.day_price_descending_order);
            priceSortOrder = 0; //降序
        }

        pageIndex=1;
        requestCarList();
    }

    @Override
    public void onDataLoaded(RspModel<List<DayCarModelPriceBean>> rspModel) {
        // Stops both indicators, because the same callback answers a pull-to-refresh, a load-more,
        // a sort tap or the first request.
        if (brlLayout!=null){
            brlLayout.endRefreshing();
            brlLayout.endLoadingMore();
        }
        List<DayCarModelPriceBean> list = rspModel.getData();

        // Trace: the first page returns 10 rows, so pageIndex becomes 2; a load-more returns 10
        // more, giving 20 rows and pageIndex 3. An empty page leaves pageIndex unchanged, so the
        // next load-more asks for the same page again.
        if (pageIndex==1){
            carList.clear();
        }

        if (list!=null&&list.size()>0){
            carList.addAll(list);
            pageIndex++;
        }
        carAdapter.replace(carList);
        // Shows the list when any row is loaded and the empty view otherwise.
        placeHolderView.triggerOkOrEmpty(carList!=null&&carList.size()>0);
    }

    // Pull to refresh: reload from the first page
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageIndex = 1;
        requestCarList();
    }

    // Load the next page
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        requestCarList();
        // Always returns false to the layout, whether or not more pages exist.
        return false;
    }

    public void onCarClick(RecyclerAdapter.ViewHolder holder,DayCarModelPriceBean item) {
        // An empty stored member number means no logged-in user, so the login screen opens and
        // nothing else happens.
        String userId = SPUtil.getString("memberNo", "");
        if(TextUtils.isEmpty(userId)) {
            startActivity(new Intent(selectCarActivity,LoginActivity.class));
            return;
        }

        // Type "7" opens online hailing with only the model, not for a result. Every other type
        // gets the full trip bundle and request code 18.
        if(!item.getCarType().equals("7")) {
            Intent it = new Intent(selectCarActivity, ConfirmOrderActivity.class);
            Bundle bundle = tripBundle(item);
            it.putExtra("bundle",bundle);
            startActivityForResult(it,18);
        }else {//线上叫车
            Intent it =new Intent(selectCarActivity, Ac_OnlineCarHailing.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("dayCarModelPriceBean",item);
            it.putExtra("bundle",bundle);
            startActivity(it);
        }
    }

    /**
     * The trip the host shows (times, days, pickup and return modes, places) and the model, as the
     * order screens read it from "bundle".
     */
    private Bundle tripBundle(DayCarModelPriceBean item) {
        // Every value is read from the host at tap time, so the bundle reflects the trip as it
        // stands now; the receiving screens look up these exact keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("dayCarModelPriceBean",item);
        bundle.putString("startTime",selectCarActivity.startTime);
        bundle.putString("cityName",selectCarActivity.cityName);

        bundle.putString("startTime_mmdd",selectCarActivity.startTimeMmdd);
        bundle.putString("startTime_hhmm", selectCarActivity.startTimeHhmm);
        bundle.putString("startTime_week_hhmm_tc", selectCarActivity.startTimeWeekHhmmTc);

        bundle.putString("endTime",selectCarActivity.endTime);

        bundle.putString("endTime_mmdd",selectCarActivity.endTimeMmdd);
        bundle.putString("endTime_hhmm",selectCarActivity.endTimeHhmm);
        bundle.putString("endTime_week_hhmm_rc",selectCarActivity.endTimeWeekHhmmRc);
        bundle.putInt("days", selectCarActivity.days);

        bundle.putInt("takeCarType",selectCarActivity.takeCarType);
        bundle.putInt("returnCarType",selectCarActivity.returnCarType);
        bundle.putDouble("takeCarlongitude",selectCarActivity.takeCarLongitude);
        bundle.putDouble("takeCarlatitude",selectCarActivity.takeCarLatitude);
        bundle.putDouble("returnCarlongitude",selectCarActivity.returnCarLongitude);
        bundle.putDouble("returnCarlatitude",selectCarActivity.returnCarLatitude);
        bundle.putString("addrStreet_tc", selectCarActivity.addrStreetTc);
        bundle.putString("parkId_tc", selectCarActivity.parkIdTc);
        bundle.putString("addrStreet_rc", selectCarActivity.addrStreetRc);
        bundle.putString("parkId_rc", selectCarActivity.parkIdRc);
        bundle.putString("carModelId",item.getCarModelId());
        return bundle;
    }

    /**
     * Long-clicks are received but do nothing.
     */
    public void onCarLongClick(RecyclerAdapter.ViewHolder holder,DayCarModelPriceBean item) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the price calendar (20) and order confirmation (18) close the host only on
        // RESULT_OK; any other result keeps the list open.
        if (requestCode==20){
            if (resultCode==Activity.RESULT_OK){
                selectCarActivity.finish();
            }
        }else if (requestCode==18){
            if (resultCode==Activity.RESULT_OK){
                selectCarActivity.finish();
            }
        }
    }

    /**
     * Non-static so it can use the fragment's selectCarActivity and tripBundle; its fields are
     * filled by the generated ViewBinding.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder{

        @BindView(R.id.iv_caricon)
        ImageView ivCaricon;
        @BindView(R.id.tv_carbrand)
        TextView tvCarbrand;
        @BindView(R.id.tv_configuration)
        TextView tvConfiguration;
        @BindView(R.id.tv_average_daily)
        TextView tvAverage_daily;
        @BindView(R.id.tv_averageRental)
        TextView tv_averageRental;
        @BindView(R.id.btn_dailyrent)
        TextView btnDailyrent;
        @BindView(R.id.ll_day)
        LinearLayout ll_day;
        @BindView(R.id.ll_monty)
        LinearLayout ll_monty;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The model last bound to this row, read by dailyRent.
         */
        DayCarModelPriceBean carModel;

        @Override
        protected void onBind(Object dataModel, int position) {
            bindData((DayCarModelPriceBean) dataModel,position);
        }

        protected void bindData(final DayCarModelPriceBean item, int position) {
            carModel = item;
            // Loads the model image with Glide, showing the default car drawable until it arrives
            // or if it fails.
            Glide.with(selectCarActivity).load(item.getCarModelUrl())
                    .placeholder(cn.com.gallelia.dayrent.R.drawable.day_car_default)
                    .into(ivCaricon);
            // Type "6" models get a with-driver suffix after the name.
            if (item.getCarType().equals("6")){
                tvCarbrand.setText(item.getCarModelName() + "  (带司机)");
            }else{
                tvCarbrand.setText(item.getCarModelName());
            }
            // Joins four spec values with separators, e.g. A, B, C, D gives "A  |  B C  |  D".
            tvConfiguration.setText(item.getBoxType()+"  |  "+item.getDisplacement()+" "+item.getGearBox()+"  |  "+item.getSeatNumber());
            tvAverage_daily.setText(item.getDailyAveragePrice());
            // Type "7" rows show ll_monty with the average rental plus "元" and hide ll_day and the
            // daily-rent button. Other rows show ll_day and show the button only for trips of at
            // most 28 days, e.g. 28 shows it and 29 hides it.
            if (item.getCarType().equals("7")){
                ll_monty.setVisibility(View.VISIBLE);
                btnDailyrent.setVisibility(View.GONE);
                ll_day.setVisibility(View.GONE);
                tv_averageRental.setText(item.getAverageRental()+"元");
            }else {
                ll_day.setVisibility(View.VISIBLE);
                ll_monty.setVisibility(View.GONE);
                if (selectCarActivity.days<=28){
                    btnDailyrent.setVisibility(View.VISIBLE);
                }else {
                    btnDailyrent.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.btn_dailyrent)
        void dailyRent(){
            // carModel stays null until the row has been bound once, in which case the tap is
            // ignored.
            if(carModel != null) {
                Intent it = new Intent(selectCarActivity, PriceCalendarActivity.class);
                Bundle bundle = tripBundle(carModel);
                // On top of the trip bundle, the price calendar also gets the model's daily
                // average price.
                bundle.putString("dailyAveragePrice", carModel.getDailyAveragePrice());


                it.putExtra("bundle", bundle);
                // Started from the fragment with code 20, so the fragment's onActivityResult
                // receives the answer.
                startActivityForResult(it, 20);
            }
        }
    }
}
