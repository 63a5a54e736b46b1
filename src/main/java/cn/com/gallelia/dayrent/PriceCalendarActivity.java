package cn.com.gallelia.dayrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;

/**
 * 车型价格页：显示车型、日均价与租期，预订时带同一份 "bundle" 进入确认订单；
 * 确认订单以 RESULT_OK 结束时本页也以 RESULT_OK 结束
 */
public class PriceCalendarActivity extends cn.com.gallelia.ml.common.app.Activity {
    private Bundle bundle;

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
                startActivityForResult(intent, 18);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
