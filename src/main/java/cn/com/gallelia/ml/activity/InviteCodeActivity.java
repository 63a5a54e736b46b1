/*
 * Shows the member's invite code and lets the user copy it. loadData requests the code with the
 * stored member number, and showInvite either fills the text view or shows the server message. The
 * copy button puts the displayed text on the clipboard.
 */
package cn.com.gallelia.ml.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.InviteBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.InviteContract;
import cn.com.gallelia.ml.factory.presenter.InvitePresenter;

/**
 * 邀请好友：显示会员的邀请码（member/memberInvite.do），可复制。
 */
public class InviteCodeActivity extends PresenterActivity<InviteContract.Presenter> implements InviteContract.View2 {

    /**
     * Empty until showInvite succeeds; the copy button reads its text rather than a separate
     * field.
     */
    private TextView tvInviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected InviteContract.Presenter createPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("邀请好友");
        tvInviteCode = (TextView) findViewById(R.id.tv_invite_code);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the code has loaded, or after a failed request, the tap does nothing.
                if (TextUtils.isEmpty(tvInviteCode.getText())) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "inviteCode" only names the clip; the copied text is exactly what the
                // view shows.
                clipboard.setPrimaryClip(ClipData.newPlainText("inviteCode", tvInviteCode.getText()));
                CommUtil.showToast(context, "邀请码已复制");
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // An absent member number is sent as an empty string.
        presenter.requestInvite(SPUtil.getString("memberNo", ""));
    }

    @Override
    public void showInvite(RspModel<InviteBean> model) {
        // A success with no data is handled like a failure and shows the message.
        if (model.success() && model.getData() != null) {
            tvInviteCode.setText(model.getData().getInviteCode());
        } else {
            CommUtil.showToast(context, model.getMsg());
        }
    }
}
