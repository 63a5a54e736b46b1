/*
 * Account-page fragment: a title, a banner carousel, and several entries that open other screens.
 * The parking-lock orders, charging orders and wallet entries need a member number stored under
 * "memberNo"; when it is empty they open LoginActivity for request 1001 instead. Banners are
 * requested through BannerPresenter2 and arrive in showBanners, which installs click handling,
 * sets the pages and starts the carousel. onPause and onResume pause and restart it. Fields are
 * bound by ButterKnife on the view returned by the base onCreateView.
 */
package cn.com.gallelia.ml.chargingStation.fragment;

import android.app.Activity;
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
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingOrder;
import cn.com.gallelia.ml.chargingStation.ui.Ac_MyWallet;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ParkingLockOrder;
import cn.com.gallelia.ml.common.app.BaseFragment;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.BannerContract2;
import cn.com.gallelia.ml.factory.presenter.BannerPresenter2;

import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMine extends BaseFragment implements BannerContract2.View2{

    /**
     * One shared Intent field, overwritten by whichever branch runs; only the last one is kept.
     */
    Intent intent;

    String memberNo;

    /**
     * Starts empty and is replaced by the response data in showBanners; the page click handler
     * reads it.
     */
    List<BannerModel> banners = new ArrayList<>();

    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick({R.id.tv_parking_lock, R.id.tv_charging_order, R.id.rl_my_wallet, R.id.rel_service_phone, R.id.rel_about, R.id.iv_back})
    public void onClick(View view){
        // Re-read on each click, so a login completed anywhere shows up at the next tap.
        memberNo = SPUtil.getString("memberNo", "");

        switch (view.getId()){
            case R.id.tv_parking_lock:
                // TextUtils.isEmpty is true for both null and "", so a missing key and an empty
                // stored value both lead to login.
                if(TextUtils.isEmpty(memberNo)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    // 1001 is the request code that onActivityResult checks before reloading
                    // memberNo.
                    startActivityForResult(intent, 1001);
                } else  {
                    intent = new Intent(getActivity(), Ac_ParkingLockOrder.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_charging_order:
                if(TextUtils.isEmpty(memberNo)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1001);
                } else  {
                    intent = new Intent(getActivity(), Ac_ChargingOrder.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_wallet:
                if(TextUtils.isEmpty(memberNo)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1001);
                } else  {
                    intent = new Intent(getActivity(), Ac_MyWallet.class);
                    startActivity(intent);
                }
                break;
            case R.id.rel_service_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call and needs no call permission.
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(Uri.parse("tel:4000000000"));
                startActivity(dial);
                break;
            case R.id.rel_about:
                intent = new Intent(getActivity(), Ac_AboutUs.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                // Closes the host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    @OnClick(R.id.ll_fuxy)
    public void openUserAgreement(){
        // openUserAgreement and openPrivacyPolicy differ only in the "from" extra: 1 here and 19
        // in openPrivacyPolicy.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    @OnClick(R.id.ll_ysxy)
    public void openPrivacyPolicy(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("from", 19);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick methods through
        // FragmentMine_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        memberNo = SPUtil.getString("memberNo", "");
        tv_title.setText("个人中心");
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((BannerContract2.Presenter) presenter).loadBanners("5");
    }

    @Override
    protected BannerContract2.Presenter createPresenter(){
        return new BannerPresenter2(this);
    }

    @Override
    public void showBanners(RspModel<List<BannerModel>> model) {
        // A null response skips all setup, so the carousel gets no pages and no click handler.
        if (model != null) {
            banners = model.getData();

            // The handler reads banners when a page is clicked, with i as the page index. Link
            // type "0" opens the link URL in a web view, "1" shows banner text, and any other type
            // does nothing.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    switch (banners.get(i).getLinkType()){
                        case "0":
                            Intent intent = new Intent(getActivity(), Ac_WebView.class);
                            intent.putExtra("url", banners.get(i).getLinkUrl());
                            startActivity(intent);
                            break;
                        case "1":
                            Intent intents = new Intent(getActivity(), Ac_WebViewText.class);
                            // The text goes into a static field before the activity starts, so the
                            // new screen reads whatever value was stored last.
                            Ac_WebViewText.text = banners.get(i).getText();
                            startActivity(intents);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The creator returns a new BannerViewHolder each time the carousel asks for a page
            // holder.
            mMZBanner.setPages(banners, new com.zhouwei.mzbanner.holder.MZHolderCreator() {
                @Override
                public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
                    return createBannerViewHolder();
                }

                public BannerViewHolder createBannerViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scrolling while the fragment is not visible; onResume starts it again.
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
        // Reload the member number after returning from a successful login
        if (resultCode == Activity.RESULT_OK && requestCode == 1001){
            memberNo = SPUtil.getString("memberNo", "");
        }
    }
}
