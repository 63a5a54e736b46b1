/*
 * Drives three presenters for the deposit page. ReturnPresenter is the page's own presenter and
 * fills the refund list. DepositPresenter and RefundPresenter are reached through adapter objects
 * that forward their callbacks to methods here. loadData sends the deposit detail request and the
 * refund list request together, and each reply fills its own half of the header. The refund button
 * first asks depositPresenter whether a refund is allowed. On success a dialog collects a reason
 * and a memo, refundPresenter submits them, and a successful submit runs loadData again.
 */
package cn.com.gallelia.ml.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.PresenterActivity;
import cn.com.gallelia.ml.common.bean.DepositDetailBean;
import cn.com.gallelia.ml.common.bean.ReturnBean;
import cn.com.gallelia.ml.common.net.RspModel;
import cn.com.gallelia.ml.common.utils.CommUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.factory.presenter.DepositDetailContract;
import cn.com.gallelia.ml.factory.presenter.DepositPresenter;
import cn.com.gallelia.ml.factory.presenter.RefundContract;
import cn.com.gallelia.ml.factory.presenter.RefundPresenter;
import cn.com.gallelia.ml.factory.presenter.ReturnContract;
import cn.com.gallelia.ml.factory.presenter.ReturnPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的押金：押金详情（deposit/myDepositDetail.do）、可退押金金额与退押金申请记录（deposit/myDepositList.do）；
 * 退押金先查询能否退（deposit/IsDepositRefundApply.do），再选原因、填备注提交（deposit/myDepositRefundApply.do）。
 */
public class DepositActivity extends PresenterActivity<ReturnContract.Presenter>
        implements ReturnContract.View2 {

    /**
     * The chosen reason's text is sent, not its index; the first entry is the one preselected in
     * the dialog.
     */
    private static final String[] REFUND_GROUNDS = {"不再使用", "押金过高", "其他原因"};

    /**
     * The adapter wraps this list, so it is cleared and refilled in place rather than replaced.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvHeader;
    private TextView tvEmpty;
    /**
     * Set in loadData and reused by the refund button and the submit, which send whatever value
     * was read last.
     */
    private String memberNo;
    /**
     * Both header parts start empty, so showHeader works once only one reply is in; with only the
     * list reply, the header shows just the available amount.
     */
    private String depositText = "";
    private String availableText = "";
    /** 页面只实现主 presenter 的 View2；这里的回调对象把其余 presenter 的结果转给本页 */
    private final DepositDetailContract.Presenter depositPresenter = new DepositPresenter(new DepositDetailContract.View2() {
        @Override
        public void showDepositDetail(RspModel<DepositDetailBean> arg) {
            DepositActivity.this.showDepositDetail(arg);
        }

        @Override
        public void showDepositResult(RspModel arg) {
            DepositActivity.this.showDepositResult(arg);
        }

        @Override
        public void showNetError(int stringRes) {
            DepositActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            DepositActivity.this.onTokenExpired(msg);
        }
    });
    /**
     * Created as a field when the activity object is constructed, so it is ready before initWidget
     * or loadData run.
     */
    private final RefundContract.Presenter refundPresenter = new RefundPresenter(new RefundContract.View2() {
        @Override
        public void showRefund(RspModel arg) {
            DepositActivity.this.showRefund(arg);
        }

        @Override
        public void showNetError(int stringRes) {
            DepositActivity.this.showNetError(stringRes);
        }

        @Override
        public void onTokenExpired(String msg) {
            DepositActivity.this.onTokenExpired(msg);
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected ReturnContract.Presenter createPresenter() {
        return new ReturnPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_title)).setText("我的押金");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHeader = (TextView) findViewById(R.id.tv_header);
        // The tv_seed view from the shared list layout is made visible and reused as the refund
        // button.
        TextView tvRefund = (TextView) findViewById(R.id.tv_seed);
        tvRefund.setVisibility(View.VISIBLE);
        tvRefund.setText("退押金");
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only asks whether a refund is allowed; the submit happens from the dialog
                // in showDepositResult.
                depositPresenter.refundDeposit(memberNo);
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The adapter reads rows directly, so changes to rows appear after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        memberNo = SPUtil.getString("memberNo", "");
        // The two requests are not chained, so either reply may arrive first; the header is built
        // to handle both orders.
        depositPresenter.loadDepositDetail(memberNo);
        presenter.requestReturn(memberNo);
    }

    private void showHeader() {
        tvHeader.setVisibility(View.VISIBLE);
        // Joins the two parts, e.g. "已交押金：500元  " and "可退押金：300元", into one line.
        tvHeader.setText(depositText + availableText);
    }

    public void showDepositDetail(RspModel<DepositDetailBean> rspModel) {
        // On failure depositText keeps its previous value and no message is shown.
        if (rspModel.success() && rspModel.getData() != null) {
            depositText = "已交押金：" + rspModel.getData().getDepositAmount() + "元  ";
            showHeader();
        }
    }

    /** 能退时选择原因并填写备注后提交 */
    public void showDepositResult(RspModel rspModel) {
        if (!rspModel.success()) {
            CommUtil.showToast(context, rspModel.getMsg());
            return;
        }
        // The memo field becomes the dialog's custom view below the reason list.
        final EditText etMemo = new EditText(this);
        etMemo.setHint("备注（选填）");
        // A one-element array lets the anonymous listener change the choice. It starts at 0 to
        // match the preselected first reason.
        final int[] chosen = {0};
        // The dialog title is the server message from the refund check.
        new AlertDialog.Builder(this)
                .setTitle(rspModel.getMsg())
                .setSingleChoiceItems(REFUND_GROUNDS, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen[0] = which;
                    }
                })
                .setView(etMemo)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the reason text, the trimmed memo (possibly empty) and the member
                        // number, in that order.
                        refundPresenter.requestRefund(REFUND_GROUNDS[chosen[0]], etMemo.getText().toString().trim(), memberNo);
                    }
                })
                .show();
    }

    public void showRefund(RspModel rspModel) {
        // The message is shown whether or not the submit succeeded; only a success reloads both
        // requests.
        CommUtil.showToast(context, rspModel.getMsg());
        if (rspModel.success()) {
            loadData();
        }
    }

    @Override
    public void showReturn(RspModel<ReturnBean> returnBeanRspModel) {
        ReturnBean deposit = returnBeanRspModel.getData();
        // Cleared before the reply is checked, so a failed reply empties the list.
        rows.clear();
        if (returnBeanRspModel.success() && deposit != null) {
            // On failure availableText keeps its previous value, like depositText.
            availableText = "可退押金：" + deposit.getAvailableAmount() + "元";
            showHeader();
            if (deposit.getDepositRefunds() != null) {
                // Locale.CHINA keeps the date text the same on any device locale; new Date reads
                // getApplyTime as epoch milliseconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                for (ReturnBean.DepositRefundsBean refund : deposit.getDepositRefunds()) {
                    // With amount 200, a row starts "退款 200元  " followed by the formatted time and
                    // the reason; the censor memo goes on a second line only when it is not empty.
                    rows.add("退款 " + refund.getRefundAmount() + "元  " + format.format(new Date(refund.getApplyTime()))
                            + "  " + refund.getRefundGrounds()
                            + (TextUtils.isEmpty(refund.getCencorMemo()) ? "" : "\n" + refund.getCencorMemo()));
                }
            }
        } else if (returnBeanRspModel.getCode() != 3) {
            // Only failures with a code other than 3 show a toast; a code-3 failure still empties
            // the list, just without a message.
            CommUtil.showToast(context, returnBeanRspModel.getMsg());
        }
        // Runs on every reply, so both refilled and cleared rows reach the list view.
        adapter.notifyDataSetChanged();
        // The empty label shows whenever no rows remain, including after a failed reply.
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
