/*
 * Connects SelectCarActivity to its inflated layout. The constructor finds each required view by
 * id in the source view, stores it in the activity's matching field, and attaches debounced click
 * listeners that call onBack and pre_Order. unbind reverses this: it nulls each view field,
 * removes the two click listeners, and refuses to run twice.
 */
package cn.com.gallelia.dayrent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.common.widget.viewpage.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class SelectCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectCarActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View viewIvBack;

  private View viewTvSeed;

  @UiThread
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need the view; ButterKnife's Utils
    // throws with it when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMemberCensor = Utils.findRequiredViewAsType(source, R.id.tv_MemberCensor, "field 'tvMemberCensor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seed, "field 'tvSeed' and method 'pre_Order'");
    target.tvSeed = Utils.castView(view, R.id.tv_seed, "field 'tvSeed'", TextView.class);
    viewTvSeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pre_Order();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tvTakecarAddress = Utils.findRequiredViewAsType(source, R.id.tv_takecar_address, "field 'tvTakecarAddress'", TextView.class);
    target.tvReturncarAddress = Utils.findRequiredViewAsType(source, R.id.tv_returncar_address, "field 'tvReturncarAddress'", TextView.class);
    target.tvMmddTc = Utils.findRequiredViewAsType(source, R.id.tv_mmdd_tc, "field 'tvMmddTc'", TextView.class);
    target.tvHhmmTc = Utils.findRequiredViewAsType(source, R.id.tv_hhmm_tc, "field 'tvHhmmTc'", TextView.class);
    target.tvMmddRc = Utils.findRequiredViewAsType(source, R.id.tv_mmdd_rc, "field 'tvMmddRc'", TextView.class);
    target.tvHhmmRc = Utils.findRequiredViewAsType(source, R.id.tv_hhmm_rc, "field 'tvHhmmRc'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
  }

  /**
   * Call it once per binding, after the activity no longer needs its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectCarActivity target = this.target;
    // A second unbind throws rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMemberCensor = null;
    target.tvSeed = null;
    target.rl = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTakecarAddress = null;
    target.tvReturncarAddress = null;
    target.tvMmddTc = null;
    target.tvHhmmTc = null;
    target.tvMmddRc = null;
    target.tvHhmmRc = null;
    target.tvDays = null;
    target.mMZBanner = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call back into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSeed.setOnClickListener(null);
    viewTvSeed = null;
  }
}
