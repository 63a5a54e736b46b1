/*
 * Shows one message with two buttons in a modal dialog and reports which button was pressed. The
 * message and an optional ActionListener are kept until onCreate, where initViews sets the text
 * and hooks the buttons; each click reports a result and then dismisses. Unlike ConfirmDialog
 * there is no title and the button labels come from the layout.
 */
package cn.com.gallelia.ml.chargingStation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;

public class MessageDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView contentView;

    private TextView submitButton, cancelButton;

    private ActionListener listener;

    private String message;

    public MessageDialog(Context context, int theme, String message,
                         ActionListener listener) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_ml);
        // Outside touches are ignored, so the dialog only closes through a button or back.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.content);
        submitButton = (TextView) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        contentView.setText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel reports false and submit reports true, each before dismiss; with a null
            // listener the click only closes the dialog.
            case R.id.cancel:
                if (listener != null)
                    listener.onResult(this, false);
                this.dismiss();
                break;
            case R.id.submit:
                if (listener != null)
                    listener.onResult(this, true);
                this.dismiss();
                break;
        }
    }

    public interface ActionListener {
        public void onResult(Dialog dialog, boolean action);
    }

}
