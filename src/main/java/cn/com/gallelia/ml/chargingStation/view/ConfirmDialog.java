/*
 * Asks the user to confirm or cancel: a modal dialog shows a title, scrollable content and two
 * buttons whose labels come from the constructor. Texts and listener are held in fields until
 * onCreate, where initViews finds the views and fills them. A button click reports true or false
 * to the optional ConfirmListener and then closes the dialog.
 */
package cn.com.gallelia.ml.chargingStation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.ml.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView contentView, titleView;

    private TextView submitButton, cancelButton;

    private ConfirmListener listener;

    private String title, content, cancelText, submitText;

    /**
     * leftText labels the cancel button and rightText the submit button; listener may be null, in
     * which case clicks only dismiss.
     */
    public ConfirmDialog(Context context, int theme, String content,
                         String title, String leftText, String rightText, ConfirmListener listener) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelText = leftText;
        this.submitText = rightText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touching outside does not close the dialog, so no click result is skipped by accident.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.content);
        // ScrollingMovementMethod lets long content scroll inside its TextView instead of being
        // cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleView = (TextView) findViewById(R.id.title);
        submitButton = (TextView) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        contentView.setText(content);
        titleView.setText(title);
        cancelButton.setText(cancelText);
        submitButton.setText(submitText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // The listener runs before dismiss, so it can still act on the dialog it receives.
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

    /**
     * Receives the dialog itself and true for submit or false for cancel.
     */
    public interface ConfirmListener {
        public void onResult(Dialog dialog, boolean confirm);
    }

}
