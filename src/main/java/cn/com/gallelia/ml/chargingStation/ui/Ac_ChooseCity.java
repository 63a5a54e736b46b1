/*
 * Lists the operating cities passed in by the caller and returns the one tapped. initData reads
 * the list from the cityList intent extra and hands it to CityAdapter together with
 * cityClickListener. A tap puts the chosen OperatingCityModel in the cityInfo extra, sets
 * RESULT_OK and finishes, while the back button finishes without setting a result.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.CityAdapter;
import cn.com.gallelia.ml.chargingStation.listener.ItemTextListener;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.bean.OperatingCityModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//选择城市
public class Ac_ChooseCity extends Activity {
    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_city;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_city)
    TextView tvNowCity;
    @BindView(R.id.ll_city)
    RecyclerView llCity;

    private CityAdapter cityAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        // The city of the current location fix, read once at widget setup. Callers open this
        // screen only once location is usable.
        tvNowCity.setText("当前城市:" + Application.instance.location.getCity());
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is cast unchecked to List<OperatingCityModel>. It replaces the empty list from
        // the field initializer, and because the click listener reads the field at click time, it
        // sees this list too.
        cities = (List<OperatingCityModel>) getIntent().getSerializableExtra("cityList");
        cityAdapter = new CityAdapter(this, cities, cityClickListener);
        llCity.setLayoutManager(new LinearLayoutManager(this));
        llCity.setAdapter(cityAdapter);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    ItemTextListener cityClickListener = new ItemTextListener() {
        @Override
        public void onItemTextClick(View view, int position, String text) {
            Intent intent = new Intent();
            // position indexes the same list the adapter was given, so it selects the tapped city;
            // the cast relies on the model being Serializable.
            intent.putExtra("cityInfo", (Serializable) cities.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private List<OperatingCityModel> cities = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
