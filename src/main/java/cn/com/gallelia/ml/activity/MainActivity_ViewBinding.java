/*
 * Connects MainActivity's layout to its fields and click handlers. The constructor finds each
 * required view by id in source and casts it into the matching target field. The drawer, city and
 * ad views also get listeners that call controlDrawer, chooseCity and ad. These three views are
 * kept here so unbind can remove their listeners after clearing every target field.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.widget.viewpage.NoScrollViewPager;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View drawerView;
  private View cityView;
  private View adView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. Its message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_showdrawer, "field 'ivShowdrawer' and method 'controlDrawer'");
    target.ivShowdrawer = Utils.castView(view, R.id.iv_showdrawer, "field 'ivShowdrawer'", RelativeLayout.class);
    drawerView = view;
    // The debouncing listener ignores a repeat click that comes right after one it is still
    // handling, so a double tap opens MemberCenterActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.controlDrawer();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.rlTabLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlTabLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_choosecity, "field 'll_choosecity' and method 'chooseCity'");
    target.ll_choosecity = Utils.castView(view, R.id.ll_choosecity, "field 'll_choosecity'", LinearLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad, "field 'll_ad' and method 'ad'");
    target.ll_ad = Utils.castView(view, R.id.ll_ad, "field 'll_ad'", RelativeLayout.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ad();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowdrawer = null;
    target.tabLayout = null;
    target.rlTabLayout = null;
    target.viewPager = null;
    target.ll_choosecity = null;
    target.ll_ad = null;
    target.tv_titlename = null;
    target.tv_city = null;
    target.img_logo = null;

    // The views held here are separate from target's fields, so they are still available after
    // those fields were set to null.
    drawerView.setOnClickListener(null);
    drawerView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    adView.setOnClickListener(null);
    adView = null;
  }
}
