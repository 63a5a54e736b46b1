/*
 * Binds a MainActivity.AdAdapter to its item view: the constructor finds the ImageView with id iv
 * in source and stores it in imageview, and unbind clears that field and the stored target.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

public class MainActivity$AdAdapter_ViewBinding implements Unbinder {
  private MainActivity.AdAdapter target;

  @UiThread
  public MainActivity$AdAdapter_ViewBinding(MainActivity.AdAdapter target, View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.AdAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
  }
}
