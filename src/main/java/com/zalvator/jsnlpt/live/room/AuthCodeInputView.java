/*
 * Wraps a text field and a clear button in an outlined box. Setup, text changes and focus changes
 * all run updateClearButton, which shows the button only while the field has focus and holds
 * non-blank text. Tapping the button empties the field, and that change hides the button again.
 * Text changes are also passed to an optional InputChangeListener.
 */
package com.zalvator.jsnlpt.live.room;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalvator.jsnlpt.R;

public class AuthCodeInputView extends RelativeLayout {
    private final EditText editText;
    private final ImageView clearButton;

    private void setupFilters() {
        // Replaces any filters set in the layout with a single 100-character cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    public EditText getEdit() {
        return editText;
    }

    public String getText() {
        // The text is trimmed, so input of only spaces reads as an empty string.
        return editText.getText().toString().trim();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public AuthCodeInputView(Context context) {
        this(context, null);
    }

    public AuthCodeInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthCodeInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated layout to this view makes its children this view's own, so the
        // ids are found through it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.authcode_layout, this, true);
        editText = rootView.findViewById(R.id.edit);
        clearButton = rootView.findViewById(R.id.clearText);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InputStyle);

        // Runs once before the listeners are attached, so the button starts hidden when the field
        // is empty or unfocused.
        updateClearButton();
        // This is set after the super constructor, so it replaces any background given in XML.
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_input_outlined));
        setupFilters();
        
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is checked for null because nothing requires one to be set.
                if (changeListener != null) {
                    changeListener.onInputChanged();
                }
                
                // Always update clear button state on text change
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Update clear button after text change is complete
                updateClearButton();
            }
        });
        
        // Add focus change listener
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            updateClearButton();
        });

        clearButton.setOnClickListener(v -> {
            // Setting empty text fires the watcher, which then hides the button.
            editText.setText("");
        });

        arr.recycle();
    }

    /**
     * Hides the button first, then shows it only when both conditions hold; for example, focused
     * text of "  " trims to empty and keeps the button hidden.
     */
    public void updateClearButton() {
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getText()) && editText.hasFocus()) {
            if (clearButton != null) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private InputChangeListener changeListener;

    public interface InputChangeListener {
        void onInputChanged();
    }
}
