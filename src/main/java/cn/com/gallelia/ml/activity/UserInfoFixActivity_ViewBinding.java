/*
 * Connects a UserInfoFixActivity's views to its fields and click methods, and later disconnects
 * them. The constructor looks up each id under the source view and stores the view in the matching
 * activity field. For five rows it also attaches a debouncing click listener that calls one
 * activity method, and keeps those five views in this object's fields. unbind reverses all of
 * this: it nulls every activity field, removes the five listeners and drops the stored views. It
 * must follow the constructor and may run only once.
 */
package cn.com.gallelia.ml.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.ml.R;

/**
 * The activity being filled in; unbind sets it to null, which is how a second unbind is detected.
 */
public class UserInfoFixActivity_ViewBinding implements Unbinder {
  private UserInfoFixActivity target;

  /**
   * Holds the view whose click calls onBack so unbind can remove its listener; the next four
   * fields do the same for setHeadImage, setNickName, setTelePhone and goLevel, in that order.
   */
  private View view2131689719;

  private View view2131689709;

  private View view2131689822;

  private View view2131689704;

  private View view2131689708;

  @UiThread
  public UserInfoFixActivity_ViewBinding(final UserInfoFixActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent under source, so a layout missing any of these views fails here at construction
    // rather than later at use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    // castView checks that the found view is an ImageView; the description text appears in the
    // error if the type differs.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689719 = view;
    // butterknife's DebouncingOnClickListener drops a click that arrives in quick succession after
    // another, so a double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Views without a click method are looked up and cast in one call; no reference is kept here,
    // because unbind only has to null the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMemberCensor = Utils.findRequiredViewAsType(source, R.id.tv_MemberCensor, "field 'tvMemberCensor'", TextView.class);
    target.tvSeed = Utils.findRequiredViewAsType(source, R.id.tv_seed, "field 'tvSeed'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.mMemberHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mMemberHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'setHeadImage'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeadImage();
      }
    });
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'setNickName'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    view2131689822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNickName();
      }
    });
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'mTelephone'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_telephone, "field 'rlTelephone' and method 'setTelePhone'");
    target.rlTelephone = Utils.castView(view, R.id.rl_telephone, "field 'rlTelephone'", RelativeLayout.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTelePhone();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.mDrivingNo = Utils.findRequiredViewAsType(source, R.id.tv_drivingno, "field 'mDrivingNo'", TextView.class);
    target.rlDriving = Utils.findRequiredViewAsType(source, R.id.rl_driving, "field 'rlDriving'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rlLevel' and method 'goLevel'");
    target.rlLevel = Utils.castView(view, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFixActivity target = this.target;
    // Calling unbind a second time throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as released; the local copy is used for the
    // field resets below.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMemberCensor = null;
    target.tvSeed = null;
    target.rl = null;
    target.mMemberHead = null;
    target.rlHead = null;
    target.mNickName = null;
    target.rlNickname = null;
    target.mTelephone = null;
    target.iv3 = null;
    target.rlTelephone = null;
    target.mName = null;
    target.rlName = null;
    target.mDrivingNo = null;
    target.rlDriving = null;
    target.rlLevel = null;
    target.tvLevel = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689822.setOnClickListener(null);
    view2131689822 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
  }
}
