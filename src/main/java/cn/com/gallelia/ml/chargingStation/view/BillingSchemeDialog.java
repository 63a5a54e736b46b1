/*
 * Shows a list of billing scheme entries in a modal dialog whose two buttons both just close it.
 * The list given to the constructor is held until onCreate, where initViews attaches it to a
 * RecyclerView through a BillingAdapter.
 */
package cn.com.gallelia.ml.chargingStation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.adapter.BillingAdapter;
import cn.com.gallelia.ml.common.bean.BillingSchemeDetailModel;

import java.util.List;

public class BillingSchemeDialog extends Dialog implements View.OnClickListener{

    BillingAdapter schemeAdapter;

    List<BillingSchemeDetailModel> details;

    private Context context;

    private RecyclerView recyclerView;
    private TextView submitButton, cancelButton;

    /**
     * details is stored without copying and only reaches the adapter in onCreate, so changes to
     * the list before the dialog is shown are what gets displayed.
     */
    public BillingSchemeDialog(Context context, int theme, List<BillingSchemeDetailModel> details) {
        super(context, theme);
        this.context = context;
        this.details = details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_list);
        // Touching outside does not close the dialog, so the two buttons (or back) are the ways
        // out.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {

        submitButton = (TextView) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rcy_data);
        // A vertical LinearLayoutManager lays the entries out as a single scrolling column.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        schemeAdapter = new BillingAdapter(context, details, null);
        recyclerView.setAdapter(schemeAdapter);
    }

    @Override
    public void onClick(View v) {
        // Submit and cancel behave the same way; neither reports a result to the caller.
        switch (v.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.submit:
                this.dismiss();
                break;
        }
    }
}
