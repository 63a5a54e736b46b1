/*
 * Hosts the two main tabs, home and mine, in a ViewPager driven by a bottom RadioGroup. initWidget
 * looks up the views, then initPagers builds the fragment list and adapter, and only then does
 * bindRadioListener wire the radio buttons, whose listener drives the pager set up first. Swiping
 * checks the matching radio button, and checking a radio button jumps the pager, so the two stay
 * in step in both directions.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.FragmentsPagerAdapter;
import cn.com.gallelia.ml.chargingStation.fragment.FragmentMine;
import cn.com.gallelia.ml.chargingStation.fragment.Fragment_Home;
import cn.com.gallelia.ml.common.app.Activity;

import java.util.ArrayList;

public class Ac_ChargingStationMain extends Activity {
    ViewPager viewPager;
    RadioGroup menuGroup;
    RadioButton homeRadio, mineRadio;
    Fragment_Home homeFragment;
    FragmentMine mineFragment;
    private FragmentManager fragmentManager;
    private FragmentsPagerAdapter pagerAdapter;
    /**
     * The order of this list fixes the mapping used by both listeners: index 0 is home and index 1
     * is mine.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Opens the QR scanning screen; the public void method(View) signature is the form a layout's
     * android:onClick attribute requires.
     */
    public void scann(View view) {
        startActivity(new Intent(this, Ac_BGAQRCode.class));//扫码
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    protected void initWidget() {
        viewPager = findViewById(R.id.viewPage_pile);
        menuGroup = findViewById(R.id.menu_group);
        homeRadio = findViewById(R.id.radio_home);
        mineRadio = findViewById(R.id.radio_mine);
        initPagers();
        bindRadioListener();
    }

    private void initPagers() {
        homeFragment = new Fragment_Home();
        fragments.add(homeFragment);

        mineFragment = new FragmentMine();
        fragments.add(mineFragment);

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentsPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, 2, keeps both fragments alive off screen, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // This check happens before bindRadioListener has set the group listener, so it does not
        // call setCurrentItem again.
        homeRadio.setChecked(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        homeRadio.setChecked(true);
                        break;

                    case 1:
                        mineRadio.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void bindRadioListener() {
        menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_home:
                        // Passing false jumps without the slide animation; the pager's page-change
                        // listener then re-checks the same button.
                        viewPager.setCurrentItem(0, false);
                        break;

                    case R.id.radio_mine:
                        viewPager.setCurrentItem(1, false);
                        break;
                }
            }
        });
    }


}
