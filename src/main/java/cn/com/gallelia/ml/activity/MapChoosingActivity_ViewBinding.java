/*
 * Binds MapChoosingActivity's title, list and map view by id. It sends clicks on both the back
 * button and the point row, debounced, to the activity's onClick, which tells them apart by view
 * id. unbind clears the three fields and both listeners, and it throws if called again.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.baidu.mapapi.map.MapView;

public class MapChoosingActivity_ViewBinding implements Unbinder {
    private MapChoosingActivity target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners after target is
     * gone.
     */
    private View viewIvBack;

    private View viewSendCarPoint;

    @UiThread
    public MapChoosingActivity_ViewBinding(final MapChoosingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn. The two fields below keep their own references
        // for unbind.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcy_point = Utils.findRequiredViewAsType(source, R.id.rcy_point, "field 'rcy_point'", RecyclerView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_car_point, "method 'onClick'");
        viewSendCarPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapChoosingActivity target = this.target;
        // target is nulled just after this check, so it marks whether the bindings are still live.
        // A second unbind fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcy_point = null;
        target.mMapView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewSendCarPoint.setOnClickListener(null);
        viewSendCarPoint = null;
    }
}
