/*
 * A titled input row set up from InputStyle attributes. Its filter array drops any insertion that
 * contains a space, or that the StringUtils Chinese check accepts when filterChinese is on, and
 * caps the length at maxLength. setMax rebuilds that array with a new cap. A clear button shows
 * only while the field is focused and holds non-blank text.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.util.StringUtils;

public class TrainSignInputView extends ConstraintLayout {

    private final ImageView clearButton;
    private final EditText input;
    private OnChangedListener listener;
    private final boolean filterChinese;
    private int maxLength;

    public TrainSignInputView(Context context) {
        this(context, null);
    }

    private void applyFilters() {
        // Returning an empty string rejects the whole insertion, not only the offending character,
        // so pasting "ab c" inserts nothing.
        input.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if ((filterChinese && StringUtils.isChinese(String.valueOf(source)))
                        || source.charAt(i) == ' ') {
                    return "";
                }
            }
            return null;
        }, new InputFilter.LengthFilter(maxLength)
        });
    }

    public EditText getEdit() {
        return input;
    }

    public String getText() {
        return input.getText().toString().trim();
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    /**
     * Replaces the whole filter array, so the space and Chinese filter is rebuilt together with
     * the new cap.
     */
    public void setMax(int max) {
        this.maxLength = max;
        applyFilters();
    }

    /**
     * TextView runs its filters on setText too, so trimming stops leading or trailing spaces from
     * voiding the value; a space inside still leaves the field empty. The cursor then goes to the
     * end.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            input.setText("");
        } else {
            text = text.trim();
            input.setText(text);
            input.setSelection(input.getText().length());
        }
    }

    public TrainSignInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainSignInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.input_view_train_sign, this, true);
        input = findViewById(R.id.input);
        clearButton = findViewById(R.id.clear_button);
        TextView title = findViewById(R.id.title);
        TextView extra = findViewById(R.id.extra);

        // Attributes are read by index into InputStyle: 0 hint, 1 input type, 3 filterChinese, 4
        // max length with a default of 20, 7 extra visibility, 8 clear button visibility, 9 title.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputStyle);
        String hIntText = ta.getString(0);
        String titleText = ta.getString(9);
        filterChinese = ta.getBoolean(3, false);
        boolean showSpinner = ta.getBoolean(7, false);
        boolean showClearButton = ta.getBoolean(8, false);
        int inputType = ta.getInt(1, 0);
        maxLength = ta.getInt(4, 20);

        if (!TextUtils.isEmpty(hIntText))
            input.setHint(hIntText);
        input.setInputType(inputType);
        title.setText(titleText);
        extra.setVisibility(showSpinner ? VISIBLE : GONE);
        clearButton.setVisibility(showClearButton ? VISIBLE : GONE);

        updateClearButton();
        // Runs after maxLength and filterChinese are read, so the filters use the attribute
        // values.
        applyFilters();

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onChanged();
                }
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        clearButton.setOnClickListener(view -> input.setText(""));
        // Recycled last, after every attribute has been read.
        ta.recycle();
    }

    /**
     * Uses GONE, so the hidden button gives up its space in the layout.
     */
    public void updateClearButton() {
        if (clearButton != null)
            clearButton.setVisibility(GONE);

        if (!TextUtils.isEmpty(getText()) && input.hasFocus()) {
            if (clearButton != null)
                clearButton.setVisibility(VISIBLE);
        }
    }

    public interface OnChangedListener {
        void onChanged();
    }
}
