/*
 * Wires HomePageActivity's views into its fields and routes clicks from a fixed list of entry
 * views to its single OnClick handler; unbind undoes both. The constructor must run on the UI
 * thread with the inflated root as source. It looks up every view at once, so a layout missing any
 * listed id fails at binding time rather than at first use. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private HomePageActivity target;

  /**
   * Views that were given a click listener, kept so unbind can detach each one; the order follows
   * the ids array.
   */
  private View[] clickViews;

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;
    // Each lookup finds the view by id and casts it to the given class; the quoted description
    // names the field when ButterKnife reports a missing or mistyped view.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.rcy_message = Utils.findRequiredViewAsType(source, R.id.rcy_message, "field 'rcy_message'", RecyclerView.class);
    target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
    target.ll_externalDevelopment = Utils.findRequiredViewAsType(source, R.id.ll_externalDevelopment, "field 'll_externalDevelopment'", LinearLayout.class);
    target.ll_recentDevelopment = Utils.findRequiredViewAsType(source, R.id.ll_recentDevelopment, "field 'll_recentDevelopment'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.img_recent = Utils.findRequiredViewAsType(source, R.id.img_recent, "field 'img_recent'", ImageView.class);
    target.img_external = Utils.findRequiredViewAsType(source, R.id.img_external, "field 'img_external'", ImageView.class);
    target.tv_recent_advertName = Utils.findRequiredViewAsType(source, R.id.tv_recent_advertName, "field 'tv_recent_advertName'", TextView.class);
    target.tv_external_advertName = Utils.findRequiredViewAsType(source, R.id.tv_external_advertName, "field 'tv_external_advertName'", TextView.class);
    target.tv_recent_updateTime = Utils.findRequiredViewAsType(source, R.id.tv_recent_updateTime, "field 'tv_recent_updateTime'", TextView.class);
    target.tv_external_updateTime = Utils.findRequiredViewAsType(source, R.id.tv_external_updateTime, "field 'tv_external_updateTime'", TextView.class);
    // All 22 ids share one handler, so OnClick must tell them apart by the id of the view it
    // receives. Adding an id here is enough to route its clicks there.
    int[] ids = {R.id.ll_search, R.id.ll_choose_city, R.id.rl_recent, R.id.tv_more_news, R.id.tv_tv_more_ml, R.id.rl_news, R.id.ll_parking_lot, R.id.ll_charging, R.id.ll_installation_charging, R.id.ll_parking, R.id.ll_rizu, R.id.ll_kj, R.id.ll_sysm, R.id.ll_join_us, R.id.ll_scanning, R.id.ll_cars, R.id.ll_cars_also, R.id.ll_tqyxs, R.id.ll_gxqc, R.id.ll_user_car, R.id.ll_personal_center, R.id.rel_customer_service};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'OnClick'");
      // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Each anonymous
      // listener holds the activity through the captured constructor parameter.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
    target.mMZBanner = null;
    target.rcy_message = null;
    target.rcy_consulting = null;
    target.ll_externalDevelopment = null;
    target.ll_recentDevelopment = null;
    target.refreshLayout = null;
    target.img_recent = null;
    target.img_external = null;
    target.tv_recent_advertName = null;
    target.tv_external_advertName = null;
    target.tv_recent_updateTime = null;
    target.tv_external_updateTime = null;

    // Detaching the listeners drops the references they hold to the activity; clickViews is then
    // released as well.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
