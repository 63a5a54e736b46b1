/*
 * Fills the three widget fields of one package grid cell's ViewHolder from that cell's item view,
 * and sets them back to null on unbind. A missing id makes binding fail at once. The stored holder
 * reference also records whether the binding is still live.
 */
package cn.com.gallelia.ml.parkingLot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class Ac_ParkingLotBalance$ViewHolder_ViewBinding implements Unbinder {
  private Ac_ParkingLotBalance.ViewHolder holder;

  @UiThread
  public Ac_ParkingLotBalance$ViewHolder_ViewBinding(Ac_ParkingLotBalance.ViewHolder target,
      View source) {
    this.holder = target;

    target.tvBuyprice = Utils.findRequiredViewAsType(source, R.id.tv_buyprice, "field 'tvBuyprice'", TextView.class);
    target.tvGetbanlance = Utils.findRequiredViewAsType(source, R.id.tv_getbanlance, "field 'tvGetbanlance'", TextView.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ParkingLotBalance.ViewHolder target = holder;
    // A second unbind finds holder already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.tvBuyprice = null;
    target.tvGetbanlance = null;
    target.llRecharge = null;
  }
}
