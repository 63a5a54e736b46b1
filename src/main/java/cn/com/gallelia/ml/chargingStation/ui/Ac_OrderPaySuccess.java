/*
 * Confirms a successful payment: initWidget sets the title, and both the back arrow and the
 * confirm button close the page.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Activity;

/**
 * 支付成功
 */
public class Ac_OrderPaySuccess extends Activity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish call.
            case R.id.iv_back:
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_order_pay_success;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("支付成功");
    }
}
