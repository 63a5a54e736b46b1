/*
 * Holds app-wide state as public fields that pages read and write directly. The static token and
 * carSettings sit on the class. The location, city, rental pickup and return choices and the
 * payment initiator sit on the single instance that onCreate stores. A static block registers
 * classic header and footer factories for every SmartRefreshLayout once the class loads.
 */
package cn.com.gallelia.ml.common.app;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * 全局状态：登录 token、定位结果、所选城市、日租取还车与支付方式
 */
public class Application extends android.app.Application {
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    public static Application instance;
    /**
     * Reset to null by PresenterActivity.clearLogin when the login expires.
     */
    public static String token;
    /**
     * One shared settings object; its two doubles start at 0 until something assigns them.
     */
    public static final CarSettings carSettings = new CarSettings();

    /** 定位权限已授予且定位可用 */
    public boolean locationPermissionGranted;
    public BDLocation location;
    public String cityName;
    public String province;
    public LatLng cityLatLng;

    public String takeCarAddress;
    public String returnCarAddress;
    public LatLng takeCarLatLng;
    public boolean takeCarSendMode;
    public boolean returnCarSendMode;
    public String startDayTime;
    public String endDayTime;
    public int dayTimeHours;
    public int orderDayLimit;
    public int appointmentTime;
    public String autoCancelTime;

    /** 微信支付发起方，WXPayEntryActivity 据此分发结果 */
    public String payType;

    static {
        // 下拉刷新、上拉加载的默认头部与底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static class CarSettings {
        public double unlockDistance;
        public double range;
    }
}
