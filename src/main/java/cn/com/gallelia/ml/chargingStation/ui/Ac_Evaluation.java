/*
 * Shows the evaluation screen for one order: the user picks a star rating, which is kept in score,
 * and submitting sends the order number and score through the presenter. It also asks the
 * presenter for a banner list, then shows and auto-plays the returned banners, and tapping a
 * banner opens a web page or a text page. The presenter reports back through showBannerList and
 * showLockOrderList with the server responses.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.utils.StringHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.factory.presenter.BannerContract;
import cn.com.gallelia.ml.factory.presenter.BannerPresenter;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价界面
 */
public class Ac_Evaluation extends PresenterActivity implements BannerContract.View2{

    /**
     * Order number read from the launching intent's "orderNo" extra in initWidget; it is null if
     * the extra is absent, and it is sent unchanged on submit.
     */
    String orderNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    /**
     * Starts empty so onResume does not start the banner before any data arrives; showBannerList
     * replaces the whole list.
     */
    List<BannerModel> banners = new ArrayList<>();
    /**
     * Last rating from the rating bar, 0 until the rating changes; it is sent as its float text,
     * so 4.5 becomes "4.5".
     */
    float score ;

    /**
     * The returned object is cast to BannerContract.Presenter wherever presenter is used, so it
     * has to implement that interface.
     */
    @Override
    protected PresenterContract.BasePresenter createPresenter() {
        return createEvaluationPresenter();
    }

    /**
     * Handles both the back icon and the submit button and tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void OnBackClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // A score under 1, including the initial 0, blocks submission with a prompt; a
                // rating of 1 or more goes to the presenter with the order number.
                if (score < 1){
                    CommUtil.showToast(this,"麻烦请给本次评价打分！");
                    return;
                }
                ((BannerContract.Presenter) presenter).loadLockOrderList(orderNo, String.valueOf(score));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_evaluation;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("评价");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initData() {
        super.initData();
        //获取广告banner
        ((BannerContract.Presenter) presenter).loadBannerList("11");
        // Each change, by touch or by code, updates both the shown text, such as "3.5 分", and the
        // score that submit reads.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tv_rating.setText(rating + " 分");
                score = rating;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner resumes only once pages exist; the first time, showBannerList starts it
        // itself.
        if (!banners.isEmpty()) {
            mMZBanner.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    public void showBannerList(RspModel<List<BannerModel>> rsp) {
        // A null data list leaves the previous banners and click listener untouched.
        if (rsp.getData() != null) {
            banners = rsp.getData();
            //设置页面点击监听器
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    //根据连接类型跳转
                    switch(banners.get(position).getLinkType()){
                        // Link type "0" opens the item's URL in a web view; "1" passes the item's
                        // text to Ac_WebViewText through its static field before starting it; any
                        // other type does nothing.
                        case "0":
                            Intent intent = new Intent(Ac_Evaluation.this, Ac_WebView.class);
                            intent.putExtra("url", banners.get(position).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intent1 = new Intent(Ac_Evaluation.this, Ac_WebViewText.class);
                            Ac_WebViewText.text = banners.get(position).getText();
                            startActivity(intent1);
                            break;
                    }
                }
            });
            mMZBanner.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
        }
    }

    @Override
    public void showLockOrderList(RspModel<Object> rsp) {
        // Code 1 counts as success: the page posts a StringHolder "Success" event on the default
        // EventBus for its subscribers and closes; any other code shows the server message and the
        // page stays open.
        if (rsp.getCode() == 1){
            CommUtil.showToast(this,"评价成功！");
            EventBus.getDefault().post(new StringHolder("Success"));
            finish();
        }else {
            CommUtil.showToast(this,rsp.getMsg());
        }
    }

    //创建presenter
    protected BannerContract.Presenter createEvaluationPresenter() {
        // Passes this activity as the view so the presenter can call back showBannerList and
        // showLockOrderList.
        return new BannerPresenter(this);
    }
}
