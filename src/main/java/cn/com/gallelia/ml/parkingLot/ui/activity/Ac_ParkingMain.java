/*
 * Runs the parking section's main screen: a two-page pager holding the home and mine fragments, a
 * radio menu that mirrors it, and a scan label that opens the QR code screen. initWidget sets the
 * label and then builds the pager before attaching the radio listener. After that, each side
 * drives the other: selecting a page checks its button, and checking a button moves the pager.
 * Permission results are also passed on to the home fragment.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.FragmentsPagerAdapter;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.parkingLot.ui.fragment.FragmentParkingHome;
import cn.com.gallelia.ml.parkingLot.ui.fragment.FragmentParkingMine;

import java.util.ArrayList;

public class Ac_ParkingMain extends Activity {

    @BindView(R.id.ll_scanning)
    TextView        ll_scanning;
    @BindView(R.id.viewPage_pile)
    ViewPager       viewPage;
    @BindView(R.id.menu_group)
    RadioGroup      menu_group;
    @BindView(R.id.radio_home)
    RadioButton     radio_home;
    @BindView(R.id.radio_mine)
    RadioButton     radio_mine;

    private FragmentsPagerAdapter pagerAdapter;
    private FragmentManager       fragmentManager;
    FragmentParkingHome           homeFragment;
    FragmentParkingMine           mineFragment;
    /**
     * List order fixes the page index, with home at 0 and mine at 1; both switch statements below
     * depend on this order.
     */
    private ArrayList<Fragment>   fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ll_scanning.setText("充电地锁扫一扫");
        // Must run before initRadioListener, so that radio_home.setChecked(true) inside
        // initViewPager does not yet fire the radio listener.
        initViewPager();
        initRadioListener();
    }

    @OnClick({R.id.ll_scanning})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scanning:
                // Opens the QR code scanning screen; ll_scanning is the only id routed here.
                startActivity(new Intent(this, Ac_BGAQRCode.class));
                break;
        }
    }

    /**
     * The home fragment asks for the location permission through this activity, so the result is
     * handed on to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initViewPager() {
        //首页fragment
        homeFragment = new FragmentParkingHome();
        fragments.add(homeFragment);
        //我的fragment
        mineFragment = new FragmentParkingMine();
        fragments.add(mineFragment);
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentsPagerAdapter(fragmentManager, fragments);
        viewPage.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both fragments stay alive off screen rather than
        // being recreated when the user switches tabs.
        viewPage.setOffscreenPageLimit(fragments.size());
        viewPage.setCurrentItem(0);
        // Matches the menu to the starting page, because no page change event fires for the
        // initial item.
        radio_home.setChecked(true);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the menu in step with swipes; the checked change this causes comes back
                // through the radio listener asking for the page already shown.
                switch (position) {
                    case 0:
                        radio_home.setChecked(true);
                        break;
                    case 1:
                        radio_mine.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化RadioGrouo监听
     */
    public void initRadioListener() {
        menu_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_home:
                        // false jumps straight to the page with no smooth scroll, so a tab tap
                        // does not animate across the pager.
                        viewPage.setCurrentItem(0, false);
                        break;
                    case R.id.radio_mine:
                        viewPage.setCurrentItem(1, false);
                        break;
                }

            }
        });
    }
}
