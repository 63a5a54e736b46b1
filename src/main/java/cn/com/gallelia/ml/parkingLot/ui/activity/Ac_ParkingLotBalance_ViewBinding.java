/*
 * Connects Ac_ParkingLotBalance to its inflated layout. The constructor looks up each required
 * view, casts it and stores it in the activity's fields. The clickable views get a
 * DebouncingOnClickListener that forwards to OnBackClick, or to goRule for the rules link. Each
 * clickable view is also kept here so unbind can detach its listener. unbind clears the activity's
 * fields and these references, and a second call throws.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.zhouwei.mzbanner.MZBannerView;

public class Ac_ParkingLotBalance_ViewBinding implements Unbinder {

    private Ac_ParkingLotBalance target;
    private View seedView;
    private View weChatView;
    private View aliView;
    private View backView;
    private View payView;
    private View ruleView;
    @UiThread
    public Ac_ParkingLotBalance_ViewBinding(final Ac_ParkingLotBalance target, View view) {
        this.target = target;

        target.tv_title=Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_model=Utils.findRequiredViewAsType(view, R.id.tv_model, "field 'tv_model'", TextView.class);
        // The description string goes into the exception thrown when the id is missing from the
        // layout, so a wrong layout fails during binding rather than later.
        View v = Utils.findRequiredView(view, R.id.tv_seed, "field 'tv_seed' and method 'OnBackClick'");
        // tv_seed is both a stored field and a click target, so one lookup serves both.
        target.tv_seed= Utils.castView(v, R.id.tv_seed, "field 'tv_seed'", TextView.class);
        seedView=v;
        // DebouncingOnClickListener drops repeat clicks that follow too quickly, so a fast double
        // tap reaches OnBackClick once.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnBackClick(clicked);
            }
        });

        target.tvStopBalance = Utils.findRequiredViewAsType(view, R.id.tv_stopBalance, "field 'tvStopBalance'", TextView.class);
        View w = Utils.findRequiredView(view, R.id.cbx_weChat, "field 'cbxWeChat' and method 'OnBackClick'");
        target.cbxWeChat=Utils.castView(w,R.id.cbx_weChat,"field 'cbxWeChat'",CheckBox.class);
        weChatView=w;
        w.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnBackClick(clicked);
            }
        });
        View ali=Utils.findRequiredView(view, R.id.cbx_ali, "field 'cbxAli' and method 'OnBackClick'");
        target.cbxAli=Utils.castView(ali,R.id.cbx_ali,"field 'cbxAli'",CheckBox.class);
        aliView=ali;
        ali.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnBackClick(clicked);
            }
        });
        target.rcy_consulting = Utils.findRequiredViewAsType(view, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
        target.mMZBanner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
        target.gvRecharge = Utils.findRequiredViewAsType(view, R.id.gv_recharge, "field 'gvRecharge'", RecyclerView.class);
        // iv_back, bth_pay and tv_rechargerule only get listeners and no activity field, so their
        // views are held only here.
        View back= Utils.findRequiredView(view, R.id.iv_back, "method 'OnBackClick'");
        backView=back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnBackClick(clicked);
            }
        });
      View p=Utils.findRequiredView(view, R.id.bth_pay, "method 'OnBackClick'");
      payView=p;
      p.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
                target.OnBackClick(clicked);
        }
      });
      // The rules link calls goRule directly instead of going through OnBackClick.
      View r=Utils.findRequiredView(view, R.id.tv_rechargerule, "method 'goRule'");
      ruleView=r;
      r.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.goRule();
        }
      });
    }


    @Override
    @CallSuper
    public void unbind() {
        Ac_ParkingLotBalance target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw before it touches the views.
        this.target = null;
        target.tv_title=null;
        target.tv_model=null;
        target.tv_seed=null;
        target.tvStopBalance=null;
        target.cbxWeChat=null;
        target.cbxAli=null;
        target.rcy_consulting=null;
        target.mMZBanner=null;
        target.gvRecharge=null;
        // The forwarding listeners hold the activity, so each one is detached before the view
        // reference is dropped.
        seedView.setOnClickListener(null);
        seedView=null;
        weChatView.setOnClickListener(null);
        weChatView=null;
        aliView.setOnClickListener(null);
        aliView=null;
        backView.setOnClickListener(null);
        backView=null;
      payView.setOnClickListener(null);
      payView=null;
       ruleView.setOnClickListener(null);
        ruleView=null;
    }
}
