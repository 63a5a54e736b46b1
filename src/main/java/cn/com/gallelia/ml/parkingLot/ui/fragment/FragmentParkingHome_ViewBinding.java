/*
 * Connects a FragmentParkingHome to its inflated layout. The constructor looks up fifteen views by
 * id and stores them in the fragment's fields. It also wires eight clickable views to the
 * fragment's single OnClick(View) handler, which tells them apart by id. The clickable views are
 * kept in this object so that unbind() can detach their listeners. unbind() must be called once,
 * when the fragment's views are torn down; it clears every field the constructor set, and a second
 * call throws.
 */
package cn.com.gallelia.ml.parkingLot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class FragmentParkingHome_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, which is how a repeated unbind() is
   * detected.
   */
  private FragmentParkingHome target;

  /**
   * Each View field below holds one clickable view so that unbind() can remove the listener set on
   * it; none of them is written to the fragment.
   */
  private View viewCustomerService;

  private View viewChooseCity;

  private View viewSearch;

  private View viewMoreNews;

  private View viewMoreMl;

  private View viewRecent;

  private View viewNews;

  private View viewBack;

  /**
   * Must run on the main thread. Each findRequiredViewAsType call throws an IllegalStateException
   * naming the quoted field if the layout has no view with that id or the view has another type.
   * The layout must therefore contain all fifteen field ids plus the eight clickable ones.
   */
  @UiThread
  public FragmentParkingHome_ViewBinding(final FragmentParkingHome target, View source) {
    this.target = target;

    // Reused for each clickable view; its value is copied to the matching field before the next
    // lookup overwrites it.
    View view;
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.rcy_message = Utils.findRequiredViewAsType(source, R.id.rcy_message, "field 'rcy_message'", RecyclerView.class);
    target.rcy_consulting = Utils.findRequiredViewAsType(source, R.id.rcy_consulting, "field 'rcy_consulting'", RecyclerView.class);
    target.ll_recentDevelopment = Utils.findRequiredViewAsType(source, R.id.ll_recentDevelopment, "field 'll_recentDevelopment'", LinearLayout.class);
    target.img_recent = Utils.findRequiredViewAsType(source, R.id.img_recent, "field 'img_recent'", ImageView.class);
    target.tv_recent_advertName = Utils.findRequiredViewAsType(source, R.id.tv_recent_advertName, "field 'tv_recent_advertName'", TextView.class);
    target.tv_recent_updateTime = Utils.findRequiredViewAsType(source, R.id.tv_recent_updateTime, "field 'tv_recent_updateTime'", TextView.class);
    target.ll_externalDevelopment = Utils.findRequiredViewAsType(source, R.id.ll_externalDevelopment, "field 'll_externalDevelopment'", LinearLayout.class);
    target.img_external = Utils.findRequiredViewAsType(source, R.id.img_external, "field 'img_external'", ImageView.class);
    target.tv_external_advertName = Utils.findRequiredViewAsType(source, R.id.tv_external_advertName, "field 'tv_external_advertName'", TextView.class);
    target.tv_external_updateTime = Utils.findRequiredViewAsType(source, R.id.tv_external_updateTime, "field 'tv_external_updateTime'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", ViewGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each clickable view gets its own DebouncingOnClickListener that forwards the clicked view to
    // target.OnClick. The debouncing drops a further click that arrives before the first has been
    // dispatched, so a quick double tap is handled once.
    view = Utils.findRequiredView(source, R.id.rel_customer_service, "method 'OnClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "method 'OnClick'");
    viewChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'OnClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'OnClick'");
    viewMoreNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv_more_ml, "method 'OnClick'");
    viewMoreMl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recent, "method 'OnClick'");
    viewRecent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'OnClick'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // iv_back goes through the same OnClick handler as the content rows, so the fragment's switch
    // on the view id must also cover the back arrow.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Overrides must call this implementation, since it is what clears the bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentParkingHome target = this.target;
    // The target is cleared before any other work, so a second unbind() always reaches this
    // exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed layout; fragment
    // code that runs after this sees null views.
    target.mMZBanner = null;
    target.rcy_message = null;
    target.rcy_consulting = null;
    target.ll_recentDevelopment = null;
    target.img_recent = null;
    target.tv_recent_advertName = null;
    target.tv_recent_updateTime = null;
    target.ll_externalDevelopment = null;
    target.img_external = null;
    target.tv_external_advertName = null;
    target.tv_external_updateTime = null;
    target.tv_city = null;
    target.viewPager = null;
    target.ll_points = null;
    target.refreshLayout = null;

    // Each listener holds the fragment through target, so the listener is removed before the view
    // field is dropped.
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewChooseCity.setOnClickListener(null);
    viewChooseCity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMoreNews.setOnClickListener(null);
    viewMoreNews = null;
    viewMoreMl.setOnClickListener(null);
    viewMoreMl = null;
    viewRecent.setOnClickListener(null);
    viewRecent = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
