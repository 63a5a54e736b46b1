/*
 * Reuses the pick-up store list screen, changing only its title after the parent has set up its
 * views.
 */
package cn.com.gallelia.dayrent;

/**
 * 还车门店：与取车门店同样按区县列出城市门店，选中后以结果码 100、"data" 返回
 */
public class ReturnCarPointListActivity extends TakeCarPointListActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("还车门店");
    }
}
