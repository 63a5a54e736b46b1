/*
 * Settings screen: update check, password change, feedback submission with a list of the member's
 * own feedback, and logout. The main UpdatePresenter answers through showUpdate. Three further
 * presenters are created as fields, and each has an anonymous view that sends network errors and
 * token expiry back to this activity. memberNo is set in loadData and used by the password,
 * feedback and feedback-list requests. A successful feedback submission reloads page 1 of the
 * list.
 */
package cn.com.gallelia.ml.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Activity;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.FeedBackBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.update.versiondate.UpdateBean;
import cn.com.gallelia.ml.factory.presenter.FeedBackContract;
import cn.com.gallelia.ml.factory.presenter.FeedBackPresenter;
import cn.com.gallelia.ml.factory.presenter.FeedbackContract2;
import cn.com.gallelia.ml.factory.presenter.FeedbackPresenter;
import cn.com.gallelia.ml.factory.presenter.PasswordContract;
import cn.com.gallelia.ml.factory.presenter.PasswordPresenter;
import cn.com.gallelia.ml.factory.presenter.UpdateContract;
import cn.com.gallelia.ml.factory.presenter.UpdatePresenterImpl;

import java.util.List;

/**
 * 设置：检查更新、修改密码、意见反馈（提交并查看我的反馈）、退出登录。
 */
public class SettingActivity extends PresenterActivity<UpdateContract.UpdatePresenter> implements UpdateContract.UpdateView {

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etNewPassword2;
    private EditText etFeedback;
    private TextView tvFeedbacks;
    /**
     * Set in loadData from SPUtil, as an empty string when nothing is saved.
     */
    private String memberNo;

    private final PasswordContract.Presenter passwordPresenter = new PasswordPresenter(new PasswordContract.View2() {
        @Override
        public void showPasswordResult(RspModel<Object> rspModel) {
            // The loading state was started in changePassword and ends here whatever the result.
            LoadingTool.EndLoading();
            CommUtil.showToast(context, rspModel.getMsg());
            // The fields are cleared only on success, so after a failure the user can correct the
            // entries.
            if (rspModel.success()) {
                etOldPassword.setText("");
                etNewPassword.setText("");
                etNewPassword2.setText("");
            }
        }

        @Override
        public void showNetError(int stringRes) {
            SettingActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            SettingActivity.this.onTokenExpired(msg);
        }
    });

    private final FeedbackContract2.Presenter feedbackPresenter = new FeedbackPresenter(new FeedbackContract2.View2() {
        @Override
        public void showFeedbackResult(RspModel<Object> rspModel) {
            LoadingTool.EndLoading();
            CommUtil.showToast(context, rspModel.getMsg());
            if (rspModel.success()) {
                etFeedback.setText("");
                // After a successful submission, page 1 of the feedback list is requested again so
                // the new entry appears.
                feedbackListPresenter.requestFeedBacks(memberNo, "1");
            }
        }

        @Override
        public void showNetError(int stringRes) {
            SettingActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            SettingActivity.this.onTokenExpired(msg);
        }
    });

    /** 我的反馈（第一页） */
    private final FeedBackContract.Presenter feedbackListPresenter = new FeedBackPresenter(new FeedBackContract.View2() {
        @Override
        public void showFeedBacks(RspModel<List<FeedBackBean>> model) {
            StringBuilder text = new StringBuilder();
            if (model.success() && model.getData() != null) {
                for (FeedBackBean feedback : model.getData()) {
                    // Each entry is the time, then the content, then the reply if there is one,
                    // then a blank line. Example: one entry with no reply gives
                    // "time\ncontent\n\n".
                    text.append(feedback.getCreateTime()).append('\n').append(feedback.getContent()).append('\n');
                    if (!TextUtils.isEmpty(feedback.getReplyContent())) {
                        text.append("回复：").append(feedback.getReplyContent()).append('\n');
                    }
                    text.append('\n');
                }
            }
            // trim removes the trailing blank lines. A failed or empty answer leaves the text
            // empty and shows "暂无反馈".
            tvFeedbacks.setText(text.length() == 0 ? "暂无反馈" : "我的反馈\n\n" + text.toString().trim());
        }

        @Override
        public void showNetError(int stringRes) {
            SettingActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            SettingActivity.this.onTokenExpired(msg);
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected UpdateContract.UpdatePresenter createPresenter() {
        return new UpdatePresenterImpl(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        etOldPassword = (EditText) findViewById(R.id.et_old_password);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        etNewPassword2 = (EditText) findViewById(R.id.et_new_password2);
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        tvFeedbacks = (TextView) findViewById(R.id.tv_feedbacks);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 " + Activity.getVersionCode(this));
        // One listener serves all five buttons and chooses the action by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.rl_version:
                        LoadingTool.StartLoading(context);
                        presenter.loadUpdate();
                        break;
                    case R.id.btn_change_password:
                        changePassword();
                        break;
                    case R.id.btn_feedback:
                        submitFeedback();
                        break;
                    case R.id.btn_logout:
                        logout();
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.iv_back, R.id.rl_version, R.id.btn_change_password, R.id.btn_feedback, R.id.btn_logout}) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        memberNo = SPUtil.getString("memberNo", "");
        // Only the first page of feedback is ever requested.
        feedbackListPresenter.requestFeedBacks(memberNo, "1");
    }

    private void changePassword() {
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        // Only the old and new passwords are checked here; the confirmation is passed to the
        // presenter as it was typed.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            CommUtil.showToast(context, "请输入原密码和新密码");
            return;
        }
        LoadingTool.StartLoading(context);
        passwordPresenter.changePassword(memberNo, oldPassword, newPassword, etNewPassword2.getText().toString().trim());
    }

    private void submitFeedback() {
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommUtil.showToast(context, "请输入反馈内容");
            return;
        }
        // The saved member profile may be absent, and then name and phone are sent as null.
        PersonalCenterBean member = SPUtil.getObject("PersonalCenterBean", PersonalCenterBean.class);
        LoadingTool.StartLoading(context);
        feedbackPresenter.submitFeedback(content, member == null ? null : member.getMemberName(), memberNo,
                member == null ? null : member.getMobilePhone());
    }

    private void logout() {
        // Stored login data is cleared by the base class before the screen closes.
        clearLogin();
        CommUtil.showToast(context, "已退出登录");
        finish();
    }

    @Override
    public void showUpdate(RspModel<UpdateBean> updateBeanRspModel) {
        LoadingTool.EndLoading();
        final UpdateBean update = updateBeanRspModel.getData();
        // Example: a server version of 12 against a local code of 12 gives "已是最新版本". A failed
        // request shows the same message.
        if (!updateBeanRspModel.success() || update == null || update.getVersion() <= Activity.getVersionCode(this)) {
            CommUtil.showToast(context, "已是最新版本");
            return;
        }
        new AlertDialog.Builder(this).setTitle("发现新版本").setMessage(update.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download address is opened by whichever app handles ACTION_VIEW for
                        // it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
                    }
                }).show();
    }
}
