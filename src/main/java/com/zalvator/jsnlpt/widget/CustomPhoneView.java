/*
 * Phone number field built around SeparatorPhoneEditView, adding a title, a clear button and an
 * underline. Text changes from the inner view go first to an optional OnPhoneChangeListener and
 * then to updateState. Focus changes also call updateState, which keeps the underline and clear
 * button in step with focus and content. The title comes from the CustomPhoneStyle attribute read
 * at the end of the constructor.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.zalvator.jsnlpt.R;

public class CustomPhoneView extends RelativeLayout {

    private final SeparatorPhoneEditView phoneEdit;
    private final ImageView clearButton;
    private final View underline;

    private OnPhoneChangeListener listener;

    public CustomPhoneView(Context context) {
        this(context, null);
    }

    /**
     * Returns the trimmed value from getPhoneCode, which is what updateState tests for emptiness.
     */
    public String getText() {
        return phoneEdit.getPhoneCode().trim();
    }

    public CustomPhoneView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(2131493012, this, true);

        phoneEdit = findViewById(2131296561);
        clearButton = findViewById(2131296453);
        underline = findViewById(2131296534);

        TextView titleText = findViewById(R.id.title);

        //默认隐藏清空按钮
        updateState();

        // The listener is notified before updateState refreshes the clear button.
        phoneEdit.setOnTextChangedListener(new SeparatorPhoneEditView.OnChangedListener() {
            @Override
            public void onChanged() {
                if (listener != null) {
                    listener.onPhoneChanged();
                }

                updateState();
            }
        });

        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> updateState());

        //监听清空按钮的点击事件
        clearButton.setOnClickListener(v -> phoneEdit.setText(""));

        //设置标题
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalvator.jsnlpt.R.styleable.CustomPhoneStyle);
        String titleStr = typedArray.getString(0);

        if (!TextUtils.isEmpty(titleStr)) {
            titleText.setText(titleStr);
        }

        typedArray.recycle();
    }

    /**
     * The clear button becomes visible only when three things hold: non-blank trimmed text, focus
     * on the edit view, and a button found in the layout. Otherwise it stays GONE.
     */
    public void updateState() {
        if (underline != null) {
            underline.setSelected(phoneEdit.hasFocus());
        }

        //清空按钮隐藏
        if (clearButton != null) {
            clearButton.setVisibility(GONE);
        }

        //判断文本内容
        if (!TextUtils.isEmpty(getText()) && phoneEdit.hasFocus() && clearButton != null) {
            clearButton.setVisibility(VISIBLE);
        }
    }

    public void setOnPhoneChangeListener(OnPhoneChangeListener listener) {
        this.listener = listener;
    }

    public interface OnPhoneChangeListener {
        void onPhoneChanged();
    }
}
