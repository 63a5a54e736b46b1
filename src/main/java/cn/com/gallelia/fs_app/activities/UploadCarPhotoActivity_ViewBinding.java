/*
 * Connects the activity's layout views to its fields and handlers. The constructor looks up each
 * required view by id and stores it in the activity. It then attaches click listeners and one text
 * watcher that call back into the activity. Clicks go through DebouncingOnClickListener, which
 * drops further clicks that arrive before the first one has been handled. unbind undoes each step,
 * clearing the fields and detaching the listeners, and can run only once.
 */
package cn.com.gallelia.fs_app.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gallelia.fs_app.R;

/**
 * Keeps every view that received a listener, so unbind can detach exactly what the constructor
 * attached.
 */
public class UploadCarPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private UploadCarPhotoActivity target;

  private View ivBackView;
  private View iv0View;
  private View iv1View;
  private View iv2View;
  private View iv3View;
  private View remarkView;
  private TextWatcher remarkWatcher;
  private View commitView;
  private View injureView;
  private View jumpView;

  /**
   * findRequiredView throws when an id is missing from the layout, and the message names the field
   * and methods tied to it. castView throws when the view found has a different type than the
   * field expects.
   */
  @UiThread
  public UploadCarPhotoActivity_ViewBinding(UploadCarPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    // Views with no handler are looked up and cast in one step and are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_0, "field 'iv0' and method 'select0'");
    target.iv0 = Utils.castView(view, R.id.iv_0, "field 'iv0'", ImageView.class);
    iv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.select0();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'select1'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.select1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'select2'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.select2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'select3'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.select3();
      }
    });
    // One watcher serves both remark handlers.
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark', method 'onRemarkTextChanged', and method 'showRemarkCount'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    remarkView = view;
    remarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onRemarkTextChanged(s, start, before, count);
        target.showRemarkCount(Utils.castParam(s, "onTextChanged", 0, "showRemarkCount", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(remarkWatcher);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hasinjure, "field 'ivHasinjure' and method 'checkInjure'");
    target.ivHasinjure = Utils.castView(view, R.id.iv_hasinjure, "field 'ivHasinjure'", ImageView.class);
    injureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkInjure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_MemberCensor, "field 'tvMemberCensor' and method 'jump'");
    target.tvMemberCensor = Utils.castView(view, R.id.tv_MemberCensor, "field 'tvMemberCensor'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jump();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCarPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.iv0 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.etRemark = null;
    target.tvCount = null;
    target.tvCommit = null;
    target.ivHasinjure = null;
    target.tvMemberCensor = null;

    // Detaches the listeners, which leaves the views with no references back to the activity
    // through its handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    iv0View.setOnClickListener(null);
    iv0View = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    ((TextView) remarkView).removeTextChangedListener(remarkWatcher);
    remarkWatcher = null;
    remarkView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    injureView.setOnClickListener(null);
    injureView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
