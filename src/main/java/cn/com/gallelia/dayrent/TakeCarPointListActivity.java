/*
 * Shows the pickup stores as two linked lists: districts on the left and the stores of the
 * selected district on the right. updateLocation picks the coordinates and the province and city
 * names, from the manually chosen city when there is one or else from the device location.
 * requestParks sends them to the presenter, and onParksLoaded fills both lists with the first
 * district selected. Tapping a store returns it to the caller. A search screen's RESULT_OK result
 * is passed back to the caller unchanged, and a type-8 event reloads the lists for the newly
 * chosen city.
 */
package cn.com.gallelia.dayrent;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.account.ChooseCityActivity;
import cn.com.gallelia.day_factory.presenter.TakeCarPointContract;
import cn.com.gallelia.day_factory.presenter.TakeCarPointPresenter;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.app.adapter.AdapterViewHolder;
import cn.com.gallelia.ml.common.app.adapter.SimpleAdapter;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.common.bean.DayParkListBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

public class TakeCarPointListActivity extends PresenterActivity implements TakeCarPointContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_MemberCensor)
    TextView tvMemberCensor;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.lv_parks)
    ListView lvParks;
    @BindView(R.id.lv_region)
    ListView lvRegion;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_seed)
    TextView tvSeed;

    /**
     * Both adapters are created in initAdapters, which loadData runs before the first
     * requestParks, so onParksLoaded can rely on them existing.
     */
    private SimpleAdapter regionAdapter;
    private SimpleAdapter parkAdapter;
    /**
     * Backing list of the district adapter; each entry carries a select flag, and after a load or
     * a tap exactly one entry has it set.
     */
    private List<DayParkListBean> regionList = new ArrayList<>();
    /**
     * Stores of the district selected by a load (always the first one); a district tap shows its
     * own list instead of refilling this one.
     */
    private List<DayAroundParkListBean> parkList = new ArrayList<>();
    /**
     * Filled by updateLocation and sent as strings to every requestParks call.
     */
    private BDLocation currentLocation;
    private String latitude;
    private String longitude;
    private String province;
    private String city;

    @Override
    protected PresenterContract.Presenter createPresenter() {
        // The base class holds the result in presenter, which this class casts back to
        // TakeCarPointContract.Presenter before each requestParks.
        return createTakeCarPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected TakeCarPointContract.Presenter createTakeCarPresenter() {
        return new TakeCarPointPresenter(this);
    }

    @Override
    protected void onEvent(MessageEvent event) {
        super.onEvent(event);

        // For type 8 the title-bar city label takes the application's current city name and the
        // stores are fetched again for the recomputed location; other event types only reach the
        // base class.
        switch (event.getType()){
            case 8:
                tvMemberCensor.setText(Application.instance.cityName);
                updateLocation();
                ((TakeCarPointContract.Presenter) presenter).requestParks(latitude,longitude,province,city);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takecarpointlist;
    }

    @Override
    protected void initData() {
        super.initData();

        // Fills the four request fields that loadData and the type-8 event pass to requestParks.
        updateLocation();
    }

    // Prefer the manually selected location, otherwise fall back to the current BDLocation
    private void updateLocation() {
        // Precondition: when cityLatLng is null, the else branch dereferences the location, so
        // it must be non-null then.
        currentLocation = Application.instance.location;
        // A non-null cityLatLng wins even when a device location exists, e.g. latitude 31.2
        // becomes the string "31.2".
        if (Application.instance.cityLatLng!=null){
            latitude=String.valueOf(Application.instance.cityLatLng.latitude);
            longitude=String.valueOf(Application.instance.cityLatLng.longitude);
            province=Application.instance.province;
            city=Application.instance.cityName;
        }else {
            latitude=String.valueOf(currentLocation.getLatitude());
            longitude=String.valueOf(currentLocation.getLongitude());
            province=currentLocation.getProvince();
            city=currentLocation.getCity();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("取车门店");
        tvMemberCensor.setVisibility(View.VISIBLE);
        tvMemberCensor.setText(Application.instance.cityName);
    }


    @OnClick(R.id.tv_MemberCensor)
    void goSelCity(){
        // The city picker opens only when the application-wide permission flag is set; otherwise a
        // toast explains the missing location permission.
        if (Application.instance.locationPermissionGranted)
            startActivity(new Intent(this,ChooseCityActivity.class));
        else CommUtil.showToast(this,R.string.dialog_noopen_locationpermission);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The adapters must exist before the request goes out, because onParksLoaded hands data to
        // them.
        initAdapters();
        ((TakeCarPointContract.Presenter) presenter).requestParks(latitude,longitude,province,city);
    }

    @OnClick(R.id.iv_back)
    void onBack(){
        finish();
    }

    @OnClick(R.id.rl_search)
    void goSearchParkActivity(){
        Intent it = new Intent(this,SearchParkActivity.class);
        // On API 21 and above the search bar animates into the next screen as the shared element
        // "head". Request code 17 is the one onActivityResult forwards.
        if (Build.VERSION.SDK_INT>20)
            startActivityForResult(it,17, ActivityOptions.makeSceneTransitionAnimation(this,rlSearch,"head").toBundle());
        else startActivityForResult(it,17);

    }

    @Override
    public void onParksLoaded(RspModel<List<DayParkListBean>> rspModel) {

        // On success with data, both lists are replaced and the first district is marked selected.
        // On success with null or empty data the lists keep their old contents but are handed to
        // the adapters again. On failure both lists are emptied.
        if (rspModel.success()){
            List<DayParkListBean> dataList = rspModel.getData();
            if (dataList!=null&&dataList.size()>0){
                regionList.clear();
                parkList.clear();
                DayParkListBean parkListBean = dataList.get(0);
                parkListBean.setSelect(true);
                // Writes back the same object that was just flagged; regionList then copies
                // dataList with that flag set.
                dataList.set(0,parkListBean);
                regionList.addAll(dataList);
                // A first district without a store list leaves the right list empty.
                if (dataList.get(0).getParkList()!=null){
                    parkList.addAll(dataList.get(0).getParkList());
                }
            }
            regionAdapter.setData(regionList);
            parkAdapter.setData(parkList);
        }else{
            regionList.clear();
            parkList.clear();
            regionAdapter.setData(regionList);
            parkAdapter.setData(parkList);
        }
    }

    private void initAdapters(){

        regionAdapter = new SimpleAdapter<DayParkListBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_daydistrictlist;
            }

            @Override
            public ItemCallback<DayParkListBean> getItemCallback() {
                return new ItemCallback<DayParkListBean>() {
                    @Override
                    public void onItemClick(AdapterViewHolder adapterViewHolder, DayParkListBean dayParkListBean, int adapterPosition) {
                        // The right list is fed the tapped district's own list, bypassing
                        // parkList. Then every flag is cleared, and only the tapped row is flagged
                        // and redrawn.
                        if (dayParkListBean!=null){
                            if (dayParkListBean.getParkList()!=null){
                                List<DayAroundParkListBean> parkListBean = dayParkListBean.getParkList();
                                parkAdapter.setData(parkListBean);
                            }else {
                                // A district with no store list empties the right list instead of
                                // leaving the previous district's stores visible.
                                parkAdapter.clearData();
                            }
                            // Clearing every flag first keeps a single highlighted district;
                            // without it earlier selections would stay orange.
                            for (int i=0;i<regionList.size();i++) {
                                DayParkListBean dayParkListBeanTemp=regionList.get(i);
                                dayParkListBeanTemp.setSelect(false);
                                regionList.set(i,dayParkListBeanTemp);
                            }
                            regionAdapter.setData(regionList);

                            // Set after the reset above so this flag is not cleared again.
                            dayParkListBean.setSelect(true);
                            regionAdapter.updateItem(adapterPosition, dayParkListBean);

                        }
                    }
                };
            }

            @Override
            public void bindItem(AdapterViewHolder holder, DayParkListBean dayParkListBean) {
                holder.setText(R.id.tv_district,dayParkListBean.getAddrRegion3Name());

                // The selected row gets orange text on a gray background; the others get dark text
                // on white.
                if (dayParkListBean.isSelect()){
                    holder.setTextColorRes(R.id.tv_district,R.color.orange_EB7F44);
                    holder.setBackgroundRes(R.id.rl_district_bg,R.color.gray_EDEDED);
                }else{
                    holder.setTextColorRes(R.id.tv_district,R.color.gray_2f2f2f);
                    holder.setBackgroundRes(R.id.rl_district_bg,R.color.color_FFFFFF);
                }
            }
        };

        parkAdapter = new SimpleAdapter<DayAroundParkListBean>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.layout_item_dayparklist;
            }

            @Override
            public ItemCallback<DayAroundParkListBean> getItemCallback() {
                return new ItemCallback<DayAroundParkListBean>() {
                    @Override
                    public void onItemClick(AdapterViewHolder adapterViewHolder, DayAroundParkListBean dayAroundParkListBean, int adapterPosition) {
                        // The chosen store goes back under "data" with result code 100, whereas a
                        // pick made through the search screen arrives with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("data",dayAroundParkListBean);
                        setResult(100,intent);
                        finish();
                    }
                };
            }

            @Override
            public void bindItem(AdapterViewHolder holder, DayAroundParkListBean dayAroundParkListBean) {
                holder.setText(R.id.tv_park_name,dayAroundParkListBean.getParkName());
            }
        };

        lvRegion.setAdapter(regionAdapter);
        lvParks.setAdapter(parkAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 17 with RESULT_OK is forwarded, keeping the search screen's result code and
        // data; cancelled searches leave this list open.
        if (requestCode==17&&resultCode==RESULT_OK){
            setResult(resultCode,data);
            finish();
        }
    }
}
