/*
 * Lets the member shoot or pick an ID card photo, previews it, uploads it and submits the uploaded
 * address for review, then closes with that address as the "url" result. Tapping the image calls
 * choosePhoto, which makes a new target file and opens the PhotoUtil picker. onActivityResult
 * turns the result into photoPath and shows it. The submit button uploads that file through the
 * PhotoUploader, whose onUploaded saves photoUrl and calls presenter.submitCensorImage. The
 * presenter answers in showSubmitResult, which reads photoUrl, so the upload has to finish before
 * that answer can return it.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import cn.com.gallelia.ml.factory.presenter.MemberCensorContract;
import cn.com.gallelia.ml.factory.presenter.MemberCensorPresenter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 身份证识别认证：拍摄或选择身份证照片，上传后提交识别（member/checkCard.do），成功后带照片地址（"url"）返回。
 */
public class OcrIdCertificateActivity extends PresenterActivity<MemberCensorContract.Presenter> implements MemberCensorContract.View2 {

    private ImageView ivIdCard;
    /**
     * A new file is made on each choosePhoto and passed back to getChosenPhotoPath, so a camera
     * shot can be found at this location.
     */
    private File photoFile;
    /**
     * Set only when a non-empty path comes back from the picker; submit is refused while it is
     * still empty.
     */
    private String photoPath;
    private String photoUrl;

    /**
     * Upload helper tied to this activity; the string given here is its failure message, and
     * onUploaded receives the server address of the uploaded file.
     */
    private final PhotoUploader uploader = new PhotoUploader(this, "上传图片失败") {
        @Override
        protected void onUploaded(String url) {
            photoUrl = url;
            // The member number comes from SPUtil, with an empty string when none is saved.
            presenter.submitCensorImage(SPUtil.getString("memberNo", ""), url);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ocr_id_certificate;
    }

    @Override
    protected MemberCensorContract.Presenter createPresenter() {
        return new MemberCensorPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("身份认证");
        ivIdCard = (ImageView) findViewById(R.id.iv_id_card);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(photoPath)) {
                    CommUtil.showToast(context, "请先拍摄或选择身份证照片");
                } else {
                    // Each tap uploads the current photo again, and each successful upload submits
                    // its own review request.
                    uploader.upload(new File(photoPath), "正在提交…");
                }
            }
        });
    }

    private void choosePhoto() {
        photoFile = new File(PhotoUtil.getPhotoFileName());
        PhotoUtil.choosePhoto(this, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result arrives here; an empty path, for example after a cancelled pick,
        // leaves the old photoPath and preview as they were.
        String chosen = PhotoUtil.getChosenPhotoPath(context, requestCode, resultCode, data, photoFile);
        if (!TextUtils.isEmpty(chosen)) {
            photoPath = chosen;
            Glide.with(this).load(photoPath).into(ivIdCard);
        }
    }

    @Override
    public void showSubmitResult(RspModel result) {
        // Ends the loading state before the toast, whether or not the submission succeeded.
        LoadingTool.EndLoading();
        CommUtil.showToast(context, result.getMsg());
        if (result.success()) {
            // The caller gets the uploaded address under "url"; on failure the page stays open so
            // the user can try again.
            setResult(RESULT_OK, new Intent().putExtra("url", photoUrl));
            finish();
        }
    }

    /**
     * The other View2 callbacks are not used by this page and do nothing.
     */
    @Override
    public void showSearchResult(RspModel<searchMemberCensor> model) {
    }

    @Override
    public void showIdCheckResult(RspModel<CheckIdBean> model) {
    }

    @Override
    public void showStatusResult(RspModel status) {
    }
}
