/*
 * Shows one of two fixed text pages with a back button. initArgs reads the "from" extra first;
 * initWidget then uses it to pick the title and the string resource.
 */
package cn.com.gallelia.dayrent;

import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.common.app.Activity;

/**
 * 日租说明页："from" 为 1 显示订车规则，2 显示使用说明
 */
public class DayWebViewActivity extends Activity {
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_webview;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // A missing extra defaults to 1.
        from = getIntent().getIntExtra("from", 1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // Any value other than 2, including 0 or unexpected numbers, falls back to the order-rules
        // page.
        if (from == 2) {
            tvTitle.setText("使用说明");
            tvContent.setText(R.string.day_usage_text);
        } else {
            tvTitle.setText("订车规则");
            tvContent.setText(R.string.day_orderrule_text);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
