package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CheckIdBean;
import cn.com.gallelia.ml.common.bean.searchMemberCensor;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.MemberCensorContract;
import cn.com.gallelia.ml.factory.presenter.MemberCensorPresenter;

/**
 * 实名认证：显示认证状态（member/searchMemberCensor.do）及已登记的姓名、身份证号、驾驶证号；
 * 未认证或未通过时可去认证（OcrIdCertificateActivity），返回后刷新。
 */
public class IdCertificateActivity extends PresenterActivity<MemberCensorContract.Presenter> implements MemberCensorContract.View2 {

    private TextView tvStatus;
    private TextView tvInfo;
    private View btnCertify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_certificate;
    }

    @Override
    protected MemberCensorContract.Presenter createPresenter() {
        return new MemberCensorPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        btnCertify = findViewById(R.id.btn_certify);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnCertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, OcrIdCertificateActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.searchMember(SPUtil.getString("memberNo", ""));
    }

    /** 认证状态：0 未认证，1 审核中，2 已认证，3 未通过 */
    @Override
    public void showSearchResult(RspModel<searchMemberCensor> model) {
        searchMemberCensor censor = model.getData();
        if (!model.success() || censor == null) {
            CommUtil.showToast(context, model.getMsg());
            return;
        }
        int status = censor.getCensorStatus();
        tvStatus.setText("认证状态：" + new String[]{"未认证", "审核中", "已认证", "未通过"}[status]);
        tvInfo.setText("姓名：" + censor.getMemberName() + "\n身份证号：" + censor.getIdCard() + "\n驾驶证号：" + censor.getLicenseId());
        btnCertify.setVisibility(status == 0 || status == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIdCheckResult(RspModel<CheckIdBean> model) {
    }

    @Override
    public void showStatusResult(RspModel status) {
    }

    @Override
    public void showSubmitResult(RspModel result) {
    }
}
