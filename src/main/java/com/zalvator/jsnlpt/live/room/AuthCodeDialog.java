/*
 * Shows a fixed-width modal dialog that holds an AuthCodeInputView and hands the outcome to a
 * Callback2. The close icon calls onClose and the confirm button calls onConfirm with the entered
 * code, each after hiding the soft keyboard. The dialog never dismisses itself, so whoever owns
 * the callback must dismiss it.
 */
package com.zalvator.jsnlpt.live.room;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.UiHelper;

public class AuthCodeDialog extends Dialog {
    private final Context context;
    private final Callback2 callback;

    public AuthCodeDialog(Context context, Callback2 callback2) {
        super(context, R.style.RoundedCornersDialog);
        this.context = context;
        this.callback = callback2;
        setupViews();
    }

    private void setupViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.authcode_dialog_layout, null);
        // The content is 300dp wide, converted to pixels, and as tall as its content.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiHelper.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, layoutParams);
        // Back presses and outside touches are both disabled, so the two buttons are the only ways
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final AuthCodeInputView code = rootView.findViewById(R.id.inputCode);
        final ImageView close = rootView.findViewById(R.id.close);
        final TextView confirm = rootView.findViewById(R.id.confirm);

        close.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(code);
            callback.onClose();
        });

        confirm.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(code);
            // Passes the trimmed text, which may be empty because nothing checks it here.
            callback.onConfirm(code.getText());
        });
    }

    public interface Callback2 {
        void onConfirm(String code);

        void onClose();
    }
}
