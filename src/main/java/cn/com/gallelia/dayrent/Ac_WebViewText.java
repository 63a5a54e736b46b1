package cn.com.gallelia.dayrent;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.AdvertTextDetails;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.LoadingTool;
import cn.com.gallelia.ml.factory.presenter.AdvertContract2;
import cn.com.gallelia.ml.factory.presenter.AdvertPresenter2;

import com.zzhoujay.richtext.b_2;

/**
 * Renders advert text fetched by the value in the static text field.
 */
public class Ac_WebViewText extends PresenterActivity<AdvertContract2.Presenter> implements AdvertContract2.View2{

    @BindView(R.id.tv_text)
    TextView tv_text;
    Intent intent;
    /**
     * Static, so it is written by the caller before launch. The last writer wins across instances.
     */
    public static String text;
    int type;

    @Override
    protected PresenterContract.BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        // Defaults to 0 when missing, which selects queryAdvertText. Only type 1 selects
        // queryAdvertDetail.
        type = intent.getIntExtra("type",0);
        b_2.a(this);
        if(type==1){
            mPresenter.queryAdvertDetail(text);
        }else{
            mPresenter.queryAdvertText(text);
        }
        // Both result callbacks end this loading state.
        LoadingTool.StartLoading(this,true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_webview_text;
    }

    protected AdvertContract2.Presenter createPresenter() {
        return new AdvertPresenter2(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The (Object) cast selects a different overload from the b_2.a(this) call in initData.
        b_2.a((Object) this);
    }


    @Override
    public void showAdvertText(RspModel<AdvertTextDetails> model) {
        LoadingTool.EndLoading();
        // Only code 1 shows data. Any other code shows the placeholder "暂无数据，敬请期待！".
        if(model.getCode()==1){
            b_2.b(model.getData().getText()).a(this).a(false)
                    .a(Integer.MAX_VALUE, Integer.MIN_VALUE).a(tv_text);
        }else{
            b_2.b("暂无数据，敬请期待！").a(this).a(false)
                    .a(Integer.MAX_VALUE, Integer.MIN_VALUE).a(tv_text);
        }
    }

    /**
     * Renders exactly like showAdvertText. Only the request that produced it differs.
     */
    @Override
    public void showAdvertDetail(RspModel<AdvertTextDetails> model) {
        LoadingTool.EndLoading();
        if(model.getCode()==1){
            b_2.b(model.getData().getText()).a(this).a(false)
                    .a(Integer.MAX_VALUE, Integer.MIN_VALUE).a(tv_text);
        }else{
            b_2.b("暂无数据，敬请期待！").a(this).a(false)
                    .a(Integer.MAX_VALUE, Integer.MIN_VALUE).a(tv_text);
        }
    }
}
