/*
 * Connects the activity's fields and clicks to its views: the constructor looks up each required
 * view by id, stores it in the target's field, and routes the back, pickup-point and submit views
 * to goBack through debouncing listeners. Those three views are kept so unbind can detach their
 * listeners and null the target's fields.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.zhouwei.mzbanner.MZBannerView;

public class SendCarServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private SendCarServiceActivity target;

    private View viewSendCarPoint;
    private View viewBack;
    private View viewSubmit;

    @UiThread
    public SendCarServiceActivity_ViewBinding(final SendCarServiceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
        target.tv_send_car_point = Utils.findRequiredViewAsType(source, R.id.tv_send_car_point, "field 'tv_send_car_point'", TextView.class);
        target.rcy_car_list = Utils.findRequiredViewAsType(source, R.id.rcy_car_list, "field 'rcy_car_list'", RecyclerView.class);
        // The submit view is both a field and a click source, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'goBack'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack(v);
            }
        });
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
        // The back and pickup-point views are click sources only; they are kept just to detach
        // their listeners in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_car_point, "method 'goBack'");
        viewSendCarPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCarServiceActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception rather than run
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_shuoming = null;
        target.tv_send_car_point = null;
        target.rcy_car_list = null;
        target.tv_submit = null;
        target.mMZBanner = null;

        // Removing the listeners stops these views from calling goBack on the released activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSendCarPoint.setOnClickListener(null);
        viewSendCarPoint = null;
    }
}
