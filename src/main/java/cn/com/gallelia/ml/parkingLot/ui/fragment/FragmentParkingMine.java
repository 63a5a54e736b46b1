/*
 * Shows the parking section's personal center: a banner carousel, plus rows that open the wallet,
 * parking orders, the about page, the phone dialer and two agreement pages. Views are bound in
 * onCreateView, and initWidget fills in the titles and reads the stored member number. loadData
 * asks the presenter from createPresenter for banners, and showBanners takes the response.
 * memberNo, read from SPUtil under "memberNo", gates the wallet and order rows: while it is empty
 * they open LoginActivity for result 1001. The banner is paused and restarted with the fragment's
 * onPause and onResume.
 */
package cn.com.gallelia.ml.parkingLot.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.account.WebViewActivity;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.dayrent.Ac_WebViewText;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AboutUs;
import cn.com.gallelia.ml.common.app.BaseFragment;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.net.Network;
import cn.com.gallelia.ml.common.net.RemoteService;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.BannerContract2;
import cn.com.gallelia.ml.factory.presenter.BannerPresenter2;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_AdvanceOrder;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingLotBalance;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentParkingMine extends BaseFragment implements BannerContract2.View2 {

    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    String memberNo;
    Map<String, String> params;
    RemoteService remoteService;
    Intent intent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_model)
    TextView tv_model;
    /**
     * Starts empty and is replaced by each non-null banner response; the page click listener
     * indexes into whichever list is current at click time.
     */
    List<BannerModel> bannerList = new ArrayList<>();

    /**
     * Five rows share this handler and are told apart by view id; the two agreement rows have
     * their own methods below.
     */
    @OnClick({R.id.iv_back,
            R.id.rl_my_wallet,
            R.id.rel_service_phone,
            R.id.rel_about,
            R.id.rl_myParkingOrder,
    })
    public void onClick(View v) {
        // Reread on every click, so a login completed anywhere is seen here without relying on
        // onActivityResult.
        memberNo = SPUtil.getString("memberNo", "");
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rel_about:  //关于我们
                intent = new Intent(getActivity(), Ac_AboutUs.class);

                startActivity(intent);

                break;
            case R.id.rl_my_wallet:  //我的钱包
                // An empty member number means no login, so the user is sent to LoginActivity for
                // result 1001 instead of the wallet. The user must tap the row again after logging
                // in, because nothing here opens the wallet afterwards.
                if (TextUtils.isEmpty(memberNo)) {

                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    intent = new Intent(getActivity(), Ac_ParkingLotBalance.class);

                    startActivity(intent);
                }
                break;

            case R.id.rel_service_phone: {  //服务热线
                // ACTION_DIAL only fills in the dialer and places no call. The block-local intent
                // hides the intent field.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            }
            case R.id.rl_myParkingOrder:  //我的停车订单
                if (TextUtils.isEmpty(memberNo)) {

                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    intent = new Intent(getActivity(), Ac_AdvanceOrder.class);

                    startActivity(intent);
                }
                break;
            default:
        }

    }


    @OnClick(R.id.ll_fuxy)
    public void openUserAgreement() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);

        // The value 1 is all that separates this page from openPrivacyPolicy, which sends 19 under
        // the same key.
        intent.putExtra("from", 1);

        startActivity(intent);
    }

    @OnClick(R.id.ll_ysxy)
    public void openPrivacyPolicy() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);

        intent.putExtra("from", 19);

        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parking_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick rows against the root returned by the base
        // class. This must happen before initWidget or showBanners touch those fields.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        memberNo = SPUtil.getString("memberNo", "");
        remoteService = Network.remote();

        params = new HashMap<>();

        tv_model.setText("示例停车 ");
        tvTitle.setText("个人中心");
    }

    @Override
    protected void loadData() {
        super.loadData();

        ((BannerContract2.Presenter) presenter).loadBanners("19");
    }

    /**
     * The base class takes its presenter from here when the view is created.
     */
    @Override
    protected BannerContract2.Presenter createPresenter() {
        return new BannerPresenter2(this);
    }

    @Override
    public void showBanners(RspModel<List<BannerModel>> rspModel) {
        // A null response leaves the current banner untouched. A non-null one replaces the list,
        // the click handling and the pages.
        if (rspModel != null) {

            bannerList = rspModel.getData();

            //设置Banner图片点击事件
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // linkType "0" opens the item's linkUrl in Ac_WebView, "1" shows its text in
                    // Ac_WebViewText, and any other value does nothing. Example: tapping position
                    // 2 whose linkType is "0" starts Ac_WebView with the extra url set to
                    // bannerList.get(2).getLinkUrl().
                    switch (bannerList.get(position).getLinkType()) {
                        case "0": {
                            Intent intent = new Intent(getActivity(), Ac_WebView.class);

                            intent.putExtra("url", bannerList.get(position).getLinkUrl());

                            startActivity(intent);
                            break;
                        }
                        case "1": {
                            Intent intent = new Intent(getActivity(), Ac_WebViewText.class);

                            // The text travels through a static field of Ac_WebViewText rather
                            // than an intent extra, so it has to be set before startActivity.
                            Ac_WebViewText.text = bannerList.get(position).getText();

                            startActivity(intent);

                            break;
                        }

                        default:
                    }
                }
            });

            //设置Banner数据
            mMZBanner.setPages(bannerList, new MZHolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            // start() begins automatic paging; onPause and onResume pause and restart it as the
            // fragment leaves the screen and returns.
            mMZBanner.start();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled login leaves memberNo as it was. Only request
        // code 1001 is acted on.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1001:
                    memberNo = SPUtil.getString("memberNo", "");
                    break;
            }
        }
    }


}
