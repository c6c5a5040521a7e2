/*
 * A numeric field that groups typed digits as 3-4-4 with spaces, up to 13 characters, and keeps
 * the cursor in the matching place after each regroup. onTextChanged records the length change.
 * afterTextChanged rebuilds the spaced text, writes it back and moves the cursor. getPhoneCode
 * returns the digits with the spaces removed.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SeparatorPhoneEditView extends AppCompatEditText implements TextWatcher {

    /**
     * Holds the last text this view wrote; afterTextChanged compares against it so its own setText
     * does not trigger another regroup.
     */
    private final StringBuilder formatted = new StringBuilder();
    private int lastDelta;
    private OnChangedListener listener;

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13)
        });
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A change that keeps the length, such as replacing one digit, is left as is.
        if (lastDelta == 0) {
            return;
        }
        if (TextUtils.equals(s, formatted.toString())) {
            return;
        }
        formatted.delete(0, formatted.length());

        // Read before setText, which moves the selection.
        int positionInRawValue = getSelectionStart();
        int length = s.length();
        // Existing spaces are skipped and new ones are added after the 3rd and 7th digit: raw 1381
        // becomes "138 1", 13812345678 becomes "138 1234 5678", and exactly three digits gain a
        // trailing space.
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (c != ' ') {
                formatted.append(c);
            }
            if (isSeparatorPosition(formatted.length())) {
                formatted.append(' ');
            }
        }
        if (formatted.length() > 13) {
            formatted.delete(13, formatted.length());
        }

        // Computed against the old text before setText replaces it.
        int positionShift = computeSpaceShift(s, positionInRawValue);
        setText(formatted.toString());
        setSelection(Math.min(positionInRawValue + positionShift, formatted.length()));

        if (listener != null) {
            listener.onChanged();
        }
    }

    public String getPhoneCode() {
        Editable text = getText();
        if (text == null) {
            return null;
        }
        return text.toString().replace(String.valueOf(' '), "");
    }

    private boolean isSeparatorPosition(int position) {
        return position == 3 || position == 8;
    }

    /**
     * Walks both texts up to the cursor, adding one for each space the formatting inserted and
     * subtracting one for each it removed; typing 1381 with the cursor at 4 meets a new space at
     * index 3, so the cursor moves to 5.
     */
    private int computeSpaceShift(Editable s, int position) {
        int shift = 0;
        int n = s.length();
        int textLength = Math.min(formatted.length(), n);
        for (int i = 0; i < textLength; i++) {
            if (i > position - 1) {
                break;
            }
            char c1 = s.charAt(i);
            char c2 = formatted.charAt(i);
            if (c1 == ' ' && c2 != ' ') {
                shift--;
            } else if (c1 != ' ' && c2 == ' ') {
                shift++;
            }
        }
        return shift;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastDelta = count - before;
    }

    public void setOnTextChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public interface OnChangedListener {
        void onChanged();
    }
}
