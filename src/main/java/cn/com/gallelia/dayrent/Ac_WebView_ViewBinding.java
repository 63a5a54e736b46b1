/*
 * Connects Ac_WebView's mWebView to its view under the given root and clears it on unbind.
 */
package cn.com.gallelia.dayrent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Ac_WebView_ViewBinding implements Unbinder {
  private Ac_WebView target;

  @UiThread
  public Ac_WebView_ViewBinding(Ac_WebView target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_WebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_WebView target = this.target;
    // Only the first unbind passes, since it sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
