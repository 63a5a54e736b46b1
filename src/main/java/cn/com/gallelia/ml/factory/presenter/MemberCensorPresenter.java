/*
 * Runs the four member review requests through IdentityRequests and routes each reply to the
 * matching view method. Every request binds its key names to the caller's values through an
 * anonymous NetRequestParam, which refills the presenter's shared paramValues list. It then passes
 * a raw DataSource.Callback whose onResult casts the reply to the type the view expects. Network
 * error codes are marked @StringRes, so the code handed to showNetError is an Android string
 * resource id, and token expiry goes to onTokenExpired only while a view is attached.
 */
package cn.com.gallelia.ml.factory.presenter;

import android.support.annotation.StringRes;

import cn.com.gallelia.ml.common.bean.CheckIdBean;
import cn.com.gallelia.ml.common.bean.searchMemberCensor;
import cn.com.gallelia.ml.common.net.DataSource;
import cn.com.gallelia.ml.common.net.NetRequestParam;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.BasePresenter;
import cn.com.gallelia.ml.factory.api.IdentityRequests;

import java.util.Collections;
import java.util.List;

public class MemberCensorPresenter extends BasePresenter<MemberCensorContract.View2> implements MemberCensorContract.Presenter {

    public MemberCensorPresenter(MemberCensorContract.View2 view) {
        super(view);
    }

    @Override
    public void searchMember(String... params) {
        // Takes one value, the member number. For example, searchMember("m1") pairs memberNo with
        // "m1".
        IdentityRequests.getMemberCensor(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                // All four request methods of this presenter share paramValues, and
                // resetParamValues is called before each fill.
                resetParamValues();
                Collections.addAll(MemberCensorPresenter.this.paramValues, params);
                return MemberCensorPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // Only the RspModel part of this cast is checked at run time, so a mismatched
                // payload type surfaces later, where the view reads it.
                onResult((RspModel<searchMemberCensor>) o);
            }

            public void onResult(RspModel<searchMemberCensor> model) {
                if (getView() != null) {
                    getView().showSearchResult(model);
                }
            }

            @Override
            public void onDataNetError(@StringRes int code) {
                if (getView() != null) {
                    getView().showNetError(code);
                }
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
                if (getView() != null) {
                    getView().onTokenExpired(token);
                }
            }
        });
    }

    @Override
    public void verifyIdCard(String... params) {
        // This is the only request here keyed by ID card number rather than member number; pass
        // the card number as the sole value.
        IdentityRequests.checkId(new NetRequestParam("idCardNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(MemberCensorPresenter.this.paramValues, params);
                return MemberCensorPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                onResult((RspModel<CheckIdBean>) o);
            }

            // onResult is a plain method of this anonymous class, called only from
            // onDataLoadeSucceedCallback above.
            public void onResult(RspModel<CheckIdBean> checkIdBeanRspModel) {
                getView().showIdCheckResult(checkIdBeanRspModel);
            }

            @Override
            public void onDataNetError(@StringRes int code) {
                getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
                if (getView() != null) {
                    getView().onTokenExpired(token);
                }
            }
        });
    }

    @Override
    public void queryMemberStatus(String... params) {
        // Keyed by memberNo. The reply goes to showStatusResult as a raw RspModel, so the view
        // reads the payload without a declared type.
        IdentityRequests.getZhimaUrl(new NetRequestParam("memberNo") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(MemberCensorPresenter.this.paramValues, params);
                return MemberCensorPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                // This raw RspModel cast checks only the reply's class and nothing about its
                // payload.
                onResult((RspModel) o);
            }

            public void onResult(RspModel model) {
                getView().showStatusResult(model);
            }

            @Override
            public void onDataNetError(@StringRes int code) {
                getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
                if (getView() != null) {
                    getView().onTokenExpired(token);
                }
            }
        });
    }

    @Override
    public void submitCensorImage(String... params) {
        // Takes two values in order, the member number and then the image url. For example,
        // submitCensorImage("m1", url) pairs memberNo with "m1" and url with the second argument.
        IdentityRequests.recognizeId(new NetRequestParam("memberNo", "url") {
            @Override
            public List<String> setValue() {
                resetParamValues();
                Collections.addAll(MemberCensorPresenter.this.paramValues, params);
                return MemberCensorPresenter.this.paramValues;
            }
        }.getParam(), new DataSource.Callback() {
            @Override
            public void onDataLoadeSucceedCallback(Object o) {
                onResult((RspModel) o);
            }

            public void onResult(RspModel model) {
                getView().showSubmitResult(model);
            }

            @Override
            public void onDataNetError(@StringRes int code) {
                getView().showNetError(code);
            }

            @Override
            public void onDataTokenLoseEfficacy(String token) {
                if (getView() != null) {
                    getView().onTokenExpired(token);
                }
            }
        });
    }
}
