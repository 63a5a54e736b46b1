/*
 * Connects ParkListActivity's fields to views looked up by id in an inflated layout, with
 * debounced click handlers that run onBack and onSearch. Each id must exist with the expected
 * type, or construction throws. unbind nulls all ten bound fields, detaches both stored listeners,
 * and throws if it is called a second time.
 */
package cn.com.gallelia.fs_app.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.fs_app.R;

/**
 * Binds the views and click handlers of ParkListActivity. unbind may run only once.
 */
public class ParkListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private ParkListActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View viewIvBack;

  private View viewRlSearch;

  @UiThread
  public ParkListActivity_ViewBinding(final ParkListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button runs onBack; debouncing drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // The search row runs onSearch; its field keeps the underscore name rl_search.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onSearch'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    // The city label, both lists, the empty view and the hint views are bound for display only,
    // with no click handlers.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.lv_region = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lv_region'", ListView.class);
    target.lv_parks = Utils.findRequiredViewAsType(source, R.id.lv_parks, "field 'lv_parks'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvSeed = Utils.findRequiredViewAsType(source, R.id.tv_seed, "field 'tvSeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkListActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails at the guard rather
    // than partway through.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rootLayout = null;
    target.rl_search = null;
    target.tvCity = null;
    target.lv_region = null;
    target.lv_parks = null;
    target.tv_empty = null;
    target.tvHint = null;
    target.tvSeed = null;

    // Detaching the listeners drops the handlers' hold on the activity once the bindings are gone.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
