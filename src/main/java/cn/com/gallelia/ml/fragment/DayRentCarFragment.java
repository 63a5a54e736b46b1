/*
 * Runs the day-rental booking screen: a Baidu map with the user's position and park markers, two
 * banners and a sideways-scrolling category row, take and return time pickers, and two switches
 * that choose pickup at a park or delivery to an address. The presenter answers through the view
 * callbacks here. The car-control response leads to refreshRentTime, which fills the time lists
 * and builds both pickers. A location fix leads to the city list, then the park list, which sets
 * the default parks. The chosen times, parks, addresses and day count go to SelectCarActivity, and
 * much of this state is also shared through Application.instance.
 */
package cn.com.gallelia.ml.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.day_factory.presenter.RentCarContract;
import cn.com.gallelia.day_factory.presenter.RentCarPresenterImpl;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.dayrent.DayOrderListActivity;
import cn.com.gallelia.dayrent.ReturnCarPointListActivity;
import cn.com.gallelia.dayrent.SelectCarActivity;
import cn.com.gallelia.dayrent.SendCarSelectPositionActivity;
import cn.com.gallelia.dayrent.TakeCarPointListActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.MainActivity;
import cn.com.gallelia.ml.chargingStation.adapter.AdvertAdapter;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.BaseFragment;
import cn.com.gallelia.ml.common.bean.AdvertTextList;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayCarControlBean;
import cn.com.gallelia.ml.common.bean.DayCityListBean;
import cn.com.gallelia.ml.common.bean.DayTimeBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.map.MarkerViewHelper;
import cn.com.gallelia.ml.common.map.OrientationHelper;
import cn.com.gallelia.ml.common.map.ParkListView;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.DensityUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.LogUtil;
import cn.com.gallelia.ml.common.utils.PermissionUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.lib.WheelView;
import com.kyleduo.switchbutton.SwitchButton;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own listener for the switches, map taps, marker taps, map status, location fixes and
 * geocoding results; the page-change, view-click and map-status methods have empty bodies.
 */
public class DayRentCarFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, RentCarContract.RentCarView, RentCarPresenterImpl.RentCarDataView, ParkListView, BDLocationListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, OnGetGeoCoderResultListener {

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.rcy_consulting)
    RecyclerView rcy_consulting;
    @BindView(R.id.baidu_mapview)
    MapView mMapView;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_marker)
    ImageView ivMarker;

    @BindView(R.id.banner2)
    MZBannerView banner2;
    @BindView(R.id.ll_daycontralbar)
    LinearLayout llDaycontralbar;
    @BindView(R.id.tv_city2)
    TextView tv_city2;
    @BindView(R.id.tv_takecar_mouth)
    TextView tvTakecarMouth;
    @BindView(R.id.iv_toright)
    ImageView ivToright;
    @BindView(R.id.tv_takecar_week)
    TextView tvTakecarWeek;
    @BindView(R.id.tv_takecar_parkname)
    TextView tvTakecarParkname;
    @BindView(R.id.ll_takecar_time)
    LinearLayout llTakecarTime;
    @BindView(R.id.tv_usecar_time)
    TextView tvUsecarTime;
    @BindView(R.id.day_takecar_point)
    ImageView dayTakecarPoint;
    @BindView(R.id.day_returncar_point)
    ImageView dayReturncarPoint;
    @BindView(R.id.tv_returncar_month)
    TextView tvReturncarMonth;
    @BindView(R.id.iv_toright2)
    ImageView ivToright2;
    @BindView(R.id.tv_returncar_week)
    TextView tvReturncarWeek;
    @BindView(R.id.tv_returncar_parkname)
    TextView tvReturncarParkname;
    @BindView(R.id.ll_returncar_time)
    LinearLayout llReturncarTime;
    @BindView(R.id.btn_selectcar)
    Button btnSelectcar;
    @BindView(R.id.sb_take)
    SwitchButton sb_take;
    @BindView(R.id.sb_return)
    SwitchButton sb_return;
    @BindView(R.id.iv_lacation)
    ImageView ivLacation;
    @BindView(R.id.rl_select_tc_point)
    RelativeLayout rlSelectTcPoint;
    @BindView(R.id.rl_select_rc_point)
    RelativeLayout rlSelectRcPoint;
    /**
     * Replaced by the list from onBannerLoaded; the click listeners of both banners read it by
     * page position.
     */
    List<BannerModel> bannerList = new ArrayList<>();
    AdvertAdapter advertAdapter;
    private MainActivity mainActivity;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private OrientationHelper orientationHelper;
    /**
     * Set by the orientation listener in initMap to each reported direction, and passed by
     * onLocationFound as the direction of the location dot; it stays 100f until the first reading
     * arrives.
     */
    private float mapZoomLevel = 100f;
    private MarkerViewHelper markerViewHelper;
    private GeoCoder geoCoder;
    private RoutePlanSearch routeSearch;
    private List<Overlay> overlays = new ArrayList<>();
    /**
     * Filled by setTakeDayTimes. adjustTakeDays may drop its first day together with the first
     * entry of takeSlots, which keeps the two index-aligned so the picker's first wheel index
     * picks a day and its slot list at once.
     */
    private ArrayList<DayTimeBean> takeDayTimes = new ArrayList<>();//取车日期list
    private ArrayList<DayTimeBean> returnDayTimes = new ArrayList<>();
    /**
     * Keeps the full day list from setReturnDayTimes; every setupReturnPicker call copies it into
     * returnDayTimes and trims only that copy, so each rebuild starts from the whole list.
     */
    private ArrayList<DayTimeBean> returnDayTimesSource = new ArrayList<>();
    /**
     * One day's slot strings from setTakeTimeSlots. adjustTakeDays cuts its head and then puts
     * this same list object in as the first day's slots.
     */
    private ArrayList<String> takeTimeSlots = new ArrayList<>();//取车时间点list
    private ArrayList<String> returnTimeSlots = new ArrayList<>();
    private ArrayList<ArrayList<String>> takeSlots = new ArrayList<>();//取车时间list
    /**
     * Working per-day slot lists for the return picker, copied from returnSlotsSource by
     * setupReturnPicker and trimmed there; entry k belongs to returnDayTimes entry k.
     */
    private ArrayList<ArrayList<String>> returnSlots = new ArrayList<>();
    private ArrayList<ArrayList<String>> returnSlotsSource = new ArrayList<>();
    /**
     * Time string from setRentTimeInfo; parseTimeString splits it at the colon into an hour part
     * and a minute part.
     */
    private String rentTimeInfo;
    private String[] rentTimeParts;
    private int appointmentHours = 2; // 取车预约时间
    private boolean takeTimeChosen = false; // 用户是否主动选了取车时间
    private OptionsPickerView.Builder takePickerBuilder;
    private OptionsPickerView.Builder returnPickerBuilder;
    private OptionsPickerView takeCarPicker;
    private OptionsPickerView returnCarPicker;
    /**
     * Limits the GPS-off city-list request in onReceiveLocation to once per fragment instance.
     */
    private boolean gpsDialogShown = false;
    private boolean locationReady = false; //定位完成标志
    private String rentTypeCode;
    /**
     * Take time plus rentDays days, worked out in setupReturnPicker to find the default return
     * date.
     */
    private long takeTimeMillis = 0L;
    private long currentTimeMillis;
    private String takeCarDateTime;
    private String returnDateText = ""; //还车日期
    /**
     * Default rental length. requestDayTimeList resets it to 2 on each call; it is the return
     * picker's default day index and the count shown after a refresh or a take choice.
     */
    private int rentDays;
    /**
     * Sent to SelectCarActivity as days. It follows the return picker, and goes back to rentDays
     * whenever the return date is reset to its default.
     */
    private int rentDaysCount = 2; //记录天数，初始值2
    private String takeSlotText;
    private String takeHourText = ""; //取车时间
    private String returnHourText = ""; //还车时间
    /**
     * endHour is the hour of endDayTime. startDay, startTypeCode and startMinute come from
     * parseTimeString as the hour, the tens digit of the minutes and the units digit of the
     * minutes. adjustTakeDays uses all four to decide which first-day slots remain.
     */
    private Integer endHour;
    private Integer startDay;
    private int startTypeCode;
    private int startMinute;
    private String startDayTime;
    private String endDayTime;
    /**
     * The day at index rentDays of the trimmed return list, set by setupReturnPicker; both display
     * paths read the default return date from it.
     */
    private DayTimeBean returnDayBean;
    /**
     * Default return slot; pickerHandler also falls back to it when no return choice has been
     * confirmed.
     */
    private int selectedReturnSlotIndex;
    /**
     * Day labels (getMmdd) for each picker's first wheel, rebuilt every time that picker is built.
     */
    private ArrayList<String> takeDateList;
    private ArrayList<String> returnDateList;
    private String firstParkName;
    private LatLng centerLatLng;
    private String returnParkName;
    private String takeParkName;
    private LatLng takeLatLng; //返回的经纬度信息
    private LatLng returnLatLng;
    private String takeAddress; //返回的Address信息
    private String returnAddress;
    private int takeCarType = 0; //默认到店取车
    private int returnCarType = 0;
    /**
     * The park of the last tapped marker. Once it is set, refreshParkMarkers highlights by its
     * parkId instead of by defaultPark's name.
     */
    private DayAroundParkListBean markerParkBean; //标记网点Bean
    private String takeCarDate;
    private String returnCarDate;
    private String takeCarMonthDay;
    private String returnCarMonthDay;
    private String takeCarWeekTime;
    private String returnCarWeekTime;
    /**
     * Take day and slot of the last confirmed take choice; once takeTimeChosen is true, the return
     * picker listener builds the take time from them.
     */
    private String selectedTakeParkName = "";
    private String selectedReturnParkName = "";
    private DayTimeBean selectedTakeDay = null;
    private String selectedTakeSlot = "";
    /**
     * Park used for pickup at a store. It comes from a marker tap, from the point list (request
     * 15) or from the first-load default; a marker tap makes takeParkBean and returnParkBean the
     * same object.
     */
    private DayAroundParkListBean takeParkBean;
    private DayAroundParkListBean returnParkBean;
    private String currentCity;
    private List<DayAroundParkListBean> parkList;
    public DayAroundParkListBean defaultPark;
    /**
     * Coordinates sent to SelectCarActivity; on each side they follow whichever park or delivery
     * address was set last.
     */
    double takeLongitude;
    double takeLatitude;
    double returnLongitude;
    double returnLatitude;
    //记录当前的日租范围
    private int dayLimit;
    //回调状态，为2时不更新时间数据
    private int callbackState = 0;
    //记录首天日期
    private String firstDayMmdd;
    //地图动画控制
    private int mapAnimDuration = 1200;
    /**
     * Set by a point-list result or a marker tap and cleared by event 8; while set,
     * onParkListLoaded keeps the chosen park.
     */
    private boolean takeParkSelected = false;
    private boolean returnParkSelected = false;
    private boolean firstLoad = true; // 标记是否为首次加载
    /**
     * Rebuilds a picker after its cancel button: message 1 for the return picker and 2 for the
     * take picker. A fresh build starts the wheels at the last confirmed indexes, or at (rentDays,
     * selectedReturnSlotIndex) and (0, 0) when nothing has been confirmed yet.
     */
    Handler pickerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if ((returnDayIndex == -1) || (returnSlotIndex == -1)) {
                        returnPickerBuilder.setSelectOptions(rentDays, selectedReturnSlotIndex);
                        returnCarPicker = returnPickerBuilder.build();
                        returnCarPicker.setPicker(returnDateList, returnSlots);
                    } else {
                        returnPickerBuilder.setSelectOptions(returnDayIndex, returnSlotIndex);
                        returnCarPicker = returnPickerBuilder.build();
                        returnCarPicker.setPicker(returnDateList, returnSlots);
                    }
                    break;
                case 2:
                    if ((takeDayIndex == -1) || (takeSlotIndex == -1)) {
                        takePickerBuilder.setSelectOptions(0, 0);
                        takeCarPicker = takePickerBuilder.build();
                        takeCarPicker.setPicker(takeDateList, takeSlots);
                    } else {
                        takePickerBuilder.setSelectOptions(takeDayIndex, takeSlotIndex);
                        takeCarPicker = takePickerBuilder.build();
                        takeCarPicker.setPicker(takeDateList, takeSlots);
                    }
                    break;
            }
        }
    };
    /**
     * Wheel positions of the last confirmed choice. They stay -1 until the user confirms one,
     * which sends pickerHandler to the defaults.
     */
    private int takeDayIndex = -1;
    private int takeSlotIndex = -1;
    private int returnDayIndex = -1;
    private int returnSlotIndex = -1;
    List<AdvertTextList> advertList = new ArrayList<>();
    /**
     * Passed to setOrientation; 0 is LinearLayoutManager's horizontal orientation.
     */
    private final int HORIZONTAL_SCROLL = 0;//横向滚动
    private Handler scrollHandler = new Handler();
    /**
     * Moves the category row 2 px and reposts itself every 10 ms. It keeps running until onPause
     * removes it, and onResume starts it again.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            rcy_consulting.scrollBy(2, 0);
            //延时10毫秒后继续执行此线程
            scrollHandler.postDelayed(scrollRunnable, 10);
        }
    };

    /**
     * Builds the category row from one item that holds all the names in a single string. The row
     * is laid out horizontally so that scrollRunnable can move it sideways.
     */
    public void initAdvertList() {
        AdvertTextList bannerModel = new AdvertTextList();
        bannerModel.setAdvertName("全部   婚车   新能源   经济型   豪华型   网约车   商务型   已租代购");
        advertList.add(bannerModel);
        advertAdapter = new AdvertAdapter(getActivity(), advertList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(HORIZONTAL_SCROLL);
        rcy_consulting.setLayoutManager(linearLayoutManager);
        rcy_consulting.setAdapter(advertAdapter);
    }

    /**
     * The base class gets the presenter from newPresenter; the methods below cast the presenter
     * field back to RentCarContract.Presenter.
     */
    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, or the cast throws. Its tv_city label is updated along
        // with this fragment's two city labels.
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from the view that the base class inflated with
        // getLayoutId.
        View supView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, supView);
        return supView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_rent_car;
    }

    protected RentCarContract.Presenter newPresenter() {
        return new RentCarPresenterImpl(this);
    }

    /**
     * Styles both switches the same way and registers this fragment as their listener, then sets
     * up the map, the location client and the category row. initMap must run before initLocation,
     * because initLocation uses baiduMap.
     */
    @Override
    protected void initWidget(final View root) {
        super.initWidget(root);
        //设置开关文字
        CharSequence on = sb_take.getTextOn();
        CharSequence on2 = sb_return.getTextOn();
        CharSequence off = sb_take.getTextOff();
        CharSequence off2 = sb_return.getTextOff();
        // When a switch already has both texts they are blanked. Only when one is missing does it
        // get the 到店/上门 labels, with 3 dp of extra text space converted to px and truncated.
        if (!TextUtils.isEmpty(on) && !TextUtils.isEmpty(off)) {
            sb_take.setText("", "");
        } else {
            sb_take.setText("到店", "上门");
            sb_take.setTextExtra((int) (3 * getResources().getDisplayMetrics().density));
        }

        if (!TextUtils.isEmpty(on2) && !TextUtils.isEmpty(off2)) {
            sb_return.setText("", "");
        } else {
            sb_return.setText("到店", "上门");
            sb_return.setTextExtra((int) (3 * getResources().getDisplayMetrics().density));
        }
        //设置文字颜色
        sb_take.setTextColor(getResources().getColor(R.color.gray_999999));
        sb_return.setTextColor(getResources().getColor(R.color.gray_999999));

        //设置指示点的图片
        sb_take.setThumbDrawableRes(R.drawable.day_take_toshop);
        sb_return.setThumbDrawableRes(R.drawable.day_return_toshop);
        //设置自定义的背景图片
        sb_take.setBackDrawableRes(R.drawable.custom_back_drawble);
        sb_return.setBackDrawableRes(R.drawable.custom_back_drawble);
        //设置指示点的移动范围
        sb_take.setThumbRangeRatio(2.0f);
        sb_return.setThumbRangeRatio(2.0f);
        sb_take.setThumbMargin(1f, 1f, 1f, 1f);
        sb_return.setThumbMargin(1f, 1f, 1f, 1f);
        sb_take.setThumbSize(DensityUtil.dip2px(this.mainActivity, 35f), DensityUtil.dip2px(this.mainActivity, 22f));
        sb_return.setThumbSize(DensityUtil.dip2px(this.mainActivity, 35f), DensityUtil.dip2px(this.mainActivity, 22f));
        //设置监听事件
        sb_take.setOnCheckedChangeListener(this);
        sb_return.setOnCheckedChangeListener(this);
        //初始化地图视图
        initMap();
        initLocation();
        initAdvertList();
    }


    /**
     * Two requests start the flow: the car-control response sets the time window and builds the
     * pickers through onControlLoaded, and the banner response fills both banners.
     */
    @Override
    protected void initData() {
        super.initData();
        //业务开关控制
        ((RentCarContract.Presenter) presenter).requestCarControl(new String[0]);
        ((RentCarContract.Presenter) presenter).requestBanner("2");

    }

    /**
     * Rebuilds all time state in an order where each step needs the one before. The two load
     * requests must have filled the lists through the set callbacks by the time they return, since
     * parseTimeString and the display updates read them next. updateTakeCarDisplay sets
     * takeSlotText and takeCarDateTime, which updateReturnCarDisplay needs for the default return.
     * While callbackState is 2 the callbacks ignore the new data and the old lists are used.
     */
    private void refreshRentTime() {
        requestDayTimeList();
        parseTimeString();
        updateTakeCarDisplay();
        updateReturnCarDisplay();
        rentDaysCount = rentDays;
        tvUsecarTime.setText(rentDays + "天");
    }

    /**
     * Resets rentDays to 2 and takes endHour from the text before the colon of endDayTime, so
     * 22:00 gives 22. endDayTime stays null until onControlLoaded, so this must not run earlier.
     * The presenter answers through the set callbacks, which ignore the data while callbackState
     * is 2.
     */
    private void requestDayTimeList() {
        currentTimeMillis = System.currentTimeMillis();
        rentDays = 2;
        String[] hhmmTemp = endDayTime.split(":");
        endHour = Integer.valueOf(hhmmTemp[0]).intValue();
        ((RentCarContract.Presenter) presenter).loadTimeSlots(startDayTime, endDayTime, this);
        ((RentCarContract.Presenter) presenter).loadDayTimes(currentTimeMillis, appointmentHours, this);

    }

    /**
     * The first character of the minute part becomes startTypeCode and the rest becomes
     * startMinute, so 14:35 gives 3 and 5. The hour becomes startDay only when it does not start
     * with 0; 09 leaves startDay at its earlier value, which is null at first.
     */
    private void parseTimeString() {
        rentTimeParts = rentTimeInfo.split(":");
        rentTypeCode = rentTimeParts[1].substring(0, 1);
        String minuteStr = rentTimeParts[1].substring(1);
        startTypeCode = Integer.valueOf(rentTypeCode).intValue();
        startMinute = Integer.valueOf(minuteStr).intValue();
        if (rentTimeParts[0].substring(0, 1).equals("0")) {
            return;
        }
        startDay = Integer.valueOf(rentTimeParts[0]);
    }

    /**
     * Runs after initTakePicker, which may drop today from takeDayTimes, so index 0 is then the
     * first bookable day. getMmdd_e is split at two spaces into a month-day part and a second
     * part; a month-day such as 3月5日 is shown as 3-5, and the second part is followed by the slot.
     */
    private void updateTakeCarDisplay() {
        initTakePicker();
        DayTimeBean takeDay = takeDayTimes.get(0);
        takeCarDate = takeDay.getYy_mm_dd();
        String tcMonthDay = takeDay.getMmdd_e();
        String[] tcSplit = tcMonthDay.split("  ");
        takeCarMonthDay = tcSplit[0];
        takeCarMonthDay = takeCarMonthDay.replaceAll("月", "-");
        takeCarMonthDay = takeCarMonthDay.replaceAll("日", "");
        tvTakecarMouth.setText(takeCarMonthDay);
        tvTakecarWeek.setText(tcSplit[1] + takeSlotText);
        takeCarWeekTime = tcSplit[1] + takeSlotText;
        takeHourText = takeSlotText;
    }

    /**
     * Shows the default return day chosen by setupReturnPicker with the take slot as its time, so
     * the default rental spans exactly rentDays days.
     */
    private void updateReturnCarDisplay() {
        initReturnPicker();
        returnCarDate = returnDayBean.getYy_mm_dd();
        String rcMonthDay = returnDayBean.getMmdd_e();
        String[] rcSplit = rcMonthDay.split("  ");
        returnCarMonthDay = rcSplit[0];
        returnCarMonthDay = returnCarMonthDay.replaceAll("月", "-");
        returnCarMonthDay = returnCarMonthDay.replaceAll("日", "");
        tvReturncarMonth.setText(returnCarMonthDay);
        tvReturncarWeek.setText(rcSplit[1] + takeSlotText);
        returnCarWeekTime = rcSplit[1] + takeSlotText;
        returnHourText = takeSlotText;
    }

    /**
     * Registers this fragment for map taps, marker taps and status changes, places the compass at
     * 25 x 75 dp, and hides the zoom and scale controls.
     */
    private void initMap() {
        //获取方向传感器
        orientationHelper = new OrientationHelper(mainActivity);
        //方向改变时的监听
        orientationHelper.setOrientationListener(new OrientationHelper.OrientationListener() {
            @Override
            public void onOrientationChanged(float direction) {
                mapZoomLevel = direction;
            }
        });
        // 通过getMap获取地图实例
        baiduMap = mMapView.getMap();
        baiduMap.setOnMapClickListener(this);
        markerViewHelper = new MarkerViewHelper(null, mainActivity);
        //设置标记点击事件监听
        baiduMap.setOnMarkerClickListener(this);
        //设置地图状态改变事件监听
        baiduMap.setOnMapStatusChangeListener(this);
        //指南针的位置
        baiduMap.setCompassPosition(new Point(DensityUtil.dip2px(mainActivity, 25), DensityUtil.dip2px(mainActivity, 75)));

        //隐藏缩放控件和比例尺
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        // Created here and destroyed in onDestroy.
        routeSearch = RoutePlanSearch.newInstance();
    }

    /**
     * Asks for high-accuracy fixes with address, description and POI data in bd09ll coordinates,
     * and turns on the map's own-location layer with a custom icon. The 20 s scan span matters
     * only until the first accepted fix, because onReceiveLocation stops the client then.
     */
    private void initLocation() {
        //实例化定位服务
        locationClient = new LocationClient(mainActivity);
        //注册定位监听
        locationClient.registerLocationListener(this);

        LocationClientOption locationClientOption = new LocationClientOption();
        //设置高精度定位模式
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置定位坐标系
        locationClientOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间为20s
        locationClientOption.setScanSpan(20 * 1000);
        locationClientOption.setOpenGps(true);//开启GPS
        locationClientOption.setIsNeedAddress(true);//返回的定位结果包含地址信息
        locationClientOption.setLocationNotify(true);
        //设置定位要需要地址信息，其中定位描述只有当 setIsNeedAddrss(true)设置之后才有效。
        locationClientOption.setIsNeedLocationDescribe(true);
        //设置是否需要POI结果，可以在BDLocation.getPoiList()中获取到周边POI信息
        locationClientOption.setIsNeedLocationPoiList(true);
        //设置是否在stop时杀死定位服务进程
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setEnableSimulateGps(false);
        //为定位客户端设置配置
        locationClient.setLocOption(locationClientOption);
        
        // 开启定位图层,显示当前位置
        baiduMap.setMyLocationEnabled(true);
        // 定制自定义定位图标，实现地图定位效果
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_userlocation);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));

        //开启定位
        if (locationClient != null) {
            locationClient.start();
        }

    }

    /**
     * Each set callback below stores presenter data only while callbackState is not 2. This lets
     * the picker click handlers re-request the lists without replacing the ones the open pickers
     * use.
     */
    @Override
    public void setDayLimit(int day) {
        if (callbackState != 2) {
            this.dayLimit = day;
        }
    }

    /**
     * Copies into the existing list instead of keeping the argument, so the field stays the same
     * object that adjustTakeDays trims.
     */
    @Override
    public void setTakeDayTimes(ArrayList<DayTimeBean> takeDayTimes) {
        if (callbackState != 2) {
            this.takeDayTimes.clear();
            this.takeDayTimes.addAll(takeDayTimes);
        }
    }

    @Override
    public void setTakeTimeSlots(ArrayList<String> takeTimeSlots) {
        if (callbackState != 2) {
            this.takeTimeSlots.clear();
            this.takeTimeSlots.addAll(takeTimeSlots);
        }
    }

    @Override
    public void setReturnTimeSlots(ArrayList<String> returnTimeSlots) {
        if (callbackState != 2) {
            this.returnTimeSlots.clear();
            this.returnTimeSlots.addAll(returnTimeSlots);
        }
    }

    /**
     * Fills only the source list; setupReturnPicker copies it into returnDayTimes before trimming.
     */
    @Override
    public void setReturnDayTimes(ArrayList<DayTimeBean> dayTimes) {
        if (callbackState != 2) {
            this.returnDayTimesSource.clear();
            this.returnDayTimesSource.addAll(dayTimes);
        }
    }

    @Override
    public void setRentTimeInfo(String info) {
        if (callbackState != 2) {
            this.rentTimeInfo = info;
        }
    }

    @Override
    public void setTakeSlots(ArrayList<ArrayList<String>> slots) {
        if (callbackState != 2) {
            this.takeSlots.clear();
            this.takeSlots.addAll(slots);
        }
        // Reads the first slot of the first day whatever callbackState is, so an empty list throws
        // here.
        LogUtil.e(takeSlots.get(0).get(0));

    }

    /**
     * Fills only the source list, as setReturnDayTimes does.
     */
    @Override
    public void setReturnSlots(ArrayList<ArrayList<String>> slots) {
        if (callbackState != 2) {
            this.returnSlotsSource.clear();
            this.returnSlotsSource.addAll(slots);
        }

    }

    /**
     * Creates the take builder with its selection listener and styles it. adjustTakeDays then
     * trims the first day and builds the picker.
     */
    private void initTakePicker() {
        takePickerBuilder = new OptionsPickerView.Builder(this.mainActivity, new OptionsPickerView.OnOptionsSelectListener() {
            // options1 indexes both takeDayTimes and takeSlots, which stay aligned. A confirmed
            // take time rebuilds the return picker from it, resets the return display to rentDays
            // later at the same time, opens the return picker at once and resets the count to
            // rentDays.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                takeDayIndex = options1;
                takeSlotIndex = option2;
                takeTimeChosen = true;
                selectedTakeDay = takeDayTimes.get(options1);
                takeCarDate = selectedTakeDay.getYy_mm_dd();
                String dateString = selectedTakeDay.getMmdd_e();
                selectedTakeSlot = takeSlots.get(options1).get(option2);
                String MM = dateString.split("  ")[0];
                String EE = dateString.split("  ")[1];
                takeCarMonthDay = MM.replaceAll("月", "-").replaceAll("日", "");
                tvTakecarMouth.setText(takeCarMonthDay);
                tvTakecarWeek.setText(EE + selectedTakeSlot);
                takeCarWeekTime = EE + selectedTakeSlot;
                takeSlotText = selectedTakeSlot;
                takeHourText = selectedTakeSlot;
                // setupReturnPicker parses this with the pattern yyyy年MM月dd日HH:mm; a string that
                // does not parse leaves returnDateText unchanged there.
                takeCarDateTime = takeDayTimes.get(options1).getYymmdd() + takeSlotText;
                // Must run before returnDayBean is read below, since it sets that field.
                setupReturnPicker(returnPickerBuilder);
                String rcMonthDay = returnDayBean.getMmdd_e();
                String[] rcSplit = rcMonthDay.split("  ");
                returnCarMonthDay = rcSplit[0];
                returnCarMonthDay = returnCarMonthDay.replaceAll("月", "-");
                returnCarMonthDay = returnCarMonthDay.replaceAll("日", "");
                tvReturncarMonth.setText(returnCarMonthDay);
                tvReturncarWeek.setText(rcSplit[1] + takeSlotText);
                returnCarWeekTime = rcSplit[1] + takeSlotText;
                returnHourText = takeSlotText;
                // Opens the return picker straight after a take choice, with its wheels at day
                // rentDays and the take slot's position.
                returnCarPicker.show();
                rentDaysCount = rentDays;
                tvUsecarTime.setText(rentDays + "天");
            }
        });
        stylePicker(takePickerBuilder);
        adjustTakeDays(takePickerBuilder);
    }

    private void initReturnPicker() {
        returnPickerBuilder = new OptionsPickerView.Builder(this.mainActivity, new OptionsPickerView.OnOptionsSelectListener() {
            // Counts rental days from the take time to the chosen return time and shows the count.
            // i and j are kept so that pickerHandler can reopen the picker at this choice.
            @Override
            public void onOptionsSelect(int i, int j, int k, View v) {
                returnDayIndex = i;
                returnSlotIndex = j;
                returnCarDate = returnDayTimes.get(i).getYy_mm_dd();
                String dateString = returnDayTimes.get(i).getMmdd_e();
                String timeSlot = returnSlots.get(i).get(j);
                String MM = dateString.split("  ")[0];
                String EE = dateString.split("  ")[1];
                returnCarMonthDay = MM.replaceAll("月", "-").replaceAll("日", "");
                tvReturncarMonth.setText(returnCarMonthDay);
                tvReturncarWeek.setText(EE + timeSlot);
                returnCarWeekTime = EE + timeSlot;
                returnHourText = timeSlot;
                String token;
                // The take time used here is the first take day with takeSlotText until the user
                // has confirmed a take time, then the confirmed day and slot. An empty token fails
                // to parse.
                if (!takeTimeChosen) {
                    DayTimeBean firstTakeDay = takeDayTimes.get(0);
                    takeCarDate = firstTakeDay.getYy_mm_dd();
                    token = firstTakeDay.getYymmdd() + takeSlotText;
                } else if (selectedTakeDay != null) {
                    takeCarDate = selectedTakeDay.getYy_mm_dd();
                    token = selectedTakeDay.getYymmdd() + selectedTakeSlot;
                } else {
                    token = "";
                }
                String returnDateTime = returnDayTimes.get(i).getYymmdd() + timeSlot;
                // Both strings are parsed with this pattern. On ParseException, diffMillis stays 0
                // and the count falls back to 1 day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
                long diffMillis = 0;
                try {
                    long takeMillis = sdf.parse(token).getTime();
                    long returnMillis = sdf.parse(returnDateTime).getTime();
                    diffMillis = returnMillis - takeMillis;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Less than 24 hours, including a return before the take time, counts as 1 day.
                // Otherwise whole days count, plus one more when the leftover exceeds dayTimeHours
                // hours. With dayTimeHours 4: 54 h is 2 days plus 6 h, giving 3; 51 h leaves 3 h,
                // giving 2; exactly 48 h gives 2.
                if (diffMillis != 0) {
                    if (diffMillis < 86400000) {
                        rentDaysCount = 1;
                        tvUsecarTime.setText(rentDaysCount + "天");
                    } else {
                        long daysMillis = 86400000;
                        // Leftover allowance in ms, from the control response's day time; a
                        // leftover up to this much is not counted as a day.
                        long freeHourMillis = (long) (Application.instance.dayTimeHours * 60 * 60 * 1000);
                        long remainder = diffMillis % daysMillis;
                        if (remainder != 0) {
                            if (remainder > freeHourMillis) {
                                rentDaysCount = (int) (diffMillis / daysMillis);
                                rentDaysCount += 1;
                            } else {
                                rentDaysCount = (int) (diffMillis / daysMillis);
                            }
                        } else {
                            rentDaysCount = (int) (diffMillis / daysMillis);
                        }
                        tvUsecarTime.setText(rentDaysCount + "天");
                    }
                } else {
                    rentDaysCount = 1;
                    tvUsecarTime.setText(rentDaysCount + "天");
                }
            }
        });
        stylePicker(returnPickerBuilder);
        setupReturnPicker(returnPickerBuilder);
    }

    /**
     * Shared look for both pickers: highlight colours, full-width dividers, doubled line spacing
     * and text size 18. setOutSideCancelable(false) keeps a tap outside the picker from closing
     * it.
     */
    private void stylePicker(OptionsPickerView.Builder builder) {
        builder.setDividerColor(getResources().getColor(R.color.orange_fC7830))
            .setDividerType(WheelView.DividerType.FILL)
            .setTextColorCenter(getResources().getColor(R.color.orange_fC7830))
            .setTextColorOut(getResources().getColor(R.color.black))
            .setLineSpacingMultiplier(2.0f)
            .setBgColor(getResources().getColor(R.color.color_FFFFFF))
            .setContentTextSize(18)
            .setDividerColor(-3355444)
            .setOutSideCancelable(false)
            .setBackgroundId(1711276032);
    }

    /**
     * Walks today's slots to the first one whose hour equals the hour of rentTimeInfo, then either
     * trims today's slots by the minutes or drops today. Each branch that returns sets
     * takeSlotText to the first remaining slot and takeCarDateTime to its date plus that slot,
     * then builds the picker through setupTakePicker. If the loop ends without a return, no picker
     * is built here and both fields keep their earlier values.
     */
    private void adjustTakeDays(OptionsPickerView.Builder takePickerBuilder2) {
        final DayTimeBean firstDay = this.takeDayTimes.get(0);
            this.firstDayMmdd = firstDay.getMmdd();
            for (int i = 0; i < this.takeTimeSlots.size(); i++) {
                // The hours are compared as strings, so 09 and 9 do not match.
                if (!this.takeTimeSlots.get(i).split(":")[0].equals(this.rentTimeParts[0])) {
                    // Without a startDay (the hour began with 0, or was never parsed) or an
                    // endHour, the first non-matching slot ends the search with today's first slot
                    // as the default.
                    if (this.startDay == null || this.endHour == null) {
                        this.takeSlotText = this.takeSlots.get(0).get(0);
                        this.takeCarDateTime = firstDay.getYymmdd() + this.takeSlotText;
                        setupTakePicker(takePickerBuilder2);
                        return;
                    } else if (this.startDay.intValue() <= this.endHour.intValue()) {
                        if (this.startDay == this.endHour) {
                            if (this.startTypeCode == 3 && this.startMinute > 0) {
                                this.takeDayTimes.remove(0);
                                this.takeSlots.remove(0);
                                this.takeSlotText = this.takeSlots.get(0).get(0);
                                this.takeCarDateTime = this.takeDayTimes.get(0).getYymmdd() + this.takeSlotText;
                                setupTakePicker(takePickerBuilder2);
                                return;
                            } else if (this.startTypeCode > 3) {
                                this.takeDayTimes.remove(0);
                                this.takeSlots.remove(0);
                                this.takeSlotText = this.takeSlots.get(0).get(0);
                                this.takeCarDateTime = this.takeDayTimes.get(0).getYymmdd() + this.takeSlotText;
                                setupTakePicker(takePickerBuilder2);
                                return;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        this.takeDayTimes.remove(0);
                        this.takeSlots.remove(0);
                        this.takeSlotText = this.takeSlots.get(0).get(0);
                        this.takeCarDateTime = this.takeDayTimes.get(0).getYymmdd() + this.takeSlotText;
                        setupTakePicker(takePickerBuilder2);
                        return;
                    }
                } else if (this.startTypeCode == 0) {
                    if (this.startMinute == 0) {
                        for (int j = 0; j < i; j++) {
                            this.takeTimeSlots.remove(this.takeTimeSlots.get(0));
                        }
                        // The trimmed list object replaces today's slots, so takeSlots.get(0) and
                        // takeTimeSlots are then the same list.
                        this.takeSlots.remove(0);
                        this.takeSlots.add(0, this.takeTimeSlots);
                        this.takeSlotText = this.takeSlots.get(0).get(0);
                        this.takeCarDateTime = firstDay.getYymmdd() + this.takeSlotText;
                        setupTakePicker(takePickerBuilder2);
                        return;
                    }
                    for (int j2 = 0; j2 < i + 1; j2++) {
                        this.takeTimeSlots.remove(this.takeTimeSlots.get(0));
                    }
                    this.takeSlots.remove(0);
                    this.takeSlots.add(0, this.takeTimeSlots);
                    this.takeSlotText = this.takeSlots.get(0).get(0);
                    this.takeCarDateTime = firstDay.getYymmdd() + this.takeSlotText;
                    setupTakePicker(takePickerBuilder2);
                    return;
                } else if (this.startTypeCode > 0 && this.startTypeCode < 3) {
                    for (int j3 = 0; j3 < i + 1; j3++) {
                        this.takeTimeSlots.remove(this.takeTimeSlots.get(0));
                    }
                    this.takeSlots.remove(0);
                    this.takeSlots.add(0, this.takeTimeSlots);
                    this.takeSlotText = this.takeSlots.get(0).get(0);
                    this.takeCarDateTime = firstDay.getYymmdd() + this.takeSlotText;
                    setupTakePicker(takePickerBuilder2);
                    return;
                } else if (this.startTypeCode == 3) {
                    if (this.startMinute == 0) {
                        for (int j4 = 0; j4 <= i; j4++) {
                            this.takeTimeSlots.remove(this.takeTimeSlots.get(0));
                        }
                        this.takeSlots.remove(0);
                        this.takeSlots.add(0, this.takeTimeSlots);
                        this.takeSlotText = this.takeSlots.get(0).get(0);
                        this.takeCarDateTime = firstDay.getYymmdd() + this.takeSlotText;
                        setupTakePicker(takePickerBuilder2);
                        return;
                    }
                    for (int j5 = 0; j5 <= i + 1; j5++) {
                        this.takeTimeSlots.remove(this.takeTimeSlots.get(0));
                    }
                    this.takeSlots.remove(0);
                    this.takeSlots.add(0, this.takeTimeSlots);
                    this.takeSlotText = this.takeSlots.get(0).get(0);
                    this.takeCarDateTime = firstDay.getYymmdd() + this.takeSlotText;
                    setupTakePicker(takePickerBuilder2);
                    return;
                } else if (this.startTypeCode > 3) {
                    for (int j6 = 0; j6 <= i + 1; j6++) {
                        this.takeTimeSlots.remove(this.takeTimeSlots.get(0));
                    }
                    this.takeSlots.remove(0);
                    this.takeSlots.add(0, this.takeTimeSlots);
                    this.takeSlotText = this.takeSlots.get(0).get(0);
                    this.takeCarDateTime = firstDay.getYymmdd() + this.takeSlotText;
                    setupTakePicker(takePickerBuilder2);
                    return;
                }
            }
    }

    /**
     * Rebuilds the return picker from the full source lists on each call. It finds the default
     * return date as the take time plus rentDays days, shifts the day list so that date sits at
     * index rentDays, cuts the first day's slots before the take slot's position, and selects
     * (rentDays, take slot).
     */
    private void setupReturnPicker(OptionsPickerView.Builder builder) {
        this.returnSlots.clear();
        this.returnSlots.addAll(this.returnSlotsSource);
        this.returnDayTimes.clear();
        this.returnDayTimes.addAll(this.returnDayTimesSource);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView ivCancel = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancle);
                ((TextView) v.findViewById(R.id.tv_type)).setText("还车时间");
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm passes the wheel positions to the selection listener through
                        // returnData, then closes the picker.
                        returnCarPicker.returnData();
                        returnCarPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker and has pickerHandler rebuild it at the last
                        // confirmed position.
                        pickerHandler.sendEmptyMessage(1);
                        returnCarPicker.dismiss();
                    }
                });
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        SimpleDateFormat sdfy = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            // rentDays * 24 * 60 * 60 * 1000 is worked out in int before the cast: 2 days gives
            // 172800000 ms, and the product stays within int up to 24 days. A parse failure leaves
            // returnDateText from the previous call, which is empty the first time.
            takeTimeMillis = sdf.parse(takeCarDateTime).getTime();
            takeTimeMillis += (long) (rentDays * 24 * 60 * 60 * 1000);
            returnDateText = sdfy.format(new Date(takeTimeMillis));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // index ends at the last day whose getYymmdd equals returnDateText, and stays 0 when no
        // day matches.
        int index = 0;
        for (int i = 0; i < returnDayTimes.size(); i++) {
            if (returnDayTimes.get(i).getYymmdd().equals(returnDateText)) {
                index = i;
            }
        }
        // A position in returnTimeSlots. It is -1 when takeSlotText is absent, which skips the trim
        // loops below.
        selectedReturnSlotIndex = returnTimeSlots.indexOf(takeSlotText);

        // When the default return day lies beyond index rentDays, index - 2 days are removed from
        // the front, which with rentDays 2 moves it to index rentDays: index 4 drops 2 days and
        // leaves it at 2.
        if (index > rentDays) {
            //如果天数超出
            for (int j = 1; j < index - 1; j++) {
                //删除多余的天数
                returnDayTimes.remove(0);
                returnSlots.remove(0);
            }
            // The new first day's slots are copied before being cut by selectedReturnSlotIndex, so
            // the inner list still held by returnSlotsSource stays whole for the next rebuild.
            ArrayList<String> tempList = new ArrayList<String>();
            tempList.clear();
            ArrayList<String> slots = returnSlots.get(0);
            returnSlots.remove(0);
            tempList.addAll(slots);
            //遍历减少时间
            for (int i = 0; i < selectedReturnSlotIndex; i++) {
                //删除多余时间
                tempList.remove(0);
            }
            returnSlots.add(0, tempList);
            // returnDayTimes needs more than rentDays entries here, or get throws.
            returnDayBean = returnDayTimes.get(rentDays);
            builder.setSelectOptions(rentDays, selectedReturnSlotIndex);
        } else {
            //还车时间：当前还车日期
            ArrayList<String> tempList = new ArrayList<String>();
            // The default return day is already at or before index rentDays; only the first day's
            // slots are cut, using the same copy as above.
            tempList.clear();
            ArrayList<String> slots = returnSlots.get(0);
            returnSlots.remove(0);
            tempList.addAll(slots);
            for (int i = 0; i < selectedReturnSlotIndex; i++) {
                //删除多余时间
                tempList.remove(0);
            }
            returnSlots.add(0, tempList);
            returnDayBean = returnDayTimes.get(rentDays);
            builder.setSelectOptions(rentDays, selectedReturnSlotIndex);
        }
        returnCarPicker = builder.build();
        // The labels are rebuilt from the trimmed day list so they stay aligned with returnSlots.
        returnDateList = new ArrayList<>();
        for (int i2 = 0; i2 < this.returnDayTimes.size(); i2++) {
            this.returnDateList.add(this.returnDayTimes.get(i2).getMmdd());
        }
        this.returnCarPicker.setPicker(this.returnDateList, this.returnSlots);
    }

    /**
     * Builds the take picker with its custom title bar, starting at the first day and slot; cancel
     * rebuilds it through pickerHandler message 2.
     */
    private void setupTakePicker(OptionsPickerView.Builder takePickerBuilder2) {
        takePickerBuilder2.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView ivCancel = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancle);
                ((TextView) v.findViewById(R.id.tv_type)).setText("取车时间");
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takeCarPicker.returnData();
                        takeCarPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerHandler.sendEmptyMessage(2);
                        takeCarPicker.dismiss();
                    }
                });
            }
        });
        takePickerBuilder2.setSelectOptions(0, 0);
        takeCarPicker = takePickerBuilder2.build();
        takeDateList = new ArrayList<>();
        for (int i = 0; i < takeDayTimes.size(); i++) {
            takeDateList.add(takeDayTimes.get(i).getMmdd());
        }
        takeCarPicker.setPicker(takeDateList, takeSlots);
    }

    /**
     * Recentres the map on the last stored fix and does nothing before the first fix.
     */
    @OnClick(R.id.iv_lacation)
    void returnLocation() {
        if (Application.instance.location != null) {
            LatLng origin = new LatLng(Application.instance.location.getLatitude(), Application.instance.location.getLongitude());
            moveMapTo(origin);
        }
    }

    /**
     * Freezes the callbacks (state 2) and re-requests the lists, then compares how many of today's
     * slots getAvailableTimes still allows with how many the picker offers for its first day. When
     * fewer remain, the callbacks are reopened (state 1) and refreshRentTime rebuilds both pickers
     * before this one opens.
     */
    @OnClick(R.id.ll_takecar_time)
    void selectTakeCarTime() {
        this.callbackState = 2;
        requestDayTimeList();
        ArrayList<String> tempList = ((RentCarContract.Presenter) this.presenter).getAvailableTimes(this.takeTimeSlots);
        ArrayList<String> slots = this.takeSlots.get(0);
        if (tempList.size() < slots.size()) {
            this.callbackState = 1;
            refreshRentTime();
        } else {
            this.callbackState = 2;
        }
        this.takeCarPicker.show();
    }

    /**
     * Same check as selectTakeCarTime, then opens the return picker.
     */
    @OnClick(R.id.ll_returncar_time)
    void selectReturnCarTime() {
        this.callbackState = 2;
        requestDayTimeList();
        ArrayList<String> tempList = ((RentCarContract.Presenter) this.presenter).getAvailableTimes(this.takeTimeSlots);
        ArrayList<String> slots = this.takeSlots.get(0);
        if (tempList.size() < slots.size()) {
            this.callbackState = 1;
            refreshRentTime();
        } else {
            this.callbackState = 2;
        }
        this.returnCarPicker.show();
    }

    /**
     * Opens the park list (request 15) for store pickup, or the address chooser (request 30) for
     * delivery, prefilled with the last delivery name, address and point. When the current city
     * differs from the located one, the city centre is passed as location. Without the
     * location-permission flag, only a toast is shown.
     */
    @OnClick(R.id.rl_select_tc_point)
    void goTakeCarPointListActivity() {
        if (Application.instance.locationPermissionGranted) {
            if (takeCarType == 0) {
                //弹出部分可选的租赁点
                Intent pointslistintent = new Intent(mainActivity, TakeCarPointListActivity.class);
                startActivityForResult(pointslistintent, 15);
            } else if (takeCarType == 1) {
                //选择送车地址
                Intent longpress_takeaddressintent = new Intent(mainActivity, SendCarSelectPositionActivity.class);
                // Compares with the stored fix's city; the permission flag is set together with
                // that fix in onReceiveLocation.
                if (!Application.instance.cityName.equals(Application.instance.location.getCity())) {
                    if (Application.instance.cityLatLng != null) {
                        longpress_takeaddressintent.putExtra("location", Application.instance.cityLatLng);
                    }
                }
                longpress_takeaddressintent.putExtra("name_tc", takeParkName);
                longpress_takeaddressintent.putExtra("address_tc", takeAddress);
                longpress_takeaddressintent.putExtra("latLng_selTcAddr", takeLatLng);
                startActivityForResult(longpress_takeaddressintent, 30);
            }
        } else {
            CommUtil.showToast(mainActivity,R.string.dialog_noopen_locationpermission);
        }

    }

    /**
     * Mirror of the pickup path, using requests 16 and 31 and the return fields.
     */
    @OnClick(R.id.rl_select_rc_point)
    void goReturnCarPointListActivity() {
        if (Application.instance.locationPermissionGranted) {
            if (returnCarType == 0) {
                //弹出部分可选的租赁点
                Intent returnpointslistintent = new Intent(mainActivity, ReturnCarPointListActivity.class);
                startActivityForResult(returnpointslistintent, 16);
            } else if (returnCarType == 1) {
                //选择送车地址
                Intent longpress_returnaddressintent = new Intent(mainActivity, SendCarSelectPositionActivity.class);
                if (!Application.instance.cityName.equals(Application.instance.location.getCity())) {
                    if (Application.instance.cityLatLng != null) {
                        longpress_returnaddressintent.putExtra("location", Application.instance.cityLatLng);
                    }
                }
                longpress_returnaddressintent.putExtra("name_rc", returnParkName);
                longpress_returnaddressintent.putExtra("address_rc", returnAddress);
                longpress_returnaddressintent.putExtra("latLng_selRcAddr", returnLatLng);
                startActivityForResult(longpress_returnaddressintent, 31);
            }
        } else {
            CommUtil.showToast(mainActivity,R.string.dialog_noopen_locationpermission);
        }

    }

    /**
     * Rejects a return equal to the take time (same date and same hour text). It then needs a park
     * name in store mode or an address name in delivery mode on each side, and shows a toast and
     * stops otherwise. Park ids default to empty strings, and street addresses are added only when
     * known.
     */
    @OnClick(R.id.btn_selectcar)
    void goSelectCarActivity() {
        if (takeHourText.equals(returnHourText) && (takeCarDate.equals(returnCarDate))) {
            CommUtil.showToast(mainActivity, R.string.day_usetimeselect_hint);
        } else {
            Intent intent = new Intent(mainActivity, SelectCarActivity.class);
            // The city comes from the take park when there is one, and otherwise from the current
            // city.
            intent.putExtra("cityName", takeParkBean == null ? Application.instance.cityName : takeParkBean.getCityName());
            intent.putExtra("startTime", takeCarDate);
            intent.putExtra("startTime_mmdd", takeCarMonthDay);
            intent.putExtra("startTime_hhmm", takeHourText);
            intent.putExtra("startTime_week_hhmm_tc", takeCarWeekTime);
            intent.putExtra("endTime", returnCarDate);
            intent.putExtra("endTime_mmdd", returnCarMonthDay);
            intent.putExtra("endTime_hhmm", returnHourText);
            intent.putExtra("endTime_week_hhmm_rc", returnCarWeekTime);
            intent.putExtra("takeCarType", takeCarType);
            intent.putExtra("returnCarType", returnCarType);
            intent.putExtra("takeCarlongitude", takeLongitude);
            intent.putExtra("takeCarlatitude", takeLatitude);
            intent.putExtra("returnCarlongitude", returnLongitude);
            intent.putExtra("returnCarlatitude", returnLatitude);

            if (takeCarType == 1 && !TextUtils.isEmpty(takeParkName)) {
                intent.putExtra("parkName_tc", takeParkName);
            } else if (takeCarType == 0 && takeParkBean != null && !TextUtils.isEmpty(takeParkBean.getParkName())) {
                intent.putExtra("parkName_tc", takeParkBean.getParkName());
            } else {
                CommUtil.showToast(mainActivity, R.string.day_unselect_tcpark);
                return;
            }

            if (returnCarType == 1 && !TextUtils.isEmpty(returnParkName)) {
                intent.putExtra("parkName_rc", returnParkName);
            } else if (returnCarType == 0 && returnParkBean != null && !TextUtils.isEmpty(returnParkBean.getParkName())) {
                intent.putExtra("parkName_rc", returnParkBean.getParkName());
            } else {
                CommUtil.showToast(mainActivity, R.string.day_unselect_rcpark);
                return;
            }

            if (takeParkBean != null && takeParkBean.getParkId() != null) {
                intent.putExtra("parkId_tc", takeParkBean.getParkId());
            } else {
                intent.putExtra("parkId_tc", "");
            }

            if (returnParkBean != null && returnParkBean.getParkId() != null) {
                intent.putExtra("parkId_rc", returnParkBean.getParkId());
            } else {
                intent.putExtra("parkId_rc", "");
            }
            // Sends rentDaysCount rather than rentDays, so the count computed from a return choice
            // is what goes out.
            intent.putExtra("days", rentDaysCount);//租车天数
            if (takeCarType == 1 && !TextUtils.isEmpty(takeAddress)) {
                intent.putExtra("addrStreet_tc", takeAddress);
            } else if (takeCarType == 0 && takeParkBean != null && !TextUtils.isEmpty(takeParkBean.getAddrStreet())) {
                intent.putExtra("addrStreet_tc", takeParkBean.getAddrStreet());
            }
            if (returnCarType == 1 && !TextUtils.isEmpty(returnAddress)) {
                intent.putExtra("addrStreet_rc", returnAddress);
            } else if (returnCarType == 0 && returnParkBean != null && !TextUtils.isEmpty(returnParkBean.getAddrStreet())) {
                intent.putExtra("addrStreet_rc", returnParkBean.getAddrStreet());
            }
            startActivity(intent);
        }
    }

    //回传数据处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 15 and 16 accept any result that carries data. Requests 30 and 31 need
        // RESULT_OK and read the name, address and location extras from the address chooser.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 15://取车点
                if (data != null) {
                    takeParkSelected = true;
                    takeParkBean = (DayAroundParkListBean) data.getSerializableExtra("data");
                    // The park gets the current city name, which goSelectCarActivity sends as
                    // cityName.
                    takeParkBean.setCityName(Application.instance.cityName);
                    selectedTakeParkName = takeParkBean.getParkName();
                    tvTakecarParkname.setText(selectedTakeParkName);
                    takeLongitude = takeParkBean.getLongitude();
                    takeLatitude = takeParkBean.getLatitude();

                }
                break;
            case 16:
                if (data != null) {
                    returnParkSelected = true;
                    //还车点
                    returnParkBean = (DayAroundParkListBean) data.getSerializableExtra("data");
                    selectedReturnParkName = returnParkBean.getParkName();
                    tvReturncarParkname.setText(selectedReturnParkName);
                    returnLongitude = returnParkBean.getLongitude();
                    returnLatitude = returnParkBean.getLatitude();
                }
                break;
            case 30:
                // The chosen address and point are also stored in Application.instance, and the
                // map then zooms to level 18 on that point.
                if (resultCode == mainActivity.RESULT_OK) {
                    takeParkName = (String) data.getExtras().get("name");
                    takeAddress = (String) data.getExtras().get("address");
                    if (takeAddress != null) {
                        Application.instance.takeCarAddress = takeAddress;
                    }
                    takeLatLng = (LatLng) data.getExtras().get("location");
                    Application.instance.takeCarLatLng = takeLatLng;
                    if (takeParkName != null) {
                        tvTakecarParkname.setText(takeParkName);
                        // takeLatLng is read whenever a name came back, so a name is expected to
                        // arrive together with a location.
                        takeLongitude = takeLatLng.longitude;
                        takeLatitude = takeLatLng.latitude;

                    }
                    if (takeLatLng != null) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(takeLatLng).zoom(18f);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), mapAnimDuration);
                    }
                }
                break;
            case 31:
                if (resultCode == mainActivity.RESULT_OK) {
                    returnParkName = (String) data.getExtras().get("name");
                    returnAddress = (String) data.getExtras().get("address");
                    if (returnAddress != null) {
                        Application.instance.returnCarAddress = returnAddress;
                    }
                    returnLatLng = (LatLng) data.getExtras().get("location");

                    if (returnParkName != null) {
                        tvReturncarParkname.setText(returnParkName);
                        returnLongitude = returnLatLng.longitude;
                        returnLatitude = returnLatLng.latitude;
                    }
                    if (returnLatLng != null) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(returnLatLng).zoom(18f);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), mapAnimDuration);
                    }
                }
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts the map, both banners and the scroll loop that onPause stops, and shows the current
     * city on the activity's label and on both of this fragment's labels.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        mMZBanner.start();
        banner2.start();
        scrollHandler.postDelayed(scrollRunnable, 10);
        if (!TextUtils.isEmpty(Application.instance.cityName)) {
            mainActivity.tv_city.setText(Application.instance.cityName);
            tv_city.setText(Application.instance.cityName);
            tv_city2.setText(Application.instance.cityName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
        banner2.pause();
        scrollHandler.removeCallbacks(scrollRunnable);
        mMapView.onPause();
    }

    /**
     * Releases the map view, the geocoder if one was made, the route search and the location
     * client, and ends any loading indicator.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        routeSearch.destroy();
        locationClient.stop();
        LoadingTool.EndLoading();
    }




    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 定位回调
     *
     * @param location
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mMapView == null || baiduMap == null) {
            return;
        }
        // Only server errors return early. A network error shows a toast and then, after the
        // break, falls through to the code below, so that result is stored and used like a good
        // fix, as is any other location type.
        switch (location.getLocType()) {
            case BDLocation.TypeNetWorkException: //网络异常
                CommUtil.showToast(mainActivity, getResources().getString(R.string.toast_net_exception));
                break;
            case BDLocation.TypeServerError: //定位失败
                // With GPS off, the city list is requested once with an empty city, so
                // onCityLoaded falls back to the list's first city when no fix is stored.
                LocationManager locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (!gpsDialogShown) {
                        ((RentCarContract.Presenter) presenter).requestCityList("");
                        gpsDialogShown = true;
                    }
                    return;
                }
                // A result of 0 shows a toast; 2 clears the granted flag and asks for permission
                // with request code 103; any other value just returns.
                int result = PermissionUtil.checkPermission(mainActivity);
                if (result == 0) {
                    CommUtil.showToast(mainActivity,getResources().getString(R.string.dialog_noopen_locationpermission));
                    return;
                }
                if (result != 1 && result == 2) {
                    Application.instance.locationPermissionGranted = false;
                    PermissionUtil.requestPermissions(mainActivity,103);
                }
                return;
        }
        //定位成功事件流程
        Application.instance.locationPermissionGranted = true;
        Application.instance.location = location;
        Application.instance.location = location;
        // The client stops after the first accepted fix, so no later position updates arrive
        // unless it is started again.
        locationClient.stop();
        onLocationFound();
    }

    /**
     * Records the fix's city and province and updates the city labels on the UI thread. It then
     * draws the location dot with its accuracy and the latest direction, centres the map, and asks
     * for the city list, whose answer in onCityLoaded requests the nearby parks.
     */
    private void onLocationFound() {

        Application.instance.cityName = Application.instance.location.getCity();//城市
        Application.instance.province = Application.instance.location.getProvince();//省
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainActivity.tv_city.setText(Application.instance.cityName);
                tv_city.setText(Application.instance.cityName);
                tv_city2.setText(Application.instance.cityName);
            }
        });

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(Application.instance.location.getRadius())
                .direction(mapZoomLevel)//方向
                .latitude(Application.instance.location.getLatitude())//纬度
                .longitude(Application.instance.location.getLongitude())//经度
                .build();
        baiduMap.setMyLocationData(locData);

        //移动到定位点
        LatLng location = new LatLng(Application.instance.location.getLatitude(), Application.instance.location.getLongitude());
        moveMapTo(location);

        ((RentCarContract.Presenter) presenter).requestCityList(Application.instance.location.getCity());

        locationReady = true;
    }

    /**
     * Ignores null; otherwise animates to the point at zoom 16 over mapAnimDuration.
     */
    public void moveMapTo(LatLng latLng) {
        if (null != latLng) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(16.0f);
            //设置动画时间
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), mapAnimDuration);
        }
    }

    /**
     * 监听地图点击
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map or on a POI closes the open info window.
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        baiduMap.hideInfoWindow();
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    /**
     * 监听标记点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Reads the park stored under DayAroundParkListBean in the marker's extras by
        // addParkMarker or replaceMarker, sets it as both the take and the return park, and
        // switches both sides to store mode.
        markerParkBean = (DayAroundParkListBean) marker.getExtraInfo().getSerializable("DayAroundParkListBean");
        tvTakecarParkname.setText(markerParkBean.getParkName());
        tvReturncarParkname.setText(markerParkBean.getParkName());
        takeLongitude = markerParkBean.getLongitude();
        takeLatitude = markerParkBean.getLatitude();
        returnLongitude = markerParkBean.getLongitude();
        returnLatitude = markerParkBean.getLatitude();
        takeParkSelected = true;
        returnParkSelected = true;
        takeParkBean = markerParkBean;
        // takeParkBean and returnParkBean are now the same object, so this city name is set on
        // both.
        takeParkBean.setCityName(Application.instance.cityName);
        returnParkBean = markerParkBean;
        //切换到到店自取方式
        if (sb_take.isChecked()) {
            sb_take.setChecked(false);
        } else {
            resetTakeCarToShop();
        }
        if (sb_return.isChecked()) {
            sb_return.setChecked(false);
        } else {
            resetReturnCarToShop();
        }

        return false;
    }

    /**
     * 替换标记
     */
    private void replaceMarker(List<Overlay> markers, int index, Overlay marker, DayAroundParkListBean Bean, View markerView) {
        // Swaps one marker for a new one with the given icon view at the bean's position, carrying
        // the bean in its extras. Setting it at the same index keeps the list's size and order, so
        // refreshParkMarkers can go on looping over it.
        final LatLng targetLatlng = new LatLng(Bean.getLatitude(), Bean.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(targetLatlng)
                .icon(BitmapDescriptorFactory.fromView(markerView));
        Bundle bundle = new Bundle();
        bundle.putSerializable("DayAroundParkListBean", Bean);
        markerOptions.extraInfo(bundle);
        marker.remove();
        Marker newMarker = (Marker) baiduMap.addOverlay(markerOptions);
        markers.set(index, newMarker);
        markerViewHelper.setMarkers(markers);
    }

    /**
     * Shows the markers and takes the first park as defaultPark, so an empty list makes get(0)
     * throw. In store mode the default fills a side that has no selection only on first load. In
     * delivery mode the address name is cleared and the prompt is shown, so the address has to be
     * chosen again.
     */
    @Override
    public void onParkListLoaded(RspModel<List<DayAroundParkListBean>> data) {
        if (data.success()) {
            Log.e("asdasdsadasdasd","sadsadsad");
            parkList = data.getData();
            markerViewHelper.showParks(parkList, this);
            defaultPark = parkList.get(0); // 取第一个作为默认网点
            firstParkName = defaultPark.getParkName();

            // 到店：如果用户还没手动选择过取车点，设为默认网点
            if (takeCarType == 0) {
                // firstLoad lets the default fill in once per city (event 8 sets it again). Other
                // park reloads never replace a park the user picked.
                if (!takeParkSelected && firstLoad) {
                    tvTakecarParkname.setText(defaultPark.getParkName());
                    takeParkBean = defaultPark;
                    takeParkBean.setCityName(Application.instance.cityName);
                    takeLongitude = takeParkBean.getLongitude();
                    takeLatitude = takeParkBean.getLatitude();
                }
            } else {
                takeParkName = null;
                tvTakecarParkname.setText(R.string.day_selectaddress);
            }

            // 到店：如果用户还没手动选择过还车点，设为默认网点
            if (returnCarType == 0) {
                if (!returnParkSelected && firstLoad) {
                    tvReturncarParkname.setText(defaultPark.getParkName());
                    returnParkBean = defaultPark;
                    returnLongitude = returnParkBean.getLongitude();
                    returnLatitude = returnParkBean.getLatitude();
                }
            } else {
                returnParkName = null;
                tvReturncarParkname.setText(R.string.day_selectaddress);
            }

            if (!takeParkSelected) {
            }
            if (!returnParkSelected) {
            }

            // 首次加载标记完成，后续不再自动覆盖用户选择
            firstLoad = false;
        }

    }

    @Override
    public void onCityLoaded(RspModel<List<DayCityListBean>> data) {
        // The GeoCoder is created on the first successful city response and kept.
        if (data.success()) {
            // 初始化地理编码器
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(this);
            }
            // With a stored fix, parks are requested around it in its city. Without one, the first
            // city in the list becomes current and is geocoded, and onGetGeoCodeResult then
            // requests the parks around its centre; an empty list with no fix makes get(0) throw.
            List<DayCityListBean> dayCityList = data.getData();
            if (Application.instance.location != null) {
                currentCity = Application.instance.location.getCity();
                Application.instance.cityName = currentCity;
                ((RentCarContract.Presenter) presenter).requestParkList(String.valueOf(Application.instance.location.getLatitude()), String.valueOf(Application.instance.location.getLongitude()), Application.instance.location.getCity());
            } else {
                // 当前城市：默认城市列表中的第一个城市
                currentCity = dayCityList.get(0).getCityName();
                Application.instance.cityName = currentCity;
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.tv_city.setText(Application.instance.cityName);
                        tv_city.setText(Application.instance.cityName);
                        tv_city2.setText(Application.instance.cityName);
                    }
                });
                //默认城市转换成地理位置-->onGetGeoCodeResult方法转换为经纬度
                GeoCodeOption geoCodeOption = new GeoCodeOption();
                geoCodeOption.city(currentCity);
                geoCodeOption.address(currentCity);
                //地理编码
                geoCoder.geocode(geoCodeOption);
            }
        }

    }

    /**
     * Stores the control settings in Application.instance and in this fragment, then rebuilds the
     * time pickers. startDayTime and endDayTime must be set before refreshRentTime, which reads
     * endDayTime.
     */
    @Override
    public void onControlLoaded(RspModel<DayCarControlBean> data) {
        if (data.success()) {
            DayCarControlBean vControlBean = data.getData();
            if (vControlBean.getDayTime() != null) {
                Application.instance.dayTimeHours = Integer.valueOf(vControlBean.getDayTime());
            }
            //日租租天数限制
            if (vControlBean.getOrdayDayLimit() != null) {
                Application.instance.orderDayLimit = Integer.valueOf(vControlBean.getOrdayDayLimit());
            }

            Application.instance.autoCancelTime = vControlBean.getAutoCancleTime();
            // The appointment time must be a numeric string, or Integer.valueOf throws.
            appointmentHours = Integer.valueOf(vControlBean.getAppointmentTime());
            Application.instance.appointmentTime = appointmentHours;
            startDayTime = vControlBean.getStartDayTime();
            endDayTime = vControlBean.getEndDayTime();
            Application.instance.startDayTime = vControlBean.getStartDayTime();
            Application.instance.endDayTime = vControlBean.getEndDayTime();
            refreshRentTime();
        }
    }

    /**
     * Both banners show the same list. A page click opens Ac_WebView with the link for link type
     * 0, or Ac_WebViewText for type 1; other link types do nothing.
     */
    @Override
    public void onBannerLoaded(RspModel<List<BannerModel>> data) {
        if (data != null) {
            bannerList = data.getData();
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    switch (bannerList.get(position).getLinkType()) {
                        case "0"://地址类型
                            Intent intent1 = new Intent(getActivity(), Ac_WebView.class);
                            intent1.putExtra("url", bannerList.get(position).getLinkUrl());
                            startActivity(intent1);
                            break;
                        case "1"://文字类型
                            Intent intent2 = new Intent(getActivity(), Ac_WebViewText.class);
                            // The text goes through a static field rather than the intent, so it
                            // has to be set before startActivity.
                            Ac_WebViewText.text = bannerList.get(position).getText();
                            intent2.putExtra("type", 1);
                            startActivity(intent2);
                            break;
                    }
                }
            });
            mMZBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
            banner2.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    switch (bannerList.get(position).getLinkType()) {
                        case "0"://地址类型
                            Intent intent1 = new Intent(getActivity(), Ac_WebView.class);
                            intent1.putExtra("url", bannerList.get(position).getLinkUrl());
                            startActivity(intent1);
                            break;
                        case "1"://文字类型
                            Intent intent2 = new Intent(getActivity(), Ac_WebViewText.class);

                            Ac_WebViewText.text = bannerList.get(position).getText();
                            intent2.putExtra("type", 1);
                            startActivity(intent2);
                            break;
                    }
                }
            });
            banner2.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            banner2.start();
        }

    }


    /**
     * Handles the city geocode started in onCityLoaded: stores the city centre for the address
     * choosers, moves the map there, starts a reverse geocode for the province, and requests the
     * parks around that centre.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult.getLocation() != null) {
            LatLng latlng = geoCodeResult.getLocation();
            Application.instance.cityLatLng = latlng;
            //移动地图
            moveMapTo(latlng);
            //反地理编码获取省份
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(latlng);
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
            //请求周边网点数据
            ((RentCarContract.Presenter) presenter).requestParkList(String.valueOf(latlng.latitude), String.valueOf(latlng.longitude), Application.instance.cityName);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null) {
            // Only the province is taken from the reverse result.
            Application.instance.province = reverseGeoCodeResult.getAddressDetail().province;
        }
    }
    /**
     * Holder for the park-name view of an info window, bound through ButterKnife.
     */
    class InfoWindowHolder {
        @BindView(R.id.tv_infowindow_parkname)
        TextView tvInfowindowParkname;


    }

    /**
     * Adds one park marker with the normal icon and the bean in its extras, appends it to
     * overlays, and hands the whole list to markerViewHelper; refreshParkMarkers later walks that
     * list.
     */
    @Override
    public void addParkMarker(DayAroundParkListBean Bean) {
        //添加标记
        View markerView = markerViewHelper.getNormalMarkerView();
        markerViewHelper.getSelectedMarkerView();

        final LatLng targetLatlng = new LatLng(Bean.getLatitude(), Bean.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(targetLatlng)
                .icon(BitmapDescriptorFactory.fromView(markerView));
        Bundle bundle = new Bundle();
        bundle.putSerializable("DayAroundParkListBean", Bean);
        markerOptions.extraInfo(bundle);
        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
        overlays.add(marker);
        markerViewHelper.setMarkers(overlays);
    }


    /**
     * Checked means delivery: type 1, the send flag set in Application.instance, the delivery
     * thumb, and a cleared address name with the select prompt. Unchecked goes back to store mode
     * through the reset methods.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_take:
                //取车按钮
                if (isChecked) {
                    Application.instance.takeCarSendMode = true;
                    sb_take.setThumbDrawableRes(R.drawable.day_take_sendcar);
                    takeCarType = 1;
                    takeParkName = null;
                    tvTakecarParkname.setText(R.string.day_selectaddress);
                } else {
                    resetTakeCarToShop();
                }
                break;
            case R.id.sb_return:
                //还车按钮
                if (isChecked) {
                    Application.instance.returnCarSendMode = true;
                    sb_return.setThumbDrawableRes(R.drawable.day_return_sendcar);
                    returnCarType = 1;
                    returnParkName = null;
                    tvReturncarParkname.setText(R.string.day_selectaddress);
                } else {
                    resetReturnCarToShop();
                }
                break;
        }
    }
    /**
     * With a take park known, this re-highlights the markers, shows that park and moves the map to
     * it at zoom 16; without one, it shows the select-park prompt. In both cases the type goes
     * back to 0 and the delivery name is cleared.
     */
    private void resetTakeCarToShop() {
        Application.instance.takeCarSendMode = false;
        sb_take.setThumbDrawableRes(R.drawable.day_take_toshop);
        if (takeParkBean != null) {
            refreshParkMarkers();
            takeCarType = 0;
            takeParkName = null;
            tvTakecarParkname.setText(takeParkBean.getParkName());
            takeLongitude = takeParkBean.getLongitude();
            takeLatitude = takeParkBean.getLatitude();
            LatLng latlng = new LatLng(Double.valueOf(takeParkBean.getLatitude()), Double.valueOf(takeParkBean.getLongitude()));
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latlng).zoom(16.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), mapAnimDuration);
        } else {
            takeCarType = 0;
            takeParkName = null;
            tvTakecarParkname.setText(R.string.day_selectpark);
        }
    }

    /**
     * Mirror of resetTakeCarToShop for the return side.
     */
    private void resetReturnCarToShop() {
        Application.instance.returnCarSendMode = false;
        sb_return.setThumbDrawableRes(R.drawable.day_return_toshop);
        if (returnParkBean != null) {
            refreshParkMarkers();
            returnCarType = 0;
            returnParkName = null;
            tvReturncarParkname.setText(returnParkBean.getParkName());
            returnLongitude = returnParkBean.getLongitude();
            returnLatitude = returnParkBean.getLatitude();
            LatLng latlng = new LatLng(Double.valueOf(returnParkBean.getLatitude()), Double.valueOf(returnParkBean.getLongitude()));
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latlng).zoom(16.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), mapAnimDuration);
        } else {
            returnCarType = 0;
            returnParkName = null;
            tvReturncarParkname.setText(R.string.day_selectpark);
        }
    }
    /**
     * Rebuilds every marker's icon. When a marker has been tapped, the selected view goes to the
     * park whose parkId matches markerParkBean; otherwise it goes to the park whose name equals
     * defaultPark's. All other parks get the normal view.
     */
    private void refreshParkMarkers() {
        List<Overlay> allMarkers = markerViewHelper.getMarkers();
        for (int i = 0; i < allMarkers.size(); i++) {
            Overlay currentMarker = allMarkers.get(i);
            DayAroundParkListBean currentBean = (DayAroundParkListBean) currentMarker.getExtraInfo()
                    .getSerializable("DayAroundParkListBean");
            if (markerParkBean != null) {
                if (currentBean.getParkId().equals(markerParkBean.getParkId())) {
                    View selectedView = markerViewHelper.getSelectedMarkerView();
                    replaceMarker(allMarkers, i, currentMarker, markerParkBean, selectedView);
                } else {
                    View defaultView = markerViewHelper.getNormalMarkerView();
                    replaceMarker(allMarkers, i, currentMarker, currentBean, defaultView);
                }
            } else {
                if (currentBean.getParkName().equals(defaultPark.getParkName())) {
                    View selectedView = markerViewHelper.getSelectedMarkerView();
                    replaceMarker(allMarkers, i, currentMarker, defaultPark, selectedView);
                } else {
                    View defaultView = markerViewHelper.getNormalMarkerView();
                    replaceMarker(allMarkers, i, currentMarker, currentBean, defaultView);
                }
            }
        }
    }




    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getType()) {
            case 8:
                baiduMap.hideInfoWindow();
                // Event 8 clears all markers and overlays, moves to the event's point and requests
                // the parks around it; the new city's first park becomes the default again.
                markerViewHelper.clearMarkers(overlays);
                firstLoad = true;
                takeParkSelected = false;
                returnParkSelected = false;
                overlays.clear();
                centerLatLng = (LatLng) event.getData();

                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 12 shows a wider area than the zoom 16 used for single points.
                builder.target(centerLatLng).zoom(12.0f);
                //设置动画时间
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), mapAnimDuration);
                LatLng lastLatlng = centerLatLng;
                ((RentCarContract.Presenter) presenter).requestParkList(String.valueOf(lastLatlng.latitude), String.valueOf(lastLatlng.longitude), Application.instance.cityName);

                if (!takeParkSelected) {
                }
                if (!returnParkSelected) {
                }
                break;
            // Event 16 opens the day-rental order list.
            case 16:
                Intent orderIntent = new Intent(mainActivity, DayOrderListActivity.class);
                startActivity(orderIntent);
                break;
        }
    }
}
