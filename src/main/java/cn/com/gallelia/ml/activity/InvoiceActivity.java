/*
 * Supplies PagedListActivity with the invoice presenter, the title, the page request and the row
 * text. It also adds a header action that opens the records list. Each response goes back to
 * showPage together with its list.
 */
package cn.com.gallelia.ml.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.InvoiceBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.InvoiceContract;
import cn.com.gallelia.ml.factory.presenter.InvoicePresenter;

import java.util.List;

/**
 * 我的发票：按月的发票，按页加载（invoice/getMoreMonthMyInvoice.do）；右上角进入开票记录。
 */
public class InvoiceActivity extends PagedListActivity<InvoiceContract.Presenter, InvoiceBean> implements InvoiceContract.View2 {

    @Override
    protected InvoiceContract.Presenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "我的发票";
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Makes the header's tv_seed view visible and turns it into the records button.
        TextView tvRecords = (TextView) findViewById(R.id.tv_seed);
        tvRecords.setVisibility(View.VISIBLE);
        tvRecords.setText("开票记录");
        tvRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, InvoiceRecordActivity.class));
            }
        });
    }

    @Override
    protected void request(String page) {
        presenter.loadInvoices(SPUtil.getString("memberNo", ""), page);
    }

    @Override
    protected String rowOf(InvoiceBean invoice) {
        // Month, amount with 元 and status go on the first line and the title on the second; an
        // amount of 120 shows as 120元.
        return invoice.getMonth() + "  " + invoice.getInvoiceAmount() + "元  " + invoice.getInvoiceStatus() + "\n抬头：" + invoice.getInvoiceTitle();
    }

    @Override
    public void showInvoices(RspModel<List<InvoiceBean>> result) {
        // The whole response is passed along with its list, so showPage receives the result and
        // the rows together.
        showPage(result, result.getData());
    }
}
