/*
 * Connects the activity's views and click handlers to a root view, and disconnects them in unbind.
 * The constructor looks up six views by id into the activity's fields. It attaches debouncing
 * listeners to the back and drop-lock views, and both listeners call OnBackClick. unbind nulls
 * those fields, removes the listeners and throws on a second call.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.widget.MarqueeTextView;

public class Ac_ImmediatelyStop_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private Ac_ImmediatelyStop target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View backView;
    private View dropLockView;

    @UiThread
    public Ac_ImmediatelyStop_ViewBinding(Ac_ImmediatelyStop target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the message names the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.edt_lockNo = Utils.findRequiredViewAsType(source, R.id.edt_lockNo, "field 'edt_lockNo'", EditText.class);
        target.tv_parkingName = Utils.findRequiredViewAsType(source, R.id.tv_parkingName, "field 'tv_parkingName'", TextView.class);
        target.tv_charging_rules = Utils.findRequiredViewAsType(source, R.id.tv_charging_rules, "field 'tv_charging_rules'", MarqueeTextView.class);
        target.tv_billingAgreement = Utils.findRequiredViewAsType(source, R.id.tv_billingAgreement, "field 'tv_billingAgreement'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
        backView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnBackClick(clickedView);
            }
        });

        // Same handler as the back view; OnBackClick tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_drop_lock, "method 'OnBackClick'");
        dropLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnBackClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Ac_ImmediatelyStop target = this.target;
        // A second unbind throws here instead of failing later on the null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_model = null;
        target.edt_lockNo = null;
        target.tv_parkingName = null;
        target.tv_charging_rules = null;
        target.tv_billingAgreement = null;

        backView.setOnClickListener(null);
        backView = null;
        dropLockView.setOnClickListener(null);
        dropLockView = null;
    }
}
