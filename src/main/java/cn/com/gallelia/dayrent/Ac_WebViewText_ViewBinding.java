/*
 * Connects Ac_WebViewText's tv_text to its view under the given root and clears it on unbind.
 */
package cn.com.gallelia.dayrent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Ac_WebViewText_ViewBinding implements Unbinder {
  private Ac_WebViewText target;

  @UiThread
  public Ac_WebViewText_ViewBinding(Ac_WebViewText target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_WebViewText target = this.target;
    // Only the first unbind passes, since it sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
