/*
 * Wires the wallet screen's views to Ac_MyWallet. The constructor looks up each view by id and
 * stores it in the matching field. For each clickable view it installs a DebouncingOnClickListener
 * that forwards to OnBackClick or goRule. Clickable views are also kept in the *ClickView fields
 * so unbind can detach their listeners. unbind nulls every field and listener, so the activity
 * must not touch its views afterwards, and the binding supports one bind followed by one unbind.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.zhouwei.mzbanner.MZBannerView;

public class Ac_MyWallet_ViewBinding implements Unbinder {
    /**
     * Each required lookup fails at once when the layout lacks the id, and castView also checks
     * the view's type, so the layout and the field types must agree. Seven clickable views share
     * OnBackClick, and the rule text goes to goRule.
     */
    @UiThread
    public Ac_MyWallet_ViewBinding(Ac_MyWallet target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_seed, "field 'tv_seed' and method 'OnBackClick'");
        target.tv_seed = Utils.castView(view, R.id.tv_seed, "field 'tv_seed'", TextView.class);
        tvSeedClickView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackClick(v);
            }
        });
        target.tvChargingBalance = Utils.findRequiredViewAsType(source, R.id.tv_chargingBalance, "field 'tvChargingBalance'", TextView.class);
        target.tvStopBalance = Utils.findRequiredViewAsType(source, R.id.tv_stopBalance, "field 'tvStopBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cbx_charging, "field 'cbxCharging' and method 'OnBackClick'");
        target.cbxCharging = Utils.castView(view, R.id.cbx_charging, "field 'cbxCharging'", CheckBox.class);
        chargingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_stop_car, "field 'cbxStopCar' and method 'OnBackClick'");
        target.cbxStopCar = Utils.castView(view, R.id.cbx_stop_car, "field 'cbxStopCar'", CheckBox.class);
        stopCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_weChat, "field 'cbxWeChat' and method 'OnBackClick'");
        target.cbxWeChat = Utils.castView(view, R.id.cbx_weChat, "field 'cbxWeChat'", CheckBox.class);
        weChatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_ali, "field 'cbxAli' and method 'OnBackClick'");
        target.cbxAli = Utils.castView(view, R.id.cbx_ali, "field 'cbxAli'", CheckBox.class);
        aliClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bth_pay, "field 'bthPay' and method 'OnBackClick'");
        target.bthPay = Utils.castView(view, R.id.bth_pay, "field 'bthPay'", Button.class);
        payClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackClick(v);
            }
        });
        target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
        target.gvRecharge = Utils.findRequiredViewAsType(source, R.id.gv_recharge, "field 'gvRecharge'", RecyclerView.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
        // iv_back and tv_rechargerule have no fields; they are looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rechargerule, "method 'goRule'");
        ruleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goRule();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Ac_MyWallet target = this.target;
        // A second unbind fails here because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_seed = null;
        target.tvChargingBalance = null;
        target.tvStopBalance = null;
        target.cbxCharging = null;
        target.cbxStopCar = null;
        target.cbxWeChat = null;
        target.cbxAli = null;
        target.bthPay = null;
        target.rcy_consulting = null;
        target.gvRecharge = null;
        target.mMZBanner = null;

        // Listeners are removed from the kept views so those views stop holding the listener
        // objects, which capture target.
        tvSeedClickView.setOnClickListener(null);
        tvSeedClickView = null;
        chargingClickView.setOnClickListener(null);
        chargingClickView = null;
        stopCarClickView.setOnClickListener(null);
        stopCarClickView = null;
        weChatClickView.setOnClickListener(null);
        weChatClickView = null;
        aliClickView.setOnClickListener(null);
        aliClickView = null;
        payClickView.setOnClickListener(null);
        payClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        ruleClickView.setOnClickListener(null);
        ruleClickView = null;
    }

    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private Ac_MyWallet target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View tvSeedClickView;
    private View chargingClickView;
    private View stopCarClickView;
    private View weChatClickView;
    private View aliClickView;
    private View payClickView;
    private View backClickView;
    private View ruleClickView;
}
