/*
 * Attaches Ac_AccountRecordList to its layout. The constructor stores five views in the activity,
 * including the record list found under the rcy_order id, and routes back-button clicks through a
 * debouncing listener to OnBackClick. unbind nulls those fields, removes the listener and clears
 * its own references, throwing IllegalStateException if called a second time.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class Ac_AccountRecordList_ViewBinding implements Unbinder {
  private Ac_AccountRecordList target;

  /**
   * The only clickable view; kept so unbind can detach its listener.
   */
  private View viewBack;

  @UiThread
  public Ac_AccountRecordList_ViewBinding(final Ac_AccountRecordList target, View source) {
    this.target = target;

    View view;
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // This lookup is the one place that ties the rcy_order id to the rcy_recordList field, so
    // renaming either side must be mirrored here.
    target.rcy_recordList = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcy_recordList'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_AccountRecordList target = this.target;
    // A null target means bindings were already cleared, because the next line nulls it on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.ll_empty = null;
    target.rcy_recordList = null;
    target.mMZBanner = null;
    target.refreshLayout = null;

    // The anonymous listener captures the activity, so removing it drops the back button's
    // reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
