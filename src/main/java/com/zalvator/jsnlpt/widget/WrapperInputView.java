/*
 * A bordered input field with a clear button, a length cap, and optional Chinese-only or
 * no-Chinese modes. Each setter that changes maxLength, filterChinese or onlyChinese calls
 * applyFilters, which replaces the whole filter array. configure sets all three before a single
 * rebuild. Text and focus changes recompute the clear button, and text changes also notify the
 * listener.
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
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.util.StringUtils;

public class WrapperInputView extends RelativeLayout {

    private final ImageView clearButton;
    private final EditText input;
    private boolean filterChinese;
    private boolean onlyChinese;
    private int maxLength;
    private OnChangedListener listener;

    public WrapperInputView(Context context) {
        this(context, null);
    }

    private void applyFilters() {
        // Returning an empty string rejects the whole insertion. A space anywhere in it drops it,
        // filterChinese drops text the StringUtils check accepts, and onlyChinese drops text it
        // rejects. With both flags on, every insertion is dropped.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if ((filterChinese && StringUtils.isChinese(String.valueOf(source)))
                        || source.charAt(i) == ' ') {
                    return "";
                }
                if ((onlyChinese && !StringUtils.isChinese(String.valueOf(source)))
                        || source.charAt(i) == ' ') {
                    return "";
                }
            }
            return null;
        };
        // The custom filter runs before the length cap, so an insertion it rejects never reaches
        // the cap.
        input.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    public EditText getEdit() {
        return input;
    }

    public String getText() {
        return input.getText().toString().trim();
    }

    public void setFilterChinese(boolean filterChinese) {
        this.filterChinese = filterChinese;
        applyFilters();
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setMax(int max) {
        this.maxLength = max;
        applyFilters();
    }

    public void setOnlyChinese(boolean onlyChinese) {
        this.onlyChinese = onlyChinese;
        applyFilters();
    }

    /**
     * TextView runs its filters on setText as well, and the text is not trimmed here, so a value
     * that holds any space leaves the field empty. The cursor then moves to the end.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            input.setText(text);
            input.setSelection(input.length());
        } else {
            input.setText("");
        }
    }

    public WrapperInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapperInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.input_view_wrapper, this, true);
        input = findViewById(R.id.input);
        clearButton = findViewById(R.id.clear_button);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputStyle);
        String hIntText = ta.getString(0);
        // Only indices 0 (hint), 3 (filterChinese) and 4 (max length, default 20) of InputStyle
        // are read; onlyChinese starts false and is set only from code.
        filterChinese = ta.getBoolean(3, false);
        maxLength = ta.getInt(4, 20);

        if (!TextUtils.isEmpty(hIntText))
            input.setHint(hIntText);

        updateClearButton();
        // Replaces any background from the layout attributes with the stroked rectangle.
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.text_field_rectangle_stroke));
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
        // Recycled after the last attribute read.
        ta.recycle();
    }

    /**
     * Sets all three options and rebuilds the filters once instead of three times.
     */
    public void configure(int maxLength, boolean filterChinese, boolean onlyChinese) {
        this.maxLength = maxLength;
        this.filterChinese = filterChinese;
        this.onlyChinese = onlyChinese;
        applyFilters();
    }

    /**
     * Hidden with GONE first and shown only when the trimmed text is non-empty and the field has
     * focus, so all three callers get the same result.
     */
    public void updateClearButton() {
        if (clearButton != null)
            clearButton.setVisibility(GONE);

        if (!TextUtils.isEmpty(getText()) && input.hasFocus()) {
            if (clearButton != null)
                clearButton.setVisibility(VISIBLE);
        }
    }

    public void setListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public interface OnChangedListener {
        void onChanged();
    }
}
