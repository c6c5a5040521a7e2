/*
 * Compound input field built from an inflated layout: a title, an EditText, a clear button, an
 * optional password visibility toggle and an underline. The constructor reads InputStyle
 * attributes for the hint, title, layout sizes, input type, IME options, a no-space rule and a
 * length limit, then attaches filters and listeners. updateState derives the underline's selected
 * state and the visibility of the clear button and toggle from focus, content and password mode.
 * Every text change and focus change calls it. Text read through getText is trimmed.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.zalvator.jsnlpt.R;

import com.zalvator.jsnlpt.util.StringUtils;

public class CustomInputView extends RelativeLayout {

    private final EditText editText;
    private final ImageView visibilityToggle;
    private final ImageView clearButton;
    private final View underline;
    private final boolean passwordMode;

    private OnInputChangeListener listener;

    public CustomInputView(Context context) {
        this(context, null);
    }

    public EditText getEdit() {
        return editText;
    }

    /**
     * Trimmed, so input made only of whitespace reads as empty here and in updateState.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    public CustomInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view adds the layout's children directly, which lets the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(2131492997, this, true);

        TextView titleText = findViewById(R.id.title);
        LinearLayout rightLayout = findViewById(R.id.right);
        editText = findViewById(2131296554);
        visibilityToggle = findViewById(2131297241);
        clearButton = findViewById(2131296453);
        underline = findViewById(2131296534);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalvator.jsnlpt.R.styleable.InputStyle);
        String titleStr = typedArray.getString(9);
        String placeHolder = typedArray.getString(0);
        passwordMode = typedArray.getBoolean(8, false);
        int imeOpt = typedArray.getInt(2, 0);
        int inputTypeAttr = typedArray.getInt(1, 0);
        int titleWidth = typedArray.getDimensionPixelSize(10, 0);
        int titleRightMargin = typedArray.getDimensionPixelSize(5, 0);
        boolean noSpace = typedArray.getBoolean(3, false);
        boolean hasDivider = typedArray.getBoolean(6, true);
        underline.setVisibility(hasDivider ? VISIBLE : GONE);

        // Defaults to 100 characters when the attribute is absent, and feeds the LengthFilter
        // below.
        int maxLength = typedArray.getInt(4, 100);

        if (!TextUtils.isEmpty(placeHolder)) {
            editText.setHint(placeHolder);
        }

        if (!TextUtils.isEmpty(titleStr)) {
            titleText.setText(titleStr);
        }

        if (titleRightMargin != 0) {
            // The cast assumes the right-hand layout's parent is a RelativeLayout, since
            // LayoutParams here resolves to RelativeLayout.LayoutParams.
            LayoutParams layoutParams = (LayoutParams) rightLayout.getLayoutParams();
            layoutParams.rightMargin = titleRightMargin;
            rightLayout.setLayoutParams(layoutParams);
        }

        if (titleWidth != 0) {
            ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
            layoutParams.width = titleWidth;
        }

        editText.setInputType(inputTypeAttr);
        editText.setImeOptions(imeOpt);
        // Runs once before any listener is attached, so with empty text the clear button and
        // toggle start hidden.
        updateState();

        // Reject spaces and limit the length
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Returning an empty string rejects the whole inserted chunk, and null accepts it
            // unchanged. With noSpace on, pasting "ab c" drops all four characters, not only the
            // space. With noSpace off nothing is rejected here, and only the length limit applies.
            for (int i = start; i < end; i++) {
                //限制不能输入空格
                if (noSpace && (StringUtils.isBlank(String.valueOf(source)) || source.charAt(i) == ' ')) {
                    return "";
                }
            }
            return null;
        }, new InputFilter.LengthFilter(maxLength)});

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener fires before updateState, so it sees the new text while the buttons
                // still show their old state.
                if (listener != null) {
                    listener.onInputChanged();
                }
                updateState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateState();
            }
        });

        editText.setOnFocusChangeListener((v, hasFocus) -> updateState());

        // Password mode starts masked with the toggle unselected; after that, the toggle's
        // selected state means the text is shown in plain form.
        if (passwordMode) {
            editText.setTransformationMethod(PasswordMaskTransformationMethod.getInstance());
            visibilityToggle.setSelected(false);
            visibilityToggle.setOnClickListener(v -> {
                boolean visible = visibilityToggle.isSelected();

                if (!visible) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordMaskTransformationMethod.getInstance());
                }
                // After the swap, the cursor is placed at the length of the trimmed text.
                editText.setSelection(getText().length());
                visibilityToggle.setSelected(!visible);
            });
        }

        //监听清空按钮的点击事件
        clearButton.setOnClickListener(v -> editText.setText(""));


        typedArray.recycle();
    }

    /**
     * Both buttons are hidden first, then only what applies is shown: the toggle whenever password
     * mode has non-blank text, and the clear button only when there is non-blank text and the
     * field has focus. Example: a focused password field holding "abc" shows both, and once focus
     * leaves only the toggle remains.
     */
    public void updateState() {
        if (underline != null) {
            // Selected exactly while the EditText has focus.
            underline.setSelected(editText.hasFocus());
        }

        //清空按钮隐藏
        if (clearButton != null) {
            clearButton.setVisibility(GONE);
        }

        //密码显示隐藏
        if (visibilityToggle != null) {
            visibilityToggle.setVisibility(GONE);
        }

        //判断文本内容
        if (!TextUtils.isEmpty(getText())) {

            if (passwordMode && visibilityToggle != null) {
                visibilityToggle.setVisibility(VISIBLE);
            }

            if (editText.hasFocus() && clearButton != null) {
                clearButton.setVisibility(VISIBLE);
            }
        }
    }

    public void setOnInputChangeListener(OnInputChangeListener listener) {
        this.listener = listener;
    }

    public interface OnInputChangeListener {
        void onInputChanged();
    }
}
