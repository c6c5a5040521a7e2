/*
 * Shows a message with cancel and confirm buttons and reports only a confirm tap back to the
 * caller. The constructor stores the context, message and listener before building the views,
 * because initViews reads all three.
 */
package com.zalvator.jsnlpt.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvator.jsnlpt.R;

public class ConfirmDialog extends Dialog {
    private Context context;
    private ConfirmListener listener;
    private String message;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context, String message, ConfirmListener listener) {
        super(context, R.style.CustomConfirmDialog);
        this.context = context;
        this.message = message;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.custom_dialog_style, null);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = 17;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        setContentView(contentView, params);
        // The back key and taps outside close the dialog the same way the cancel button does,
        // without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        TextView messageTv = (TextView) contentView.findViewById(R.id.tv_dialog_content);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.tv_dialog_cancel);
        TextView confirmTv = (TextView) contentView.findViewById(R.id.tv_dialog_confirm);
        messageTv.setText(this.message);
        // Cancel only closes the dialog, so the caller gets no signal that the message was
        // declined.
        cancelTv.setOnClickListener(v -> dismiss());
        // The listener is called before dismiss and is not null-checked, so the dialog must be
        // built with a non-null listener or a confirm tap throws.
        confirmTv.setOnClickListener(v -> {
            this.listener.onConfirm();
            dismiss();
        });
    }
}
