/*
 * Base for fragments. onAttach keeps the context, and onCreateView builds the presenter and
 * inflates the layout without attaching it. onViewCreated registers with EventBus when a subclass
 * subscribes and then runs the setup hooks. Registration is undone in onDestroyView, so a fragment
 * registers again each time its view is rebuilt. The error and token callbacks close the loading
 * indicator before toasting or sending the user to login.
 */
package cn.com.gallelia.ml.common.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.gallelia.ml.common.event.MessageEvent;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.common.widget.convention.PlaceHolderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：加载布局，视图创建后依次 initWidget、initData、loadData；
 * 与 PresenterActivity 一样处理网络错误与登录失效
 */
public abstract class BaseFragment<P extends PresenterContract.Presenter> extends Fragment {
    protected P presenter;
    protected Context context;
    protected PlaceHolderView placeHolderView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before inflation, so it exists when initWidget and loadData run.
        presenter = createPresenter();
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check prevents registering twice, which EventBus rejects, if
        // onViewCreated runs while still registered.
        if (Events.subscribes(this, BaseFragment.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initWidget(view);
        initData();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void setPlaceHolderView(PlaceHolderView placeHolderView) {
        this.placeHolderView = placeHolderView;
    }

    protected void showLoading() {
        LoadingTool.StartLoading(context);
    }

    protected void onEvent(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEvent(event);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Closes any loading indicator before showing the string resource.
     */
    public void showNetError(@StringRes int stringRes) {
        LoadingTool.EndLoading();
        CommUtil.showToast(context, stringRes);
    }

    /**
     * Uses the activity base's loginAgain, which clears the stored login and opens the login page.
     */
    public void onTokenExpired(String msg) {
        PresenterActivity.loginAgain(context, msg);
    }
}
