/*
 * Fetches rich text for a banner through AdvertPresenter2 and renders it into one TextView. The
 * caller sets the static text field before starting this screen, and the "type" extra picks the
 * query: 1 calls queryAdvertDetail, any other value calls queryAdvertText. A loading indicator
 * shows until either callback arrives, and both callbacks render the server text when the code is
 * 1 or a fixed placeholder otherwise. RichText's cache is set up in initData and released in
 * onDestroy.
 */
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

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

public class Ac_WebViewText extends PresenterActivity<AdvertContract2.Presenter> implements AdvertContract2.View2{

    @BindView(R.id.tv_text)
    TextView tv_text;
    Intent intent;
    /**
     * Static and shared with the screen that starts this one, so it keeps its last value between
     * launches.
     */
    public static String text;
    int type;

    @Override
    protected AdvertContract2.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        // A missing extra gives 0, which falls through to queryAdvertText.
        type = intent.getIntExtra("type",0);
        // Sets up RichText's cache directory before any callback renders text with it.
        RichText.initCacheDir(this);
        if(type==1){
            presenter.queryAdvertDetail(text);
        }else{
            presenter.queryAdvertText(text);
        }
        // The loading indicator is closed by EndLoading in whichever callback runs.
        LoadingTool.StartLoading(this,true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_webview_text;
    }

    protected AdvertContract2.Presenter newPresenter() {
        return new AdvertPresenter2(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the RichText work tied to this activity through bind(this).
        RichText.clear(this);
    }


    @Override
    public void showAdvertText(RspModel<AdvertTextDetails> model) {
        LoadingTool.EndLoading();
        // Code 1 means the data is present; any other code shows the placeholder instead of
        // reading getData.
        if(model.getCode()==1){
            // Images span the full width with height following their content, and autoFix(false)
            // leaves their sizes unchanged.
            RichText.from(model.getData().getText()).bind(this).autoFix(false)
                    .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT).into(tv_text);
        }else{
            RichText.from("暂无数据，敬请期待！").bind(this).autoFix(false)
                    .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT).into(tv_text);
        }
    }

    @Override
    public void showAdvertDetail(RspModel<AdvertTextDetails> model) {
        LoadingTool.EndLoading();
        // Same rendering as showAdvertText, so both query types end in the same display.
        if(model.getCode()==1){
            RichText.from(model.getData().getText()).bind(this).autoFix(false)
                    .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT).into(tv_text);
        }else{
            RichText.from("暂无数据，敬请期待！").bind(this).autoFix(false)
                    .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT).into(tv_text);
        }
    }
}
