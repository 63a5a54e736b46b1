/*
 * Shows the day-by-day rental price for one car model over the chosen rental period and lets the
 * user go on to book it. A "bundle" from the launching intent fills the header and supplies the
 * arguments for the price request. The presenter's answer comes back through onCalendarLoaded,
 * which rebuilds the list and overwrites the totals. Booking opens ConfirmOrderActivity with that
 * same bundle. When that screen finishes with RESULT_OK, this page passes RESULT_OK back to its
 * own caller and closes as well.
 */
package cn.com.gallelia.dayrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.day_factory.presenter.PriceCalendarContract;
import cn.com.gallelia.day_factory.presenter.PriceCalendarPresenter;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.bean.DayCarPriceCalendarBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型价格日历：租期内每天的价格（car/getCarPriceCalendar.do）、日均价与租期，预订时带同一份 "bundle"
 * 进入确认订单；确认订单以 RESULT_OK 结束时本页也以 RESULT_OK 结束
 */
public class PriceCalendarActivity extends PresenterActivity<PriceCalendarContract.Presenter> implements PriceCalendarContract.View {
    /**
     * Null when the intent carries no "bundle" extra; initWidget, loadData and the book button all
     * read it, and the first two skip their work when it is null.
     */
    private Bundle bundle;
    /**
     * Backing list shared by reference with priceAdapter, so onCalendarLoaded refills it in place
     * and then notifies the adapter instead of creating a new adapter.
     */
    private final List<String> dayPrices = new ArrayList<>();
    private ArrayAdapter<String> priceAdapter;

    @Override
    protected PriceCalendarContract.Presenter createPresenter() {
        // The presenter gets this activity as its view, so the calendar request started in
        // loadData is answered through onCalendarLoaded.
        return new PriceCalendarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pricecalendar;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        bundle = getIntent().getBundleExtra("bundle");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("价格日历");
        // The adapter renders each string with the platform's one-line item layout; it stays empty
        // until a successful response arrives.
        priceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dayPrices);
        ((ListView) findViewById(R.id.lv_prices)).setAdapter(priceAdapter);
        // These header values come straight from the bundle; tv_average_daily is overwritten later
        // with the server's figure. The period reads "startTime startTime_hhmm 至 endTime
        // endTime_hhmm，共N天", with N from the int "days".
        if (bundle != null) {
            DayCarModelPriceBean carModel = bundle.getParcelable("dayCarModelPriceBean");
            if (carModel != null) {
                ((TextView) findViewById(R.id.tv_carbrand)).setText(carModel.getCarModelName());
            }
            ((TextView) findViewById(R.id.tv_average_daily)).setText(bundle.getString("dailyAveragePrice"));
            ((TextView) findViewById(R.id.tv_rent_period)).setText(bundle.getString("startTime") + " " + bundle.getString("startTime_hhmm")
                    + " 至 " + bundle.getString("endTime") + " " + bundle.getString("endTime_hhmm") + "，共" + bundle.getInt("days") + "天");
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PriceCalendarActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("bundle", bundle);
                // Request code 18 is the one onActivityResult checks for.
                startActivityForResult(intent, 18);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without a bundle no request is sent and the list stays empty; the day count goes out as
        // text, so 3 days is sent as "3".
        if (bundle != null) {
            presenter.loadPriceCalendar(bundle.getString("carModelId"), bundle.getString("cityName"),
                    bundle.getString("startTime"), String.valueOf(bundle.getInt("days")));
        }
    }

    @Override
    public void onCalendarLoaded(RspModel<DayCarPriceCalendarBean> rspModel) {
        // A failure or a missing payload only shows the server message, so the list and totals
        // keep whatever they showed before.
        if (!rspModel.success() || rspModel.getData() == null) {
            CommUtil.showToast(this, rspModel.getMsg());
            return;
        }
        DayCarPriceCalendarBean calendar = rspModel.getData();
        dayPrices.clear();
        for (DayCarPriceCalendarBean.DayPrice day : calendar.getPriceList()) {
            // Each row reads date, two spaces, week, four spaces, then "¥" and the price, for
            // example "D  W    ¥P".
            dayPrices.add(day.getDate() + "  " + day.getWeek() + "    ¥" + day.getPrice());
        }
        priceAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.tv_average_daily)).setText(calendar.getDailyAveragePrice());
        ((TextView) findViewById(R.id.tv_sum_amount)).setText("共" + calendar.getDays() + "天，租金 ¥" + calendar.getSumDayAmount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the booking request returning RESULT_OK closes this page too; a cancelled booking
        // leaves the user here to pick again.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
