/*
 * Runs the start screen. Unless consent was stored earlier it asks for privacy consent, then
 * checks or requests permissions and has the CarControlPresenter fetch settings through
 * controlCar. The result arrives in showCarControlResult, which saves the settings to SPUtil and
 * Application.carSettings. It then either goes to HomePageActivity after a 1.5 s delay or, after 2
 * s, shows a start-page image with a five-second skip countdown. Handler message 0, the
 * countdown's end, the skip text or an OK result from the ad page each start HomePageActivity and
 * finish this activity. onDestroy clears the handler and timer so no delayed step runs after it.
 */
package cn.com.gallelia.ml.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.account.WebViewActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CarControlBean;
import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.DialogUtil;
import cn.com.gallelia.ml.common.utils.DownLoadUtil;
import cn.com.gallelia.ml.common.utils.PermissionUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.CarControlContract;
import cn.com.gallelia.ml.factory.presenter.CarControlPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends PresenterActivity implements CarControlContract.View2 {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    private CountDownTimer countDownTimer;
    private boolean adShown = false;
    private String adUrl;
    private String adName;
    private String startPageUrl;
    private boolean hasPermission = false;

    /**
     * Message 0 opens the home page and finishes this activity; message 1 shows a hint dialog
     * whose confirm button finishes it. jumpToHomeDelayed sends 0 and the permission-denied dialog
     * sends 1; other values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    startActivity(new Intent(WelcomeActivity.this, HomePageActivity.class));
                    WelcomeActivity.this.finish();
                }
                break;
                case 1: {
                    DialogUtil.showHintDialog2(WelcomeActivity.this, getResources().getString(R.string.dialog_nohintpermission), new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            WelcomeActivity.this.finish();
                        }
                    });
                }
                break;
            }
        }
    };

    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        // Going through newPresenter makes the presenter a CarControlContract.Presenter, which
        // checkPermissions and onRequestPermissionsResult cast back to in order to call
        // controlCar.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected CarControlContract.Presenter newPresenter() {
        return new CarControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only onAgree writes "is_argee". Cancelling still goes on to checkPermissions but leaves
        // the flag false, so the dialog appears again on the next start.
        boolean isArgee = SPUtil.getBoolean("is_argee", false);
        if (isArgee) {
            checkPermissions();
        } else {
            showPrivacyDialog(this, new PrivacyDialogListener() {
                @Override
                public void onCancel() {
                    checkPermissions();
                }

                @Override
                public void onAgree() {
                    SPUtil.put("is_argee", true);
                    checkPermissions();
                }

                @Override
                public void onOpenPrivacyPolicy() {
                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                    // Both links open the web page activity with different "from" values; the
                    // dialog is not dismissed and stays open behind it.
                    intent.putExtra("from", 19);
                    WelcomeActivity.this.startActivity(intent);
                }

                @Override
                public void onOpenUserAgreement() {
                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                    intent.putExtra("from", 1);
                    WelcomeActivity.this.startActivity(intent);
                }
            });
        }
    }

    public void checkPermissions() {
        // States 0 and 1 both go on to controlCar and file creation. State 2 requests permissions
        // with code 100, which onRequestPermissionsResult answers. Any other value falls through
        // with no action.
        int state = PermissionUtil.checkPermission(WelcomeActivity.this);
        if (state == 0) {
            // hasPermission is set before controlCar is called because showCarControlResult reads
            // it to decide whether to show the ad.
            hasPermission = true;
            ((CarControlContract.Presenter) presenter).controlCar();
            DownLoadUtil.getInstance(this).crateFiles();
        } else if (state == 1) {
            hasPermission = true;
            ((CarControlContract.Presenter) presenter).controlCar();
            DownLoadUtil.getInstance(this).crateFiles();
        } else if (state == 2) {
            hasPermission = false;
            PermissionUtil.requestPermissions(WelcomeActivity.this, 100);
        }
    }

    public static void showPrivacyDialog(Activity activity, PrivacyDialogListener listener) {
        // Static and given the activity, so it reads none of WelcomeActivity's fields; every
        // outcome is reported through the listener.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.TransparentDialog).create();
        // With both touch-outside and back cancelling turned off, only the cancel and confirm
        // buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set on the shown dialog's window, and the lookups below search this
        // layout.
        window.setContentView(R.layout.layout_dialog_user_private);
        try {
            // 将dialog窗口布局设置在屏幕中间
            window.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        String text = activity.getString(R.string.user_private);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.btn_orange));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                listener.onOpenUserAgreement();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.btn_orange));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                listener.onOpenPrivacyPolicy();
            }
        };
        // Each span starts at the first index of its two-character marker and covers six
        // characters: a marker at index 10 gives a span from 10 to 16. A text without the marker
        // gets no link for that item.
        if (!TextUtils.isEmpty(text) && text.contains("《用")) {
            int start = text.indexOf("《用");
            int end = start + 6;
            spanBuilder.setSpan(clickableSpan1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(text) && text.contains("《隐")) {
            int start = text.indexOf("《隐");
            int end = start + 6;
            spanBuilder.setSpan(clickableSpan2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spanBuilder);
        // ClickableSpan.onClick fires only when the TextView uses LinkMovementMethod; without it
        // the links would be styled but not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so checkPermissions starts
                // with it already gone.
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onAgree();
            }
        });
    }


    @OnClick(R.id.tv_jump)
    void onJump() {
        // The timer is null when no countdown has started. Cancelling it stops onFinish from
        // starting a second HomePageActivity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        startActivity(new Intent(this, HomePageActivity.class));
        finish();
    }

    @OnClick(R.id.iv_ad)
    void ad_OnClick() {
        // The image reacts only when the result supplied a link URL. The countdown is cancelled so
        // it does not leave for the home page while the ad page is open. Request code 21 brings
        // the outcome back to onActivityResult.
        if (!TextUtils.isEmpty(adUrl)) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
            intent.putExtra("from", 15);
            intent.putExtra("adUrl", adUrl);
            intent.putExtra("adName", adName);
            startActivityForResult(intent, 21);
        }
    }


    @Override
    public void showCarControlResult(RspModel<CarControlBean> resultModel) {
        // A null model or null data skips all storage and only schedules the home page.
        if (null != resultModel && null != resultModel.getData()) {
            Application.carSettings.unlockDistance = resultModel.getData().getUnLockCarDoorDistance();
            SPUtil.put("phone", resultModel.getData().getPhone());
            SPUtil.put("telphone", resultModel.getData().getTelePhone());
            SPUtil.put("isneedcarphoto", resultModel.getData().getIsCarPhoto());
            SPUtil.put("isneedseat", resultModel.getData().getIsSeaTing());
            SPUtil.setObject("seatlist", resultModel.getData());
            if (!TextUtils.isEmpty(resultModel.getData().getFindCar())) {
                SPUtil.put("carFind", resultModel.getData().getFindCar());
            }
            if (!TextUtils.isEmpty(resultModel.getData().getLockCarDoor())) {
                SPUtil.put("carLock", resultModel.getData().getLockCarDoor());
            }
            if (!TextUtils.isEmpty(resultModel.getData().getUnLockCarDoor())) {
                SPUtil.put("carUnlock", resultModel.getData().getUnLockCarDoor());
            }
            // range is overwritten only when positive and isShare only when zero or more, so other
            // values keep what was there; a range of 0 leaves Application.carSettings.range
            // unchanged.
            if (resultModel.getData().getRange() > 0) {
                Application.carSettings.range = resultModel.getData().getRange();
            }
            SPUtil.put("isDecrypt", resultModel.getData().getIsDecrypt());
            SPUtil.put("isFavourable", resultModel.getData().getIsFavourable());
            if (resultModel.getData().getIs_SHARE() >= 0) {
                SPUtil.put("isShare", resultModel.getData().getIs_SHARE());
            }
            adUrl = resultModel.getData().getExternalLinkUrl();
            adName = resultModel.getData().getAdvertName();
            startPageUrl = resultModel.getData().getStartPage();
            // An empty start-page URL means no ad: both views are hidden and the home page follows
            // after 1.5 s. Otherwise the ad appears 2 s later, but only while permission is held
            // and the activity is not finishing. Navigation is then left to the countdown, the
            // skip text or the ad page.
            if (TextUtils.isEmpty(startPageUrl)) {
                ivAd.setVisibility(View.GONE);
                tvJump.setVisibility(View.GONE);
                jumpToHomeDelayed();
            } else if (hasPermission && !isFinishing()) {
                // The runnable is posted on handler, so onDestroy's
                // removeCallbacksAndMessages(null) also cancels it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAd();
                    }
                }, 2000);
            }
        } else {
            jumpToHomeDelayed();
        }
    }

    @Override
    public void onLoadFailed(String hintText) {
        super.onLoadFailed(hintText);
        // After posting a MessageEvent to the default EventBus, a failure leads to the home page
        // with the same 1.5 s delay as an empty result.
        EventBus.getDefault().post(new MessageEvent(6, true));
        jumpToHomeDelayed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is handled, the code used by checkPermissions and by the retry below.
        if (requestCode == 100) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                hasPermission = true;
                ((CarControlContract.Presenter) presenter).controlCar();
                DownLoadUtil.getInstance(this).crateFiles();
            } else {
                hasPermission = false;
                DialogUtil.showHintDialog(this, getResources().getString(R.string.dialog_nopermission), new DialogUtil.OnDialogDoubleClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // When PermissionUtil.isHint returns true, confirm asks again with code
                        // 100, which comes back here; otherwise handler message 1 shows the last
                        // dialog, which closes the activity. Closing this dialog finishes at once.
                        if (PermissionUtil.isHint(WelcomeActivity.this)) {
                            PermissionUtil.requestPermissions(WelcomeActivity.this, 100);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }


                    @Override
                    public void onClose(View v) {
                        WelcomeActivity.this.finish();
                    }
                });
            }
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    private void showAd() {
        // adShown makes later calls do nothing, so the image loads and the countdown starts at
        // most once.
        if (!adShown) {
            adShown = true;
            ivAd.setVisibility(View.VISIBLE);
            tvJump.setVisibility(View.VISIBLE);
            //显示广告
            Glide.with(getApplicationContext())
                    .load(startPageUrl).into(new GlideDrawableImageViewTarget(ivAd) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                }
            });
            startCountDown();
        }
    }

    private void startCountDown() {
        // Counts down 5000 ms in total with a tick every 1000 ms; onFinish then leaves for the
        // home page.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The int cast applies before the division, giving whole seconds: 3999 ms left
                // shows "跳过 3S".
                tvJump.setText("跳过 " + (int)millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(WelcomeActivity.this, HomePageActivity.class));
                finish();
            }
        };
        countDownTimer.start();
    }

    private void jumpToHomeDelayed() {
        if (!isFinishing()) {
            // Skipped when the activity is already finishing, so a closing screen does not start
            // the home page.
            handler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Passing null removes every pending message and runnable on this handler, including a
        // delayed message 0 and the showAd runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result leaves the user on this screen, with the
        // countdown already cancelled by ad_OnClick.
        if (requestCode == 21 && resultCode == -1){
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

    /**
     * onCancel and onAgree run after a button press has dismissed the dialog; the other two run
     * from link taps while it stays open.
     */
    public interface PrivacyDialogListener {
        void onCancel();

        void onAgree();

        void onOpenPrivacyPolicy();

        void onOpenUserAgreement();
    }
}
