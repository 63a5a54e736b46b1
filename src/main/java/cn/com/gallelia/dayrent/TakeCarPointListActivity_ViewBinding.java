/*
 * Connects TakeCarPointListActivity's fields to views looked up by id in an inflated layout, and
 * attaches debounced click handlers for back, city selection and store search. The constructor
 * needs the source view to contain every id; a missing view or wrong type throws. unbind reverses
 * the work by nulling the activity's fields and removing the stored views' listeners, and a second
 * call throws.
 */
package cn.com.gallelia.dayrent;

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

/**
 * Binds the views and click handlers of TakeCarPointListActivity. unbind may run only once.
 */
public class TakeCarPointListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is what makes a repeated unbind detectable.
   */
  private TakeCarPointListActivity target;

  /**
   * Views that have click listeners are kept here so unbind can detach them after the activity's
   * own fields have been cleared.
   */
  private View viewTvMemberCensor;

  private View viewIvBack;

  private View viewRlSearch;

  @UiThread
  public TakeCarPointListActivity_ViewBinding(final TakeCarPointListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back calls onBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Tapping the city label runs the activity's goSelCity.
    view = Utils.findRequiredView(source, R.id.tv_MemberCensor, "field 'tvMemberCensor' and method 'goSelCity'");
    target.tvMemberCensor = Utils.castView(view, R.id.tv_MemberCensor, "field 'tvMemberCensor'", TextView.class);
    viewTvMemberCensor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelCity();
      }
    });
    // The search row runs goSearchParkActivity.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'goSearchParkActivity'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchParkActivity();
      }
    });
    // These views are bound for display only; no click handlers are attached to them.
    target.lvParks = Utils.findRequiredViewAsType(source, R.id.lv_parks, "field 'lvParks'", ListView.class);
    target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", ListView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvSeed = Utils.findRequiredViewAsType(source, R.id.tv_seed, "field 'tvSeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCarPointListActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMemberCensor = null;
    target.rlSearch = null;
    target.lvParks = null;
    target.lvRegion = null;
    target.rl = null;
    target.tvHint = null;
    target.tvSeed = null;

    // Listeners are removed so the views no longer hold the handlers that reference the activity.
    viewTvMemberCensor.setOnClickListener(null);
    viewTvMemberCensor = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
