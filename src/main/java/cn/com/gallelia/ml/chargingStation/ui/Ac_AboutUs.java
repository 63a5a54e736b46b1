/*
 * Shows an about screen. The base Activity inflates the layout named by getLayoutId, initWidget
 * fills the title text view, and the back button closes the screen.
 */
package cn.com.gallelia.ml.chargingStation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Activity;

public class Ac_AboutUs extends Activity {
    @BindView(R.id.tv_model)
    TextView tv_model;

    /**
     * iv_back is the only id bound to this handler, so the single case covers every click it
     * receives.
     */
    @OnClick(R.id.iv_back)
    public void OnBackClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_about_us;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_model.setText("示例应用");
    }
}
