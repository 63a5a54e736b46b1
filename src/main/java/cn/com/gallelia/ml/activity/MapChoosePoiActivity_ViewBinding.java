/*
 * Binds MapChoosePoiActivity's views from a root view. Three fields are looked up by id, and
 * clicks on the back button are passed, debounced, to the activity's onClick. unbind undoes this
 * once by nulling the fields and removing the listener, and a second call throws.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class MapChoosePoiActivity_ViewBinding implements Unbinder {
    private MapChoosePoiActivity target;

    /**
     * Kept so that unbind can remove the click listener after target has been cleared.
     */
    private View viewIvBack;

    @UiThread
    public MapChoosePoiActivity_ViewBinding(final MapChoosePoiActivity target, View source) {
        this.target = target;

        target.edt_send_car_point = Utils.findRequiredViewAsType(source, R.id.edt_send_car_point, "field 'edt_send_car_point'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcy_point = Utils.findRequiredViewAsType(source, R.id.rcy_point, "field 'rcy_point'", RecyclerView.class);
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapChoosePoiActivity target = this.target;
        // target also records whether bindings are live. It is nulled right after this check, so
        // only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_send_car_point = null;
        target.tvTitle = null;
        target.rcy_point = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
