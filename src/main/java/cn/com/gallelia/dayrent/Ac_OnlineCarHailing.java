/*
 * Shows a car model's rental terms, taken from a parcelable bean in the "bundle" extra, above a
 * banner carousel loaded through the service presenter. initData sets the title, requests banners
 * of type "3" and fills the text views and car image from the bean. The presenter hands the list
 * to showBanners, which wires page clicks, sets the pages and starts the carousel. Tapping the
 * landline row opens the dialer with the bean's number, so it depends on priceBean having been set
 * in initData. onResume and onPause start and pause the carousel with the activity.
 */
package cn.com.gallelia.dayrent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.BannerViewHolder;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.BannerModel;
import cn.com.gallelia.ml.common.bean.DayCarModelPriceBean;
import cn.com.gallelia.ml.common.bean.ServiceCarModel;
import cn.com.gallelia.ml.common.bean.ServiceOrderModel;
import cn.com.gallelia.ml.common.presenter.PresenterContract;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.factory.presenter.ServiceContract;
import cn.com.gallelia.ml.factory.presenter.ServicePresenterImpl;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 网约车
 */
public class Ac_OnlineCarHailing extends PresenterActivity<ServiceContract.ServicePresenter> implements ServiceContract.ServiceView{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    @BindView(R.id.img_car)
    ImageView img_car;

    @BindView(R.id.tv_carModelName)
    TextView tv_carModelName;
    @BindView(R.id.tv_gearBox)
    TextView tv_gearBox;
    @BindView(R.id.tv_averageRental)
    TextView tv_averageRental;
    @BindView(R.id.tv_lease)
    TextView tv_lease;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_landline)
    TextView tv_landline;

    /**
     * Set only in initData, and only when the intent carries a "bundle" extra; onCallClick reads
     * it later.
     */
    private DayCarModelPriceBean priceBean;
    /**
     * Starts empty and is replaced by showBanners; the click listener reads it at click time, so a
     * position always indexes the latest list.
     */
    List<BannerModel> banners = new ArrayList<>();

    @Override
    protected ServiceContract.ServicePresenter createPresenter() {
        // Delegates to the protected newPresenter so the presenter type can be swapped by
        // overriding one method.
        return newPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    @OnClick(R.id.rel_land)
    public void onCallClick() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed; a landline of 12345 gives the uri "tel:12345".
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:"+priceBean.getLandline()));
        startActivity(intentPhone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_onlin_car_hailing;
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("网约车");
        // The banner list comes back through the showBanners callback of this view, not as a
        // return value.
        presenter.loadBanners("3");
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if(bundle!=null){
                priceBean = bundle.getParcelable("dayCarModelPriceBean");
                tv_carModelName.setText(priceBean.getCarModelName());
                tv_gearBox.setText(priceBean.getGearBox());
                // Numbers are shown with their unit appended, so an averageRental of 2000 reads
                // "2000元" and a lease of 12 reads "12个月".
                tv_averageRental.setText(priceBean.getAverageRental()+"元");
                tv_lease.setText(priceBean.getLease()+"个月");
                tv_deposit.setText(priceBean.getDeposit()+"元");
                tv_landline.setText(priceBean.getLandline());
                // Glide fetches the car picture from the bean's url into img_car.
                Glide.with(context).load(priceBean.getCarModelUrl()).into(img_car);
            }
        }

    }

    @Override
    public void showBanners(RspModel<List<BannerModel>> model) {
        // A null model leaves the current list, click listener and pages as they were.
        if(model!=null){
            banners = model.getData();
            // Link type "0" opens the banner's url in Ac_WebView, "1" opens its text in
            // Ac_WebViewText; any other type does nothing on click.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // 点击回调
                    switch (banners.get(position).getLinkType()){
                        //web
                        case "0":
                            Intent intent = new Intent(context,Ac_WebView.class);
                            intent.putExtra("url",banners.get(position).getLinkUrl());
                            startActivity(intent);
                            break;
                        //text
                        case "1":
                            Intent intentText = new Intent(context,Ac_WebViewText.class);
                            // The text is handed over through a static field, set before
                            // startActivity because Ac_WebViewText reads it in initData; type 1
                            // makes that screen call queryAdvertDetail.
                            Ac_WebViewText.text = banners.get(position).getText();
                            intentText.putExtra("type",1);
                            startActivity(intentText);
                            break;
                    }
                }
            });
            // The creator builds one BannerViewHolder per page to render each BannerModel.
            mMZBanner.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            mMZBanner.start();
        }
    }

    /**
     * Required by ServiceView; this screen shows no service cars, orders or details, so these
     * callbacks are empty.
     */
    @Override
    public void showServiceCars(RspModel<List<ServiceCarModel>> model) {

    }

    @Override
    public void showServiceOrder(RspModel<ServiceOrderModel> model) {

    }

    @Override
    public void showServiceDetail(RspModel<Object> model) {

    }

    protected ServiceContract.ServicePresenter newPresenter() {
        return new ServicePresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the carousel when the screen returns to the front, pairing with the pause in
        // onPause.
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the carousel's scrolling while the screen is not in the foreground.
        mMZBanner.pause();
    }
}
