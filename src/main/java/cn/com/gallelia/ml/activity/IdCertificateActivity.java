/*
 * Runs real-name verification. On every resume it asks the main presenter for the member's status
 * and shows the label, the registered details and, only for unverified or failed members, the
 * entry form. The ID photo comes back as a URL from the OCR screen; the licence photo is picked,
 * uploaded by PhotoUploader and turned into a URL through UrlPresenter. Submitting first has the
 * ID number checked, and only a successful check calls AuthPresenterImpl.submitAuth; a successful
 * submission then queries the status again. The main presenter reports directly to this activity,
 * while the other two report through anonymous views that forward their results here.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CheckIdBean;
import cn.com.gallelia.ml.common.bean.searchMemberCensor;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.PhotoUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.imageupload.PhotoUploader;
import cn.com.gallelia.ml.factory.presenter.AuthContract;
import cn.com.gallelia.ml.factory.presenter.AuthPresenterImpl;
import cn.com.gallelia.ml.factory.presenter.MemberCensorContract;
import cn.com.gallelia.ml.factory.presenter.MemberCensorPresenter;
import cn.com.gallelia.ml.factory.presenter.UrlContract;
import cn.com.gallelia.ml.factory.presenter.UrlPresenter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 实名认证：显示认证状态（member/searchMemberCensor.do）及已登记的姓名、身份证号、驾驶证号；
 * 未认证或未通过时填写姓名和身份证号，上传身份证照片（OcrIdCertificateActivity）和驾驶证照片（member/checkDrivingLicence.do），
 * 校验身份证号（member/validationIdCard.do）后提交（member/uploadLicenseAndUrl.do），成功后刷新状态；也可打开芝麻信用认证页。
 */
public class IdCertificateActivity extends PresenterActivity<MemberCensorContract.Presenter>
        implements MemberCensorContract.View2 {

    /**
     * Request code for the OCR screen; onActivityResult treats a result with any other request
     * code as a photo-picker result.
     */
    private static final int ID_CARD_REQUEST = 10;

    private TextView tvStatus;
    private TextView tvInfo;
    private View llForm;
    private EditText etName;
    private EditText etIdCard;
    private ImageView ivLicence;
    /**
     * Target file for a camera shot. It is created on each tap of the licence image and passed to
     * PhotoUtil both when choosing and when reading the result.
     */
    private File photoFile;
    /**
     * Read from SPUtil in initWidget, defaulting to an empty string, and sent with every request.
     */
    private String memberNo;
    /**
     * Stays null until the OCR screen returns RESULT_OK with a "url" extra.
     */
    private String idCardUrl;
    /**
     * Stays null until showUrl receives a successful response after an upload.
     */
    private String licenceUrl;
    /** 页面只实现主 presenter 的 View2；这里的回调对象把其余 presenter 的结果转给本页 */
    private final UrlContract.Presenter urlPresenter = new UrlPresenter(new UrlContract.View2() {
        @Override
        public void showUrl(RspModel arg) {
            IdCertificateActivity.this.showUrl(arg);
        }

        @Override
        public void showNetError(int stringRes) {
            IdCertificateActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            IdCertificateActivity.this.onTokenExpired(msg);
        }
    });
    /**
     * Same forwarding pattern as urlPresenter: errors and token expiry go to this activity's own
     * handlers.
     */
    private final AuthContract.AuthPresenter authPresenter = new AuthPresenterImpl(new AuthContract.AuthView() {
        @Override
        public void showAuthResult(RspModel<Object> arg) {
            IdCertificateActivity.this.showAuthResult(arg);
        }

        @Override
        public void showNetError(int stringRes) {
            IdCertificateActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            IdCertificateActivity.this.onTokenExpired(msg);
        }
    });

    /**
     * Once the upload yields a URL, the URL is sent with memberNo to urlPresenter, whose answer
     * arrives in showUrl.
     */
    private final PhotoUploader uploader = new PhotoUploader(this, "上传图片失败") {
        @Override
        protected void onUploaded(String url) {
            urlPresenter.requestUrl(memberNo, url);
        }
    };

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
        // Read once per creation; onResume, the upload callback and every request use this value.
        memberNo = SPUtil.getString("memberNo", "");
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        llForm = findViewById(R.id.ll_form);
        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_id_card);
        ivLicence = (ImageView) findViewById(R.id.iv_licence);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_certify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in onActivityResult under ID_CARD_REQUEST.
                startActivityForResult(new Intent(context, OcrIdCertificateActivity.class), ID_CARD_REQUEST);
            }
        });
        ivLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new File is built on each tap from PhotoUtil's name, so onActivityResult reads
                // back the photo just chosen.
                photoFile = new File(PhotoUtil.getPhotoFileName());
                PhotoUtil.choosePhoto(IdCertificateActivity.this, photoFile);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is checked locally. The ID number goes to the server check, whose
                // answer arrives in showIdCheckResult.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    CommUtil.showToast(context, "请输入真实姓名");
                } else {
                    presenter.verifyIdCard(etIdCard.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.btn_zhima).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The response carries the web address that showStatusResult opens.
                presenter.queryMemberStatus(memberNo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the page returns to the front, so the status also refreshes after the
        // OCR screen or the web page closes.
        presenter.searchMember(memberNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch returns even when the OCR screen was cancelled, so its result never reaches
        // the photo-picker parser.
        if (requestCode == ID_CARD_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                idCardUrl = data.getStringExtra("url");
                ((TextView) findViewById(R.id.btn_certify)).setText("身份证照片已上传");
            }
            return;
        }
        // An empty path means nothing usable was chosen, and then nothing is shown or uploaded.
        String chosen = PhotoUtil.getChosenPhotoPath(context, requestCode, resultCode, data, photoFile);
        if (!TextUtils.isEmpty(chosen)) {
            // The local file is previewed before the upload starts, so the image appears whatever
            // the upload's outcome.
            Glide.with(this).load(chosen).into(ivLicence);
            uploader.upload(new File(chosen), "正在上传…");
        }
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
        // The status indexes the label array directly, so it must be 0 to 3; for example, 3 shows
        // 未通过.
        tvStatus.setText("认证状态：" + new String[]{"未认证", "审核中", "已认证", "未通过"}[status]);
        tvInfo.setText("姓名：" + censor.getMemberName() + "\n身份证号：" + censor.getIdCard() + "\n驾驶证号：" + censor.getLicenseId());
        // The form is visible only for 0 and 3, the states in which details may be entered again.
        llForm.setVisibility(status == 0 || status == 3 ? View.VISIBLE : View.GONE);
    }

    /** 身份证号有效时提交认证资料（驾驶证号同身份证号） */
    @Override
    public void showIdCheckResult(RspModel<CheckIdBean> model) {
        CheckIdBean check = model.getData();
        if (!model.success() || check == null) {
            CommUtil.showToast(context, model.getMsg());
            return;
        }
        // The number is read again from the field when the check answers; it is not kept from the
        // request.
        String idCard = etIdCard.getText().toString().trim();
        authPresenter.submitAuth(idCard, etName.getText().toString().trim(), memberNo, idCardUrl, licenceUrl,
                idCard, "1", check.getValidCode(), "", "", check.getEnddate());
    }

    /** 芝麻信用认证页的地址，在网页中打开 */
    @Override
    public void showStatusResult(RspModel status) {
        // The instanceof test also rejects a null payload, which then falls through to the toast.
        if (status.success() && status.getData() instanceof String) {
            startActivity(new Intent(context, Ac_WebView.class).putExtra("url", (String) status.getData()));
        } else {
            CommUtil.showToast(context, status.getMsg());
        }
    }

    @Override
    public void showSubmitResult(RspModel result) {
    }

    public void showUrl(RspModel rspModel) {
        // Ends the loading indicator. The server message is shown whether or not the call
        // succeeded.
        LoadingTool.EndLoading();
        CommUtil.showToast(context, rspModel.getMsg());
        if (rspModel.success()) {
            licenceUrl = (String) rspModel.getData();
        }
    }

    public void showAuthResult(RspModel<Object> model) {
        CommUtil.showToast(context, model.getMsg());
        // Querying again refreshes the status label and hides the form once the status is no
        // longer 0 or 3.
        if (model.success()) {
            presenter.searchMember(memberNo);
        }
    }
}
