/*
 * A single-line name field that caps input at 20 characters and reports every text change to an
 * optional listener. A clear button shows only while the field has focus and holds non-blank text.
 * The constructor, text changes and focus changes all call updateClearButton, which works out the
 * button state from scratch each time.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalvator.jsnlpt.R;

public class NameInputView extends RelativeLayout {

    private final EditText input;
    private final ImageView clearButton;
    private NameInputView.OnChangedListener listener;

    public NameInputView(Context context) {
        this(context, null);
    }

    public EditText getEdit() {
        return input;
    }

    /**
     * Trims, so text made only of spaces reads as empty here and in updateClearButton.
     */
    public String getText() {
        return input.getText().toString().trim();
    }

    public NameInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.input_view_name, this, true);
        TextView title = findViewById(R.id.title);
        LinearLayout right = findViewById(R.id.right);
        input = findViewById(R.id.input);
        clearButton = findViewById(R.id.clear_button);

        // Fake bold draws the typed text bold without needing a bold typeface.
        input.getPaint().setFakeBoldText(true);
        updateClearButton();
        // The first filter returns null, which InputFilter treats as accepting the change
        // unchanged; the length filter then cuts input beyond 20 characters.
        input.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> null,
                new InputFilter.LengthFilter(20)
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for each edit, including the clear button's setText of an empty string.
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
    }

    public void updateClearButton() {
        // Hidden first and shown again only if both conditions hold; INVISIBLE keeps the button's
        // space in the layout.
        if (clearButton != null)
            clearButton.setVisibility(INVISIBLE);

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
