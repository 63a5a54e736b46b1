/*
 * Base for every page. onCreate stores the context and runs the window and argument hooks before
 * setContentView, so they act before the layout exists. It then binds ButterKnife views and
 * registers with EventBus only when Events finds a subscription in the subclass, before running
 * the remaining hooks. onDestroy undoes the registration and the binding. Two static helpers read
 * the app's version code and start an APK install.
 */
package cn.com.gallelia.ml.common.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.gallelia.ml.common.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * 页面基类：读取参数、设置布局、绑定控件，再依次 initTitle、initWidget、initListeners、initData、loadData、afterInit；
 * 有 EventBus 订阅（含重写 onEvent）的页面在此注册
 */
public abstract class Activity extends AppCompatActivity {
    /**
     * Set to this at the very start of onCreate, so every hook can use it.
     */
    protected Context context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initWindow();
        initArgs();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Passing Activity.class stops the scan before this class, so its own annotated
        // onMessageEvent does not count; pages that neither add subscriptions nor override onEvent
        // stay unregistered.
        if (Events.subscribes(this, Activity.class)) {
            EventBus.getDefault().register(this);
        }
        initTitle();
        initWidget();
        initListeners();
        initData();
        loadData();
        afterInit();
    }

    protected void initWindow() {
    }

    /** 读取 Intent 参数 */
    protected void initArgs() {
    }

    protected void initTitle() {
    }

    protected void initListeners() {
    }

    protected void afterInit() {
    }

    protected abstract int getLayoutId();

    protected void initWidget() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void onEvent(MessageEvent event) {
    }

    /**
     * Delivered on the main thread and passed to onEvent; overriding onEvent is what makes Events
     * register the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Only pages that onCreate registered are unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Returns 0 when the package info lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void installApkFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N a file URI may not be shared with another app, so the file goes through
        // the FileProvider with authority packageName + ".fileprovider" and read permission is
        // granted; older versions use the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
