/*
 * Shows and edits the signed-in member's profile. loadData reads the stored member number and
 * fires two requests: the profile query through the main presenter, and the real-name status query
 * through a second presenter. The profile reply fills the avatar, nickname, phone, name, licence
 * and level rows and is cached back to preferences. Tapping the avatar starts a photo choice,
 * onActivityResult hands the file to the uploader, and the returned URL is sent as the new photo;
 * tapping the nickname opens a dialog whose value goes to a third presenter. After either update
 * succeeds the profile is queried again so the screen matches the server.
 */
package cn.com.gallelia.ml.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.CheckIdBean;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.bean.searchMemberCensor;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.utils.PhotoUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.imageupload.PhotoUploader;
import cn.com.gallelia.ml.common.widget.CircleTransform;
import cn.com.gallelia.ml.factory.presenter.MemberCensorContract;
import cn.com.gallelia.ml.factory.presenter.MemberCensorPresenter;
import cn.com.gallelia.ml.factory.presenter.NickNameContract;
import cn.com.gallelia.ml.factory.presenter.NickNamePresenter;
import cn.com.gallelia.ml.factory.presenter.PersonalCenterContract3;
import cn.com.gallelia.ml.factory.presenter.PersonalCenterPresenter3;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 个人信息：头像（拍照或相册，上传后更新）、昵称（可修改）、手机号、姓名、驾驶证号、会员等级、实名认证状态。
 */
public class UserInfoFixActivity extends PresenterActivity<PersonalCenterContract3.Presenter> implements PersonalCenterContract3.View2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_MemberCensor)
    TextView tvMemberCensor;
    @BindView(R.id.tv_seed)
    TextView tvSeed;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.civ_head)
    ImageView mMemberHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_nickname)
    TextView mNickName;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_telephone)
    TextView mTelephone;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.rl_telephone)
    RelativeLayout rlTelephone;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_drivingno)
    TextView mDrivingNo;
    @BindView(R.id.rl_driving)
    RelativeLayout rlDriving;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    /**
     * Read from preferences in loadData and used by every request on this page; it is the empty
     * string when nothing is stored.
     */
    private String memberNo;
    /**
     * Last profile from a successful query; null until then, which goLevel checks.
     */
    private PersonalCenterBean member;
    /**
     * Trimmed dialog input, kept so the nickname row can be set to it once the server confirms the
     * change.
     */
    private String newNickName;
    /**
     * Target file created in setHeadImage and passed again to PhotoUtil in onActivityResult; null
     * if no photo choice was started.
     */
    private File photoFile;

    /**
     * Separate presenter for the nickname update, with its own view callbacks that forward network
     * errors and token expiry to this page's handlers.
     */
    private final NickNameContract.Presenter nickNamePresenter = new NickNamePresenter(new NickNameContract.View2() {
        @Override
        public void showNickNameUpdate(RspModel<Object> data) {
            // Closes the loading indicator started by the dialog's confirm button, whatever the
            // result.
            LoadingTool.EndLoading();
            CommUtil.showToast(context, data.getMsg());
            if (data.success()) {
                // The row is set at once, then the profile is re-queried so member and the cached
                // copy pick up the new nickname.
                mNickName.setText(newNickName);
                presenter.queryPersonalCenter(memberNo);
            }
        }

        @Override
        public void showNetError(int stringRes) {
            UserInfoFixActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            UserInfoFixActivity.this.onTokenExpired(msg);
        }
    });

    /** 实名认证状态：0 未认证，1 审核中，2 已认证，3 未通过 */
    private final MemberCensorContract.Presenter censorPresenter = new MemberCensorPresenter(new MemberCensorContract.View2() {
        @Override
        public void showSearchResult(RspModel<searchMemberCensor> model) {
            // The status value indexes the four labels directly, so status 1 shows the second
            // label; on a failed or empty reply the text is left unchanged.
            if (model.success() && model.getData() != null) {
                tvMemberCensor.setText(new String[]{"未认证", "审核中", "已认证", "未通过"}[model.getData().getCensorStatus()]);
            }
        }

        // Only the search result is used on this page; the other callbacks of the contract are
        // left empty.
        @Override
        public void showIdCheckResult(RspModel<CheckIdBean> model) {
        }

        @Override
        public void showStatusResult(RspModel status) {
        }

        @Override
        public void showSubmitResult(RspModel result) {
        }

        @Override
        public void showNetError(int stringRes) {
            UserInfoFixActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            UserInfoFixActivity.this.onTokenExpired(msg);
        }
    });

    /**
     * Uploads a chosen photo with the given failure text; when the file's URL comes back it is
     * sent to the server as the member's new photo, and showPhotoUpdateResult handles the reply.
     */
    private final PhotoUploader uploader = new PhotoUploader(this, "上传头像失败") {
        @Override
        protected void onUploaded(String url) {
            presenter.updateMemberPhoto(memberNo, url);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected PersonalCenterContract3.Presenter createPresenter() {
        // Called by PresenterActivity before the base onCreate, so presenter already exists when
        // loadData uses it.
        return new PersonalCenterPresenter3(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("个人信息");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests are still sent when this is the empty default.
        memberNo = SPUtil.getString("memberNo", "");
        presenter.queryPersonalCenter(memberNo);
        // The real-name status is fetched alongside the profile and fills tvMemberCensor on its
        // own.
        censorPresenter.searchMember(memberNo);
    }

    @Override
    public void showPersonalCenter(RspModel<PersonalCenterBean> rspModel) {
        // A failed or empty reply only shows the server message and leaves the rows and the cached
        // member as they were.
        if (!rspModel.success() || rspModel.getData() == null) {
            CommUtil.showToast(context, rspModel.getMsg());
            return;
        }
        member = rspModel.getData();
        // Cached under the same key that clearLogin resets when the login expires.
        SPUtil.setObject("PersonalCenterBean", member);
        // Glide shows the default head icon while loading and when loading fails.
        Glide.with(this).load(member.getMemberPhotoUrl()).placeholder(R.drawable.icon_image_head)
                .error(R.drawable.icon_image_head).transform(new CircleTransform(this)).into(mMemberHead);
        mNickName.setText(member.getMemberNick());
        mTelephone.setText(member.getMobilePhone());
        mName.setText(member.getMemberName());
        mDrivingNo.setText(member.getLicenseId());
        tvLevel.setText(member.getLevelName());
    }

    @Override
    public void showPhotoUpdateResult(RspModel<Object> rspModel) {
        // Closes any loading indicator and shows the server message; on success the profile is
        // re-queried so the new avatar URL is loaded.
        LoadingTool.EndLoading();
        CommUtil.showToast(context, rspModel.getMsg());
        if (rspModel.success()) {
            presenter.queryPersonalCenter(memberNo);
        }
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.rl_head)
    void setHeadImage() {
        // A new target file is made on each tap and kept in photoFile, because onActivityResult
        // needs it to resolve the chosen path.
        photoFile = new File(PhotoUtil.getPhotoFileName());
        PhotoUtil.choosePhoto(this, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result passes through here; only a non-empty path to an existing file is
        // uploaded, so results without a usable file upload nothing.
        String photoPath = PhotoUtil.getChosenPhotoPath(context, requestCode, resultCode, data, photoFile);
        if (!TextUtils.isEmpty(photoPath) && new File(photoPath).exists()) {
            uploader.upload(new File(photoPath), "上传头像中…");
        }
    }

    @OnClick(R.id.rl_nickname)
    void setNickName() {
        // The field starts with the nickname currently shown.
        final EditText etNick = new EditText(this);
        etNick.setText(mNickName.getText());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(etNick)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so input of only spaces counts as empty and is rejected with a
                        // hint before any request is sent.
                        newNickName = etNick.getText().toString().trim();
                        if (TextUtils.isEmpty(newNickName)) {
                            CommUtil.showToast(context, "请输入昵称");
                            return;
                        }
                        // Ended in showNickNameUpdate, or by showNetError or onTokenExpired if the
                        // request fails.
                        LoadingTool.StartLoading(context);
                        nickNamePresenter.updateNickName(memberNo, newNickName);
                    }
                }).show();
    }

    @OnClick(R.id.rl_telephone)
    void setTelePhone() {
        // The phone row cannot be edited; tapping it only explains why.
        CommUtil.showToast(context, "手机号为登录账号，暂不支持修改");
    }

    @OnClick(R.id.rl_level)
    void goLevel() {
        // member is null until the first successful profile reply, so taps before then do nothing.
        if (member != null) {
            CommUtil.showToast(context, "当前等级：" + member.getLevelName());
        }
    }
}
