/*
 * Connects the search screen to its layout. Eight views are looked up and written into Ac_Search's
 * fields. Three views, the station name field, the back arrow and the clear text, send clicks to
 * the same OnClick method through debouncing listeners. unbind nulls those fields and detaches the
 * listeners, and the binder can be unbound only once; after that it throws IllegalStateException.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Ac_Search_ViewBinding implements Unbinder {
  private Ac_Search target;

  private View chargingStationNameView;

  private View backView;

  private View clearView;

  @UiThread
  public Ac_Search_ViewBinding(final Ac_Search target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The description string appears in the error raised when the view is absent. This view is
    // both a field and a click source, so it is looked up once and reused for both.
    view = Utils.findRequiredView(source, R.id.tv_chargingStationName, "field 'tv_chargingStationName' and method 'OnClick'");
    // castView checks that the found view is an EditText and fails with the same description
    // otherwise.
    target.tv_chargingStationName = Utils.castView(view, R.id.tv_chargingStationName, "field 'tv_chargingStationName'", EditText.class);
    chargingStationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rcy_search = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcy_search'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_historical_notes = Utils.findRequiredViewAsType(source, R.id.ll_historical_notes, "field 'll_historical_notes'", LinearLayout.class);
    target.rcy_historical_notes = Utils.findRequiredViewAsType(source, R.id.rcy_historical_notes, "field 'rcy_historical_notes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'OnClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the activity's fields are still
    // reachable for nulling.
    Ac_Search target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_model = null;
    target.ll_empty = null;
    target.tv_chargingStationName = null;
    target.rcy_search = null;
    target.refreshLayout = null;
    target.ll_historical_notes = null;
    target.rcy_historical_notes = null;

    // Listeners are removed through the kept views rather than the target's fields, since iv_back
    // and tv_clear have no field.
    chargingStationNameView.setOnClickListener(null);
    chargingStationNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
