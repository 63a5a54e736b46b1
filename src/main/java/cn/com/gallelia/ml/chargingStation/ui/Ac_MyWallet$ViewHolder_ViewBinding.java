/*
 * Connects one recharge-package row to its Ac_MyWallet.ViewHolder. The constructor looks up three
 * views in the row and stores them in the holder's fields, and unbind clears them again.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_MyWallet$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public Ac_MyWallet$ViewHolder_ViewBinding(Ac_MyWallet.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails when the row layout lacks the id or the view has another type, so the
        // row layout and the holder's field types must match.
        target.tvBuyprice = Utils.findRequiredViewAsType(source, R.id.tv_buyprice, "field 'tvBuyprice'", TextView.class);
        target.tvGetbanlance = Utils.findRequiredViewAsType(source, R.id.tv_getbanlance, "field 'tvGetbanlance'", TextView.class);
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Ac_MyWallet.ViewHolder target = this.target;
        // unbind works once per binding. target is nulled first, so a second call fails here
        // rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBuyprice = null;
        target.tvGetbanlance = null;
        target.llRecharge = null;
    }

    private Ac_MyWallet.ViewHolder target;
}
