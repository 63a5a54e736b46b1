/*
 * Implements the day-rental home presenter. The four requests forward their responses to the
 * attached view while it is present. The time methods compute pick-up and return data locally and
 * hand it straight to the RentCarDataView given as an argument. loadTimeSlots fills the shared
 * timeSlots list, which loadDayTimes copies into per-day lists and getAvailableTimes compares
 * against. loadDayTimes sets earliestMillis, which getAvailableTimes reads. So loadTimeSlots
 * should run before loadDayTimes, and loadDayTimes before getAvailableTimes; otherwise they work
 * on the empty initial list or an unset earliest time.
 */
package cn.com.gallelia.day_factory.presenter;

import cn.com.gallelia.day_factory.remote.DayRentRequests;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayCarControlBean;
import cn.com.gallelia.ml.common.bean.DayCityListBean;
import cn.com.gallelia.ml.common.bean.DayTimeBean;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日租首页 Presenter。时间数据在本地同步算出：取车日从“当前时间 + 预约小时数”所在日起，
 * 共 orderDayLimit 天（未配置时 30 天）；还车日从同一天起再多 orderDayLimit 天。
 */
public class RentCarPresenterImpl extends BasePresenter<RentCarContract.RentCarView> implements RentCarContract.Presenter {

    /**
     * Used whenever Application.instance.orderDayLimit is zero or negative.
     */
    private static final int DEFAULT_DAY_LIMIT = 30;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
     * Saturday as 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Half-hour slots from the latest loadTimeSlots call. Each call replaces the list rather than
     * clearing it, and slotsFor and getAvailableTimes both read it.
     */
    private ArrayList<String> timeSlots = new ArrayList<>();
    /**
     * Earliest pick-up instant in epoch milliseconds, written by loadDayTimes and read by
     * getAvailableTimes.
     */
    private long earliestMillis;

    public RentCarPresenterImpl(RentCarContract.RentCarView view) {
        super(view);
    }

    /**
     * 接收本地计算的时间数据
     */
    public interface RentCarDataView {

        void setDayLimit(int day);

        void setTakeDayTimes(ArrayList<DayTimeBean> takeDayTimes);

        void setTakeTimeSlots(ArrayList<String> takeTimeSlots);

        void setReturnTimeSlots(ArrayList<String> returnTimeSlots);

        void setReturnDayTimes(ArrayList<DayTimeBean> dayTimes);

        /**
         * 最早可取车时间 HH:mm
         */
        void setRentTimeInfo(String info);

        void setTakeSlots(ArrayList<ArrayList<String>> slots);

        void setReturnSlots(ArrayList<ArrayList<String>> slots);
    }

    @Override
    public void requestCarControl(String... args) {
        DayRentRequests.getDayCarControl(NetRequestParam.of(new String[0], args), new ViewCallback<DayCarControlBean>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<DayCarControlBean> data) {
                // Responses that arrive after the view is detached are dropped. The other three
                // requests below do the same.
                if (getView() != null) {
                    getView().onControlLoaded(data);
                }
            }
        });
    }

    @Override
    public void requestBanner(String type) {
        DayRentRequests.getBanners(NetRequestParam.of(new String[]{"type"}, type), new ViewCallback<List<BannerModel>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<BannerModel>> data) {
                if (getView() != null) {
                    getView().onBannerLoaded(data);
                }
            }
        });
    }

    @Override
    public void requestCityList(String cityName) {
        DayRentRequests.getCityList(NetRequestParam.of(new String[]{"cityName"}, cityName), new ViewCallback<List<DayCityListBean>>() {
            @Override
            public void onDataLoadeSucceedCallback(RspModel<List<DayCityListBean>> data) {
                if (getView() != null) {
                    getView().onCityLoaded(data);
                }
            }
        });
    }

    @Override
    public void requestParkList(String latitude, String longitude, String cityName) {
        DayRentRequests.getAroundParks(NetRequestParam.of(new String[]{"latitude", "longitude", "cityName"}, latitude, longitude, cityName),
                new ViewCallback<List<DayAroundParkListBean>>() {
                    @Override
                    public void onDataLoadeSucceedCallback(RspModel<List<DayAroundParkListBean>> data) {
                        if (getView() != null) {
                            getView().onParkListLoaded(data);
                        }
                    }
                });
    }

    @Override
    public void loadTimeSlots(String startDayTime, String endDayTime, RentCarDataView view) {
        // Only the hour of endDayTime counts and its minutes are ignored. With a start on a whole
        // or half hour, an end of 21:00 or 21:45 both give a last slot of 21:30.
        int endHour = Integer.parseInt(endDayTime.split(":")[0]);
        int minutes = minutesOf(startDayTime);
        timeSlots = new ArrayList<>();
        // Example: start 09:00 and end 18:00 run from 540 up to 18*60+30 = 1110 in steps of 30,
        // giving 09:00, 09:30 … 18:30, which is 20 slots. A start later than that bound gives an
        // empty list.
        for (; minutes <= endHour * 60 + 30; minutes += 30) {
            timeSlots.add(String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60));
        }
        // Each side gets its own copy, so either list can be changed without touching the shared
        // timeSlots or the other side.
        view.setTakeTimeSlots(new ArrayList<>(timeSlots));
        view.setReturnTimeSlots(new ArrayList<>(timeSlots));
    }

    @Override
    public void loadDayTimes(long nowMillis, int appointmentHours, RentCarDataView view) {
        // The long literal keeps the product in long arithmetic. In int, any appointmentHours
        // above 596 would overflow.
        earliestMillis = nowMillis + appointmentHours * 3600000L;
        int dayLimit = Application.instance.orderDayLimit > 0 ? Application.instance.orderDayLimit : DEFAULT_DAY_LIMIT;
        ArrayList<DayTimeBean> takeDays = days(earliestMillis, dayLimit);
        // Return days start on the same day as pick-up days but run twice as long: a limit of 30
        // gives 30 pick-up days and 60 return days.
        ArrayList<DayTimeBean> returnDays = days(earliestMillis, dayLimit * 2);
        view.setDayLimit(dayLimit);
        view.setTakeDayTimes(takeDays);
        view.setReturnDayTimes(returnDays);
        // Formats the time of day of earliestMillis in the device's default time zone. With a
        // 2-hour lead at 22:30 this prints 00:30, and the day lists then start on the next
        // calendar day.
        view.setRentTimeInfo(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(earliestMillis)));
        // Every day gets an identical full copy of timeSlots; narrowing the first day is done
        // separately through getAvailableTimes.
        view.setTakeSlots(slotsFor(takeDays.size()));
        view.setReturnSlots(slotsFor(returnDays.size()));
    }

    /**
     * 若最早取车时间已过最后一个时间点，首个取车日为次日，全部时间点可选
     */
    @Override
    public ArrayList<String> getAvailableTimes(ArrayList<String> slots) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(earliestMillis);
        // Minutes since midnight of earliestMillis. For example, 14:20 gives 860, so a 14:00 slot
        // (840) is dropped and a 14:30 slot (870) is kept.
        int earliest = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        ArrayList<String> available = new ArrayList<>();
        for (String slot : slots) {
            if (minutesOf(slot) >= earliest) {
                available.add(slot);
            }
        }
        // Example: slots end at 21:30 (1290) and the earliest time is 22:10 (1330), so nothing
        // passes the filter and every entry of slots is returned. When timeSlots is empty the
        // result stays empty.
        if (available.isEmpty() && !timeSlots.isEmpty() && earliest > minutesOf(timeSlots.get(timeSlots.size() - 1))) {
            available.addAll(slots);
        }
        return available;
    }

    /** HH:mm 为当天的分钟数 */
    private static int minutesOf(String hhmm) {
        // Expects an H:mm string. Input without a colon throws ArrayIndexOutOfBoundsException, and
        // non-numeric parts throw NumberFormatException.
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Builds count consecutive days starting from the day that contains firstDayMillis. The time
     * of day rides along on each step, but only the date reaches the labels.
     */
    private ArrayList<DayTimeBean> days(long firstDayMillis, int count) {
        SimpleDateFormat yyMmDd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat mmdd = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat yymmdd = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(firstDayMillis);
        ArrayList<DayTimeBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Date date = calendar.getTime();
            String week = WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            // Each DayTimeBean gets, in this order: the yyyy-MM-dd key, the month-day label plus
            // two spaces and the weekday name, the year-month-day label, and the bare month-day
            // label.
            list.add(new DayTimeBean(yyMmDd.format(date), mmdd.format(date) + "  " + week, yymmdd.format(date), mmdd.format(date)));
            // Adding to DAY_OF_MONTH rolls correctly across month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * Returns one independent copy of timeSlots per day, so a caller can trim one day's list
     * without affecting the others.
     */
    private ArrayList<ArrayList<String>> slotsFor(int dayCount) {
        ArrayList<ArrayList<String>> slots = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            slots.add(new ArrayList<>(timeSlots));
        }
        return slots;
    }
}
