/*
 * Shows the car-type picker for a day rental: it takes the pick-up and return details from the
 * launching Intent, shows them in the header, and fills a promotional banner and one tab per car
 * type. The activity asks its SelectCarPresenter for banners and car types. The CarView methods
 * showCarTypes and showBanners take the responses, so the tabs and pager exist only after a
 * successful car-type response. Banner auto-play follows the activity's resume and pause.
 */
package cn.com.gallelia.dayrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.day_factory.presenter.SelectCarContract;
import cn.com.gallelia.day_factory.presenter.SelectCarPresenter;
import cn.com.gallelia.dayrent.fragment.EveryTypeCarListFragment;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.TabFragmentAdapter;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayCarTypeBean;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.widget.viewpage.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity extends PresenterActivity implements SelectCarContract.CarView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_MemberCensor)
    TextView tvMemberCensor;
    @BindView(R.id.tv_seed)
    TextView tvSeed;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    @BindView(R.id.tv_takecar_address)
    TextView tvTakecarAddress;
    @BindView(R.id.tv_returncar_address)
    TextView tvReturncarAddress;
    @BindView(R.id.tv_mmdd_tc)
    TextView tvMmddTc;
    @BindView(R.id.tv_hhmm_tc)
    TextView tvHhmmTc;
    @BindView(R.id.tv_mmdd_rc)
    TextView tvMmddRc;
    @BindView(R.id.tv_hhmm_rc)
    TextView tvHhmmRc;
    @BindView(R.id.tv_days)
    TextView tvDays;

    /**
     * Replaced wholesale by showBanners; the banner click listener reads from this list, so it
     * must stay index-aligned with the pages passed to the banner.
     */
    List<BannerModel> banners = new ArrayList<>();

    private EveryTypeCarListFragment fragment;
    private TabFragmentAdapter pagerAdapter;
    /**
     * Pager pages in tab order: index 0 is the all-types list, and index i+1 is the list for the
     * i-th car type in the response.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Allocated in showCarTypes with the size of tabTitles, just before setupTabLayout copies into
     * it.
     */
    private String[] tabTitleArray;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Trip details copied from the launching Intent in initArgs; Tc fields describe the pick-up
     * side and Rc fields the return side.
     */
    public String cityName = "";
    public String startTime = "";
    public String startTimeMmdd;
    public String startTimeHhmm;
    public String startTimeWeekHhmmTc;
    public String endTime = "";
    public String endTimeMmdd;
    public String endTimeHhmm;
    public String endTimeWeekHhmmRc;
    public String parkNameTc = "";
    public String parkNameRc = "";
    public String parkIdTc;
    public String parkIdRc;
    public String addrStreetTc;
    public String addrStreetRc;
    /**
     * Rental length shown in tvDays; 2 is used both here and as the Intent fallback.
     */
    public int days = 2;
    public int takeCarType = 0;
    public int returnCarType = 0;
    public double takeCarLongitude;
    public double takeCarLatitude;
    public double returnCarLongitude;
    public double returnCarLatitude;


    /**
     * Delegates to newPresenter so the presenter type can be changed by overriding one method.
     */
    @Override
    protected PresenterContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the presenter with this activity as its CarView, so results come back to the show*
     * methods below.
     */
    protected SelectCarContract.Presenter newPresenter() {
        return new SelectCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectcar;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // With no Intent, every field keeps its declared default; with an Intent, a missing string
        // extra yields null and replaces the "" defaults.
        Intent intent = getIntent();
        if (intent != null) {
            cityName = intent.getStringExtra("cityName");
            startTime = intent.getStringExtra("startTime");
            startTimeMmdd = intent.getStringExtra("startTime_mmdd");
            startTimeHhmm = intent.getStringExtra("startTime_hhmm");
            startTimeWeekHhmmTc = intent.getStringExtra("startTime_week_hhmm_tc");
            endTime = intent.getStringExtra("endTime");
            endTimeMmdd = intent.getStringExtra("endTime_mmdd");
            endTimeHhmm = intent.getStringExtra("endTime_hhmm");
            endTimeWeekHhmmRc = intent.getStringExtra("endTime_week_hhmm_rc");
            parkNameTc = intent.getStringExtra("parkName_tc");
            parkNameRc = intent.getStringExtra("parkName_rc");
            parkIdTc = intent.getStringExtra("parkId_tc");
            parkIdRc = intent.getStringExtra("parkId_rc");
            addrStreetTc = intent.getStringExtra("addrStreet_tc");
            addrStreetRc = intent.getStringExtra("addrStreet_rc");
            // Keys are matched exactly, including the mixed case of "takeCarlongitude" and the
            // others, so senders must use the same spelling.
            days = intent.getIntExtra("days", 2);
            takeCarType = intent.getIntExtra("takeCarType", 0);
            returnCarType = intent.getIntExtra("returnCarType", 0);
            takeCarLongitude = intent.getDoubleExtra("takeCarlongitude", 0);
            takeCarLatitude = intent.getDoubleExtra("takeCarlatitude", 0);
            returnCarLongitude = intent.getDoubleExtra("returnCarlongitude", 0);
            returnCarLatitude = intent.getDoubleExtra("returnCarlatitude", 0);
        }
    }

    /**
     * Fills the header from the Intent values read in initArgs, turns the tv_seed slot into an
     * "instructions" link, and then asks the presenter for banners with the argument "3".
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("选择车型");
        tvSeed.setVisibility(View.VISIBLE);
        tvSeed.setText("使用说明");
        tvSeed.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        tvSeed.setTextColor(getResources().getColor(R.color.gray_2f2f2f));
        tvMmddTc.setText(startTimeMmdd);
        tvMmddRc.setText(endTimeMmdd);
        tvHhmmTc.setText(startTimeHhmm);
        tvHhmmRc.setText(endTimeHhmm);
        tvTakecarAddress.setText(parkNameTc);
        tvReturncarAddress.setText(parkNameRc);
        tvDays.setText(String.valueOf(days));

        ((SelectCarContract.Presenter) presenter).loadBanners("3");


    }

    /**
     * Requests the car types that showCarTypes turns into tabs and pages.
     */
    @Override
    protected void initData() {
        super.initData();
        ((SelectCarContract.Presenter) presenter).loadCarTypes();
    }

    /**
     * Must run after fragments and tabTitles are filled, because the adapter is built over those
     * two lists.
     */
    private void setupViewPager() {
        viewPager.setNoScroll(true);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby car types does not rebuild their lists.
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Precondition: tabTitleArray has already been allocated with at least tabTitles.size() slots,
     * because the loop writes every title into it.
     */
    private void setupTabLayout() {
        for (int i = 0; i < tabTitles.size(); i++) {
            tabTitleArray[i] = tabTitles.get(i);
        }
        tabLayout.setViewPager(viewPager, tabTitleArray);
        // The tab strip is linked to the pager, and this listener also moves the pager on each tab
        // tap; a reselect does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    /**
     * Opens DayWebViewActivity with extra "from" = 2; the tv_seed text set in initWidget labels
     * this as the usage instructions.
     */
    @OnClick(R.id.tv_seed)
    void pre_Order() {
        Intent intent = new Intent(SelectCarActivity.this, DayWebViewActivity.class);
        intent.putExtra("from", 2);
        startActivity(intent);
    }

    /**
     * Runs only on a successful response; on failure no tabs, pages or adapter are created.
     */
    @Override
    public void showCarTypes(RspModel<List<DayCarTypeBean>> t) {
        if (t.success()) {
            List<DayCarTypeBean> data = t.getData();
            // The first tab, "全部" ("all"), gets an empty car-type filter.
            tabTitles.add("全部");
            fragment = new EveryTypeCarListFragment();
            fragment.setCarType("");
            fragments.add(fragment);
            for (int i = 0; i < data.size(); i++) {
                tabTitles.add(data.get(i).getCarTypeName());
                fragment = new EveryTypeCarListFragment();
                // Each type's page gets its 1-based position in the response as its filter: for
                // three types the filters are "", "1", "2", "3" and there are four tabs.
                fragment.setCarType(String.valueOf(i + 1));
                fragments.add(fragment);
            }
            // Sized from tabTitles after all titles are added (4 in the example above), and then
            // filled by setupTabLayout.
            tabTitleArray = new String[tabTitles.size()];
            setupViewPager();
            setupTabLayout();
        }
    }

    @Override
    public void showBanners(RspModel<List<BannerModel>> t) {
        // Only a null response is skipped here; the response data becomes the banner list whatever
        // its success state.
        if (t != null) {
            banners = t.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // Link type "0" opens the banner's URL in Ac_WebView, and "1" shows its text
                    // in Ac_WebViewText; any other value ignores the click.
                    switch (banners.get(position).getLinkType()) {
                        case "0":
                            Intent intent = new Intent(context, Ac_WebView.class);
                            intent.putExtra("url", banners.get(position).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intent1 = new Intent(context, Ac_WebViewText.class);
                            // The text is handed over through a static field, so it is assigned
                            // before startActivity.
                            Ac_WebViewText.text = banners.get(position).getText();
                            intent1.putExtra("type", 1);
                            startActivity(intent1);
                            break;
                    }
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
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < fragments.size(); i++) {

            EveryTypeCarListFragment fragment = (EveryTypeCarListFragment) fragments.get(i);
        }
        // Drops the references to the pager's fragments once the activity is destroyed.
        fragments.clear();
    }

    /**
     * Resumes banner auto-play, which onPause stops.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }
}
