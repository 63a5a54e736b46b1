/*
 * Declares the member review contract. Its four presenter calls cover the member search, the ID
 * card check, the member status query and the review image submission, and each is answered by its
 * own show method on the view; the status and submit replies use a raw RspModel.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.ml.common.bean.CheckIdBean;
import cn.com.gallelia.ml.common.bean.searchMemberCensor;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;

public interface MemberCensorContract {

    interface View2 extends PresenterContract.View2<Presenter> {
        void showSearchResult(RspModel<searchMemberCensor> model);

        void showIdCheckResult(RspModel<CheckIdBean> model);

        void showStatusResult(RspModel status);

        void showSubmitResult(RspModel result);
    }

    interface Presenter extends PresenterContract.BasePresenter {
        void searchMember(String... params);

        void verifyIdCard(String... params);

        void queryMemberStatus(String... params);

        void submitCensorImage(String... params);
    }
}
